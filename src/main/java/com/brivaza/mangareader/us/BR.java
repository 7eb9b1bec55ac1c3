package com.brivaza.mangareader.us;

/**
 * Binding id 0 ("_all") is the only entry.
 */
public class BR {
    public static final int _all = 0;
}
