/*
 * Binds layout_payment_methods_error, a LinearLayout root containing a retry button and an error
 * text view. Either inflate overload passes the new view to bind. bind finds both children by id
 * and builds the instance only when both exist; otherwise it throws NullPointerException naming
 * the first missing id.
 */
package com.dranorel.gominipassenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranorel.gominipassenger.R;

public final class LayoutPaymentMethodsErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout as rootView, since bind assigns the root to both.
   */
  @NonNull
  public final LinearLayout emptyLayoutContainer;

  @NonNull
  public final AppCompatButton errorRetryBtn;

  @NonNull
  public final TextView textViewError;

  private LayoutPaymentMethodsErrorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyLayoutContainer, @NonNull AppCompatButton errorRetryBtn,
      @NonNull TextView textViewError) {
    this.rootView = rootView;
    this.emptyLayoutContainer = emptyLayoutContainer;
    this.errorRetryBtn = errorRetryBtn;
    this.textViewError = textViewError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPaymentMethodsErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPaymentMethodsErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only; attaching to it when asked needs it non-null.
    View root = inflater.inflate(R.layout.layout_payment_methods_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPaymentMethodsErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Not looked up: the root is reused as this field, so a root that is not a LinearLayout
      // throws ClassCastException before any id check.
      LinearLayout emptyLayoutContainer = (LinearLayout) rootView;

      id = R.id.error_retry_btn;
      AppCompatButton errorRetryBtn = ViewBindings.findChildViewById(rootView, id);
      if (errorRetryBtn == null) {
        break missingId;
      }

      // Reached only after error_retry_btn was found; if both are absent, the message names
      // error_retry_btn.
      id = R.id.text_view_error;
      TextView textViewError = ViewBindings.findChildViewById(rootView, id);
      if (textViewError == null) {
        break missingId;
      }

      return new LayoutPaymentMethodsErrorBinding((LinearLayout) rootView, emptyLayoutContainer,
          errorRetryBtn, textViewError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
