/*
 * Wraps the bus_list_header_no_time layout, whose root LinearLayout has no child views bound by
 * id, so bind only checks the root for null and casts it.
 */
package com.dranorel.gominipassenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranorel.gominipassenger.R;

/**
 * View binding for the bus_list_header_no_time layout, the header that the search result screen
 * includes when no trip is found.
 */
public final class BusListHeaderNoTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private BusListHeaderNoTimeBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusListHeaderNoTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusListHeaderNoTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.bus_list_header_no_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusListHeaderNoTimeBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else would touch rootView, and casting null succeeds, so this
    // check is what rejects it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BusListHeaderNoTimeBinding((LinearLayout) rootView);
  }
}
