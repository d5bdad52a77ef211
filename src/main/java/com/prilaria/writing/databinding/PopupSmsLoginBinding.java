/*
 * Binds the popup_sms_login layout, whose LinearLayout root holds two EditTexts, cancel and login
 * ShapeButtons, a SmoothCheckBox, and three TextViews. inflate creates the view tree and bind
 * resolves each required child, so every public field is non-null once a binding exists. bind
 * checks the children in alphabetical field order and throws at the first that is absent, naming
 * its resource. The root is exposed both through getRoot and through the public root field, which
 * refer to the same LinearLayout.
 */
package com.prilaria.writing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilaria.writing.R;
import com.prilaria.writing.ui.widget.SmoothCheckBox;
import com.hjq.shape.view.ShapeButton;

public final class PopupSmsLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView button3;

  @NonNull
  public final ShapeButton cancel;

  @NonNull
  public final ShapeButton login;

  @NonNull
  public final EditText pass;

  /**
   * Same object as rootView; it is filled by casting the argument passed to bind.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final SmoothCheckBox scb;

  @NonNull
  public final EditText user;

  @NonNull
  public final TextView x;

  @NonNull
  public final TextView y;

  private PopupSmsLoginBinding(@NonNull LinearLayout rootView, @NonNull TextView button3,
      @NonNull ShapeButton cancel, @NonNull ShapeButton login, @NonNull EditText pass,
      @NonNull LinearLayout root, @NonNull SmoothCheckBox scb, @NonNull EditText user,
      @NonNull TextView x, @NonNull TextView y) {
    this.rootView = rootView;
    this.button3 = button3;
    this.cancel = cancel;
    this.login = login;
    this.pass = pass;
    this.root = root;
    this.scb = scb;
    this.user = user;
    this.x = x;
    this.y = y;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSmsLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the root detached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSmsLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the layout's root; if it attached, it would return the
    // parent and bind would look in the wrong place.
    View root = inflater.inflate(R.layout.popup_sms_login, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails at this call, so callers that attach must
      // supply a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSmsLoginBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // id is updated before each lookup, so the value left after a break names the failing view.
    missingId: {
      id = R.id.button3;
      TextView button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.cancel;
      ShapeButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.login;
      ShapeButton login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.pass;
      EditText pass = ViewBindings.findChildViewById(rootView, id);
      if (pass == null) {
        break missingId;
      }

      // Placed between lookups but it needs no check: rootView is the argument, and a root that is
      // not a LinearLayout throws ClassCastException before scb is looked up.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.scb;
      // The SmoothCheckBox type comes from the declaration; a view of another class under this id
      // throws ClassCastException rather than yielding null.
      SmoothCheckBox scb = ViewBindings.findChildViewById(rootView, id);
      if (scb == null) {
        break missingId;
      }

      id = R.id.user;
      EditText user = ViewBindings.findChildViewById(rootView, id);
      if (user == null) {
        break missingId;
      }

      id = R.id.x;
      TextView x = ViewBindings.findChildViewById(rootView, id);
      if (x == null) {
        break missingId;
      }

      id = R.id.y;
      TextView y = ViewBindings.findChildViewById(rootView, id);
      if (y == null) {
        break missingId;
      }

      // rootView and root are passed as the same object, matching the two parameters in the
      // constructor.
      return new PopupSmsLoginBinding((LinearLayout) rootView, button3, cancel, login, pass, root,
          scb, user, x, y);
    }
    // getResourceName yields the package:type/entry form, so a missing user field reports user's
    // full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
