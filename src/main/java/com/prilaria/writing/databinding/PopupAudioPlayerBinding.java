/*
 * Binds the views of the audio player popup. inflate builds them from the layout. bind finds the
 * five required children by id, in the order dismiss, name, player, slider, time, and either
 * returns them wrapped or throws for the first one that is absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;
import com.prilaria.writing.R;

/**
 * Holds the views of R.layout.popup_audio_player: the file name, a close button, the position
 * slider, the play/pause button and the time label. All fields are non-null once bind returns.
 */
public final class PopupAudioPlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView dismiss;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView player;

  @NonNull
  public final Slider slider;

  @NonNull
  public final AppCompatTextView time;

  private PopupAudioPlayerBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView dismiss, @NonNull AppCompatTextView name,
      @NonNull AppCompatTextView player, @NonNull Slider slider,
      @NonNull AppCompatTextView time) {
    this.rootView = rootView;
    this.dismiss = dismiss;
    this.name = name;
    this.player = player;
    this.slider = slider;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAudioPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_width and layout_height are not applied, and the
    // caller decides where the view goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAudioPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here and attachToParent is handled on the next lines, so the view handed to
    // bind is the layout's own root and never the parent.
    View root = inflater.inflate(R.layout.popup_audio_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAudioPlayerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.dismiss;
      AppCompatImageView dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.player;
      AppCompatTextView player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.slider;
      // A view of another type under this id makes the assignment throw ClassCastException.
      Slider slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.time;
      AppCompatTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // Reached only when all five lookups have succeeded; the root must itself be a LinearLayout
      // for the cast.
      return new PopupAudioPlayerBinding((LinearLayout) rootView, dismiss, name, player, slider,
          time);
    }
    // id still holds the lookup that failed, so the message names that view, for example one
    // ending in :id/slider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
