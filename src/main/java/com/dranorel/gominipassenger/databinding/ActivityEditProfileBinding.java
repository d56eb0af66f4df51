/*
 * Gives typed, non-null access to the views of the activity_edit_profile layout under a
 * LinearLayout root. These views are text inputs with their TextInputLayouts, text views, image
 * views, a button and nested layouts. The inflate methods build the tree and pass its root to
 * bind. bind resolves sixteen ids in order and calls the private constructor only when all are
 * found. Otherwise it throws with the resource name of the first missing id. After that, callers
 * use the public final fields and getRoot for the whole hierarchy.
 */
package com.dranorel.gominipassenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranorel.gominipassenger.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Only bind creates instances, after checking each view, so none of the public fields can be null.
 */
public final class ActivityEditProfileBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind requires the root it receives to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  /**
   * Typed as AppCompatTextView, not an edit text, so the layout must declare a view of that class
   * or a subclass under this id.
   */
  @NonNull
  public final AppCompatTextView birthdate;

  @NonNull
  public final TextInputLayout birthdateWrapper;

  @NonNull
  public final TextView changePassword;

  @NonNull
  public final AppCompatEditText familyName;

  @NonNull
  public final TextInputLayout familyNameWrapper;

  @NonNull
  public final AppCompatEditText firstName;

  /**
   * A ConstraintLayout nested inside the LinearLayout root, looked up like any other child.
   */
  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final RelativeLayout nameLayout;

  @NonNull
  public final TextInputLayout nameWrapper;

  @NonNull
  public final Button submitChanges;

  @NonNull
  public final LinearLayout successPassword;

  @NonNull
  public final AppCompatImageView userAvatar;

  @NonNull
  public final TextView userEmail;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userPhoneNumber;

  /**
   * Private so that construction goes through bind; it only stores references and validates
   * nothing itself.
   */
  private ActivityEditProfileBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView back, @NonNull AppCompatTextView birthdate,
      @NonNull TextInputLayout birthdateWrapper, @NonNull TextView changePassword,
      @NonNull AppCompatEditText familyName, @NonNull TextInputLayout familyNameWrapper,
      @NonNull AppCompatEditText firstName, @NonNull ConstraintLayout header,
      @NonNull RelativeLayout nameLayout, @NonNull TextInputLayout nameWrapper,
      @NonNull Button submitChanges, @NonNull LinearLayout successPassword,
      @NonNull AppCompatImageView userAvatar, @NonNull TextView userEmail,
      @NonNull TextView userName, @NonNull TextView userPhoneNumber) {
    this.rootView = rootView;
    this.back = back;
    this.birthdate = birthdate;
    this.birthdateWrapper = birthdateWrapper;
    this.changePassword = changePassword;
    this.familyName = familyName;
    this.familyNameWrapper = familyNameWrapper;
    this.firstName = firstName;
    this.header = header;
    this.nameLayout = nameLayout;
    this.nameWrapper = nameWrapper;
    this.submitChanges = submitChanges;
    this.successPassword = successPassword;
    this.userAvatar = userAvatar;
    this.userEmail = userEmail;
    this.userName = userName;
    this.userPhoneNumber = userPhoneNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params; attaching is false so that the inflater
    // returns the root, which bind needs, instead of the parent.
    View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
    if (attachToParent) {
      // Attaching by hand here keeps the same result as an attached inflate while still binding
      // the layout's own root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditProfileBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so at a break it names the view that was not found.
    int id;
    // Any null lookup jumps past the return at the end of this block to the exception code.
    missingId: {
      id = R.id.back;
      // findChildViewById returns null when no descendant of rootView has the id. The cast to the
      // declared type happens on assignment, so a view of another class throws ClassCastException
      // rather than breaking out.
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.birthdate;
      AppCompatTextView birthdate = ViewBindings.findChildViewById(rootView, id);
      if (birthdate == null) {
        break missingId;
      }

      id = R.id.birthdate_wrapper;
      TextInputLayout birthdateWrapper = ViewBindings.findChildViewById(rootView, id);
      if (birthdateWrapper == null) {
        break missingId;
      }

      id = R.id.change_password;
      TextView changePassword = ViewBindings.findChildViewById(rootView, id);
      if (changePassword == null) {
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

      id = R.id.first_name;
      AppCompatEditText firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.header;
      // The result is cast to ConstraintLayout, so a header declared as a different layout class
      // fails here.
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.name_layout;
      RelativeLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.name_wrapper;
      TextInputLayout nameWrapper = ViewBindings.findChildViewById(rootView, id);
      if (nameWrapper == null) {
        break missingId;
      }

      id = R.id.submit_changes;
      Button submitChanges = ViewBindings.findChildViewById(rootView, id);
      if (submitChanges == null) {
        break missingId;
      }

      id = R.id.success_password;
      LinearLayout successPassword = ViewBindings.findChildViewById(rootView, id);
      if (successPassword == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      AppCompatImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.user_email;
      TextView userEmail = ViewBindings.findChildViewById(rootView, id);
      if (userEmail == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_phone_number;
      TextView userPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (userPhoneNumber == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityEditProfileBinding((LinearLayout) rootView, back, birthdate,
          birthdateWrapper, changePassword, familyName, familyNameWrapper, firstName, header,
          nameLayout, nameWrapper, submitChanges, successPassword, userAvatar, userEmail, userName,
          userPhoneNumber);
    }
    // Example: if family_name_wrapper were missing, back through family_name are found, id holds
    // R.id.family_name_wrapper at the break, and the message ends with a
    // package:id/family_name_wrapper name.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException carrying that resource name, so callers see which view
    // the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
