/*
 * Holds typed references to the views of the R.layout.activity_my_trips tree. Callers get an
 * instance from inflate, which builds the tree and passes it to bind, or call bind directly on a
 * tree they already have. bind looks up each required child by id and builds the instance only
 * when every lookup succeeds; otherwise it throws. The private constructor sets every field once,
 * and the fields never change afterwards.
 */
package com.dranorel.gominipassenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranorel.gominipassenger.R;

public final class ActivityMyTripsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final FrameLayout layout;

  @NonNull
  public final TextView oldTrips;

  /**
   * This is the same object as rootView. The outer LinearLayout carries this id itself, so bind
   * casts the root instead of searching the children for it.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView upcomingTrips;

  private ActivityMyTripsBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView back,
      @NonNull ConstraintLayout header, @NonNull FrameLayout layout, @NonNull TextView oldTrips,
      @NonNull LinearLayout root, @NonNull TextView upcomingTrips) {
    this.rootView = rootView;
    this.back = back;
    this.header = header;
    this.layout = layout;
    this.oldTrips = oldTrips;
    this.root = root;
    this.upcomingTrips = upcomingTrips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyTripsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater ignores the root element's layout_* attributes, because no
    // parent exists to interpret them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyTripsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params and the
    // addView below does the attaching. If attachToParent is true while parent is null, addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_my_trips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyTripsBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching. A break therefore leaves id holding the first
    // missing view, and reordering the steps changes which id gets reported when several are
    // absent.
    missingId: {
      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.layout;
      FrameLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.old_trips;
      TextView oldTrips = ViewBindings.findChildViewById(rootView, id);
      if (oldTrips == null) {
        break missingId;
      }

      // This throws a ClassCastException if the root of the bound tree is not a LinearLayout.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.upcoming_trips;
      TextView upcomingTrips = ViewBindings.findChildViewById(rootView, id);
      if (upcomingTrips == null) {
        break missingId;
      }

      return new ActivityMyTripsBinding((LinearLayout) rootView, back, header, layout, oldTrips,
          root, upcomingTrips);
    }
    // This line is reached only through a break. getResourceName turns the numeric id into a
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
