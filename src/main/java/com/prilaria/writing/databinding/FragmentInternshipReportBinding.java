/*
 * Binds the fragment_internship_report layout to typed fields, so callers reach its views without
 * looking up ids themselves. An instance comes only from inflate or bind. inflate builds the view
 * tree and hands its root to bind, which looks up fourteen ids in a fixed order and passes the
 * views it finds to the private constructor. If an id is missing, the lookups stop and bind throws
 * a NullPointerException naming that id, so a returned binding has every field set. The view under
 * bottom_nar_bar is wrapped in a ViewScheduleArticleBinding, and the root must be a RelativeLayout
 * because bind casts it to one.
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

public final class FragmentInternshipReportBinding implements ViewBinding {
  /**
   * The layout's own root view, returned by getRoot. It is the view handed to bind, not a child
   * found by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the binding built over the bottom_nar_bar view rather than the view itself.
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
   * Private, so an instance can only be built by bind once all lookups have succeeded. Each
   * argument is stored as given.
   */
  private FragmentInternshipReportBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewScheduleArticleBinding bottomNarBar,
      @NonNull ShapeLinearLayout chatModelLayout, @NonNull AppCompatTextView example,
      @NonNull AppCompatImageView home, @NonNull AppCompatImageView input2Clear,
      @NonNull ClearIconEditText input2Edit, @NonNull AppCompatImageView inputClear,
      @NonNull ClearIconEditText inputEdit, @NonNull AppCompatTextView start,
      @NonNull AppCompatTextView title, @NonNull AppCompatTextView title2,
      @NonNull AppCompatTextView title3, @NonNull LinearLayout titleLayout,
      @NonNull RelativeLayout titlebar) {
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
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInternshipReportBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build the root's layout params from, and the
    // root is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInternshipReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the inflater build the root's layout
    // params from parent, while attaching is left to addView below. parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_internship_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing view throws after the root has already been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentInternshipReportBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      // The first missing id in this order is the one reported. If both example and start are
      // absent, id still holds the example id at the break, so the message names example.
      id = R.id.bottom_nar_bar;
      View bottomNarBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomNarBar == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root is found, before any later id is checked.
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

      // The cast needs the layout root to be a RelativeLayout. Any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new FragmentInternshipReportBinding((RelativeLayout) rootView, binding_bottomNarBar,
          chatModelLayout, example, home, input2Clear, input2Edit, inputClear, inputEdit, start,
          title, title2, title3, titleLayout, titlebar);
    }
    // getResourceName gives a "package:type/entry" name, e.g. "com.prilaria.writing:id/title3"
    // when title3 is the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
