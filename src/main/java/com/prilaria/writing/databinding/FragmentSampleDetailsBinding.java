/*
 * Gives typed access to the fragment_sample_details layout, whose root is a RelativeLayout. The
 * inflate overloads build the view tree and pass it to bind. bind looks up thirteen child views by
 * id in a fixed order and calls the private constructor only when all of them are present, so no
 * field of a returned instance is null. The first absent id ends the lookup with a
 * NullPointerException carrying that id's resource name.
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
import com.hjq.shape.layout.ShapeLinearLayout;

public final class FragmentSampleDetailsBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot and cast to RelativeLayout in bind after all lookups
   * succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeLinearLayout chatModelLayout;

  @NonNull
  public final RelativeLayout dolan;

  @NonNull
  public final AppCompatImageView dolan2;

  /**
   * favorite and favoriteIcon come from two separate lookups: a RelativeLayout under id favorite
   * and an AppCompatImageView under id favorite_icon.
   */
  @NonNull
  public final RelativeLayout favorite;

  @NonNull
  public final AppCompatImageView favoriteIcon;

  @NonNull
  public final AppCompatTextView fullContent;

  /**
   * Here home is a RelativeLayout. In FragmentRewrittenDropBinding and FragmentSearchBinding it is
   * an AppCompatImageView, so code written against one of those bindings does not carry over.
   */
  @NonNull
  public final RelativeLayout home;

  @NonNull
  public final AppCompatImageView icon2;

  @NonNull
  public final AppCompatTextView start;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final RelativeLayout titlebar;

  @NonNull
  public final AppCompatTextView titleinfo;

  /**
   * Private, so instances come only from bind. Argument order must match the call in bind: dolan,
   * favorite, home and titlebar are all RelativeLayout, so swapping two of them still compiles.
   */
  private FragmentSampleDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeLinearLayout chatModelLayout, @NonNull RelativeLayout dolan,
      @NonNull AppCompatImageView dolan2, @NonNull RelativeLayout favorite,
      @NonNull AppCompatImageView favoriteIcon, @NonNull AppCompatTextView fullContent,
      @NonNull RelativeLayout home, @NonNull AppCompatImageView icon2,
      @NonNull AppCompatTextView start, @NonNull AppCompatTextView title,
      @NonNull LinearLayout titleLayout, @NonNull RelativeLayout titlebar,
      @NonNull AppCompatTextView titleinfo) {
    this.rootView = rootView;
    this.chatModelLayout = chatModelLayout;
    this.dolan = dolan;
    this.dolan2 = dolan2;
    this.favorite = favorite;
    this.favoriteIcon = favoriteIcon;
    this.fullContent = fullContent;
    this.home = home;
    this.icon2 = icon2;
    this.start = start;
    this.title = title;
    this.titleLayout = titleLayout;
    this.titlebar = titlebar;
    this.titleinfo = titleinfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSampleDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSampleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while attachToRoot stays false; attaching is done below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_sample_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSampleDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, keeping its id for the error message.
    int id;
    missingId: {
      id = R.id.chatModelLayout;
      ShapeLinearLayout chatModelLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatModelLayout == null) {
        break missingId;
      }

      id = R.id.dolan;
      RelativeLayout dolan = ViewBindings.findChildViewById(rootView, id);
      if (dolan == null) {
        break missingId;
      }

      id = R.id.dolan2;
      AppCompatImageView dolan2 = ViewBindings.findChildViewById(rootView, id);
      if (dolan2 == null) {
        break missingId;
      }

      id = R.id.favorite;
      RelativeLayout favorite = ViewBindings.findChildViewById(rootView, id);
      if (favorite == null) {
        break missingId;
      }

      // The id is favorite_icon while the field is favoriteIcon, so renaming the id in the layout
      // means changing R.id here, not the field.
      id = R.id.favorite_icon;
      AppCompatImageView favoriteIcon = ViewBindings.findChildViewById(rootView, id);
      if (favoriteIcon == null) {
        break missingId;
      }

      id = R.id.fullContent;
      AppCompatTextView fullContent = ViewBindings.findChildViewById(rootView, id);
      if (fullContent == null) {
        break missingId;
      }

      id = R.id.home;
      RelativeLayout home = ViewBindings.findChildViewById(rootView, id);
      if (home == null) {
        break missingId;
      }

      id = R.id.icon2;
      AppCompatImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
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

      // titleinfo is checked last, so a missing titleinfo is reported only when all twelve earlier
      // views exist.
      id = R.id.titleinfo;
      AppCompatTextView titleinfo = ViewBindings.findChildViewById(rootView, id);
      if (titleinfo == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, and the arguments follow the constructor's
      // parameter order exactly.
      return new FragmentSampleDetailsBinding((RelativeLayout) rootView, chatModelLayout, dolan,
          dolan2, favorite, favoriteIcon, fullContent, home, icon2, start, title, titleLayout,
          titlebar, titleinfo);
    }
    // Reached only through a break, with id holding the first view not found, for example dolan2
    // when chatModelLayout and dolan exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
