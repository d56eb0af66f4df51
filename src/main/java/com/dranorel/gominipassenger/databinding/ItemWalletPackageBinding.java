/*
 * Holds direct references to the views of the item_wallet_package layout, a LinearLayout with a
 * separator, two text views and a radio button, so callers read them as fields instead of
 * searching the tree each time. Either inflate overload creates the layout and hands it to bind,
 * and bind can also wrap a row that is already inflated. bind checks that every required child
 * exists before it builds the instance, so all four public fields are non-null afterwards.
 */
package com.dranorel.gominipassenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranorel.gominipassenger.R;

public final class ItemWalletPackageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View destinationSeparator;

  @NonNull
  public final TextView packageDest;

  @NonNull
  public final TextView packageTitle;

  @NonNull
  public final RadioButton walletRb;

  /**
   * Private, so instances come only from bind after all four lookups have succeeded.
   */
  private ItemWalletPackageBinding(@NonNull LinearLayout rootView,
      @NonNull View destinationSeparator, @NonNull TextView packageDest,
      @NonNull TextView packageTitle, @NonNull RadioButton walletRb) {
    this.rootView = rootView;
    this.destinationSeparator = destinationSeparator;
    this.packageDest = packageDest;
    this.packageTitle = packageTitle;
    this.walletRb = walletRb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for root, while false defers attaching;
    // with attachToParent true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_wallet_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletPackageBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so breaking out of this block lets the message below name
    // the first view not found, for example wallet_rb when the other three exist.
    missingId: {
      id = R.id.destination_separator;
      View destinationSeparator = ViewBindings.findChildViewById(rootView, id);
      if (destinationSeparator == null) {
        break missingId;
      }

      id = R.id.package_dest;
      TextView packageDest = ViewBindings.findChildViewById(rootView, id);
      if (packageDest == null) {
        break missingId;
      }

      id = R.id.package_title;
      TextView packageTitle = ViewBindings.findChildViewById(rootView, id);
      if (packageTitle == null) {
        break missingId;
      }

      id = R.id.wallet_rb;
      RadioButton walletRb = ViewBindings.findChildViewById(rootView, id);
      if (walletRb == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new ItemWalletPackageBinding((LinearLayout) rootView, destinationSeparator,
          packageDest, packageTitle, walletRb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
