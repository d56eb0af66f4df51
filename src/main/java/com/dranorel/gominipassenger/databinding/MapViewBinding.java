/*
 * Binds the map_view layout, whose root is itself a Google Maps MapView, and exposes that view
 * both as map and through getRoot.
 */
package com.dranorel.gominipassenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranorel.gominipassenger.R;
import com.google.android.gms.maps.MapView;

public final class MapViewBinding implements ViewBinding {
  @NonNull
  private final MapView rootView;

  /**
   * The same object as rootView; there is no separate child lookup.
   */
  @NonNull
  public final MapView map;

  private MapViewBinding(@NonNull MapView rootView, @NonNull MapView map) {
    this.rootView = rootView;
    this.map = map;
  }

  @Override
  @NonNull
  public MapView getRoot() {
    return rootView;
  }

  @NonNull
  public static MapViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.map_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Cast rather than found by id: after the null check above, a root of any other type throws
    // ClassCastException.
    MapView map = (MapView) rootView;

    return new MapViewBinding((MapView) rootView, map);
  }
}
