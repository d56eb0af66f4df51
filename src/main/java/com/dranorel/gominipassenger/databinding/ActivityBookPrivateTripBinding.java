/*
 * Gives typed access to the views of the activity_book_private_trip layout, whose root is a
 * NestedScrollView. The inflate methods build that tree and pass it to bind. bind fetches
 * twenty-three required children by id in a fixed order and stops at the first absent one with a
 * NullPointerException naming its resource. The child with id toolbar is not kept as a raw view:
 * it is wrapped by CustomToolbarBinding.bind and exposed as a nested binding. Only a tree that
 * passes every check reaches the private constructor, which stores each reference once in a final
 * field.
 */
package com.dranorel.gominipassenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranorel.gominipassenger.R;

public final class ActivityBookPrivateTripBinding implements ViewBinding {
  /**
   * The NestedScrollView that getRoot returns. It is distinct from the public root field, which is
   * an inner LinearLayout found under R.id.root.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button addCredit;

  @NonNull
  public final Button bookPrivateTrip;

  @NonNull
  public final TextView busDetails;

  @NonNull
  public final CardView busDetailsCard;

  @NonNull
  public final TextView busesInfo;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView destAddress;

  @NonNull
  public final CardView destinationDetails;

  @NonNull
  public final CardView destinationDetailsLabel;

  /**
   * The three RadioButtons are bound separately from paymentOptions. bind checks each one only by
   * id and does not verify that they sit inside that RadioGroup.
   */
  @NonNull
  public final RadioButton existingCreditCard;

  @NonNull
  public final RadioButton fawry;

  @NonNull
  public final RadioGroup paymentOptions;

  @NonNull
  public final LinearLayout pickup;

  @NonNull
  public final CardView pickupDetails;

  @NonNull
  public final TextView pickupDetailsLabel;

  @NonNull
  public final TextView pickupPointsDetails;

  @NonNull
  public final TextView privateFare;

  /**
   * Not the binding's root: it is a descendant carrying the id root. Use getRoot() for the top
   * view.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView seatsCount;

  @NonNull
  public final TextView sourceAddress;

  /**
   * A nested binding built from the view with id toolbar, not that view itself. Code reaches the
   * toolbar's inner views through this object's own fields.
   */
  @NonNull
  public final CustomToolbarBinding toolbar;

  @NonNull
  public final RadioButton wallet;

  @NonNull
  public final WebView webView;

  /**
   * Private; only bind calls it, after every argument has passed its null check. So no field of a
   * returned binding is null.
   */
  private ActivityBookPrivateTripBinding(@NonNull NestedScrollView rootView,
      @NonNull Button addCredit, @NonNull Button bookPrivateTrip, @NonNull TextView busDetails,
      @NonNull CardView busDetailsCard, @NonNull TextView busesInfo, @NonNull TextView date,
      @NonNull TextView destAddress, @NonNull CardView destinationDetails,
      @NonNull CardView destinationDetailsLabel, @NonNull RadioButton existingCreditCard,
      @NonNull RadioButton fawry, @NonNull RadioGroup paymentOptions, @NonNull LinearLayout pickup,
      @NonNull CardView pickupDetails, @NonNull TextView pickupDetailsLabel,
      @NonNull TextView pickupPointsDetails, @NonNull TextView privateFare,
      @NonNull LinearLayout root, @NonNull TextView seatsCount, @NonNull TextView sourceAddress,
      @NonNull CustomToolbarBinding toolbar, @NonNull RadioButton wallet, @NonNull WebView webView) {
    this.rootView = rootView;
    this.addCredit = addCredit;
    this.bookPrivateTrip = bookPrivateTrip;
    this.busDetails = busDetails;
    this.busDetailsCard = busDetailsCard;
    this.busesInfo = busesInfo;
    this.date = date;
    this.destAddress = destAddress;
    this.destinationDetails = destinationDetails;
    this.destinationDetailsLabel = destinationDetailsLabel;
    this.existingCreditCard = existingCreditCard;
    this.fawry = fawry;
    this.paymentOptions = paymentOptions;
    this.pickup = pickup;
    this.pickupDetails = pickupDetails;
    this.pickupDetailsLabel = pickupDetailsLabel;
    this.pickupPointsDetails = pickupPointsDetails;
    this.privateFare = privateFare;
    this.root = root;
    this.seatsCount = seatsCount;
    this.sourceAddress = sourceAddress;
    this.toolbar = toolbar;
    this.wallet = wallet;
    this.webView = webView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookPrivateTripBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from the XML and is not attached, so the
    // caller adds getRoot() itself.
    return inflate(inflater, null, false);
  }

  /**
   * parent is still passed to inflate so the root's layout params are built for it. attachToParent
   * true with a null parent throws a NullPointerException at addView.
   */
  @NonNull
  public static ActivityBookPrivateTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_book_private_trip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all twenty-three ids. The root must also be a
   * NestedScrollView, but that cast is checked only after every child has been found.
   */
  @NonNull
  public static ActivityBookPrivateTripBinding bind(@NonNull View rootView) {
    // Each missing view leaves the block with its id set, for the error below.
    int id;
    missingId: {
      id = R.id.add_credit;
      // The declared local type must match the view in the layout, since findChildViewById's
      // generic result is cast on assignment. For example, destination_details_label must be a
      // CardView, while pickup_details_label must be a TextView.
      Button addCredit = ViewBindings.findChildViewById(rootView, id);
      if (addCredit == null) {
        break missingId;
      }

      id = R.id.book_private_trip;
      Button bookPrivateTrip = ViewBindings.findChildViewById(rootView, id);
      if (bookPrivateTrip == null) {
        break missingId;
      }

      id = R.id.bus_details;
      TextView busDetails = ViewBindings.findChildViewById(rootView, id);
      if (busDetails == null) {
        break missingId;
      }

      id = R.id.bus_details_card;
      CardView busDetailsCard = ViewBindings.findChildViewById(rootView, id);
      if (busDetailsCard == null) {
        break missingId;
      }

      id = R.id.buses_info;
      TextView busesInfo = ViewBindings.findChildViewById(rootView, id);
      if (busesInfo == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.dest_address;
      TextView destAddress = ViewBindings.findChildViewById(rootView, id);
      if (destAddress == null) {
        break missingId;
      }

      id = R.id.destination_details;
      CardView destinationDetails = ViewBindings.findChildViewById(rootView, id);
      if (destinationDetails == null) {
        break missingId;
      }

      id = R.id.destination_details_label;
      CardView destinationDetailsLabel = ViewBindings.findChildViewById(rootView, id);
      if (destinationDetailsLabel == null) {
        break missingId;
      }

      id = R.id.existing_credit_card;
      RadioButton existingCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (existingCreditCard == null) {
        break missingId;
      }

      id = R.id.fawry;
      RadioButton fawry = ViewBindings.findChildViewById(rootView, id);
      if (fawry == null) {
        break missingId;
      }

      id = R.id.payment_options;
      RadioGroup paymentOptions = ViewBindings.findChildViewById(rootView, id);
      if (paymentOptions == null) {
        break missingId;
      }

      id = R.id.pickup;
      LinearLayout pickup = ViewBindings.findChildViewById(rootView, id);
      if (pickup == null) {
        break missingId;
      }

      id = R.id.pickup_details;
      CardView pickupDetails = ViewBindings.findChildViewById(rootView, id);
      if (pickupDetails == null) {
        break missingId;
      }

      id = R.id.pickup_details_label;
      TextView pickupDetailsLabel = ViewBindings.findChildViewById(rootView, id);
      if (pickupDetailsLabel == null) {
        break missingId;
      }

      id = R.id.pickup_points_details;
      TextView pickupPointsDetails = ViewBindings.findChildViewById(rootView, id);
      if (pickupPointsDetails == null) {
        break missingId;
      }

      id = R.id.private_fare;
      TextView privateFare = ViewBindings.findChildViewById(rootView, id);
      if (privateFare == null) {
        break missingId;
      }

      // Found by the same lookup as every other child, so this LinearLayout is a different object
      // from the NestedScrollView passed in as rootView.
      id = R.id.root;
      LinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.seats_count;
      TextView seatsCount = ViewBindings.findChildViewById(rootView, id);
      if (seatsCount == null) {
        break missingId;
      }

      id = R.id.source_address;
      TextView sourceAddress = ViewBindings.findChildViewById(rootView, id);
      if (sourceAddress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View because the nested binding does the typed work. A null here breaks
      // with id = R.id.toolbar like any other missing view.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Nothing here catches an exception from CustomToolbarBinding.bind, so one would pass
      // straight out of this method. The wallet and web_view lookups would then never run, and
      // this method's own message would not be used.
      CustomToolbarBinding binding_toolbar = CustomToolbarBinding.bind(toolbar);

      id = R.id.wallet;
      RadioButton wallet = ViewBindings.findChildViewById(rootView, id);
      if (wallet == null) {
        break missingId;
      }

      // The last lookup. Passing it means all twenty-three children were found.
      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast runs only after every child is found, so a missing child is reported before a
      // root of the wrong type.
      return new ActivityBookPrivateTripBinding((NestedScrollView) rootView, addCredit,
          bookPrivateTrip, busDetails, busDetailsCard, busesInfo, date, destAddress,
          destinationDetails, destinationDetailsLabel, existingCreditCard, fawry, paymentOptions,
          pickup, pickupDetails, pickupDetailsLabel, pickupPointsDetails, privateFare, root,
          seatsCount, sourceAddress, binding_toolbar, wallet, webView);
    }
    // Example: if pickup is absent, every view up to payment_options has been found, id holds
    // R.id.pickup, and the message ends with the resource name ending in id/pickup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
