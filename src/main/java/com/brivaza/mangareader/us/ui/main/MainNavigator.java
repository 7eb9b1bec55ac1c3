/*
 * Navigator type with no methods; MainViewModel and ListMangaViewModel use it as their type
 * argument, and both activities implement it.
 */
package com.brivaza.mangareader.us.ui.main;

public interface MainNavigator {

}
