/*
 * Binds the fragment_text_imitation layout to typed fields. The inflate overloads build the tree
 * and delegate to bind, which finds every required child by id in a fixed order. bind then wraps
 * the bottom_nar_bar child in a ViewScheduleArticleBinding and builds the instance through the
 * private constructor. If any id is absent, bind throws instead of returning a partial binding, so
 * holding an instance means every lookup succeeded. The views and field names match the text
 * extension binding; only the inflated layout resource differs.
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
 * Each public field is final and set once, so after bind returns the references never change for
 * the life of this object.
 */
public final class FragmentTextImitationBinding implements ViewBinding {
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
  public final AppCompatImageView input1Clear;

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

  private FragmentTextImitationBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewScheduleArticleBinding bottomNarBar,
      @NonNull ShapeLinearLayout chatModelLayout, @NonNull AppCompatTextView example,
      @NonNull AppCompatImageView home, @NonNull AppCompatImageView input1Clear,
      @NonNull ClearIconEditText input1Edit, @NonNull AppCompatImageView input2Clear,
      @NonNull ClearIconEditText input2Edit, @NonNull AppCompatTextView start,
      @NonNull AppCompatTextView title, @NonNull AppCompatTextView title3,
      @NonNull AppCompatTextView title4, @NonNull LinearLayout titleLayout,
      @NonNull RelativeLayout titlebar) {
    // Plain assignment, with no validation; bind has already null-checked every view it passes in.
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
    return rootView;
  }

  @NonNull
  public static FragmentTextImitationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and attachToParent false, so the
    // returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTextImitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false. Attachment, if requested, happens through addView below,
    // so the tree is attached at most once.
    View root = inflater.inflate(R.layout.fragment_text_imitation, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    // The freshly inflated root goes straight to bind, so any missing id in the layout file fails
    // during inflate itself.
    return bind(root);
  }

  @NonNull
  public static FragmentTextImitationBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so the code after the block can still read the id that
    // failed.
    int id;
    // Breaking out of this block skips the return and falls through to the error path; the last
    // statement inside runs only when all fourteen views were found.
    missingId: {
      id = R.id.bottom_nar_bar;
      // Searches only views below rootView; a non-ViewGroup root yields null here and triggers the
      // error path.
      View bottomNarBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomNarBar == null) {
        break missingId;
      }
      // Binding the nested layout right away means that a failure inside it stops bind before the
      // later ids are checked.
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

      // The root cast requires the layout's outermost element to be a RelativeLayout, otherwise
      // ClassCastException is thrown.
      return new FragmentTextImitationBinding((RelativeLayout) rootView, binding_bottomNarBar,
          chatModelLayout, example, home, input1Clear, input1Edit, input2Clear, input2Edit, start,
          title, title3, title4, titleLayout, titlebar);
    }
    // Looks up the readable resource name of the id recorded at the break, so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name of the first id that was not
    // found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
