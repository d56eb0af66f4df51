/*
 * Binds the custom_bus_layout layout, a LinearLayout whose one required child is an image view
 * with the marker_index id. Inflating or binding an existing root both go through bind, which
 * returns a binding holding that image view or throws naming the id if it is absent.
 */
package com.dranorel.gominipassenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranorel.gominipassenger.R;

public final class CustomBusLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView markerIndex;

  private CustomBusLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView markerIndex) {
    this.rootView = rootView;
    this.markerIndex = markerIndex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomBusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomBusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the new root out of the parent; the parent only supplies layout params
    // here.
    View root = inflater.inflate(R.layout.custom_bus_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomBusLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With a single lookup, the only id the exception can name is marker_index.
    missingId: {
      id = R.id.marker_index;
      AppCompatImageView markerIndex = ViewBindings.findChildViewById(rootView, id);
      if (markerIndex == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new CustomBusLayoutBinding((LinearLayout) rootView, markerIndex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
