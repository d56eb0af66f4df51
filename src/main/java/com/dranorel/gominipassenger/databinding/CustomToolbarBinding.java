/*
 * Wraps the custom_toolbar layout, whose root view is itself the AppCompat Toolbar, so no child
 * lookup is needed. inflate produces the view detached and optionally adds it to the parent. bind
 * then casts it into both fields.
 */
package com.dranorel.gominipassenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.dranorel.gominipassenger.R;

public final class CustomToolbarBinding implements ViewBinding {
  @NonNull
  private final androidx.appcompat.widget.Toolbar rootView;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  private CustomToolbarBinding(@NonNull androidx.appcompat.widget.Toolbar rootView,
      @NonNull androidx.appcompat.widget.Toolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public androidx.appcompat.widget.Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomToolbarBinding bind(@NonNull View rootView) {
    // This check gives a NullPointerException with the message rootView instead of failing at the
    // cast. No id is reported, since nothing is searched.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // toolbar and rootView end up as the same object; the cast throws ClassCastException if the
    // view is not an AppCompat Toolbar.
    androidx.appcompat.widget.Toolbar toolbar = (androidx.appcompat.widget.Toolbar) rootView;

    return new CustomToolbarBinding((androidx.appcompat.widget.Toolbar) rootView, toolbar);
  }
}
