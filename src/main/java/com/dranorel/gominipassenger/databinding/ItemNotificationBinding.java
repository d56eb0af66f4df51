/*
 * Binds the notification list item: inflate builds R.layout.item_notification and passes its root
 * to bind, which looks up the bus image, date, details container, message and title and stores
 * them with the CardView root in final fields. Callers can also call bind directly on a view they
 * already inflated. Either path throws NullPointerException naming the first absent id, so a
 * returned binding never carries a null child.
 */
package com.dranorel.gominipassenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranorel.gominipassenger.R;

public final class ItemNotificationBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView busImg;

  @NonNull
  public final TextView notificationDate;

  @NonNull
  public final ConstraintLayout notificationDetails;

  @NonNull
  public final TextView notificationMessage;

  @NonNull
  public final TextView notificationTitle;

  /**
   * Private, so instances come only from bind, after every child was found.
   */
  private ItemNotificationBinding(@NonNull CardView rootView, @NonNull AppCompatImageView busImg,
      @NonNull TextView notificationDate, @NonNull ConstraintLayout notificationDetails,
      @NonNull TextView notificationMessage, @NonNull TextView notificationTitle) {
    this.rootView = rootView;
    this.busImg = busImg;
    this.notificationDate = notificationDate;
    this.notificationDetails = notificationDetails;
    this.notificationMessage = notificationMessage;
    this.notificationTitle = notificationTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout params; attaching is done
    // by addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.bus_img;
      AppCompatImageView busImg = ViewBindings.findChildViewById(rootView, id);
      if (busImg == null) {
        break missingId;
      }

      id = R.id.notification_date;
      TextView notificationDate = ViewBindings.findChildViewById(rootView, id);
      if (notificationDate == null) {
        break missingId;
      }

      id = R.id.notification_details;
      ConstraintLayout notificationDetails = ViewBindings.findChildViewById(rootView, id);
      if (notificationDetails == null) {
        break missingId;
      }

      id = R.id.notification_message;
      TextView notificationMessage = ViewBindings.findChildViewById(rootView, id);
      if (notificationMessage == null) {
        break missingId;
      }

      id = R.id.notification_title;
      TextView notificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationTitle == null) {
        break missingId;
      }

      // The cast comes after all five lookups, so a root that is not a CardView fails with
      // ClassCastException only when every child was found.
      return new ItemNotificationBinding((CardView) rootView, busImg, notificationDate,
          notificationDetails, notificationMessage, notificationTitle);
    }
    // id still holds the lookup that returned null, so a layout without notification_title reports
    // a name such as <package>:id/notification_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
