/*
 * Gives typed, final references to the views of R.layout.activity_book_trip_confirmed so a screen
 * can reach them as fields instead of looking each one up by id. Callers get an instance from
 * inflate, which inflates that layout and passes its root to bind, or from bind alone when the
 * view tree already exists. bind searches the tree for all 37 required child ids in a fixed order
 * and calls the private constructor only when every one is found, so an instance never holds a
 * null view. If an id is absent, the search stops at the first gap and a NullPointerException
 * naming that id is thrown instead.
 */
package com.dranorel.gominipassenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranorel.gominipassenger.R;

public final class ActivityBookTripConfirmedBinding implements ViewBinding {
  /**
   * Outermost view of the layout and the value getRoot returns; bind casts the view it receives to
   * LinearLayout, so only a tree whose top view is a LinearLayout can be bound.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final TextView bookingDate;

  @NonNull
  public final CardView card;

  @NonNull
  public final AppCompatImageView check;

  @NonNull
  public final TextView confirmReservationTv;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RelativeLayout discount;

  @NonNull
  public final TextView discountPrice;

  @NonNull
  public final Button doneBtn;

  @NonNull
  public final TextView expiryDate;

  @NonNull
  public final LinearLayout fawryDetails;

  @NonNull
  public final TextView fawryNumber;

  @NonNull
  public final RelativeLayout finalPrice;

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

  @NonNull
  public final AppCompatImageView menu;

  @NonNull
  public final RelativeLayout oldTicket;

  @NonNull
  public final TextView oldTicketPrice;

  @NonNull
  public final LinearLayout paymentLayout;

  @NonNull
  public final TextView paymentMethod;

  @NonNull
  public final RelativeLayout priceForPerson;

  @NonNull
  public final TextView pricePerPerson;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView seatsRecyclerView;

  @NonNull
  public final LinearLayout seatsWrapper;

  /**
   * Held as a plain View, so only View methods are available on it without a cast; the same holds
   * for separator2 and speratorVert1 below.
   */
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

  /**
   * Private, so instances come only through bind, which has already checked every argument for
   * null. The argument order must match the call at the end of bind one for one, because many
   * neighbouring parameters share a type (for example the run of TextViews from fromCity to
   * fromTime), and a swap would still compile.
   */
  private ActivityBookTripConfirmedBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView arrow, @NonNull TextView bookingDate, @NonNull CardView card,
      @NonNull AppCompatImageView check, @NonNull TextView confirmReservationTv,
      @NonNull ConstraintLayout container, @NonNull RelativeLayout discount,
      @NonNull TextView discountPrice, @NonNull Button doneBtn, @NonNull TextView expiryDate,
      @NonNull LinearLayout fawryDetails, @NonNull TextView fawryNumber,
      @NonNull RelativeLayout finalPrice, @NonNull TextView finalPriceTicket,
      @NonNull ConstraintLayout from, @NonNull TextView fromCity, @NonNull TextView fromLabel,
      @NonNull TextView fromStation, @NonNull TextView fromTime, @NonNull AppCompatImageView menu,
      @NonNull RelativeLayout oldTicket, @NonNull TextView oldTicketPrice,
      @NonNull LinearLayout paymentLayout, @NonNull TextView paymentMethod,
      @NonNull RelativeLayout priceForPerson, @NonNull TextView pricePerPerson,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView seatsRecyclerView,
      @NonNull LinearLayout seatsWrapper, @NonNull View separator, @NonNull View separator2,
      @NonNull View speratorVert1, @NonNull ConstraintLayout to, @NonNull TextView toCity,
      @NonNull TextView toLabel, @NonNull TextView toStation, @NonNull TextView toTime) {
    // Plain stores with no copying or checks: the views stay owned by their view tree, and this
    // object only keeps references to them.
    this.rootView = rootView;
    this.arrow = arrow;
    this.bookingDate = bookingDate;
    this.card = card;
    this.check = check;
    this.confirmReservationTv = confirmReservationTv;
    this.container = container;
    this.discount = discount;
    this.discountPrice = discountPrice;
    this.doneBtn = doneBtn;
    this.expiryDate = expiryDate;
    this.fawryDetails = fawryDetails;
    this.fawryNumber = fawryNumber;
    this.finalPrice = finalPrice;
    this.finalPriceTicket = finalPriceTicket;
    this.from = from;
    this.fromCity = fromCity;
    this.fromLabel = fromLabel;
    this.fromStation = fromStation;
    this.fromTime = fromTime;
    this.menu = menu;
    this.oldTicket = oldTicket;
    this.oldTicketPrice = oldTicketPrice;
    this.paymentLayout = paymentLayout;
    this.paymentMethod = paymentMethod;
    this.priceForPerson = priceForPerson;
    this.pricePerPerson = pricePerPerson;
    this.progressBar = progressBar;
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
  }

  /**
   * Returns the same LinearLayout that bind received, which is what a caller passes to
   * setContentView or adds to a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_ attributes on the root are not resolved against any
   * container, and the caller must attach the returned root itself.
   */
  @NonNull
  public static ActivityBookTripConfirmedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is used to build fitting layout parameters for the root; the view is added
   * to it only when attachToParent is true, and that case needs a non-null parent because addView
   * is called on it directly.
   */
  @NonNull
  public static ActivityBookTripConfirmedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand keeps the result equal to the layout's own top
    // view; with true, inflate would return parent instead, and the cast in bind would fail on it.
    View root = inflater.inflate(R.layout.activity_book_trip_confirmed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so any lookup failure reaches the caller of inflate as
    // the NullPointerException from bind.
    return bind(root);
  }

  /**
   * Accepts a view already inflated from this layout and builds a new binding on every call, with
   * no caching.
   */
  @NonNull
  public static ActivityBookTripConfirmedBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error below.
    int id;
    // The labeled block acts as a forward jump: a break skips the return and lands on the error
    // code after the block, while id still holds the last id tried, so the message names the first
    // missing view in this lookup order.
    missingId: {
      // id is set before each lookup so that a failure reports this view rather than the previous
      // one; for example, with arrow present and booking_date absent, id is R.id.booking_date when
      // the break runs.
      id = R.id.arrow;
      // findChildViewById searches only the views below rootView and returns null when none
      // matches; the result is cast to the local's type, so a view of another class under this id
      // fails with ClassCastException here rather than taking the null path.
      AppCompatImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.booking_date;
      TextView bookingDate = ViewBindings.findChildViewById(rootView, id);
      if (bookingDate == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.check;
      AppCompatImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.confirm_reservation_tv;
      TextView confirmReservationTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmReservationTv == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.discount;
      RelativeLayout discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.discount_price;
      TextView discountPrice = ViewBindings.findChildViewById(rootView, id);
      if (discountPrice == null) {
        break missingId;
      }

      id = R.id.done_btn;
      Button doneBtn = ViewBindings.findChildViewById(rootView, id);
      if (doneBtn == null) {
        break missingId;
      }

      id = R.id.expiry_date;
      TextView expiryDate = ViewBindings.findChildViewById(rootView, id);
      if (expiryDate == null) {
        break missingId;
      }

      id = R.id.fawry_details;
      LinearLayout fawryDetails = ViewBindings.findChildViewById(rootView, id);
      if (fawryDetails == null) {
        break missingId;
      }

      id = R.id.fawry_number;
      TextView fawryNumber = ViewBindings.findChildViewById(rootView, id);
      if (fawryNumber == null) {
        break missingId;
      }

      id = R.id.final_price;
      RelativeLayout finalPrice = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.menu;
      AppCompatImageView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.old_ticket;
      RelativeLayout oldTicket = ViewBindings.findChildViewById(rootView, id);
      if (oldTicket == null) {
        break missingId;
      }

      id = R.id.old_ticket_price;
      TextView oldTicketPrice = ViewBindings.findChildViewById(rootView, id);
      if (oldTicketPrice == null) {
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
      RelativeLayout priceForPerson = ViewBindings.findChildViewById(rootView, id);
      if (priceForPerson == null) {
        break missingId;
      }

      id = R.id.price_per_person;
      TextView pricePerPerson = ViewBindings.findChildViewById(rootView, id);
      if (pricePerPerson == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Only its presence is checked; no adapter or layout manager is set here, so the caller has
      // to supply both before the list can show items.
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

      // Reached only when none of the 37 lookups broke out of the block, so every argument is
      // non-null; the cast throws ClassCastException if the given root is not a LinearLayout.
      return new ActivityBookTripConfirmedBinding((LinearLayout) rootView, arrow, bookingDate,
          card, check, confirmReservationTv, container, discount, discountPrice, doneBtn,
          expiryDate, fawryDetails, fawryNumber, finalPrice, finalPriceTicket, from, fromCity,
          fromLabel, fromStation, fromTime, menu, oldTicket, oldTicketPrice, paymentLayout,
          paymentMethod, priceForPerson, pricePerPerson, progressBar, seatsRecyclerView,
          seatsWrapper, separator, separator2, speratorVert1, to, toCity, toLabel, toStation,
          toTime);
    }
    // getResourceName turns the numeric id into its full name in the form package:type/entry, for
    // example com.dranorel.gominipassenger:id/booking_date, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, so code that wants to catch a layout
    // mismatch has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
