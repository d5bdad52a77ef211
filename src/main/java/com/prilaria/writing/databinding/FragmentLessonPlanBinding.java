/*
 * Gives typed, non-null access to the views of the fragment_lesson_plan layout, whose root is a
 * RelativeLayout. Callers get an instance from one of the inflate overloads, which build the view
 * tree and hand it to bind, or they call bind directly on a tree they already hold. bind looks up
 * twenty ids in a fixed order and wraps the bottom_nar_bar view in its own
 * ViewScheduleArticleBinding. It then passes everything to the private constructor. The first id
 * that is not found stops the lookups and ends in a NullPointerException naming it.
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

public final class FragmentLessonPlanBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, which returns it typed as RelativeLayout
   * rather than as a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a nested binding, not a View; the bare view found for bottom_nar_bar is not kept in any
   * field of this class.
   */
  @NonNull
  public final ViewScheduleArticleBinding bottomNarBar;

  @NonNull
  public final ShapeLinearLayout chatModelLayout;

  @NonNull
  public final AppCompatTextView example;

  @NonNull
  public final AppCompatImageView home;

  /**
   * Each clear icon and its edit field are separate lookups and separate fields; nothing in this
   * class links input2Clear to input2Edit or any other pair.
   */
  @NonNull
  public final AppCompatImageView input2Clear;

  @NonNull
  public final ClearIconEditText input2Edit;

  @NonNull
  public final AppCompatImageView input3Clear;

  @NonNull
  public final ClearIconEditText input3Edit;

  @NonNull
  public final AppCompatImageView input4Clear;

  @NonNull
  public final ClearIconEditText input4Edit;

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
  public final AppCompatTextView title4;

  @NonNull
  public final AppCompatTextView title5;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final RelativeLayout titlebar;

  /**
   * Private, so every instance comes from bind, with all twenty-one arguments already found under
   * rootView and none of them null.
   */
  private FragmentLessonPlanBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewScheduleArticleBinding bottomNarBar,
      @NonNull ShapeLinearLayout chatModelLayout, @NonNull AppCompatTextView example,
      @NonNull AppCompatImageView home, @NonNull AppCompatImageView input2Clear,
      @NonNull ClearIconEditText input2Edit, @NonNull AppCompatImageView input3Clear,
      @NonNull ClearIconEditText input3Edit, @NonNull AppCompatImageView input4Clear,
      @NonNull ClearIconEditText input4Edit, @NonNull AppCompatImageView inputClear,
      @NonNull ClearIconEditText inputEdit, @NonNull AppCompatTextView start,
      @NonNull AppCompatTextView title, @NonNull AppCompatTextView title2,
      @NonNull AppCompatTextView title3, @NonNull AppCompatTextView title4,
      @NonNull AppCompatTextView title5, @NonNull LinearLayout titleLayout,
      @NonNull RelativeLayout titlebar) {
    this.rootView = rootView;
    this.bottomNarBar = bottomNarBar;
    this.chatModelLayout = chatModelLayout;
    this.example = example;
    this.home = home;
    this.input2Clear = input2Clear;
    this.input2Edit = input2Edit;
    this.input3Clear = input3Clear;
    this.input3Edit = input3Edit;
    this.input4Clear = input4Clear;
    this.input4Edit = input4Edit;
    this.inputClear = inputClear;
    this.inputEdit = inputEdit;
    this.start = start;
    this.title = title;
    this.title2 = title2;
    this.title3 = title3;
    this.title4 = title4;
    this.title5 = title5;
    this.titleLayout = titleLayout;
    this.titlebar = titlebar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLessonPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attach, so no container is used to build layout params
    // for the root; adding it somewhere is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLessonPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, because the inflater would otherwise
    // return parent instead of the layout's RelativeLayout; parent is used only for layout params,
    // and the add is done explicitly on the next line.
    View root = inflater.inflate(R.layout.fragment_lesson_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing id throws with the root already attached to
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentLessonPlanBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Ids are checked in the written order, and id is overwritten before each lookup; if both
    // example and title are missing, the break happens at example, so the message names example
    // only.
    missingId: {
      id = R.id.bottom_nar_bar;
      View bottomNarBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomNarBar == null) {
        break missingId;
      }
      // The nested bind is called as soon as its view is found, before chatModelLayout is looked
      // up, so that call has already run even if a later id turns out missing.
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

      id = R.id.input4Clear;
      AppCompatImageView input4Clear = ViewBindings.findChildViewById(rootView, id);
      if (input4Clear == null) {
        break missingId;
      }

      id = R.id.input4Edit;
      ClearIconEditText input4Edit = ViewBindings.findChildViewById(rootView, id);
      if (input4Edit == null) {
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

      id = R.id.title4;
      AppCompatTextView title4 = ViewBindings.findChildViewById(rootView, id);
      if (title4 == null) {
        break missingId;
      }

      id = R.id.title5;
      AppCompatTextView title5 = ViewBindings.findChildViewById(rootView, id);
      if (title5 == null) {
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

      // The cast requires the passed root to be a RelativeLayout; a root of any other type passes
      // all twenty lookups and then fails with ClassCastException.
      return new FragmentLessonPlanBinding((RelativeLayout) rootView, binding_bottomNarBar,
          chatModelLayout, example, home, input2Clear, input2Edit, input3Clear, input3Edit,
          input4Clear, input4Edit, inputClear, inputEdit, start, title, title2, title3, title4,
          title5, titleLayout, titlebar);
    }
    // Reached only through a break, with id left at the failing lookup; getResourceName converts
    // that integer back into the resource's name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
