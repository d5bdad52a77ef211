/*
 * Gives typed access to the views of the document writing result layout, so each one is looked up
 * by id once instead of on every use. Both inflate methods inflate the layout and pass its root to
 * bind. bind looks up every required child in a fixed order and hands them all to the private
 * constructor. If any child is absent, bind throws a NullPointerException naming the first missing
 * resource id, and no binding is made. Callers keep the instance and reach the root through
 * getRoot and the children through the public final fields.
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
import com.hjq.shape.view.ShapeButton;

public final class FragmentDocumentWritingResultBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is typed RelativeLayout because bind casts
   * the root it receives to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout annoyingLayout;

  @NonNull
  public final LinearLayout favoriteLayout;

  @NonNull
  public final LinearLayout feedbackLayout;

  @NonNull
  public final ShapeButton home;

  @NonNull
  public final AppCompatImageView inputClear;

  @NonNull
  public final ClearIconEditText inputEdit;

  @NonNull
  public final ShapeButton save;

  @NonNull
  public final AppCompatTextView tips;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final RelativeLayout titlebar;

  /**
   * Private, so every instance comes from bind, after each argument has been found non-null.
   */
  private FragmentDocumentWritingResultBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout annoyingLayout, @NonNull LinearLayout favoriteLayout,
      @NonNull LinearLayout feedbackLayout, @NonNull ShapeButton home,
      @NonNull AppCompatImageView inputClear, @NonNull ClearIconEditText inputEdit,
      @NonNull ShapeButton save, @NonNull AppCompatTextView tips, @NonNull AppCompatTextView title,
      @NonNull RelativeLayout titlebar) {
    this.rootView = rootView;
    this.annoyingLayout = annoyingLayout;
    this.favoriteLayout = favoriteLayout;
    this.feedbackLayout = feedbackLayout;
    this.home = home;
    this.inputClear = inputClear;
    this.inputEdit = inputEdit;
    this.save = save;
    this.tips = tips;
    this.title = title;
    this.titlebar = titlebar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocumentWritingResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the returned root stays detached until the
    // caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocumentWritingResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because LayoutInflater returns the parent instead
    // of the new view when it attaches. bind needs the layout's own root, so attaching is done by
    // hand afterwards.
    View root = inflater.inflate(R.layout.fragment_document_writing_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocumentWritingResultBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id set for the error below.
    int id;
    missingId: {
      // Checks run in this order, so when several children are missing only the first is reported.
      // For example, with annoyingLayout present but favoriteLayout and home both absent, the
      // message names favoriteLayout.
      id = R.id.annoyingLayout;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when the id is not found there.
      LinearLayout annoyingLayout = ViewBindings.findChildViewById(rootView, id);
      if (annoyingLayout == null) {
        break missingId;
      }

      id = R.id.favoriteLayout;
      LinearLayout favoriteLayout = ViewBindings.findChildViewById(rootView, id);
      if (favoriteLayout == null) {
        break missingId;
      }

      id = R.id.feedbackLayout;
      LinearLayout feedbackLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedbackLayout == null) {
        break missingId;
      }

      id = R.id.home;
      ShapeButton home = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.save;
      ShapeButton save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.tips;
      AppCompatTextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titlebar;
      RelativeLayout titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a RelativeLayout. It
      // runs only after all ten children have been found.
      return new FragmentDocumentWritingResultBinding((RelativeLayout) rootView, annoyingLayout,
          favoriteLayout, feedbackLayout, home, inputClear, inputEdit, save, tips, title, titlebar);
    }
    // getResourceName turns the int id into package:type/entry form, so a missing home view gives
    // a message ending in id/home.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
