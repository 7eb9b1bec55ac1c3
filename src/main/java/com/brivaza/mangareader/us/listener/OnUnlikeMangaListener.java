package com.brivaza.mangareader.us.listener;

/**
 * Remove button on a favourite manga; position is the adapter position.
 */
public interface OnUnlikeMangaListener {
    void unlikeManga(int position);
}
