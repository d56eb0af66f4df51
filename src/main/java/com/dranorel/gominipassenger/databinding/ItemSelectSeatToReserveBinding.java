/*
 * Binds the item_select_seat_to_reserve layout: a FrameLayout root holding the image view seatImg
 * and the text view seatNoTv. inflate builds the layout and passes the root to bind. bind finds
 * both children by id, throws a NullPointerException naming the first id it cannot find, and
 * otherwise builds the binding, so both fields are non-null once an instance exists.
 */
package com.dranorel.gominipassenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranorel.gominipassenger.R;

public final class ItemSelectSeatToReserveBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView seatImg;

  @NonNull
  public final TextView seatNoTv;

  private ItemSelectSeatToReserveBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView seatImg, @NonNull TextView seatNoTv) {
    this.rootView = rootView;
    this.seatImg = seatImg;
    this.seatNoTv = seatNoTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectSeatToReserveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectSeatToReserveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout root, not parent, comes back; addView below
    // attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_select_seat_to_reserve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectSeatToReserveBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // seat_img is checked before seat_no_tv, so when both are missing the message names seat_img.
    missingId: {
      id = R.id.seat_img;
      AppCompatImageView seatImg = ViewBindings.findChildViewById(rootView, id);
      if (seatImg == null) {
        break missingId;
      }

      id = R.id.seat_no_tv;
      TextView seatNoTv = ViewBindings.findChildViewById(rootView, id);
      if (seatNoTv == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, or this cast throws ClassCastException after both lookups
      // have passed.
      return new ItemSelectSeatToReserveBinding((FrameLayout) rootView, seatImg, seatNoTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
