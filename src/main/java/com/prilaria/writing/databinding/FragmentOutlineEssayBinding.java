/*
 * Exposes the nine views of the fragment_outline_essay layout as typed fields on a RelativeLayout
 * root. It has the same shape as the fragment_outline binding, except that bottom_nar_bar is
 * wrapped in a ViewScheduleOutline03Binding and a save view takes the place of start. Calls run
 * from inflate to bind to the private constructor. bind checks the views in declaration order and
 * throws on the first absent one, so a returned binding always has every field set.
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

public final class FragmentOutlineEssayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding whose root is the bottom_nar_bar view; its inner views are reached through
   * it, not through this class.
   */
  @NonNull
  public final ViewScheduleOutline03Binding bottomNarBar;

  @NonNull
  public final ShapeLinearLayout chatModelLayout;

  @NonNull
  public final AppCompatImageView home;

  @NonNull
  public final AppCompatImageView inputClear;

  @NonNull
  public final ClearIconEditText outlineEdit;

  @NonNull
  public final AppCompatTextView save;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final RelativeLayout titlebar;

  /**
   * Reached only from bind once all nine views are non-null; it simply stores them.
   */
  private FragmentOutlineEssayBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewScheduleOutline03Binding bottomNarBar,
      @NonNull ShapeLinearLayout chatModelLayout, @NonNull AppCompatImageView home,
      @NonNull AppCompatImageView inputClear, @NonNull ClearIconEditText outlineEdit,
      @NonNull AppCompatTextView save, @NonNull AppCompatTextView title,
      @NonNull LinearLayout titleLayout, @NonNull RelativeLayout titlebar) {
    this.rootView = rootView;
    this.bottomNarBar = bottomNarBar;
    this.chatModelLayout = chatModelLayout;
    this.home = home;
    this.inputClear = inputClear;
    this.outlineEdit = outlineEdit;
    this.save = save;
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
  public static FragmentOutlineEssayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOutlineEssayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only shapes the layout params; a true attachToParent
    // needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.fragment_outline_essay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOutlineEssayBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.bottom_nar_bar;
      View bottomNarBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomNarBar == null) {
        break missingId;
      }
      // Built only after the bottom_nar_bar lookup succeeded; if this nested bind throws, the
      // lookups for chatModelLayout onward never run.
      ViewScheduleOutline03Binding binding_bottomNarBar = ViewScheduleOutline03Binding.bind(bottomNarBar);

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

      // Checked after outlineEdit and before title, so when several views are missing this order
      // decides which id the message names.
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

      // The cast throws ClassCastException if the bound root is not a RelativeLayout.
      return new FragmentOutlineEssayBinding((RelativeLayout) rootView, binding_bottomNarBar,
          chatModelLayout, home, inputClear, outlineEdit, save, title, titleLayout, titlebar);
    }
    // id is the first id that came back null, and getResourceName expands it to a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
