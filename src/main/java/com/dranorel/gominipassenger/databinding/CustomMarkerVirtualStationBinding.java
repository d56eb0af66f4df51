/*
 * Gives typed access to the custom_marker_virtual_station layout: its LinearLayout root, the
 * marker_index image and the marker_name text. Callers either inflate the layout through an
 * inflate overload or pass an already inflated view to bind. Both routes end in bind, which fails
 * with a NullPointerException naming the first required id it cannot find.
 */
package com.dranorel.gominipassenger.databinding;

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

import com.dranorel.gominipassenger.R;

public final class CustomMarkerVirtualStationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView markerIndex;

  @NonNull
  public final AppCompatTextView markerName;

  private CustomMarkerVirtualStationBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView markerIndex, @NonNull AppCompatTextView markerName) {
    this.rootView = rootView;
    this.markerIndex = markerIndex;
    this.markerName = markerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMarkerVirtualStationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMarkerVirtualStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given it only supplies layout params; attachToParent true with a null parent
    // makes addView throw.
    View root = inflater.inflate(R.layout.custom_marker_virtual_station, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMarkerVirtualStationBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    // id is updated before each lookup so that, on a break, it names the child that was missing;
    // each lookup searches below the root, not the root itself.
    missingId: {
      id = R.id.marker_index;
      AppCompatImageView markerIndex = ViewBindings.findChildViewById(rootView, id);
      if (markerIndex == null) {
        break missingId;
      }

      id = R.id.marker_name;
      AppCompatTextView markerName = ViewBindings.findChildViewById(rootView, id);
      if (markerName == null) {
        break missingId;
      }

      return new CustomMarkerVirtualStationBinding((LinearLayout) rootView, markerIndex, markerName);
    }
    // Resolves the failing id to its full package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
