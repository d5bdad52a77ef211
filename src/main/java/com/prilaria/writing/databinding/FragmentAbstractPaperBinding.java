/*
 * Binds the fragment_abstract_paper layout into typed fields. inflate builds the tree from that
 * layout and hands its root to bind, which looks up each required view in a fixed order and
 * creates the instance only once all are found. The view under bottom_nar_bar is not kept
 * directly; it is wrapped in a ViewScheduleArticleBinding first. The first missing view stops the
 * lookups and throws a NullPointerException that names that view's resource, so no looked-up field
 * of a constructed instance is null.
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

public final class FragmentAbstractPaperBinding implements ViewBinding {

    /**
     * Same object that was passed to bind, typed as the layout's RelativeLayout root and exposed
     * only through getRoot.
     */
    private final RelativeLayout rootView;

    /**
     * Wrapper around the view found under bottom_nar_bar, not that view itself.
     */
    public final ViewScheduleArticleBinding bottomNarBar;

    public final ShapeLinearLayout chatModelLayout;

    public final AppCompatTextView example;

    public final AppCompatImageView home;

    public final AppCompatImageView input2Clear;

    public final ClearIconEditText input2Edit;

    public final AppCompatImageView inputClear;

    public final ClearIconEditText inputEdit;

    public final AppCompatTextView start;

    public final AppCompatTextView title;

    public final AppCompatTextView title2;

    public final AppCompatTextView title3;

    public final LinearLayout titleLayout;

    public final RelativeLayout titlebar;

    /**
     * Private, so instances come only from bind, after every lookup has succeeded.
     */
    private FragmentAbstractPaperBinding(
            RelativeLayout rootView, ViewScheduleArticleBinding bottomNarBar,
            ShapeLinearLayout chatModelLayout, AppCompatTextView example, AppCompatImageView home,
            AppCompatImageView input2Clear, ClearIconEditText input2Edit,
            AppCompatImageView inputClear, ClearIconEditText inputEdit, AppCompatTextView start,
            AppCompatTextView title, AppCompatTextView title2, AppCompatTextView title3,
            LinearLayout titleLayout, RelativeLayout titlebar
    ) {
        this.rootView = rootView;
        this.bottomNarBar = bottomNarBar;
        this.chatModelLayout = chatModelLayout;
        this.example = example;
        this.home = home;
        this.input2Clear = input2Clear;
        this.input2Edit = input2Edit;
        this.inputClear = inputClear;
        this.inputEdit = inputEdit;
        this.start = start;
        this.title = title;
        this.title2 = title2;
        this.title3 = title3;
        this.titleLayout = titleLayout;
        this.titlebar = titlebar;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no LayoutParams from a container and is attached
     * nowhere.
     */
    public static FragmentAbstractPaperBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentAbstractPaperBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent
    ) {
        // attachToParent is never forwarded. The parent only lets the inflater build LayoutParams,
        // and attaching happens by hand below, so bind always receives the inflated root.
        View root = inflater.inflate(R.layout.fragment_abstract_paper, parent, false);
        // With attachToParent true the parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentAbstractPaperBinding bind(View rootView) {
        // On a missing view, leaves the block with its id for the error below.
        int id;
        missingId:
        {
            // A null result here skips the whole inner block. Control then reaches the throw with
            // id still set to bottom_nar_bar, just as a break would.
            id = R.id.bottom_nar_bar;
            View bottomNarBar = ViewBindings.findChildViewById(rootView, id);
            if (bottomNarBar != null) {
                // The found view is wrapped before the remaining lookups, so the nested bind runs
                // before any other view is checked.
                ViewScheduleArticleBinding binding_bottomNarBar =
                        ViewScheduleArticleBinding.bind(bottomNarBar);
                // Each id is assigned before its lookup, so after a break id names exactly the
                // view that was missing. Lookups after the first missing view are never attempted.
                id = R.id.chatModelLayout;
                ShapeLinearLayout chatModelLayout = ViewBindings.findChildViewById(rootView, id);
                if (chatModelLayout == null) {
                    break missingId;
                }

                id = R.id.example;
                AppCompatTextView example = ViewBindings.findChildViewById(rootView, id);
                if (example == null) {
                    break missingId;
                }

                id = R.id.home;
                AppCompatImageView home = ViewBindings.findChildViewById(rootView, id);
                if (home == null) {
                    break missingId;
                }

                id = R.id.input2Clear;
                AppCompatImageView input2Clear = ViewBindings.findChildViewById(rootView, id);
                if (input2Clear == null) {
                    break missingId;
                }

                id = R.id.input2Edit;
                ClearIconEditText input2Edit = ViewBindings.findChildViewById(rootView, id);
                if (input2Edit == null) {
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

                id = R.id.start;
                AppCompatTextView start = ViewBindings.findChildViewById(rootView, id);
                if (start == null) {
                    break missingId;
                }

                id = R.id.title;
                AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
                if (title == null) {
                    break missingId;
                }

                id = R.id.title2;
                AppCompatTextView title2 = ViewBindings.findChildViewById(rootView, id);
                if (title2 == null) {
                    break missingId;
                }

                id = R.id.title3;
                AppCompatTextView title3 = ViewBindings.findChildViewById(rootView, id);
                if (title3 == null) {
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

                // The cast runs only after every view was found. A root that is not a
                // RelativeLayout throws ClassCastException here instead of the missing-view error.
                return new FragmentAbstractPaperBinding(
                        (RelativeLayout) rootView,
                        binding_bottomNarBar, chatModelLayout,
                        example, home, input2Clear, input2Edit, inputClear,
                        inputEdit, start, title, title2, title3,
                        titleLayout, titlebar
                );
            }
        }
        // Worked case: if home is absent, id still holds R.id.home. getResourceName then gives a
        // name of the form package:id/home, and the message is "Missing required view with ID: "
        // followed by that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
