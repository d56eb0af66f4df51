/*
 * Gives typed access to the layout_view_more_progress_wraper layout, whose root is a FrameLayout,
 * and exposes only that root. Both inflate methods pass into bind, so a view inflated here and one
 * supplied by a caller are handled the same way. No children are looked up, so binding cannot fail
 * on a missing id.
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

public final class LayoutViewMoreProgressWraperBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LayoutViewMoreProgressWraperBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewMoreProgressWraperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewMoreProgressWraperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_view_more_progress_wraper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewMoreProgressWraperBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than FrameLayout fails at this cast with a ClassCastException.
    return new LayoutViewMoreProgressWraperBinding((FrameLayout) rootView);
  }
}
