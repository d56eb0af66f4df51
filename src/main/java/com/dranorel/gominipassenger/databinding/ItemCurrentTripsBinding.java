/*
 * Binds the item_current_trips layout, a ScrollView holding 24 required descendant views. They
 * cover departure and arrival details, booking dates, cancel actions, directions, a seat list,
 * separators and a total. inflate builds the tree, and bind resolves each id in a fixed order,
 * storing every view in a final field through one positional constructor call. The first id that
 * cannot be found stops the search and produces a NullPointerException naming it, so no instance
 * is ever partly bound. No text, listener or adapter is set here; the fields only give access to
 * the views.
 */
package com.dranorel.gominipassenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranorel.gominipassenger.R;

public final class ItemCurrentTripsBinding implements ViewBinding {
  /**
   * The ScrollView root has no public alias field and is returned by getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView arrivalDate;

  @NonNull
  public final TextView arrivalLabel;

  @NonNull
  public final TextView arrivalStationName;

  @NonNull
  public final TextView arrivalTime;

  @NonNull
  public final LinearLayout arrivalTimeAndDate;

  @NonNull
  public final TextView bookedDate;

  @NonNull
  public final TextView bookingDate;

  /**
   * cancelSeats and cancelTrip are TextViews while directions is a Button, so the layout elements
   * must be these types or subclasses of them, or bind throws ClassCastException.
   */
  @NonNull
  public final TextView cancelSeats;

  @NonNull
  public final TextView cancelTrip;

  @NonNull
  public final LinearLayout dateDetails;

  @NonNull
  public final TextView departureDate;

  @NonNull
  public final TextView departureLabel;

  @NonNull
  public final TextView departureStationName;

  @NonNull
  public final TextView departureTime;

  @NonNull
  public final LinearLayout departureTimeAndDate;

  @NonNull
  public final Button directions;

  @NonNull
  public final LinearLayout directionsLayout;

  /**
   * Only the reference is stored; no layout manager or adapter is attached here, so the list shows
   * no items until a caller supplies them.
   */
  @NonNull
  public final RecyclerView seatRecycler;

  /**
   * separator must be a ConstraintLayout, while separator1 and separator2 below are typed as plain
   * View and accept any view type.
   */
  @NonNull
  public final ConstraintLayout separator;

  @NonNull
  public final View separator1;

  @NonNull
  public final View separator2;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView totalLabel;

  @NonNull
  public final LinearLayout tripDetails;

  /**
   * The parameters are positional and many share the TextView type, so swapping two of them here
   * or in the call in bind still compiles but wires fields to the wrong views; keep both lists in
   * the same order.
   */
  private ItemCurrentTripsBinding(@NonNull ScrollView rootView, @NonNull TextView arrivalDate,
      @NonNull TextView arrivalLabel, @NonNull TextView arrivalStationName,
      @NonNull TextView arrivalTime, @NonNull LinearLayout arrivalTimeAndDate,
      @NonNull TextView bookedDate, @NonNull TextView bookingDate, @NonNull TextView cancelSeats,
      @NonNull TextView cancelTrip, @NonNull LinearLayout dateDetails, @NonNull TextView departureDate,
      @NonNull TextView departureLabel, @NonNull TextView departureStationName,
      @NonNull TextView departureTime, @NonNull LinearLayout departureTimeAndDate,
      @NonNull Button directions, @NonNull LinearLayout directionsLayout,
      @NonNull RecyclerView seatRecycler, @NonNull ConstraintLayout separator,
      @NonNull View separator1, @NonNull View separator2, @NonNull TextView total,
      @NonNull TextView totalLabel, @NonNull LinearLayout tripDetails) {
    this.rootView = rootView;
    this.arrivalDate = arrivalDate;
    this.arrivalLabel = arrivalLabel;
    this.arrivalStationName = arrivalStationName;
    this.arrivalTime = arrivalTime;
    this.arrivalTimeAndDate = arrivalTimeAndDate;
    this.bookedDate = bookedDate;
    this.bookingDate = bookingDate;
    this.cancelSeats = cancelSeats;
    this.cancelTrip = cancelTrip;
    this.dateDetails = dateDetails;
    this.departureDate = departureDate;
    this.departureLabel = departureLabel;
    this.departureStationName = departureStationName;
    this.departureTime = departureTime;
    this.departureTimeAndDate = departureTimeAndDate;
    this.directions = directions;
    this.directionsLayout = directionsLayout;
    this.seatRecycler = seatRecycler;
    this.separator = separator;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.total = total;
    this.totalLabel = totalLabel;
    this.tripDetails = tripDetails;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCurrentTripsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCurrentTripsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so parent only supplies layout parameters; attaching happens in
    // the addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_current_trips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCurrentTripsBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its resource name.
    int id;
    // Lookups run in the order below, which is alphabetical by id; with both cancel_seats and
    // total missing, the search breaks at cancel_seats and the message names it, never reaching
    // total.
    missingId: {
      // id is reassigned before each of the 24 lookups so that after a break it still holds the id
      // that failed.
      id = R.id.arrival_date;
      TextView arrivalDate = ViewBindings.findChildViewById(rootView, id);
      if (arrivalDate == null) {
        break missingId;
      }

      id = R.id.arrival_label;
      TextView arrivalLabel = ViewBindings.findChildViewById(rootView, id);
      if (arrivalLabel == null) {
        break missingId;
      }

      id = R.id.arrival_station_name;
      TextView arrivalStationName = ViewBindings.findChildViewById(rootView, id);
      if (arrivalStationName == null) {
        break missingId;
      }

      id = R.id.arrival_time;
      TextView arrivalTime = ViewBindings.findChildViewById(rootView, id);
      if (arrivalTime == null) {
        break missingId;
      }

      id = R.id.arrival_time_and_date;
      LinearLayout arrivalTimeAndDate = ViewBindings.findChildViewById(rootView, id);
      if (arrivalTimeAndDate == null) {
        break missingId;
      }

      id = R.id.booked_date;
      TextView bookedDate = ViewBindings.findChildViewById(rootView, id);
      if (bookedDate == null) {
        break missingId;
      }

      id = R.id.booking_date;
      TextView bookingDate = ViewBindings.findChildViewById(rootView, id);
      if (bookingDate == null) {
        break missingId;
      }

      id = R.id.cancel_seats;
      TextView cancelSeats = ViewBindings.findChildViewById(rootView, id);
      if (cancelSeats == null) {
        break missingId;
      }

      id = R.id.cancel_trip;
      TextView cancelTrip = ViewBindings.findChildViewById(rootView, id);
      if (cancelTrip == null) {
        break missingId;
      }

      id = R.id.date_details;
      LinearLayout dateDetails = ViewBindings.findChildViewById(rootView, id);
      if (dateDetails == null) {
        break missingId;
      }

      id = R.id.departure_date;
      TextView departureDate = ViewBindings.findChildViewById(rootView, id);
      if (departureDate == null) {
        break missingId;
      }

      id = R.id.departure_label;
      TextView departureLabel = ViewBindings.findChildViewById(rootView, id);
      if (departureLabel == null) {
        break missingId;
      }

      id = R.id.departure_station_name;
      TextView departureStationName = ViewBindings.findChildViewById(rootView, id);
      if (departureStationName == null) {
        break missingId;
      }

      id = R.id.departure_time;
      TextView departureTime = ViewBindings.findChildViewById(rootView, id);
      if (departureTime == null) {
        break missingId;
      }

      id = R.id.departure_time_and_date;
      LinearLayout departureTimeAndDate = ViewBindings.findChildViewById(rootView, id);
      if (departureTimeAndDate == null) {
        break missingId;
      }

      id = R.id.directions;
      // Cast to Button on assignment; a plain TextView under directions would throw
      // ClassCastException here rather than breaking out.
      Button directions = ViewBindings.findChildViewById(rootView, id);
      if (directions == null) {
        break missingId;
      }

      id = R.id.directions_layout;
      LinearLayout directionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (directionsLayout == null) {
        break missingId;
      }

      id = R.id.seat_recycler;
      // The RecyclerView cast likewise fails with ClassCastException if another view type carries
      // seat_recycler.
      RecyclerView seatRecycler = ViewBindings.findChildViewById(rootView, id);
      if (seatRecycler == null) {
        break missingId;
      }

      id = R.id.separator;
      ConstraintLayout separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.separator_1;
      // Even as a plain View, separator_1 is required: a missing one breaks out like any other
      // child.
      View separator1 = ViewBindings.findChildViewById(rootView, id);
      if (separator1 == null) {
        break missingId;
      }

      id = R.id.separator_2;
      View separator2 = ViewBindings.findChildViewById(rootView, id);
      if (separator2 == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.total_label;
      TextView totalLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalLabel == null) {
        break missingId;
      }

      id = R.id.trip_details;
      LinearLayout tripDetails = ViewBindings.findChildViewById(rootView, id);
      if (tripDetails == null) {
        break missingId;
      }

      // The ScrollView cast runs only here, after every lookup succeeds, so a root of another type
      // throws ClassCastException rather than the missing-view error.
      return new ItemCurrentTripsBinding((ScrollView) rootView, arrivalDate, arrivalLabel,
          arrivalStationName, arrivalTime, arrivalTimeAndDate, bookedDate, bookingDate, cancelSeats,
          cancelTrip, dateDetails, departureDate, departureLabel, departureStationName,
          departureTime, departureTimeAndDate, directions, directionsLayout, seatRecycler,
          separator, separator1, separator2, total, totalLabel, tripDetails);
    }
    // The message uses the full resource name, so with trip_details missing it ends in
    // id/trip_details rather than showing the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
