// Stand-in for PageIndicatorView (com.rd), a library that no registry here serves: a row of dots
// for the pages of a ViewPager.
package com.rd.draw.data;

/**
 * Off: the first page's dot is always the leftmost one.
 */
public enum RtlMode {
    Off
}
