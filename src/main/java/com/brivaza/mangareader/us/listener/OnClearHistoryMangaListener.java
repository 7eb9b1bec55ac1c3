package com.brivaza.mangareader.us.listener;

/**
 * Remove button on a manga in the reading history; position is the adapter position.
 */
public interface OnClearHistoryMangaListener {
    void clearHistoryManga(int position);
}
