/*
 * Binds the fragment_home_new layout, a LinearLayout root, to fifteen typed child fields: seven
 * ShapeLinearLayout views, five RecyclerViews, an icon, a title and the title's layout. inflate
 * creates the view tree and hands its root to bind; bind looks up the children by id in a fixed
 * order, and the first one that is absent ends the lookups with a NullPointerException naming it.
 * The private constructor runs only when all fifteen are found, so each public field is set
 * exactly once and is never null.
 */
package com.prilaria.writing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilaria.writing.R;
import com.hjq.shape.layout.ShapeLinearLayout;

public final class FragmentHomeNewBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout, and returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeLinearLayout chatModelLayout;

  @NonNull
  public final ShapeLinearLayout documentMaterialsLayout;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final ShapeLinearLayout letterDemandLayout;

  @NonNull
  public final ShapeLinearLayout necessaryStudentsLayout;

  /**
   * The RecyclerView ids such as necessarystudentsRv are spelled in lower case next to camel-case
   * layout ids such as necessaryStudentsLayout; the field names follow the ids exactly, so calling
   * code must match that spelling.
   */
  @NonNull
  public final RecyclerView necessarystudentsRv;

  @NonNull
  public final RecyclerView smartWritingRv;

  @NonNull
  public final ShapeLinearLayout teachingAssistantLayout;

  @NonNull
  public final RecyclerView teachingAssistantRv;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final ShapeLinearLayout workplaceOfficeLayout;

  @NonNull
  public final RecyclerView workplaceofficeRv;

  @NonNull
  public final ShapeLinearLayout writingToolLayout;

  @NonNull
  public final RecyclerView writingtoolRv;

  private FragmentHomeNewBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeLinearLayout chatModelLayout,
      @NonNull ShapeLinearLayout documentMaterialsLayout, @NonNull AppCompatImageView icon,
      @NonNull ShapeLinearLayout letterDemandLayout,
      @NonNull ShapeLinearLayout necessaryStudentsLayout,
      @NonNull RecyclerView necessarystudentsRv, @NonNull RecyclerView smartWritingRv,
      @NonNull ShapeLinearLayout teachingAssistantLayout,
      @NonNull RecyclerView teachingAssistantRv, @NonNull AppCompatTextView title,
      @NonNull LinearLayout titleLayout, @NonNull ShapeLinearLayout workplaceOfficeLayout,
      @NonNull RecyclerView workplaceofficeRv, @NonNull ShapeLinearLayout writingToolLayout,
      @NonNull RecyclerView writingtoolRv) {
    this.rootView = rootView;
    this.chatModelLayout = chatModelLayout;
    this.documentMaterialsLayout = documentMaterialsLayout;
    this.icon = icon;
    this.letterDemandLayout = letterDemandLayout;
    this.necessaryStudentsLayout = necessaryStudentsLayout;
    this.necessarystudentsRv = necessarystudentsRv;
    this.smartWritingRv = smartWritingRv;
    this.teachingAssistantLayout = teachingAssistantLayout;
    this.teachingAssistantRv = teachingAssistantRv;
    this.title = title;
    this.titleLayout = titleLayout;
    this.workplaceOfficeLayout = workplaceOfficeLayout;
    this.workplaceofficeRv = workplaceofficeRv;
    this.writingToolLayout = writingToolLayout;
    this.writingtoolRv = writingtoolRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is not attached;
    // the caller adds getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's own root, which bind requires;
    // the addView below attaches it instead and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeNewBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block, skipping the constructor call and reaching
    // the exception after it.
    missingId: {
      id = R.id.chatModelLayout;
      // ViewBindings.findChildViewById searches the root's children and their descendants, not the
      // root itself, and returns null when nothing matches.
      ShapeLinearLayout chatModelLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatModelLayout == null) {
        break missingId;
      }

      id = R.id.documentMaterialsLayout;
      ShapeLinearLayout documentMaterialsLayout = ViewBindings.findChildViewById(rootView, id);
      if (documentMaterialsLayout == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.letterDemandLayout;
      ShapeLinearLayout letterDemandLayout = ViewBindings.findChildViewById(rootView, id);
      if (letterDemandLayout == null) {
        break missingId;
      }

      id = R.id.necessaryStudentsLayout;
      ShapeLinearLayout necessaryStudentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (necessaryStudentsLayout == null) {
        break missingId;
      }

      // If necessarystudentsRv is absent and later views such as smartWritingRv are missing too,
      // the exception names only necessarystudentsRv, since the search stops here.
      id = R.id.necessarystudentsRv;
      RecyclerView necessarystudentsRv = ViewBindings.findChildViewById(rootView, id);
      if (necessarystudentsRv == null) {
        break missingId;
      }

      id = R.id.smartWritingRv;
      RecyclerView smartWritingRv = ViewBindings.findChildViewById(rootView, id);
      if (smartWritingRv == null) {
        break missingId;
      }

      id = R.id.teachingAssistantLayout;
      ShapeLinearLayout teachingAssistantLayout = ViewBindings.findChildViewById(rootView, id);
      if (teachingAssistantLayout == null) {
        break missingId;
      }

      id = R.id.teachingAssistantRv;
      RecyclerView teachingAssistantRv = ViewBindings.findChildViewById(rootView, id);
      if (teachingAssistantRv == null) {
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

      id = R.id.workplaceOfficeLayout;
      ShapeLinearLayout workplaceOfficeLayout = ViewBindings.findChildViewById(rootView, id);
      if (workplaceOfficeLayout == null) {
        break missingId;
      }

      id = R.id.workplaceofficeRv;
      RecyclerView workplaceofficeRv = ViewBindings.findChildViewById(rootView, id);
      if (workplaceofficeRv == null) {
        break missingId;
      }

      id = R.id.writingToolLayout;
      ShapeLinearLayout writingToolLayout = ViewBindings.findChildViewById(rootView, id);
      if (writingToolLayout == null) {
        break missingId;
      }

      id = R.id.writingtoolRv;
      RecyclerView writingtoolRv = ViewBindings.findChildViewById(rootView, id);
      if (writingtoolRv == null) {
        break missingId;
      }

      // This cast requires the view passed to bind to be a LinearLayout; any other root type
      // throws ClassCastException even when all fifteen children were found.
      return new FragmentHomeNewBinding((LinearLayout) rootView, chatModelLayout,
          documentMaterialsLayout, icon, letterDemandLayout, necessaryStudentsLayout,
          necessarystudentsRv, smartWritingRv, teachingAssistantLayout, teachingAssistantRv, title,
          titleLayout, workplaceOfficeLayout, workplaceofficeRv, writingToolLayout, writingtoolRv);
    }
    // The message carries the full resource name, such as "com.prilaria.writing:id/writingtoolRv"
    // when the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a binding with unset
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
