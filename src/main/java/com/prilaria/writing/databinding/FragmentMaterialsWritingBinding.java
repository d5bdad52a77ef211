/*
 * Exposes the views of the fragment_materials_writing layout, a RelativeLayout root, as typed
 * final fields, including one nested ViewScheduleArticleBinding for the bottom_nar_bar view.
 * inflate turns the layout into a view tree and passes its root to bind. bind resolves twenty-two
 * ids one after another and calls the private constructor only if all of them are found. The first
 * absent id ends the lookups and is reported by resource name in a NullPointerException, so a
 * caller never receives a partly filled binding.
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

public final class FragmentMaterialsWritingBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as RelativeLayout, matching the cast bind applies to the view it was
   * given.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A wrapper built by ViewScheduleArticleBinding.bind around the view found for bottom_nar_bar;
   * that bare view itself is not stored in a field of this class.
   */
  @NonNull
  public final ViewScheduleArticleBinding bottomNarBar;

  @NonNull
  public final ShapeLinearLayout chatModelLayout;

  @NonNull
  public final ShapeLinearLayout cvSelectFile;

  @NonNull
  public final AppCompatTextView dataupload;

  @NonNull
  public final AppCompatTextView example;

  /**
   * fileListContainer, filedelete, fileicon, filename, filepreview, previewdelete and uploadlayour
   * are each one view found once at bind time; this class never adds or removes children of
   * fileListContainer.
   */
  @NonNull
  public final LinearLayout fileListContainer;

  @NonNull
  public final AppCompatTextView filedelete;

  @NonNull
  public final AppCompatImageView fileicon;

  @NonNull
  public final AppCompatTextView filename;

  @NonNull
  public final AppCompatTextView filepreview;

  @NonNull
  public final AppCompatImageView home;

  /**
   * The input1 and input2 clear icons and edit fields are separate lookups, and this class wires
   * no listener between an icon and its field.
   */
  @NonNull
  public final AppCompatImageView input1Clear;

  @NonNull
  public final ClearIconEditText input1Edit;

  @NonNull
  public final AppCompatImageView input2Clear;

  @NonNull
  public final ClearIconEditText input2Edit;

  @NonNull
  public final RelativeLayout inputLayout;

  @NonNull
  public final LinearLayout previewdelete;

  @NonNull
  public final AppCompatTextView start;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final RelativeLayout titlebar;

  @NonNull
  public final LinearLayout uploadlayour;

  /**
   * Private; bind is the only caller, passing twenty-three views in the same order the fields are
   * declared.
   */
  private FragmentMaterialsWritingBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewScheduleArticleBinding bottomNarBar,
      @NonNull ShapeLinearLayout chatModelLayout, @NonNull ShapeLinearLayout cvSelectFile,
      @NonNull AppCompatTextView dataupload, @NonNull AppCompatTextView example,
      @NonNull LinearLayout fileListContainer, @NonNull AppCompatTextView filedelete,
      @NonNull AppCompatImageView fileicon, @NonNull AppCompatTextView filename,
      @NonNull AppCompatTextView filepreview, @NonNull AppCompatImageView home,
      @NonNull AppCompatImageView input1Clear, @NonNull ClearIconEditText input1Edit,
      @NonNull AppCompatImageView input2Clear, @NonNull ClearIconEditText input2Edit,
      @NonNull RelativeLayout inputLayout, @NonNull LinearLayout previewdelete,
      @NonNull AppCompatTextView start, @NonNull AppCompatTextView title,
      @NonNull LinearLayout titleLayout, @NonNull RelativeLayout titlebar,
      @NonNull LinearLayout uploadlayour) {
    this.rootView = rootView;
    this.bottomNarBar = bottomNarBar;
    this.chatModelLayout = chatModelLayout;
    this.cvSelectFile = cvSelectFile;
    this.dataupload = dataupload;
    this.example = example;
    this.fileListContainer = fileListContainer;
    this.filedelete = filedelete;
    this.fileicon = fileicon;
    this.filename = filename;
    this.filepreview = filepreview;
    this.home = home;
    this.input1Clear = input1Clear;
    this.input1Edit = input1Edit;
    this.input2Clear = input2Clear;
    this.input2Edit = input2Edit;
    this.inputLayout = inputLayout;
    this.previewdelete = previewdelete;
    this.start = start;
    this.title = title;
    this.titleLayout = titleLayout;
    this.titlebar = titlebar;
    this.uploadlayour = uploadlayour;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMaterialsWritingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent layout params; attaching it later is left to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMaterialsWritingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false attach flag keeps the return value the inflated RelativeLayout rather than parent;
    // when attachToParent is true, addView below does the attaching instead.
    View root = inflater.inflate(R.layout.fragment_materials_writing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind sees the same root whether or not it was attached, so the lookups do not depend on
    // attachToParent.
    return bind(root);
  }

  @NonNull
  public static FragmentMaterialsWritingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups follow the written order; if filename and start are both absent, filename is met
    // first, and it is the only one named in the exception.
    missingId: {
      id = R.id.bottom_nar_bar;
      View bottomNarBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomNarBar == null) {
        break missingId;
      }
      // The nested bind runs as soon as bottom_nar_bar is found, before the other twenty-one ids
      // are checked.
      ViewScheduleArticleBinding binding_bottomNarBar = ViewScheduleArticleBinding.bind(bottomNarBar);

      id = R.id.chatModelLayout;
      ShapeLinearLayout chatModelLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatModelLayout == null) {
        break missingId;
      }

      id = R.id.cvSelectFile;
      ShapeLinearLayout cvSelectFile = ViewBindings.findChildViewById(rootView, id);
      if (cvSelectFile == null) {
        break missingId;
      }

      id = R.id.dataupload;
      AppCompatTextView dataupload = ViewBindings.findChildViewById(rootView, id);
      if (dataupload == null) {
        break missingId;
      }

      id = R.id.example;
      AppCompatTextView example = ViewBindings.findChildViewById(rootView, id);
      if (example == null) {
        break missingId;
      }

      id = R.id.fileListContainer;
      LinearLayout fileListContainer = ViewBindings.findChildViewById(rootView, id);
      if (fileListContainer == null) {
        break missingId;
      }

      id = R.id.filedelete;
      AppCompatTextView filedelete = ViewBindings.findChildViewById(rootView, id);
      if (filedelete == null) {
        break missingId;
      }

      id = R.id.fileicon;
      AppCompatImageView fileicon = ViewBindings.findChildViewById(rootView, id);
      if (fileicon == null) {
        break missingId;
      }

      id = R.id.filename;
      AppCompatTextView filename = ViewBindings.findChildViewById(rootView, id);
      if (filename == null) {
        break missingId;
      }

      id = R.id.filepreview;
      AppCompatTextView filepreview = ViewBindings.findChildViewById(rootView, id);
      if (filepreview == null) {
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

      id = R.id.inputLayout;
      RelativeLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.previewdelete;
      LinearLayout previewdelete = ViewBindings.findChildViewById(rootView, id);
      if (previewdelete == null) {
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

      id = R.id.uploadlayour;
      LinearLayout uploadlayour = ViewBindings.findChildViewById(rootView, id);
      if (uploadlayour == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after all twenty-two lookups succeed, so a wrong
      // root type surfaces as ClassCastException, not as a missing-view error.
      return new FragmentMaterialsWritingBinding((RelativeLayout) rootView, binding_bottomNarBar,
          chatModelLayout, cvSelectFile, dataupload, example, fileListContainer, filedelete,
          fileicon, filename, filepreview, home, input1Clear, input1Edit, input2Clear, input2Edit,
          inputLayout, previewdelete, start, title, titleLayout, titlebar, uploadlayour);
    }
    // id still holds the lookup that failed; getResourceName maps it back to a name so the message
    // identifies the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
