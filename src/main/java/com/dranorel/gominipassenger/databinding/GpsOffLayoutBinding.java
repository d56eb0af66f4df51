/*
 * Binds the gps_off_layout, a ConstraintLayout that holds three TextView fields and an
 * AppCompatImageView. A binding comes from inflate, which builds the layout and calls bind, or
 * from calling bind on an existing view. bind searches for the four children in declaration order
 * and throws at the first one not found, giving its resource name.
 */
package com.dranorel.gominipassenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranorel.gominipassenger.R;

public final class GpsOffLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView activateGps;

  @NonNull
  public final TextView gpsNote;

  @NonNull
  public final AppCompatImageView gpsOffIcon;

  @NonNull
  public final TextView gpsOffNote1;

  private GpsOffLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView activateGps,
      @NonNull TextView gpsNote, @NonNull AppCompatImageView gpsOffIcon,
      @NonNull TextView gpsOffNote1) {
    this.rootView = rootView;
    this.activateGps = activateGps;
    this.gpsNote = gpsNote;
    this.gpsOffIcon = gpsOffIcon;
    this.gpsOffNote1 = gpsOffNote1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GpsOffLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the view is returned detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GpsOffLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout params here, and the view is added
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.gps_off_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GpsOffLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id changes before every lookup, so after a break it still names the child that was missing.
    // For example, if gps_note is absent, activate_gps was found and the message names gps_note.
    missingId: {
      id = R.id.activate_gps;
      TextView activateGps = ViewBindings.findChildViewById(rootView, id);
      if (activateGps == null) {
        break missingId;
      }

      id = R.id.gps_note;
      TextView gpsNote = ViewBindings.findChildViewById(rootView, id);
      if (gpsNote == null) {
        break missingId;
      }

      id = R.id.gps_off_icon;
      AppCompatImageView gpsOffIcon = ViewBindings.findChildViewById(rootView, id);
      if (gpsOffIcon == null) {
        break missingId;
      }

      id = R.id.gps_off_note_1;
      TextView gpsOffNote1 = ViewBindings.findChildViewById(rootView, id);
      if (gpsOffNote1 == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; any other type throws ClassCastException here.
      return new GpsOffLayoutBinding((ConstraintLayout) rootView, activateGps, gpsNote, gpsOffIcon,
          gpsOffNote1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
