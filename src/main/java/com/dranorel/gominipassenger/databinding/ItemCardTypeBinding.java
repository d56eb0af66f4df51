/*
 * Binds the item_card_type layout, whose ConstraintLayout root holds a card number text, a cash
 * switch and a delete image. inflate creates the tree, and bind finds the three children by id in
 * that order. It then wraps them with the root in a new instance. Lookup stops at the first absent
 * child and throws a NullPointerException built from that child's resource name, so later children
 * are not examined.
 */
package com.dranorel.gominipassenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranorel.gominipassenger.R;

public final class ItemCardTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, bound under this name because bind passes the cast root twice.
   */
  @NonNull
  public final ConstraintLayout notificationContainer;

  @NonNull
  public final TextView paymentMethodCardNumber;

  @NonNull
  public final SwitchCompat paymentMethodCashSwitch;

  @NonNull
  public final AppCompatImageView paymentMethodDelete;

  private ItemCardTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout notificationContainer,
      @NonNull TextView paymentMethodCardNumber,
      @NonNull SwitchCompat paymentMethodCashSwitch,
      @NonNull AppCompatImageView paymentMethodDelete) {
    this.rootView = rootView;
    this.notificationContainer = notificationContainer;
    this.paymentMethodCardNumber = paymentMethodCardNumber;
    this.paymentMethodCashSwitch = paymentMethodCashSwitch;
    this.paymentMethodDelete = paymentMethodDelete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so parent only supplies layout parameters; the addView below
    // attaches, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_card_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardTypeBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its resource name.
    int id;
    missingId: {
      // A root that is not a ConstraintLayout throws ClassCastException here, before any child is
      // searched.
      ConstraintLayout notificationContainer = (ConstraintLayout) rootView;

      id = R.id.payment_method_card_number;
      TextView paymentMethodCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodCardNumber == null) {
        break missingId;
      }

      id = R.id.payment_method_cash_switch;
      // The result is cast to SwitchCompat on assignment, so a view of another type under this id
      // throws ClassCastException rather than reaching the null check.
      SwitchCompat paymentMethodCashSwitch = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodCashSwitch == null) {
        break missingId;
      }

      id = R.id.payment_method_delete;
      // Same rule for AppCompatImageView: the id must name a view of that type or a subclass of
      // it.
      AppCompatImageView paymentMethodDelete = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodDelete == null) {
        break missingId;
      }

      return new ItemCardTypeBinding((ConstraintLayout) rootView, notificationContainer,
          paymentMethodCardNumber, paymentMethodCashSwitch, paymentMethodDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // With both payment_method_cash_switch and payment_method_delete absent, only the switch is
    // named, because the search stopped there.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
