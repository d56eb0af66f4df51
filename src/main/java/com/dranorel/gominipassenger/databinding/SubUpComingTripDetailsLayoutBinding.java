/*
 * Binds the sub_up_coming_trip_details_layout screen, rooted in a ScrollView, to thirty-one typed
 * references. inflate builds the tree, and bind looks up every child by id in a fixed order,
 * constructing the holder only when all are present. Two entries, progress_bar and user_Status,
 * are passed on to LayoutViewProgressWrapperBinding.bind and UserOnBoardLayoutBinding.bind, so the
 * outer object keeps their bindings instead of raw views. The first absent id aborts with a
 * NullPointerException carrying its resource name, and whatever a nested bind throws is not caught
 * here.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranorel.gominipassenger.R;

public final class SubUpComingTripDetailsLayoutBinding implements ViewBinding {
  /**
   * The ScrollView that getRoot returns. It is private, so callers reach the root only through
   * getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout allTrips;

  @NonNull
  public final AppCompatImageView arrowDown;

  @NonNull
  public final AppCompatImageView arrowUp;

  @NonNull
  public final AppCompatImageView callDriverIcon;

  @NonNull
  public final TextView callDriverLabel;

  @NonNull
  public final ConstraintLayout callLayout;

  @NonNull
  public final ConstraintLayout detailsContainer;

  @NonNull
  public final TextView directions;

  @NonNull
  public final AppCompatImageView driverAvater;

  @NonNull
  public final TextView driverBus;

  @NonNull
  public final TextView driverName;

  @NonNull
  public final AppCompatImageView exactArrow;

  @NonNull
  public final TextView fromDescription;

  @NonNull
  public final TextView fromLabel;

  @NonNull
  public final ConstraintLayout fromLayout;

  @NonNull
  public final TextView fromStation;

  @NonNull
  public final TextView fromTv;

  @NonNull
  public final TextView getDirections;

  @NonNull
  public final AppCompatImageView getDirectionsIcon;

  @NonNull
  public final LinearLayout moreDetails;

  /**
   * Holds the binding of the included progress_bar layout, not a View; its own root is reached
   * through progressBar.getRoot().
   */
  @NonNull
  public final LayoutViewProgressWrapperBinding progressBar;

  /**
   * bind only locates this RecyclerView and sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView seats;

  /**
   * seperator and seperator1 are typed as plain View, so any widget under those ids passes the
   * lookup.
   */
  @NonNull
  public final View seperator;

  @NonNull
  public final View seperator1;

  @NonNull
  public final TextView toDescription;

  @NonNull
  public final TextView toLabel;

  @NonNull
  public final ConstraintLayout toLayout;

  @NonNull
  public final TextView toStation;

  @NonNull
  public final TextView toTime;

  @NonNull
  public final TextView toTv;

  /**
   * Wraps the included user_Status layout through its own binding. The id keeps its capital S, so
   * code referring to it must use R.id.user_Status.
   */
  @NonNull
  public final UserOnBoardLayoutBinding userStatus;

  /**
   * Private, with bind as the only caller; for the two included layouts it receives nested
   * bindings, not raw views.
   */
  private SubUpComingTripDetailsLayoutBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout allTrips, @NonNull AppCompatImageView arrowDown,
      @NonNull AppCompatImageView arrowUp, @NonNull AppCompatImageView callDriverIcon,
      @NonNull TextView callDriverLabel, @NonNull ConstraintLayout callLayout,
      @NonNull ConstraintLayout detailsContainer, @NonNull TextView directions,
      @NonNull AppCompatImageView driverAvater, @NonNull TextView driverBus,
      @NonNull TextView driverName, @NonNull AppCompatImageView exactArrow,
      @NonNull TextView fromDescription, @NonNull TextView fromLabel,
      @NonNull ConstraintLayout fromLayout, @NonNull TextView fromStation,
      @NonNull TextView fromTv, @NonNull TextView getDirections,
      @NonNull AppCompatImageView getDirectionsIcon, @NonNull LinearLayout moreDetails,
      @NonNull LayoutViewProgressWrapperBinding progressBar, @NonNull RecyclerView seats,
      @NonNull View seperator, @NonNull View seperator1, @NonNull TextView toDescription,
      @NonNull TextView toLabel, @NonNull ConstraintLayout toLayout, @NonNull TextView toStation,
      @NonNull TextView toTime, @NonNull TextView toTv,
      @NonNull UserOnBoardLayoutBinding userStatus) {
    // Every field is final and set once here, so the references stay fixed for the life of the
    // binding.
    this.rootView = rootView;
    this.allTrips = allTrips;
    this.arrowDown = arrowDown;
    this.arrowUp = arrowUp;
    this.callDriverIcon = callDriverIcon;
    this.callDriverLabel = callDriverLabel;
    this.callLayout = callLayout;
    this.detailsContainer = detailsContainer;
    this.directions = directions;
    this.driverAvater = driverAvater;
    this.driverBus = driverBus;
    this.driverName = driverName;
    this.exactArrow = exactArrow;
    this.fromDescription = fromDescription;
    this.fromLabel = fromLabel;
    this.fromLayout = fromLayout;
    this.fromStation = fromStation;
    this.fromTv = fromTv;
    this.getDirections = getDirections;
    this.getDirectionsIcon = getDirectionsIcon;
    this.moreDetails = moreDetails;
    this.progressBar = progressBar;
    this.seats = seats;
    this.seperator = seperator;
    this.seperator1 = seperator1;
    this.toDescription = toDescription;
    this.toLabel = toLabel;
    this.toLayout = toLayout;
    this.toStation = toStation;
    this.toTime = toTime;
    this.toTv = toTv;
    this.userStatus = userStatus;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same ScrollView passed to the constructor, typed more narrowly than
    // ViewBinding's View.
    return rootView;
  }

  @NonNull
  public static SubUpComingTripDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the ScrollView root gets no layout params from a container
    // until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubUpComingTripDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is done by addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.sub_up_coming_trip_details_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubUpComingTripDetailsLayoutBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id to report it.
    int id;
    // Each step stores the id before searching, so a break leaves id naming the first view that
    // was absent. For example, with every view present except to_time, id equals R.id.to_time at
    // the throw.
    missingId: {
      id = R.id.all_trips;
      ConstraintLayout allTrips = ViewBindings.findChildViewById(rootView, id);
      if (allTrips == null) {
        break missingId;
      }

      id = R.id.arrow_down;
      AppCompatImageView arrowDown = ViewBindings.findChildViewById(rootView, id);
      if (arrowDown == null) {
        break missingId;
      }

      id = R.id.arrow_up;
      AppCompatImageView arrowUp = ViewBindings.findChildViewById(rootView, id);
      if (arrowUp == null) {
        break missingId;
      }

      id = R.id.call_driver_icon;
      AppCompatImageView callDriverIcon = ViewBindings.findChildViewById(rootView, id);
      if (callDriverIcon == null) {
        break missingId;
      }

      id = R.id.call_driver_label;
      TextView callDriverLabel = ViewBindings.findChildViewById(rootView, id);
      if (callDriverLabel == null) {
        break missingId;
      }

      id = R.id.call_layout;
      ConstraintLayout callLayout = ViewBindings.findChildViewById(rootView, id);
      if (callLayout == null) {
        break missingId;
      }

      id = R.id.details_container;
      ConstraintLayout detailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailsContainer == null) {
        break missingId;
      }

      id = R.id.directions;
      TextView directions = ViewBindings.findChildViewById(rootView, id);
      if (directions == null) {
        break missingId;
      }

      id = R.id.driver_avater;
      AppCompatImageView driverAvater = ViewBindings.findChildViewById(rootView, id);
      if (driverAvater == null) {
        break missingId;
      }

      id = R.id.driver_bus;
      TextView driverBus = ViewBindings.findChildViewById(rootView, id);
      if (driverBus == null) {
        break missingId;
      }

      id = R.id.driver_name;
      TextView driverName = ViewBindings.findChildViewById(rootView, id);
      if (driverName == null) {
        break missingId;
      }

      id = R.id.exact_arrow;
      AppCompatImageView exactArrow = ViewBindings.findChildViewById(rootView, id);
      if (exactArrow == null) {
        break missingId;
      }

      id = R.id.from_description;
      TextView fromDescription = ViewBindings.findChildViewById(rootView, id);
      if (fromDescription == null) {
        break missingId;
      }

      id = R.id.from_label;
      TextView fromLabel = ViewBindings.findChildViewById(rootView, id);
      if (fromLabel == null) {
        break missingId;
      }

      id = R.id.from_layout;
      ConstraintLayout fromLayout = ViewBindings.findChildViewById(rootView, id);
      if (fromLayout == null) {
        break missingId;
      }

      id = R.id.from_station;
      TextView fromStation = ViewBindings.findChildViewById(rootView, id);
      if (fromStation == null) {
        break missingId;
      }

      id = R.id.from_tv;
      TextView fromTv = ViewBindings.findChildViewById(rootView, id);
      if (fromTv == null) {
        break missingId;
      }

      id = R.id.get_directions;
      TextView getDirections = ViewBindings.findChildViewById(rootView, id);
      if (getDirections == null) {
        break missingId;
      }

      id = R.id.get_directions_icon;
      AppCompatImageView getDirectionsIcon = ViewBindings.findChildViewById(rootView, id);
      if (getDirectionsIcon == null) {
        break missingId;
      }

      id = R.id.more_details;
      LinearLayout moreDetails = ViewBindings.findChildViewById(rootView, id);
      if (moreDetails == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // Found as a plain View, then handed to the binding class of the included layout.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // The nested bind checks the included layout's own children. Anything it throws leaves this
      // method at once, so ids after progress_bar are never looked up in that case.
      LayoutViewProgressWrapperBinding binding_progressBar = LayoutViewProgressWrapperBinding.bind(progressBar);

      id = R.id.seats;
      RecyclerView seats = ViewBindings.findChildViewById(rootView, id);
      if (seats == null) {
        break missingId;
      }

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

      id = R.id.to_description;
      TextView toDescription = ViewBindings.findChildViewById(rootView, id);
      if (toDescription == null) {
        break missingId;
      }

      id = R.id.to_label;
      TextView toLabel = ViewBindings.findChildViewById(rootView, id);
      if (toLabel == null) {
        break missingId;
      }

      id = R.id.to_layout;
      ConstraintLayout toLayout = ViewBindings.findChildViewById(rootView, id);
      if (toLayout == null) {
        break missingId;
      }

      id = R.id.to_station;
      TextView toStation = ViewBindings.findChildViewById(rootView, id);
      if (toStation == null) {
        break missingId;
      }

      id = R.id.to_time;
      TextView toTime = ViewBindings.findChildViewById(rootView, id);
      if (toTime == null) {
        break missingId;
      }

      id = R.id.to_tv;
      TextView toTv = ViewBindings.findChildViewById(rootView, id);
      if (toTv == null) {
        break missingId;
      }

      // The resource name here is user_Status with a capital S, unlike the other ids in this
      // method.
      id = R.id.user_Status;
      View userStatus = ViewBindings.findChildViewById(rootView, id);
      if (userStatus == null) {
        break missingId;
      }
      // Same nesting as progress_bar: the included root is found here and its children are checked
      // by UserOnBoardLayoutBinding.bind.
      UserOnBoardLayoutBinding binding_userStatus = UserOnBoardLayoutBinding.bind(userStatus);

      // Reached only when all thirty-one lookups succeed. The root is cast to ScrollView here, so
      // a different root type fails with ClassCastException only at this point.
      return new SubUpComingTripDetailsLayoutBinding((ScrollView) rootView, allTrips, arrowDown,
          arrowUp, callDriverIcon, callDriverLabel, callLayout, detailsContainer, directions,
          driverAvater, driverBus, driverName, exactArrow, fromDescription, fromLabel, fromLayout,
          fromStation, fromTv, getDirections, getDirectionsIcon, moreDetails, binding_progressBar,
          seats, seperator, seperator1, toDescription, toLabel, toLayout, toStation, toTime, toTv,
          binding_userStatus);
    }
    // The break target: getResourceName converts the recorded id into a package:id/name string for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is the same whichever id failed; only the message tells the cases apart.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
