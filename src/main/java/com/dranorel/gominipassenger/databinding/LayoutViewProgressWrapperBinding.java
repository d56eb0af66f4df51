/*
 * Gives typed access to the layout_view_progress_wrapper layout, whose root is a FrameLayout, and
 * exposes nothing but that root. Inflation and binding follow one path: inflate builds the tree,
 * and bind checks for null and casts. No child views are stored.
 */
package com.dranorel.gominipassenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranorel.gominipassenger.R;

public final class LayoutViewProgressWrapperBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LayoutViewProgressWrapperBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewProgressWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewProgressWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null, because the addView call below uses it
    // directly.
    View root = inflater.inflate(R.layout.layout_view_progress_wrapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewProgressWrapperBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root view that is not a FrameLayout makes this cast throw a ClassCastException.
    return new LayoutViewProgressWrapperBinding((FrameLayout) rootView);
  }
}
