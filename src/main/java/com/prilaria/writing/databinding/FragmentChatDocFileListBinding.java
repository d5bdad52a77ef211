/*
 * Binds the fragment_chat_doc_file_list layout to its LinearLayout root, a ClassicsHeader, a
 * SmartRefreshLayout and a RecyclerView. Either inflate overload inflates the layout and calls
 * bind, which looks up the three children in a fixed order and throws on the first one it cannot
 * find.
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

public final class FragmentChatDocFileListBinding implements ViewBinding {

    /**
     * Root returned by getRoot. bind casts to LinearLayout, so a layout with another root type
     * throws ClassCastException there.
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
     * Reachable only from bind, after all three views have been found non-null.
     */
    private FragmentChatDocFileListBinding(@NonNull LinearLayout rootView, @NonNull ClassicsHeader headerView, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rv) {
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
    public static FragmentChatDocFileListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A null parent with attachToParent true fails at parent.addView. The view is attached before
     * bind, so it stays attached even if bind throws.
     */
    @NonNull
    public static FragmentChatDocFileListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_chat_doc_file_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentChatDocFileListBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress, so leaving the labeled block leaves it naming the
        // missing view.
        int id;
        missingId: {
            id = R.id.headerView;
            ClassicsHeader headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }

            // Only reached when headerView was found. With both headerView and refreshLayout
            // absent, the message names headerView.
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

            return new FragmentChatDocFileListBinding((LinearLayout) rootView, headerView, refreshLayout, rv);
        }
        // getResourceName turns the raw id into a readable name for the exception text, such as
        // "com.prilaria.writing:id/refreshLayout".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
