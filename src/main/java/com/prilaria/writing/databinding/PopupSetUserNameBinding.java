/*
 * Binds the popup_set_user_name layout: a RelativeLayout root holding cancel and confirm
 * ShapeButtons, an AppCompatEditText for the user name, and an ImageView. The inflate overloads
 * inflate the layout and hand the result to bind. bind finds the four children in order, reuses
 * the root for the public root field, and throws with the first missing id's name. The class keeps
 * only these final references and is built once per inflated view.
 */
package com.prilaria.writing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilaria.writing.R;
import com.hjq.shape.view.ShapeButton;

public final class PopupSetUserNameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeButton cancel;

  @NonNull
  public final ShapeButton confirm;

  @NonNull
  public final AppCompatEditText editUserName;

  @NonNull
  public final ImageView imgTab;

  /**
   * Refers to the same RelativeLayout as rootView and getRoot.
   */
  @NonNull
  public final RelativeLayout root;

  private PopupSetUserNameBinding(@NonNull RelativeLayout rootView, @NonNull ShapeButton cancel,
      @NonNull ShapeButton confirm, @NonNull AppCompatEditText editUserName,
      @NonNull ImageView imgTab, @NonNull RelativeLayout root) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.editUserName = editUserName;
    this.imgTab = imgTab;
    this.root = root;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSetUserNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment; the caller decides where the root view goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSetUserNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the layout's root, which bind expects; the optional
    // addView afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.popup_set_user_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSetUserNameBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A successful run returns from inside the block; falling out of it always means a lookup
    // failed.
    missingId: {
      id = R.id.cancel;
      ShapeButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      ShapeButton confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.editUserName;
      AppCompatEditText editUserName = ViewBindings.findChildViewById(rootView, id);
      if (editUserName == null) {
        break missingId;
      }

      // The resource id is img_tab while the field is imgTab; this lookup is what connects the two
      // names.
      id = R.id.img_tab;
      ImageView imgTab = ViewBindings.findChildViewById(rootView, id);
      if (imgTab == null) {
        break missingId;
      }

      // Needs no lookup or null check because the root is the argument itself; a root that is not
      // a RelativeLayout throws ClassCastException.
      RelativeLayout root = (RelativeLayout) rootView;

      return new PopupSetUserNameBinding((RelativeLayout) rootView, cancel, confirm, editUserName,
          imgTab, root);
    }
    // For example, a layout without editUserName gets past cancel and confirm, breaks with
    // R.id.editUserName, and reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
