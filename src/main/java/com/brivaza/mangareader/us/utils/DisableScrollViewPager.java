/*
 * Adds a flag that, when set, keeps the pager from handling or intercepting touch events.
 */
package com.brivaza.mangareader.us.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose swiping can be turned off; pages still change through setCurrentItem.
 */
public class DisableScrollViewPager extends ViewPager {

    /**
     * False by default, so the pager swipes until disableScroll(true) is called.
     */
    private boolean mDisableScroll;

    public DisableScrollViewPager(Context context) {
        super(context);
    }

    public DisableScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void disableScroll(boolean disable) {
        mDisableScroll = disable;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When disabled, the short-circuit keeps the event from reaching super, so no drag begins.
        return !mDisableScroll && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false when disabled lets child views receive the touches instead.
        return !mDisableScroll && super.onInterceptTouchEvent(ev);
    }
}
