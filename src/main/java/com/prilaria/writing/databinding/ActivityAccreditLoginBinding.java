/*
 * Binds the accredit-login layout to public final fields: a RelativeLayout root holding app and
 * user icons and names, a user LinearLayout, a vip icon and name, and cancel and login text views.
 * inflate builds the hierarchy from R.layout.activity_accredit_login and passes it to bind. bind
 * looks up the nine children in a fixed order and either returns a fully populated binding or
 * throws, so no field can be left null. The instance holds no other state, and calling bind again
 * on the same root yields an equivalent binding.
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

public final class ActivityAccreditLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView appIcon;

  @NonNull
  public final AppCompatTextView appName;

  @NonNull
  public final AppCompatTextView cancel;

  @NonNull
  public final AppCompatTextView login;

  @NonNull
  public final AppCompatImageView userIcon;

  @NonNull
  public final LinearLayout userLayout;

  @NonNull
  public final AppCompatTextView userName;

  @NonNull
  public final AppCompatImageView vipIcon;

  @NonNull
  public final AppCompatTextView vipName;

  /**
   * Reached only from bind, after all nine lookups have succeeded.
   */
  private ActivityAccreditLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView appIcon, @NonNull AppCompatTextView appName,
      @NonNull AppCompatTextView cancel, @NonNull AppCompatTextView login,
      @NonNull AppCompatImageView userIcon, @NonNull LinearLayout userLayout,
      @NonNull AppCompatTextView userName, @NonNull AppCompatImageView vipIcon,
      @NonNull AppCompatTextView vipName) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.appName = appName;
    this.cancel = cancel;
    this.login = login;
    this.userIcon = userIcon;
    this.userLayout = userLayout;
    this.userName = userName;
    this.vipIcon = vipIcon;
    this.vipName = vipName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccreditLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to build layout parameters from. The
    // root's layout attributes therefore go unapplied until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccreditLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the new root itself. The addView below does
    // the attaching instead, which requires parent to be non-null whenever the flag is true.
    View root = inflater.inflate(R.layout.activity_accredit_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccreditLoginBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a single failure exit: any missing child breaks out to the code after
    // it and skips the constructor call.
    missingId: {
      id = R.id.appIcon;
      AppCompatImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.appName;
      AppCompatTextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.cancel;
      AppCompatTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.login;
      AppCompatTextView login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.userIcon;
      AppCompatImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.userLayout;
      LinearLayout userLayout = ViewBindings.findChildViewById(rootView, id);
      if (userLayout == null) {
        break missingId;
      }

      id = R.id.userName;
      AppCompatTextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.vipIcon;
      AppCompatImageView vipIcon = ViewBindings.findChildViewById(rootView, id);
      if (vipIcon == null) {
        break missingId;
      }

      id = R.id.vipName;
      AppCompatTextView vipName = ViewBindings.findChildViewById(rootView, id);
      if (vipName == null) {
        break missingId;
      }

      return new ActivityAccreditLoginBinding((RelativeLayout) rootView, appIcon, appName, cancel,
          login, userIcon, userLayout, userName, vipIcon, vipName);
    }
    // id still holds the last id tried. If the first five views were found but userLayout was not,
    // the message names userLayout; getResourceName turns the id into its full package:type/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
