/*
 * Holds typed references to the views of the item_places layout: a ConstraintLayout root holding
 * three numbered groups, each with a pickup container, a location text, an address text, a
 * location icon and a cancel icon. Callers get an instance from inflate, which builds the layout
 * and hands its root to bind, or from bind on a view that already exists. bind looks up all
 * fifteen children by id in a fixed order and calls the private constructor only once every one is
 * found, so each public field is non-null for the life of the binding.
 */
package com.dranorel.gominipassenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranorel.gominipassenger.R;

public final class ItemPlacesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields with the same digit suffix come from ids with that suffix, such as address1 from
   * address_1.
   */
  @NonNull
  public final TextView address1;

  @NonNull
  public final TextView address2;

  @NonNull
  public final TextView address3;

  @NonNull
  public final AppCompatImageView cancelLocation1;

  @NonNull
  public final AppCompatImageView cancelLocation2;

  @NonNull
  public final AppCompatImageView cancelLocation3;

  @NonNull
  public final TextView location1;

  @NonNull
  public final TextView location2;

  @NonNull
  public final TextView location3;

  @NonNull
  public final AppCompatImageView locationIcon1;

  @NonNull
  public final AppCompatImageView locationIcon2;

  @NonNull
  public final AppCompatImageView locationIcon3;

  /**
   * The pickup fields are typed ConstraintLayout, so a view of another type under pickup_1,
   * pickup_2 or pickup_3 makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final ConstraintLayout pickup1;

  @NonNull
  public final ConstraintLayout pickup2;

  @NonNull
  public final ConstraintLayout pickup3;

  /**
   * Private, so bind is the only caller; it stores the arguments without checking them because
   * bind has already rejected every null.
   */
  private ItemPlacesBinding(@NonNull ConstraintLayout rootView, @NonNull TextView address1,
      @NonNull TextView address2, @NonNull TextView address3,
      @NonNull AppCompatImageView cancelLocation1, @NonNull AppCompatImageView cancelLocation2,
      @NonNull AppCompatImageView cancelLocation3, @NonNull TextView location1,
      @NonNull TextView location2, @NonNull TextView location3,
      @NonNull AppCompatImageView locationIcon1, @NonNull AppCompatImageView locationIcon2,
      @NonNull AppCompatImageView locationIcon3, @NonNull ConstraintLayout pickup1,
      @NonNull ConstraintLayout pickup2, @NonNull ConstraintLayout pickup3) {
    this.rootView = rootView;
    this.address1 = address1;
    this.address2 = address2;
    this.address3 = address3;
    this.cancelLocation1 = cancelLocation1;
    this.cancelLocation2 = cancelLocation2;
    this.cancelLocation3 = cancelLocation3;
    this.location1 = location1;
    this.location2 = location2;
    this.location3 = location3;
    this.locationIcon1 = locationIcon1;
    this.locationIcon2 = locationIcon2;
    this.locationIcon3 = locationIcon3;
    this.pickup1 = pickup1;
    this.pickup2 = pickup2;
    this.pickup3 = pickup3;
  }

  /**
   * Returns the root bind was given, cast to ConstraintLayout; every field points to a view found
   * under it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater ignores the root's layout_ attributes; use the three-argument form
   * to get layout params from a container.
   */
  @NonNull
  public static ItemPlacesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView below is called on it.
   */
  @NonNull
  public static ItemPlacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root rather than parent; parent, when
    // given, only supplies layout params, and attaching happens separately below.
    View root = inflater.inflate(R.layout.item_places, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView's subtree must hold all fifteen ids, and rootView itself must be a ConstraintLayout
   * or the final cast throws ClassCastException.
   */
  @NonNull
  public static ItemPlacesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each step sets id before its lookup, so after a break id still holds the view that was not
    // found; lookups stop at the first miss.
    missingId: {
      id = R.id.address_1;
      TextView address1 = ViewBindings.findChildViewById(rootView, id);
      if (address1 == null) {
        break missingId;
      }

      id = R.id.address_2;
      TextView address2 = ViewBindings.findChildViewById(rootView, id);
      if (address2 == null) {
        break missingId;
      }

      id = R.id.address_3;
      TextView address3 = ViewBindings.findChildViewById(rootView, id);
      if (address3 == null) {
        break missingId;
      }

      id = R.id.cancel_location_1;
      AppCompatImageView cancelLocation1 = ViewBindings.findChildViewById(rootView, id);
      if (cancelLocation1 == null) {
        break missingId;
      }

      id = R.id.cancel_location_2;
      AppCompatImageView cancelLocation2 = ViewBindings.findChildViewById(rootView, id);
      if (cancelLocation2 == null) {
        break missingId;
      }

      id = R.id.cancel_location_3;
      AppCompatImageView cancelLocation3 = ViewBindings.findChildViewById(rootView, id);
      if (cancelLocation3 == null) {
        break missingId;
      }

      id = R.id.location_1;
      TextView location1 = ViewBindings.findChildViewById(rootView, id);
      if (location1 == null) {
        break missingId;
      }

      id = R.id.location_2;
      TextView location2 = ViewBindings.findChildViewById(rootView, id);
      if (location2 == null) {
        break missingId;
      }

      id = R.id.location_3;
      TextView location3 = ViewBindings.findChildViewById(rootView, id);
      if (location3 == null) {
        break missingId;
      }

      id = R.id.location_icon_1;
      AppCompatImageView locationIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (locationIcon1 == null) {
        break missingId;
      }

      id = R.id.location_icon_2;
      AppCompatImageView locationIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (locationIcon2 == null) {
        break missingId;
      }

      id = R.id.location_icon_3;
      AppCompatImageView locationIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (locationIcon3 == null) {
        break missingId;
      }

      id = R.id.pickup_1;
      ConstraintLayout pickup1 = ViewBindings.findChildViewById(rootView, id);
      if (pickup1 == null) {
        break missingId;
      }

      id = R.id.pickup_2;
      ConstraintLayout pickup2 = ViewBindings.findChildViewById(rootView, id);
      if (pickup2 == null) {
        break missingId;
      }

      id = R.id.pickup_3;
      ConstraintLayout pickup3 = ViewBindings.findChildViewById(rootView, id);
      if (pickup3 == null) {
        break missingId;
      }

      return new ItemPlacesBinding((ConstraintLayout) rootView, address1, address2, address3,
          cancelLocation1, cancelLocation2, cancelLocation3, location1, location2, location3,
          locationIcon1, locationIcon2, locationIcon3, pickup1, pickup2, pickup3);
    }
    // Turns the numeric id into its package:type/entry name, so a layout with address_1 but no
    // address_2 gets a message ending in id/address_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
