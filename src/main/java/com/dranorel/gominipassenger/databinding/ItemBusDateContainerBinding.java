/*
 * Holds typed references to the views of the item_bus_date_container layout so callers reach them
 * without repeated lookups. The two inflate overloads build the view tree from that layout and
 * pass its root to bind. bind finds each required child by id and wraps them, with the root, in a
 * new instance whose fields never change afterwards. If any child is absent, bind throws instead
 * of returning a partly filled binding.
 */
package com.dranorel.gominipassenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranorel.gominipassenger.R;

public final class ItemBusDateContainerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, because bind passes the cast root for both constructor arguments.
   */
  @NonNull
  public final RelativeLayout dateContainer;

  @NonNull
  public final ViewAnimator dateContainerBackground;

  @NonNull
  public final TextView fromDateTv;

  @NonNull
  public final TextView seatsCount;

  @NonNull
  public final TextView toDateTv;

  private ItemBusDateContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout dateContainer, @NonNull ViewAnimator dateContainerBackground,
      @NonNull TextView fromDateTv, @NonNull TextView seatsCount, @NonNull TextView toDateTv) {
    this.rootView = rootView;
    this.dateContainer = dateContainer;
    this.dateContainerBackground = dateContainerBackground;
    this.fromDateTv = fromDateTv;
    this.seatsCount = seatsCount;
    this.toDateTv = toDateTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout that bind received, which is also dateContainer.
    return rootView;
  }

  @NonNull
  public static ItemBusDateContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout parameters for the root, so
    // the root element's layout attributes are not applied until the view is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBusDateContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when attachToParent is true, so parent only supplies layout
    // parameters and the addView below does the attaching; a true flag with a null parent fails at
    // that addView call.
    View root = inflater.inflate(R.layout.item_bus_date_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBusDateContainerBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its resource name.
    int id;
    missingId: {
      // The root must itself be a RelativeLayout, so a root of any other type throws
      // ClassCastException before any child lookup.
      RelativeLayout dateContainer = (RelativeLayout) rootView;

      // id is reassigned before each lookup so that after a break it still holds the id of the
      // child that was not found.
      id = R.id.date_container_background;
      // The generic result is cast to ViewAnimator on assignment, so a view of another type under
      // this id throws ClassCastException rather than breaking out.
      ViewAnimator dateContainerBackground = ViewBindings.findChildViewById(rootView, id);
      if (dateContainerBackground == null) {
        break missingId;
      }

      id = R.id.from_date_tv;
      TextView fromDateTv = ViewBindings.findChildViewById(rootView, id);
      if (fromDateTv == null) {
        break missingId;
      }

      id = R.id.seats_count;
      TextView seatsCount = ViewBindings.findChildViewById(rootView, id);
      if (seatsCount == null) {
        break missingId;
      }

      id = R.id.to_date_tv;
      TextView toDateTv = ViewBindings.findChildViewById(rootView, id);
      if (toDateTv == null) {
        break missingId;
      }

      return new ItemBusDateContainerBinding((RelativeLayout) rootView, dateContainer,
          dateContainerBackground, fromDateTv, seatsCount, toDateTv);
    }
    // Turns the numeric id left in id into its full resource name for the message; with
    // from_date_tv missing, the message ends in id/from_date_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
