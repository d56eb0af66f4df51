/*
 * Binds the place_recycleview layout, whose whole content is a single TextView; that one view is
 * returned by getRoot and also exposed as city.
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

public final class PlaceRecycleviewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Not a child: bind assigns the root TextView here, so writes to city change the root itself.
   */
  @NonNull
  public final TextView city;

  private PlaceRecycleviewBinding(@NonNull TextView rootView, @NonNull TextView city) {
    this.rootView = rootView;
    this.city = city;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaceRecycleviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaceRecycleviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.place_recycleview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaceRecycleviewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casts the root; a null root has already been rejected above, and any root other than a
    // TextView throws ClassCastException.
    TextView city = (TextView) rootView;

    return new PlaceRecycleviewBinding((TextView) rootView, city);
  }
}
