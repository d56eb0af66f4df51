/*
 * Gives typed, final references to the eight required child views of
 * R.layout.activity_change_phone, whose top view must be a LinearLayout. inflate creates the view
 * tree and calls bind, which looks up each id in a fixed order. If every lookup succeeds, bind
 * builds the binding through the private constructor; otherwise it throws a NullPointerException
 * naming the first id that was not found.
 */
package com.dranorel.gominipassenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranorel.gominipassenger.R;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityChangePhoneBinding implements ViewBinding {
  /**
   * Top view of the layout, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button changeBtn;

  @NonNull
  public final AppCompatEditText newPhone;

  @NonNull
  public final TextInputLayout newPhoneWrapper;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView userEmail;

  @NonNull
  public final AppCompatImageView userImg;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userNameTv;

  /**
   * The argument order must match the call in bind one for one: userEmail, userName and userNameTv
   * are all TextViews, so a swapped pair would compile and then point the fields at the wrong
   * views.
   */
  private ActivityChangePhoneBinding(@NonNull LinearLayout rootView, @NonNull Button changeBtn,
      @NonNull AppCompatEditText newPhone, @NonNull TextInputLayout newPhoneWrapper,
      @NonNull ProgressBar progressBar, @NonNull TextView userEmail,
      @NonNull AppCompatImageView userImg, @NonNull TextView userName,
      @NonNull TextView userNameTv) {
    this.rootView = rootView;
    this.changeBtn = changeBtn;
    this.newPhone = newPhone;
    this.newPhoneWrapper = newPhoneWrapper;
    this.progressBar = progressBar;
    this.userEmail = userEmail;
    this.userImg = userImg;
    this.userName = userName;
    this.userNameTv = userNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Same contract as the other inflate form: the parent only shapes layout parameters unless
   * attachToParent is true, and then it must be non-null because addView is called on it.
   */
  @NonNull
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout's own top view, which bind needs for its cast to
    // LinearLayout.
    View root = inflater.inflate(R.layout.activity_change_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePhoneBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error below.
    int id;
    // Lookups run from change_btn to user_name_tv and stop at the first miss, so only one id is
    // reported; for example, if both new_phone and user_img are absent, the message names
    // new_phone.
    missingId: {
      id = R.id.change_btn;
      Button changeBtn = ViewBindings.findChildViewById(rootView, id);
      if (changeBtn == null) {
        break missingId;
      }

      id = R.id.new_phone;
      AppCompatEditText newPhone = ViewBindings.findChildViewById(rootView, id);
      if (newPhone == null) {
        break missingId;
      }

      id = R.id.new_phone_wrapper;
      TextInputLayout newPhoneWrapper = ViewBindings.findChildViewById(rootView, id);
      if (newPhoneWrapper == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.user_email;
      TextView userEmail = ViewBindings.findChildViewById(rootView, id);
      if (userEmail == null) {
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

      // Reached only after all eight lookups succeed; the cast fails with ClassCastException if
      // rootView is not a LinearLayout.
      return new ActivityChangePhoneBinding((LinearLayout) rootView, changeBtn, newPhone,
          newPhoneWrapper, progressBar, userEmail, userImg, userName, userNameTv);
    }
    // Converts the failing numeric id into its readable resource name, such as
    // com.dranorel.gominipassenger:id/new_phone, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
