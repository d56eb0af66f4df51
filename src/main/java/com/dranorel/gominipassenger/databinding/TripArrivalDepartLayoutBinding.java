/*
 * Binds trip_arrival_depart_layout, a ConstraintLayout holding four text views and a vertical
 * guideline. inflate creates the tree, and bind resolves arrival, arrives, depart_value, departs
 * and vertical_guideline by id in that order before building the holder. The first id not found
 * ends binding with a NullPointerException naming it.
 */
package com.dranorel.gominipassenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranorel.gominipassenger.R;

public final class TripArrivalDepartLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView arrival;

  @NonNull
  public final TextView arrives;

  @NonNull
  public final TextView departValue;

  @NonNull
  public final TextView departs;

  /**
   * A Guideline is a ConstraintLayout helper view. It is held here like any other child and must
   * exist for bind to succeed.
   */
  @NonNull
  public final Guideline verticalGuideline;

  /**
   * Private, so only bind creates instances, always with non-null views.
   */
  private TripArrivalDepartLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView arrival, @NonNull TextView arrives, @NonNull TextView departValue,
      @NonNull TextView departs, @NonNull Guideline verticalGuideline) {
    this.rootView = rootView;
    this.arrival = arrival;
    this.arrives = arrives;
    this.departValue = departValue;
    this.departs = departs;
    this.verticalGuideline = verticalGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripArrivalDepartLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripArrivalDepartLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only. With attachToParent true, the root is added by addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.trip_arrival_depart_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripArrivalDepartLayoutBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id to report it.
    int id;
    // id is updated before each search so the throw below can name the missing view. For example,
    // a layout lacking departs breaks with id == R.id.departs.
    missingId: {
      id = R.id.arrival;
      TextView arrival = ViewBindings.findChildViewById(rootView, id);
      if (arrival == null) {
        break missingId;
      }

      id = R.id.arrives;
      TextView arrives = ViewBindings.findChildViewById(rootView, id);
      if (arrives == null) {
        break missingId;
      }

      id = R.id.depart_value;
      TextView departValue = ViewBindings.findChildViewById(rootView, id);
      if (departValue == null) {
        break missingId;
      }

      id = R.id.departs;
      TextView departs = ViewBindings.findChildViewById(rootView, id);
      if (departs == null) {
        break missingId;
      }

      id = R.id.vertical_guideline;
      Guideline verticalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all five lookups succeed.
      return new TripArrivalDepartLayoutBinding((ConstraintLayout) rootView, arrival, arrives,
          departValue, departs, verticalGuideline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
