/*
 * Gives typed access to the layout_super_recycler_view layout, whose root view is itself a
 * SuperRecyclerView. The two inflate methods build the view tree and pass it to bind, and a caller
 * holding an already inflated view can call bind directly. bind casts that view and keeps it as
 * both the root and superRecyclerView, so the two fields always hold the same object.
 */
package com.dranorel.gominipassenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranorel.gominipassenger.R;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

public final class LayoutSuperRecyclerViewBinding implements ViewBinding {
  @NonNull
  private final SuperRecyclerView rootView;

  @NonNull
  public final SuperRecyclerView superRecyclerView;

  private LayoutSuperRecyclerViewBinding(@NonNull SuperRecyclerView rootView,
      @NonNull SuperRecyclerView superRecyclerView) {
    this.rootView = rootView;
    this.superRecyclerView = superRecyclerView;
  }

  @Override
  @NonNull
  public SuperRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSuperRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSuperRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater take layout parameters from parent.
    // Attaching happens only through the addView below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_super_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSuperRecyclerViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    SuperRecyclerView superRecyclerView = (SuperRecyclerView) rootView;

    return new LayoutSuperRecyclerViewBinding((SuperRecyclerView) rootView, superRecyclerView);
  }
}
