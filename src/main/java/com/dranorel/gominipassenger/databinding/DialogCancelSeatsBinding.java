/*
 * Binds the dialog_cancel_seats layout, giving typed access to a fee text, a cancel-seats button
 * and two LinearLayout containers, one for the cancellation policy and one for seats. The private
 * constructor is reached only through bind, so any instance holds all four children plus the root.
 * The inflate overloads produce the tree and route it through bind, which is the only place
 * children are resolved.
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

public final class DialogCancelSeatsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelFees;

  @NonNull
  public final Button cancelSeats;

  @NonNull
  public final LinearLayout cancellationPolicy;

  @NonNull
  public final LinearLayout seatsLayout;

  private DialogCancelSeatsBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelFees,
      @NonNull Button cancelSeats, @NonNull LinearLayout cancellationPolicy,
      @NonNull LinearLayout seatsLayout) {
    this.rootView = rootView;
    this.cancelFees = cancelFees;
    this.cancelSeats = cancelSeats;
    this.cancellationPolicy = cancellationPolicy;
    this.seatsLayout = seatsLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCancelSeatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCancelSeatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, only supplies layout params here; attachment happens through addView, so
    // bind receives the layout's own root either way.
    View root = inflater.inflate(R.layout.dialog_cancel_seats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCancelSeatsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order cancel_fees, cancel_seats, cancellation_policy, seats_layout and
    // stop at the first miss. id then still holds that view's resource id, which getResourceName
    // turns into the exception text; e.g. a missing seats_layout alone yields a message naming
    // id/seats_layout.
    missingId: {
      id = R.id.cancel_fees;
      TextView cancelFees = ViewBindings.findChildViewById(rootView, id);
      if (cancelFees == null) {
        break missingId;
      }

      id = R.id.cancel_seats;
      Button cancelSeats = ViewBindings.findChildViewById(rootView, id);
      if (cancelSeats == null) {
        break missingId;
      }

      id = R.id.cancellation_policy;
      LinearLayout cancellationPolicy = ViewBindings.findChildViewById(rootView, id);
      if (cancellationPolicy == null) {
        break missingId;
      }

      id = R.id.seats_layout;
      LinearLayout seatsLayout = ViewBindings.findChildViewById(rootView, id);
      if (seatsLayout == null) {
        break missingId;
      }

      // Casting without a check means a layout whose root is not a LinearLayout fails here with
      // ClassCastException instead of the NullPointerException below.
      return new DialogCancelSeatsBinding((LinearLayout) rootView, cancelFees, cancelSeats,
          cancellationPolicy, seatsLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
