/*
 * Gives typed, non-null access to the views of the activity_complete_facebook_register layout: two
 * edit texts, two TextInputLayouts, a LinearLayout, a button, an image view and two text views
 * under a ConstraintLayout root. Either inflate method builds the view tree and passes its root to
 * bind. bind looks up each required child by resource id and calls the private constructor only
 * after every lookup succeeds. Callers read the public final fields, and getRoot hands back the
 * root to set as content or add to a hierarchy.
 */
package com.dranorel.gominipassenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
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
 * Instances come only from bind, which checks each view before construction, so no public field
 * below is ever null.
 */
public final class ActivityCompleteFacebookRegisterBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot with the ConstraintLayout type; bind casts the root
   * it is given to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText email;

  @NonNull
  public final TextInputLayout emailWrapper;

  @NonNull
  public final LinearLayout hello;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final AppCompatEditText mobile;

  @NonNull
  public final TextInputLayout mobileWrapper;

  @NonNull
  public final AppCompatImageView userImg;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userNameTv;

  private ActivityCompleteFacebookRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText email, @NonNull TextInputLayout emailWrapper,
      @NonNull LinearLayout hello, @NonNull Button loginBtn, @NonNull AppCompatEditText mobile,
      @NonNull TextInputLayout mobileWrapper, @NonNull AppCompatImageView userImg,
      @NonNull TextView userName, @NonNull TextView userNameTv) {
    this.rootView = rootView;
    this.email = email;
    this.emailWrapper = emailWrapper;
    this.hello = hello;
    this.loginBtn = loginBtn;
    this.mobile = mobile;
    this.mobileWrapper = mobileWrapper;
    this.userImg = userImg;
    this.userName = userName;
    this.userNameTv = userNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompleteFacebookRegisterBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompleteFacebookRegisterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // false here and done by hand below, so bind runs on the root itself rather than on the parent
    // that an attached inflate would return.
    View root = inflater.inflate(R.layout.activity_complete_facebook_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompleteFacebookRegisterBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the id of the first view that was not
    // found.
    int id;
    // A failed lookup breaks out of this labeled block to the exception below, and the block ends
    // in a return, so the code after it runs only on failure.
    missingId: {
      id = R.id.email;
      // findChildViewById searches the descendants of rootView and returns null when none has this
      // id. Its result is cast to the declared type on assignment, so a view of another class
      // fails with ClassCastException, not null.
      AppCompatEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_wrapper;
      TextInputLayout emailWrapper = ViewBindings.findChildViewById(rootView, id);
      if (emailWrapper == null) {
        break missingId;
      }

      id = R.id.hello;
      LinearLayout hello = ViewBindings.findChildViewById(rootView, id);
      if (hello == null) {
        break missingId;
      }

      id = R.id.login_btn;
      Button loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.mobile;
      AppCompatEditText mobile = ViewBindings.findChildViewById(rootView, id);
      if (mobile == null) {
        break missingId;
      }

      id = R.id.mobile_wrapper;
      TextInputLayout mobileWrapper = ViewBindings.findChildViewById(rootView, id);
      if (mobileWrapper == null) {
        break missingId;
      }

      id = R.id.user_img;
      AppCompatImageView userImg = ViewBindings.findChildViewById(rootView, id);
      if (userImg == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_name_tv;
      TextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // root given to bind is not a ConstraintLayout.
      return new ActivityCompleteFacebookRegisterBinding((ConstraintLayout) rootView, email,
          emailWrapper, hello, loginBtn, mobile, mobileWrapper, userImg, userName, userNameTv);
    }
    // Example: if the layout lacked mobile_wrapper, the five earlier lookups succeed, id still
    // holds R.id.mobile_wrapper at the break, and getResourceName gives a name of the form
    // package:id/mobile_wrapper for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so code that handles binding failures
    // must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
