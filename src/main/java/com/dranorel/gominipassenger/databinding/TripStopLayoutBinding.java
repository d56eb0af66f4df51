/*
 * Holds typed references to the views of trip_stop_layout: three text views and two image views
 * under a ConstraintLayout root. inflate builds the tree from the layout resource and passes it to
 * bind, which finds each required child by id in a fixed order and returns the holder. If any
 * child is absent, bind stops at it and throws a NullPointerException carrying that child's
 * resource name instead of returning a partly filled holder.
 */
package com.dranorel.gominipassenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranorel.gominipassenger.R;

public final class TripStopLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fromDescription;

  @NonNull
  public final TextView fromStop;

  @NonNull
  public final TextView fromStopDate;

  @NonNull
  public final ImageView stationImg;

  @NonNull
  public final ImageView stationImgCheck;

  private TripStopLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fromDescription, @NonNull TextView fromStop, @NonNull TextView fromStopDate,
      @NonNull ImageView stationImg, @NonNull ImageView stationImgCheck) {
    this.rootView = rootView;
    this.fromDescription = fromDescription;
    this.fromStop = fromStop;
    this.fromStopDate = fromStopDate;
    this.stationImg = stationImg;
    this.stationImgCheck = stationImgCheck;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripStopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to build params for, and the
    // caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripStopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens by hand below, so parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.trip_stop_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripStopLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // Lookups run in field order and id is set before each one, so only the first missing view is
    // reported; with station_img absent, station_img_check is never looked up and the message
    // names station_img.
    missingId: {
      id = R.id.from_description;
      TextView fromDescription = ViewBindings.findChildViewById(rootView, id);
      if (fromDescription == null) {
        break missingId;
      }

      id = R.id.from_stop;
      TextView fromStop = ViewBindings.findChildViewById(rootView, id);
      if (fromStop == null) {
        break missingId;
      }

      id = R.id.from_stop_date;
      TextView fromStopDate = ViewBindings.findChildViewById(rootView, id);
      if (fromStopDate == null) {
        break missingId;
      }

      id = R.id.station_img;
      ImageView stationImg = ViewBindings.findChildViewById(rootView, id);
      if (stationImg == null) {
        break missingId;
      }

      id = R.id.station_img_check;
      ImageView stationImgCheck = ViewBindings.findChildViewById(rootView, id);
      if (stationImgCheck == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new TripStopLayoutBinding((ConstraintLayout) rootView, fromDescription, fromStop,
          fromStopDate, stationImg, stationImgCheck);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
