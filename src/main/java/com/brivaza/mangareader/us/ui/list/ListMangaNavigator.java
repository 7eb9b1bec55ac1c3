/*
 * Marker interface for the list screen; it declares no methods.
 */
package com.brivaza.mangareader.us.ui.list;

public interface ListMangaNavigator {

}
