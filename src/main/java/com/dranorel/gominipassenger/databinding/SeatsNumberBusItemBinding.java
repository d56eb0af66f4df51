/*
 * Binds the seats_number_bus_item layout. inflate builds the tree and hands its root to bind,
 * which fetches five child views by id in a fixed order and returns a holder of final references.
 * seatsNumberConvContainer is the root RelativeLayout itself, the same object getRoot returns.
 * Binding fails with a NullPointerException naming the first id, in that order, that is absent.
 */
package com.dranorel.gominipassenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranorel.gominipassenger.R;

public final class SeatsNumberBusItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView numberOfPassengers;

  @NonNull
  public final TextView seatsAvailable;

  @NonNull
  public final RelativeLayout seatsNumberConvContainer;

  @NonNull
  public final TextView seatsTxt;

  /**
   * Typed as a plain View, so any widget class under the separator id passes the lookup.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView tripCostPerPerson;

  /**
   * Only bind calls this, after each argument has been found non-null.
   */
  private SeatsNumberBusItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView numberOfPassengers, @NonNull TextView seatsAvailable,
      @NonNull RelativeLayout seatsNumberConvContainer, @NonNull TextView seatsTxt,
      @NonNull View separator, @NonNull TextView tripCostPerPerson) {
    this.rootView = rootView;
    this.numberOfPassengers = numberOfPassengers;
    this.seatsAvailable = seatsAvailable;
    this.seatsNumberConvContainer = seatsNumberConvContainer;
    this.seatsTxt = seatsTxt;
    this.separator = separator;
    this.tripCostPerPerson = tripCostPerPerson;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeatsNumberBusItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeatsNumberBusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attaching happens below via addView. With
    // attachToParent true, parent must therefore be non-null.
    View root = inflater.inflate(R.layout.seats_number_bus_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeatsNumberBusItemBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id to report it.
    int id;
    missingId: {
      // id is set before every lookup so that after a break it still names the view that was not
      // found. For example, a layout lacking seats_txt reaches the throw with id ==
      // R.id.seats_txt.
      id = R.id.number_of_passengers;
      TextView numberOfPassengers = ViewBindings.findChildViewById(rootView, id);
      if (numberOfPassengers == null) {
        break missingId;
      }

      id = R.id.seats_available;
      TextView seatsAvailable = ViewBindings.findChildViewById(rootView, id);
      if (seatsAvailable == null) {
        break missingId;
      }

      // The root is cast here, after the first two lookups have succeeded. A missing
      // number_of_passengers or seats_available is therefore reported by id before the root's type
      // is checked.
      RelativeLayout seatsNumberConvContainer = (RelativeLayout) rootView;

      id = R.id.seats_txt;
      TextView seatsTxt = ViewBindings.findChildViewById(rootView, id);
      if (seatsTxt == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.trip_cost_per_person;
      TextView tripCostPerPerson = ViewBindings.findChildViewById(rootView, id);
      if (tripCostPerPerson == null) {
        break missingId;
      }

      return new SeatsNumberBusItemBinding((RelativeLayout) rootView, numberOfPassengers,
          seatsAvailable, seatsNumberConvContainer, seatsTxt, separator, tripCostPerPerson);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
