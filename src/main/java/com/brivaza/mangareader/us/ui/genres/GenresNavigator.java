/*
 * Callback from the genres view model to its fragment when a connection fails.
 */
package com.brivaza.mangareader.us.ui.genres;

public interface GenresNavigator {

  void showErrorConnected();
}
