/*
 * Collects typed references to the views of the R.layout.activity_packages tree: a package list,
 * two radio options in a group with their detail views, a confirm button, a card button and an
 * embedded toolbar. inflate creates the tree and delegates to bind, which finds each view by id in
 * a fixed order. The toolbar is an included sub-layout, so bind finds its root view and wraps it
 * in its own CustomToolbarBinding, giving callers nested access. If any required view is absent,
 * bind throws before any instance exists.
 */
package com.dranorel.gominipassenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranorel.gominipassenger.R;

public final class ActivityPackagesBinding implements ViewBinding {
  /**
   * The outermost view is a NestedScrollView, so getRoot returns that type rather than a
   * LinearLayout.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button addCreditCard;

  @NonNull
  public final RadioGroup chargeMethodRg;

  @NonNull
  public final Button confirm;

  @NonNull
  public final RadioButton creditRb;

  @NonNull
  public final TextView expiryDate;

  @NonNull
  public final LinearLayout fawry;

  @NonNull
  public final LinearLayout fawryDetails;

  @NonNull
  public final TextView fawryMessage;

  @NonNull
  public final TextView fawryNumber;

  @NonNull
  public final RadioButton fawryRb;

  @NonNull
  public final RecyclerView packages;

  /**
   * This field holds a nested binding, not a View. The toolbar's root is reached through
   * toolbar.getRoot(), and its children through that binding's fields.
   */
  @NonNull
  public final CustomToolbarBinding toolbar;

  private ActivityPackagesBinding(@NonNull NestedScrollView rootView, @NonNull Button addCreditCard,
      @NonNull RadioGroup chargeMethodRg, @NonNull Button confirm, @NonNull RadioButton creditRb,
      @NonNull TextView expiryDate, @NonNull LinearLayout fawry,
      @NonNull LinearLayout fawryDetails, @NonNull TextView fawryMessage,
      @NonNull TextView fawryNumber, @NonNull RadioButton fawryRb, @NonNull RecyclerView packages,
      @NonNull CustomToolbarBinding toolbar) {
    this.rootView = rootView;
    this.addCreditCard = addCreditCard;
    this.chargeMethodRg = chargeMethodRg;
    this.confirm = confirm;
    this.creditRb = creditRb;
    this.expiryDate = expiryDate;
    this.fawry = fawry;
    this.fawryDetails = fawryDetails;
    this.fawryMessage = fawryMessage;
    this.fawryNumber = fawryNumber;
    this.fawryRb = fawryRb;
    this.packages = packages;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPackagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPackagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. parent is used only for layout params, and
    // attaching happens through addView when attachToParent is true, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_packages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPackagesBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id first, so after a break, id names the first of the eleven direct
    // lookups or the toolbar that came back null.
    missingId: {
      id = R.id.add_credit_card;
      Button addCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (addCreditCard == null) {
        break missingId;
      }

      id = R.id.charge_method_rg;
      RadioGroup chargeMethodRg = ViewBindings.findChildViewById(rootView, id);
      if (chargeMethodRg == null) {
        break missingId;
      }

      id = R.id.confirm;
      Button confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.credit_rb;
      RadioButton creditRb = ViewBindings.findChildViewById(rootView, id);
      if (creditRb == null) {
        break missingId;
      }

      id = R.id.expiry_date;
      TextView expiryDate = ViewBindings.findChildViewById(rootView, id);
      if (expiryDate == null) {
        break missingId;
      }

      id = R.id.fawry;
      LinearLayout fawry = ViewBindings.findChildViewById(rootView, id);
      if (fawry == null) {
        break missingId;
      }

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

      id = R.id.fawry_rb;
      RadioButton fawryRb = ViewBindings.findChildViewById(rootView, id);
      if (fawryRb == null) {
        break missingId;
      }

      id = R.id.packages;
      RecyclerView packages = ViewBindings.findChildViewById(rootView, id);
      if (packages == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is looked up as a plain View because only its existence is checked here. Its
      // internal views are resolved by CustomToolbarBinding.bind.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // A failure inside the nested bind propagates from there, not from the check at the end of
      // this method. The message then names the toolbar's missing child rather than an id from
      // this layout.
      CustomToolbarBinding binding_toolbar = CustomToolbarBinding.bind(toolbar);

      // This cast throws a ClassCastException if the root of the bound tree is not a
      // NestedScrollView.
      return new ActivityPackagesBinding((NestedScrollView) rootView, addCreditCard, chargeMethodRg,
          confirm, creditRb, expiryDate, fawry, fawryDetails, fawryMessage, fawryNumber, fawryRb,
          packages, binding_toolbar);
    }
    // This is reached only when a direct lookup in this method returns null. getResourceName
    // converts the stored id into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
