/*
 * Gives typed, non-null references to the views of the trip review layout,
 * R.layout.activity_review_trip, so screen code can read fields instead of looking views up
 * itself. Both inflate overloads build the view tree and pass its top view to bind. bind looks up
 * forty ids one after another and hands the results, with the top view cast to ConstraintLayout,
 * to the private constructor. Because bind throws at the first id it cannot find, every instance
 * that exists has all of its forty-one fields set. Code that already holds an inflated tree can
 * call bind directly.
 */
package com.dranorel.gominipassenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranorel.gominipassenger.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

public final class ActivityReviewTripBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, kept private and exposed through getRoot. It is the same
   * object bind received, only cast, so the layout's top element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final CardView card;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout discount;

  @NonNull
  public final TextView discountPrice;

  @NonNull
  public final TextView errorMsg;

  @NonNull
  public final LinearLayout errorMsgLayout;

  @NonNull
  public final ConstraintLayout finalPrice;

  @NonNull
  public final TextView finalPriceTicket;

  @NonNull
  public final ConstraintLayout from;

  @NonNull
  public final TextView fromCity;

  @NonNull
  public final TextView fromLabel;

  @NonNull
  public final TextView fromStation;

  @NonNull
  public final TextView fromTime;

  /**
   * A ConstraintLayout Group draws nothing itself. Setting its visibility applies to every view it
   * references in the layout, so one call shows or hides that whole set together.
   */
  @NonNull
  public final Group groupTransactionLoader;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ConstraintLayout oldTicket;

  @NonNull
  public final TextView oldTicketPrice;

  @NonNull
  public final Button payNow;

  @NonNull
  public final LinearLayout paymentLayout;

  @NonNull
  public final TextView paymentMethod;

  @NonNull
  public final ConstraintLayout priceForPerson;

  @NonNull
  public final TextView pricePerPerson;

  /**
   * Typed as an image view rather than a progress widget, while progressBarWeb below is a Material
   * CircularProgressIndicator. They are separate ids, and both must be present for bind to
   * succeed.
   */
  @NonNull
  public final AppCompatImageView progressBar;

  @NonNull
  public final CircularProgressIndicator progressBarWeb;

  @NonNull
  public final TextView seatsCount;

  @NonNull
  public final RelativeLayout seatsLocalLayout;

  @NonNull
  public final RecyclerView seatsRecyclerView;

  @NonNull
  public final LinearLayout seatsWrapper;

  @NonNull
  public final View separator;

  @NonNull
  public final View separator2;

  @NonNull
  public final View speratorVert1;

  @NonNull
  public final ConstraintLayout to;

  @NonNull
  public final TextView toCity;

  @NonNull
  public final TextView toLabel;

  @NonNull
  public final TextView toStation;

  @NonNull
  public final TextView toTime;

  @NonNull
  public final MaterialTextView tvLoadingText;

  @NonNull
  public final WebView webView;

  /**
   * Private, so the only way to get an instance is through bind, which passes only views it has
   * found. Most parameters are TextView or ConstraintLayout. Swapping two arguments of the same
   * type, here or in the call at the end of bind, would still compile and silently tie a field to
   * the wrong view, so keep both lists in field order.
   */
  private ActivityReviewTripBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView arrow, @NonNull AppCompatImageView back, @NonNull CardView card,
      @NonNull ConstraintLayout container, @NonNull ConstraintLayout discount,
      @NonNull TextView discountPrice, @NonNull TextView errorMsg,
      @NonNull LinearLayout errorMsgLayout, @NonNull ConstraintLayout finalPrice,
      @NonNull TextView finalPriceTicket, @NonNull ConstraintLayout from, @NonNull TextView fromCity,
      @NonNull TextView fromLabel, @NonNull TextView fromStation, @NonNull TextView fromTime,
      @NonNull Group groupTransactionLoader, @NonNull NestedScrollView nestedScrollView,
      @NonNull ConstraintLayout oldTicket, @NonNull TextView oldTicketPrice, @NonNull Button payNow,
      @NonNull LinearLayout paymentLayout, @NonNull TextView paymentMethod,
      @NonNull ConstraintLayout priceForPerson, @NonNull TextView pricePerPerson,
      @NonNull AppCompatImageView progressBar,
      @NonNull CircularProgressIndicator progressBarWeb, @NonNull TextView seatsCount,
      @NonNull RelativeLayout seatsLocalLayout, @NonNull RecyclerView seatsRecyclerView,
      @NonNull LinearLayout seatsWrapper, @NonNull View separator, @NonNull View separator2,
      @NonNull View speratorVert1, @NonNull ConstraintLayout to, @NonNull TextView toCity,
      @NonNull TextView toLabel, @NonNull TextView toStation, @NonNull TextView toTime,
      @NonNull MaterialTextView tvLoadingText, @NonNull WebView webView) {
    // The order of these assignments does not matter; only the parameter order against bind's call
    // does.
    this.rootView = rootView;
    this.arrow = arrow;
    this.back = back;
    this.card = card;
    this.container = container;
    this.discount = discount;
    this.discountPrice = discountPrice;
    this.errorMsg = errorMsg;
    this.errorMsgLayout = errorMsgLayout;
    this.finalPrice = finalPrice;
    this.finalPriceTicket = finalPriceTicket;
    this.from = from;
    this.fromCity = fromCity;
    this.fromLabel = fromLabel;
    this.fromStation = fromStation;
    this.fromTime = fromTime;
    this.groupTransactionLoader = groupTransactionLoader;
    this.nestedScrollView = nestedScrollView;
    this.oldTicket = oldTicket;
    this.oldTicketPrice = oldTicketPrice;
    this.payNow = payNow;
    this.paymentLayout = paymentLayout;
    this.paymentMethod = paymentMethod;
    this.priceForPerson = priceForPerson;
    this.pricePerPerson = pricePerPerson;
    this.progressBar = progressBar;
    this.progressBarWeb = progressBarWeb;
    this.seatsCount = seatsCount;
    this.seatsLocalLayout = seatsLocalLayout;
    this.seatsRecyclerView = seatsRecyclerView;
    this.seatsWrapper = seatsWrapper;
    this.separator = separator;
    this.separator2 = separator2;
    this.speratorVert1 = speratorVert1;
    this.to = to;
    this.toCity = toCity;
    this.toLabel = toLabel;
    this.toStation = toStation;
    this.toTime = toTime;
    this.tvLoadingText = tvLoadingText;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view bind received, already cast, so callers need no cast of their own.
    return rootView;
  }

  @NonNull
  public static ActivityReviewTripBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout parameters for, so layout_
    // attributes on the layout's top element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReviewTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. parent only supplies
    // layout parameters, and the root is added by hand below, so that the inflater returns this
    // layout's top view rather than the parent.
    View root = inflater.inflate(R.layout.activity_review_trip, parent, false);
    // Callers passing attachToParent true must also pass a non-null parent, or addView is invoked
    // on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both overloads end in bind, so the check for missing views is the same whichever way the
    // binding is created.
    return bind(root);
  }

  @NonNull
  public static ActivityReviewTripBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return at its end and
    // falling through to the throw after it. id is set before each lookup, so at that point it
    // holds the id that was not found.
    missingId: {
      // Lookups run in this fixed sequence and stop at the first miss, so when several ids are
      // missing only the first in this order is reported. A layout lacking both card and webView,
      // for example, fails naming card.
      id = R.id.arrow;
      // The lookup is generic, so the view's class is checked only at this assignment. A view of
      // another class under this id throws ClassCastException here instead of taking the
      // missing-id path.
      AppCompatImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.discount;
      ConstraintLayout discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.discount_price;
      TextView discountPrice = ViewBindings.findChildViewById(rootView, id);
      if (discountPrice == null) {
        break missingId;
      }

      id = R.id.error_msg;
      TextView errorMsg = ViewBindings.findChildViewById(rootView, id);
      if (errorMsg == null) {
        break missingId;
      }

      id = R.id.error_msg_layout;
      LinearLayout errorMsgLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorMsgLayout == null) {
        break missingId;
      }

      id = R.id.final_price;
      ConstraintLayout finalPrice = ViewBindings.findChildViewById(rootView, id);
      if (finalPrice == null) {
        break missingId;
      }

      id = R.id.final_price_ticket;
      TextView finalPriceTicket = ViewBindings.findChildViewById(rootView, id);
      if (finalPriceTicket == null) {
        break missingId;
      }

      id = R.id.from;
      ConstraintLayout from = ViewBindings.findChildViewById(rootView, id);
      if (from == null) {
        break missingId;
      }

      id = R.id.from_city;
      TextView fromCity = ViewBindings.findChildViewById(rootView, id);
      if (fromCity == null) {
        break missingId;
      }

      id = R.id.from_label;
      TextView fromLabel = ViewBindings.findChildViewById(rootView, id);
      if (fromLabel == null) {
        break missingId;
      }

      id = R.id.from_station;
      TextView fromStation = ViewBindings.findChildViewById(rootView, id);
      if (fromStation == null) {
        break missingId;
      }

      id = R.id.from_time;
      TextView fromTime = ViewBindings.findChildViewById(rootView, id);
      if (fromTime == null) {
        break missingId;
      }

      // A Group is found by id the same way as a drawn view, so it must be declared in the layout
      // like the others.
      id = R.id.groupTransactionLoader;
      Group groupTransactionLoader = ViewBindings.findChildViewById(rootView, id);
      if (groupTransactionLoader == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.old_ticket;
      ConstraintLayout oldTicket = ViewBindings.findChildViewById(rootView, id);
      if (oldTicket == null) {
        break missingId;
      }

      id = R.id.old_ticket_price;
      TextView oldTicketPrice = ViewBindings.findChildViewById(rootView, id);
      if (oldTicketPrice == null) {
        break missingId;
      }

      id = R.id.pay_now;
      Button payNow = ViewBindings.findChildViewById(rootView, id);
      if (payNow == null) {
        break missingId;
      }

      id = R.id.payment_layout;
      LinearLayout paymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentLayout == null) {
        break missingId;
      }

      id = R.id.payment_method;
      TextView paymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethod == null) {
        break missingId;
      }

      id = R.id.price_for_person;
      ConstraintLayout priceForPerson = ViewBindings.findChildViewById(rootView, id);
      if (priceForPerson == null) {
        break missingId;
      }

      id = R.id.price_per_person;
      TextView pricePerPerson = ViewBindings.findChildViewById(rootView, id);
      if (pricePerPerson == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      AppCompatImageView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBarWeb;
      CircularProgressIndicator progressBarWeb = ViewBindings.findChildViewById(rootView, id);
      if (progressBarWeb == null) {
        break missingId;
      }

      id = R.id.seats_count;
      TextView seatsCount = ViewBindings.findChildViewById(rootView, id);
      if (seatsCount == null) {
        break missingId;
      }

      id = R.id.seats_local_layout;
      RelativeLayout seatsLocalLayout = ViewBindings.findChildViewById(rootView, id);
      if (seatsLocalLayout == null) {
        break missingId;
      }

      id = R.id.seats_recycler_view;
      RecyclerView seatsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (seatsRecyclerView == null) {
        break missingId;
      }

      id = R.id.seats_wrapper;
      LinearLayout seatsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (seatsWrapper == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.separator_2;
      View separator2 = ViewBindings.findChildViewById(rootView, id);
      if (separator2 == null) {
        break missingId;
      }

      id = R.id.sperator_vert_1;
      View speratorVert1 = ViewBindings.findChildViewById(rootView, id);
      if (speratorVert1 == null) {
        break missingId;
      }

      id = R.id.to;
      ConstraintLayout to = ViewBindings.findChildViewById(rootView, id);
      if (to == null) {
        break missingId;
      }

      id = R.id.to_city;
      TextView toCity = ViewBindings.findChildViewById(rootView, id);
      if (toCity == null) {
        break missingId;
      }

      id = R.id.to_label;
      TextView toLabel = ViewBindings.findChildViewById(rootView, id);
      if (toLabel == null) {
        break missingId;
      }

      id = R.id.to_station;
      TextView toStation = ViewBindings.findChildViewById(rootView, id);
      if (toStation == null) {
        break missingId;
      }

      id = R.id.to_time;
      TextView toTime = ViewBindings.findChildViewById(rootView, id);
      if (toTime == null) {
        break missingId;
      }

      id = R.id.tvLoadingText;
      MaterialTextView tvLoadingText = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingText == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when all forty lookups succeeded. The cast requires the layout's top element
      // to be a ConstraintLayout; any other type throws ClassCastException here even though every
      // id was found.
      return new ActivityReviewTripBinding((ConstraintLayout) rootView, arrow, back, card,
          container, discount, discountPrice, errorMsg, errorMsgLayout, finalPrice,
          finalPriceTicket, from, fromCity, fromLabel, fromStation, fromTime, groupTransactionLoader,
          nestedScrollView, oldTicket, oldTicketPrice, payNow, paymentLayout, paymentMethod,
          priceForPerson, pricePerPerson, progressBar, progressBarWeb, seatsCount,
          seatsLocalLayout, seatsRecyclerView, seatsWrapper, separator, separator2, speratorVert1,
          to, toCity, toLabel, toStation, toTime, tvLoadingText, webView);
    }
    // getResourceName turns the numeric id into its full name of the form package:type/entry. A
    // missing error_msg, for example, is reported as com.dranorel.gominipassenger:id/error_msg,
    // which is easier to trace than the number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise of bind and of every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
