/*
 * Binds the fragment_full_member layout to typed view fields: inflate builds the view tree from
 * the layout and hands its root to bind, which looks up fourteen required children by id and
 * passes them, with the root, to the private constructor. Because bind is the only path that
 * builds an instance, every field is set once and is non-null afterwards. The bottom_nar_bar child
 * is not kept as a raw view but wrapped in its own ViewScheduleArticleBinding.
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

public final class FragmentFullMemberBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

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

  private FragmentFullMemberBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentFullMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere; the caller must place getRoot() in a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFullMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a non-null parent only supplies layout params; with
    // true, LayoutInflater would return the parent instead of the layout's own root, which bind
    // needs.
    View root = inflater.inflate(R.layout.fragment_full_member, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFullMemberBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so after a break it names the first view that was not found;
    // later views are neither checked nor reported. For example, if both example and title are
    // absent, the message names example because it is looked up first.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the constructor call and
    // falling through to the exception below.
    missingId: {
      id = R.id.bottom_nar_bar;
      // ViewBindings.findChildViewById searches the root's children and their descendants, not the
      // root itself, and returns null when nothing matches.
      View bottomNarBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomNarBar == null) {
        break missingId;
      }
      // The included view is bound at once, before the remaining lookups, so any exception from
      // ViewScheduleArticleBinding.bind propagates from here ahead of the checks on this layout's
      // own views.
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

      // The view passed to bind must be a RelativeLayout; any other root type makes this cast
      // throw ClassCastException even when every child was found.
      return new FragmentFullMemberBinding((RelativeLayout) rootView, binding_bottomNarBar,
          chatModelLayout, example, home, input2Clear, input2Edit, inputClear, inputEdit, start,
          title, title2, title3, titleLayout, titlebar);
    }
    // Gives the full resource name, such as "com.prilaria.writing:id/title" when the title lookup
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing instead of returning null, so callers never receive a
    // partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
