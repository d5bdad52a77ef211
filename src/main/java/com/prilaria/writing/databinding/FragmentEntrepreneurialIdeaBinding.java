/*
 * Gives typed access to the views of the entrepreneurial idea layout, including a nested binding
 * for an included bottom bar. The inflate methods pass the inflated root to bind. bind checks the
 * eleven required children in a fixed order and builds the instance through the private
 * constructor. The bottom bar view is wrapped by ViewScheduleArticleBinding.bind before any other
 * id is checked. The first missing child ends the lookup with a NullPointerException naming its
 * resource id; otherwise callers use getRoot and the public final fields.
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

public final class FragmentEntrepreneurialIdeaBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; typed RelativeLayout to match the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding whose root is the view found under bottom_nar_bar; callers reach the bar's
   * children through its fields.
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
  public final LinearLayout titleLayout;

  @NonNull
  public final RelativeLayout titlebar;

  /**
   * Private, so instances come only from bind, with every argument already checked for null.
   */
  private FragmentEntrepreneurialIdeaBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewScheduleArticleBinding bottomNarBar,
      @NonNull ShapeLinearLayout chatModelLayout, @NonNull AppCompatTextView example,
      @NonNull AppCompatImageView home, @NonNull AppCompatImageView inputClear,
      @NonNull ClearIconEditText inputEdit, @NonNull AppCompatTextView start,
      @NonNull AppCompatTextView title, @NonNull AppCompatTextView title2,
      @NonNull LinearLayout titleLayout, @NonNull RelativeLayout titlebar) {
    this.rootView = rootView;
    this.bottomNarBar = bottomNarBar;
    this.chatModelLayout = chatModelLayout;
    this.example = example;
    this.home = home;
    this.inputClear = inputClear;
    this.inputEdit = inputEdit;
    this.start = start;
    this.title = title;
    this.title2 = title2;
    this.titleLayout = titleLayout;
    this.titlebar = titlebar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEntrepreneurialIdeaBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is returned unattached and its layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEntrepreneurialIdeaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false because attaching would return the parent, while bind needs
    // the layout root. Attaching, when requested, is done by hand below.
    View root = inflater.inflate(R.layout.fragment_entrepreneurial_idea, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEntrepreneurialIdeaBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.bottom_nar_bar;
      View bottomNarBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomNarBar == null) {
        break missingId;
      }
      // Any exception from ViewScheduleArticleBinding.bind propagates from here, before
      // chatModelLayout or any later id is looked up.
      ViewScheduleArticleBinding bottomNarBar1 = ViewScheduleArticleBinding.bind(bottomNarBar);

      // Only the first absent child is reported. With chatModelLayout and start both missing, id
      // still holds R.id.chatModelLayout when the block exits.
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

      // The constructor gets the nested binding bottomNarBar1 in place of the raw view. The cast
      // throws ClassCastException for a non-RelativeLayout root, after all eleven children were
      // found.
      return new FragmentEntrepreneurialIdeaBinding((RelativeLayout) rootView, bottomNarBar1,
          chatModelLayout, example, home, inputClear, inputEdit, start, title, title2, titleLayout,
          titlebar);
    }
    // getResourceName yields package:type/entry form, so a missing title2 view gives a message
    // ending in id/title2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
