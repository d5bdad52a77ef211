/*
 * Binds the fragment_article layout into typed fields. inflate builds the tree from that layout
 * and passes its root to bind, which looks up nine views below the root in a fixed order. bind
 * builds the instance only when every one of them is present. The view under bottom_nar_bar is
 * wrapped in a ViewScheduleArticle02Binding rather than kept as a plain view. The first missing
 * view throws a NullPointerException that names its resource.
 */
package com.prilaria.writing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilaria.writing.R;
import com.prilaria.writing.ui.widget.ClearIconEditText;
import com.hjq.shape.layout.ShapeLinearLayout;

public final class FragmentArticleBinding implements ViewBinding {

    /**
     * The root passed to bind, typed as RelativeLayout and returned by getRoot.
     */
    private final RelativeLayout rootView;

    /**
     * Holds a ViewScheduleArticle02Binding over bottom_nar_bar, while the abstract-paper and
     * business-plan bindings wrap the same id in ViewScheduleArticleBinding.
     */
    public final ViewScheduleArticle02Binding bottomNarBar;

    public final ShapeLinearLayout chatModelLayout;

    public final AppCompatImageView home;

    public final AppCompatImageView inputClear;

    public final ClearIconEditText inputEdit;

    public final AppCompatTextView save;

    public final AppCompatTextView title;

    public final LinearLayout titleLayout;

    public final RelativeLayout titlebar;

    /**
     * Private, so the only path to an instance is a bind call in which all lookups succeeded.
     */
    private FragmentArticleBinding(
            RelativeLayout rootView, ViewScheduleArticle02Binding bottomNarBar,
            ShapeLinearLayout chatModelLayout, AppCompatImageView home,
            AppCompatImageView inputClear, ClearIconEditText inputEdit, AppCompatTextView save,
            AppCompatTextView title, LinearLayout titleLayout, RelativeLayout titlebar
    ) {
        this.rootView = rootView;
        this.bottomNarBar = bottomNarBar;
        this.chatModelLayout = chatModelLayout;
        this.home = home;
        this.inputClear = inputClear;
        this.inputEdit = inputEdit;
        this.save = save;
        this.title = title;
        this.titleLayout = titleLayout;
        this.titlebar = titlebar;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the root keeps no container LayoutParams and is not attached.
     */
    public static FragmentArticleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentArticleBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent
    ) {
        // attachToParent is not passed to the inflater. Attaching by hand afterwards keeps the
        // return value the inflated root, which bind needs.
        View root = inflater.inflate(R.layout.fragment_article, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentArticleBinding bind(View rootView) {
        // On a missing view, leaves the block with its id for the error below.
        int id;
        missingId:
        {
            // If this lookup fails, the inner block is skipped and the throw below reports
            // bottom_nar_bar, because id was set just above.
            id = R.id.bottom_nar_bar;
            View bottomNarBar = ViewBindings.findChildViewById(rootView, id);
            if (bottomNarBar != null) {
                // The found view is wrapped at once, before the other eight lookups run.
                ViewScheduleArticle02Binding binding_bottomNarBar =
                        ViewScheduleArticle02Binding.bind(bottomNarBar);
                // The id is stored before each lookup so a break reports the right view. Example:
                // if save is missing, id equals R.id.save at the break, and title, titleLayout and
                // titlebar are never looked up.
                id = R.id.chatModelLayout;
                ShapeLinearLayout chatModelLayout = ViewBindings.findChildViewById(rootView, id);
                if (chatModelLayout == null) {
                    break missingId;
                }

                id = R.id.home;
                AppCompatImageView home = ViewBindings.findChildViewById(rootView, id);
                if (home == null) {
                    break missingId;
                }

                id = R.id.inputClear;
                AppCompatImageView inputClear = ViewBindings.findChildViewById(rootView, id);
                if (inputClear == null) {
                    break missingId;
                }

                id = R.id.inputEdit;
                ClearIconEditText inputEdit = ViewBindings.findChildViewById(rootView, id);
                if (inputEdit == null) {
                    break missingId;
                }

                id = R.id.save;
                AppCompatTextView save = ViewBindings.findChildViewById(rootView, id);
                if (save == null) {
                    break missingId;
                }

                id = R.id.title;
                AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
                if (title == null) {
                    break missingId;
                }

                id = R.id.titleLayout;
                LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
                if (titleLayout == null) {
                    break missingId;
                }

                id = R.id.titlebar;
                RelativeLayout titlebar = ViewBindings.findChildViewById(rootView, id);
                if (titlebar == null) {
                    break missingId;
                }

                // Only reached after all nine lookups succeed. A root that is not a RelativeLayout
                // throws ClassCastException here rather than the missing-view error.
                return new FragmentArticleBinding((RelativeLayout) rootView,
                        binding_bottomNarBar, chatModelLayout, home, inputClear,
                        inputEdit, save, title, titleLayout, titlebar
                );
            }
        }
        // id holds whichever lookup failed last before leaving the block. getResourceName turns it
        // into a name of the form package:id/entry for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
