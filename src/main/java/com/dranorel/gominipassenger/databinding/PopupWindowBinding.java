/*
 * Binds the popup_window layout: a LinearLayout root, also exposed as linear, containing a
 * required okay Button and a popupText TextView. Both inflate overloads end in bind, which casts
 * the root, then finds the two children by id and throws with the first missing id.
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

public final class PopupWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView; no second layout is looked up.
   */
  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final Button okay;

  @NonNull
  public final TextView popupText;

  private PopupWindowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linear,
      @NonNull Button okay, @NonNull TextView popupText) {
    this.rootView = rootView;
    this.linear = linear;
    this.okay = okay;
    this.popupText = popupText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // Cast before any lookup, so a root of the wrong type throws ClassCastException even when
      // both children exist; id is always assigned before any break can reach the code below.
      LinearLayout linear = (LinearLayout) rootView;

      id = R.id.okay;
      Button okay = ViewBindings.findChildViewById(rootView, id);
      if (okay == null) {
        break missingId;
      }

      id = R.id.popup_text;
      TextView popupText = ViewBindings.findChildViewById(rootView, id);
      if (popupText == null) {
        break missingId;
      }

      return new PopupWindowBinding((LinearLayout) rootView, linear, okay, popupText);
    }
    // Example: with okay present but popup_text absent, id is R.id.popup_text and the message ends
    // in id/popup_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
