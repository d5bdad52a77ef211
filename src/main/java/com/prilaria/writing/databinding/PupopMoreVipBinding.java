/*
 * Gives typed access to the pupop_more_vip layout: a close image, a confirm text, a name text and
 * a pays LinearLayout under a FrameLayout root. inflate builds the layout and passes its root to
 * bind. bind requires all four children and throws a NullPointerException naming the first missing
 * ID.
 */
package com.prilaria.writing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilaria.writing.R;

public final class PupopMoreVipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout pays;

  private PupopMoreVipBinding(@NonNull FrameLayout rootView, @NonNull ImageView close,
      @NonNull TextView confirm, @NonNull TextView name, @NonNull LinearLayout pays) {
    this.rootView = rootView;
    this.close = close;
    this.confirm = confirm;
    this.name = name;
    this.pays = pays;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, leaving it to the caller to put getRoot() into a
   * container.
   */
  @NonNull
  public static PupopMoreVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Calls the inflater with attach false, so it returns the layout's root for bind. When
   * attachToParent is true, the root is added to parent separately, so parent must be non-null.
   */
  @NonNull
  public static PupopMoreVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pupop_more_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PupopMoreVipBinding bind(@NonNull View rootView) {
    // Set before each search so that the error names the view that was not found.
    int id;
    // A null lookup breaks straight to the throw. Reaching the return means close, confirm, name
    // and pays were all found.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.pays;
      LinearLayout pays = ViewBindings.findChildViewById(rootView, id);
      if (pays == null) {
        break missingId;
      }

      // rootView is cast unchecked. A root that is not a FrameLayout throws ClassCastException
      // here.
      return new PupopMoreVipBinding((FrameLayout) rootView, close, confirm, name, pays);
    }
    // For example, if name is absent, close and confirm are found, id holds R.id.name, and the
    // message ends in id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
