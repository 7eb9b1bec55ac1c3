/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.brivaza.mangareader.us.utils.adapter;

public class AdsViewHolderHorizontal {
}
