/*
 * Gives typed references to the views of the activity_request_private_trip2 layout, so callers use
 * fields instead of looking each view up by ID. Callers get an instance from one of the inflate
 * methods, which inflate the layout and pass its root to bind, or they call bind directly on a
 * tree that is already inflated. bind looks up each required view by resource ID in a fixed order
 * and wraps the included places layout in its own binding. It then passes everything to the
 * private constructor. The first ID it cannot find ends the lookups with an exception naming that
 * ID.
 */
package com.dranorel.gominipassenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranorel.gominipassenger.R;

public final class ActivityRequestPrivateTrip2Binding implements ViewBinding {
  /**
   * The root that bind received; it is private and reached only through getRoot, and bind casts it
   * to ConstraintLayout before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout addArrival;

  @NonNull
  public final LinearLayout addDeparture;

  @NonNull
  public final AppCompatImageView addPassengers;

  @NonNull
  public final TextView arrivalAddress;

  @NonNull
  public final AppCompatImageView arrowTitle;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final Button book;

  @NonNull
  public final TextView departureAddress;

  @NonNull
  public final TextView departureDateDay;

  @NonNull
  public final ConstraintLayout destination;

  @NonNull
  public final TextView destinationAddress;

  @NonNull
  public final AppCompatImageView destinationCancelLocation;

  @NonNull
  public final TextView destinationLocation;

  @NonNull
  public final AppCompatImageView destinationLocationIcon;

  @NonNull
  public final TextView editLabel;

  @NonNull
  public final TextView egp;

  @NonNull
  public final TextView fromCity;

  @NonNull
  public final TextView fromTv;

  @NonNull
  public final ConstraintLayout header;

  /**
   * Not a single view but the binding of the included places layout, built in bind from the view
   * with ID item_places; the views inside that include are reached through its own fields.
   */
  @NonNull
  public final ItemPlacesBinding itemPlaces;

  @NonNull
  public final TextView numberOfPassengers;

  @NonNull
  public final TextView passengersLabel;

  @NonNull
  public final TextView paymentMethod;

  @NonNull
  public final AppCompatImageView paymentMethodIcon;

  @NonNull
  public final TextView paymentMethodLabel;

  @NonNull
  public final ConstraintLayout paymentMethodLayout;

  @NonNull
  public final AppCompatImageView progressBar;

  @NonNull
  public final ScrollView scrollLayout;

  @NonNull
  public final View seperator;

  @NonNull
  public final View seperator1;

  @NonNull
  public final View seperator2;

  @NonNull
  public final AppCompatImageView subtractPassengers;

  @NonNull
  public final TextView toCity;

  @NonNull
  public final TextView toTv;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView totalLabel;

  @NonNull
  public final TextView travelFrom;

  @NonNull
  public final TextView travelTo;

  @NonNull
  public final View view;

  @NonNull
  public final WebView webView;

  /**
   * Private, so instances come only from bind, which checks each argument for null first; the
   * constructor itself checks nothing and only stores what it is given.
   */
  private ActivityRequestPrivateTrip2Binding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addArrival, @NonNull LinearLayout addDeparture,
      @NonNull AppCompatImageView addPassengers, @NonNull TextView arrivalAddress,
      @NonNull AppCompatImageView arrowTitle, @NonNull AppCompatImageView back,
      @NonNull Button book, @NonNull TextView departureAddress,
      @NonNull TextView departureDateDay, @NonNull ConstraintLayout destination,
      @NonNull TextView destinationAddress,
      @NonNull AppCompatImageView destinationCancelLocation,
      @NonNull TextView destinationLocation, @NonNull AppCompatImageView destinationLocationIcon,
      @NonNull TextView editLabel, @NonNull TextView egp, @NonNull TextView fromCity,
      @NonNull TextView fromTv, @NonNull ConstraintLayout header, @NonNull ItemPlacesBinding itemPlaces,
      @NonNull TextView numberOfPassengers, @NonNull TextView passengersLabel,
      @NonNull TextView paymentMethod, @NonNull AppCompatImageView paymentMethodIcon,
      @NonNull TextView paymentMethodLabel, @NonNull ConstraintLayout paymentMethodLayout,
      @NonNull AppCompatImageView progressBar, @NonNull ScrollView scrollLayout,
      @NonNull View seperator, @NonNull View seperator1, @NonNull View seperator2,
      @NonNull AppCompatImageView subtractPassengers, @NonNull TextView toCity,
      @NonNull TextView toTv, @NonNull TextView total, @NonNull TextView totalLabel,
      @NonNull TextView travelFrom, @NonNull TextView travelTo, @NonNull View view,
      @NonNull WebView webView) {
    // Stores references only; no listeners, text or visibility are set here, so the caller
    // configures every view after construction.
    this.rootView = rootView;
    this.addArrival = addArrival;
    this.addDeparture = addDeparture;
    this.addPassengers = addPassengers;
    this.arrivalAddress = arrivalAddress;
    this.arrowTitle = arrowTitle;
    this.back = back;
    this.book = book;
    this.departureAddress = departureAddress;
    this.departureDateDay = departureDateDay;
    this.destination = destination;
    this.destinationAddress = destinationAddress;
    this.destinationCancelLocation = destinationCancelLocation;
    this.destinationLocation = destinationLocation;
    this.destinationLocationIcon = destinationLocationIcon;
    this.editLabel = editLabel;
    this.egp = egp;
    this.fromCity = fromCity;
    this.fromTv = fromTv;
    this.header = header;
    this.itemPlaces = itemPlaces;
    this.numberOfPassengers = numberOfPassengers;
    this.passengersLabel = passengersLabel;
    this.paymentMethod = paymentMethod;
    this.paymentMethodIcon = paymentMethodIcon;
    this.paymentMethodLabel = paymentMethodLabel;
    this.paymentMethodLayout = paymentMethodLayout;
    this.progressBar = progressBar;
    this.scrollLayout = scrollLayout;
    this.seperator = seperator;
    this.seperator1 = seperator1;
    this.seperator2 = seperator2;
    this.subtractPassengers = subtractPassengers;
    this.toCity = toCity;
    this.toTv = toTv;
    this.total = total;
    this.totalLabel = totalLabel;
    this.travelFrom = travelFrom;
    this.travelTo = travelTo;
    this.view = view;
    this.webView = webView;
  }

  /**
   * Returns the same view bind received, so getRoot().findViewById searches the same tree that the
   * fields point into.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes get no parent to resolve against,
   * and the root stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityRequestPrivateTrip2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, the addView
   * call below is made on null and throws NullPointerException.
   */
  @NonNull
  public static ActivityRequestPrivateTrip2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when attaching, because LayoutInflater
    // returns the parent instead of the inflated layout when attach is true, and bind needs the
    // layout's own root. Passing parent still lets the root's layout params be built for that
    // parent type.
    View root = inflater.inflate(R.layout.activity_request_private_trip2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a required view is missing, the exception is thrown
    // after the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityRequestPrivateTrip2Binding bind(@NonNull View rootView) {
    // Reassigned before every lookup so that, when a lookup fails, it still holds the missing ID
    // for the error message after the block.
    int id;
    // Labeled block used as a single exit: every failed lookup breaks out to the error code below,
    // and only a complete set of views reaches the return inside.
    missingId: {
      id = R.id.add_arrival;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when none has this ID. A view with the right ID but a different class is not null; it
      // throws ClassCastException at this typed assignment instead of reaching the error below.
      LinearLayout addArrival = ViewBindings.findChildViewById(rootView, id);
      if (addArrival == null) {
        break missingId;
      }

      id = R.id.add_departure;
      LinearLayout addDeparture = ViewBindings.findChildViewById(rootView, id);
      if (addDeparture == null) {
        break missingId;
      }

      id = R.id.add_passengers;
      AppCompatImageView addPassengers = ViewBindings.findChildViewById(rootView, id);
      if (addPassengers == null) {
        break missingId;
      }

      id = R.id.arrival_address;
      TextView arrivalAddress = ViewBindings.findChildViewById(rootView, id);
      if (arrivalAddress == null) {
        break missingId;
      }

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

      id = R.id.book;
      Button book = ViewBindings.findChildViewById(rootView, id);
      if (book == null) {
        break missingId;
      }

      id = R.id.departure_address;
      TextView departureAddress = ViewBindings.findChildViewById(rootView, id);
      if (departureAddress == null) {
        break missingId;
      }

      id = R.id.departure_date_day;
      TextView departureDateDay = ViewBindings.findChildViewById(rootView, id);
      if (departureDateDay == null) {
        break missingId;
      }

      id = R.id.destination;
      ConstraintLayout destination = ViewBindings.findChildViewById(rootView, id);
      if (destination == null) {
        break missingId;
      }

      id = R.id.destination_address;
      TextView destinationAddress = ViewBindings.findChildViewById(rootView, id);
      if (destinationAddress == null) {
        break missingId;
      }

      id = R.id.destination_cancel_location;
      AppCompatImageView destinationCancelLocation = ViewBindings.findChildViewById(rootView, id);
      if (destinationCancelLocation == null) {
        break missingId;
      }

      id = R.id.destination_location;
      TextView destinationLocation = ViewBindings.findChildViewById(rootView, id);
      if (destinationLocation == null) {
        break missingId;
      }

      id = R.id.destination_location_icon;
      AppCompatImageView destinationLocationIcon = ViewBindings.findChildViewById(rootView, id);
      if (destinationLocationIcon == null) {
        break missingId;
      }

      id = R.id.edit_label;
      TextView editLabel = ViewBindings.findChildViewById(rootView, id);
      if (editLabel == null) {
        break missingId;
      }

      id = R.id.egp;
      TextView egp = ViewBindings.findChildViewById(rootView, id);
      if (egp == null) {
        break missingId;
      }

      id = R.id.from_city;
      TextView fromCity = ViewBindings.findChildViewById(rootView, id);
      if (fromCity == null) {
        break missingId;
      }

      id = R.id.from_tv;
      TextView fromTv = ViewBindings.findChildViewById(rootView, id);
      if (fromTv == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.item_places;
      // Looked up as a plain View because only its presence matters here; the typed views inside
      // the included layout are found by ItemPlacesBinding.bind.
      View itemPlaces = ViewBindings.findChildViewById(rootView, id);
      if (itemPlaces == null) {
        break missingId;
      }
      // Wrapped here, between the lookups, so that the constructor receives the nested binding,
      // not the raw view, in the itemPlaces position.
      ItemPlacesBinding binditemPlaces = ItemPlacesBinding.bind(itemPlaces);

      id = R.id.number_of_passengers;
      TextView numberOfPassengers = ViewBindings.findChildViewById(rootView, id);
      if (numberOfPassengers == null) {
        break missingId;
      }

      id = R.id.passengers_label;
      TextView passengersLabel = ViewBindings.findChildViewById(rootView, id);
      if (passengersLabel == null) {
        break missingId;
      }

      id = R.id.payment_method;
      TextView paymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethod == null) {
        break missingId;
      }

      id = R.id.payment_method_icon;
      AppCompatImageView paymentMethodIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodIcon == null) {
        break missingId;
      }

      id = R.id.payment_method_label;
      TextView paymentMethodLabel = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodLabel == null) {
        break missingId;
      }

      id = R.id.payment_method_layout;
      ConstraintLayout paymentMethodLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      AppCompatImageView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scroll_layout;
      ScrollView scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      // The separators and the field named view are typed only as View, so any view class carrying
      // these IDs passes the lookup.
      id = R.id.seperator;
      View seperator = ViewBindings.findChildViewById(rootView, id);
      if (seperator == null) {
        break missingId;
      }

      id = R.id.seperator1;
      View seperator1 = ViewBindings.findChildViewById(rootView, id);
      if (seperator1 == null) {
        break missingId;
      }

      id = R.id.seperator2;
      View seperator2 = ViewBindings.findChildViewById(rootView, id);
      if (seperator2 == null) {
        break missingId;
      }

      id = R.id.subtract_passengers;
      AppCompatImageView subtractPassengers = ViewBindings.findChildViewById(rootView, id);
      if (subtractPassengers == null) {
        break missingId;
      }

      id = R.id.to_city;
      TextView toCity = ViewBindings.findChildViewById(rootView, id);
      if (toCity == null) {
        break missingId;
      }

      id = R.id.to_tv;
      TextView toTv = ViewBindings.findChildViewById(rootView, id);
      if (toTv == null) {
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

      id = R.id.travel_from;
      TextView travelFrom = ViewBindings.findChildViewById(rootView, id);
      if (travelFrom == null) {
        break missingId;
      }

      id = R.id.travel_to;
      TextView travelTo = ViewBindings.findChildViewById(rootView, id);
      if (travelTo == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.webView;
      // Last lookup; once it succeeds, every required ID has been found, in the same order as the
      // fields are declared.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when no lookup failed. The cast requires the root to be a ConstraintLayout,
      // so any other root class throws ClassCastException here even though every child was found.
      // Arguments follow the constructor's parameter order.
      return new ActivityRequestPrivateTrip2Binding((ConstraintLayout) rootView, addArrival,
          addDeparture, addPassengers, arrivalAddress, arrowTitle, back, book, departureAddress,
          departureDateDay, destination, destinationAddress, destinationCancelLocation,
          destinationLocation, destinationLocationIcon, editLabel, egp, fromCity, fromTv, header,
          binditemPlaces, numberOfPassengers, passengersLabel, paymentMethod, paymentMethodIcon,
          paymentMethodLabel, paymentMethodLayout, progressBar, scrollLayout, seperator, seperator1,
          seperator2, subtractPassengers, toCity, toTv, total, totalLabel, travelFrom, travelTo,
          view, webView);
    }
    // Turns the id left by the failed lookup into its full resource name. For example, if
    // add_arrival and add_departure are found but add_passengers is not, id still holds
    // R.id.add_passengers, and the name ends in id/add_passengers.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names only the first missing view in lookup order; views after it were never
    // checked, so several may be missing at once.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
