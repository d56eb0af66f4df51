/*
 * Inflates or wraps the item_line_expand layout and exposes nine views, including the find-bus
 * button, the city and label TextViews, and rootFrame. bind looks up eight of them by id under the
 * root, in the same order as the constructor parameters. It throws with the resource name of the
 * first absent id. rootFrame needs no lookup because it is the root itself. getRoot and rootFrame
 * therefore return the same FrameLayout.
 */
package com.dranorel.gominipassenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranorel.gominipassenger.R;

public final class ItemLineExpandBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as ImageButton here, while ItemLineBinding's arrow is an AppCompatImageView; both are
   * ImageView subclasses, so code shared between the two rows must use ImageView.
   */
  @NonNull
  public final ImageButton arrow;

  @NonNull
  public final TextView departureReturnDateAndSlot;

  @NonNull
  public final AppCompatButton findBusBtn;

  @NonNull
  public final TextView fromCity;

  @NonNull
  public final TextView fromCityLabel;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Same object as rootView: bind casts the root rather than searching for a child, so this field
   * is never a nested frame.
   */
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final TextView toCity;

  @NonNull
  public final TextView toCityLabel;

  private ItemLineExpandBinding(@NonNull FrameLayout rootView, @NonNull ImageButton arrow,
      @NonNull TextView departureReturnDateAndSlot, @NonNull AppCompatButton findBusBtn,
      @NonNull TextView fromCity, @NonNull TextView fromCityLabel,
      @NonNull LinearLayout linearLayout, @NonNull FrameLayout rootFrame,
      @NonNull TextView toCity, @NonNull TextView toCityLabel) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.departureReturnDateAndSlot = departureReturnDateAndSlot;
    this.findBusBtn = findBusBtn;
    this.fromCity = fromCity;
    this.fromCityLabel = fromCityLabel;
    this.linearLayout = linearLayout;
    this.rootFrame = rootFrame;
    this.toCity = toCity;
    this.toCityLabel = toCityLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLineExpandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLineExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout parameters here; attaching is done separately, so
    // bind is handed the inflated FrameLayout.
    View root = inflater.inflate(R.layout.item_line_expand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLineExpandBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.arrow;
      ImageButton arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.departure_return_date_and_slot;
      TextView departureReturnDateAndSlot = ViewBindings.findChildViewById(rootView, id);
      if (departureReturnDateAndSlot == null) {
        break missingId;
      }

      id = R.id.find_bus_btn;
      AppCompatButton findBusBtn = ViewBindings.findChildViewById(rootView, id);
      if (findBusBtn == null) {
        break missingId;
      }

      id = R.id.from_city;
      TextView fromCity = ViewBindings.findChildViewById(rootView, id);
      if (fromCity == null) {
        break missingId;
      }

      id = R.id.from_city_label;
      TextView fromCityLabel = ViewBindings.findChildViewById(rootView, id);
      if (fromCityLabel == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // This step cannot break out of the block; it only casts, and it throws ClassCastException
      // if the root is not a FrameLayout.
      FrameLayout rootFrame = (FrameLayout) rootView;

      id = R.id.to_city;
      TextView toCity = ViewBindings.findChildViewById(rootView, id);
      if (toCity == null) {
        break missingId;
      }

      // This is the last lookup, so an exception naming to_city_label means the seven earlier
      // views were all found.
      id = R.id.to_city_label;
      TextView toCityLabel = ViewBindings.findChildViewById(rootView, id);
      if (toCityLabel == null) {
        break missingId;
      }

      return new ItemLineExpandBinding((FrameLayout) rootView, arrow, departureReturnDateAndSlot,
          findBusBtn, fromCity, fromCityLabel, linearLayout, rootFrame, toCity, toCityLabel);
    }
    // For example, a layout lacking find_bus_btn ends here after arrow and the date-and-slot view
    // were found, and the message names find_bus_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
