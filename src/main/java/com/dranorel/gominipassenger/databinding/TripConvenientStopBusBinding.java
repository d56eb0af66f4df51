/*
 * Ties the trip_convenient_stop_bus layout to typed fields. inflate builds the view tree from the
 * layout resource and hands it to bind, which looks up each required child by id, wraps the
 * stop_drawable child in its own ConvStopDrawableBinding, and returns a holder whose fields point
 * at those views. Callers reach the whole tree through getRoot and the parts through the public
 * fields.
 */
package com.dranorel.gominipassenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranorel.gominipassenger.R;

public final class TripConvenientStopBusBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView fromStop;

  @NonNull
  public final TextView fromStopDate;

  /**
   * Not a plain view but a nested binding over the stop_drawable child, so that child's own views
   * are reached through this object.
   */
  @NonNull
  public final ConvStopDrawableBinding stopDrawable;

  @NonNull
  public final View stopSeparator;

  private TripConvenientStopBusBinding(@NonNull RelativeLayout rootView, @NonNull TextView fromStop,
      @NonNull TextView fromStopDate, @NonNull ConvStopDrawableBinding stopDrawable,
      @NonNull View stopSeparator) {
    this.rootView = rootView;
    this.fromStop = fromStop;
    this.fromStopDate = fromStopDate;
    this.stopDrawable = stopDrawable;
    this.stopSeparator = stopSeparator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripConvenientStopBusBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout_ attributes get no container to build params for;
    // the caller attaches the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripConvenientStopBusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params are built for it, while attaching is done by hand
    // below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.trip_convenient_stop_bus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripConvenientStopBusBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // id is overwritten before each lookup, so after a break it names the first missing view; with
    // from_stop found but from_stop_date absent, the message names from_stop_date and later views
    // are never checked.
    missingId: {
      id = R.id.from_stop;
      TextView fromStop = ViewBindings.findChildViewById(rootView, id);
      if (fromStop == null) {
        break missingId;
      }

      id = R.id.from_stop_date;
      TextView fromStopDate = ViewBindings.findChildViewById(rootView, id);
      if (fromStopDate == null) {
        break missingId;
      }

      id = R.id.stop_drawable;
      View stopDrawable = ViewBindings.findChildViewById(rootView, id);
      if (stopDrawable == null) {
        break missingId;
      }
      ConvStopDrawableBinding binding_stopDrawable = ConvStopDrawableBinding.bind(stopDrawable);

      id = R.id.stop_separator;
      View stopSeparator = ViewBindings.findChildViewById(rootView, id);
      if (stopSeparator == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new TripConvenientStopBusBinding((RelativeLayout) rootView, fromStop, fromStopDate,
          binding_stopDrawable, stopSeparator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
