/*
 * Binds the fragment_leadership_speech layout to seventeen typed fields: the internship-style
 * views plus input3Clear, input3Edit and title4. Its bottom_nar_bar is wrapped in a
 * ViewScheduleOutlineBinding instead of a ViewScheduleArticleBinding. inflate builds the tree and
 * passes its root to bind, which checks every id in declaration order. The private constructor is
 * called only when all of them are found; otherwise bind throws a NullPointerException naming the
 * first id that was absent. The root is cast to RelativeLayout, so the layout must have one at its
 * top.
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

public final class FragmentLeadershipSpeechBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, handed out by getRoot. It is the view bind was given, not one
   * of the looked-up children.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Unlike the internship and job resume bindings, this field is a ViewScheduleOutlineBinding
   * built over the bottom_nar_bar view.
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
   * Instances exist only through bind, so none of these eighteen references is ever null once
   * constructed.
   */
  private FragmentLeadershipSpeechBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewScheduleOutlineBinding bottomNarBar,
      @NonNull ShapeLinearLayout chatModelLayout, @NonNull AppCompatTextView example,
      @NonNull AppCompatImageView home, @NonNull AppCompatImageView input2Clear,
      @NonNull ClearIconEditText input2Edit, @NonNull AppCompatImageView input3Clear,
      @NonNull ClearIconEditText input3Edit, @NonNull AppCompatImageView inputClear,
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

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeadershipSpeechBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout params are not resolved against any container, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeadershipSpeechBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to build layout params for the root. Whether the root joins
    // parent is decided by attachToParent just below, which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.fragment_leadership_speech, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing id throws while the root is already a child of
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentLeadershipSpeechBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      // A single id variable tracks the lookup in progress. With input3Edit and title4 both
      // absent, the break comes at input3Edit, since it is checked first.
      id = R.id.bottom_nar_bar;
      View bottomNarBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomNarBar == null) {
        break missingId;
      }
      // The nested outline binding is made here, before chatModelLayout or any later view has been
      // checked.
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

      // The input3 pair is checked between input2Edit and inputClear, so a missing input3Clear is
      // reported before any problem with inputClear or inputEdit.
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

      // title4 is checked after title3 and before titleLayout. This is the only title lookup that
      // the internship and job resume bindings lack.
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

      // The root cast throws ClassCastException for a non-RelativeLayout root, and only after all
      // seventeen lookups have succeeded.
      return new FragmentLeadershipSpeechBinding((RelativeLayout) rootView, binding_bottomNarBar,
          chatModelLayout, example, home, input2Clear, input2Edit, input3Clear, input3Edit,
          inputClear, inputEdit, start, title, title2, title3, title4, titleLayout, titlebar);
    }
    // The name takes the form "package:type/entry", e.g. "com.prilaria.writing:id/title4" when
    // title4 is the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix and the resource name, for example "Missing required view
    // with ID: com.prilaria.writing:id/title4".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
