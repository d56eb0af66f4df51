/*
 * Wraps the dialog_block layout so callers reach its feedback button, recharge button and amount
 * text through typed fields rather than repeated lookups. Both inflate overloads build the view
 * tree and pass its root to bind. bind resolves each required child once, then either returns a
 * fully populated instance or throws, so no field is ever null. Callers attach getRoot to a dialog
 * or parent and then use the public fields.
 */
package com.dranorel.gominipassenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranorel.gominipassenger.R;

public final class DialogBlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonFeedback;

  @NonNull
  public final Button recharge;

  @NonNull
  public final TextView textViewAmount;

  private DialogBlockBinding(@NonNull LinearLayout rootView, @NonNull Button buttonFeedback,
      @NonNull Button recharge, @NonNull TextView textViewAmount) {
    this.rootView = rootView;
    this.buttonFeedback = buttonFeedback;
    this.recharge = recharge;
    this.textViewAmount = textViewAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can derive layout params for the root; attaching waits
    // for the explicit addView below, so with attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBlockBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id on the first absent view;
    // e.g. if only recharge is missing, the exception message ends in the resource name for
    // id/recharge.
    missingId: {
      id = R.id.buttonFeedback;
      Button buttonFeedback = ViewBindings.findChildViewById(rootView, id);
      if (buttonFeedback == null) {
        break missingId;
      }

      id = R.id.recharge;
      Button recharge = ViewBindings.findChildViewById(rootView, id);
      if (recharge == null) {
        break missingId;
      }

      id = R.id.textViewAmount;
      TextView textViewAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewAmount == null) {
        break missingId;
      }

      return new DialogBlockBinding((LinearLayout) rootView, buttonFeedback, recharge,
          textViewAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
