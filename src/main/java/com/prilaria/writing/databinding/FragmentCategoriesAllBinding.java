/*
 * Binds the fragment_categories_all layout, whose root is a LinearLayout, to a ClassicsHeader, a
 * SmartRefreshLayout and a RecyclerView. inflate builds the tree and hands it to bind, which
 * checks the three views in order and returns an instance only when all are present.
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

public final class FragmentCategoriesAllBinding implements ViewBinding {

    /**
     * Must be a LinearLayout, because bind casts the received root to this type once all three
     * lookups pass.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ClassicsHeader headerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rv;

    private FragmentCategoriesAllBinding(@NonNull LinearLayout rootView, @NonNull ClassicsHeader headerView, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rv) {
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
    public static FragmentCategoriesAllBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, since the view is added with parent.addView
     * after inflation. The inflater is always told not to attach, so parent only supplies layout
     * params.
     */
    @NonNull
    public static FragmentCategoriesAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_categories_all, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCategoriesAllBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup, so a break leaves it naming the first missing view.
        int id;
        missingId: {
            id = R.id.headerView;
            // A view under this id of another class fails with ClassCastException at this
            // assignment, because findChildViewById returns a generic type.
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

            return new FragmentCategoriesAllBinding((LinearLayout) rootView, headerView, refreshLayout, rv);
        }
        // If the layout has no rv, id ends as R.id.rv and the message reads "Missing required view
        // with ID: com.prilaria.writing:id/rv".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
