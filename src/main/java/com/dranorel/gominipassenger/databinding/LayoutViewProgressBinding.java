/*
 * Gives typed access to the layout_view_progress layout, whose only view is a ProgressBar. Both
 * inflate methods inflate the layout and then call bind. bind rejects null, casts the view, and
 * stores it both as the root and as progressBar, so the two fields refer to one object.
 */
package com.dranorel.gominipassenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranorel.gominipassenger.R;

public final class LayoutViewProgressBinding implements ViewBinding {
  @NonNull
  private final ProgressBar rootView;

  @NonNull
  public final ProgressBar progressBar;

  private LayoutViewProgressBinding(@NonNull ProgressBar rootView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching takes its layout parameters. The explicit addView
    // then attaches the view only on request.
    View root = inflater.inflate(R.layout.layout_view_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewProgressBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the bar itself, so no child lookup is needed, and a root that is not a
    // ProgressBar throws a ClassCastException here.
    ProgressBar progressBar = (ProgressBar) rootView;

    return new LayoutViewProgressBinding((ProgressBar) rootView, progressBar);
  }
}
