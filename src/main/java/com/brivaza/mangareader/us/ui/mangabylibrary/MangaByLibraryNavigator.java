/*
 * Empty navigator contract that this fragment passes to its view model.
 */
package com.brivaza.mangareader.us.ui.mangabylibrary;

public interface MangaByLibraryNavigator {
}
