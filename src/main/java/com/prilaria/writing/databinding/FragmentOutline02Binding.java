/*
 * Holds typed references to the views of the fragment_outline02 layout, so callers reach them as
 * fields instead of looking each one up by id. Either inflate overload builds the view tree and
 * hands its root to bind. bind finds all fourteen child views in a fixed order and calls the
 * private constructor only after every lookup has succeeded, so an instance exists only when every
 * view was found. getRoot returns the LinearLayout the tree hangs from, and all fields are final,
 * so a binding stays tied to the one tree it was built from.
 */
package com.prilaria.writing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilaria.writing.R;
import com.prilaria.writing.ui.widget.ClearIconEditText;
import com.hjq.shape.view.ShapeButton;

public final class FragmentOutline02Binding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot; it is typed
   * LinearLayout because bind casts the view it is given to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView copyAll;

  @NonNull
  public final ShapeButton createMainBody;

  @NonNull
  public final ShapeButton createOutline;

  @NonNull
  public final AppCompatTextView deriveAll;

  @NonNull
  public final LinearLayout mainBodyActionLayout;

  @NonNull
  public final LinearLayout mainBodyLayout;

  @NonNull
  public final AppCompatImageView outlineClear;

  @NonNull
  public final ClearIconEditText outlineEdit;

  @NonNull
  public final AppCompatTextView outlineTips;

  /**
   * Declared as a plain View, so a view of any type carrying the placeholder id satisfies bind.
   */
  @NonNull
  public final View placeholder;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatImageView themeClear;

  @NonNull
  public final ClearIconEditText themeEdit;

  @NonNull
  public final AppCompatTextView totalCountText;

  /**
   * Private, so bind is the only way to build an instance; it stores views that bind has already
   * checked to be non-null and does no checks of its own.
   */
  private FragmentOutline02Binding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView copyAll, @NonNull ShapeButton createMainBody,
      @NonNull ShapeButton createOutline, @NonNull AppCompatTextView deriveAll,
      @NonNull LinearLayout mainBodyActionLayout, @NonNull LinearLayout mainBodyLayout,
      @NonNull AppCompatImageView outlineClear, @NonNull ClearIconEditText outlineEdit,
      @NonNull AppCompatTextView outlineTips, @NonNull View placeholder,
      @NonNull ScrollView scrollView, @NonNull AppCompatImageView themeClear,
      @NonNull ClearIconEditText themeEdit, @NonNull AppCompatTextView totalCountText) {
    this.rootView = rootView;
    this.copyAll = copyAll;
    this.createMainBody = createMainBody;
    this.createOutline = createOutline;
    this.deriveAll = deriveAll;
    this.mainBodyActionLayout = mainBodyActionLayout;
    this.mainBodyLayout = mainBodyLayout;
    this.outlineClear = outlineClear;
    this.outlineEdit = outlineEdit;
    this.outlineTips = outlineTips;
    this.placeholder = placeholder;
    this.scrollView = scrollView;
    this.themeClear = themeClear;
    this.themeEdit = themeEdit;
    this.totalCountText = totalCountText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOutline02Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and the caller
    // must add it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOutline02Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params that suit the
    // parent while leaving the adding to the step below; when attachToParent is true, parent must
    // be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_outline02, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a view is missing the exception comes after root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentOutline02Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each lookup stores its id before searching, so on a break id holds the first missing view in
    // this order; for example, if copyAll exists but createMainBody does not, the error names
    // createMainBody even when later views are missing too.
    missingId: {
      id = R.id.copyAll;
      AppCompatTextView copyAll = ViewBindings.findChildViewById(rootView, id);
      if (copyAll == null) {
        break missingId;
      }

      id = R.id.createMainBody;
      ShapeButton createMainBody = ViewBindings.findChildViewById(rootView, id);
      if (createMainBody == null) {
        break missingId;
      }

      id = R.id.createOutline;
      ShapeButton createOutline = ViewBindings.findChildViewById(rootView, id);
      if (createOutline == null) {
        break missingId;
      }

      id = R.id.deriveAll;
      AppCompatTextView deriveAll = ViewBindings.findChildViewById(rootView, id);
      if (deriveAll == null) {
        break missingId;
      }

      id = R.id.mainBodyActionLayout;
      LinearLayout mainBodyActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainBodyActionLayout == null) {
        break missingId;
      }

      id = R.id.mainBodyLayout;
      LinearLayout mainBodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainBodyLayout == null) {
        break missingId;
      }

      id = R.id.outlineClear;
      AppCompatImageView outlineClear = ViewBindings.findChildViewById(rootView, id);
      if (outlineClear == null) {
        break missingId;
      }

      id = R.id.outlineEdit;
      ClearIconEditText outlineEdit = ViewBindings.findChildViewById(rootView, id);
      if (outlineEdit == null) {
        break missingId;
      }

      id = R.id.outlineTips;
      AppCompatTextView outlineTips = ViewBindings.findChildViewById(rootView, id);
      if (outlineTips == null) {
        break missingId;
      }

      id = R.id.placeholder;
      View placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.themeClear;
      AppCompatImageView themeClear = ViewBindings.findChildViewById(rootView, id);
      if (themeClear == null) {
        break missingId;
      }

      id = R.id.themeEdit;
      ClearIconEditText themeEdit = ViewBindings.findChildViewById(rootView, id);
      if (themeEdit == null) {
        break missingId;
      }

      id = R.id.totalCountText;
      AppCompatTextView totalCountText = ViewBindings.findChildViewById(rootView, id);
      if (totalCountText == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new FragmentOutline02Binding((LinearLayout) rootView, copyAll, createMainBody,
          createOutline, deriveAll, mainBodyActionLayout, mainBodyLayout, outlineClear, outlineEdit,
          outlineTips, placeholder, scrollView, themeClear, themeEdit, totalCountText);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the absent view as a NullPointerException with the resolved name appended, so no
    // binding is ever returned with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
