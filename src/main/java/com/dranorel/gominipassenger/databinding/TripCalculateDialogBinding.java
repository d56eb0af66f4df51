/*
 * Binds trip_calculate_dialog, a LinearLayout holding a payment Button and a trip_price text view.
 * inflate builds the tree, and bind finds both by id, payment first, and wraps them with the root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranorel.gominipassenger.R;

public final class TripCalculateDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as android.widget.Button, so the view under the payment id must be a Button or a
   * subclass of it.
   */
  @NonNull
  public final Button payment;

  @NonNull
  public final TextView tripPrice;

  private TripCalculateDialogBinding(@NonNull LinearLayout rootView, @NonNull Button payment,
      @NonNull TextView tripPrice) {
    this.rootView = rootView;
    this.payment = payment;
    this.tripPrice = tripPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripCalculateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripCalculateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches only through addView below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.trip_calculate_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripCalculateDialogBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id to report it.
    int id;
    // id holds the id being searched for, so if trip_price is absent the break leaves id ==
    // R.id.trip_price for the message.
    missingId: {
      id = R.id.payment;
      Button payment = ViewBindings.findChildViewById(rootView, id);
      if (payment == null) {
        break missingId;
      }

      id = R.id.trip_price;
      TextView tripPrice = ViewBindings.findChildViewById(rootView, id);
      if (tripPrice == null) {
        break missingId;
      }

      // The LinearLayout cast runs only when both children were found.
      return new TripCalculateDialogBinding((LinearLayout) rootView, payment, tripPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
