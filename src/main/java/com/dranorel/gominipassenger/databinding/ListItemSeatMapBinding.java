/*
 * Gives typed access to the list_item_seat_map layout, whose only view is a TextView. Both inflate
 * methods end in bind. bind checks for null, casts the view, and stores it both as the root and as
 * seatsImgView, so the two fields refer to one object.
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

public final class ListItemSeatMapBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView seatsImgView;

  private ListItemSeatMapBinding(@NonNull TextView rootView, @NonNull TextView seatsImgView) {
    this.rootView = rootView;
    this.seatsImgView = seatsImgView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSeatMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSeatMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_seat_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSeatMapBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, so this check gives a named exception
    // for null input.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the text view itself, so no lookup by id occurs, and a root that is not a
    // TextView throws a ClassCastException here.
    TextView seatsImgView = (TextView) rootView;

    return new ListItemSeatMapBinding((TextView) rootView, seatsImgView);
  }
}
