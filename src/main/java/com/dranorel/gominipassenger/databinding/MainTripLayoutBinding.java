/*
 * Holds direct references to the views of the main_trip_layout resource, so callers can read and
 * fill a trip card without repeated id lookups. A caller either inflates the layout through one of
 * the inflate overloads or passes an existing view to bind. Both routes end in bind, which
 * resolves every required child by id once and hands them to the private constructor. Every field
 * is final and set only there, so a binding stays tied to the view tree it was built from.
 */
package com.dranorel.gominipassenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranorel.gominipassenger.R;

public final class MainTripLayoutBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot; bind sets it to the same LinearLayout object that it
   * stores in mainTripLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final ConstraintLayout from;

  @NonNull
  public final TextView fromCity;

  @NonNull
  public final TextView fromLabel;

  @NonNull
  public final TextView fromTime;

  @NonNull
  public final ConstraintLayout headerDetails;

  @NonNull
  public final AppCompatImageView imTripType;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this and getRoot() are one
   * object.
   */
  @NonNull
  public final LinearLayout mainTripLayout;

  @NonNull
  public final TextView noSeats;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView seats;

  @NonNull
  public final View separator;

  @NonNull
  public final View speratorVert1;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ConstraintLayout to;

  @NonNull
  public final TextView toCity;

  @NonNull
  public final TextView toLabel;

  @NonNull
  public final TextView toTime;

  @NonNull
  public final TextView tvTripType;

  @NonNull
  public final AppCompatImageView vehicleIcon;

  private MainTripLayoutBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView arrow,
      @NonNull ConstraintLayout from, @NonNull TextView fromCity, @NonNull TextView fromLabel,
      @NonNull TextView fromTime, @NonNull ConstraintLayout headerDetails,
      @NonNull AppCompatImageView imTripType, @NonNull LinearLayout mainTripLayout,
      @NonNull TextView noSeats, @NonNull TextView price, @NonNull TextView seats,
      @NonNull View separator, @NonNull View speratorVert1, @NonNull TextView textView,
      @NonNull ConstraintLayout to, @NonNull TextView toCity, @NonNull TextView toLabel,
      @NonNull TextView toTime, @NonNull TextView tvTripType,
      @NonNull AppCompatImageView vehicleIcon) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.from = from;
    this.fromCity = fromCity;
    this.fromLabel = fromLabel;
    this.fromTime = fromTime;
    this.headerDetails = headerDetails;
    this.imTripType = imTripType;
    this.mainTripLayout = mainTripLayout;
    this.noSeats = noSeats;
    this.price = price;
    this.seats = seats;
    this.separator = separator;
    this.speratorVert1 = speratorVert1;
    this.textView = textView;
    this.to = to;
    this.toCity = toCity;
    this.toLabel = toLabel;
    this.toTime = toTime;
    this.tvTripType = tvTripType;
    this.vehicleIcon = vehicleIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes get no container to build params
   * for, and nothing is attached; the caller must add getRoot() to a view tree itself.
   */
  @NonNull
  public static MainTripLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainTripLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than
    // parent, which is what bind needs; passing parent still lets the root's layout params be
    // built for that parent's type.
    View root = inflater.inflate(R.layout.main_trip_layout, parent, false);
    // Attaching is done by hand after inflating; parent must be non-null whenever attachToParent
    // is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required child of rootView by id in a fixed order and stops at the first one
   * that is absent, so later ids are not looked up at all; rootView must be a LinearLayout.
   */
  @NonNull
  public static MainTripLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.arrow;
      AppCompatImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.from;
      ConstraintLayout from = ViewBindings.findChildViewById(rootView, id);
      if (from == null) {
        break missingId;
      }

      id = R.id.from_city;
      TextView fromCity = ViewBindings.findChildViewById(rootView, id);
      if (fromCity == null) {
        break missingId;
      }

      id = R.id.from_label;
      TextView fromLabel = ViewBindings.findChildViewById(rootView, id);
      if (fromLabel == null) {
        break missingId;
      }

      id = R.id.from_time;
      TextView fromTime = ViewBindings.findChildViewById(rootView, id);
      if (fromTime == null) {
        break missingId;
      }

      id = R.id.header_details;
      ConstraintLayout headerDetails = ViewBindings.findChildViewById(rootView, id);
      if (headerDetails == null) {
        break missingId;
      }

      id = R.id.im_trip_type;
      AppCompatImageView imTripType = ViewBindings.findChildViewById(rootView, id);
      if (imTripType == null) {
        break missingId;
      }

      // The root itself is mainTripLayout, so there is no lookup and no null check; a root that is
      // not a LinearLayout throws ClassCastException here, before the remaining ids are checked.
      LinearLayout mainTripLayout = (LinearLayout) rootView;

      id = R.id.no_seats;
      TextView noSeats = ViewBindings.findChildViewById(rootView, id);
      if (noSeats == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.seats;
      TextView seats = ViewBindings.findChildViewById(rootView, id);
      if (seats == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.sperator_vert_1;
      View speratorVert1 = ViewBindings.findChildViewById(rootView, id);
      if (speratorVert1 == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.to;
      ConstraintLayout to = ViewBindings.findChildViewById(rootView, id);
      if (to == null) {
        break missingId;
      }

      id = R.id.to_city;
      TextView toCity = ViewBindings.findChildViewById(rootView, id);
      if (toCity == null) {
        break missingId;
      }

      id = R.id.to_label;
      TextView toLabel = ViewBindings.findChildViewById(rootView, id);
      if (toLabel == null) {
        break missingId;
      }

      id = R.id.to_time;
      TextView toTime = ViewBindings.findChildViewById(rootView, id);
      if (toTime == null) {
        break missingId;
      }

      id = R.id.tv_trip_type;
      TextView tvTripType = ViewBindings.findChildViewById(rootView, id);
      if (tvTripType == null) {
        break missingId;
      }

      id = R.id.vehicle_icon;
      AppCompatImageView vehicleIcon = ViewBindings.findChildViewById(rootView, id);
      if (vehicleIcon == null) {
        break missingId;
      }

      // Reached only after all nineteen id lookups returned views.
      return new MainTripLayoutBinding((LinearLayout) rootView, arrow, from, fromCity, fromLabel,
          fromTime, headerDetails, imTripType, mainTripLayout, noSeats, price, seats, separator,
          speratorVert1, textView, to, toCity, toLabel, toTime, tvTripType, vehicleIcon);
    }
    // id still holds the id whose lookup failed, because each step assigns id before searching.
    // Example: if arrow and from exist but from_city does not, the break leaves id at
    // R.id.from_city, and getResourceName gives its package:type/entry name ending in
    // id/from_city.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException rather than a resource exception, so callers
    // that guard against it must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
