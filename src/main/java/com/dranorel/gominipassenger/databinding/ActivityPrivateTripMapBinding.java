/*
 * Holds typed references to the views of the R.layout.activity_private_trip_map tree: an address
 * label, a message label, back and my-location icons, a bottom panel, a confirm button and an
 * embedded map sub-layout. inflate builds the tree and passes it to bind, and bind can also wrap
 * an existing tree. bind looks up each child by id in order. The map sub-layout is wrapped in its
 * own MapViewBinding, so its children are reached through mapLayout. Any missing required view
 * makes bind throw instead of returning an instance.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranorel.gominipassenger.R;

public final class ActivityPrivateTripMapBinding implements ViewBinding {
  /**
   * The root is a ConstraintLayout, which is also the return type of getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final Button confirmAddress;

  /**
   * This field holds a nested binding whose root is the view with the map_layout id. Its inner
   * views are read through this object.
   */
  @NonNull
  public final MapViewBinding mapLayout;

  @NonNull
  public final TextView msg;

  @NonNull
  public final AppCompatImageView myLocation;

  private ActivityPrivateTripMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView address, @NonNull AppCompatImageView back,
      @NonNull LinearLayout bottomLayout, @NonNull Button confirmAddress,
      @NonNull MapViewBinding mapLayout, @NonNull TextView msg,
      @NonNull AppCompatImageView myLocation) {
    this.rootView = rootView;
    this.address = address;
    this.back = back;
    this.bottomLayout = bottomLayout;
    this.confirmAddress = confirmAddress;
    this.mapLayout = mapLayout;
    this.msg = msg;
    this.myLocation = myLocation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivateTripMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivateTripMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This inflates with attachment off. The subsequent addView runs only when attachToParent is
    // true, and it throws if parent is null.
    View root = inflater.inflate(R.layout.activity_private_trip_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivateTripMapBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, including the map sub-layout, so a break leaves it
    // holding the first view that was not found.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.confirm_address;
      Button confirmAddress = ViewBindings.findChildViewById(rootView, id);
      if (confirmAddress == null) {
        break missingId;
      }

      id = R.id.map_layout;
      // The map sub-layout is found as a plain View because only its presence is checked here.
      // MapViewBinding.bind then resolves its contents.
      View mapLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapLayout == null) {
        break missingId;
      }
      // An exception from the nested bind escapes from there, naming a child of the map
      // sub-layout, before msg and myLocation are looked up.
      MapViewBinding binding_mapLayout = MapViewBinding.bind(mapLayout);

      id = R.id.msg;
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.my_location;
      AppCompatImageView myLocation = ViewBindings.findChildViewById(rootView, id);
      if (myLocation == null) {
        break missingId;
      }

      // This cast throws a ClassCastException when the bound tree's root is not a
      // ConstraintLayout.
      return new ActivityPrivateTripMapBinding((ConstraintLayout) rootView, address, back,
          bottomLayout, confirmAddress, binding_mapLayout, msg, myLocation);
    }
    // Reached only through break. The readable resource name of the missing id goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
