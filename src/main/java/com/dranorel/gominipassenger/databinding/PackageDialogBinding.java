/*
 * Binds the package_dialog layout: a LinearLayout root with a confirm Button, an expiryDate
 * TextView, a fawryDetails LinearLayout and two more TextViews, fawryMessage and fawryNumber.
 * Callers either inflate the layout or pass an existing view to bind. bind looks up the five
 * children by id and fails with the id of the first missing one; the root itself is cast, not
 * looked up.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranorel.gominipassenger.R;

public final class PackageDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button confirm;

  @NonNull
  public final TextView expiryDate;

  /**
   * A container found by its own id, separate from the root that getRoot returns.
   */
  @NonNull
  public final LinearLayout fawryDetails;

  @NonNull
  public final TextView fawryMessage;

  @NonNull
  public final TextView fawryNumber;

  /**
   * Private, so every instance comes from bind after all five children were found.
   */
  private PackageDialogBinding(@NonNull LinearLayout rootView, @NonNull Button confirm,
      @NonNull TextView expiryDate, @NonNull LinearLayout fawryDetails,
      @NonNull TextView fawryMessage, @NonNull TextView fawryNumber) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.expiryDate = expiryDate;
    this.fawryDetails = fawryDetails;
    this.fawryMessage = fawryMessage;
    this.fawryNumber = fawryNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PackageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PackageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.package_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order confirm, expiry_date, fawry_details, fawry_message, fawry_number;
   * that order decides which id is reported when several are missing.
   */
  @NonNull
  public static PackageDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.confirm;
      Button confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.expiry_date;
      TextView expiryDate = ViewBindings.findChildViewById(rootView, id);
      if (expiryDate == null) {
        break missingId;
      }

      // The result is assigned as a LinearLayout; if a view with this id exists but has another
      // type, the failure is a ClassCastException at this assignment, not the missing-view error
      // below.
      id = R.id.fawry_details;
      LinearLayout fawryDetails = ViewBindings.findChildViewById(rootView, id);
      if (fawryDetails == null) {
        break missingId;
      }

      id = R.id.fawry_message;
      TextView fawryMessage = ViewBindings.findChildViewById(rootView, id);
      if (fawryMessage == null) {
        break missingId;
      }

      id = R.id.fawry_number;
      TextView fawryNumber = ViewBindings.findChildViewById(rootView, id);
      if (fawryNumber == null) {
        break missingId;
      }

      // The root cast happens last, so a root that is not a LinearLayout fails only after every
      // child was found.
      return new PackageDialogBinding((LinearLayout) rootView, confirm, expiryDate, fawryDetails,
          fawryMessage, fawryNumber);
    }
    // Example: with confirm and expiry_date present but fawry_details absent, id is
    // R.id.fawry_details when the break lands here, and the message ends in id/fawry_details.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
