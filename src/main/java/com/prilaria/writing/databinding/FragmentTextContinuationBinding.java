/*
 * Binds the fragment_text_continuation layout to typed final fields. Compared with the
 * abbreviation binding, it adds a second input pair (input2Edit with input2Clear) and a title4
 * view, for fourteen lookups in all. inflate inflates the layout and gives the root to bind. bind
 * looks the views up in a fixed order and wraps the bottom_nar_bar include in a
 * ViewScheduleArticleBinding as soon as it is found. It constructs the binding only once every
 * view is present; a missing view ends bind with a NullPointerException carrying the first missing
 * id, so callers never get a binding with an unset field.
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
 * bind is the only caller of the private constructor, so each instance holds views that all came
 * from one root.
 */
public final class FragmentTextContinuationBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout, so the layout's outermost element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the binding around the included view, not the view itself.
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
  public final AppCompatImageView input1Clear;

  /**
   * Each edit field is looked up separately from its clear icon, and both must exist for bind to
   * succeed.
   */
  @NonNull
  public final ClearIconEditText input1Edit;

  @NonNull
  public final AppCompatImageView input2Clear;

  @NonNull
  public final ClearIconEditText input2Edit;

  @NonNull
  public final AppCompatTextView start;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView title3;

  @NonNull
  public final AppCompatTextView title4;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final RelativeLayout titlebar;

  /**
   * Copies the references without checks, relying on bind to have rejected nulls.
   */
  private FragmentTextContinuationBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewScheduleArticleBinding bottomNarBar,
      @NonNull ShapeLinearLayout chatModelLayout, @NonNull AppCompatTextView example,
      @NonNull AppCompatImageView home, @NonNull AppCompatImageView input1Clear,
      @NonNull ClearIconEditText input1Edit, @NonNull AppCompatImageView input2Clear,
      @NonNull ClearIconEditText input2Edit, @NonNull AppCompatTextView start,
      @NonNull AppCompatTextView title, @NonNull AppCompatTextView title3,
      @NonNull AppCompatTextView title4, @NonNull LinearLayout titleLayout,
      @NonNull RelativeLayout titlebar) {
    this.rootView = rootView;
    this.bottomNarBar = bottomNarBar;
    this.chatModelLayout = chatModelLayout;
    this.example = example;
    this.home = home;
    this.input1Clear = input1Clear;
    this.input1Edit = input1Edit;
    this.input2Clear = input2Clear;
    this.input2Edit = input2Edit;
    this.start = start;
    this.title = title;
    this.title3 = title3;
    this.title4 = title4;
    this.titleLayout = titleLayout;
    this.titlebar = titlebar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that was passed to bind, typed as the layout's RelativeLayout root.
    return rootView;
  }

  @NonNull
  public static FragmentTextContinuationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back detached and with no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTextContinuationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only. attach is false because an attaching inflate would
    // return the parent instead of the root that bind needs.
    View root = inflater.inflate(R.layout.fragment_text_continuation, parent, false);
    // parent must be non-null when this is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTextContinuationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A null lookup breaks past the return to the throw, leaving id at that lookup.
    missingId: {
      id = R.id.bottom_nar_bar;
      View bottomNarBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomNarBar == null) {
        break missingId;
      }
      // The include is bound before any later view is checked.
      ViewScheduleArticleBinding binding_bottomNarBar = ViewScheduleArticleBinding.bind(bottomNarBar);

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

      id = R.id.input1Clear;
      AppCompatImageView input1Clear = ViewBindings.findChildViewById(rootView, id);
      if (input1Clear == null) {
        break missingId;
      }

      id = R.id.input1Edit;
      ClearIconEditText input1Edit = ViewBindings.findChildViewById(rootView, id);
      if (input1Edit == null) {
        break missingId;
      }

      // input2Clear is checked before input2Edit, so if both are missing, only input2Clear is
      // named.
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

      id = R.id.title3;
      AppCompatTextView title3 = ViewBindings.findChildViewById(rootView, id);
      if (title3 == null) {
        break missingId;
      }

      id = R.id.title4;
      AppCompatTextView title4 = ViewBindings.findChildViewById(rootView, id);
      if (title4 == null) {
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

      // Reached only when all fourteen lookups are non-null.
      return new FragmentTextContinuationBinding((RelativeLayout) rootView, binding_bottomNarBar,
          chatModelLayout, example, home, input1Clear, input1Edit, input2Clear, input2Edit, start,
          title, title3, title4, titleLayout, titlebar);
    }
    // id is left at the failed lookup; a layout lacking title4 reports
    // "com.prilaria.writing:id/title4".
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on this path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
