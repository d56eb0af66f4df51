/*
 * Binds the four required views of the activity_referral layout to typed fields. inflate builds
 * the tree from the layout and passes it to bind, which looks up each child by id in a fixed
 * order. bind creates an instance only if every view is present; otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package com.dranorel.gominipassenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranorel.gominipassenger.R;

public final class ActivityReferralBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final EditText etReferralCode;

  @NonNull
  public final TextView skip;

  @NonNull
  public final TextView tvServiceType;

  private ActivityReferralBinding(@NonNull LinearLayout rootView, @NonNull Button btnSend,
      @NonNull EditText etReferralCode, @NonNull TextView skip, @NonNull TextView tvServiceType) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.etReferralCode = etReferralCode;
    this.skip = skip;
    this.tvServiceType = tvServiceType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReferralBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree; with no parent, the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReferralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root gets matching layout params. Attaching is done here
    // instead, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_referral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReferralBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // The order is btn_send, et_referral_code, skip, tv_service_type. If skip and
      // tv_service_type are both absent, the break happens at skip, and only skip is reported.
      id = R.id.btn_send;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.et_referral_code;
      EditText etReferralCode = ViewBindings.findChildViewById(rootView, id);
      if (etReferralCode == null) {
        break missingId;
      }

      id = R.id.skip;
      TextView skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.tv_service_type;
      TextView tvServiceType = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceType == null) {
        break missingId;
      }

      // The cast needs a LinearLayout at the top of the layout; any other type throws
      // ClassCastException, and only after all four lookups succeed.
      return new ActivityReferralBinding((LinearLayout) rootView, btnSend, etReferralCode, skip,
          tvServiceType);
    }
    // The numeric id is turned into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
