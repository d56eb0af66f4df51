/*
 * Gives typed access to the layout_super_recycler_view_fragment layout, whose single view is a
 * SuperRecyclerView. Both inflate methods inflate the layout and end in bind, which checks the
 * view and casts it. The result exposes that one view both as getRoot and as superRecyclerView,
 * and the binding holds no other state.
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

public final class LayoutSuperRecyclerViewFragmentBinding implements ViewBinding {
  @NonNull
  private final SuperRecyclerView rootView;

  @NonNull
  public final SuperRecyclerView superRecyclerView;

  private LayoutSuperRecyclerViewFragmentBinding(@NonNull SuperRecyclerView rootView,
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
  public static LayoutSuperRecyclerViewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSuperRecyclerViewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_super_recycler_view_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSuperRecyclerViewFragmentBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not checked at runtime, so a null view is stopped here with a
    // named exception before the cast can run.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout root is the recycler itself, so a root of any other type fails here with a
    // ClassCastException.
    SuperRecyclerView superRecyclerView = (SuperRecyclerView) rootView;

    return new LayoutSuperRecyclerViewFragmentBinding((SuperRecyclerView) rootView, superRecyclerView);
  }
}
