/*
 * Binds the views of the fragment_work_program layout into typed fields, following the same
 * inflate-then-bind path as the other two bindings. It differs from them in having six
 * ClearIconEditText fields instead of three, and in binding its bottom bar as a
 * ViewScheduleOutlineBinding. The inflate overloads create the tree and delegate to bind. bind
 * checks the required ids in a fixed order, jumps to a shared error step at the first absent id,
 * and otherwise passes all the views to the private constructor. An instance never changes after
 * construction, and getRoot returns the root that bind was given.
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

public final class FragmentWorkProgramBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as ViewScheduleOutlineBinding, unlike the ViewScheduleArticleBinding used by the email
   * and plan screens, so code written against those screens' bottomNarBar does not carry over
   * unchanged.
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

  @NonNull
  public final AppCompatImageView input4Clear;

  @NonNull
  public final ClearIconEditText input4Edit;

  @NonNull
  public final AppCompatImageView input5Clear;

  @NonNull
  public final ClearIconEditText input5Edit;

  @NonNull
  public final AppCompatImageView input6Clear;

  @NonNull
  public final ClearIconEditText input6Edit;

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
  public final LinearLayout titleLayout;

  @NonNull
  public final RelativeLayout titlebar;

  /**
   * With seven AppCompatImageView and six ClearIconEditText parameters, only the argument order in
   * bind's return call ties each view to its field; a swapped pair of the same type compiles
   * without complaint.
   */
  private FragmentWorkProgramBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewScheduleOutlineBinding bottomNarBar,
      @NonNull ShapeLinearLayout chatModelLayout, @NonNull AppCompatTextView example,
      @NonNull AppCompatImageView home, @NonNull AppCompatImageView input2Clear,
      @NonNull ClearIconEditText input2Edit, @NonNull AppCompatImageView input3Clear,
      @NonNull ClearIconEditText input3Edit, @NonNull AppCompatImageView input4Clear,
      @NonNull ClearIconEditText input4Edit, @NonNull AppCompatImageView input5Clear,
      @NonNull ClearIconEditText input5Edit, @NonNull AppCompatImageView input6Clear,
      @NonNull ClearIconEditText input6Edit, @NonNull AppCompatImageView inputClear,
      @NonNull ClearIconEditText inputEdit, @NonNull AppCompatTextView start,
      @NonNull AppCompatTextView title, @NonNull AppCompatTextView title2,
      @NonNull AppCompatTextView title3, @NonNull AppCompatTextView title4,
      @NonNull LinearLayout titleLayout, @NonNull RelativeLayout titlebar) {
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
    this.input5Clear = input5Clear;
    this.input5Edit = input5Edit;
    this.input6Clear = input6Clear;
    this.input6Edit = input6Edit;
    this.inputClear = inputClear;
    this.inputEdit = inputEdit;
    this.start = start;
    this.title = title;
    this.title2 = title2;
    this.title3 = title3;
    this.title4 = title4;
    this.titleLayout = titleLayout;
    this.titlebar = titlebar;
  }

  /**
   * Returns the stored root without any lookup; it is the top of the tree whose descendants the
   * public fields point into.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent, so no container-specific LayoutParams are created for the root.
   */
  @NonNull
  public static FragmentWorkProgramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, whatever attachToParent is; the parent only guides how
    // LayoutParams are built.
    View root = inflater.inflate(R.layout.fragment_work_program, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever this branch runs; the view is added before bind, so it
      // stays attached even if bind throws.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order written here; reordering them changes which id is reported when more
   * than one is absent, but not which layouts bind successfully.
   */
  @NonNull
  public static FragmentWorkProgramBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bottom_nar_bar;
      View bottomNarBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomNarBar == null) {
        break missingId;
      }
      // The bottom bar is located as a plain View and wrapped immediately, so its
      // ViewScheduleOutlineBinding exists before the later ids are checked.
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

      // The input4 to input6 lookups sit between input3Edit and inputClear, so a layout lacking
      // both input4Clear and inputClear reports input4Clear.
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

      id = R.id.input5Clear;
      AppCompatImageView input5Clear = ViewBindings.findChildViewById(rootView, id);
      if (input5Clear == null) {
        break missingId;
      }

      id = R.id.input5Edit;
      ClearIconEditText input5Edit = ViewBindings.findChildViewById(rootView, id);
      if (input5Edit == null) {
        break missingId;
      }

      id = R.id.input6Clear;
      AppCompatImageView input6Clear = ViewBindings.findChildViewById(rootView, id);
      if (input6Clear == null) {
        break missingId;
      }

      id = R.id.input6Edit;
      ClearIconEditText input6Edit = ViewBindings.findChildViewById(rootView, id);
      if (input6Edit == null) {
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

      // Reached only once every lookup has found its view; the arguments must follow the
      // constructor's parameter list exactly, because views of matching types would let a swap
      // compile.
      return new FragmentWorkProgramBinding((RelativeLayout) rootView, binding_bottomNarBar,
          chatModelLayout, example, home, input2Clear, input2Edit, input3Clear, input3Edit,
          input4Clear, input4Edit, input5Clear, input5Edit, input6Clear, input6Edit, inputClear,
          inputEdit, start, title, title2, title3, title4, titleLayout, titlebar);
    }
    // getResourceName maps the saved id to its package:type/entry name, so an absent input5Edit is
    // reported as "<package>:id/input5Edit".
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carrying that name ends bind, so no binding with a null field is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
