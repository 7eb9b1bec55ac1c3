// Stand-in for PageIndicatorView (com.rd), a library that no registry here serves: a row of dots
// for the pages of a ViewPager.
package com.rd.draw.data;

public enum Orientation {
    HORIZONTAL
}
