/*
 * Two network timeout values, one for connections and one for image loading.
 */
package com.brivaza.mangareader.us.constants;

public class ServerConstants {
    public static final int CONNECT_TIMEOUT_NETWORK = 10;
    public static final int IMAGE_LOADER_TIMEOUT_NETWORK = 7500;
}
