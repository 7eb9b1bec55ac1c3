package com.brivaza.mangareader.us.listener;

/**
 * Taps on a chapter page: a double tap toggles the option panel, a single tap opens the page at
 * that position.
 */
public interface OnChapterViewClickListener {
    void onDoubleClick();

    void onSingleClick(int position);
}
