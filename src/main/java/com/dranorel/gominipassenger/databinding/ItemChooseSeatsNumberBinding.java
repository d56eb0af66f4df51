/*
 * Binds the item_choose_seats_number layout: a LinearLayout root with cancel and confirm buttons
 * and a seats_number edit text. inflate builds the tree, and bind resolves the three children in
 * that order. bind returns a binding holding them, or throws a NullPointerException naming the
 * first one absent.
 */
package com.dranorel.gominipassenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranorel.gominipassenger.R;

public final class ItemChooseSeatsNumberBinding implements ViewBinding {
  /**
   * The root has no public alias field, so it is reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final Button confirm;

  @NonNull
  public final EditText seatsNumber;

  private ItemChooseSeatsNumberBinding(@NonNull LinearLayout rootView, @NonNull Button cancel,
      @NonNull Button confirm, @NonNull EditText seatsNumber) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.seatsNumber = seatsNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseSeatsNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseSeatsNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so parent only supplies layout parameters; the addView below
    // attaches, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_choose_seats_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseSeatsNumberBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its resource name.
    int id;
    // The root is not cast before the search, so a root of another type passes every lookup and
    // throws ClassCastException only at the final return.
    missingId: {
      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      Button confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.seats_number;
      // Cast to EditText on assignment, so a different view type under seats_number throws
      // ClassCastException instead of breaking out.
      EditText seatsNumber = ViewBindings.findChildViewById(rootView, id);
      if (seatsNumber == null) {
        break missingId;
      }

      return new ItemChooseSeatsNumberBinding((LinearLayout) rootView, cancel, confirm,
          seatsNumber);
    }
    // e.g. with cancel missing, the message names cancel even if confirm and seats_number are also
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
