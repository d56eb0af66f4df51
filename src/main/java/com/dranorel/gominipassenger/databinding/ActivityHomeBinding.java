/*
 * Gives direct, typed references to the views of the activity_home layout, so callers don't have
 * to look each one up themselves. Both inflate overloads inflate that layout without attaching it,
 * add it to the parent only when asked, and then pass the root to bind. bind finds each child by
 * id in a fixed order and feeds the results to the private constructor, or throws a
 * NullPointerException naming the first id it could not find. The view with id map_layout is
 * wrapped in its own MapHomeBinding, and every field is final, so an instance never changes after
 * construction.
 */
package com.dranorel.gominipassenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranorel.gominipassenger.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Implementing ViewBinding lets code that only knows the interface get the top-level view through
 * getRoot; the public fields give typed access to the child views.
 */
public final class ActivityHomeBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; bind casts the same root view for both this field
   * and homeLayout, so the two always refer to one object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView adImg;

  @NonNull
  public final LinearLayout adLayout;

  @NonNull
  public final TextView arrivalAutocomplete;

  @NonNull
  public final TextView arrivalDescription;

  @NonNull
  public final View arrivalLine;

  @NonNull
  public final ImageView arrowSearch;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView departureAutocomplete;

  @NonNull
  public final ConstraintLayout departureDate;

  @NonNull
  public final TextView departureDateDay;

  @NonNull
  public final TextView departureDateTime;

  @NonNull
  public final TextView departureDescription;

  @NonNull
  public final View departureLine;

  @NonNull
  public final TextView fromLabel;

  @NonNull
  public final LinearLayout goToArrivalAutocomplete;

  @NonNull
  public final LinearLayout goToDepartureAutocomplete;

  /**
   * Unlike the other fields this is not found by id: it is the root view itself cast to
   * ConstraintLayout, identical to what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout homeLayout;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final TextView localTrips;

  /**
   * Holds the nested binding made from the view with id map_layout rather than that View, so the
   * included layout's children are reached through this object.
   */
  @NonNull
  public final MapHomeBinding mapLayout;

  @NonNull
  public final ShapeableImageView menu;

  @NonNull
  public final ShapeableImageView myLocation;

  @NonNull
  public final TextView privateTrips;

  @NonNull
  public final TextView publicTrips;

  @NonNull
  public final TextView toLabel;

  @NonNull
  public final TextView today;

  @NonNull
  public final LinearLayout tripLayout;

  @NonNull
  public final TextView whereAreYou;

  /**
   * Private, so an instance can only come from bind, directly or through inflate, where every
   * argument has already been checked for null. Parameters are stored without checks, and their
   * order must match the single call in bind; adding or reordering a view means changing both
   * places.
   */
  private ActivityHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView adImg,
      @NonNull LinearLayout adLayout, @NonNull TextView arrivalAutocomplete,
      @NonNull TextView arrivalDescription, @NonNull View arrivalLine,
      @NonNull ImageView arrowSearch, @NonNull LinearLayout bottomLayout,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView departureAutocomplete,
      @NonNull ConstraintLayout departureDate, @NonNull TextView departureDateDay,
      @NonNull TextView departureDateTime, @NonNull TextView departureDescription,
      @NonNull View departureLine, @NonNull TextView fromLabel,
      @NonNull LinearLayout goToArrivalAutocomplete,
      @NonNull LinearLayout goToDepartureAutocomplete, @NonNull ConstraintLayout homeLayout,
      @NonNull LinearLayout infoLayout, @NonNull LinearLayout linearLayout3,
      @NonNull TextView localTrips, @NonNull MapHomeBinding mapLayout,
      @NonNull ShapeableImageView menu, @NonNull ShapeableImageView myLocation,
      @NonNull TextView privateTrips, @NonNull TextView publicTrips, @NonNull TextView toLabel,
      @NonNull TextView today, @NonNull LinearLayout tripLayout, @NonNull TextView whereAreYou) {
    this.rootView = rootView;
    this.adImg = adImg;
    this.adLayout = adLayout;
    this.arrivalAutocomplete = arrivalAutocomplete;
    this.arrivalDescription = arrivalDescription;
    this.arrivalLine = arrivalLine;
    this.arrowSearch = arrowSearch;
    this.bottomLayout = bottomLayout;
    this.constraintLayout = constraintLayout;
    this.departureAutocomplete = departureAutocomplete;
    this.departureDate = departureDate;
    this.departureDateDay = departureDateDay;
    this.departureDateTime = departureDateTime;
    this.departureDescription = departureDescription;
    this.departureLine = departureLine;
    this.fromLabel = fromLabel;
    this.goToArrivalAutocomplete = goToArrivalAutocomplete;
    this.goToDepartureAutocomplete = goToDepartureAutocomplete;
    this.homeLayout = homeLayout;
    this.infoLayout = infoLayout;
    this.linearLayout3 = linearLayout3;
    this.localTrips = localTrips;
    this.mapLayout = mapLayout;
    this.menu = menu;
    this.myLocation = myLocation;
    this.privateTrips = privateTrips;
    this.publicTrips = publicTrips;
    this.toLabel = toLabel;
    this.today = today;
    this.tripLayout = tripLayout;
    this.whereAreYou = whereAreYou;
  }

  /**
   * Returns the top-level ConstraintLayout, the view to put on screen; it is the same object as
   * homeLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the layout gets no parent for its layout params and is
   * not attached anywhere, so the caller must place getRoot() itself.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout params while the view
    // stays detached; attaching is then done only by the explicit addView below.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a view is missing, the exception is thrown with
    // the root already added to the parent.
    return bind(root);
  }

  /**
   * Also works on a root inflated elsewhere, as long as it holds every required id and is a
   * ConstraintLayout. The cast happens midway through the lookups, so a wrong root type with all
   * earlier ids present fails with ClassCastException there, while a missing earlier id fails
   * first with the NullPointerException below.
   */
  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // The success path returns from inside the block, so the code after it runs only after a
    // break, with id still holding the failed lookup.
    missingId: {
      id = R.id.ad_img;
      // findChildViewById is generic, so its result is cast to the local variable's type; a view
      // with this id but of another class throws ClassCastException instead of being treated as
      // missing.
      ImageView adImg = ViewBindings.findChildViewById(rootView, id);
      if (adImg == null) {
        break missingId;
      }

      id = R.id.ad_layout;
      LinearLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.arrival_autocomplete;
      TextView arrivalAutocomplete = ViewBindings.findChildViewById(rootView, id);
      if (arrivalAutocomplete == null) {
        break missingId;
      }

      id = R.id.arrival_description;
      TextView arrivalDescription = ViewBindings.findChildViewById(rootView, id);
      if (arrivalDescription == null) {
        break missingId;
      }

      id = R.id.arrival_line;
      View arrivalLine = ViewBindings.findChildViewById(rootView, id);
      if (arrivalLine == null) {
        break missingId;
      }

      id = R.id.arrow_search;
      ImageView arrowSearch = ViewBindings.findChildViewById(rootView, id);
      if (arrowSearch == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.departure_autocomplete;
      TextView departureAutocomplete = ViewBindings.findChildViewById(rootView, id);
      if (departureAutocomplete == null) {
        break missingId;
      }

      id = R.id.departure_date;
      ConstraintLayout departureDate = ViewBindings.findChildViewById(rootView, id);
      if (departureDate == null) {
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

      id = R.id.departure_description;
      TextView departureDescription = ViewBindings.findChildViewById(rootView, id);
      if (departureDescription == null) {
        break missingId;
      }

      id = R.id.departure_line;
      View departureLine = ViewBindings.findChildViewById(rootView, id);
      if (departureLine == null) {
        break missingId;
      }

      id = R.id.from_label;
      TextView fromLabel = ViewBindings.findChildViewById(rootView, id);
      if (fromLabel == null) {
        break missingId;
      }

      id = R.id.go_to_arrival_autocomplete;
      LinearLayout goToArrivalAutocomplete = ViewBindings.findChildViewById(rootView, id);
      if (goToArrivalAutocomplete == null) {
        break missingId;
      }

      id = R.id.go_to_departure_autocomplete;
      LinearLayout goToDepartureAutocomplete = ViewBindings.findChildViewById(rootView, id);
      if (goToDepartureAutocomplete == null) {
        break missingId;
      }

      // Not looked up: the root itself is cast here, after the go_to_departure_autocomplete lookup
      // and before the info_layout one, which is why a non-ConstraintLayout root fails at this
      // point.
      ConstraintLayout homeLayout = (ConstraintLayout) rootView;

      id = R.id.info_layout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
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

      id = R.id.map_layout;
      // Fetched as a plain View because only MapHomeBinding.bind needs it; that call turns it into
      // the binding stored in mapLayout.
      View mapLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapLayout == null) {
        break missingId;
      }
      MapHomeBinding binding_mapLayout = MapHomeBinding.bind(mapLayout);

      id = R.id.menu;
      ShapeableImageView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.my_location;
      ShapeableImageView myLocation = ViewBindings.findChildViewById(rootView, id);
      if (myLocation == null) {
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

      id = R.id.to_label;
      TextView toLabel = ViewBindings.findChildViewById(rootView, id);
      if (toLabel == null) {
        break missingId;
      }

      id = R.id.today;
      TextView today = ViewBindings.findChildViewById(rootView, id);
      if (today == null) {
        break missingId;
      }

      id = R.id.trip_layout;
      LinearLayout tripLayout = ViewBindings.findChildViewById(rootView, id);
      if (tripLayout == null) {
        break missingId;
      }

      id = R.id.where_are_you;
      TextView whereAreYou = ViewBindings.findChildViewById(rootView, id);
      if (whereAreYou == null) {
        break missingId;
      }

      // The root appears twice in the arguments, once cast as rootView and once as homeLayout, so
      // both fields hold the same object.
      return new ActivityHomeBinding((ConstraintLayout) rootView, adImg, adLayout, arrivalAutocomplete, arrivalDescription, arrivalLine, arrowSearch, bottomLayout, constraintLayout, departureAutocomplete, departureDate, departureDateDay, departureDateTime, departureDescription, departureLine, fromLabel, goToArrivalAutocomplete, goToDepartureAutocomplete, homeLayout, infoLayout, linearLayout3, localTrips, binding_mapLayout, menu, myLocation, privateTrips, publicTrips, toLabel, today, tripLayout, whereAreYou);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name. Only the first
    // missing view in lookup order is reported, even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, keeps the @NonNull contract of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
