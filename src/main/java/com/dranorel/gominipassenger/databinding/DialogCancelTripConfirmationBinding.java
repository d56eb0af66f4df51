/*
 * Binds the dialog_cancel_trip_confirmation layout, a ConstraintLayout holding a message text and
 * two TextViews named yes and no. Callers get an instance from inflate or bind, attach getRoot,
 * and then work with those three fields. bind makes sure all three exist before construction, so
 * the fields need no null checks.
 */
package com.dranorel.gominipassenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranorel.gominipassenger.R;

public final class DialogCancelTripConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelMsg;

  @NonNull
  public final TextView no;

  @NonNull
  public final TextView yes;

  private DialogCancelTripConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelMsg, @NonNull TextView no, @NonNull TextView yes) {
    this.rootView = rootView;
    this.cancelMsg = cancelMsg;
    this.no = no;
    this.yes = yes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCancelTripConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCancelTripConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as this layout's root so bind can cast it; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_cancel_trip_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCancelTripConfirmationBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every null check share one throw; id is rewritten before each lookup,
    // so the message names the first missing view in the order cancel_msg, no, yes.
    missingId: {
      id = R.id.cancel_msg;
      TextView cancelMsg = ViewBindings.findChildViewById(rootView, id);
      if (cancelMsg == null) {
        break missingId;
      }

      id = R.id.no;
      TextView no = ViewBindings.findChildViewById(rootView, id);
      if (no == null) {
        break missingId;
      }

      id = R.id.yes;
      TextView yes = ViewBindings.findChildViewById(rootView, id);
      if (yes == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout to match getRoot's declared type; a layout with a
      // different root type fails here with ClassCastException.
      return new DialogCancelTripConfirmationBinding((ConstraintLayout) rootView, cancelMsg, no,
          yes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
