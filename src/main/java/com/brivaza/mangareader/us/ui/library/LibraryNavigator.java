/*
 * Navigator contract for the library view model; it declares no callbacks.
 */
package com.brivaza.mangareader.us.ui.library;

public interface LibraryNavigator {
}
