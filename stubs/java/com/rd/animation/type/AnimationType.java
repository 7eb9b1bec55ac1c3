// Stand-in for PageIndicatorView (com.rd), a library that no registry here serves: a row of dots
// for the pages of a ViewPager.
package com.rd.animation.type;

/**
 * How the selected dot moves between pages. WORM stretches it towards the next dot and then
 * draws its tail after it.
 */
public enum AnimationType {
    WORM
}
