/*
 * Binds the fragment_text_abbreviation layout to typed final fields. These cover the
 * bottom_nar_bar include wrapped in a ViewScheduleArticleBinding, one input pair (input1Edit with
 * input1Clear), and the title, example, start and home views. inflate inflates the layout and
 * passes the root to bind. bind checks the eleven views in a fixed order, wraps the include as
 * soon as it is found, and constructs the binding only when none is missing. The first missing id
 * ends bind with a NullPointerException, so no partial binding is ever returned.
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
 * Only bind calls the private constructor, so every field is a non-null view under the root that
 * bind was given.
 */
public final class FragmentTextAbbreviationBinding implements ViewBinding {
  /**
   * This must be a RelativeLayout, because bind casts the root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a binding over the included view rather than the view itself.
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
  public final AppCompatImageView input1Clear;

  @NonNull
  public final ClearIconEditText input1Edit;

  @NonNull
  public final AppCompatTextView start;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView title3;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final RelativeLayout titlebar;

  /**
   * Assigns the fields without checks; bind has already rejected any null lookup.
   */
  private FragmentTextAbbreviationBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewScheduleArticleBinding bottomNarBar,
      @NonNull ShapeLinearLayout chatModelLayout, @NonNull AppCompatTextView example,
      @NonNull AppCompatImageView home, @NonNull AppCompatImageView input1Clear,
      @NonNull ClearIconEditText input1Edit, @NonNull AppCompatTextView start,
      @NonNull AppCompatTextView title, @NonNull AppCompatTextView title3,
      @NonNull LinearLayout titleLayout, @NonNull RelativeLayout titlebar) {
    this.rootView = rootView;
    this.bottomNarBar = bottomNarBar;
    this.chatModelLayout = chatModelLayout;
    this.example = example;
    this.home = home;
    this.input1Clear = input1Clear;
    this.input1Edit = input1Edit;
    this.start = start;
    this.title = title;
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
  public static FragmentTextAbbreviationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTextAbbreviationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's LayoutParams. attach stays false because attaching during
    // inflate returns the parent, while bind needs the new root.
    View root = inflater.inflate(R.layout.fragment_text_abbreviation, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTextAbbreviationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any null lookup breaks to the throw after this block, skipping the return.
    missingId: {
      id = R.id.bottom_nar_bar;
      View bottomNarBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomNarBar == null) {
        break missingId;
      }
      // The include is wrapped before chatModelLayout is looked up, so its binding's bind runs
      // even if a later view turns out to be missing.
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

      // Lookups stop at the first null, so if both input1Clear and input1Edit are absent, only
      // input1Clear is reported.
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

      // Reached only after all eleven lookups succeed.
      return new FragmentTextAbbreviationBinding((RelativeLayout) rootView, binding_bottomNarBar,
          chatModelLayout, example, home, input1Clear, input1Edit, start, title, title3, titleLayout,
          titlebar);
    }
    // id is the lookup that failed; without input1Edit the message ends in
    // "com.prilaria.writing:id/input1Edit".
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on this path; the caller gets the exception with the missing view's
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
