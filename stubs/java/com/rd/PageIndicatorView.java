// Stand-in for PageIndicatorView (com.rd), a library that no registry here serves: a row of dots
// for the pages of a ViewPager.
package com.rd;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.rd.animation.type.AnimationType;
import com.rd.draw.data.Orientation;
import com.rd.draw.data.RtlMode;

/**
 * Draws one dot per page of the ViewPager named by the layout attribute piv_viewPager (an id of a
 * view in the same layout), with the current page's dot filled. It follows the pager's scrolling
 * and its adapter's count. Dots run left to right and the selected one moves like a worm, the
 * only orientation, direction and animation drawn here.
 */
public class PageIndicatorView extends View implements ViewPager.OnPageChangeListener,
        ViewPager.OnAdapterChangeListener {
    private static final String ATTR_VIEW_PAGER = "piv_viewPager";
    private static final int COLOR_UNSELECTED = 0x66FFFFFF;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mRadius;
    private final float mSpacing;
    private int mViewPagerId = NO_ID;
    private ViewPager mViewPager;
    private PagerAdapter mAdapter;
    private int mCount;
    private int mSelection;
    private float mOffset;
    private int mScrollState = ViewPager.SCROLL_STATE_IDLE;
    private boolean mAutoVisibility;

    private final DataSetObserver mDataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            updateCount();
        }
    };

    public PageIndicatorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mRadius = 3 * density;
        mSpacing = 8 * density;
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if (ATTR_VIEW_PAGER.equals(attrs.getAttributeName(i))) {
                    mViewPagerId = attrs.getAttributeResourceValue(i, NO_ID);
                }
            }
        }
    }

    public void setAnimationType(AnimationType animationType) {
    }

    public void setOrientation(Orientation orientation) {
    }

    public void setRtlMode(RtlMode rtlMode) {
    }

    /**
     * When on, the view hides itself while there are fewer than two pages.
     */
    public void setAutoVisibility(boolean autoVisibility) {
        mAutoVisibility = autoVisibility;
        updateCount();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mViewPagerId == NO_ID) {
            return;
        }
        for (ViewParent parent = getParent(); parent instanceof View && mViewPager == null; parent = parent.getParent()) {
            View view = ((View) parent).findViewById(mViewPagerId);
            if (view instanceof ViewPager) {
                mViewPager = (ViewPager) view;
            }
        }
        if (mViewPager != null) {
            mViewPager.addOnPageChangeListener(this);
            mViewPager.addOnAdapterChangeListener(this);
            onAdapterChanged(mViewPager, null, mViewPager.getAdapter());
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(this);
            mViewPager.removeOnAdapterChangeListener(this);
            onAdapterChanged(mViewPager, mAdapter, null);
            mViewPager = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onAdapterChanged(@NonNull ViewPager viewPager, @Nullable PagerAdapter oldAdapter,
                                 @Nullable PagerAdapter newAdapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mDataSetObserver);
        }
        mAdapter = newAdapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mDataSetObserver);
        }
        updateCount();
    }

    private void updateCount() {
        mCount = mAdapter == null ? 0 : mAdapter.getCount();
        mSelection = mViewPager == null ? 0 : Math.min(mViewPager.getCurrentItem(), Math.max(mCount - 1, 0));
        mOffset = 0;
        if (mAutoVisibility) {
            setVisibility(mCount > 1 ? VISIBLE : INVISIBLE);
        }
        requestLayout();
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mSelection = position;
        mOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        // A jump without scrolling; during a scroll onPageScrolled keeps the position.
        if (mScrollState == ViewPager.SCROLL_STATE_IDLE) {
            onPageScrolled(position, 0, 0);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        mScrollState = state;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) Math.ceil(mCount * 2 * mRadius + Math.max(mCount - 1, 0) * mSpacing)
                + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(2 * mRadius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    private float centerX(int index) {
        return getPaddingLeft() + mRadius + index * (2 * mRadius + mSpacing);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getPaddingTop() + mRadius;
        mPaint.setColor(COLOR_UNSELECTED);
        for (int i = 0; i < mCount; i++) {
            canvas.drawCircle(centerX(i), centerY, mRadius, mPaint);
        }
        if (mSelection >= mCount) {
            return;
        }
        // The head reaches the next dot during the first half of a scroll, the tail during the
        // second half.
        float left = centerX(mSelection) - mRadius;
        float right = centerX(mSelection) + mRadius;
        if (mSelection + 1 < mCount) {
            float distance = 2 * mRadius + mSpacing;
            right += distance * Math.min(mOffset * 2, 1);
            left += distance * Math.max(mOffset * 2 - 1, 0);
        }
        mPaint.setColor(Color.WHITE);
        canvas.drawRoundRect(left, centerY - mRadius, right, centerY + mRadius, mRadius, mRadius, mPaint);
    }
}
