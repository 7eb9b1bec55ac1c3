/*
 * Callback type that the fragment implements and the view model holds as its navigator.
 */
package com.brivaza.mangareader.us.ui.personal;

public interface PersonalNavigator {

}
