/*
 * Gives typed access to the views of the duty report layout, including a nested binding for an
 * included bottom bar. Both inflate methods pass the inflated root to bind. bind checks the
 * required children in a fixed order and builds the instance through the private constructor. The
 * bottom bar is first found as a plain View and then handed to ViewScheduleOutlineBinding.bind, so
 * whatever that call checks happens before any of the remaining ids here. A missing child makes
 * bind throw a NullPointerException naming its resource id; otherwise callers read the views
 * through getRoot and the public final fields.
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

public final class FragmentDutyReportBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; typed RelativeLayout to match the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a whole binding rather than a view, so callers reach the bar's children through that
   * binding's own fields. Its root is the view found under bottom_nar_bar.
   */
  @NonNull
  public final ViewScheduleOutlineBinding bottomNarBar;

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
  public final AppCompatTextView language;

  @NonNull
  public final ShapeLinearLayout languageLayout;

  @NonNull
  public final AppCompatTextView start;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView title2;

  @NonNull
  public final AppCompatTextView title3;

  @NonNull
  public final AppCompatTextView title4;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final RelativeLayout titlebar;

  /**
   * Private, so instances exist only through bind, after every required view has been found.
   */
  private FragmentDutyReportBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewScheduleOutlineBinding bottomNarBar,
      @NonNull ShapeLinearLayout chatModelLayout, @NonNull AppCompatTextView example,
      @NonNull AppCompatImageView home, @NonNull AppCompatImageView input2Clear,
      @NonNull ClearIconEditText input2Edit, @NonNull AppCompatImageView inputClear,
      @NonNull ClearIconEditText inputEdit, @NonNull AppCompatTextView language,
      @NonNull ShapeLinearLayout languageLayout, @NonNull AppCompatTextView start,
      @NonNull AppCompatTextView title, @NonNull AppCompatTextView title2,
      @NonNull AppCompatTextView title3, @NonNull AppCompatTextView title4,
      @NonNull LinearLayout titleLayout, @NonNull RelativeLayout titlebar) {
    this.rootView = rootView;
    this.bottomNarBar = bottomNarBar;
    this.chatModelLayout = chatModelLayout;
    this.example = example;
    this.home = home;
    this.input2Clear = input2Clear;
    this.input2Edit = input2Edit;
    this.inputClear = inputClear;
    this.inputEdit = inputEdit;
    this.language = language;
    this.languageLayout = languageLayout;
    this.start = start;
    this.title = title;
    this.title2 = title2;
    this.title3 = title3;
    this.title4 = title4;
    this.titleLayout = titleLayout;
    this.titlebar = titlebar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDutyReportBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and its layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDutyReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because attaching during inflation would return the parent rather
    // than the layout root that bind expects. Attaching, when requested, is done by hand on the
    // next lines.
    View root = inflater.inflate(R.layout.fragment_duty_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDutyReportBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id set for the error below.
    int id;
    missingId: {
      // The field is named bottomNarBar but the id is bottom_nar_bar, so renaming the id in the
      // layout means updating this lookup, not the field.
      id = R.id.bottom_nar_bar;
      View bottomNarBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomNarBar == null) {
        break missingId;
      }
      // Any exception from ViewScheduleOutlineBinding.bind propagates from here, before
      // chatModelLayout or any later id is checked.
      ViewScheduleOutlineBinding bottomNarBar1 = ViewScheduleOutlineBinding.bind(bottomNarBar);

      // Order decides what is reported. If chatModelLayout and example are both absent, id still
      // holds R.id.chatModelLayout when the block exits, so only that id is named.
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

      // The 2-suffixed edit field and image view have their own ids and are checked just like the
      // unsuffixed pair below.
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

      id = R.id.language;
      AppCompatTextView language = ViewBindings.findChildViewById(rootView, id);
      if (language == null) {
        break missingId;
      }

      id = R.id.languageLayout;
      ShapeLinearLayout languageLayout = ViewBindings.findChildViewById(rootView, id);
      if (languageLayout == null) {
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

      // The constructor receives the nested binding bottomNarBar1, not the raw view. The cast
      // throws ClassCastException for a non-RelativeLayout root, and it runs only after all 17
      // children were found.
      return new FragmentDutyReportBinding((RelativeLayout) rootView, bottomNarBar1, chatModelLayout,
          example, home, input2Clear, input2Edit, inputClear, inputEdit, language, languageLayout,
          start, title, title2, title3, title4, titleLayout, titlebar);
    }
    // getResourceName gives package:type/entry form, so a missing title3 view yields a message
    // ending in id/title3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
