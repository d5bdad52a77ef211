/*
 * Binds the fragment_compilation_party layout to a LinearLayout root holding a ClassicsHeader, a
 * SmartRefreshLayout and a RecyclerView. inflate creates the tree and passes it to bind, which
 * checks each child by id in order and only then builds the instance. A missing child ends in an
 * exception, never a null field.
 */
package com.prilaria.writing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilaria.writing.R;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentCompilationPartyBinding implements ViewBinding {

    /**
     * Typed as LinearLayout. bind casts the given root to this type after the three lookups
     * succeed.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ClassicsHeader headerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rv;

    private FragmentCompilationPartyBinding(@NonNull LinearLayout rootView, @NonNull ClassicsHeader headerView, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rv) {
        this.rootView = rootView;
        this.headerView = headerView;
        this.refreshLayout = refreshLayout;
        this.rv = rv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the root has no parent layout params and is left
     * unattached.
     */
    @NonNull
    public static FragmentCompilationPartyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates without attaching and then calls parent.addView itself when asked. This
     * needs parent to be non-null whenever attachToParent is true.
     */
    @NonNull
    public static FragmentCompilationPartyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_compilation_party, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCompilationPartyBinding bind(@NonNull View rootView) {
        // Set before each lookup, so on break it identifies the view that was not found.
        int id;
        missingId: {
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
            // findChildViewById is generic, so a non-RecyclerView under rv throws
            // ClassCastException at this assignment rather than reaching the throw below.
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            return new FragmentCompilationPartyBinding((LinearLayout) rootView, headerView, refreshLayout, rv);
        }
        // Example: if only refreshLayout is missing, id stays R.id.refreshLayout and the message
        // ends in "com.prilaria.writing:id/refreshLayout".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
