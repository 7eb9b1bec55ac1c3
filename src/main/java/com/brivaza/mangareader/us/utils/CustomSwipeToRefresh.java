/*
 * Extends SwipeRefreshLayout so that sideways drags are not taken for pull-to-refresh. On each
 * down event it records the touch's X position. On a move farther sideways than the touch slop, it
 * declines to intercept so children can handle the gesture. All other events use the parent's
 * normal interception.
 */
package com.brivaza.mangareader.us.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class CustomSwipeToRefresh extends SwipeRefreshLayout {

    private float mPrevX;
    /**
     * The platform's scaled touch slop: the distance in pixels a touch may move before it counts
     * as a drag.
     */
    private int mTouchSlop;

    public CustomSwipeToRefresh(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mPrevX = MotionEvent.obtain(ev).getX();
                break;

            case MotionEvent.ACTION_MOVE:
                final float eventX = ev.getX();
                // Only horizontal distance is compared; vertical movement is left to the parent's
                // own logic.
                float xDiff = Math.abs(eventX - mPrevX);
                // let horizontal swipes pass to the children
                if (xDiff > mTouchSlop) {
                    return false;
                }
        }
        return super.onInterceptTouchEvent(ev);
    }
}
