/*
 * Binds the fragment_compilation_plan layout to typed references for a ClassicsHeader, a
 * SmartRefreshLayout and a RecyclerView under a LinearLayout root. inflate inflates the layout and
 * delegates to bind. bind looks the three children up in order and creates the binding only if
 * each is present.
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

public final class FragmentCompilationPlanBinding implements ViewBinding {

    /**
     * Returned by getRoot. The layout's root must be a LinearLayout because bind casts to it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ClassicsHeader headerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rv;

    /**
     * Private, so instances come only from bind, with every reference already checked non-null.
     */
    private FragmentCompilationPlanBinding(@NonNull LinearLayout rootView, @NonNull ClassicsHeader headerView, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rv) {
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

    @NonNull
    public static FragmentCompilationPlanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is never asked to attach, and parent only provides layout params. Attaching is
     * done with parent.addView, so parent may not be null when attachToParent is true.
     */
    @NonNull
    public static FragmentCompilationPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_compilation_plan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCompilationPlanBinding bind(@NonNull View rootView) {
        // Always holds the id last looked up, which is the id reported if the block is left early.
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

            // rv is checked last. If headerView or refreshLayout were missing, the block has
            // already been left and rv is never looked up.
            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            return new FragmentCompilationPlanBinding((LinearLayout) rootView, headerView, refreshLayout, rv);
        }
        // For a missing headerView the exception text is "Missing required view with ID:
        // com.prilaria.writing:id/headerView".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
