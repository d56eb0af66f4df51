/*
 * Provides typed access to the custom_bus_picker_dialog layout, rooted in a RelativeLayout, with a
 * text input container, a list, a title and a nested binding for an included progress view. The
 * inflate overloads inflate the layout and delegate to bind. bind finds the children in order,
 * wraps the progress view in its own binding, and throws with the first absent id's resource name
 * if any lookup returns null.
 */
package com.dranorel.gominipassenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranorel.gominipassenger.R;
import com.google.android.material.textfield.TextInputLayout;

public final class CustomBusPickerDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextInputLayout editQueryContainer;

  /**
   * A nested binding rather than a raw view, so its own fields reach the views inside the included
   * progress layout.
   */
  @NonNull
  public final LayoutViewProgressBinding progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  private CustomBusPickerDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputLayout editQueryContainer, @NonNull LayoutViewProgressBinding progressBar,
      @NonNull RecyclerView recyclerView, @NonNull TextView title) {
    this.rootView = rootView;
    this.editQueryContainer = editQueryContainer;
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
  public static CustomBusPickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomBusPickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; adding the root to it depends on
    // attachToParent.
    View root = inflater.inflate(R.layout.custom_bus_picker_dialog, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomBusPickerDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.edit_query_container;
      TextInputLayout editQueryContainer = ViewBindings.findChildViewById(rootView, id);
      if (editQueryContainer == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // Found as a plain View because it is the root of an included layout, which the next step
      // hands to that layout's own bind.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives a found view; any
      // failure inside it comes from that binding, not from the missingId block.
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

      // The cast requires the root to be a RelativeLayout; the progress field receives the nested
      // binding, not the raw view.
      return new CustomBusPickerDialogBinding((RelativeLayout) rootView, editQueryContainer,
          binding_progressBar, recyclerView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
