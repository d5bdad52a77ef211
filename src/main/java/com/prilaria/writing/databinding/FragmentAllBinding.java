/*
 * Binds the fragment_all layout. inflate builds the tree and passes the root to bind, which finds
 * a ClassicsHeader, a SmartRefreshLayout and a RecyclerView below that root. The lookups run in
 * that order, and the first one that returns null throws a NullPointerException naming its id. A
 * constructed object therefore has all four fields set.
 */
package com.prilaria.writing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilaria.writing.R;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentAllBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final ClassicsHeader headerView;

    public final SmartRefreshLayout refreshLayout;

    public final RecyclerView rv;

    private FragmentAllBinding(
            LinearLayout rootView, ClassicsHeader headerView, SmartRefreshLayout refreshLayout,
            RecyclerView rv
    ) {
        this.rootView = rootView;
        this.headerView = headerView;
        this.refreshLayout = refreshLayout;
        this.rv = rv;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentAllBinding inflate(
            LayoutInflater inflater
    ) {
        return inflate(inflater, null, false);
    }

    public static FragmentAllBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent
    ) {
        // attachToParent is not forwarded. The parent only supplies LayoutParams and the view is
        // added by hand below, so bind always gets the inflated root; with attachToParent true, a
        // null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_all, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentAllBinding bind(
            View rootView
    ) {
        // On a missing view, leaves the block with its id for the error below.
        int id;
        missingId:
        {
            // Each lookup searches only the descendants of rootView, not rootView itself or the
            // rest of the window.
            id = R.id.headerView;
            ClassicsHeader headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            // Reached only when all three lookups succeeded. The root must be a LinearLayout, or
            // this cast throws ClassCastException.
            return new FragmentAllBinding((LinearLayout) rootView, headerView,
                    refreshLayout, rv
            );
        }
        // For example, a layout without rv leaves id at R.id.rv, and the message ends with that
        // id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
