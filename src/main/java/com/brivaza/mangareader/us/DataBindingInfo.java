/*
 * Declares nothing beyond a public no-argument constructor and holds no state.
 */
package com.brivaza.mangareader.us;

public class DataBindingInfo {

    public DataBindingInfo() {
    }
}
