/*
 * Binds the my_pick_up_station_layout resource, a ConstraintLayout root holding one required
 * TextView. Both inflate overloads funnel into bind, which finds that TextView by id once and
 * stores it alongside the root.
 */
package com.dranorel.gominipassenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranorel.gominipassenger.R;

public final class MyPickUpStationLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView myPickUpStationNameTv;

  private MyPickUpStationLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView myPickUpStationNameTv) {
    this.rootView = rootView;
    this.myPickUpStationNameTv = myPickUpStationNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyPickUpStationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyPickUpStationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_pick_up_station_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyPickUpStationLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // If the lookup fails, id still holds R.id.my_pick_up_station_name_tv, so the exception
      // below names exactly this view.
      id = R.id.my_pick_up_station_name_tv;
      TextView myPickUpStationNameTv = ViewBindings.findChildViewById(rootView, id);
      if (myPickUpStationNameTv == null) {
        break missingId;
      }

      // The root is cast only after the child was found, so a missing child is reported before a
      // wrong root type would be.
      return new MyPickUpStationLayoutBinding((ConstraintLayout) rootView, myPickUpStationNameTv);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
