/*
 * Binds user_missed_bus_layout: a ConstraintLayout root and the missed_bus_message text view
 * inside it. bind looks up only the message by id, while the container field is filled with the
 * root itself, so rootView and userMissedBusContainer are the same object and need no lookup.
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

public final class UserMissedBusLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView missedBusMessage;

  /**
   * Same object as rootView, so a change made through either, such as visibility, applies to the
   * whole layout.
   */
  @NonNull
  public final ConstraintLayout userMissedBusContainer;

  private UserMissedBusLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView missedBusMessage, @NonNull ConstraintLayout userMissedBusContainer) {
    this.rootView = rootView;
    this.missedBusMessage = missedBusMessage;
    this.userMissedBusContainer = userMissedBusContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserMissedBusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is unattached and its layout_ attributes get no
    // container to build params for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserMissedBusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens by hand below, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.user_missed_bus_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserMissedBusLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report its resource name.
    int id;
    // Only the message is looked up by id, so a thrown NullPointerException always names
    // missed_bus_message.
    missingId: {
      id = R.id.missed_bus_message;
      TextView missedBusMessage = ViewBindings.findChildViewById(rootView, id);
      if (missedBusMessage == null) {
        break missingId;
      }

      // The container is the root view itself.
      ConstraintLayout userMissedBusContainer = (ConstraintLayout) rootView;

      // This cast and the container cast above both throw ClassCastException if the inflated root
      // is not a ConstraintLayout.
      return new UserMissedBusLayoutBinding((ConstraintLayout) rootView, missedBusMessage,
          userMissedBusContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
