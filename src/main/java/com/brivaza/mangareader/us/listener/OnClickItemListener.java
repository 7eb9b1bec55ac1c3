package com.brivaza.mangareader.us.listener;

/**
 * A tap on the list item at the given adapter position.
 */
public interface OnClickItemListener {
    void clickItem(int position);
}
