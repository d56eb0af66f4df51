/*
 * Binds the dialog_cancel_trip layout: a fee text, a cancel-trip button and a cancellation policy
 * container, each held as a non-null public field beside the LinearLayout root. Both inflate
 * overloads end in bind, the single place where children are resolved, so a constructed binding
 * always has every view present. It uses the same cancel_fees and cancellation_policy ids as
 * DialogCancelSeatsBinding.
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

public final class DialogCancelTripBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelFees;

  @NonNull
  public final Button cancelTrip;

  @NonNull
  public final LinearLayout cancellationPolicy;

  private DialogCancelTripBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelFees,
      @NonNull Button cancelTrip, @NonNull LinearLayout cancellationPolicy) {
    this.rootView = rootView;
    this.cancelFees = cancelFees;
    this.cancelTrip = cancelTrip;
    this.cancellationPolicy = cancellationPolicy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCancelTripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCancelTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, which
    // bind needs for its cast; the addView afterwards does the attach.
    View root = inflater.inflate(R.layout.dialog_cancel_trip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCancelTripBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup jumps past the return to the throw below, with id naming that view; e.g. if
    // cancel_trip is absent, cancellation_policy is never searched and the message names
    // cancel_trip.
    missingId: {
      id = R.id.cancel_fees;
      TextView cancelFees = ViewBindings.findChildViewById(rootView, id);
      if (cancelFees == null) {
        break missingId;
      }

      id = R.id.cancel_trip;
      Button cancelTrip = ViewBindings.findChildViewById(rootView, id);
      if (cancelTrip == null) {
        break missingId;
      }

      id = R.id.cancellation_policy;
      LinearLayout cancellationPolicy = ViewBindings.findChildViewById(rootView, id);
      if (cancellationPolicy == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded, so the constructor never receives a null
      // child.
      return new DialogCancelTripBinding((LinearLayout) rootView, cancelFees, cancelTrip,
          cancellationPolicy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
