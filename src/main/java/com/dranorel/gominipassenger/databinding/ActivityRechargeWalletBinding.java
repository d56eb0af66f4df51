/*
 * Binds the twenty child views of the activity_recharge_wallet layout to typed fields on one
 * object. inflate builds the view tree from the layout and passes it to bind. bind looks up every
 * required child by id in a fixed order, then calls the private constructor, which stores each
 * reference once. If any lookup fails, binding stops and a NullPointerException names the first
 * absent id. Unlike the other bindings, the root field here comes from its own id lookup and is a
 * ScrollView, kept apart from the LinearLayout returned by getRoot.
 */
package com.dranorel.gominipassenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranorel.gominipassenger.R;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityRechargeWalletBinding implements ViewBinding {
  /**
   * The outermost view of the layout, cast from the view passed to bind; it is what getRoot
   * returns and is a different object from the ScrollView in root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addCard;

  @NonNull
  public final TextView balance;

  @NonNull
  public final TextView chargeYourWalletLabel;

  @NonNull
  public final TextView chooseYourMethod;

  @NonNull
  public final LinearLayout core;

  /**
   * One of two SwitchCompat fields, along with the one at the next switch declaration; bind fills
   * each from its own id, and nothing here links their checked states.
   */
  @NonNull
  public final SwitchCompat credit;

  @NonNull
  public final TextView creditBalance;

  @NonNull
  public final TextView creditMethod;

  @NonNull
  public final SwitchCompat fawry;

  @NonNull
  public final TextView fawryDate;

  @NonNull
  public final TextView fawryNumber;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final TextView limit;

  @NonNull
  public final AppCompatImageView menu;

  @NonNull
  public final Button pay;

  /**
   * price is the TextInputLayout wrapper and priceEt is the AppCompatEditText, each found by its
   * own id; bind checks only that both exist, not that one contains the other.
   */
  @NonNull
  public final TextInputLayout price;

  @NonNull
  public final AppCompatEditText priceEt;

  /**
   * Found by R.id.root as a descendant of the root view, so it differs from rootView even though
   * the name suggests otherwise.
   */
  @NonNull
  public final ScrollView root;

  @NonNull
  public final TextView wallet;

  @NonNull
  public final WebView webView;

  /**
   * Many parameters share the TextView type, so swapping two of them at the call in bind would
   * still compile but fill the wrong fields; the argument order there must match this list.
   */
  private ActivityRechargeWalletBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addCard, @NonNull TextView balance,
      @NonNull TextView chargeYourWalletLabel, @NonNull TextView chooseYourMethod,
      @NonNull LinearLayout core, @NonNull SwitchCompat credit,
      @NonNull TextView creditBalance, @NonNull TextView creditMethod,
      @NonNull SwitchCompat fawry, @NonNull TextView fawryDate,
      @NonNull TextView fawryNumber, @NonNull ConstraintLayout header, @NonNull TextView limit,
      @NonNull AppCompatImageView menu, @NonNull Button pay, @NonNull TextInputLayout price,
      @NonNull AppCompatEditText priceEt, @NonNull ScrollView root, @NonNull TextView wallet,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.addCard = addCard;
    this.balance = balance;
    this.chargeYourWalletLabel = chargeYourWalletLabel;
    this.chooseYourMethod = chooseYourMethod;
    this.core = core;
    this.credit = credit;
    this.creditBalance = creditBalance;
    this.creditMethod = creditMethod;
    this.fawry = fawry;
    this.fawryDate = fawryDate;
    this.fawryNumber = fawryNumber;
    this.header = header;
    this.limit = limit;
    this.menu = menu;
    this.pay = pay;
    this.price = price;
    this.priceEt = priceEt;
    this.root = root;
    this.wallet = wallet;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRechargeWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent; the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params, and attaching happens on the next
    // lines. With attachToParent true, parent must be non-null, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.activity_recharge_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeWalletBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Checks run in the alphabetical order of the field names, from add_card to web_view. The
      // first view that is not found ends the block, and views later in the list are never looked
      // up.
      id = R.id.add_card;
      TextView addCard = ViewBindings.findChildViewById(rootView, id);
      if (addCard == null) {
        break missingId;
      }

      id = R.id.balance;
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.charge_your_wallet_label;
      TextView chargeYourWalletLabel = ViewBindings.findChildViewById(rootView, id);
      if (chargeYourWalletLabel == null) {
        break missingId;
      }

      id = R.id.choose_your_method;
      TextView chooseYourMethod = ViewBindings.findChildViewById(rootView, id);
      if (chooseYourMethod == null) {
        break missingId;
      }

      id = R.id.core;
      LinearLayout core = ViewBindings.findChildViewById(rootView, id);
      if (core == null) {
        break missingId;
      }

      id = R.id.credit;
      SwitchCompat credit = ViewBindings.findChildViewById(rootView, id);
      if (credit == null) {
        break missingId;
      }

      id = R.id.credit_balance;
      TextView creditBalance = ViewBindings.findChildViewById(rootView, id);
      if (creditBalance == null) {
        break missingId;
      }

      id = R.id.credit_method;
      TextView creditMethod = ViewBindings.findChildViewById(rootView, id);
      if (creditMethod == null) {
        break missingId;
      }

      id = R.id.fawry;
      SwitchCompat fawry = ViewBindings.findChildViewById(rootView, id);
      if (fawry == null) {
        break missingId;
      }

      id = R.id.fawry_date;
      TextView fawryDate = ViewBindings.findChildViewById(rootView, id);
      if (fawryDate == null) {
        break missingId;
      }

      id = R.id.fawry_number;
      TextView fawryNumber = ViewBindings.findChildViewById(rootView, id);
      if (fawryNumber == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.limit;
      TextView limit = ViewBindings.findChildViewById(rootView, id);
      if (limit == null) {
        break missingId;
      }

      id = R.id.menu;
      AppCompatImageView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.pay;
      Button pay = ViewBindings.findChildViewById(rootView, id);
      if (pay == null) {
        break missingId;
      }

      id = R.id.price;
      TextInputLayout price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price_et;
      AppCompatEditText priceEt = ViewBindings.findChildViewById(rootView, id);
      if (priceEt == null) {
        break missingId;
      }

      // This lookup searches below rootView for the id root; it does not return rootView itself,
      // so the layout needs a separate ScrollView with that id.
      id = R.id.root;
      ScrollView root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.wallet;
      TextView wallet = ViewBindings.findChildViewById(rootView, id);
      if (wallet == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast expects a LinearLayout at the top of the layout; any other type throws
      // ClassCastException, but only after all twenty lookups succeed.
      return new ActivityRechargeWalletBinding((LinearLayout) rootView, addCard, balance,
          chargeYourWalletLabel, chooseYourMethod, core, credit, creditBalance, creditMethod, fawry,
          fawryDate, fawryNumber, header, limit, menu, pay, price, priceEt, root, wallet, webView);
    }
    // id keeps the value from the failed step. For example, if both price_et and web_view are
    // absent, the message names price_et, because that check comes first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
