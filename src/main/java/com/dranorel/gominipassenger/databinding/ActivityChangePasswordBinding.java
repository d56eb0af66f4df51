/*
 * Gives typed, final references to the nine required child views of
 * R.layout.activity_change_password, whose top view must be a LinearLayout. inflate builds the
 * view tree and hands it to bind; bind looks up each id in order and either throws a
 * NullPointerException naming the first absent one or passes all nine views to the private
 * constructor. Nothing in an instance changes after construction.
 */
package com.dranorel.gominipassenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranorel.gominipassenger.R;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityChangePasswordBinding implements ViewBinding {
  /**
   * The whole layout's top view, returned by getRoot; it is not the field named root below, which
   * is a ConstraintLayout found inside it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final Button changeBtn;

  @NonNull
  public final AppCompatEditText confirmPassword;

  @NonNull
  public final TextInputLayout confirmPasswordWrapper;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final AppCompatEditText password;

  @NonNull
  public final TextInputLayout passwordWrapper;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The child whose id is root, not the binding's top view; code that wants the top of the layout
   * must call getRoot instead of reading this field.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * The argument order must match the call in bind, because adjacent parameters share types (two
   * AppCompatEditText, two TextInputLayout, two ConstraintLayout), and a swap would still compile.
   */
  private ActivityChangePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView back, @NonNull Button changeBtn,
      @NonNull AppCompatEditText confirmPassword,
      @NonNull TextInputLayout confirmPasswordWrapper, @NonNull ConstraintLayout header,
      @NonNull AppCompatEditText password, @NonNull TextInputLayout passwordWrapper,
      @NonNull ProgressBar progressBar, @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.back = back;
    this.changeBtn = changeBtn;
    this.confirmPassword = confirmPassword;
    this.confirmPasswordWrapper = confirmPasswordWrapper;
    this.header = header;
    this.password = password;
    this.passwordWrapper = passwordWrapper;
    this.progressBar = progressBar;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The local named root here is the inflated top view, unrelated to the root field; false keeps
    // inflate returning this view rather than parent, and parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error below.
    int id;
    // The ids are tried in a fixed order, and a break leaves id at the first one missing; for
    // example, if header is absent, back, change_btn, confirm_password and
    // confirm_password_wrapper are found first and the message names header.
    missingId: {
      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.change_btn;
      Button changeBtn = ViewBindings.findChildViewById(rootView, id);
      if (changeBtn == null) {
        break missingId;
      }

      id = R.id.confirm_password;
      AppCompatEditText confirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (confirmPassword == null) {
        break missingId;
      }

      id = R.id.confirm_password_wrapper;
      TextInputLayout confirmPasswordWrapper = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordWrapper == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.password;
      AppCompatEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.password_wrapper;
      TextInputLayout passwordWrapper = ViewBindings.findChildViewById(rootView, id);
      if (passwordWrapper == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The lookup searches only below rootView, so the top LinearLayout never matches R.id.root
      // by itself; a separate child with that id must exist.
      id = R.id.root;
      ConstraintLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the view given to bind is a LinearLayout.
      return new ActivityChangePasswordBinding((LinearLayout) rootView, back, changeBtn,
          confirmPassword, confirmPasswordWrapper, header, password, passwordWrapper, progressBar,
          root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
