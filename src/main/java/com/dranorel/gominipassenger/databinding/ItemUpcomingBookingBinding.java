/*
 * Binds the item_upcoming_booking layout, whose root is a CardView, exposing twenty of its
 * descendants: fourteen text views, two AppCompatImageViews and four views typed only as View.
 * inflate builds the layout and passes the root to bind. bind searches for each id in a fixed
 * order and constructs the binding only after every one is found. A single missing id stops bind
 * with a NullPointerException naming that id, so a built binding never holds a null field.
 */
package com.dranorel.gominipassenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranorel.gominipassenger.R;

public final class ItemUpcomingBookingBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Text fields often come in pairs, such as arrives and arrivesText or price and priceTxt; each
   * member of a pair is a separate view with its own id.
   */
  @NonNull
  public final TextView arrives;

  @NonNull
  public final TextView arrivesText;

  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final AppCompatImageView calendarDrawable;

  /**
   * Typed as plain View, so any kind of view under calendar_separator is accepted; the same holds
   * for destinationSeparator, leftView and seatsSeparator, whose lookups cannot fail on type.
   */
  @NonNull
  public final View calendarSeparator;

  @NonNull
  public final TextView departs;

  @NonNull
  public final TextView departsText;

  @NonNull
  public final View destinationSeparator;

  @NonNull
  public final TextView from;

  @NonNull
  public final TextView fromText;

  @NonNull
  public final View leftView;

  @NonNull
  public final TextView paymentMethod;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceTxt;

  @NonNull
  public final TextView seats;

  @NonNull
  public final TextView seatsNoTxt;

  @NonNull
  public final View seatsSeparator;

  @NonNull
  public final TextView to;

  @NonNull
  public final TextView toText;

  @NonNull
  public final TextView tripDate;

  /**
   * Private; only bind calls it, after checking every argument, so the constructor does no null
   * checks of its own.
   */
  private ItemUpcomingBookingBinding(@NonNull CardView rootView, @NonNull TextView arrives,
      @NonNull TextView arrivesText, @NonNull AppCompatImageView arrow,
      @NonNull AppCompatImageView calendarDrawable, @NonNull View calendarSeparator,
      @NonNull TextView departs, @NonNull TextView departsText, @NonNull View destinationSeparator,
      @NonNull TextView from, @NonNull TextView fromText, @NonNull View leftView,
      @NonNull TextView paymentMethod, @NonNull TextView price, @NonNull TextView priceTxt,
      @NonNull TextView seats, @NonNull TextView seatsNoTxt, @NonNull View seatsSeparator,
      @NonNull TextView to, @NonNull TextView toText, @NonNull TextView tripDate) {
    this.rootView = rootView;
    this.arrives = arrives;
    this.arrivesText = arrivesText;
    this.arrow = arrow;
    this.calendarDrawable = calendarDrawable;
    this.calendarSeparator = calendarSeparator;
    this.departs = departs;
    this.departsText = departsText;
    this.destinationSeparator = destinationSeparator;
    this.from = from;
    this.fromText = fromText;
    this.leftView = leftView;
    this.paymentMethod = paymentMethod;
    this.price = price;
    this.priceTxt = priceTxt;
    this.seats = seats;
    this.seatsNoTxt = seatsNoTxt;
    this.seatsSeparator = seatsSeparator;
    this.to = to;
    this.toText = toText;
    this.tripDate = tripDate;
  }

  /**
   * Returns the CardView bind was given; all twenty fields were found under it.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUpcomingBookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUpcomingBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent goes to the inflater only for layout params, and attaching is left to addView below,
    // so the CardView root is what comes back; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_upcoming_booking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUpcomingBookingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The twenty lookups run in field order, and each sets id first. For example, if arrives and
    // arrives_text are found but arrow is not, the block exits with id equal to R.id.arrow.
    missingId: {
      id = R.id.arrives;
      TextView arrives = ViewBindings.findChildViewById(rootView, id);
      if (arrives == null) {
        break missingId;
      }

      id = R.id.arrives_text;
      TextView arrivesText = ViewBindings.findChildViewById(rootView, id);
      if (arrivesText == null) {
        break missingId;
      }

      id = R.id.arrow;
      AppCompatImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.calendar_drawable;
      AppCompatImageView calendarDrawable = ViewBindings.findChildViewById(rootView, id);
      if (calendarDrawable == null) {
        break missingId;
      }

      id = R.id.calendar_separator;
      View calendarSeparator = ViewBindings.findChildViewById(rootView, id);
      if (calendarSeparator == null) {
        break missingId;
      }

      id = R.id.departs;
      TextView departs = ViewBindings.findChildViewById(rootView, id);
      if (departs == null) {
        break missingId;
      }

      id = R.id.departs_text;
      TextView departsText = ViewBindings.findChildViewById(rootView, id);
      if (departsText == null) {
        break missingId;
      }

      id = R.id.destination_separator;
      View destinationSeparator = ViewBindings.findChildViewById(rootView, id);
      if (destinationSeparator == null) {
        break missingId;
      }

      id = R.id.from;
      TextView from = ViewBindings.findChildViewById(rootView, id);
      if (from == null) {
        break missingId;
      }

      id = R.id.from_text;
      TextView fromText = ViewBindings.findChildViewById(rootView, id);
      if (fromText == null) {
        break missingId;
      }

      id = R.id.left_view;
      View leftView = ViewBindings.findChildViewById(rootView, id);
      if (leftView == null) {
        break missingId;
      }

      id = R.id.payment_method;
      TextView paymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethod == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price_txt;
      TextView priceTxt = ViewBindings.findChildViewById(rootView, id);
      if (priceTxt == null) {
        break missingId;
      }

      id = R.id.seats;
      TextView seats = ViewBindings.findChildViewById(rootView, id);
      if (seats == null) {
        break missingId;
      }

      id = R.id.seats_no_txt;
      TextView seatsNoTxt = ViewBindings.findChildViewById(rootView, id);
      if (seatsNoTxt == null) {
        break missingId;
      }

      id = R.id.seats_separator;
      View seatsSeparator = ViewBindings.findChildViewById(rootView, id);
      if (seatsSeparator == null) {
        break missingId;
      }

      id = R.id.to;
      TextView to = ViewBindings.findChildViewById(rootView, id);
      if (to == null) {
        break missingId;
      }

      id = R.id.to_text;
      TextView toText = ViewBindings.findChildViewById(rootView, id);
      if (toText == null) {
        break missingId;
      }

      id = R.id.trip_date;
      TextView tripDate = ViewBindings.findChildViewById(rootView, id);
      if (tripDate == null) {
        break missingId;
      }

      // The CardView cast comes last, so a root of another type throws ClassCastException only
      // after every child was found.
      return new ItemUpcomingBookingBinding((CardView) rootView, arrives, arrivesText, arrow,
          calendarDrawable, calendarSeparator, departs, departsText, destinationSeparator, from,
          fromText, leftView, paymentMethod, price, priceTxt, seats, seatsNoTxt, seatsSeparator, to,
          toText, tripDate);
    }
    // getResourceName gives the package:type/entry name of the missing id, so the message shows a
    // readable name instead of a number; it throws Resources.NotFoundException for an id that is
    // not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
