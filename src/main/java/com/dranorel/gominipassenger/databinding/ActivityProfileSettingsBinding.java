/*
 * Binds the views of the activity_profile_settings layout to typed fields. Either inflate overload
 * builds the view tree and passes it to bind, which looks up each required child by id and wraps
 * them in an instance. The fields are set once in the private constructor, and only bind calls
 * that constructor, so every instance holds all three views.
 */
package com.dranorel.gominipassenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranorel.gominipassenger.R;

public final class ActivityProfileSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final RelativeLayout editProfile;

  @NonNull
  public final TextView signoutBtn;

  private ActivityProfileSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView back, @NonNull RelativeLayout editProfile,
      @NonNull TextView signoutBtn) {
    this.rootView = rootView;
    this.back = back;
    this.editProfile = editProfile;
    this.signoutBtn = signoutBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater with attach set to false, so the parent can supply the
    // root's layout params while attaching stays under this method's control; when attachToParent
    // is true, parent must not be null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_profile_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in the order back, edit_profile, signout_btn, and stop at the first view not
      // found, so only that one is reported.
      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.edit_profile;
      RelativeLayout editProfile = ViewBindings.findChildViewById(rootView, id);
      if (editProfile == null) {
        break missingId;
      }

      id = R.id.signout_btn;
      TextView signoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (signoutBtn == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all three lookups have succeeded.
      return new ActivityProfileSettingsBinding((ConstraintLayout) rootView, back, editProfile,
          signoutBtn);
    }
    // getResourceName turns the numeric id into its full resource name for the message; for
    // example, if back is absent, the name ends in id/back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
