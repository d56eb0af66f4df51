/*
 * Binds the custom_changed_station_dialog layout, a LinearLayout with a message text view and a
 * text view with the okTv id. Both inflate overloads end in bind, which finds the two views in
 * order and returns a binding or throws naming the first missing id.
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

public final class CustomChangedStationDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogMessage;

  @NonNull
  public final TextView okTv;

  private CustomChangedStationDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogMessage, @NonNull TextView okTv) {
    this.rootView = rootView;
    this.dialogMessage = dialogMessage;
    this.okTv = okTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomChangedStationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomChangedStationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the parent shapes layout params only; attaching waits for the next step.
    View root = inflater.inflate(R.layout.custom_changed_station_dialog, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomChangedStationDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.dialog_message;
      TextView dialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogMessage == null) {
        break missingId;
      }

      // Checked after dialog_message, so if both are absent the exception names only
      // dialog_message.
      id = R.id.okTv;
      TextView okTv = ViewBindings.findChildViewById(rootView, id);
      if (okTv == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout.
      return new CustomChangedStationDialogBinding((LinearLayout) rootView, dialogMessage, okTv);
    }
    // Runs only after a break, turning the failed id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
