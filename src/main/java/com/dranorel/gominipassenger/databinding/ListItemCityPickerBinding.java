/*
 * Gives typed access to one row of the list_item_city_picker layout: a RelativeLayout root holding
 * an arrow image, a city name text and a separator. inflate builds the row and passes it to bind.
 * bind finds the three children by id, in the order arrow, city_name, separator, and fails on the
 * first one that is absent. The returned object keeps those views in final fields for the row's
 * later use.
 */
package com.dranorel.gominipassenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranorel.gominipassenger.R;

public final class ListItemCityPickerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final TextView cityName;

  @NonNull
  public final View separator;

  private ListItemCityPickerBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView arrow, @NonNull TextView cityName, @NonNull View separator) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.cityName = cityName;
    this.separator = separator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCityPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCityPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, and attachment is left to the explicit
    // addView below.
    View root = inflater.inflate(R.layout.list_item_city_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCityPickerBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so that the error message can name whichever view was
    // missing.
    int id;
    // A failed lookup breaks out of this labeled block to the throw below, and a complete pass
    // returns from inside it.
    missingId: {
      id = R.id.arrow;
      AppCompatImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.city_name;
      TextView cityName = ViewBindings.findChildViewById(rootView, id);
      if (cityName == null) {
        break missingId;
      }

      id = R.id.separator;
      // The separator is held as a plain View, so the layout may use any view type for it without
      // failing this lookup.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      return new ListItemCityPickerBinding((RelativeLayout) rootView, arrow, cityName, separator);
    }
    // Example: if arrow and city_name are found but separator is not, id is still R.id.separator
    // and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
