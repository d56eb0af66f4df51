/*
 * Wraps the from_to_trip_details layout and holds only its ConstraintLayout root, because the
 * binding exposes no child views. inflate builds the layout and passes it to bind, which checks
 * for null and casts.
 */
package com.dranorel.gominipassenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dranorel.gominipassenger.R;

public final class FromToTripDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FromToTripDetailsBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FromToTripDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FromToTripDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.from_to_trip_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FromToTripDetailsBinding bind(@NonNull View rootView) {
    // With no child lookups, this check is the only guard on the argument; null gives a
    // NullPointerException with the message rootView right away.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a ConstraintLayout.
    return new FromToTripDetailsBinding((ConstraintLayout) rootView);
  }
}
