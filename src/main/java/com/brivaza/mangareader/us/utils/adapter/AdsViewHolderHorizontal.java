package com.brivaza.mangareader.us.utils.adapter;

/**
 * Declares no members and extends nothing, so it holds no state.
 */
public class AdsViewHolderHorizontal {
}
