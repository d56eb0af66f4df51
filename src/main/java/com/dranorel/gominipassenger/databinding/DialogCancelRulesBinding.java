/*
 * Binds the dialog_cancel_rules layout, exposing its cancel-trip button and cancellation policy
 * container as typed, non-null fields. Instances come only from the static factories. inflate
 * builds the tree from the layout and delegates to bind, which looks up both children and either
 * constructs the object or throws when one is absent.
 */
package com.dranorel.gominipassenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranorel.gominipassenger.R;

public final class DialogCancelRulesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelTrip;

  @NonNull
  public final LinearLayout cancellationPolicy;

  private DialogCancelRulesBinding(@NonNull LinearLayout rootView, @NonNull Button cancelTrip,
      @NonNull LinearLayout cancellationPolicy) {
    this.rootView = rootView;
    this.cancelTrip = cancelTrip;
    this.cancellationPolicy = cancellationPolicy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCancelRulesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays unattached until the
    // caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCancelRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to that
    // parent; the addView below performs the attach when it is requested.
    View root = inflater.inflate(R.layout.dialog_cancel_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCancelRulesBinding bind(@NonNull View rootView) {
    int id;
    // cancel_trip is checked before cancellation_policy, so when both are missing only cancel_trip
    // is named in the exception.
    missingId: {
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

      // The cast assumes the layout's root is a LinearLayout, the type getRoot declares; any other
      // root fails here with ClassCastException.
      return new DialogCancelRulesBinding((LinearLayout) rootView, cancelTrip, cancellationPolicy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
