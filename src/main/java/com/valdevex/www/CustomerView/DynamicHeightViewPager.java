package com.valdevex.www.CustomerView;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashMap;

/**
 * A ViewPager as tall as the view of its current page, taken from the adapter's map of page
 * views (position to view); it follows the page as it changes.
 */
public class DynamicHeightViewPager extends ViewPager {
    private HashMap<Integer, View> mChildrenViews = new HashMap<>();
    private int current;

    public DynamicHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                resetHeight(position);
            }
        });
    }

    public void setmChildrenViews(HashMap<Integer, View> mChildrenViews) {
        this.mChildrenViews = mChildrenViews;
    }

    /** Sizes the pager to the view of page {@code current}. */
    public void resetHeight(int current) {
        this.current = current;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The first pass lets the adapter make its page views; the page's own height then decides.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        View child = mChildrenViews.get(current);
        if (child != null) {
            child.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(
                    child.getMeasuredHeight() + getPaddingTop() + getPaddingBottom(), MeasureSpec.EXACTLY));
        }
    }
}
