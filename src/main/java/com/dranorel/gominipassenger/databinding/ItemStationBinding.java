/*
 * Binds the item_station layout: a ConstraintLayout root with two text views, cityName and
 * stationName, and an image view, tripType. inflate builds the layout and passes its root to bind.
 * bind looks up the three children by id in that order and builds the binding only if all of them
 * exist. Otherwise it turns the first missing id into its resource name and throws it in a
 * NullPointerException, so every field of a built binding is non-null.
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

public final class ItemStationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cityName;

  @NonNull
  public final TextView stationName;

  @NonNull
  public final AppCompatImageView tripType;

  private ItemStationBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cityName,
      @NonNull TextView stationName, @NonNull AppCompatImageView tripType) {
    this.rootView = rootView;
    this.cityName = cityName;
    this.stationName = stationName;
    this.tripType = tripType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the root comes back; parent, when given, supplies layout
    // params and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_station, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.city_name;
      TextView cityName = ViewBindings.findChildViewById(rootView, id);
      if (cityName == null) {
        break missingId;
      }

      id = R.id.station_name;
      TextView stationName = ViewBindings.findChildViewById(rootView, id);
      if (stationName == null) {
        break missingId;
      }

      // trip_type must be an AppCompatImageView; a view of another type under that id makes this
      // assignment throw ClassCastException.
      id = R.id.trip_type;
      AppCompatImageView tripType = ViewBindings.findChildViewById(rootView, id);
      if (tripType == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; rootView must also be a ConstraintLayout for
      // this cast.
      return new ItemStationBinding((ConstraintLayout) rootView, cityName, stationName, tripType);
    }
    // Gives the package:type/entry name, so a layout lacking station_name yields a message ending
    // in id/station_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
