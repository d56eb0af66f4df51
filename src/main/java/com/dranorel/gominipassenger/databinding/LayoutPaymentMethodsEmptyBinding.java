/*
 * Binds layout_payment_methods_empty, whose whole layout is one TextView, so the root itself is
 * the only view exposed.
 */
package com.dranorel.gominipassenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranorel.gominipassenger.R;

public final class LayoutPaymentMethodsEmptyBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textViewEmpty;

  private LayoutPaymentMethodsEmptyBinding(@NonNull TextView rootView,
      @NonNull TextView textViewEmpty) {
    this.rootView = rootView;
    this.textViewEmpty = textViewEmpty;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPaymentMethodsEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPaymentMethodsEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_payment_methods_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPaymentMethodsEmptyBinding bind(@NonNull View rootView) {
    // Explicit null check, because no id lookup runs here that would fail first; the message only
    // names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No search: the root is cast to TextView and stored twice, so getRoot and textViewEmpty
    // return the same object, and a root that is not a TextView throws ClassCastException.
    TextView textViewEmpty = (TextView) rootView;
    return new LayoutPaymentMethodsEmptyBinding((TextView) rootView, textViewEmpty);
  }
}
