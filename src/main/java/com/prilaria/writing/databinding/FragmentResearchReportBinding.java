/*
 * Binds the fragment_research_report layout to typed fields for its twenty-one required children
 * under a RelativeLayout root. Both inflate overloads inflate the layout and call bind. bind walks
 * the ids in a fixed order from backdrop01 to titlebar, wraps bottom_nar_bar in a
 * ViewScheduleOutlineBinding, and passes the results to the private constructor. bind either
 * returns a binding whose fields are all set or throws for the first id it cannot find.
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
 * The constructor is private and every field is final, so instances come only from bind and their
 * references stay fixed for their lifetime.
 */
public final class FragmentResearchReportBinding implements ViewBinding {
  /**
   * Returned by getRoot as a RelativeLayout, which bind guarantees by casting the root to that
   * type before construction.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView backdrop01;

  @NonNull
  public final AppCompatTextView backdrop02;

  /**
   * A nested binding around the view with id bottom_nar_bar, not the view itself; callers reach
   * that view through the nested object.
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
  public final AppCompatImageView input3Clear;

  @NonNull
  public final ClearIconEditText input3Edit;

  /**
   * select01 and select02 are looked up separately from select1layout and select2layout; bind does
   * not check which container holds which image.
   */
  @NonNull
  public final AppCompatImageView select01;

  @NonNull
  public final AppCompatImageView select02;

  @NonNull
  public final ShapeLinearLayout select1layout;

  @NonNull
  public final ShapeLinearLayout select2layout;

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
   * Takes already-resolved views and does no checks. Many parameters share a type, such as
   * backdrop01 and backdrop02 or title through title4, so swapping two arguments in the call from
   * bind would compile yet bind the wrong views.
   */
  private FragmentResearchReportBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView backdrop01, @NonNull AppCompatTextView backdrop02,
      @NonNull ViewScheduleOutlineBinding bottomNarBar,
      @NonNull ShapeLinearLayout chatModelLayout, @NonNull AppCompatTextView example,
      @NonNull AppCompatImageView home, @NonNull AppCompatImageView input2Clear,
      @NonNull ClearIconEditText input2Edit, @NonNull AppCompatImageView input3Clear,
      @NonNull ClearIconEditText input3Edit, @NonNull AppCompatImageView select01,
      @NonNull AppCompatImageView select02, @NonNull ShapeLinearLayout select1layout,
      @NonNull ShapeLinearLayout select2layout, @NonNull AppCompatTextView start,
      @NonNull AppCompatTextView title, @NonNull AppCompatTextView title2,
      @NonNull AppCompatTextView title3, @NonNull AppCompatTextView title4,
      @NonNull LinearLayout titleLayout, @NonNull RelativeLayout titlebar) {
    this.rootView = rootView;
    this.backdrop01 = backdrop01;
    this.backdrop02 = backdrop02;
    this.bottomNarBar = bottomNarBar;
    this.chatModelLayout = chatModelLayout;
    this.example = example;
    this.home = home;
    this.input2Clear = input2Clear;
    this.input2Edit = input2Edit;
    this.input3Clear = input3Clear;
    this.input3Edit = input3Edit;
    this.select01 = select01;
    this.select02 = select02;
    this.select1layout = select1layout;
    this.select2layout = select2layout;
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
  public static FragmentResearchReportBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created detached and without a container's layout params, so the
    // caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResearchReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout root, not parent, which bind
    // needs; parent still lets the inflater build matching layout params.
    View root = inflater.inflate(R.layout.fragment_research_report, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of checks decides the message. With both select02 and title4 absent, the block is
   * left at the select02 check while id equals R.id.select02, so title4 goes unreported until
   * select02 exists.
   */
  @NonNull
  public static FragmentResearchReportBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      // backdrop01 is checked first, so if rootView has no matching children at all, the error
      // names backdrop01.
      id = R.id.backdrop01;
      AppCompatTextView backdrop01 = ViewBindings.findChildViewById(rootView, id);
      if (backdrop01 == null) {
        break missingId;
      }

      id = R.id.backdrop02;
      AppCompatTextView backdrop02 = ViewBindings.findChildViewById(rootView, id);
      if (backdrop02 == null) {
        break missingId;
      }

      id = R.id.bottom_nar_bar;
      View bottomNarBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomNarBar == null) {
        break missingId;
      }
      // Built before the other eighteen ids are checked, so anything
      // ViewScheduleOutlineBinding.bind throws comes ahead of a report of a later missing view.
      ViewScheduleOutlineBinding binding_bottomNarBar = ViewScheduleOutlineBinding.bind(bottomNarBar);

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

      id = R.id.input3Clear;
      AppCompatImageView input3Clear = ViewBindings.findChildViewById(rootView, id);
      if (input3Clear == null) {
        break missingId;
      }

      id = R.id.input3Edit;
      ClearIconEditText input3Edit = ViewBindings.findChildViewById(rootView, id);
      if (input3Edit == null) {
        break missingId;
      }

      id = R.id.select01;
      AppCompatImageView select01 = ViewBindings.findChildViewById(rootView, id);
      if (select01 == null) {
        break missingId;
      }

      id = R.id.select02;
      AppCompatImageView select02 = ViewBindings.findChildViewById(rootView, id);
      if (select02 == null) {
        break missingId;
      }

      id = R.id.select1layout;
      ShapeLinearLayout select1layout = ViewBindings.findChildViewById(rootView, id);
      if (select1layout == null) {
        break missingId;
      }

      id = R.id.select2layout;
      ShapeLinearLayout select2layout = ViewBindings.findChildViewById(rootView, id);
      if (select2layout == null) {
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

      // Reached only when all twenty-one lookups succeeded; the cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new FragmentResearchReportBinding((RelativeLayout) rootView, backdrop01, backdrop02,
          binding_bottomNarBar, chatModelLayout, example, home, input2Clear, input2Edit,
          input3Clear, input3Edit, select01, select02, select1layout, select2layout, start, title,
          title2, title3, title4, titleLayout, titlebar);
    }
    // id holds the last value assigned before the break. getResourceName gives its
    // package:type/entry form, for example one ending in id/input3Edit when that was the first
    // view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
