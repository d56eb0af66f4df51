/*
 * Gives typed access to the views of the activity_edit_private_trip layout, whose root is a
 * LinearLayout, including a nested binding for the included toolbar. The inflate methods create
 * the view tree and pass its root to bind. bind resolves seventeen ids in a fixed order and builds
 * the instance only if every one is found. If any is missing, it throws instead of returning a
 * partial binding. getRoot returns the root view, and the public final fields give direct
 * references to buttons, labels, value texts and pickup-point containers.
 */
package com.dranorel.gominipassenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranorel.gominipassenger.R;

/**
 * bind is the only caller of the private constructor and passes it only checked, non-null views,
 * so every public field is set for the life of the instance.
 */
public final class ActivityEditPrivateTripBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the given root to LinearLayout, so a layout with
   * another root type cannot be bound.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button editAutocompleteDestinationButton;

  @NonNull
  public final Button editAutocompletePickupButton;

  @NonNull
  public final ImageButton editCurrentLocation;

  @NonNull
  public final AppCompatImageView editFromBtn;

  @NonNull
  public final TextView editFromLabel;

  @NonNull
  public final TextView editFromValue;

  @NonNull
  public final LinearLayout editPickupLinearLayout;

  @NonNull
  public final TextView editPickupNumber;

  @NonNull
  public final LinearLayout editPickupPointsLinearLayout;

  @NonNull
  public final RelativeLayout editPickupPointsRelativeLayout;

  @NonNull
  public final Button editPrivateTrip;

  @NonNull
  public final Button editReset;

  @NonNull
  public final TextView editTimePrivateTrip;

  @NonNull
  public final AppCompatImageView editToBtn;

  @NonNull
  public final TextView editToLabel;

  @NonNull
  public final TextView editToValue;

  /**
   * Unlike the other fields this holds a binding object, not a widget. bind creates it from the
   * view found under R.id.toolbar, and its members are defined by CustomToolbarBinding.
   */
  @NonNull
  public final CustomToolbarBinding toolbar;

  /**
   * Private so instances come only from bind; it only stores the references and does no checks of
   * its own.
   */
  private ActivityEditPrivateTripBinding(@NonNull LinearLayout rootView,
      @NonNull Button editAutocompleteDestinationButton,
      @NonNull Button editAutocompletePickupButton, @NonNull ImageButton editCurrentLocation,
      @NonNull AppCompatImageView editFromBtn, @NonNull TextView editFromLabel,
      @NonNull TextView editFromValue, @NonNull LinearLayout editPickupLinearLayout,
      @NonNull TextView editPickupNumber, @NonNull LinearLayout editPickupPointsLinearLayout,
      @NonNull RelativeLayout editPickupPointsRelativeLayout, @NonNull Button editPrivateTrip,
      @NonNull Button editReset, @NonNull TextView editTimePrivateTrip,
      @NonNull AppCompatImageView editToBtn, @NonNull TextView editToLabel,
      @NonNull TextView editToValue, @NonNull CustomToolbarBinding toolbar) {
    this.rootView = rootView;
    this.editAutocompleteDestinationButton = editAutocompleteDestinationButton;
    this.editAutocompletePickupButton = editAutocompletePickupButton;
    this.editCurrentLocation = editCurrentLocation;
    this.editFromBtn = editFromBtn;
    this.editFromLabel = editFromLabel;
    this.editFromValue = editFromValue;
    this.editPickupLinearLayout = editPickupLinearLayout;
    this.editPickupNumber = editPickupNumber;
    this.editPickupPointsLinearLayout = editPickupPointsLinearLayout;
    this.editPickupPointsRelativeLayout = editPickupPointsRelativeLayout;
    this.editPrivateTrip = editPrivateTrip;
    this.editReset = editReset;
    this.editTimePrivateTrip = editTimePrivateTrip;
    this.editToBtn = editToBtn;
    this.editToLabel = editToLabel;
    this.editToValue = editToValue;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditPrivateTripBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditPrivateTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied only to build correct layout params for the root; the inflater is
    // told not to attach so that the returned view is the layout root itself.
    View root = inflater.inflate(R.layout.activity_edit_private_trip, parent, false);
    if (attachToParent) {
      // Adding by hand after inflation attaches the root when asked while bind still receives the
      // root rather than the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditPrivateTripBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, after a break, it identifies the first missing view for
    // the error message.
    int id;
    // Every null lookup breaks out of this block. Because the block ends in a return, execution
    // reaches the code after it only when a view is missing.
    missingId: {
      id = R.id.edit_autocomplete_destination_button;
      // findChildViewById returns null when no descendant has the id. The value is cast to Button
      // on assignment, so a view of the wrong class throws ClassCastException here.
      Button editAutocompleteDestinationButton = ViewBindings.findChildViewById(rootView, id);
      if (editAutocompleteDestinationButton == null) {
        break missingId;
      }

      id = R.id.edit_autocomplete_pickup_button;
      Button editAutocompletePickupButton = ViewBindings.findChildViewById(rootView, id);
      if (editAutocompletePickupButton == null) {
        break missingId;
      }

      id = R.id.edit_current_location;
      ImageButton editCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (editCurrentLocation == null) {
        break missingId;
      }

      id = R.id.edit_from_btn;
      AppCompatImageView editFromBtn = ViewBindings.findChildViewById(rootView, id);
      if (editFromBtn == null) {
        break missingId;
      }

      id = R.id.edit_from_label;
      TextView editFromLabel = ViewBindings.findChildViewById(rootView, id);
      if (editFromLabel == null) {
        break missingId;
      }

      id = R.id.edit_from_value;
      TextView editFromValue = ViewBindings.findChildViewById(rootView, id);
      if (editFromValue == null) {
        break missingId;
      }

      id = R.id.edit_pickup_linear_layout;
      LinearLayout editPickupLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (editPickupLinearLayout == null) {
        break missingId;
      }

      id = R.id.edit_pickup_number;
      TextView editPickupNumber = ViewBindings.findChildViewById(rootView, id);
      if (editPickupNumber == null) {
        break missingId;
      }

      id = R.id.edit_pickup_points_linear_layout;
      LinearLayout editPickupPointsLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (editPickupPointsLinearLayout == null) {
        break missingId;
      }

      id = R.id.edit_pickup_points_relative_layout;
      RelativeLayout editPickupPointsRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (editPickupPointsRelativeLayout == null) {
        break missingId;
      }

      id = R.id.edit_private_trip;
      Button editPrivateTrip = ViewBindings.findChildViewById(rootView, id);
      if (editPrivateTrip == null) {
        break missingId;
      }

      id = R.id.edit_reset;
      Button editReset = ViewBindings.findChildViewById(rootView, id);
      if (editReset == null) {
        break missingId;
      }

      id = R.id.edit_time_private_trip;
      TextView editTimePrivateTrip = ViewBindings.findChildViewById(rootView, id);
      if (editTimePrivateTrip == null) {
        break missingId;
      }

      id = R.id.edit_to_btn;
      AppCompatImageView editToBtn = ViewBindings.findChildViewById(rootView, id);
      if (editToBtn == null) {
        break missingId;
      }

      id = R.id.edit_to_label;
      TextView editToLabel = ViewBindings.findChildViewById(rootView, id);
      if (editToLabel == null) {
        break missingId;
      }

      id = R.id.edit_to_value;
      TextView editToValue = ViewBindings.findChildViewById(rootView, id);
      if (editToValue == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because only the binding created from it is stored, not the view
      // itself.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the null check above, so CustomToolbarBinding.bind always receives a
      // non-null view.
      CustomToolbarBinding binding_toolbar = CustomToolbarBinding.bind(toolbar);

      // Reached only when all seventeen lookups succeeded; the root must be a LinearLayout or this
      // cast throws ClassCastException.
      return new ActivityEditPrivateTripBinding((LinearLayout) rootView,
          editAutocompleteDestinationButton, editAutocompletePickupButton, editCurrentLocation,
          editFromBtn, editFromLabel, editFromValue, editPickupLinearLayout, editPickupNumber,
          editPickupPointsLinearLayout, editPickupPointsRelativeLayout, editPrivateTrip,
          editReset, editTimePrivateTrip, editToBtn, editToLabel, editToValue, binding_toolbar);
    }
    // Example: if edit_reset were absent, the eleven lookups before it succeed, id still holds
    // R.id.edit_reset at the break, and getResourceName turns it into a package:id/edit_reset name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException carrying the resource name, not as a null
    // return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
