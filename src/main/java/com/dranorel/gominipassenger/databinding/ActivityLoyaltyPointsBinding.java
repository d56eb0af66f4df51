/*
 * Gives typed references to the views of the activity_loyalty_points layout, whose top-level view
 * is a LinearLayout. The inflate overloads inflate it detached, add it to a parent only when
 * asked, and pass the root to bind. bind finds all eleven child views by id and builds the object,
 * or throws a NullPointerException naming the first missing id.
 */
package com.dranorel.gominipassenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranorel.gominipassenger.R;

/**
 * getRoot returns the top-level LinearLayout; each public field is a child view found by id.
 */
public final class ActivityLoyaltyPointsBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; this top-level view is a different object from the public
   * root field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout core;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final TextView errorMsg;

  @NonNull
  public final AppCompatImageView menu;

  @NonNull
  public final TextView pointsBalance;

  @NonNull
  public final Button redeem;

  @NonNull
  public final TextView redeemBalance;

  /**
   * Unlike the root fields of the other layouts, this is looked up by its own id and must be a
   * ScrollView below the top-level view, not the top-level view itself.
   */
  @NonNull
  public final ScrollView root;

  @NonNull
  public final LinearLayout successLayout;

  @NonNull
  public final TextView successMsg;

  @NonNull
  public final TextView wallet;

  /**
   * Private, so instances come only from bind, which null-checks every child argument; parameter
   * order must match the call in bind.
   */
  private ActivityLoyaltyPointsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout core,
      @NonNull LinearLayout errorLayout, @NonNull TextView errorMsg,
      @NonNull AppCompatImageView menu, @NonNull TextView pointsBalance, @NonNull Button redeem,
      @NonNull TextView redeemBalance, @NonNull ScrollView root,
      @NonNull LinearLayout successLayout, @NonNull TextView successMsg,
      @NonNull TextView wallet) {
    this.rootView = rootView;
    this.core = core;
    this.errorLayout = errorLayout;
    this.errorMsg = errorMsg;
    this.menu = menu;
    this.pointsBalance = pointsBalance;
    this.redeem = redeem;
    this.redeemBalance = redeemBalance;
    this.root = root;
    this.successLayout = successLayout;
    this.successMsg = successMsg;
    this.wallet = wallet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoyaltyPointsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoyaltyPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only supplies layout params. When attachToParent is true,
    // parent must be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_loyalty_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every lookup runs before the root is cast, at the return, so a missing id is reported before a
   * root that is not a LinearLayout fails with ClassCastException.
   */
  @NonNull
  public static ActivityLoyaltyPointsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // Leaving the block only happens through a break, because the success path returns inside it.
    missingId: {
      id = R.id.core;
      LinearLayout core = ViewBindings.findChildViewById(rootView, id);
      if (core == null) {
        break missingId;
      }

      id = R.id.error_layout;
      LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.error_msg;
      TextView errorMsg = ViewBindings.findChildViewById(rootView, id);
      if (errorMsg == null) {
        break missingId;
      }

      id = R.id.menu;
      AppCompatImageView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.points_balance;
      TextView pointsBalance = ViewBindings.findChildViewById(rootView, id);
      if (pointsBalance == null) {
        break missingId;
      }

      id = R.id.redeem;
      Button redeem = ViewBindings.findChildViewById(rootView, id);
      if (redeem == null) {
        break missingId;
      }

      id = R.id.redeem_balance;
      TextView redeemBalance = ViewBindings.findChildViewById(rootView, id);
      if (redeemBalance == null) {
        break missingId;
      }

      id = R.id.root;
      // The generic result is cast to ScrollView; a view with this id but of another class throws
      // ClassCastException instead of counting as missing.
      ScrollView root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.success_layout;
      LinearLayout successLayout = ViewBindings.findChildViewById(rootView, id);
      if (successLayout == null) {
        break missingId;
      }

      id = R.id.success_msg;
      TextView successMsg = ViewBindings.findChildViewById(rootView, id);
      if (successMsg == null) {
        break missingId;
      }

      id = R.id.wallet;
      TextView wallet = ViewBindings.findChildViewById(rootView, id);
      if (wallet == null) {
        break missingId;
      }

      return new ActivityLoyaltyPointsBinding((LinearLayout) rootView, core, errorLayout, errorMsg,
          menu, pointsBalance, redeem, redeemBalance, root, successLayout, successMsg, wallet);
    }
    // Names only the first id, in lookup order, that was not found, as a readable
    // package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
