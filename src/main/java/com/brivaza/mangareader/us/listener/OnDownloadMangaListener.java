package com.brivaza.mangareader.us.listener;

/**
 * Selection changes on the download chapter list. changeDownloadManga gets +1 or -1 as the
 * selected count changes.
 */
public interface OnDownloadMangaListener {
    void changeDownloadManga(int selected);

    void showWarningMaxNumberReached();

    void clearDownloadedChapter(int position);
}
