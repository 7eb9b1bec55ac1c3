package com.brivaza.mangareader.us;

/**
 * Has no fields or methods beyond an empty public constructor.
 */
public class DataBindingInfo {

    public DataBindingInfo() {
    }
}
