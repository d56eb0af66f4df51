/*
 * Binds the sixteen child views of the R.layout.activity_private_trip tree to typed final fields:
 * labels and text views for the origin and destination areas and the date, three trip-kind labels,
 * an error message, a car list, a menu icon and a next button. inflate creates the tree and passes
 * it to bind, which searches for each child by id in a fixed order. The private constructor runs
 * only after all sixteen lookups succeed, so callers either get a fully populated instance or an
 * exception naming the first absent view.
 */
package com.dranorel.gominipassenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranorel.gominipassenger.R;

public final class ActivityPrivateTripBinding implements ViewBinding {
  /**
   * The root LinearLayout is kept privately and exposed only through getRoot. Unlike some layouts,
   * this tree's root is not also exposed as a public field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView carsRecycler;

  @NonNull
  public final TextView departureDateDay;

  @NonNull
  public final TextView errorMsg;

  @NonNull
  public final ConstraintLayout fromCity;

  @NonNull
  public final TextView fromCityTv;

  @NonNull
  public final TextView fromLabel;

  /**
   * The name mirrors the layout's id as written. bind looks it up like any other required child,
   * so it cannot be dropped from the layout without bind throwing.
   */
  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final TextView localTrips;

  @NonNull
  public final AppCompatImageView menu;

  @NonNull
  public final Button next;

  @NonNull
  public final TextView privateTrips;

  @NonNull
  public final TextView publicTrips;

  @NonNull
  public final ConstraintLayout toCity;

  @NonNull
  public final TextView toCityTv;

  @NonNull
  public final TextView toLabel;

  /**
   * The parameter order must match the argument order at the end of bind. Several adjacent
   * parameters share the TextView type, so a swap there would still compile but would bind the
   * wrong views.
   */
  private ActivityPrivateTripBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView carsRecycler, @NonNull TextView departureDateDay,
      @NonNull TextView errorMsg, @NonNull ConstraintLayout fromCity,
      @NonNull TextView fromCityTv, @NonNull TextView fromLabel,
      @NonNull LinearLayout linearLayout3, @NonNull TextView localTrips,
      @NonNull AppCompatImageView menu, @NonNull Button next, @NonNull TextView privateTrips,
      @NonNull TextView publicTrips, @NonNull ConstraintLayout toCity, @NonNull TextView toCityTv,
      @NonNull TextView toLabel) {
    this.rootView = rootView;
    this.carsRecycler = carsRecycler;
    this.departureDateDay = departureDateDay;
    this.errorMsg = errorMsg;
    this.fromCity = fromCity;
    this.fromCityTv = fromCityTv;
    this.fromLabel = fromLabel;
    this.linearLayout3 = linearLayout3;
    this.localTrips = localTrips;
    this.menu = menu;
    this.next = next;
    this.privateTrips = privateTrips;
    this.publicTrips = publicTrips;
    this.toCity = toCity;
    this.toCityTv = toCityTv;
    this.toLabel = toLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivateTripBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes are dropped. The result is detached, so
    // the caller is expected to attach it, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivateTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater. When attachToParent is true, parent must be
    // non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_private_trip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivateTripBinding bind(@NonNull View rootView) {
    int id;
    // The sixteen lookups run in sequence, and each assigns id before searching. When several
    // views are missing, only the first in this order is reported.
    missingId: {
      id = R.id.cars_recycler;
      RecyclerView carsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (carsRecycler == null) {
        break missingId;
      }

      id = R.id.departure_date_day;
      TextView departureDateDay = ViewBindings.findChildViewById(rootView, id);
      if (departureDateDay == null) {
        break missingId;
      }

      id = R.id.error_msg;
      TextView errorMsg = ViewBindings.findChildViewById(rootView, id);
      if (errorMsg == null) {
        break missingId;
      }

      id = R.id.from_city;
      ConstraintLayout fromCity = ViewBindings.findChildViewById(rootView, id);
      if (fromCity == null) {
        break missingId;
      }

      id = R.id.from_city_tv;
      TextView fromCityTv = ViewBindings.findChildViewById(rootView, id);
      if (fromCityTv == null) {
        break missingId;
      }

      id = R.id.from_label;
      TextView fromLabel = ViewBindings.findChildViewById(rootView, id);
      if (fromLabel == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.local_trips;
      TextView localTrips = ViewBindings.findChildViewById(rootView, id);
      if (localTrips == null) {
        break missingId;
      }

      id = R.id.menu;
      AppCompatImageView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.next;
      Button next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.private_trips;
      TextView privateTrips = ViewBindings.findChildViewById(rootView, id);
      if (privateTrips == null) {
        break missingId;
      }

      id = R.id.public_trips;
      TextView publicTrips = ViewBindings.findChildViewById(rootView, id);
      if (publicTrips == null) {
        break missingId;
      }

      id = R.id.to_city;
      ConstraintLayout toCity = ViewBindings.findChildViewById(rootView, id);
      if (toCity == null) {
        break missingId;
      }

      id = R.id.to_city_tv;
      TextView toCityTv = ViewBindings.findChildViewById(rootView, id);
      if (toCityTv == null) {
        break missingId;
      }

      id = R.id.to_label;
      TextView toLabel = ViewBindings.findChildViewById(rootView, id);
      if (toLabel == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException after all the
      // lookups have already succeeded.
      return new ActivityPrivateTripBinding((LinearLayout) rootView, carsRecycler,
          departureDateDay, errorMsg, fromCity, fromCityTv, fromLabel, linearLayout3, localTrips,
          menu, next, privateTrips, publicTrips, toCity, toCityTv, toLabel);
    }
    // Reached only by break. getResourceName maps the stored numeric id to its resource name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
