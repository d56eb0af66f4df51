/*
 * Gives typed access to the R.layout.activity_history_trip_details layout, whose top element is a
 * NestedScrollView. It covers thirty-one child references, from booking and route texts to price
 * fields, buttons and a seat RecyclerView. One of them is a nested CustomToolbarBinding rather
 * than a view. The inflate methods inflate the layout and pass its root to bind. bind looks up
 * every child id in alphabetical order, builds the nested toolbar binding as soon as its sub-view
 * is found, and casts the root only at the end. If any lookup fails, bind stops there and throws
 * with the name of the missing id.
 */
package com.dranorel.gominipassenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranorel.gominipassenger.R;

public final class ActivityHistoryTripDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the inflated root to NestedScrollView only in the constructor
   * call, after all thirty-one child lookups succeed.
   */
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
   * Typed as plain View, so any view class with this id passes; only its presence is checked. The
   * same holds for bottomViewStatus, destinationSeparator and totalPriceSeparator.
   */
  @NonNull
  public final View bookingDateSeparator;

  @NonNull
  public final TextView bookingInfo;

  @NonNull
  public final TextView bookingStatus;

  @NonNull
  public final View bottomViewStatus;

  @NonNull
  public final TextView cashLabel;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView costPerSeat;

  /**
   * Holds a nested binding, not a view: bind finds the sub-view with id custom_toolbar, passes it
   * to CustomToolbarBinding.bind and stores the result here.
   */
  @NonNull
  public final CustomToolbarBinding customToolbar;

  @NonNull
  public final TextView depart;

  @NonNull
  public final TextView departText;

  @NonNull
  public final View destinationSeparator;

  @NonNull
  public final Button feedback;

  @NonNull
  public final TextView from;

  @NonNull
  public final TextView fromText;

  @NonNull
  public final TextView myStationTv;

  @NonNull
  public final Button notifications;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView reservedAtTv;

  /**
   * A descendant LinearLayout with id root, separate from rootView, which is the NestedScrollView
   * at the top.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RecyclerView seatsView;

  @NonNull
  public final FrameLayout seatsWrapper;

  @NonNull
  public final TextView to;

  @NonNull
  public final TextView toText;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final View totalPriceSeparator;

  @NonNull
  public final TextView totalPriceTxt;

  /**
   * Private, so instances come only from bind; the parameters are ordered by id name, which
   * matches the order of the lookups.
   */
  private ActivityHistoryTripDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView arrival, @NonNull TextView arrivalText, @NonNull AppCompatImageView arrow,
      @NonNull TextView bookingCode, @NonNull TextView bookingDate,
      @NonNull View bookingDateSeparator, @NonNull TextView bookingInfo,
      @NonNull TextView bookingStatus, @NonNull View bottomViewStatus, @NonNull TextView cashLabel,
      @NonNull ConstraintLayout container, @NonNull TextView costPerSeat,
      @NonNull CustomToolbarBinding customToolbar, @NonNull TextView depart,
      @NonNull TextView departText, @NonNull View destinationSeparator, @NonNull Button feedback,
      @NonNull TextView from, @NonNull TextView fromText, @NonNull TextView myStationTv,
      @NonNull Button notifications, @NonNull ProgressBar progressBar,
      @NonNull TextView reservedAtTv, @NonNull LinearLayout root, @NonNull RecyclerView seatsView,
      @NonNull FrameLayout seatsWrapper, @NonNull TextView to, @NonNull TextView toText,
      @NonNull TextView totalPrice, @NonNull View totalPriceSeparator,
      @NonNull TextView totalPriceTxt) {
    this.rootView = rootView;
    this.arrival = arrival;
    this.arrivalText = arrivalText;
    this.arrow = arrow;
    this.bookingCode = bookingCode;
    this.bookingDate = bookingDate;
    this.bookingDateSeparator = bookingDateSeparator;
    this.bookingInfo = bookingInfo;
    this.bookingStatus = bookingStatus;
    this.bottomViewStatus = bottomViewStatus;
    this.cashLabel = cashLabel;
    this.container = container;
    this.costPerSeat = costPerSeat;
    this.customToolbar = customToolbar;
    this.depart = depart;
    this.departText = departText;
    this.destinationSeparator = destinationSeparator;
    this.feedback = feedback;
    this.from = from;
    this.fromText = fromText;
    this.myStationTv = myStationTv;
    this.notifications = notifications;
    this.progressBar = progressBar;
    this.reservedAtTv = reservedAtTv;
    this.root = root;
    this.seatsView = seatsView;
    this.seatsWrapper = seatsWrapper;
    this.to = to;
    this.toText = toText;
    this.totalPrice = totalPrice;
    this.totalPriceSeparator = totalPriceSeparator;
    this.totalPriceTxt = totalPriceTxt;
  }

  /**
   * The return type is narrowed to NestedScrollView, so callers can use scrolling methods without
   * casting.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryTripDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no container layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryTripDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root itself; when attachToParent is true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_history_trip_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryTripDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // The first of thirty-one checks; when several ids are missing, the error names whichever
      // comes earliest in this alphabetical sequence, for example arrival before total_price_txt.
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

      // The generic lookup casts to the declared type, so a view with id arrow that is not an
      // AppCompatImageView throws ClassCastException instead of reporting a missing view.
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

      id = R.id.booking_date_separator;
      View bookingDateSeparator = ViewBindings.findChildViewById(rootView, id);
      if (bookingDateSeparator == null) {
        break missingId;
      }

      id = R.id.booking_info;
      TextView bookingInfo = ViewBindings.findChildViewById(rootView, id);
      if (bookingInfo == null) {
        break missingId;
      }

      id = R.id.booking_status;
      TextView bookingStatus = ViewBindings.findChildViewById(rootView, id);
      if (bookingStatus == null) {
        break missingId;
      }

      id = R.id.bottom_view_status;
      View bottomViewStatus = ViewBindings.findChildViewById(rootView, id);
      if (bottomViewStatus == null) {
        break missingId;
      }

      id = R.id.cash_label;
      TextView cashLabel = ViewBindings.findChildViewById(rootView, id);
      if (cashLabel == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.cost_per_seat;
      TextView costPerSeat = ViewBindings.findChildViewById(rootView, id);
      if (costPerSeat == null) {
        break missingId;
      }

      id = R.id.custom_toolbar;
      // Kept as a plain View because the typed binding is built from it on the next step; if it is
      // absent, the break reports custom_toolbar as usual.
      View customToolbar = ViewBindings.findChildViewById(rootView, id);
      if (customToolbar == null) {
        break missingId;
      }
      // Runs only once the sub-view is known to exist, so the nested bind never receives null; any
      // exception it throws propagates out of this method directly and does not go through the
      // missing-id report below.
      CustomToolbarBinding binding_customToolbar = CustomToolbarBinding.bind(customToolbar);

      // id is reassigned before each lookup, which keeps the error message correct when depart or
      // any later view is the one missing.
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

      id = R.id.feedback;
      Button feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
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

      id = R.id.my_station_tv;
      TextView myStationTv = ViewBindings.findChildViewById(rootView, id);
      if (myStationTv == null) {
        break missingId;
      }

      id = R.id.notifications;
      Button notifications = ViewBindings.findChildViewById(rootView, id);
      if (notifications == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.reserved_at_tv;
      TextView reservedAtTv = ViewBindings.findChildViewById(rootView, id);
      if (reservedAtTv == null) {
        break missingId;
      }

      id = R.id.root;
      // Looked up by id rather than cast from rootView, because in this layout the root field and
      // the top view are different objects.
      LinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.seats_view;
      RecyclerView seatsView = ViewBindings.findChildViewById(rootView, id);
      if (seatsView == null) {
        break missingId;
      }

      id = R.id.seats_wrapper;
      FrameLayout seatsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (seatsWrapper == null) {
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

      id = R.id.total_price;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.total_price_separator;
      View totalPriceSeparator = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceSeparator == null) {
        break missingId;
      }

      id = R.id.total_price_txt;
      TextView totalPriceTxt = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceTxt == null) {
        break missingId;
      }

      // The cast to NestedScrollView happens only here, so a root of another type throws
      // ClassCastException after every child was found.
      return new ActivityHistoryTripDetailsBinding((NestedScrollView) rootView, arrival, arrivalText,
          arrow, bookingCode, bookingDate, bookingDateSeparator, bookingInfo, bookingStatus,
          bottomViewStatus, cashLabel, container, costPerSeat, binding_customToolbar, depart,
          departText, destinationSeparator, feedback, from, fromText, myStationTv, notifications,
          progressBar, reservedAtTv, root, seatsView, seatsWrapper, to, toText, totalPrice,
          totalPriceSeparator, totalPriceTxt);
    }
    // Reached only through a break, so id still holds the id whose lookup returned null;
    // getResourceName turns it into the package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
