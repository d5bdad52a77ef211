/*
 * Gives typed access to the views of the activity_web_view layout. inflate builds the view tree
 * from that layout and passes its root to bind. bind finds the toolbar and returns an instance
 * whose fields point into that tree. The root LinearLayout is held twice: once as the private root
 * that getRoot returns, and once as the public coordinatorLayout.
 */
package com.prilaria.writing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilaria.writing.R;

public final class ActivityWebViewBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final LinearLayout coordinatorLayout;

    public final Toolbar titleToolBar;

    private ActivityWebViewBinding(
            LinearLayout rootView, LinearLayout coordinatorLayout, Toolbar titleToolBar
    ) {
        this.rootView = rootView;
        this.coordinatorLayout = coordinatorLayout;
        this.titleToolBar = titleToolBar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityWebViewBinding inflate(
            LayoutInflater inflater
    ) {
        return inflate(inflater, null, false);
    }

    public static ActivityWebViewBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent
    ) {
        // The parent is passed only so the inflater can build matching LayoutParams. Attaching is
        // done by hand below, so bind receives the inflated root rather than the parent the
        // inflater would return when attaching.
        View root = inflater.inflate(R.layout.activity_web_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityWebViewBinding bind(
            View rootView
    ) {
        // The root must be a LinearLayout; any other view throws ClassCastException here, before
        // the toolbar is looked up.
        LinearLayout coordinatorLayout = (LinearLayout) rootView;

        Toolbar titleToolBar = ViewBindings.findChildViewById(rootView, R.id.title_tool_bar);
        // A missing toolbar throws with its resource name instead of leaving the public field
        // null, so every instance has a toolbar.
        if (titleToolBar == null) {
            String missingId = rootView.getResources()
                    .getResourceName(R.id.title_tool_bar);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new ActivityWebViewBinding((LinearLayout) rootView, coordinatorLayout,
                titleToolBar
        );
    }
}
