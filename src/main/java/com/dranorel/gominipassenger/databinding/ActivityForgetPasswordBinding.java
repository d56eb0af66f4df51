/*
 * Gives typed access to the views of the R.layout.activity_forget_password layout, including a
 * TextInputLayout and an ActionProcessButton from a third-party progress-button library. The two
 * inflate methods inflate the layout and pass its root to bind, which can also be called directly
 * on a view already inflated from that layout. bind checks nine child ids in a fixed order and
 * stops at the first absent one. It then throws a NullPointerException whose message carries that
 * id's resource name.
 */
package com.dranorel.gominipassenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dd.processbutton.iml.ActionProcessButton;
import com.dranorel.gominipassenger.R;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityForgetPasswordBinding implements ViewBinding {
  /**
   * Outermost view returned by getRoot; bind casts it to LinearLayout only in the final
   * constructor call, so a different root type fails after all child lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView email;

  @NonNull
  public final AppCompatEditText emailEt;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final TextInputLayout oldPasswordWrapper;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Unlike rootView, this is a descendant found by the id root, so the layout must contain a
   * ConstraintLayout with that id below its top element.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ActionProcessButton sendNewPasswordBtn;

  /**
   * Private, so bind is the only way to create an instance; parameters follow the same id-name
   * order as the lookups.
   */
  private ActivityForgetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView back, @NonNull CardView cardView, @NonNull TextView email,
      @NonNull AppCompatEditText emailEt, @NonNull TextView errorMessage,
      @NonNull TextInputLayout oldPasswordWrapper, @NonNull ProgressBar progressBar,
      @NonNull ConstraintLayout root, @NonNull ActionProcessButton sendNewPasswordBtn) {
    this.rootView = rootView;
    this.back = back;
    this.cardView = cardView;
    this.email = email;
    this.emailEt = emailEt;
    this.errorMessage = errorMessage;
    this.oldPasswordWrapper = oldPasswordWrapper;
    this.progressBar = progressBar;
    this.root = root;
    this.sendNewPasswordBtn = sendNewPasswordBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching, so the caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated layout root instead of the parent,
    // while the parent still provides layout params; attaching is then done by hand, and it needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_forget_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPasswordBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_et;
      AppCompatEditText emailEt = ViewBindings.findChildViewById(rootView, id);
      if (emailEt == null) {
        break missingId;
      }

      id = R.id.error_message;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.old_password_wrapper;
      TextInputLayout oldPasswordWrapper = ViewBindings.findChildViewById(rootView, id);
      if (oldPasswordWrapper == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Looked up like any other child rather than cast from rootView, so a layout lacking this id
      // fails here even though the root view exists.
      id = R.id.root;
      ConstraintLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.send_new_password_btn;
      // findChildViewById is generic, so its result is cast to the declared variable type; a view
      // with this id but another class throws ClassCastException here instead of breaking out.
      ActionProcessButton sendNewPasswordBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendNewPasswordBtn == null) {
        break missingId;
      }

      return new ActivityForgetPasswordBinding((LinearLayout) rootView, back, cardView, email,
          emailEt, errorMessage, oldPasswordWrapper, progressBar, root, sendNewPasswordBtn);
    }
    // Reached only through a break, and id still holds the id whose lookup returned null, so the
    // message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
