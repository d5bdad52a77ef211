/*
 * Keeps a CommonTabLayout and a ViewPager in step both ways: choosing a tab moves the pager, and
 * selecting a page highlights the matching tab. Tab index equals page index.
 */
package com.prilaria.writing.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

public class ViewPageTabLayout extends CommonTabLayout implements OnTabSelectListener, ViewPager.OnPageChangeListener {
    /**
     * Null until setViewPage is called; until then, tab taps move no pager.
     */
    private ViewPager viewPage;

    public void setViewPage(ViewPager viewPage) {
        this.viewPage = viewPage;
        // Each call adds this as a listener again and never removes it from a previous pager, so
        // call it once per pager. A null pager fails here.
        this.viewPage.addOnPageChangeListener(this);
    }

    public ViewPageTabLayout(Context context) {
        super(context);
        setOnTabSelectListener(this);
    }

    public ViewPageTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnTabSelectListener(this);
    }

    public ViewPageTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnTabSelectListener(this);
    }


    @Override
    public void onTabSelect(int i) {
        if (viewPage != null) {
            viewPage.setCurrentItem(i);
        }
    }

    @Override
    public void onTabReselect(int i) {

    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        this.setCurrentTab(i);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
