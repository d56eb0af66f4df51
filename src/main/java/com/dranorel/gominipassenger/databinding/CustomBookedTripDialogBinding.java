/*
 * Exposes the views of the custom_booked_trip_dialog layout, rooted in a NestedScrollView, as
 * twenty public final fields covering trip text, booking data, prices, two separators, an arrow
 * image and a ConstraintLayout container. The inflate overloads build the tree and delegate to
 * bind; bind can also wrap a tree built elsewhere. bind looks up all twenty children by id in
 * alphabetical field order, stops at the first one that is absent and throws with its resource
 * name, and otherwise passes them all to the private constructor. Nothing here sets text or
 * listens for input; callers fill the returned fields.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranorel.gominipassenger.R;

public final class CustomBookedTripDialogBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView arrival;

  @NonNull
  public final TextView arrivalText;

  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final TextView bookingCode;

  @NonNull
  public final TextView bookingDate;

  /**
   * Declared as a plain View, so any widget with this id satisfies the lookup, and callers get
   * only View methods without a cast.
   */
  @NonNull
  public final View bookingDateSeparator;

  @NonNull
  public final TextView cancelFeesTv;

  /**
   * A child ConstraintLayout found by id, distinct from the NestedScrollView root returned by
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView depart;

  @NonNull
  public final TextView departText;

  /**
   * Like bookingDateSeparator, typed as View, so the lookup accepts any view class with this id.
   */
  @NonNull
  public final View destinationSeparator;

  @NonNull
  public final TextView from;

  @NonNull
  public final TextView fromText;

  @NonNull
  public final TextView grandTotalPriceTv;

  @NonNull
  public final TextView numberOfSeatsTv;

  @NonNull
  public final TextView paymentMethodTv;

  @NonNull
  public final TextView pickUpStationTv;

  @NonNull
  public final TextView to;

  @NonNull
  public final TextView toText;

  @NonNull
  public final TextView totalTicketPriceTv;

  /**
   * Takes the root plus twenty children; the parameter order must line up exactly with the
   * argument list built at the end of bind, since several neighbours share the TextView type and a
   * swap would still compile.
   */
  private CustomBookedTripDialogBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView arrival, @NonNull TextView arrivalText,
      @NonNull AppCompatImageView arrow, @NonNull TextView bookingCode,
      @NonNull TextView bookingDate, @NonNull View bookingDateSeparator,
      @NonNull TextView cancelFeesTv, @NonNull ConstraintLayout container, @NonNull TextView depart,
      @NonNull TextView departText, @NonNull View destinationSeparator, @NonNull TextView from,
      @NonNull TextView fromText, @NonNull TextView grandTotalPriceTv,
      @NonNull TextView numberOfSeatsTv, @NonNull TextView paymentMethodTv,
      @NonNull TextView pickUpStationTv, @NonNull TextView to, @NonNull TextView toText,
      @NonNull TextView totalTicketPriceTv) {
    this.rootView = rootView;
    this.arrival = arrival;
    this.arrivalText = arrivalText;
    this.arrow = arrow;
    this.bookingCode = bookingCode;
    this.bookingDate = bookingDate;
    this.bookingDateSeparator = bookingDateSeparator;
    this.cancelFeesTv = cancelFeesTv;
    this.container = container;
    this.depart = depart;
    this.departText = departText;
    this.destinationSeparator = destinationSeparator;
    this.from = from;
    this.fromText = fromText;
    this.grandTotalPriceTv = grandTotalPriceTv;
    this.numberOfSeatsTv = numberOfSeatsTv;
    this.paymentMethodTv = paymentMethodTv;
    this.pickUpStationTv = pickUpStationTv;
    this.to = to;
    this.toText = toText;
    this.totalTicketPriceTv = totalTicketPriceTv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomBookedTripDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the caller decides later where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomBookedTripDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent but not attached, which gives the root layout params from the
    // parent while leaving the add to the next line.
    View root = inflater.inflate(R.layout.custom_booked_trip_dialog, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomBookedTripDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Twenty lookups run in order from arrival to total_ticket_price_tv; if, for example, only
    // depart and to were absent, the exception would name depart, because the break happens before
    // to is tried.
    missingId: {
      id = R.id.arrival;
      TextView arrival = ViewBindings.findChildViewById(rootView, id);
      if (arrival == null) {
        break missingId;
      }

      id = R.id.arrival_text;
      TextView arrivalText = ViewBindings.findChildViewById(rootView, id);
      if (arrivalText == null) {
        break missingId;
      }

      id = R.id.arrow;
      AppCompatImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.booking_code;
      TextView bookingCode = ViewBindings.findChildViewById(rootView, id);
      if (bookingCode == null) {
        break missingId;
      }

      id = R.id.booking_date;
      TextView bookingDate = ViewBindings.findChildViewById(rootView, id);
      if (bookingDate == null) {
        break missingId;
      }

      // The result is assigned to a View, so this check only tests that some view with the id
      // exists, not its class.
      id = R.id.booking_date_separator;
      View bookingDateSeparator = ViewBindings.findChildViewById(rootView, id);
      if (bookingDateSeparator == null) {
        break missingId;
      }

      id = R.id.cancel_fees_tv;
      TextView cancelFeesTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelFeesTv == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.depart;
      TextView depart = ViewBindings.findChildViewById(rootView, id);
      if (depart == null) {
        break missingId;
      }

      id = R.id.depart_text;
      TextView departText = ViewBindings.findChildViewById(rootView, id);
      if (departText == null) {
        break missingId;
      }

      id = R.id.destination_separator;
      View destinationSeparator = ViewBindings.findChildViewById(rootView, id);
      if (destinationSeparator == null) {
        break missingId;
      }

      id = R.id.from;
      TextView from = ViewBindings.findChildViewById(rootView, id);
      if (from == null) {
        break missingId;
      }

      id = R.id.from_text;
      TextView fromText = ViewBindings.findChildViewById(rootView, id);
      if (fromText == null) {
        break missingId;
      }

      id = R.id.grand_total_price_tv;
      TextView grandTotalPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (grandTotalPriceTv == null) {
        break missingId;
      }

      id = R.id.number_of_seats_tv;
      TextView numberOfSeatsTv = ViewBindings.findChildViewById(rootView, id);
      if (numberOfSeatsTv == null) {
        break missingId;
      }

      id = R.id.payment_method_tv;
      TextView paymentMethodTv = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodTv == null) {
        break missingId;
      }

      id = R.id.pick_up_station_tv;
      TextView pickUpStationTv = ViewBindings.findChildViewById(rootView, id);
      if (pickUpStationTv == null) {
        break missingId;
      }

      id = R.id.to;
      TextView to = ViewBindings.findChildViewById(rootView, id);
      if (to == null) {
        break missingId;
      }

      id = R.id.to_text;
      TextView toText = ViewBindings.findChildViewById(rootView, id);
      if (toText == null) {
        break missingId;
      }

      id = R.id.total_ticket_price_tv;
      TextView totalTicketPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (totalTicketPriceTv == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned views; the cast then requires the root to be
      // a NestedScrollView or throws ClassCastException.
      return new CustomBookedTripDialogBinding((NestedScrollView) rootView, arrival, arrivalText,
          arrow, bookingCode, bookingDate, bookingDateSeparator, cancelFeesTv, container, depart,
          departText, destinationSeparator, from, fromText, grandTotalPriceTv, numberOfSeatsTv,
          paymentMethodTv, pickUpStationTv, to, toText, totalTicketPriceTv);
    }
    // id still holds the value set just before the failing lookup, which is what the message
    // reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
