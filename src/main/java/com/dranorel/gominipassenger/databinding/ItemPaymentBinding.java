/*
 * Binds the payment item layout, a LinearLayout root with 17 required children: four SwitchCompat
 * toggles, card number and CVV fields, month and year Spinners with a TextInputLayout, add and pay
 * buttons, the add-card views, a wallet value text, a title and a warning. inflate builds
 * R.layout.item_payment and passes the root to bind, which must find every child before returning.
 * The binding only exposes the views; it sets no listeners, adapters or checked states.
 */
package com.dranorel.gominipassenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranorel.gominipassenger.R;
import com.google.android.material.textfield.TextInputLayout;

public final class ItemPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button add;

  @NonNull
  public final TextView addCard;

  @NonNull
  public final LinearLayout addCardView;

  @NonNull
  public final EditText cardCVVEditText;

  @NonNull
  public final EditText cardNumberEditText;

  /**
   * The SwitchCompat toggles here and below are independent fields; nothing in this class keeps
   * them mutually exclusive.
   */
  @NonNull
  public final SwitchCompat cash;

  @NonNull
  public final SwitchCompat credit;

  @NonNull
  public final SwitchCompat fawry;

  /**
   * No adapter or selection is set on month or year in this class.
   */
  @NonNull
  public final Spinner month;

  /**
   * Comes from the Material library; bind needs the view at month_layout to be a TextInputLayout
   * or the typed assignment fails.
   */
  @NonNull
  public final TextInputLayout monthLayout;

  @NonNull
  public final Button pay;

  /**
   * payment is a LinearLayout child distinct from the root, even though both have the same class.
   */
  @NonNull
  public final LinearLayout payment;

  @NonNull
  public final AppCompatTextView paymentMethodWalletValue;

  @NonNull
  public final TextView paymentTitle;

  @NonNull
  public final SwitchCompat wallet;

  @NonNull
  public final TextView warning;

  @NonNull
  public final Spinner year;

  /**
   * Parameter order must match the call in bind; EditText, SwitchCompat, Spinner, Button and
   * TextView each appear more than once, so a swapped pair of the same type compiles silently.
   */
  private ItemPaymentBinding(@NonNull LinearLayout rootView, @NonNull Button add,
      @NonNull TextView addCard, @NonNull LinearLayout addCardView,
      @NonNull EditText cardCVVEditText, @NonNull EditText cardNumberEditText,
      @NonNull SwitchCompat cash, @NonNull SwitchCompat credit, @NonNull SwitchCompat fawry,
      @NonNull Spinner month, @NonNull TextInputLayout monthLayout, @NonNull Button pay,
      @NonNull LinearLayout payment, @NonNull AppCompatTextView paymentMethodWalletValue,
      @NonNull TextView paymentTitle, @NonNull SwitchCompat wallet, @NonNull TextView warning,
      @NonNull Spinner year) {
    this.rootView = rootView;
    this.add = add;
    this.addCard = addCard;
    this.addCardView = addCardView;
    this.cardCVVEditText = cardCVVEditText;
    this.cardNumberEditText = cardNumberEditText;
    this.cash = cash;
    this.credit = credit;
    this.fawry = fawry;
    this.month = month;
    this.monthLayout = monthLayout;
    this.pay = pay;
    this.payment = payment;
    this.paymentMethodWalletValue = paymentMethodWalletValue;
    this.paymentTitle = paymentTitle;
    this.wallet = wallet;
    this.warning = warning;
    this.year = year;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params; the explicit addView below is the sole
    // attach step and throws if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.item_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Lookups follow the id names alphabetically, so with both add and year absent the message
      // names add.
      id = R.id.add;
      Button add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.add_card;
      TextView addCard = ViewBindings.findChildViewById(rootView, id);
      if (addCard == null) {
        break missingId;
      }

      id = R.id.add_card_view;
      LinearLayout addCardView = ViewBindings.findChildViewById(rootView, id);
      if (addCardView == null) {
        break missingId;
      }

      // The ids cardCVVEditText and cardNumberEditText are camel-case, unlike the snake_case ids
      // around them, so the layout must use those exact names.
      id = R.id.cardCVVEditText;
      EditText cardCVVEditText = ViewBindings.findChildViewById(rootView, id);
      if (cardCVVEditText == null) {
        break missingId;
      }

      id = R.id.cardNumberEditText;
      EditText cardNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberEditText == null) {
        break missingId;
      }

      id = R.id.cash;
      SwitchCompat cash = ViewBindings.findChildViewById(rootView, id);
      if (cash == null) {
        break missingId;
      }

      id = R.id.credit;
      SwitchCompat credit = ViewBindings.findChildViewById(rootView, id);
      if (credit == null) {
        break missingId;
      }

      id = R.id.fawry;
      SwitchCompat fawry = ViewBindings.findChildViewById(rootView, id);
      if (fawry == null) {
        break missingId;
      }

      id = R.id.month;
      Spinner month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.month_layout;
      TextInputLayout monthLayout = ViewBindings.findChildViewById(rootView, id);
      if (monthLayout == null) {
        break missingId;
      }

      id = R.id.pay;
      Button pay = ViewBindings.findChildViewById(rootView, id);
      if (pay == null) {
        break missingId;
      }

      id = R.id.payment;
      LinearLayout payment = ViewBindings.findChildViewById(rootView, id);
      if (payment == null) {
        break missingId;
      }

      id = R.id.payment_method_wallet_value;
      AppCompatTextView paymentMethodWalletValue = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodWalletValue == null) {
        break missingId;
      }

      id = R.id.payment_title;
      TextView paymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentTitle == null) {
        break missingId;
      }

      id = R.id.wallet;
      SwitchCompat wallet = ViewBindings.findChildViewById(rootView, id);
      if (wallet == null) {
        break missingId;
      }

      id = R.id.warning;
      TextView warning = ViewBindings.findChildViewById(rootView, id);
      if (warning == null) {
        break missingId;
      }

      id = R.id.year;
      Spinner year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      // The LinearLayout cast runs after all 17 lookups succeed, so a root of another class throws
      // ClassCastException rather than the missing-view error.
      return new ItemPaymentBinding((LinearLayout) rootView, add, addCard, addCardView,
          cardCVVEditText, cardNumberEditText, cash, credit, fawry, month, monthLayout, pay, payment,
          paymentMethodWalletValue, paymentTitle, wallet, warning, year);
    }
    // id is left at the failed lookup, so the message carries its full resource name, for example
    // <package>:id/warning.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
