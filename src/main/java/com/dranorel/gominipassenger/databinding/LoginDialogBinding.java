/*
 * Gives typed access to the login_dialog layout: a LinearLayout root holding a cancel button and a
 * login button. The inflate methods build the view tree and pass it to bind. bind looks up cancel
 * first and then login_btn, and stops at the first one it cannot find. Callers get both buttons as
 * final typed fields.
 */
package com.dranorel.gominipassenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranorel.gominipassenger.R;

public final class LoginDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final Button loginBtn;

  private LoginDialogBinding(@NonNull LinearLayout rootView, @NonNull Button cancel,
      @NonNull Button loginBtn) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.loginBtn = loginBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout parameters only, and the view is attached by the addView call
    // when requested.
    View root = inflater.inflate(R.layout.login_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginDialogBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup, so that after a failure it identifies the missing button
    // in the message.
    int id;
    missingId: {
      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.login_btn;
      Button loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      // Reached only when both buttons were found. The root is cast to LinearLayout, which throws
      // a ClassCastException if the layout root has another type.
      return new LoginDialogBinding((LinearLayout) rootView, cancel, loginBtn);
    }
    // Example: if cancel is found but login_btn is not, id still holds R.id.login_btn, and that
    // resource name is reported. A missing cancel stops the lookup before login_btn is tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
