package com.brivaza.mangareader.us.listener;

/**
 * Whether the preview image at the given position loaded.
 */
public interface OnLoadImageResult {
    void setLoadImageResult(int position, boolean isSuccess);
}
