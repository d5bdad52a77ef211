/*
 * Gives typed access to the two text views of the popup_user_notice layout. The inflate overloads
 * build the layout and pass its root to bind. bind requires both views to exist and throws, naming
 * the first missing ID, if either is absent.
 */
package com.prilaria.writing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilaria.writing.R;

public final class PopupUserNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final AppCompatTextView payIssue;

  private PopupUserNoticeBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView content,
      @NonNull AppCompatTextView payIssue) {
    this.rootView = rootView;
    this.content = content;
    this.payIssue = payIssue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupUserNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so that the layout's root, not parent, is returned and bound. It
   * adds that root to parent afterwards only when attachToParent is true, which then needs a
   * non-null parent.
   */
  @NonNull
  public static PopupUserNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_user_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupUserNoticeBinding bind(@NonNull View rootView) {
    // Set before each lookup so that the exception can name whichever view was missing.
    int id;
    missingId: {
      id = R.id.content;
      AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.payIssue;
      AppCompatTextView payIssue = ViewBindings.findChildViewById(rootView, id);
      if (payIssue == null) {
        break missingId;
      }

      // rootView is cast without a check. A root that is not a LinearLayout throws
      // ClassCastException here even though both children were found.
      return new PopupUserNoticeBinding((LinearLayout) rootView, content, payIssue);
    }
    // For example, if payIssue is missing, content is found first, id still holds R.id.payIssue,
    // and the message names id/payIssue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
