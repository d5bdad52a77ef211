/*
 * Wraps an inner pager title view in a frame, optionally stacking an extra view on top of it, and
 * presents the pair to the indicator as one measurable title. Selection and scroll callbacks are
 * passed straight to the inner view and do nothing while none is set. Both setters clear and
 * rebuild the children, adding the inner view first and the extra view second, so the extra view
 * is drawn above it whichever setter runs last. Content bounds come from the inner view when it
 * can measure itself, otherwise from this frame's own edges.
 */
package com.prilaria.writing.ui.widget.magicindicator;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class NewPagerTitleView extends FrameLayout implements IMeasurablePagerTitleView {
    private IPagerTitleView mInnerPagerTitleView;
    private View mNewView;
    public NewPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        if (mInnerPagerTitleView != null) {
            mInnerPagerTitleView.onSelected(index, totalCount);
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        if (mInnerPagerTitleView != null) {
            mInnerPagerTitleView.onDeselected(index, totalCount);
        }
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        if (mInnerPagerTitleView != null) {
            mInnerPagerTitleView.onLeave(index, totalCount, leavePercent, leftToRight);
        }
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        if (mInnerPagerTitleView != null) {
            mInnerPagerTitleView.onEnter(index, totalCount, enterPercent, leftToRight);
        }
    }

    public IPagerTitleView getInnerPagerTitleView() {
        return mInnerPagerTitleView;
    }

    public void setInnerPagerTitleView(IPagerTitleView pagerTitleView) {
        // Setting the same instance again returns early, so the children are not removed and
        // re-added.
        if (mInnerPagerTitleView == pagerTitleView) {
            return;
        }
        mInnerPagerTitleView = pagerTitleView;
        removeAllViews();
        // Only an inner title that is a View can be added; any other implementation still receives
        // callbacks but is not shown.
        if (mInnerPagerTitleView instanceof View) {
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            addView((View) mInnerPagerTitleView, lp);
        }
        if(mNewView!=null) {
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            addView(mNewView, lp);
        }
    }



    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        super.onLayout(changed, l, t, r, b);
    }

    @Override
    public int getContentLeft() {
        int contentLeft = 0;
        // The inner value is shifted by this frame's left position; e.g. frame left 100 and inner
        // content left 12 give 112. Without a measurable inner view the frame's own left edge is
        // used.
        if (mInnerPagerTitleView instanceof IMeasurablePagerTitleView) {
            contentLeft = getLeft() + ((IMeasurablePagerTitleView) mInnerPagerTitleView).getContentLeft();
        } else {
            contentLeft = getLeft();
        }
        return contentLeft;
    }

    @Override
    public int getContentTop() {
        int contentTop = 0;
        // Unlike left and right, the inner top is returned without adding getTop(), and with no
        // measurable inner view the frame's top is used.
        if (mInnerPagerTitleView instanceof IMeasurablePagerTitleView) {
            contentTop =((IMeasurablePagerTitleView) mInnerPagerTitleView).getContentTop();
        } else {
            contentTop = getTop();
        }
        return contentTop;
    }

    @Override
    public int getContentRight() {
        int contentRight = 0;
        if (mInnerPagerTitleView instanceof IMeasurablePagerTitleView) {
            contentRight = getLeft() + ((IMeasurablePagerTitleView) mInnerPagerTitleView).getContentRight();
        } else {
            contentRight = getRight();
        }

        return contentRight;
    }

    @Override
    public int getContentBottom() {
        int contentBottom = 0;
        if (mInnerPagerTitleView instanceof IMeasurablePagerTitleView) {
            contentBottom = ((IMeasurablePagerTitleView) mInnerPagerTitleView).getContentBottom();
        } else {
            contentBottom = getBottom();
        }
        return contentBottom;
    }

    public void setNewView(View newView) {
        if (mNewView == newView) {
            return;
        }
        mNewView = newView;
        removeAllViews();
        // The inner view is re-added first so that the extra view, sized to its own content, sits
        // above it in drawing order.
        if (mInnerPagerTitleView instanceof View) {
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            addView((View) mInnerPagerTitleView, lp);
        }
        if(newView!=null){
            FrameLayout.LayoutParams nlp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            addView(newView, nlp);
        }
    }
}
