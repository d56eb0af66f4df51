/*
 * Wraps the register screen's view tree in one object whose public final fields point straight at
 * its widgets, so callers use typed fields instead of repeated lookups. Both inflate overloads end
 * in bind. bind looks up every required child by resource id in a fixed order and nests a
 * LayoutViewProgressBinding for the progress view. It then either builds the object through the
 * private constructor or throws, naming the first id it could not find. The fields are final, so a
 * new view tree needs a new bind call.
 */
package com.dranorel.gominipassenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranorel.gominipassenger.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Instances come only from bind, since the constructor is private, and each one holds references
 * into exactly one view tree.
 */
public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Top-level view of the layout, returned by getRoot; not the same view as the public root field,
   * which is a child found by its own id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView RegisterTextView;

  @NonNull
  public final ShapeableImageView back;

  @NonNull
  public final AppCompatTextView birthdateTv;

  @NonNull
  public final TextInputLayout birthdateWrapper;

  @NonNull
  public final AppCompatEditText confirmPassword;

  @NonNull
  public final TextInputLayout confirmPasswordWrapper;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final AppCompatEditText email;

  @NonNull
  public final TextInputLayout emailWrapper;

  @NonNull
  public final Button facebookBtn;

  @NonNull
  public final AppCompatEditText familyName;

  @NonNull
  public final TextInputLayout familyNameWrapper;

  @NonNull
  public final RadioButton genderFemale;

  @NonNull
  public final RadioButton genderMale;

  @NonNull
  public final RadioGroup genderWrapper;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final AppCompatEditText mobile;

  @NonNull
  public final TextInputLayout mobileWrapper;

  @NonNull
  public final AppCompatEditText name;

  @NonNull
  public final ConstraintLayout nameLayout;

  @NonNull
  public final TextInputLayout nameWrapper;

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
   * Holds the binding of the included progress view rather than the view itself; bind wraps the
   * child found under R.id.progress_bar with LayoutViewProgressBinding.bind.
   */
  @NonNull
  public final LayoutViewProgressBinding progressBar;

  /**
   * A ConstraintLayout found by R.id.root somewhere beneath rootView, so it differs from the view
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View seperator;

  /**
   * Private, so every argument has already passed a non-null check in bind before it reaches these
   * assignments.
   */
  private ActivityRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView RegisterTextView, @NonNull ShapeableImageView back,
      @NonNull AppCompatTextView birthdateTv, @NonNull TextInputLayout birthdateWrapper,
      @NonNull AppCompatEditText confirmPassword, @NonNull TextInputLayout confirmPasswordWrapper,
      @NonNull TextView dialogTitle, @NonNull AppCompatEditText email,
      @NonNull TextInputLayout emailWrapper, @NonNull Button facebookBtn,
      @NonNull AppCompatEditText familyName, @NonNull TextInputLayout familyNameWrapper,
      @NonNull RadioButton genderFemale, @NonNull RadioButton genderMale,
      @NonNull RadioGroup genderWrapper, @NonNull Button loginBtn,
      @NonNull AppCompatEditText mobile, @NonNull TextInputLayout mobileWrapper,
      @NonNull AppCompatEditText name, @NonNull ConstraintLayout nameLayout,
      @NonNull TextInputLayout nameWrapper, @NonNull RelativeLayout noAccountContainer,
      @NonNull TextView noAccountTextView, @NonNull LinearLayout orLoginWithEmailLayout,
      @NonNull AppCompatEditText password, @NonNull TextInputLayout passwordWrapper,
      @NonNull LayoutViewProgressBinding progressBar, @NonNull ConstraintLayout root,
      @NonNull View seperator) {
    this.rootView = rootView;
    this.RegisterTextView = RegisterTextView;
    this.back = back;
    this.birthdateTv = birthdateTv;
    this.birthdateWrapper = birthdateWrapper;
    this.confirmPassword = confirmPassword;
    this.confirmPasswordWrapper = confirmPasswordWrapper;
    this.dialogTitle = dialogTitle;
    this.email = email;
    this.emailWrapper = emailWrapper;
    this.facebookBtn = facebookBtn;
    this.familyName = familyName;
    this.familyNameWrapper = familyNameWrapper;
    this.genderFemale = genderFemale;
    this.genderMale = genderMale;
    this.genderWrapper = genderWrapper;
    this.loginBtn = loginBtn;
    this.mobile = mobile;
    this.mobileWrapper = mobileWrapper;
    this.name = name;
    this.nameLayout = nameLayout;
    this.nameWrapper = nameWrapper;
    this.noAccountContainer = noAccountContainer;
    this.noAccountTextView = noAccountTextView;
    this.orLoginWithEmailLayout = orLoginWithEmailLayout;
    this.password = password;
    this.passwordWrapper = passwordWrapper;
    this.progressBar = progressBar;
    this.root = root;
    this.seperator = seperator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the top-level view that inflate created or that was handed to bind.
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build the root's layout params from, so the
    // root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the call returns the inflated layout root rather than the
    // parent; a non-null parent is still used to create the root's layout params.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    // Attaching is done by hand after inflation, so parent must be non-null whenever
    // attachToParent is true, or addView fails with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws with the tree already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is assigned before each lookup, so a break leaves id holding exactly the resource id that
    // failed. Reaching the return at the end of the block means every lookup found its view.
    missingId: {
      id = R.id.RegisterTextView;
      // The result is cast to the declared type on assignment, so a view of another class under
      // this id throws ClassCastException instead of being reported as missing.
      TextView RegisterTextView = ViewBindings.findChildViewById(rootView, id);
      if (RegisterTextView == null) {
        break missingId;
      }

      id = R.id.back;
      ShapeableImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.birthdate_tv;
      AppCompatTextView birthdateTv = ViewBindings.findChildViewById(rootView, id);
      if (birthdateTv == null) {
        break missingId;
      }

      id = R.id.birthdate_wrapper;
      TextInputLayout birthdateWrapper = ViewBindings.findChildViewById(rootView, id);
      if (birthdateWrapper == null) {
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

      id = R.id.facebook_btn;
      Button facebookBtn = ViewBindings.findChildViewById(rootView, id);
      if (facebookBtn == null) {
        break missingId;
      }

      id = R.id.family_name;
      AppCompatEditText familyName = ViewBindings.findChildViewById(rootView, id);
      if (familyName == null) {
        break missingId;
      }

      id = R.id.family_name_wrapper;
      TextInputLayout familyNameWrapper = ViewBindings.findChildViewById(rootView, id);
      if (familyNameWrapper == null) {
        break missingId;
      }

      id = R.id.gender_female;
      RadioButton genderFemale = ViewBindings.findChildViewById(rootView, id);
      if (genderFemale == null) {
        break missingId;
      }

      id = R.id.gender_male;
      RadioButton genderMale = ViewBindings.findChildViewById(rootView, id);
      if (genderMale == null) {
        break missingId;
      }

      id = R.id.gender_wrapper;
      RadioGroup genderWrapper = ViewBindings.findChildViewById(rootView, id);
      if (genderWrapper == null) {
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

      id = R.id.name;
      AppCompatEditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name_layout;
      ConstraintLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.name_wrapper;
      TextInputLayout nameWrapper = ViewBindings.findChildViewById(rootView, id);
      if (nameWrapper == null) {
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
      // Fetched as a plain View because it is the root of an included layout whose own children
      // are bound on the next step.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // Runs before root and seperator are checked, so any exception from the included layout's
      // bind leaves this method before those lookups happen.
      LayoutViewProgressBinding binding_progressBar = LayoutViewProgressBinding.bind(progressBar);

      // Looked up by id beneath rootView like the other children, not taken from rootView itself.
      id = R.id.root;
      ConstraintLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.seperator;
      View seperator = ViewBindings.findChildViewById(rootView, id);
      if (seperator == null) {
        break missingId;
      }

      // Casts the top-level view to ConstraintLayout only after all lookups succeed, so a root of
      // another type throws ClassCastException at this point.
      return new ActivityRegisterBinding((ConstraintLayout) rootView, RegisterTextView, back,
          birthdateTv, birthdateWrapper, confirmPassword, confirmPasswordWrapper, dialogTitle,
          email, emailWrapper, facebookBtn, familyName, familyNameWrapper, genderFemale, genderMale,
          genderWrapper, loginBtn, mobile, mobileWrapper, name, nameLayout, nameWrapper,
          noAccountContainer, noAccountTextView, orLoginWithEmailLayout, password, passwordWrapper,
          binding_progressBar, root, seperator);
    }
    // Only reached through a break; getResourceName turns the numeric id into its full name, for
    // example com.dranorel.gominipassenger:id/back when the back lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException at bind time, naming the view, rather than
    // surfacing later on first use of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
