/*
 * Gives typed access to the twelve views of the bottom bar: four tab containers, each with one
 * icon and one label. Both inflate methods create the layout and forward to bind. bind can also
 * wrap a view that is already inflated, such as the bar included in the main screen. Every field
 * is looked up once, in the order icons, containers, then labels. An instance exists only if all
 * twelve lookups succeed, so code using it never has to null-check a field.
 */
package com.prilaria.writing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilaria.writing.R;

/**
 * Holds the views of R.layout.view_bottom_bar, the four tabs that activity_main includes as
 * bottom_nar_bar. Each item_* container holds its icon_* and text_* views, as
 * BottomBarViewController expects.
 */
public final class ViewBottomBarBinding implements ViewBinding {
  /**
   * What getRoot returns; it is the very view handed to bind, not a copy.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconBbs;

  @NonNull
  public final ImageView iconHome;

  @NonNull
  public final ImageView iconMe;

  @NonNull
  public final ImageView iconModel;

  /**
   * The item_* fields are typed LinearLayout, and the generic findChildViewById result is cast to
   * that type at assignment. If a layout changes a container's class, bind fails with
   * ClassCastException rather than reporting a missing id.
   */
  @NonNull
  public final LinearLayout itemBbs;

  @NonNull
  public final LinearLayout itemHome;

  @NonNull
  public final LinearLayout itemMe;

  @NonNull
  public final LinearLayout itemModel;

  /**
   * Labels are plain TextView while the popup binding uses AppCompatTextView; the field type must
   * match each view's class in the layout, or bind's assignment cast fails.
   */
  @NonNull
  public final TextView textBbs;

  @NonNull
  public final TextView textHome;

  @NonNull
  public final TextView textMe;

  @NonNull
  public final TextView textModel;

  /**
   * Private, so the only way to get an instance is through bind with all twelve views resolved.
   */
  private ViewBottomBarBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconBbs,
      @NonNull ImageView iconHome, @NonNull ImageView iconMe, @NonNull ImageView iconModel,
      @NonNull LinearLayout itemBbs, @NonNull LinearLayout itemHome, @NonNull LinearLayout itemMe,
      @NonNull LinearLayout itemModel, @NonNull TextView textBbs, @NonNull TextView textHome,
      @NonNull TextView textMe, @NonNull TextView textModel) {
    this.rootView = rootView;
    this.iconBbs = iconBbs;
    this.iconHome = iconHome;
    this.iconMe = iconMe;
    this.iconModel = iconModel;
    this.itemBbs = itemBbs;
    this.itemHome = itemHome;
    this.itemMe = itemMe;
    this.itemModel = itemModel;
    this.textBbs = textBbs;
    this.textHome = textHome;
    this.textMe = textMe;
    this.textModel = textModel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with no parent and not attaching. The caller then adds getRoot() to a
   * container itself.
   */
  @NonNull
  public static ViewBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false but a real parent gives the root layout params for that parent
    // and returns the root itself rather than the parent. A true attachToParent with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.view_bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomBarBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    // Each step sets id before its lookup, so at a break id still holds the failing one. For
    // example, a layout without text_me passes the first ten lookups (four icons, four containers,
    // text_bbs, text_home) and reports text_me, even if text_model is also missing.
    missingId: {
      id = R.id.icon_bbs;
      ImageView iconBbs = ViewBindings.findChildViewById(rootView, id);
      if (iconBbs == null) {
        break missingId;
      }

      id = R.id.icon_home;
      ImageView iconHome = ViewBindings.findChildViewById(rootView, id);
      if (iconHome == null) {
        break missingId;
      }

      id = R.id.icon_me;
      ImageView iconMe = ViewBindings.findChildViewById(rootView, id);
      if (iconMe == null) {
        break missingId;
      }

      id = R.id.icon_model;
      ImageView iconModel = ViewBindings.findChildViewById(rootView, id);
      if (iconModel == null) {
        break missingId;
      }

      id = R.id.item_bbs;
      LinearLayout itemBbs = ViewBindings.findChildViewById(rootView, id);
      if (itemBbs == null) {
        break missingId;
      }

      id = R.id.item_home;
      LinearLayout itemHome = ViewBindings.findChildViewById(rootView, id);
      if (itemHome == null) {
        break missingId;
      }

      id = R.id.item_me;
      LinearLayout itemMe = ViewBindings.findChildViewById(rootView, id);
      if (itemMe == null) {
        break missingId;
      }

      id = R.id.item_model;
      LinearLayout itemModel = ViewBindings.findChildViewById(rootView, id);
      if (itemModel == null) {
        break missingId;
      }

      id = R.id.text_bbs;
      TextView textBbs = ViewBindings.findChildViewById(rootView, id);
      if (textBbs == null) {
        break missingId;
      }

      id = R.id.text_home;
      TextView textHome = ViewBindings.findChildViewById(rootView, id);
      if (textHome == null) {
        break missingId;
      }

      id = R.id.text_me;
      TextView textMe = ViewBindings.findChildViewById(rootView, id);
      if (textMe == null) {
        break missingId;
      }

      id = R.id.text_model;
      TextView textModel = ViewBindings.findChildViewById(rootView, id);
      if (textModel == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the include's own id (bottom_nar_bar) replaces the
      // layout root's id.
      return new ViewBottomBarBinding((LinearLayout) rootView, iconBbs, iconHome, iconMe,
          iconModel, itemBbs, itemHome, itemMe, itemModel, textBbs, textHome, textMe, textModel);
    }
    // The failure surfaces as NullPointerException, not an inflation error, so code that wants to
    // catch a missing view must catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
