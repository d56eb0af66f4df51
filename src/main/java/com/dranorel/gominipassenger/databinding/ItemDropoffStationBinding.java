/*
 * Binds the item_dropoff_station layout, a RelativeLayout holding three text views for a stop, its
 * date and a description. inflate creates the tree, and bind finds to_description, to_stop and
 * to_stop_date in that order. bind returns a binding holding them, or throws a
 * NullPointerException naming the first one absent.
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

public final class ItemDropoffStationBinding implements ViewBinding {
  /**
   * The root has no public alias field and is reached only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView toDescription;

  @NonNull
  public final TextView toStop;

  @NonNull
  public final TextView toStopDate;

  private ItemDropoffStationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView toDescription, @NonNull TextView toStop, @NonNull TextView toStopDate) {
    this.rootView = rootView;
    this.toDescription = toDescription;
    this.toStop = toStop;
    this.toStopDate = toStopDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDropoffStationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the root's layout attributes wait until a caller adds
    // it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDropoffStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so parent only supplies layout parameters; the addView below
    // attaches, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_dropoff_station, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDropoffStationBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its resource name.
    int id;
    // The search starts at to_description, so when all three are absent the message names
    // to_description.
    missingId: {
      id = R.id.to_description;
      TextView toDescription = ViewBindings.findChildViewById(rootView, id);
      if (toDescription == null) {
        break missingId;
      }

      id = R.id.to_stop;
      TextView toStop = ViewBindings.findChildViewById(rootView, id);
      if (toStop == null) {
        break missingId;
      }

      id = R.id.to_stop_date;
      TextView toStopDate = ViewBindings.findChildViewById(rootView, id);
      if (toStopDate == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only here, after the three lookups, so a wrong root type
      // throws ClassCastException rather than the missing-view error.
      return new ItemDropoffStationBinding((RelativeLayout) rootView, toDescription, toStop,
          toStopDate);
    }
    // Looks up the full resource name of the id that failed, for the exception message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
