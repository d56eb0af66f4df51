/*
 * Binds the nearest_pickup_notes layout: a ConstraintLayout root with two required TextViews,
 * nearestPickup and yourBusAwayNote. Both inflate overloads funnel into bind, which resolves the
 * two views by id in that order and stops at the first absent one. The root is cast only after
 * both lookups succeed.
 */
package com.dranorel.gominipassenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranorel.gominipassenger.R;

public final class NearestPickupNotesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView nearestPickup;

  @NonNull
  public final TextView yourBusAwayNote;

  private NearestPickupNotesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView nearestPickup, @NonNull TextView yourBusAwayNote) {
    this.rootView = rootView;
    this.nearestPickup = nearestPickup;
    this.yourBusAwayNote = yourBusAwayNote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NearestPickupNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent only so the root's layout params match it, then adds the root to
   * parent itself when attachToParent is true; parent must be non-null in that case.
   */
  @NonNull
  public static NearestPickupNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nearest_pickup_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NearestPickupNotesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.nearest_pickup;
      TextView nearestPickup = ViewBindings.findChildViewById(rootView, id);
      if (nearestPickup == null) {
        break missingId;
      }

      // Reached only when nearest_pickup was found, so if both views are missing the error names
      // nearest_pickup, not this id.
      id = R.id.your_bus_away_note;
      TextView yourBusAwayNote = ViewBindings.findChildViewById(rootView, id);
      if (yourBusAwayNote == null) {
        break missingId;
      }

      return new NearestPickupNotesBinding((ConstraintLayout) rootView, nearestPickup,
          yourBusAwayNote);
    }
    // Example: a root containing nearest_pickup but lacking your_bus_away_note leaves id at
    // R.id.your_bus_away_note, and the thrown message ends with id/your_bus_away_note.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
