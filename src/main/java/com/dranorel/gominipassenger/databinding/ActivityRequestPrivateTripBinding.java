/*
 * Wraps the activity_request_private_trip layout so callers reach its views through typed final
 * fields instead of repeated id lookups. A caller either inflates the layout with one of the
 * inflate methods or hands an already inflated root to bind; inflate always ends by calling bind.
 * bind looks up each required child by id in a fixed order, binds the included toolbar through
 * CustomToolbarBinding, and only then builds an instance through the private constructor. If any
 * child is absent, no instance is made and a NullPointerException names the resource of the first
 * missing id.
 */
package com.dranorel.gominipassenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranorel.gominipassenger.R;

/**
 * Holds view references and nothing else, so one instance stays tied to the single view tree it
 * was bound from.
 */
public final class ActivityRequestPrivateTripBinding implements ViewBinding {
  /**
   * Kept private and typed as LinearLayout; getRoot is its only accessor, and bind casts the root
   * to this type before storing it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button autocompleteDestinationButton;

  @NonNull
  public final Button autocompletePickupButton;

  @NonNull
  public final AppCompatImageView busesBtn;

  @NonNull
  public final TextView busesInfo;

  @NonNull
  public final TextView busesLabel;

  @NonNull
  public final ImageButton currentLocation;

  @NonNull
  public final AppCompatImageView fromBtn;

  @NonNull
  public final TextView fromLabel;

  @NonNull
  public final TextView fromValue;

  @NonNull
  public final LinearLayout pickupLinearLayout;

  @NonNull
  public final TextView pickupNumber;

  @NonNull
  public final Spinner pickupPoints;

  @NonNull
  public final LinearLayout pickupPointsLinearLayout;

  @NonNull
  public final RelativeLayout pickupPointsRelativeLayout;

  @NonNull
  public final Button requestPrivateTrip;

  @NonNull
  public final LinearLayout requestTrip;

  @NonNull
  public final Button reset;

  @NonNull
  public final TextView seatsNumber;

  @NonNull
  public final EditText seatsNumberEt;

  @NonNull
  public final TextView timePrivateTrip;

  @NonNull
  public final AppCompatImageView toBtn;

  @NonNull
  public final TextView toLabel;

  @NonNull
  public final TextView toValue;

  /**
   * Not a view but the nested binding of the included toolbar layout, so the toolbar's children
   * are reached through that object's own fields.
   */
  @NonNull
  public final CustomToolbarBinding toolbar;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityRequestPrivateTripBinding(@NonNull LinearLayout rootView,
      @NonNull Button autocompleteDestinationButton, @NonNull Button autocompletePickupButton,
      @NonNull AppCompatImageView busesBtn, @NonNull TextView busesInfo,
      @NonNull TextView busesLabel, @NonNull ImageButton currentLocation,
      @NonNull AppCompatImageView fromBtn, @NonNull TextView fromLabel, @NonNull TextView fromValue,
      @NonNull LinearLayout pickupLinearLayout, @NonNull TextView pickupNumber,
      @NonNull Spinner pickupPoints, @NonNull LinearLayout pickupPointsLinearLayout,
      @NonNull RelativeLayout pickupPointsRelativeLayout, @NonNull Button requestPrivateTrip,
      @NonNull LinearLayout requestTrip, @NonNull Button reset, @NonNull TextView seatsNumber,
      @NonNull EditText seatsNumberEt, @NonNull TextView timePrivateTrip,
      @NonNull AppCompatImageView toBtn, @NonNull TextView toLabel, @NonNull TextView toValue,
      @NonNull CustomToolbarBinding toolbar) {
    this.rootView = rootView;
    this.autocompleteDestinationButton = autocompleteDestinationButton;
    this.autocompletePickupButton = autocompletePickupButton;
    this.busesBtn = busesBtn;
    this.busesInfo = busesInfo;
    this.busesLabel = busesLabel;
    this.currentLocation = currentLocation;
    this.fromBtn = fromBtn;
    this.fromLabel = fromLabel;
    this.fromValue = fromValue;
    this.pickupLinearLayout = pickupLinearLayout;
    this.pickupNumber = pickupNumber;
    this.pickupPoints = pickupPoints;
    this.pickupPointsLinearLayout = pickupPointsLinearLayout;
    this.pickupPointsRelativeLayout = pickupPointsRelativeLayout;
    this.requestPrivateTrip = requestPrivateTrip;
    this.requestTrip = requestTrip;
    this.reset = reset;
    this.seatsNumber = seatsNumber;
    this.seatsNumberEt = seatsNumberEt;
    this.timePrivateTrip = timePrivateTrip;
    this.toBtn = toBtn;
    this.toLabel = toLabel;
    this.toValue = toValue;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRequestPrivateTripBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the layout_
    // attributes on the root element are not applied at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRequestPrivateTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment so the inflater returns the layout's own root rather than
    // the parent; a non-null parent is still used to create suitable layout params for that root.
    View root = inflater.inflate(R.layout.activity_request_private_trip, parent, false);
    // Adding by hand after inflation keeps the return value the layout root; a true flag needs a
    // non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so if a child is missing the root has already been added to
    // parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityRequestPrivateTripBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; when a break leaves the block, it is the id that
    // failed, which the code after the block reports.
    int id;
    // Each null check breaks out of this labeled block, skipping all later lookups and the
    // construction; only a full pass reaches the return. Lookups run in field order, so only the
    // first missing id is reported: if buses_info is absent, the two buttons and buses_btn are
    // found, id then holds R.id.buses_info, and the fourth check breaks.
    missingId: {
      id = R.id.autocomplete_destination_button;
      // Searches beneath rootView for the id; assigning the result to a Button casts whatever view
      // carries that id, so a view of another type there fails with a ClassCastException rather
      // than a null.
      Button autocompleteDestinationButton = ViewBindings.findChildViewById(rootView, id);
      if (autocompleteDestinationButton == null) {
        break missingId;
      }

      id = R.id.autocomplete_pickup_button;
      Button autocompletePickupButton = ViewBindings.findChildViewById(rootView, id);
      if (autocompletePickupButton == null) {
        break missingId;
      }

      id = R.id.buses_btn;
      AppCompatImageView busesBtn = ViewBindings.findChildViewById(rootView, id);
      if (busesBtn == null) {
        break missingId;
      }

      id = R.id.buses_info;
      TextView busesInfo = ViewBindings.findChildViewById(rootView, id);
      if (busesInfo == null) {
        break missingId;
      }

      id = R.id.buses_label;
      TextView busesLabel = ViewBindings.findChildViewById(rootView, id);
      if (busesLabel == null) {
        break missingId;
      }

      id = R.id.current_location;
      ImageButton currentLocation = ViewBindings.findChildViewById(rootView, id);
      if (currentLocation == null) {
        break missingId;
      }

      id = R.id.from_btn;
      AppCompatImageView fromBtn = ViewBindings.findChildViewById(rootView, id);
      if (fromBtn == null) {
        break missingId;
      }

      id = R.id.from_label;
      TextView fromLabel = ViewBindings.findChildViewById(rootView, id);
      if (fromLabel == null) {
        break missingId;
      }

      id = R.id.from_value;
      TextView fromValue = ViewBindings.findChildViewById(rootView, id);
      if (fromValue == null) {
        break missingId;
      }

      id = R.id.pickup_linear_layout;
      LinearLayout pickupLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (pickupLinearLayout == null) {
        break missingId;
      }

      id = R.id.pickup_number;
      TextView pickupNumber = ViewBindings.findChildViewById(rootView, id);
      if (pickupNumber == null) {
        break missingId;
      }

      id = R.id.pickup_points;
      Spinner pickupPoints = ViewBindings.findChildViewById(rootView, id);
      if (pickupPoints == null) {
        break missingId;
      }

      id = R.id.pickup_points_linear_layout;
      LinearLayout pickupPointsLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (pickupPointsLinearLayout == null) {
        break missingId;
      }

      id = R.id.pickup_points_relative_layout;
      RelativeLayout pickupPointsRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (pickupPointsRelativeLayout == null) {
        break missingId;
      }

      id = R.id.request_private_trip;
      Button requestPrivateTrip = ViewBindings.findChildViewById(rootView, id);
      if (requestPrivateTrip == null) {
        break missingId;
      }

      id = R.id.request_trip;
      LinearLayout requestTrip = ViewBindings.findChildViewById(rootView, id);
      if (requestTrip == null) {
        break missingId;
      }

      id = R.id.reset;
      Button reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.seats_number;
      TextView seatsNumber = ViewBindings.findChildViewById(rootView, id);
      if (seatsNumber == null) {
        break missingId;
      }

      id = R.id.seats_number_et;
      EditText seatsNumberEt = ViewBindings.findChildViewById(rootView, id);
      if (seatsNumberEt == null) {
        break missingId;
      }

      id = R.id.time_private_trip;
      TextView timePrivateTrip = ViewBindings.findChildViewById(rootView, id);
      if (timePrivateTrip == null) {
        break missingId;
      }

      id = R.id.to_btn;
      AppCompatImageView toBtn = ViewBindings.findChildViewById(rootView, id);
      if (toBtn == null) {
        break missingId;
      }

      id = R.id.to_label;
      TextView toLabel = ViewBindings.findChildViewById(rootView, id);
      if (toLabel == null) {
        break missingId;
      }

      id = R.id.to_value;
      TextView toValue = ViewBindings.findChildViewById(rootView, id);
      if (toValue == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because the included layout is handed to its own binding next
      // rather than used directly.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Reached only after every other lookup has passed, so any missing id stops the method
      // before the toolbar is bound.
      CustomToolbarBinding binding_toolbar = CustomToolbarBinding.bind(toolbar);

      // The cast expects the given root to be a LinearLayout; a root of another type fails here
      // with a ClassCastException even when every child was found.
      return new ActivityRequestPrivateTripBinding((LinearLayout) rootView,
          autocompleteDestinationButton, autocompletePickupButton, busesBtn, busesInfo, busesLabel,
          currentLocation, fromBtn, fromLabel, fromValue, pickupLinearLayout, pickupNumber,
          pickupPoints, pickupPointsLinearLayout, pickupPointsRelativeLayout, requestPrivateTrip,
          requestTrip, reset, seatsNumber, seatsNumberEt, timePrivateTrip, toBtn, toLabel, toValue,
          binding_toolbar);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of bind or inflate get this exception carrying that name, which tells them which
    // view the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
