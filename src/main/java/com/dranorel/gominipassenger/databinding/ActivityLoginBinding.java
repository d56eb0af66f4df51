/*
 * Gives typed references to the views of the activity_login layout, found once by bind and kept in
 * final public fields. The inflate overloads inflate the layout detached, add it to the parent
 * only when asked, and hand the root to bind. bind looks up each id in order and throws a
 * NullPointerException naming the first missing one. The view with id progress_bar is wrapped in a
 * LayoutViewProgressBinding. The root field is not looked up by id: it is the top-level view
 * itself.
 */
package com.dranorel.gominipassenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranorel.gominipassenger.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * getRoot returns the top-level ConstraintLayout; each public field is a child view found by id,
 * apart from root and progressBar.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; bind casts the same view for both this field and the public
   * root field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView RegisterTextView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final AppCompatEditText email;

  @NonNull
  public final TextInputLayout emailWrapper;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final Button facebookBtn;

  @NonNull
  public final TextView forgotPassword;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final RelativeLayout noAccountContainer;

  @NonNull
  public final TextView noAccountTextView;

  @NonNull
  public final LinearLayout orLoginWithEmailLayout;

  @NonNull
  public final AppCompatEditText password;

  @NonNull
  public final TextInputLayout passwordWrapper;

  /**
   * A nested binding made from the view with id progress_bar, not the View itself, so that
   * layout's children are reached through this object.
   */
  @NonNull
  public final LayoutViewProgressBinding progressBar;

  /**
   * Not found by id: bind casts the top-level view into it, so it is the same object as getRoot().
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ScrollView scrollView2;

  /**
   * Private, so instances come only from bind, which null-checks every argument except the root.
   * Parameter order must match the call in bind.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView RegisterTextView, @NonNull AppCompatImageView back,
      @NonNull TextView dialogTitle, @NonNull AppCompatEditText email,
      @NonNull TextInputLayout emailWrapper, @NonNull TextView errorMessage,
      @NonNull Button facebookBtn, @NonNull TextView forgotPassword, @NonNull Button loginBtn,
      @NonNull RelativeLayout noAccountContainer, @NonNull TextView noAccountTextView,
      @NonNull LinearLayout orLoginWithEmailLayout, @NonNull AppCompatEditText password,
      @NonNull TextInputLayout passwordWrapper, @NonNull LayoutViewProgressBinding progressBar,
      @NonNull ConstraintLayout root, @NonNull ScrollView scrollView2) {
    this.rootView = rootView;
    this.RegisterTextView = RegisterTextView;
    this.back = back;
    this.dialogTitle = dialogTitle;
    this.email = email;
    this.emailWrapper = emailWrapper;
    this.errorMessage = errorMessage;
    this.facebookBtn = facebookBtn;
    this.forgotPassword = forgotPassword;
    this.loginBtn = loginBtn;
    this.noAccountContainer = noAccountContainer;
    this.noAccountTextView = noAccountTextView;
    this.orLoginWithEmailLayout = orLoginWithEmailLayout;
    this.password = password;
    this.passwordWrapper = passwordWrapper;
    this.progressBar = progressBar;
    this.root = root;
    this.scrollView2 = scrollView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attaching; the caller must place getRoot() itself, and the
    // root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the parent only supplies layout params; attaching
    // happens through the explicit addView.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must contain every required id and be a ConstraintLayout. The cast comes after the
   * progress_bar lookup, so a wrong root type with all earlier ids present throws
   * ClassCastException there, not the NullPointerException below.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // Falling out of this block happens only through a break, because the success path returns
    // inside it.
    missingId: {
      id = R.id.RegisterTextView;
      TextView RegisterTextView = ViewBindings.findChildViewById(rootView, id);
      if (RegisterTextView == null) {
        break missingId;
      }

      id = R.id.back;
      // The generic lookup result is cast to AppCompatImageView; a view with this id but of
      // another class throws ClassCastException instead of counting as missing.
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.email;
      AppCompatEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_wrapper;
      TextInputLayout emailWrapper = ViewBindings.findChildViewById(rootView, id);
      if (emailWrapper == null) {
        break missingId;
      }

      id = R.id.error_message;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.facebook_btn;
      Button facebookBtn = ViewBindings.findChildViewById(rootView, id);
      if (facebookBtn == null) {
        break missingId;
      }

      id = R.id.forgot_password;
      TextView forgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassword == null) {
        break missingId;
      }

      id = R.id.login_btn;
      Button loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.no_account_container;
      RelativeLayout noAccountContainer = ViewBindings.findChildViewById(rootView, id);
      if (noAccountContainer == null) {
        break missingId;
      }

      id = R.id.noAccountTextView;
      TextView noAccountTextView = ViewBindings.findChildViewById(rootView, id);
      if (noAccountTextView == null) {
        break missingId;
      }

      id = R.id.or_login_with_email_layout;
      LinearLayout orLoginWithEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (orLoginWithEmailLayout == null) {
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
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // bind of the nested binding receives only the included view, so its lookups are confined to
      // that part of the tree.
      LayoutViewProgressBinding binding_progressBar = LayoutViewProgressBinding.bind(progressBar);

      // The top-level view cast again, so root and rootView end up holding the same instance.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      // The argument order mirrors the constructor; binding_progressBar goes in where the nested
      // binding is expected.
      return new ActivityLoginBinding((ConstraintLayout) rootView, RegisterTextView, back,
          dialogTitle, email, emailWrapper, errorMessage, facebookBtn, forgotPassword, loginBtn,
          noAccountContainer, noAccountTextView, orLoginWithEmailLayout, password, passwordWrapper,
          binding_progressBar, root, scrollView2);
    }
    // getResourceName gives a readable package:type/entry name for the first id, in lookup order,
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
