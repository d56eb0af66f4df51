/*
 * Gives typed access to the views of the seats_convienent_container layout. inflate creates the
 * view tree and passes its root to bind. bind looks up nearest_pickup, nearest_txt and
 * walking_icon by id and builds a holder of final references. The root RelativeLayout is held
 * twice: privately as rootView for getRoot, and publicly as convenientContainer, and both are the
 * same object. A missing child stops binding with a NullPointerException that names that id.
 */
package com.dranorel.gominipassenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranorel.gominipassenger.R;

public final class SeatsConvienentContainerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout convenientContainer;

  @NonNull
  public final TextView nearestPickup;

  @NonNull
  public final TextView nearestTxt;

  @NonNull
  public final AppCompatImageView walkingIcon;

  /**
   * Private, so instances come only from bind, after every reference has been found non-null.
   */
  private SeatsConvienentContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout convenientContainer, @NonNull TextView nearestPickup,
      @NonNull TextView nearestTxt, @NonNull AppCompatImageView walkingIcon) {
    this.rootView = rootView;
    this.convenientContainer = convenientContainer;
    this.nearestPickup = nearestPickup;
    this.nearestTxt = nearestTxt;
    this.walkingIcon = walkingIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeatsConvienentContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until the caller
    // adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeatsConvienentContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build the root's layout params from
    // parent while leaving the adding to the next step. attachToParent true therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.seats_convienent_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeatsConvienentContainerBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id to report it.
    int id;
    missingId: {
      // The root itself serves as convenientContainer. The cast runs before any lookup, so a root
      // that is not a RelativeLayout fails with ClassCastException before any id is checked.
      RelativeLayout convenientContainer = (RelativeLayout) rootView;

      id = R.id.nearest_pickup;
      TextView nearestPickup = ViewBindings.findChildViewById(rootView, id);
      if (nearestPickup == null) {
        break missingId;
      }

      id = R.id.nearest_txt;
      TextView nearestTxt = ViewBindings.findChildViewById(rootView, id);
      if (nearestTxt == null) {
        break missingId;
      }

      id = R.id.walking_icon;
      AppCompatImageView walkingIcon = ViewBindings.findChildViewById(rootView, id);
      if (walkingIcon == null) {
        break missingId;
      }

      return new SeatsConvienentContainerBinding((RelativeLayout) rootView, convenientContainer,
          nearestPickup, nearestTxt, walkingIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
