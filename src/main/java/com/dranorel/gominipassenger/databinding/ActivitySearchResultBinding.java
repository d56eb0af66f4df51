/*
 * Gives typed, non-null references to the views of the search result layout,
 * R.layout.activity_search_result. The inflate overloads build the view tree and pass its top view
 * to bind. bind looks up nineteen ids in a fixed sequence, stops with an exception at the first
 * one it cannot find, and passes the views to the private constructor. The twentieth view field,
 * root, is not looked up at all: it is the top view itself, cast, so it and getRoot return the
 * same object.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranorel.gominipassenger.R;

public final class ActivitySearchResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView arrowTitle;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final TextView backToHomeScreen;

  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final TextView departureDateDay;

  @NonNull
  public final TextView departureDateTime;

  @NonNull
  public final RecyclerView extraSuperRecyclerView;

  @NonNull
  public final TextView extraTrips;

  @NonNull
  public final TextView fromTv;

  @NonNull
  public final TextView localTitle;

  @NonNull
  public final TextView noTripMsg;

  @NonNull
  public final Button noTripsBtn;

  @NonNull
  public final LinearLayout noTripsLayout;

  @NonNull
  public final ConstraintLayout progress;

  @NonNull
  public final AppCompatImageView progressBar;

  /**
   * Same object as rootView and as the result of getRoot. bind fills it by casting the top view,
   * not by searching, so it can never be the id reported as missing.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView superRecyclerView;

  @NonNull
  public final TextView toTv;

  @NonNull
  public final LinearLayout tripInfoLayout;

  /**
   * Private, so instances come only from bind. Many parameters share the TextView or LinearLayout
   * type, so arguments swapped here or in bind's final call would compile and bind fields to the
   * wrong views.
   */
  private ActivitySearchResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView arrowTitle, @NonNull AppCompatImageView back,
      @NonNull TextView backToHomeScreen, @NonNull LinearLayout dateLayout,
      @NonNull TextView departureDateDay, @NonNull TextView departureDateTime,
      @NonNull RecyclerView extraSuperRecyclerView, @NonNull TextView extraTrips,
      @NonNull TextView fromTv, @NonNull TextView localTitle, @NonNull TextView noTripMsg,
      @NonNull Button noTripsBtn, @NonNull LinearLayout noTripsLayout,
      @NonNull ConstraintLayout progress, @NonNull AppCompatImageView progressBar,
      @NonNull ConstraintLayout root, @NonNull NestedScrollView scrollView,
      @NonNull RecyclerView superRecyclerView, @NonNull TextView toTv,
      @NonNull LinearLayout tripInfoLayout) {
    this.rootView = rootView;
    this.arrowTitle = arrowTitle;
    this.back = back;
    this.backToHomeScreen = backToHomeScreen;
    this.dateLayout = dateLayout;
    this.departureDateDay = departureDateDay;
    this.departureDateTime = departureDateTime;
    this.extraSuperRecyclerView = extraSuperRecyclerView;
    this.extraTrips = extraTrips;
    this.fromTv = fromTv;
    this.localTitle = localTitle;
    this.noTripMsg = noTripMsg;
    this.noTripsBtn = noTripsBtn;
    this.noTripsLayout = noTripsLayout;
    this.progress = progress;
    this.progressBar = progressBar;
    this.root = root;
    this.scrollView = scrollView;
    this.superRecyclerView = superRecyclerView;
    this.toTv = toTv;
    this.tripInfoLayout = tripInfoLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means layout_ attributes on the layout's top element are not turned into
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the call returns this layout's top view. When attachToParent
    // is true, parent must be non-null, since the view is then added to it with addView and a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this block to the throw after it, with id still holding the
    // id that was not found. Only a run with no misses reaches the return.
    missingId: {
      id = R.id.arrow_title;
      AppCompatImageView arrowTitle = ViewBindings.findChildViewById(rootView, id);
      if (arrowTitle == null) {
        break missingId;
      }

      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.back_to_home_screen;
      TextView backToHomeScreen = ViewBindings.findChildViewById(rootView, id);
      if (backToHomeScreen == null) {
        break missingId;
      }

      id = R.id.date_layout;
      LinearLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.departure_date_day;
      TextView departureDateDay = ViewBindings.findChildViewById(rootView, id);
      if (departureDateDay == null) {
        break missingId;
      }

      id = R.id.departure_date_time;
      TextView departureDateTime = ViewBindings.findChildViewById(rootView, id);
      if (departureDateTime == null) {
        break missingId;
      }

      // extra_super_recycler_view and super_recycler_view further down are two separate lists with
      // separate ids, and each must be present for bind to succeed.
      id = R.id.extra_super_recycler_view;
      RecyclerView extraSuperRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (extraSuperRecyclerView == null) {
        break missingId;
      }

      id = R.id.extra_trips;
      TextView extraTrips = ViewBindings.findChildViewById(rootView, id);
      if (extraTrips == null) {
        break missingId;
      }

      id = R.id.from_tv;
      TextView fromTv = ViewBindings.findChildViewById(rootView, id);
      if (fromTv == null) {
        break missingId;
      }

      id = R.id.local_title;
      TextView localTitle = ViewBindings.findChildViewById(rootView, id);
      if (localTitle == null) {
        break missingId;
      }

      id = R.id.no_trip_msg;
      TextView noTripMsg = ViewBindings.findChildViewById(rootView, id);
      if (noTripMsg == null) {
        break missingId;
      }

      id = R.id.no_trips_btn;
      Button noTripsBtn = ViewBindings.findChildViewById(rootView, id);
      if (noTripsBtn == null) {
        break missingId;
      }

      id = R.id.no_trips_layout;
      LinearLayout noTripsLayout = ViewBindings.findChildViewById(rootView, id);
      if (noTripsLayout == null) {
        break missingId;
      }

      id = R.id.progress;
      ConstraintLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      AppCompatImageView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // A cast of the top view rather than a lookup, placed among the other lookups. A top element
      // that is not a ConstraintLayout throws ClassCastException here, before scroll_view,
      // super_recycler_view, to_tv and trip_info_layout are checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.super_recycler_view;
      RecyclerView superRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (superRecyclerView == null) {
        break missingId;
      }

      id = R.id.to_tv;
      TextView toTv = ViewBindings.findChildViewById(rootView, id);
      if (toTv == null) {
        break missingId;
      }

      id = R.id.trip_info_layout;
      LinearLayout tripInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (tripInfoLayout == null) {
        break missingId;
      }

      // rootView is cast again for the constructor's first argument, so rootView and root hold one
      // object.
      return new ActivitySearchResultBinding((ConstraintLayout) rootView, arrowTitle, back,
          backToHomeScreen, dateLayout, departureDateDay, departureDateTime, extraSuperRecyclerView,
          extraTrips, fromTv, localTitle, noTripMsg, noTripsBtn, noTripsLayout, progress,
          progressBar, root, scrollView, superRecyclerView, toTv, tripInfoLayout);
    }
    // Resolves the failed id to its name for the exception message, such as
    // com.dranorel.gominipassenger:id/no_trips_btn when that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps bind and all fields non-null for callers, so no partly filled binding is
    // ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
