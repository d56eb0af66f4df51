/*
 * Binds the upcoming_notification layout, a LinearLayout whose one required child is the
 * upcoming_notifications button. inflate builds the tree from the resource and bind returns the
 * holder, or throws a NullPointerException naming upcoming_notifications if that button is absent.
 */
package com.dranorel.gominipassenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranorel.gominipassenger.R;

public final class UpcomingNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button upcomingNotifications;

  private UpcomingNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull Button upcomingNotifications) {
    this.rootView = rootView;
    this.upcomingNotifications = upcomingNotifications;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpcomingNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is unattached and its layout_ attributes get no
    // container to build params for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpcomingNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens by hand below, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.upcoming_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpcomingNotificationBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.upcoming_notifications;
      Button upcomingNotifications = ViewBindings.findChildViewById(rootView, id);
      if (upcomingNotifications == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new UpcomingNotificationBinding((LinearLayout) rootView, upcomingNotifications);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
