/*
 * Binds the item_bus_trip layout, whose CardView root holds a ConstraintLayout and an included
 * trip layout. inflate builds the tree and passes it to bind, which locates both direct children
 * by id. bind then hands the included view to MainTripLayoutBinding.bind, so its children are
 * resolved into a nested binding exposed as mainTripLayout. A missing direct child raises a
 * NullPointerException naming its id; failures inside the included layout come from the nested
 * binding instead.
 */
package com.dranorel.gominipassenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranorel.gominipassenger.R;

public final class ItemBusTripBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView, since bind passes the cast root twice.
   */
  @NonNull
  public final CardView container;

  @NonNull
  public final ConstraintLayout containerConstraintLayout;

  /**
   * Nested binding built from the view found under main_trip_layout, giving access to the included
   * layout's own children.
   */
  @NonNull
  public final MainTripLayoutBinding mainTripLayout;

  private ItemBusTripBinding(@NonNull CardView rootView, @NonNull CardView container,
      @NonNull ConstraintLayout containerConstraintLayout,
      @NonNull MainTripLayoutBinding mainTripLayout) {
    this.rootView = rootView;
    this.container = container;
    this.containerConstraintLayout = containerConstraintLayout;
    this.mainTripLayout = mainTripLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBusTripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBusTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so parent only supplies layout parameters; attaching happens in
    // the addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_bus_trip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBusTripBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its resource name.
    int id;
    missingId: {
      CardView container = (CardView) rootView;

      id = R.id.container_constraint_layout;
      ConstraintLayout containerConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerConstraintLayout == null) {
        break missingId;
      }

      id = R.id.main_trip_layout;
      // Kept as a plain View because only its presence is checked here; its type and children are
      // left to the nested bind.
      View mainTripLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainTripLayout == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always receives a non-null view.
      MainTripLayoutBinding binding_mainTripLayout = MainTripLayoutBinding.bind(mainTripLayout);

      return new ItemBusTripBinding((CardView) rootView, container, containerConstraintLayout,
          binding_mainTripLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
