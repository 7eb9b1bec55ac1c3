package com.brivaza.mangareader.us.listener;

import com.brivaza.mangareader.us.data.model.local.ChapterData;

/**
 * A chapter picked from the detail screen's chapter list.
 */
public interface OnReadChapterDetail {
    void readChapter(ChapterData chapterData);
}
