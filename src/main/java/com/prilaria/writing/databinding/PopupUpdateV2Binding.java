/*
 * Holds typed references to the views of the update popup built from the popup_update_v2 layout.
 * Callers either use an inflate overload, which builds the layout and passes the new root to bind,
 * or call bind on a view tree that already exists. bind looks up each child by ID in a fixed order
 * and stops at the first one it cannot find, throwing with that ID's resource name. A binding is
 * returned only when every lookup succeeds, so every field is non-null. The fields are final and
 * are set once by the private constructor, which only bind calls.
 */
package com.prilaria.writing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.azhon.appupdate.dialog.NumberProgressBar;
import com.prilaria.writing.R;
import com.prilaria.writing.ui.widget.ParseWebView;
import com.hjq.shape.view.ShapeButton;

public final class PopupUpdateV2Binding implements ViewBinding {
  /**
   * The layout's outermost view, which getRoot returns. It is the same object as the public root
   * field below.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout autoUpdateLayout;

  @NonNull
  public final ShapeButton cancelInstall;

  @NonNull
  public final ShapeButton close;

  @NonNull
  public final TextView content;

  @NonNull
  public final ShapeButton install;

  @NonNull
  public final LinearLayout manualUpdateLayout;

  @NonNull
  public final NumberProgressBar numberProgressBar;

  @NonNull
  public final ProgressBar progressbarGeturl;

  /**
   * This view is not looked up by ID. bind fills it with rootView itself, cast to LinearLayout, so
   * root and getRoot() refer to one view.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ShapeButton update;

  @NonNull
  public final ShapeButton update2;

  @NonNull
  public final TextView version;

  @NonNull
  public final ParseWebView web;

  /**
   * Private so that a binding can only come from bind, after all lookups have succeeded. It stores
   * its arguments as given.
   */
  private PopupUpdateV2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout autoUpdateLayout, @NonNull ShapeButton cancelInstall,
      @NonNull ShapeButton close, @NonNull TextView content, @NonNull ShapeButton install,
      @NonNull LinearLayout manualUpdateLayout, @NonNull NumberProgressBar numberProgressBar,
      @NonNull ProgressBar progressbarGeturl, @NonNull LinearLayout root,
      @NonNull ShapeButton update, @NonNull ShapeButton update2, @NonNull TextView version,
      @NonNull ParseWebView web) {
    this.rootView = rootView;
    this.autoUpdateLayout = autoUpdateLayout;
    this.cancelInstall = cancelInstall;
    this.close = close;
    this.content = content;
    this.install = install;
    this.manualUpdateLayout = manualUpdateLayout;
    this.numberProgressBar = numberProgressBar;
    this.progressbarGeturl = progressbarGeturl;
    this.root = root;
    this.update = update;
    this.update2 = update2;
    this.version = version;
    this.web = web;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent. The layout's root is then inflated without a container, so its layout_*
   * attributes are not resolved against any parent.
   */
  @NonNull
  public static PopupUpdateV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called with attach false, so it returns the layout's own root rather
   * than the parent, and bind receives that root. If attachToParent is true, parent must be
   * non-null, because addView is called on it.
   */
  @NonNull
  public static PopupUpdateV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_update_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupUpdateV2Binding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. After a break it therefore names the view that was
    // not found.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below. Reaching the return
    // means all twelve lookups found their views.
    missingId: {
      id = R.id.autoUpdateLayout;
      LinearLayout autoUpdateLayout = ViewBindings.findChildViewById(rootView, id);
      if (autoUpdateLayout == null) {
        break missingId;
      }

      id = R.id.cancelInstall;
      ShapeButton cancelInstall = ViewBindings.findChildViewById(rootView, id);
      if (cancelInstall == null) {
        break missingId;
      }

      id = R.id.close;
      ShapeButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.install;
      ShapeButton install = ViewBindings.findChildViewById(rootView, id);
      if (install == null) {
        break missingId;
      }

      id = R.id.manualUpdateLayout;
      LinearLayout manualUpdateLayout = ViewBindings.findChildViewById(rootView, id);
      if (manualUpdateLayout == null) {
        break missingId;
      }

      id = R.id.number_progress_bar;
      NumberProgressBar numberProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (numberProgressBar == null) {
        break missingId;
      }

      id = R.id.progressbar_geturl;
      ProgressBar progressbarGeturl = ViewBindings.findChildViewById(rootView, id);
      if (progressbarGeturl == null) {
        break missingId;
      }

      // rootView is cast here instead of being searched. A root that is not a LinearLayout fails
      // with ClassCastException, and id is left unchanged.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.update;
      ShapeButton update = ViewBindings.findChildViewById(rootView, id);
      if (update == null) {
        break missingId;
      }

      id = R.id.update2;
      ShapeButton update2 = ViewBindings.findChildViewById(rootView, id);
      if (update2 == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      id = R.id.web;
      ParseWebView web = ViewBindings.findChildViewById(rootView, id);
      if (web == null) {
        break missingId;
      }

      return new PopupUpdateV2Binding((LinearLayout) rootView, autoUpdateLayout, cancelInstall,
          close, content, install, manualUpdateLayout, numberProgressBar, progressbarGeturl, root,
          update, update2, version, web);
    }
    // getResourceName turns the numeric ID into a name of the form package:id/entry. For example,
    // if only cancelInstall is absent, the autoUpdateLayout lookup succeeds, id still holds
    // R.id.cancelInstall, and the message ends in id/cancelInstall.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
