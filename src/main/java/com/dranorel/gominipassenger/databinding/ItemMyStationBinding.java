/*
 * Inflates or wraps the item_my_station layout, a RelativeLayout holding three TextViews. inflate
 * builds the tree and passes it to bind. bind searches under the root for from_description,
 * from_stop and from_stop_date in that order, and throws with the resource name of the first
 * absent id. When all three are found, it yields a binding around the root cast to RelativeLayout.
 */
package com.dranorel.gominipassenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranorel.gominipassenger.R;

public final class ItemMyStationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView fromDescription;

  @NonNull
  public final TextView fromStop;

  @NonNull
  public final TextView fromStopDate;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private ItemMyStationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView fromDescription, @NonNull TextView fromStop,
      @NonNull TextView fromStopDate) {
    this.rootView = rootView;
    this.fromDescription = fromDescription;
    this.fromStop = fromStop;
    this.fromStopDate = fromStopDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyStationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next lines, so the value handed to bind is the inflated
    // RelativeLayout rather than parent; a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.item_my_station, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyStationBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.from_description;
      TextView fromDescription = ViewBindings.findChildViewById(rootView, id);
      if (fromDescription == null) {
        break missingId;
      }

      id = R.id.from_stop;
      TextView fromStop = ViewBindings.findChildViewById(rootView, id);
      if (fromStop == null) {
        break missingId;
      }

      id = R.id.from_stop_date;
      TextView fromStopDate = ViewBindings.findChildViewById(rootView, id);
      if (fromStopDate == null) {
        break missingId;
      }

      return new ItemMyStationBinding((RelativeLayout) rootView, fromDescription, fromStop,
          fromStopDate);
    }
    // For example, a layout with from_description but no from_stop ends here with a message naming
    // from_stop.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
