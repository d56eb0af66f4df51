/*
 * Binds the payment-methods screen layout to typed fields. inflate builds the view tree from
 * R.layout.activity_my_payment_methods and hands its root to bind. bind looks up eighteen
 * descendant views by id and either returns one immutable holder for all of them or throws, naming
 * the first id that is absent. The holder keeps no other state: callers read its public final
 * fields and use getRoot as the view to display. The loyalty-points section is held as its own
 * nested ItemLoyaltyPointsBinding, not as a raw view.
 */
package com.dranorel.gominipassenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranorel.gominipassenger.R;

/**
 * Instances come only from bind, because the constructor is private. Every field is set once there
 * and never reassigned, so a holder stays tied to the one view tree it was bound to.
 */
public final class ActivityMyPaymentMethodsBinding implements ViewBinding {
  /**
   * Outer LinearLayout of the layout, returned by getRoot. It is a different view from the public
   * root field, which is a descendant whose id is root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addCardTv;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final LinearLayout cashLayout;

  @NonNull
  public final LinearLayout fragmentPlaceHolder;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final TextView headerLabel;

  /**
   * Holds the nested binding for the loyalty-points section rather than a View, so that section's
   * children are reached through this object's own fields.
   */
  @NonNull
  public final ItemLoyaltyPointsBinding loyaltyPointsView;

  @NonNull
  public final TextView paymentMethod;

  @NonNull
  public final TextView paymentMethodCashLabel;

  @NonNull
  public final SwitchCompat paymentMethodCashSwitch;

  @NonNull
  public final SwitchCompat paymentMethodMyWalletSwitch;

  @NonNull
  public final TextView paymentMethodWalletLabel;

  @NonNull
  public final AppCompatTextView paymentMethodWalletValue;

  @NonNull
  public final RecyclerView paymentsRecyclerView;

  @NonNull
  public final AppCompatImageView progressBar;

  /**
   * Child NestedScrollView whose id is root; it is not what getRoot returns, which is the outer
   * LinearLayout held in rootView.
   */
  @NonNull
  public final NestedScrollView root;

  @NonNull
  public final ConstraintLayout walletLayout;

  @NonNull
  public final WebView webView;

  private ActivityMyPaymentMethodsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addCardTv, @NonNull AppCompatImageView back,
      @NonNull LinearLayout cashLayout, @NonNull LinearLayout fragmentPlaceHolder,
      @NonNull ConstraintLayout header, @NonNull TextView headerLabel,
      @NonNull ItemLoyaltyPointsBinding loyaltyPointsView, @NonNull TextView paymentMethod,
      @NonNull TextView paymentMethodCashLabel, @NonNull SwitchCompat paymentMethodCashSwitch,
      @NonNull SwitchCompat paymentMethodMyWalletSwitch,
      @NonNull TextView paymentMethodWalletLabel,
      @NonNull AppCompatTextView paymentMethodWalletValue,
      @NonNull RecyclerView paymentsRecyclerView, @NonNull AppCompatImageView progressBar,
      @NonNull NestedScrollView root, @NonNull ConstraintLayout walletLayout,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.addCardTv = addCardTv;
    this.back = back;
    this.cashLayout = cashLayout;
    this.fragmentPlaceHolder = fragmentPlaceHolder;
    this.header = header;
    this.headerLabel = headerLabel;
    this.loyaltyPointsView = loyaltyPointsView;
    this.paymentMethod = paymentMethod;
    this.paymentMethodCashLabel = paymentMethodCashLabel;
    this.paymentMethodCashSwitch = paymentMethodCashSwitch;
    this.paymentMethodMyWalletSwitch = paymentMethodMyWalletSwitch;
    this.paymentMethodWalletLabel = paymentMethodWalletLabel;
    this.paymentMethodWalletValue = paymentMethodWalletValue;
    this.paymentsRecyclerView = paymentsRecyclerView;
    this.progressBar = progressBar;
    this.root = root;
    this.walletLayout = walletLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached tree: with no parent, the layout_ attributes on the layout's top
   * element are not turned into layout parameters.
   */
  @NonNull
  public static ActivityMyPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. Asked to attach, LayoutInflater
    // returns the parent instead of the new view, and bind must receive the layout's own root.
    // Passing parent still lets matching layout parameters be created.
    View root = inflater.inflate(R.layout.activity_my_payment_methods, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids in a fixed order and stops at the first one that fails, so the message names
   * that id even if later ones are absent too.
   */
  @NonNull
  public static ActivityMyPaymentMethodsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.add_card_tv;
      // findChildViewById searches below rootView, and its result is cast to the declared type at
      // this assignment. An id found on a view of another class therefore fails with
      // ClassCastException rather than the missing-view exception.
      TextView addCardTv = ViewBindings.findChildViewById(rootView, id);
      if (addCardTv == null) {
        break missingId;
      }

      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.cash_layout;
      LinearLayout cashLayout = ViewBindings.findChildViewById(rootView, id);
      if (cashLayout == null) {
        break missingId;
      }

      id = R.id.fragment_place_holder;
      LinearLayout fragmentPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPlaceHolder == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_label;
      TextView headerLabel = ViewBindings.findChildViewById(rootView, id);
      if (headerLabel == null) {
        break missingId;
      }

      id = R.id.loyalty_points_view;
      View loyaltyPointsView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyPointsView == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives a real view; any
      // failure raised inside it comes from ItemLoyaltyPointsBinding itself.
      ItemLoyaltyPointsBinding binding_loyaltyPointsView = ItemLoyaltyPointsBinding.bind(loyaltyPointsView);

      id = R.id.payment_method;
      TextView paymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethod == null) {
        break missingId;
      }

      id = R.id.payment_method_cash_label;
      TextView paymentMethodCashLabel = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodCashLabel == null) {
        break missingId;
      }

      id = R.id.payment_method_cash_switch;
      SwitchCompat paymentMethodCashSwitch = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodCashSwitch == null) {
        break missingId;
      }

      id = R.id.payment_method_my_wallet_switch;
      SwitchCompat paymentMethodMyWalletSwitch = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodMyWalletSwitch == null) {
        break missingId;
      }

      id = R.id.payment_method_wallet_label;
      TextView paymentMethodWalletLabel = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodWalletLabel == null) {
        break missingId;
      }

      id = R.id.payment_method_wallet_value;
      AppCompatTextView paymentMethodWalletValue = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodWalletValue == null) {
        break missingId;
      }

      id = R.id.payments_recycler_view;
      RecyclerView paymentsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (paymentsRecyclerView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      AppCompatImageView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.root;
      NestedScrollView root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.wallet_layout;
      ConstraintLayout walletLayout = ViewBindings.findChildViewById(rootView, id);
      if (walletLayout == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout, and it runs only after
      // all eighteen lookups have succeeded.
      return new ActivityMyPaymentMethodsBinding((LinearLayout) rootView, addCardTv, back,
          cashLayout, fragmentPlaceHolder, header, headerLabel, binding_loyaltyPointsView,
          paymentMethod, paymentMethodCashLabel, paymentMethodCashSwitch,
          paymentMethodMyWalletSwitch, paymentMethodWalletLabel, paymentMethodWalletValue,
          paymentsRecyclerView, progressBar, root, walletLayout, webView);
    }
    // Reached only through break missingId, with id holding the lookup that failed. For example,
    // if add_card_tv and back are found but cash_layout is not, id is R.id.cash_layout and
    // getResourceName gives a string of the form package:id/cash_layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
