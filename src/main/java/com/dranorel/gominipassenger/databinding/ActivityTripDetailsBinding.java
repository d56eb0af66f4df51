/*
 * Binds the trip details screen: a ConstraintLayout root holding a back image, an error text with
 * a retry button, a progress bar, two guidelines, a LinearLayout named root and two included
 * layouts held as their own bindings. Both inflate overloads end in bind. bind looks up each view
 * beneath the root in a fixed order and wraps the two included views in MapViewBinding and
 * SubUpComingTripDetailsLayoutBinding. It either returns a fully populated instance or throws,
 * naming the first id it could not find.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranorel.gominipassenger.R;

public final class ActivityTripDetailsBinding implements ViewBinding {
  /**
   * The inflated or bound layout root, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final TextView errorMsg;

  /**
   * Binding built in bind from the view with id map_layout, rather than that raw View.
   */
  @NonNull
  public final MapViewBinding mapLayout;

  @NonNull
  public final Guideline mapTripDriverFragmentSeparator;

  @NonNull
  public final Guideline progressGuideline;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final AppCompatButton retryBtn;

  /**
   * A LinearLayout found beneath the layout root by id root; it is a different view from rootView.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final SubUpComingTripDetailsLayoutBinding tripDetailsFragment;

  private ActivityTripDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView back, @NonNull TextView errorMsg, @NonNull MapViewBinding mapLayout,
      @NonNull Guideline mapTripDriverFragmentSeparator, @NonNull Guideline progressGuideline,
      @NonNull ProgressBar progressbar, @NonNull AppCompatButton retryBtn,
      @NonNull LinearLayout root, @NonNull SubUpComingTripDetailsLayoutBinding tripDetailsFragment) {
    this.rootView = rootView;
    this.back = back;
    this.errorMsg = errorMsg;
    this.mapLayout = mapLayout;
    this.mapTripDriverFragmentSeparator = mapTripDriverFragmentSeparator;
    this.progressGuideline = progressGuideline;
    this.progressbar = progressbar;
    this.retryBtn = retryBtn;
    this.root = root;
    this.tripDetailsFragment = tripDetailsFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTripDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTripDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the attach happens once, below; when
    // attachToParent is true the parent must not be null.
    View root = inflater.inflate(R.layout.activity_trip_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTripDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss, so id names the missing view and
      // later views are never checked.
      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.error_msg;
      TextView errorMsg = ViewBindings.findChildViewById(rootView, id);
      if (errorMsg == null) {
        break missingId;
      }

      id = R.id.map_layout;
      View mapLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapLayout == null) {
        break missingId;
      }
      // Runs only after the null check; anything MapViewBinding.bind throws leaves this method
      // directly, bypassing the missing-id message below.
      MapViewBinding binding_mapLayout = MapViewBinding.bind(mapLayout);

      id = R.id.map_trip_driver_fragment_separator;
      Guideline mapTripDriverFragmentSeparator = ViewBindings.findChildViewById(rootView, id);
      if (mapTripDriverFragmentSeparator == null) {
        break missingId;
      }

      id = R.id.progress_guideline;
      Guideline progressGuideline = ViewBindings.findChildViewById(rootView, id);
      if (progressGuideline == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.retry_btn;
      AppCompatButton retryBtn = ViewBindings.findChildViewById(rootView, id);
      if (retryBtn == null) {
        break missingId;
      }

      id = R.id.root;
      LinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.trip_details_fragment;
      View tripDetailsFragment = ViewBindings.findChildViewById(rootView, id);
      if (tripDetailsFragment == null) {
        break missingId;
      }
      // Same wrapping as mapLayout: the found view becomes a nested binding stored in
      // tripDetailsFragment.
      SubUpComingTripDetailsLayoutBinding binding_tripDetailsFragment = SubUpComingTripDetailsLayoutBinding.bind(tripDetailsFragment);

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with ClassCastException, after all lookups succeeded.
      return new ActivityTripDetailsBinding((ConstraintLayout) rootView, back, errorMsg,
          binding_mapLayout, mapTripDriverFragmentSeparator, progressGuideline, progressbar,
          retryBtn, root, binding_tripDetailsFragment);
    }
    // getResourceName turns the numeric id into a package:type/entry name, for example one ending
    // in id/retry_btn when retry_btn was the first view absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
