/*
 * Binds the fragment_compilation_speeches layout, rooted in a LinearLayout, to a ClassicsHeader, a
 * SmartRefreshLayout and a RecyclerView. Both inflate overloads create the view tree and end in
 * bind. bind checks the three children in a fixed order and throws on the first one missing.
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

public final class FragmentCompilationSpeechesBinding implements ViewBinding {

    /**
     * bind casts the passed root to LinearLayout, so the layout must use that as its root type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ClassicsHeader headerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rv;

    private FragmentCompilationSpeechesBinding(@NonNull LinearLayout rootView, @NonNull ClassicsHeader headerView, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rv) {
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
     * Same as calling the three-argument inflate with a null parent and false.
     */
    @NonNull
    public static FragmentCompilationSpeechesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null for addView. The view is attached before
     * bind runs, so a failing bind leaves it in parent.
     */
    @NonNull
    public static FragmentCompilationSpeechesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_compilation_speeches, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCompilationSpeechesBinding bind(@NonNull View rootView) {
        // id is updated before every lookup and is left naming the missing view when the block is
        // exited by break.
        int id;
        missingId: {
            id = R.id.headerView;
            // The generic return of findChildViewById means a wrong class under this id throws
            // ClassCastException here, not the missing-view exception.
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

            // Reached only when all three lookups found a view, so every field is non-null.
            return new FragmentCompilationSpeechesBinding((LinearLayout) rootView, headerView, refreshLayout, rv);
        }
        // getResourceName gives the full name, for example "com.prilaria.writing:id/rv" when rv is
        // the one missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
