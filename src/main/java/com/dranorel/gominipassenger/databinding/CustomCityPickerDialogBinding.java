/*
 * Binds the custom_city_picker_dialog layout, rooted in a RelativeLayout, to typed final fields so
 * callers can reach its children without repeated lookups. Both inflate overloads end in bind.
 * bind looks up each required child by id and wraps the included progress view in its own binding.
 * It then either builds the holder or throws, naming the first id it did not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranorel.gominipassenger.R;
import com.google.android.material.textfield.TextInputLayout;

public final class CustomCityPickerDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextInputLayout editQueryContainer;

  @NonNull
  public final AppCompatImageView exit;

  /**
   * A nested binding over the included progress view, not the view itself, so that view's children
   * are reached through it.
   */
  @NonNull
  public final LayoutViewProgressBinding progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  private CustomCityPickerDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputLayout editQueryContainer, @NonNull AppCompatImageView exit,
      @NonNull LayoutViewProgressBinding progressBar, @NonNull RecyclerView recyclerView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.editQueryContainer = editQueryContainer;
    this.exit = exit;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomCityPickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomCityPickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept false so that inflate returns the layout's own root, which bind casts to
    // RelativeLayout; a given parent still supplies layout params. addView attaches afterwards, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_city_picker_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomCityPickerDialogBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    // Each failed lookup breaks out with id still holding that child's id, and only a full pass
    // reaches the return. The order is fixed, so if both exit and title are absent, exit is
    // reported.
    missingId: {
      id = R.id.edit_query_container;
      TextInputLayout editQueryContainer = ViewBindings.findChildViewById(rootView, id);
      if (editQueryContainer == null) {
        break missingId;
      }

      id = R.id.exit;
      AppCompatImageView exit = ViewBindings.findChildViewById(rootView, id);
      if (exit == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // The include is found first, so its absence is reported under progress_bar rather than
      // failing inside the nested bind.
      LayoutViewProgressBinding binding_progressBar = LayoutViewProgressBinding.bind(progressBar);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed in is not a RelativeLayout.
      return new CustomCityPickerDialogBinding((RelativeLayout) rootView, editQueryContainer, exit,
          binding_progressBar, recyclerView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
