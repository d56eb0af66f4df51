/*
 * Inflates or wraps the item_line layout, a FrameLayout root holding arrow, fromCity, root,
 * seperator and toCity. Both inflate overloads end in bind, which resolves the five ids one after
 * another under the FrameLayout. bind throws with the resource name of the first id it cannot
 * find. The binding is built only once all five exist.
 */
package com.dranorel.gominipassenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranorel.gominipassenger.R;

public final class ItemLineBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final TextView fromCity;

  /**
   * A LinearLayout child looked up by R.id.root, separate from the FrameLayout returned by
   * getRoot; the two are easy to confuse when editing callers.
   */
  @NonNull
  public final LinearLayout root;

  /**
   * Typed as a plain View, so bind accepts any view class that carries the seperator id.
   */
  @NonNull
  public final View seperator;

  @NonNull
  public final TextView toCity;

  private ItemLineBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView arrow,
      @NonNull TextView fromCity, @NonNull LinearLayout root, @NonNull View seperator,
      @NonNull TextView toCity) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.fromCity = fromCity;
    this.root = root;
    this.seperator = seperator;
    this.toCity = toCity;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the return value as the FrameLayout root; passing
    // true would return parent instead.
    View root = inflater.inflate(R.layout.item_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLineBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.arrow;
      AppCompatImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.from_city;
      TextView fromCity = ViewBindings.findChildViewById(rootView, id);
      if (fromCity == null) {
        break missingId;
      }

      id = R.id.root;
      LinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.seperator;
      View seperator = ViewBindings.findChildViewById(rootView, id);
      if (seperator == null) {
        break missingId;
      }

      id = R.id.to_city;
      TextView toCity = ViewBindings.findChildViewById(rootView, id);
      if (toCity == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException if the layout root has another type.
      return new ItemLineBinding((FrameLayout) rootView, arrow, fromCity, root, seperator, toCity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
