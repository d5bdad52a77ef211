/*
 * Binds the views of the fragment_career_planning layout to typed fields so callers can use them
 * without their own lookups. Both inflate overloads build the view tree and pass it to bind. bind
 * looks up each required child by id, wraps the included bottom bar through
 * ViewScheduleArticleBinding.bind, and creates the instance only when every lookup succeeds. Once
 * built, the root and all fields are fixed and nothing rebinds them.
 */
package com.prilaria.writing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilaria.writing.R;
import com.prilaria.writing.ui.widget.ClearIconEditText;
import com.hjq.shape.layout.ShapeLinearLayout;

/**
 * 就业规划
 */
public final class FragmentCareerPlanningBinding implements ViewBinding {

    /**
     * Root of the bound tree, returned by getRoot. bind casts the view it receives to
     * RelativeLayout, so the layout's root must be one.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Nested binding for the included bottom bar, built from the view with id bottom_nar_bar. It
     * is not a direct widget reference.
     */
    @NonNull
    public final ViewScheduleArticleBinding bottomNarBar;

    @NonNull
    public final ShapeLinearLayout chatModelLayout;

    @NonNull
    public final AppCompatTextView example;

    @NonNull
    public final AppCompatImageView home;

    @NonNull
    public final AppCompatImageView input2Clear;

    @NonNull
    public final ClearIconEditText input2Edit;

    @NonNull
    public final AppCompatImageView inputClear;

    @NonNull
    public final ClearIconEditText inputEdit;

    @NonNull
    public final AppCompatTextView start;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final AppCompatTextView title2;

    @NonNull
    public final AppCompatTextView title3;

    @NonNull
    public final LinearLayout titleLayout;

    @NonNull
    public final RelativeLayout titlebar;

    /**
     * Private, so bind is the only way to get an instance, and bind has already checked every
     * argument for null before it gets here.
     */
    private FragmentCareerPlanningBinding(@NonNull RelativeLayout rootView, @NonNull ViewScheduleArticleBinding bottomNarBar, @NonNull ShapeLinearLayout chatModelLayout, @NonNull AppCompatTextView example, @NonNull AppCompatImageView home, @NonNull AppCompatImageView input2Clear, @NonNull ClearIconEditText input2Edit, @NonNull AppCompatImageView inputClear, @NonNull ClearIconEditText inputEdit, @NonNull AppCompatTextView start, @NonNull AppCompatTextView title, @NonNull AppCompatTextView title2, @NonNull AppCompatTextView title3, @NonNull LinearLayout titleLayout, @NonNull RelativeLayout titlebar) {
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

    /**
     * Returns the same view that was passed to bind, typed as RelativeLayout.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static FragmentCareerPlanningBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because parent.addView is called on it.
     * The inflater is always told not to attach, so parent only supplies layout params. The view
     * is added before bind runs, so it stays in parent even if bind then throws.
     */
    @NonNull
    public static FragmentCareerPlanningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_career_planning, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCareerPlanningBinding bind(@NonNull View rootView) {
        // id always holds the id being looked up. When the labeled block is left by break, it
        // names the first view that was missing.
        int id;
        missingId: {
            // The included bottom bar is checked first. If it is absent, the if body is skipped
            // and control falls to the throw with id still set to bottom_nar_bar.
            id = R.id.bottom_nar_bar;
            View bottomNarBar = ViewBindings.findChildViewById(rootView, id);
            if (bottomNarBar != null) {
                // Checks of the included layout's own children are left to
                // ViewScheduleArticleBinding.bind, and this runs before any other view here is
                // looked up.
                ViewScheduleArticleBinding binding_bottomNarBar = ViewScheduleArticleBinding.bind(bottomNarBar);
                // Lookups run in a fixed order and stop at the first miss. If example and home
                // were both absent, the exception would name example only.
                id = R.id.chatModelLayout;
                // findChildViewById returns a generic type. A view of the wrong class under this
                // id therefore fails with ClassCastException at this assignment, not through the
                // missing-view path.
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
                // titlebar is the last of fourteen lookups. Passing it means every field given to
                // the constructor is non-null, as the @NonNull annotations require.
                RelativeLayout titlebar = ViewBindings.findChildViewById(rootView, id);
                if (titlebar == null) {
                    break missingId;
                }
                // The root is cast only after all lookups succeed. A root of another type throws
                // ClassCastException here, not the missing-view exception.
                return new FragmentCareerPlanningBinding((RelativeLayout) rootView, binding_bottomNarBar, chatModelLayout,
                        example, home, input2Clear, input2Edit, inputClear, inputEdit, start, title, title2, title3,
                        titleLayout, titlebar);
            }
        }
        // Reached only when a required view is absent. The message carries the full resource name,
        // for example "com.prilaria.writing:id/start".
        String missingId = rootView.getResources().getResourceName(id);
        // bind throws instead of returning null, so bind and both inflate overloads never hand
        // back a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
