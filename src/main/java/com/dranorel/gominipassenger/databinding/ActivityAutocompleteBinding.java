/*
 * Gives typed access to the views of the activity_autocomplete layout, so callers never look views
 * up by id themselves. The inflate methods build the view tree from that layout and pass it to
 * bind. bind looks up twenty-five required children by id in a fixed order and stops at the first
 * one it cannot find, throwing a NullPointerException that names that view's resource. Only when
 * every child is found does bind call the private constructor, which stores each reference once in
 * a final field. The class keeps no other state, and getRoot hands back the top LinearLayout.
 */
package com.dranorel.gominipassenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranorel.gominipassenger.R;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityAutocompleteBinding implements ViewBinding {
  /**
   * The top view of the tree. It is the same object bind received, cast to LinearLayout, so bind
   * fails with a ClassCastException if the layout's root is of another type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public fields are final and assigned once in the constructor, and callers read them directly.
   * Each holds the view found under the id of the same name in snake case, for example
   * arrival_autocomplete for arrivalAutocomplete.
   */
  @NonNull
  public final AppCompatEditText arrivalAutocomplete;

  @NonNull
  public final TextInputLayout arrivalAutocompleteInput;

  @NonNull
  public final AppCompatImageView arrivalCircle;

  @NonNull
  public final TextView arrivalDescription;

  @NonNull
  public final AppCompatImageView arrivalX;

  @NonNull
  public final AppCompatEditText departureAutocomplete;

  @NonNull
  public final AppCompatImageView departureCircle;

  @NonNull
  public final TextView departureDescription;

  @NonNull
  public final AppCompatImageView departureX;

  @NonNull
  public final AppCompatImageView exit;

  @NonNull
  public final TextView firstHistoryCity;

  @NonNull
  public final ConstraintLayout firstHistoryLayout;

  @NonNull
  public final TextView firstHistoryStation;

  @NonNull
  public final AppCompatImageView firstImg;

  @NonNull
  public final TextView fromLabel;

  /**
   * The view with id list_stations must be a RecyclerView or a subclass of it. A view of another
   * class fails the typed assignment in bind with a ClassCastException.
   */
  @NonNull
  public final RecyclerView listStations;

  @NonNull
  public final AppCompatImageView nearIcon;

  @NonNull
  public final TextView nearestCity;

  @NonNull
  public final TextView nearestStation;

  @NonNull
  public final ConstraintLayout nearestStationLayout;

  @NonNull
  public final TextView secondHistoryCity;

  @NonNull
  public final ConstraintLayout secondHistoryLayout;

  @NonNull
  public final TextView secondHistoryStation;

  @NonNull
  public final AppCompatImageView secondImg;

  @NonNull
  public final TextView toLabel;

  /**
   * Private, so instances come only from bind. It makes no checks of its own and relies on bind
   * having rejected every null before calling it.
   */
  private ActivityAutocompleteBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText arrivalAutocomplete,
      @NonNull TextInputLayout arrivalAutocompleteInput,
      @NonNull AppCompatImageView arrivalCircle, @NonNull TextView arrivalDescription,
      @NonNull AppCompatImageView arrivalX,
      @NonNull AppCompatEditText departureAutocomplete,
      @NonNull AppCompatImageView departureCircle, @NonNull TextView departureDescription,
      @NonNull AppCompatImageView departureX, @NonNull AppCompatImageView exit,
      @NonNull TextView firstHistoryCity, @NonNull ConstraintLayout firstHistoryLayout,
      @NonNull TextView firstHistoryStation, @NonNull AppCompatImageView firstImg,
      @NonNull TextView fromLabel, @NonNull RecyclerView listStations,
      @NonNull AppCompatImageView nearIcon, @NonNull TextView nearestCity,
      @NonNull TextView nearestStation, @NonNull ConstraintLayout nearestStationLayout,
      @NonNull TextView secondHistoryCity, @NonNull ConstraintLayout secondHistoryLayout,
      @NonNull TextView secondHistoryStation, @NonNull AppCompatImageView secondImg,
      @NonNull TextView toLabel) {
    this.rootView = rootView;
    this.arrivalAutocomplete = arrivalAutocomplete;
    this.arrivalAutocompleteInput = arrivalAutocompleteInput;
    this.arrivalCircle = arrivalCircle;
    this.arrivalDescription = arrivalDescription;
    this.arrivalX = arrivalX;
    this.departureAutocomplete = departureAutocomplete;
    this.departureCircle = departureCircle;
    this.departureDescription = departureDescription;
    this.departureX = departureX;
    this.exit = exit;
    this.firstHistoryCity = firstHistoryCity;
    this.firstHistoryLayout = firstHistoryLayout;
    this.firstHistoryStation = firstHistoryStation;
    this.firstImg = firstImg;
    this.fromLabel = fromLabel;
    this.listStations = listStations;
    this.nearIcon = nearIcon;
    this.nearestCity = nearestCity;
    this.nearestStation = nearestStation;
    this.nearestStationLayout = nearestStationLayout;
    this.secondHistoryCity = secondHistoryCity;
    this.secondHistoryLayout = secondHistoryLayout;
    this.secondHistoryStation = secondHistoryStation;
    this.secondImg = secondImg;
    this.toLabel = toLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root stored at construction, the same view object that was passed to bind.
    return rootView;
  }

  @NonNull
  public static ActivityAutocompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params for the root from the XML, and nothing
    // is attached, so the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to inflate so the root gets layout params suited to it. attachToRoot stays
   * false, so the view is added only here and only when attachToParent is true. In that case
   * parent must be non-null, or addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityAutocompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_autocomplete, parent, false);
    if (attachToParent) {
      // The view is added before bind runs its checks, so it is already in parent while those
      // checks happen.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all the required ids, not only one from inflate. Lookups
   * run in the fixed order below, so when several views are missing only the first in that order
   * is reported.
   */
  @NonNull
  public static ActivityAutocompleteBinding bind(@NonNull View rootView) {
    // Each missing view leaves the block with its id set, for the error below.
    int id;
    missingId: {
      // Example: if arrival_autocomplete and arrival_circle are both absent, the first check
      // breaks at once with id = R.id.arrival_autocomplete, and arrival_circle is never looked up.
      id = R.id.arrival_autocomplete;
      // findChildViewById returns null when no view carries the id, and the null checks rely on
      // that. Its generic result is cast to the declared local type, so a view of another class
      // throws a ClassCastException here instead of breaking.
      AppCompatEditText arrivalAutocomplete = ViewBindings.findChildViewById(rootView, id);
      if (arrivalAutocomplete == null) {
        break missingId;
      }

      id = R.id.arrival_autocomplete_input;
      TextInputLayout arrivalAutocompleteInput = ViewBindings.findChildViewById(rootView, id);
      if (arrivalAutocompleteInput == null) {
        break missingId;
      }

      id = R.id.arrival_circle;
      AppCompatImageView arrivalCircle = ViewBindings.findChildViewById(rootView, id);
      if (arrivalCircle == null) {
        break missingId;
      }

      id = R.id.arrival_description;
      TextView arrivalDescription = ViewBindings.findChildViewById(rootView, id);
      if (arrivalDescription == null) {
        break missingId;
      }

      id = R.id.arrival_x;
      AppCompatImageView arrivalX = ViewBindings.findChildViewById(rootView, id);
      if (arrivalX == null) {
        break missingId;
      }

      id = R.id.departure_autocomplete;
      AppCompatEditText departureAutocomplete = ViewBindings.findChildViewById(rootView, id);
      if (departureAutocomplete == null) {
        break missingId;
      }

      id = R.id.departure_circle;
      AppCompatImageView departureCircle = ViewBindings.findChildViewById(rootView, id);
      if (departureCircle == null) {
        break missingId;
      }

      id = R.id.departure_description;
      TextView departureDescription = ViewBindings.findChildViewById(rootView, id);
      if (departureDescription == null) {
        break missingId;
      }

      id = R.id.departure_x;
      AppCompatImageView departureX = ViewBindings.findChildViewById(rootView, id);
      if (departureX == null) {
        break missingId;
      }

      id = R.id.exit;
      AppCompatImageView exit = ViewBindings.findChildViewById(rootView, id);
      if (exit == null) {
        break missingId;
      }

      id = R.id.first_history_city;
      TextView firstHistoryCity = ViewBindings.findChildViewById(rootView, id);
      if (firstHistoryCity == null) {
        break missingId;
      }

      id = R.id.first_history_layout;
      ConstraintLayout firstHistoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstHistoryLayout == null) {
        break missingId;
      }

      id = R.id.first_history_station;
      TextView firstHistoryStation = ViewBindings.findChildViewById(rootView, id);
      if (firstHistoryStation == null) {
        break missingId;
      }

      id = R.id.first_img;
      AppCompatImageView firstImg = ViewBindings.findChildViewById(rootView, id);
      if (firstImg == null) {
        break missingId;
      }

      id = R.id.from_label;
      TextView fromLabel = ViewBindings.findChildViewById(rootView, id);
      if (fromLabel == null) {
        break missingId;
      }

      // Lookups are independent of each other, so the order here matters only for which id is
      // reported first. Reordering these blocks changes the error message for layouts missing
      // several views, nothing else.
      id = R.id.list_stations;
      RecyclerView listStations = ViewBindings.findChildViewById(rootView, id);
      if (listStations == null) {
        break missingId;
      }

      id = R.id.near_icon;
      AppCompatImageView nearIcon = ViewBindings.findChildViewById(rootView, id);
      if (nearIcon == null) {
        break missingId;
      }

      id = R.id.nearest_city;
      TextView nearestCity = ViewBindings.findChildViewById(rootView, id);
      if (nearestCity == null) {
        break missingId;
      }

      id = R.id.nearest_station;
      TextView nearestStation = ViewBindings.findChildViewById(rootView, id);
      if (nearestStation == null) {
        break missingId;
      }

      id = R.id.nearest_station_layout;
      ConstraintLayout nearestStationLayout = ViewBindings.findChildViewById(rootView, id);
      if (nearestStationLayout == null) {
        break missingId;
      }

      id = R.id.second_history_city;
      TextView secondHistoryCity = ViewBindings.findChildViewById(rootView, id);
      if (secondHistoryCity == null) {
        break missingId;
      }

      id = R.id.second_history_layout;
      ConstraintLayout secondHistoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondHistoryLayout == null) {
        break missingId;
      }

      id = R.id.second_history_station;
      TextView secondHistoryStation = ViewBindings.findChildViewById(rootView, id);
      if (secondHistoryStation == null) {
        break missingId;
      }

      id = R.id.second_img;
      AppCompatImageView secondImg = ViewBindings.findChildViewById(rootView, id);
      if (secondImg == null) {
        break missingId;
      }

      // The last lookup. Passing this check means all twenty-five children exist.
      id = R.id.to_label;
      TextView toLabel = ViewBindings.findChildViewById(rootView, id);
      if (toLabel == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a missing child is reported before a
      // root of the wrong type.
      return new ActivityAutocompleteBinding((LinearLayout) rootView, arrivalAutocomplete,
          arrivalAutocompleteInput, arrivalCircle, arrivalDescription, arrivalX,
          departureAutocomplete, departureCircle, departureDescription, departureX, exit,
          firstHistoryCity, firstHistoryLayout, firstHistoryStation, firstImg, fromLabel,
          listStations, nearIcon, nearestCity, nearestStation, nearestStationLayout,
          secondHistoryCity, secondHistoryLayout, secondHistoryStation, secondImg, toLabel);
    }
    // Reached only through a break. getResourceName turns the int id into its readable
    // package:type/entry name, for example one ending in id/arrival_circle, so the message names
    // the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
