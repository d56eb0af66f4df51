/*
 * Wraps the item_my_payment_methods_add_card layout, whose root is itself a TextView. The binding
 * therefore needs no child lookups and exposes that root twice, as getRoot and as
 * paymentMethodAddNewCard.
 */
package com.dranorel.gominipassenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranorel.gominipassenger.R;

public final class ItemMyPaymentMethodsAddCardBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView paymentMethodAddNewCard;

  private ItemMyPaymentMethodsAddCardBinding(@NonNull TextView rootView,
      @NonNull TextView paymentMethodAddNewCard) {
    this.rootView = rootView;
    this.paymentMethodAddNewCard = paymentMethodAddNewCard;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyPaymentMethodsAddCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyPaymentMethodsAddCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_payment_methods_add_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyPaymentMethodsAddCardBinding bind(@NonNull View rootView) {
    // An explicit null check, since there is no id lookup that would otherwise fail first; the
    // exception message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The field and the root refer to the same view; the cast throws ClassCastException if the
    // layout root is not a TextView.
    TextView paymentMethodAddNewCard = (TextView) rootView;

    return new ItemMyPaymentMethodsAddCardBinding((TextView) rootView, paymentMethodAddNewCard);
  }
}
