/*
 * Binds the views of the fragment_promotional_material layout to typed fields so callers can reach
 * them without their own id lookups. Callers either call inflate, which inflates the layout and
 * passes its root to bind, or call bind directly on a root they already have. bind looks up 21
 * child views in a fixed order and builds the instance only when every one is found; otherwise it
 * throws with the resource name of the first missing id. One of those views, bottom_nar_bar, is
 * wrapped in a nested ViewScheduleArticleBinding.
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
 * Instances come only from bind through the private constructor, so every view field refers to a
 * view that bind actually found, and the final fields never change afterwards.
 */
public final class FragmentPromotionalMaterialBinding implements ViewBinding {
  /**
   * Root of the bound layout, handed out through getRoot; bind casts it to RelativeLayout, so a
   * layout whose root has another type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field holds the view that bind found under the layout id of the same name
   * (bottomNarBar comes from bottom_nar_bar); the declared type comes from the generic return of
   * findChildViewById, so a view of another type fails with a ClassCastException.
   */
  @NonNull
  public final AppCompatTextView backdrop01;

  @NonNull
  public final AppCompatTextView backdrop02;

  /**
   * Holds a binding for the bottom_nar_bar view rather than the view itself, so its inner views
   * are reached through this object.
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
  public final AppCompatImageView select01;

  @NonNull
  public final AppCompatImageView select02;

  @NonNull
  public final ShapeLinearLayout select1layout;

  @NonNull
  public final ShapeLinearLayout select2layout;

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
   * Only stores references; the null checks all happen in bind first, and the argument order here
   * must match the constructor call at the end of bind.
   */
  private FragmentPromotionalMaterialBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView backdrop01, @NonNull AppCompatTextView backdrop02,
      @NonNull ViewScheduleArticleBinding bottomNarBar,
      @NonNull ShapeLinearLayout chatModelLayout, @NonNull AppCompatTextView example,
      @NonNull AppCompatImageView home, @NonNull AppCompatImageView input2Clear,
      @NonNull ClearIconEditText input2Edit, @NonNull AppCompatImageView inputClear,
      @NonNull ClearIconEditText inputEdit, @NonNull AppCompatImageView select01,
      @NonNull AppCompatImageView select02, @NonNull ShapeLinearLayout select1layout,
      @NonNull ShapeLinearLayout select2layout, @NonNull AppCompatTextView start,
      @NonNull AppCompatTextView title, @NonNull AppCompatTextView title2,
      @NonNull AppCompatTextView title3, @NonNull AppCompatTextView title4,
      @NonNull LinearLayout titleLayout, @NonNull RelativeLayout titlebar) {
    this.rootView = rootView;
    this.backdrop01 = backdrop01;
    this.backdrop02 = backdrop02;
    this.bottomNarBar = bottomNarBar;
    this.chatModelLayout = chatModelLayout;
    this.example = example;
    this.home = home;
    this.input2Clear = input2Clear;
    this.input2Edit = input2Edit;
    this.inputClear = inputClear;
    this.inputEdit = inputEdit;
    this.select01 = select01;
    this.select02 = select02;
    this.select1layout = select1layout;
    this.select2layout = select2layout;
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
  public static FragmentPromotionalMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root element's layout attributes are not turned into LayoutParams,
    // because LayoutInflater has no parent to build them from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPromotionalMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent, if given, only supplies LayoutParams for the
    // root, and attaching is done by addView below, so bind always gets the layout's own root and
    // not the parent.
    View root = inflater.inflate(R.layout.fragment_promotional_material, parent, false);
    // attachToParent true needs a non-null parent; with a null parent the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before binding, so if bind throws, the root stays added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPromotionalMaterialBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name.
    int id;
    // id is set before each lookup, so after a break it still names the view that was not found,
    // and only the first missing one in this order is reported. Example: if title2 is absent,
    // every check through title passes, id is R.id.title2, and the message ends with a name of the
    // form <package>:id/title2.
    missingId: {
      id = R.id.backdrop01;
      AppCompatTextView backdrop01 = ViewBindings.findChildViewById(rootView, id);
      if (backdrop01 == null) {
        break missingId;
      }

      id = R.id.backdrop02;
      AppCompatTextView backdrop02 = ViewBindings.findChildViewById(rootView, id);
      if (backdrop02 == null) {
        break missingId;
      }

      id = R.id.bottom_nar_bar;
      // Fetched as a plain View because it is bound through ViewScheduleArticleBinding.bind below;
      // that call runs before the remaining ids are checked, so an exception from it comes ahead
      // of any later missing view.
      View bottomNarBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomNarBar == null) {
        break missingId;
      }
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

      id = R.id.select01;
      AppCompatImageView select01 = ViewBindings.findChildViewById(rootView, id);
      if (select01 == null) {
        break missingId;
      }

      id = R.id.select02;
      AppCompatImageView select02 = ViewBindings.findChildViewById(rootView, id);
      if (select02 == null) {
        break missingId;
      }

      id = R.id.select1layout;
      ShapeLinearLayout select1layout = ViewBindings.findChildViewById(rootView, id);
      if (select1layout == null) {
        break missingId;
      }

      id = R.id.select2layout;
      ShapeLinearLayout select2layout = ViewBindings.findChildViewById(rootView, id);
      if (select2layout == null) {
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

      // Reached only after all 21 lookups succeeded; the cast requires the layout root to be a
      // RelativeLayout.
      return new FragmentPromotionalMaterialBinding((RelativeLayout) rootView, backdrop01,
          backdrop02, binding_bottomNarBar, chatModelLayout, example, home, input2Clear, input2Edit,
          inputClear, inputEdit, select01, select02, select1layout, select2layout, start, title,
          title2, title3, title4, titleLayout, titlebar);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the exception
    // message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
