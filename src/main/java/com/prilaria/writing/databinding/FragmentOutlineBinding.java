/*
 * Gives field access to the nine views of the fragment_outline layout, whose root is a
 * RelativeLayout. The inflate overloads build the tree and pass its root to bind. bind looks each
 * view up in turn, wraps the bottom_nar_bar view in a nested ViewScheduleOutline02Binding, and
 * builds the binding only when every lookup has succeeded. The first missing id ends the search
 * with an exception that names it.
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

public final class FragmentOutlineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a nested binding rather than a view, so the views inside bottom_nar_bar are reached
   * through this field's own members.
   */
  @NonNull
  public final ViewScheduleOutline02Binding bottomNarBar;

  @NonNull
  public final ShapeLinearLayout chatModelLayout;

  @NonNull
  public final AppCompatImageView home;

  @NonNull
  public final AppCompatImageView inputClear;

  @NonNull
  public final ClearIconEditText outlineEdit;

  @NonNull
  public final AppCompatTextView start;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final RelativeLayout titlebar;

  /**
   * Only bind calls this, and only after every argument has been found, so no field is ever null.
   */
  private FragmentOutlineBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewScheduleOutline02Binding bottomNarBar,
      @NonNull ShapeLinearLayout chatModelLayout, @NonNull AppCompatImageView home,
      @NonNull AppCompatImageView inputClear, @NonNull ClearIconEditText outlineEdit,
      @NonNull AppCompatTextView start, @NonNull AppCompatTextView title,
      @NonNull LinearLayout titleLayout, @NonNull RelativeLayout titlebar) {
    this.rootView = rootView;
    this.bottomNarBar = bottomNarBar;
    this.chatModelLayout = chatModelLayout;
    this.home = home;
    this.inputClear = inputClear;
    this.outlineEdit = outlineEdit;
    this.start = start;
    this.title = title;
    this.titleLayout = titleLayout;
    this.titlebar = titlebar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOutlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOutlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the check below does the attaching, and it
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_outline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOutlineBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The id is set before the lookup so that a break here reports bottom_nar_bar.
      id = R.id.bottom_nar_bar;
      View bottomNarBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomNarBar == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives a real view; if it
      // throws, none of the lookups below run.
      ViewScheduleOutline02Binding binding_bottomNarBar = ViewScheduleOutline02Binding.bind(bottomNarBar);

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

      id = R.id.outlineEdit;
      ClearIconEditText outlineEdit = ViewBindings.findChildViewById(rootView, id);
      if (outlineEdit == null) {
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

      // The cast requires rootView to be a RelativeLayout, matching the return type of getRoot;
      // any other root type throws ClassCastException.
      return new FragmentOutlineBinding((RelativeLayout) rootView, binding_bottomNarBar,
          chatModelLayout, home, inputClear, outlineEdit, start, title, titleLayout, titlebar);
    }
    // id still holds the first id whose lookup failed, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
