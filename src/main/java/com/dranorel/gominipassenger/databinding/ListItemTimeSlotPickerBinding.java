/*
 * Gives typed access to the list_item_time_slot_picker layout, whose only view is a TextView.
 * inflate builds the view tree and passes it to bind. bind checks for null, casts the view, and
 * stores it both as the root and as cityName, so the two fields always hold the same view.
 */
package com.dranorel.gominipassenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranorel.gominipassenger.R;

public final class ListItemTimeSlotPickerBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView cityName;

  private ListItemTimeSlotPickerBinding(@NonNull TextView rootView, @NonNull TextView cityName) {
    this.rootView = rootView;
    this.cityName = cityName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTimeSlotPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTimeSlotPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching takes its layout parameters. A true
    // attachToParent then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.list_item_time_slot_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTimeSlotPickerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the text view itself, so a root of any other type fails here with a
    // ClassCastException.
    TextView cityName = (TextView) rootView;

    return new ListItemTimeSlotPickerBinding((TextView) rootView, cityName);
  }
}
