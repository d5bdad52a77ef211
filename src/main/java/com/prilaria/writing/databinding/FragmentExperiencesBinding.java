/*
 * Gives typed access to the views of the fragment_experiences layout, whose root is a
 * RelativeLayout. The inflate overloads inflate that layout and hand the root to bind. bind
 * resolves fourteen ids in a fixed order: the first, bottom_nar_bar, is wrapped in its own
 * ViewScheduleArticleBinding, and the rest are stored as views. Only when every lookup succeeds
 * does the private constructor run; otherwise a NullPointerException names the first id that
 * failed. Callers hold the resulting object and reach the two ClearIconEditText inputs, their
 * clear icons, the title texts and the other controls through its public final fields.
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

public final class FragmentExperiencesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field holds a binding object for the included view with id bottom_nar_bar, not the view
   * itself. Its children are reached through that nested binding.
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

  private FragmentExperiencesBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentExperiencesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no LayoutParams are derived from the root's layout_ attributes, and the
    // view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExperiencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so that attachment can be done by hand below. A true
    // attachToParent therefore needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.fragment_experiences, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExperiencesBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bottom_nar_bar;
      // The included layout is looked up as a plain View because it is passed on whole to
      // ViewScheduleArticleBinding.bind, not stored directly.
      View bottomNarBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomNarBar == null) {
        break missingId;
      }
      // The nested bind runs immediately, before chatModelLayout or any later id is checked. Any
      // outcome from it therefore comes ahead of a missing view further down the list.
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
      // home and the two clear icons share the AppCompatImageView type, but each has its own id.
      // Swapping ids in the layout would still bind without error.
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
      // The generic findChildViewById infers ClearIconEditText from the assignment. A view with
      // this id but a different class would fail with ClassCastException here, not with the
      // missing-view message.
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
      // This is the last of the fourteen checks. Because the block exits at the first miss, a
      // layout missing both home and titlebar reports only home.
      RelativeLayout titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }

      // The cast requires rootView to be a RelativeLayout, the root type this layout declares. The
      // nested binding, not the raw bottom_nar_bar view, is what gets passed here.
      return new FragmentExperiencesBinding((RelativeLayout) rootView, binding_bottomNarBar,
          chatModelLayout, example, home, input2Clear, input2Edit, inputClear, inputEdit, start,
          title, title2, title3, titleLayout, titlebar);
    }
    // This line is reached only by a break. id still holds the failing resource, and
    // getResourceName renders it as package:id/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
