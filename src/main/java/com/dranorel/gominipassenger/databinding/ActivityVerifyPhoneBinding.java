/*
 * Binds the phone verification screen: a ConstraintLayout root with phone texts, a login button,
 * resend and no-code texts, six EditTexts plus the verify_et container, spacers, a separator view
 * and an included progress layout wrapped as LayoutViewProgressBinding. bind visits twenty-four
 * ids beneath the root in a fixed order and takes root straight from the layout root. It throws
 * naming the first id it cannot find. Both inflate overloads end in bind, so the same checks apply
 * to a fresh inflation and to an already inflated view.
 */
package com.dranorel.gominipassenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranorel.gominipassenger.R;

public final class ActivityVerifyPhoneBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes this same object as root, so the two fields always refer to
   * one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView changePhoneNumber;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final RelativeLayout noAccountContainer;

  @NonNull
  public final TextView noCode;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView phoneEt;

  @NonNull
  public final RelativeLayout phoneLayout;

  /**
   * Holds a LayoutViewProgressBinding built in bind from the view with id progress_bar, so the
   * included layout is reached through it rather than as a raw View.
   */
  @NonNull
  public final LayoutViewProgressBinding progressBar;

  @NonNull
  public final TextView resendCode;

  /**
   * Same object as rootView: the layout root taken by cast in bind, not a looked-up child.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * Typed only as View, so callers needing a specific widget type must cast it themselves.
   */
  @NonNull
  public final View seperator;

  @NonNull
  public final Space space1;

  @NonNull
  public final Space space2;

  @NonNull
  public final Space space3;

  @NonNull
  public final Space space4;

  @NonNull
  public final Space space5;

  /**
   * The RelativeLayout with id verify_et; the six EditText fields below come from their own ids
   * and are each checked separately.
   */
  @NonNull
  public final RelativeLayout verifyEt;

  @NonNull
  public final EditText verifyEt1;

  @NonNull
  public final EditText verifyEt2;

  @NonNull
  public final EditText verifyEt3;

  @NonNull
  public final EditText verifyEt4;

  @NonNull
  public final EditText verifyEt5;

  @NonNull
  public final EditText verifyEt6;

  @NonNull
  public final TextView verifyPhoneEt;

  @NonNull
  public final TextView verifyText;

  /**
   * Private, so instances come only from bind, which passes an argument only after its null check.
   */
  private ActivityVerifyPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView changePhoneNumber, @NonNull Button loginBtn,
      @NonNull RelativeLayout noAccountContainer, @NonNull TextView noCode, @NonNull TextView phone,
      @NonNull TextView phoneEt, @NonNull RelativeLayout phoneLayout,
      @NonNull LayoutViewProgressBinding progressBar, @NonNull TextView resendCode,
      @NonNull ConstraintLayout root, @NonNull View seperator, @NonNull Space space1,
      @NonNull Space space2, @NonNull Space space3, @NonNull Space space4, @NonNull Space space5,
      @NonNull RelativeLayout verifyEt, @NonNull EditText verifyEt1, @NonNull EditText verifyEt2,
      @NonNull EditText verifyEt3, @NonNull EditText verifyEt4, @NonNull EditText verifyEt5,
      @NonNull EditText verifyEt6, @NonNull TextView verifyPhoneEt, @NonNull TextView verifyText) {
    this.rootView = rootView;
    this.changePhoneNumber = changePhoneNumber;
    this.loginBtn = loginBtn;
    this.noAccountContainer = noAccountContainer;
    this.noCode = noCode;
    this.phone = phone;
    this.phoneEt = phoneEt;
    this.phoneLayout = phoneLayout;
    this.progressBar = progressBar;
    this.resendCode = resendCode;
    this.root = root;
    this.seperator = seperator;
    this.space1 = space1;
    this.space2 = space2;
    this.space3 = space3;
    this.space4 = space4;
    this.space5 = space5;
    this.verifyEt = verifyEt;
    this.verifyEt1 = verifyEt1;
    this.verifyEt2 = verifyEt2;
    this.verifyEt3 = verifyEt3;
    this.verifyEt4 = verifyEt4;
    this.verifyEt5 = verifyEt5;
    this.verifyEt6 = verifyEt6;
    this.verifyPhoneEt = verifyPhoneEt;
    this.verifyText = verifyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the view is added below only when requested, which requires
    // parent to be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_verify_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyPhoneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup sets id first, so when a null breaks out, id still names that view; for
      // example, if login_btn is missing, change_phone_number has passed and nothing after
      // login_btn is searched.
      id = R.id.change_phone_number;
      TextView changePhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (changePhoneNumber == null) {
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

      id = R.id.no_code;
      TextView noCode = ViewBindings.findChildViewById(rootView, id);
      if (noCode == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phone_et;
      TextView phoneEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.phone_layout;
      RelativeLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // Fetched as a plain View and wrapped next; an exception thrown by
      // LayoutViewProgressBinding.bind leaves this method directly instead of producing the
      // missing-id message.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      LayoutViewProgressBinding binding_progressBar = LayoutViewProgressBinding.bind(progressBar);

      id = R.id.resend_code;
      TextView resendCode = ViewBindings.findChildViewById(rootView, id);
      if (resendCode == null) {
        break missingId;
      }

      // root comes from casting the layout root rather than from a lookup, so it has no null check
      // and cannot take the missing-id exit. A root of another type fails here with
      // ClassCastException, before seperator and the later views are checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.seperator;
      View seperator = ViewBindings.findChildViewById(rootView, id);
      if (seperator == null) {
        break missingId;
      }

      id = R.id.space1;
      Space space1 = ViewBindings.findChildViewById(rootView, id);
      if (space1 == null) {
        break missingId;
      }

      id = R.id.space2;
      Space space2 = ViewBindings.findChildViewById(rootView, id);
      if (space2 == null) {
        break missingId;
      }

      id = R.id.space3;
      Space space3 = ViewBindings.findChildViewById(rootView, id);
      if (space3 == null) {
        break missingId;
      }

      id = R.id.space4;
      Space space4 = ViewBindings.findChildViewById(rootView, id);
      if (space4 == null) {
        break missingId;
      }

      id = R.id.space5;
      Space space5 = ViewBindings.findChildViewById(rootView, id);
      if (space5 == null) {
        break missingId;
      }

      id = R.id.verify_et;
      RelativeLayout verifyEt = ViewBindings.findChildViewById(rootView, id);
      if (verifyEt == null) {
        break missingId;
      }

      // The six EditText lookups, verify_et1 through verify_et6, are separate steps, so adding or
      // removing one means changing this sequence, the fields and the constructor together.
      id = R.id.verify_et1;
      EditText verifyEt1 = ViewBindings.findChildViewById(rootView, id);
      if (verifyEt1 == null) {
        break missingId;
      }

      id = R.id.verify_et2;
      EditText verifyEt2 = ViewBindings.findChildViewById(rootView, id);
      if (verifyEt2 == null) {
        break missingId;
      }

      id = R.id.verify_et3;
      EditText verifyEt3 = ViewBindings.findChildViewById(rootView, id);
      if (verifyEt3 == null) {
        break missingId;
      }

      id = R.id.verify_et4;
      EditText verifyEt4 = ViewBindings.findChildViewById(rootView, id);
      if (verifyEt4 == null) {
        break missingId;
      }

      id = R.id.verify_et5;
      EditText verifyEt5 = ViewBindings.findChildViewById(rootView, id);
      if (verifyEt5 == null) {
        break missingId;
      }

      id = R.id.verify_et6;
      EditText verifyEt6 = ViewBindings.findChildViewById(rootView, id);
      if (verifyEt6 == null) {
        break missingId;
      }

      id = R.id.verify_phone_et;
      TextView verifyPhoneEt = ViewBindings.findChildViewById(rootView, id);
      if (verifyPhoneEt == null) {
        break missingId;
      }

      id = R.id.verify_text;
      TextView verifyText = ViewBindings.findChildViewById(rootView, id);
      if (verifyText == null) {
        break missingId;
      }

      // Argument order must match the constructor parameters; several share the types TextView,
      // Space or EditText, so a swap would still compile and put the wrong view in a field.
      return new ActivityVerifyPhoneBinding((ConstraintLayout) rootView, changePhoneNumber,
          loginBtn, noAccountContainer, noCode, phone, phoneEt, phoneLayout, binding_progressBar,
          resendCode, root, seperator, space1, space2, space3, space4, space5, verifyEt, verifyEt1,
          verifyEt2, verifyEt3, verifyEt4, verifyEt5, verifyEt6, verifyPhoneEt, verifyText);
    }
    // Reached only through a break; getResourceName gives the package:type/entry name of id, for
    // example one ending in id/verify_et4 when that EditText is the first absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
