/*
 * Wraps the views of the translate history card layout: the root MaterialCardView, before and
 * after text views, a content column, a right-side column and a delete text view. inflate builds
 * the card with the parent used only for layout parameters, then bind resolves the children by id
 * in order. bind throws a NullPointerException carrying the resource name of the first one
 * missing. The cardview field and getRoot refer to the same view.
 */
package com.prilaria.writing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilaria.writing.R;
import com.google.android.material.card.MaterialCardView;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;

public final class ItemDocumentWritingTranslateHistoryBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatTextView after;

  @NonNull
  public final AppCompatTextView before1;

  @NonNull
  public final AppCompatTextView before2;

  /**
   * Same object as rootView; bind takes it from the root itself instead of looking it up by id.
   */
  @NonNull
  public final MaterialCardView cardview;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView delete;

  @NonNull
  public final EasySwipeMenuLayout es;

  @NonNull
  public final LinearLayout rightLayout;

  private ItemDocumentWritingTranslateHistoryBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatTextView after, @NonNull AppCompatTextView before1,
      @NonNull AppCompatTextView before2, @NonNull MaterialCardView cardview,
      @NonNull LinearLayout contentLayout, @NonNull TextView delete,
      @NonNull EasySwipeMenuLayout es, @NonNull LinearLayout rightLayout) {
    this.rootView = rootView;
    this.after = after;
    this.before1 = before1;
    this.before2 = before2;
    this.cardview = cardview;
    this.contentLayout = contentLayout;
    this.delete = delete;
    this.es = es;
    this.rightLayout = rightLayout;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDocumentWritingTranslateHistoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static ItemDocumentWritingTranslateHistoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the card itself, which bind needs as its
    // root rather than the parent.
    View root = inflater.inflate(R.layout.item_document_writing_translate_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDocumentWritingTranslateHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup so the failure path below reports exactly the view that
    // was not found; the first absent id ends the search and skips all later checks.
    missingId: {
      id = R.id.after;
      AppCompatTextView after = ViewBindings.findChildViewById(rootView, id);
      if (after == null) {
        break missingId;
      }

      id = R.id.before1;
      AppCompatTextView before1 = ViewBindings.findChildViewById(rootView, id);
      if (before1 == null) {
        break missingId;
      }

      id = R.id.before2;
      AppCompatTextView before2 = ViewBindings.findChildViewById(rootView, id);
      if (before2 == null) {
        break missingId;
      }

      // No lookup here: the root is cast directly, so a root that is not a MaterialCardView throws
      // ClassCastException at this point. That happens after the three text views are checked but
      // before contentLayout is.
      MaterialCardView cardview = (MaterialCardView) rootView;

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.es;
      EasySwipeMenuLayout es = ViewBindings.findChildViewById(rootView, id);
      if (es == null) {
        break missingId;
      }

      id = R.id.rightLayout;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      return new ItemDocumentWritingTranslateHistoryBinding((MaterialCardView) rootView, after,
          before1, before2, cardview, contentLayout, delete, es, rightLayout);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
