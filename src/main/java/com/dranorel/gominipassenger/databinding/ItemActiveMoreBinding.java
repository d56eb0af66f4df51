/*
 * Binds the item_active_more layout, a ConstraintLayout that holds three LinearLayout children.
 * inflate builds the layout and passes it to bind. bind looks up the three children by id in
 * order, and the first missing one ends the lookup with an exception naming it. All fields are
 * final and set once in the private constructor, so a binding keeps pointing at the same views for
 * its lifetime.
 */
package com.dranorel.gominipassenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranorel.gominipassenger.R;

public final class ItemActiveMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout cancelSeatsLayout;

  @NonNull
  public final LinearLayout cancelTripLayout;

  @NonNull
  public final LinearLayout getDirectionsLayout;

  private ItemActiveMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout cancelSeatsLayout, @NonNull LinearLayout cancelTripLayout,
      @NonNull LinearLayout getDirectionsLayout) {
    this.rootView = rootView;
    this.cancelSeatsLayout = cancelSeatsLayout;
    this.cancelTripLayout = cancelTripLayout;
    this.getDirectionsLayout = getDirectionsLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActiveMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is returned detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActiveMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root; when
    // attachToParent is true the view is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_active_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActiveMoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so after a break it holds the missing child's id. For example,
    // a layout lacking get_directions_layout passes the first two lookups and reports that id.
    missingId: {
      id = R.id.cancel_seats_layout;
      LinearLayout cancelSeatsLayout = ViewBindings.findChildViewById(rootView, id);
      if (cancelSeatsLayout == null) {
        break missingId;
      }

      id = R.id.cancel_trip_layout;
      LinearLayout cancelTripLayout = ViewBindings.findChildViewById(rootView, id);
      if (cancelTripLayout == null) {
        break missingId;
      }

      id = R.id.get_directions_layout;
      LinearLayout getDirectionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (getDirectionsLayout == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; any other type throws ClassCastException.
      return new ItemActiveMoreBinding((ConstraintLayout) rootView, cancelSeatsLayout,
          cancelTripLayout, getDirectionsLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
