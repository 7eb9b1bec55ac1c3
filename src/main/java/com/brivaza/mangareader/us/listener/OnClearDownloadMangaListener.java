package com.brivaza.mangareader.us.listener;

/**
 * Remove button on a downloaded manga; position is the adapter position.
 */
public interface OnClearDownloadMangaListener {
    void clearDownloadManga(int position);
}
