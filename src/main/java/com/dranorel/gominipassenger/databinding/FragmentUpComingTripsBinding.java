/*
 * Binds the fragment_up_coming_trips layout, whose LinearLayout root holds a button, a no-trips
 * TextView, its ConstraintLayout container, a progress bar and a RecyclerView. inflate builds the
 * tree and hands it to bind. bind pulls out the five children by id in order, so a binding is
 * returned only when all five are found. Otherwise a NullPointerException names the first id that
 * is missing.
 */
package com.dranorel.gominipassenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranorel.gominipassenger.R;

public final class FragmentUpComingTripsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bookNow;

  @NonNull
  public final TextView noTrips;

  @NonNull
  public final ConstraintLayout noTripsLayout;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Typed as the androidx RecyclerView, so callers get only RecyclerView methods on it without a
   * cast.
   */
  @NonNull
  public final RecyclerView superRecyclerView;

  private FragmentUpComingTripsBinding(@NonNull LinearLayout rootView, @NonNull Button bookNow,
      @NonNull TextView noTrips, @NonNull ConstraintLayout noTripsLayout,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView superRecyclerView) {
    this.rootView = rootView;
    this.bookNow = bookNow;
    this.noTrips = noTrips;
    this.noTripsLayout = noTripsLayout;
    this.progressBar = progressBar;
    this.superRecyclerView = superRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpComingTripsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpComingTripsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never given to the inflater, so it returns the layout root; the view is
    // attached by hand when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_up_coming_trips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpComingTripsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Setting id before each search lets a break carry the missing view's id to the message below.
    // For example, a layout without R.id.no_trips_layout stops after two successful lookups and
    // reports that id.
    missingId: {
      id = R.id.book_now;
      Button bookNow = ViewBindings.findChildViewById(rootView, id);
      if (bookNow == null) {
        break missingId;
      }

      id = R.id.no_trips;
      TextView noTrips = ViewBindings.findChildViewById(rootView, id);
      if (noTrips == null) {
        break missingId;
      }

      id = R.id.no_trips_layout;
      ConstraintLayout noTripsLayout = ViewBindings.findChildViewById(rootView, id);
      if (noTripsLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.super_recycler_view;
      RecyclerView superRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (superRecyclerView == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other type throws ClassCastException.
      return new FragmentUpComingTripsBinding((LinearLayout) rootView, bookNow, noTrips,
          noTripsLayout, progressBar, superRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
