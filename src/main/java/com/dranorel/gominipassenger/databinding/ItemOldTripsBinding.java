/*
 * Binds the past-trip item layout, whose root is a ScrollView holding 28 required children:
 * arrival and departure station, time, date and label views, booking and cancellation dates with
 * their containers, book-again and rate views, a seat RecyclerView, separators, the total and the
 * trip status. inflate builds R.layout.item_old_trips and delegates to bind, and bind resolves
 * every child before building the binding, so callers get either all views or a
 * NullPointerException naming the first missing id. The binding only holds references: it sets no
 * text, visibility, listeners or adapter.
 */
package com.dranorel.gominipassenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ItemOldTripsBinding implements ViewBinding {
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

  /**
   * bookAgain is a TextView held apart from its LinearLayout bookAgainLayout; no listener is set
   * on either in this class.
   */
  @NonNull
  public final TextView bookAgain;

  @NonNull
  public final LinearLayout bookAgainLayout;

  @NonNull
  public final TextView bookedDate;

  @NonNull
  public final TextView bookingDate;

  /**
   * cancelBookedDate and cancelBookingDate are separate TextViews from bookedDate and bookingDate,
   * with their own container cancelDateDetails, and all four must exist in the layout for bind to
   * succeed.
   */
  @NonNull
  public final TextView cancelBookedDate;

  @NonNull
  public final TextView cancelBookingDate;

  @NonNull
  public final LinearLayout cancelDateDetails;

  @NonNull
  public final ConstraintLayout cancelledLayout;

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
  public final TextView rate;

  @NonNull
  public final LinearLayout rateLayout;

  /**
   * Only the RecyclerView reference is held; its adapter and layout manager are not set anywhere
   * in this class.
   */
  @NonNull
  public final RecyclerView seatRecycler;

  /**
   * Typed ConstraintLayout although named like a divider; bind requires a ConstraintLayout at
   * R.id.separator, and a view of another class there fails the typed assignment with
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout separator;

  /**
   * separator1 and separator2 are declared as plain View, so R.id.separator_1 and R.id.separator_2
   * may be any widget class without breaking bind.
   */
  @NonNull
  public final View separator1;

  @NonNull
  public final View separator2;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView totalLabel;

  @NonNull
  public final TextView tripStatus;

  /**
   * Most of the 29 parameters are TextView, so the argument list in bind must follow this exact
   * order: swapping two TextView arguments still compiles but puts each value in the wrong view.
   */
  private ItemOldTripsBinding(@NonNull ScrollView rootView, @NonNull TextView arrivalDate,
      @NonNull TextView arrivalLabel, @NonNull TextView arrivalStationName,
      @NonNull TextView arrivalTime, @NonNull LinearLayout arrivalTimeAndDate,
      @NonNull TextView bookAgain, @NonNull LinearLayout bookAgainLayout,
      @NonNull TextView bookedDate, @NonNull TextView bookingDate,
      @NonNull TextView cancelBookedDate, @NonNull TextView cancelBookingDate,
      @NonNull LinearLayout cancelDateDetails, @NonNull ConstraintLayout cancelledLayout,
      @NonNull LinearLayout dateDetails, @NonNull TextView departureDate,
      @NonNull TextView departureLabel, @NonNull TextView departureStationName,
      @NonNull TextView departureTime, @NonNull LinearLayout departureTimeAndDate,
      @NonNull TextView rate, @NonNull LinearLayout rateLayout,
      @NonNull RecyclerView seatRecycler, @NonNull ConstraintLayout separator,
      @NonNull View separator1, @NonNull View separator2, @NonNull TextView total,
      @NonNull TextView totalLabel, @NonNull TextView tripStatus) {
    this.rootView = rootView;
    this.arrivalDate = arrivalDate;
    this.arrivalLabel = arrivalLabel;
    this.arrivalStationName = arrivalStationName;
    this.arrivalTime = arrivalTime;
    this.arrivalTimeAndDate = arrivalTimeAndDate;
    this.bookAgain = bookAgain;
    this.bookAgainLayout = bookAgainLayout;
    this.bookedDate = bookedDate;
    this.bookingDate = bookingDate;
    this.cancelBookedDate = cancelBookedDate;
    this.cancelBookingDate = cancelBookingDate;
    this.cancelDateDetails = cancelDateDetails;
    this.cancelledLayout = cancelledLayout;
    this.dateDetails = dateDetails;
    this.departureDate = departureDate;
    this.departureLabel = departureLabel;
    this.departureStationName = departureStationName;
    this.departureTime = departureTime;
    this.departureTimeAndDate = departureTimeAndDate;
    this.rate = rate;
    this.rateLayout = rateLayout;
    this.seatRecycler = seatRecycler;
    this.separator = separator;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.total = total;
    this.totalLabel = totalLabel;
    this.tripStatus = tripStatus;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOldTripsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent; the root then has no layout params until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOldTripsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only lends layout params, and the explicit addView
    // below does the attaching, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_old_trips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the root after it was added, so a missing child throws while the view is
    // already inside parent.
    return bind(root);
  }

  @NonNull
  public static ItemOldTripsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Lookups run in alphabetical order of the id names, so this order, not the layout order,
      // decides which absent id is reported: with both arrival_time and trip_status absent, the
      // message names arrival_time.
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

      id = R.id.book_again;
      TextView bookAgain = ViewBindings.findChildViewById(rootView, id);
      if (bookAgain == null) {
        break missingId;
      }

      id = R.id.book_again_layout;
      LinearLayout bookAgainLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookAgainLayout == null) {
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

      id = R.id.cancel_booked_date;
      TextView cancelBookedDate = ViewBindings.findChildViewById(rootView, id);
      if (cancelBookedDate == null) {
        break missingId;
      }

      id = R.id.cancel_booking_date;
      TextView cancelBookingDate = ViewBindings.findChildViewById(rootView, id);
      if (cancelBookingDate == null) {
        break missingId;
      }

      id = R.id.cancel_date_details;
      LinearLayout cancelDateDetails = ViewBindings.findChildViewById(rootView, id);
      if (cancelDateDetails == null) {
        break missingId;
      }

      id = R.id.cancelled_layout;
      ConstraintLayout cancelledLayout = ViewBindings.findChildViewById(rootView, id);
      if (cancelledLayout == null) {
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

      // The TextView rate and its LinearLayout rate_layout are separate ids, so each must exist on
      // its own.
      id = R.id.rate;
      TextView rate = ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
        break missingId;
      }

      id = R.id.rate_layout;
      LinearLayout rateLayout = ViewBindings.findChildViewById(rootView, id);
      if (rateLayout == null) {
        break missingId;
      }

      // The assignment casts to RecyclerView, so an element at seat_recycler of another class
      // throws ClassCastException instead of taking the missing-id path.
      id = R.id.seat_recycler;
      RecyclerView seatRecycler = ViewBindings.findChildViewById(rootView, id);
      if (seatRecycler == null) {
        break missingId;
      }

      id = R.id.separator;
      ConstraintLayout separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The layout must define separator_1 with the underscore; the field name separator1 drops
      // it.
      id = R.id.separator_1;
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

      id = R.id.trip_status;
      TextView tripStatus = ViewBindings.findChildViewById(rootView, id);
      if (tripStatus == null) {
        break missingId;
      }

      // The ScrollView cast is checked only here, after all 28 lookups, so a wrong root type with
      // every child present throws ClassCastException instead of the missing-view error.
      return new ItemOldTripsBinding((ScrollView) rootView, arrivalDate, arrivalLabel,
          arrivalStationName, arrivalTime, arrivalTimeAndDate, bookAgain, bookAgainLayout,
          bookedDate, bookingDate, cancelBookedDate, cancelBookingDate, cancelDateDetails,
          cancelledLayout, dateDetails, departureDate, departureLabel, departureStationName,
          departureTime, departureTimeAndDate, rate, rateLayout, seatRecycler, separator, separator1,
          separator2, total, totalLabel, tripStatus);
    }
    // Reached only by a break; id is the last one assigned, that is the failed lookup, and
    // getResourceName turns it into a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
