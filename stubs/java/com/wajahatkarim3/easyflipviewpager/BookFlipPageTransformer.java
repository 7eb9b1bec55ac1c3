// Stand-in for com.wajahatkarim3.easyflipviewpager.BookFlipPageTransformer, a library that no
// registry here serves: a ViewPager transformer that turns pages like the leaves of a book.
package com.wajahatkarim3.easyflipviewpager;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * Pages do not slide. The page being left turns about its left edge until it stands edge on,
 * uncovering the next page, which lies still beneath it. Set it with reverse drawing order, so
 * the turning page is drawn on top.
 */
public class BookFlipPageTransformer implements ViewPager.PageTransformer {
    private static final float CAMERA_DISTANCE = 20000f;

    @Override
    public void transformPage(@NonNull View page, float position) {
        page.setTranslationX(0);
        page.setRotationY(0);
        if (position <= -1 || position >= 1) {
            page.setAlpha(0);
            return;
        }
        page.setAlpha(1);
        // Cancel the pager's own slide, so every visible page stays in place.
        page.setTranslationX(-position * page.getWidth());
        if (position < 0) {
            page.setCameraDistance(CAMERA_DISTANCE * page.getResources().getDisplayMetrics().density);
            page.setPivotX(0);
            page.setPivotY(page.getHeight() / 2f);
            page.setRotationY(90 * position);
        }
    }
}
