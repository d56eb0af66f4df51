/*
 * Gives typed, non-null handles to the views of the confirm_booking_dialog layout, whose root must
 * be a CoordinatorLayout. Callers either inflate the layout through one of the two inflate
 * overloads or pass an existing root to bind. Both routes end in bind, which looks up each child
 * by id, throws if one is absent, and otherwise builds an instance whose public fields hold the
 * found views. The object keeps no other state, so it is only as useful as the view tree it wraps.
 */
package com.dranorel.gominipassenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranorel.gominipassenger.R;

public final class ConfirmBookingDialogBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout bookingDialogRoot;

  @NonNull
  public final TextView cancelBookTv;

  @NonNull
  public final TextView confirmBookInfoTv;

  @NonNull
  public final TextView confirmBookTv;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private, so every instance comes from bind, which has already checked that none of these
   * arguments is null.
   */
  private ConfirmBookingDialogBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout bookingDialogRoot, @NonNull TextView cancelBookTv,
      @NonNull TextView confirmBookInfoTv, @NonNull TextView confirmBookTv,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.bookingDialogRoot = bookingDialogRoot;
    this.cancelBookTv = cancelBookTv;
    this.confirmBookInfoTv = confirmBookInfoTv;
    this.confirmBookTv = confirmBookTv;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmBookingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no layout params from a container
    // until someone adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmBookingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from that parent
    // without adding it; any attaching is done on the next step.
    View root = inflater.inflate(R.layout.confirm_booking_dialog, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since a null one makes this call throw
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmBookingDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.booking_dialog_root;
      LinearLayout bookingDialogRoot = ViewBindings.findChildViewById(rootView, id);
      if (bookingDialogRoot == null) {
        break missingId;
      }

      id = R.id.cancel_book_tv;
      TextView cancelBookTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelBookTv == null) {
        break missingId;
      }

      id = R.id.confirm_book_info_tv;
      TextView confirmBookInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmBookInfoTv == null) {
        break missingId;
      }

      id = R.id.confirm_book_tv;
      TextView confirmBookTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmBookTv == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root handed to bind is not a CoordinatorLayout.
      return new ConfirmBookingDialogBinding((CoordinatorLayout) rootView, bookingDialogRoot,
          cancelBookTv, confirmBookInfoTv, confirmBookTv, progressBar);
    }
    // getResourceName turns the saved int id into a readable resource name, so the message names
    // the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
