/*
 * Binds the views of the activity_rate_trip layout to typed fields. Each inflate overload inflates
 * the layout and hands the result to bind. bind looks up ten required children by id, one after
 * another, and wraps them in an instance. The extra root field is not looked up: it is the root
 * view itself, cast to LinearLayout. A missing view ends binding with a NullPointerException that
 * names the first absent id.
 */
package com.dranorel.gominipassenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranorel.gominipassenger.R;

public final class ActivityRateTripBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout allTrips;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final Button confirm;

  @NonNull
  public final AppCompatImageView exactArrow;

  @NonNull
  public final TextView fromTv;

  @NonNull
  public final EditText rateDescription;

  @NonNull
  public final RatingBar ratingBar;

  /**
   * Holds the same object as rootView, because bind assigns the cast root view here instead of
   * searching for an id, so root and getRoot() return one view.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView toTv;

  @NonNull
  public final TextView tripNumber;

  @NonNull
  public final TextView tripNumberLabel;

  private ActivityRateTripBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout allTrips,
      @NonNull AppCompatImageView back, @NonNull Button confirm,
      @NonNull AppCompatImageView exactArrow, @NonNull TextView fromTv,
      @NonNull EditText rateDescription, @NonNull RatingBar ratingBar, @NonNull LinearLayout root,
      @NonNull TextView toTv, @NonNull TextView tripNumber, @NonNull TextView tripNumberLabel) {
    this.rootView = rootView;
    this.allTrips = allTrips;
    this.back = back;
    this.confirm = confirm;
    this.exactArrow = exactArrow;
    this.fromTv = fromTv;
    this.rateDescription = rateDescription;
    this.ratingBar = ratingBar;
    this.root = root;
    this.toTv = toTv;
    this.tripNumber = tripNumber;
    this.tripNumberLabel = tripNumberLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRateTripBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false means the tree is built detached, and the caller
    // attaches it, for example through setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRateTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but not attaching lets the inflater build layout params from the parent. With
    // attachToParent true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_rate_trip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRateTripBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Lookups follow the alphabetical order of the field names. When several views are absent,
      // only the first in that order is reported: with both confirm and to_tv absent, id still
      // holds R.id.confirm at the break.
      id = R.id.all_trips;
      LinearLayout allTrips = ViewBindings.findChildViewById(rootView, id);
      if (allTrips == null) {
        break missingId;
      }

      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.confirm;
      Button confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.exact_arrow;
      AppCompatImageView exactArrow = ViewBindings.findChildViewById(rootView, id);
      if (exactArrow == null) {
        break missingId;
      }

      id = R.id.from_tv;
      TextView fromTv = ViewBindings.findChildViewById(rootView, id);
      if (fromTv == null) {
        break missingId;
      }

      id = R.id.rate_description;
      EditText rateDescription = ViewBindings.findChildViewById(rootView, id);
      if (rateDescription == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      // There is no id check at this step. Because the cast sits in the middle of the sequence, a
      // root that is not a LinearLayout throws ClassCastException only after the first seven views
      // are found, and before to_tv is looked up.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.to_tv;
      TextView toTv = ViewBindings.findChildViewById(rootView, id);
      if (toTv == null) {
        break missingId;
      }

      id = R.id.trip_number;
      TextView tripNumber = ViewBindings.findChildViewById(rootView, id);
      if (tripNumber == null) {
        break missingId;
      }

      id = R.id.trip_number_label;
      TextView tripNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (tripNumberLabel == null) {
        break missingId;
      }

      // rootView is cast again for the private field, which yields the same object already stored
      // in root.
      return new ActivityRateTripBinding((LinearLayout) rootView, allTrips, back, confirm,
          exactArrow, fromTv, rateDescription, ratingBar, root, toTv, tripNumber, tripNumberLabel);
    }
    // The id left over from the block is turned into its resource name, so the exception says
    // which layout entry could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
