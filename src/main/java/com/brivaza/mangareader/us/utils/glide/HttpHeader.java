package com.brivaza.mangareader.us.utils.glide;

import com.bumptech.glide.load.model.GlideUrl;

/**
 * Wraps image URLs for Glide. An empty URL gives null, which Glide reports as a failed load.
 */
public class HttpHeader {

    public static GlideUrl getUrl(String url) {
        if (url == null || url.isEmpty()) {
            return null;
        }
        return new GlideUrl(url);
    }
}
