/*
 * Inflates or wraps the item_loyalty_points layout, a LinearLayout root with nine child views.
 * They cover the points balance, the redeem button and its texts, and paired success and error
 * layouts with their messages. bind checks the nine ids one by one under the root, in the same
 * order as the constructor, and throws with the resource name of the first absent id. Only a
 * complete set yields a binding. The binding itself sets no visibility or text on any view.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranorel.gominipassenger.R;

public final class ItemLoyaltyPointsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final TextView errorMsg;

  /**
   * The view with id points_balance must be an AppCompatTextView, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final AppCompatTextView pointsBalance;

  @NonNull
  public final Button redeem;

  @NonNull
  public final TextView redeemPoints;

  @NonNull
  public final TextView redeemPointsMsg;

  @NonNull
  public final LinearLayout successLayout;

  @NonNull
  public final TextView successMsg;

  @NonNull
  public final TextView totalPointsLabel;

  /**
   * Private; bind is the only caller, and it passes views it has already checked for null, in the
   * same order the lookups run.
   */
  private ItemLoyaltyPointsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout errorLayout, @NonNull TextView errorMsg,
      @NonNull AppCompatTextView pointsBalance, @NonNull Button redeem,
      @NonNull TextView redeemPoints, @NonNull TextView redeemPointsMsg,
      @NonNull LinearLayout successLayout, @NonNull TextView successMsg,
      @NonNull TextView totalPointsLabel) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.errorMsg = errorMsg;
    this.pointsBalance = pointsBalance;
    this.redeem = redeem;
    this.redeemPoints = redeemPoints;
    this.redeemPointsMsg = redeemPointsMsg;
    this.successLayout = successLayout;
    this.successMsg = successMsg;
    this.totalPointsLabel = totalPointsLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoyaltyPointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoyaltyPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so that bind receives the LinearLayout root itself; with
    // attachToParent true, the caller must also pass a non-null parent.
    View root = inflater.inflate(R.layout.item_loyalty_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoyaltyPointsBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    missingId: {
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

      // Example: if error_layout and error_msg are found but points_balance is not, the block is
      // left here and the message names points_balance; the six later ids are never searched.
      id = R.id.points_balance;
      AppCompatTextView pointsBalance = ViewBindings.findChildViewById(rootView, id);
      if (pointsBalance == null) {
        break missingId;
      }

      id = R.id.redeem;
      Button redeem = ViewBindings.findChildViewById(rootView, id);
      if (redeem == null) {
        break missingId;
      }

      id = R.id.redeem_points;
      TextView redeemPoints = ViewBindings.findChildViewById(rootView, id);
      if (redeemPoints == null) {
        break missingId;
      }

      id = R.id.redeem_points_msg;
      TextView redeemPointsMsg = ViewBindings.findChildViewById(rootView, id);
      if (redeemPointsMsg == null) {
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

      id = R.id.total_points_label;
      TextView totalPointsLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalPointsLabel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemLoyaltyPointsBinding((LinearLayout) rootView, errorLayout, errorMsg,
          pointsBalance, redeem, redeemPoints, redeemPointsMsg, successLayout, successMsg,
          totalPointsLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
