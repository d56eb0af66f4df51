/*
 * Binds the up_coming_trip layout, a RelativeLayout holding a SuperRecyclerView list and a title
 * text view. inflate builds the tree from the resource and bind finds both children by id,
 * returning the holder or throwing a NullPointerException that names the first missing one.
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
import com.malinskiy.superrecyclerview.SuperRecyclerView;

public final class UpComingTripBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SuperRecyclerView superRecyclerView;

  @NonNull
  public final TextView title;

  private UpComingTripBinding(@NonNull RelativeLayout rootView,
      @NonNull SuperRecyclerView superRecyclerView, @NonNull TextView title) {
    this.rootView = rootView;
    this.superRecyclerView = superRecyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpComingTripBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is unattached and its layout_ attributes get no
    // container to build params for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpComingTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by hand below, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.up_coming_trip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpComingTripBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // The list is looked up first, so if super_recycler_view is absent the title is never checked
    // and the message names super_recycler_view.
    missingId: {
      id = R.id.super_recycler_view;
      SuperRecyclerView superRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (superRecyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new UpComingTripBinding((RelativeLayout) rootView, superRecyclerView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
