/*
 * A view pager whose swiping is off by default; setScrollable(true) restores normal ViewPager
 * touch handling.
 */
package com.prilaria.writing.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NoScrollViewPager extends ViewPager {
    private boolean isScroll = false;

    public NoScrollViewPager(Context context) {
        this(context, null);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollable(boolean b) {
        this.isScroll = b;
    }

    /**
     * While disabled, both methods return false, so touches are neither intercepted nor consumed
     * and reach child views. Page changes through setCurrentItem still work.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        /* isScroll为false时，不执行拦截，事件传递到子View */
        return isScroll ? super.onInterceptTouchEvent(ev) : isScroll;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        /* isScroll为false时，不执行触摸事件，ViewPager停止滚动 */
        return isScroll ? super.onTouchEvent(ev) : isScroll;
    }
}
