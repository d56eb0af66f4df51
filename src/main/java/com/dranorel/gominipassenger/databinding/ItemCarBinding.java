/*
 * Binds the item_car layout: a LinearLayout root with a car_name and a seat text view. inflate
 * builds the tree from the layout, and bind looks up both children. bind returns a binding holding
 * them, or throws a NullPointerException naming the first id not found.
 */
package com.dranorel.gominipassenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranorel.gominipassenger.R;

public final class ItemCarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind passes the same cast root for both.
   */
  @NonNull
  public final LinearLayout carLayout;

  @NonNull
  public final TextView carName;

  @NonNull
  public final TextView seat;

  private ItemCarBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout carLayout,
      @NonNull TextView carName, @NonNull TextView seat) {
    this.rootView = rootView;
    this.carLayout = carLayout;
    this.carName = carName;
    this.seat = seat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is passed as false so parent only supplies layout parameters; the addView below
    // attaches, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its resource name.
    int id;
    missingId: {
      // Cast first, so a root that is not a LinearLayout throws ClassCastException before any
      // lookup.
      LinearLayout carLayout = (LinearLayout) rootView;

      id = R.id.car_name;
      TextView carName = ViewBindings.findChildViewById(rootView, id);
      if (carName == null) {
        break missingId;
      }

      // Checked after car_name, so when both children are absent the message names car_name.
      id = R.id.seat;
      TextView seat = ViewBindings.findChildViewById(rootView, id);
      if (seat == null) {
        break missingId;
      }

      return new ItemCarBinding((LinearLayout) rootView, carLayout, carName, seat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
