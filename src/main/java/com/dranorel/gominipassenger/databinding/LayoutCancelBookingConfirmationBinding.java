/*
 * Binds the layout_cancel_booking_confirmation layout, whose root is a CardView, and exposes 26 of
 * its descendant views as public fields. These are text views, image views, separators, a
 * guideline, a progress bar, a recycler view for seats and an inner ConstraintLayout. Callers go
 * through either inflate overload, which passes the new view to bind, or call bind on a view they
 * already hold. bind looks up every id in a fixed order and builds the instance only if all are
 * found, so each field is non-null once a binding exists; one missing id aborts with
 * NullPointerException naming it.
 */
package com.dranorel.gominipassenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranorel.gominipassenger.R;

public final class LayoutCancelBookingConfirmationBinding implements ViewBinding {
  /**
   * The CardView returned by getRoot; distinct from the root field below, which is a child found
   * by id.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView arrives;

  @NonNull
  public final TextView arrivesText;

  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final AppCompatImageView calendarDrawable;

  @NonNull
  public final View calendarSeparator;

  /**
   * Typed as AppCompatTextView, not as a Button; the view with id cancel_btn must be an
   * AppCompatTextView or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView cancelBtn;

  @NonNull
  public final TextView cashLabel;

  @NonNull
  public final TextView departs;

  @NonNull
  public final TextView departsText;

  @NonNull
  public final Guideline destinationGuideline;

  @NonNull
  public final View destinationSeparator;

  @NonNull
  public final TextView freeCancelation;

  @NonNull
  public final TextView from;

  @NonNull
  public final TextView fromText;

  @NonNull
  public final TextView price;

  @NonNull
  public final View priceSeparator;

  @NonNull
  public final TextView priceTxt;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Inner ConstraintLayout found by the id root below rootView; despite the name it is not the
   * view returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView seats;

  @NonNull
  public final TextView seatsNoTxt;

  /**
   * bind only finds this view and sets neither an adapter nor a layout manager, so callers must
   * set both before it shows items.
   */
  @NonNull
  public final RecyclerView seatsRecyclerView;

  @NonNull
  public final View seatsSeparator;

  @NonNull
  public final TextView to;

  @NonNull
  public final TextView toText;

  @NonNull
  public final TextView tripDate;

  private LayoutCancelBookingConfirmationBinding(@NonNull CardView rootView,
      @NonNull TextView arrives, @NonNull TextView arrivesText, @NonNull AppCompatImageView arrow,
      @NonNull AppCompatImageView calendarDrawable, @NonNull View calendarSeparator,
      @NonNull AppCompatTextView cancelBtn, @NonNull TextView cashLabel, @NonNull TextView departs,
      @NonNull TextView departsText, @NonNull Guideline destinationGuideline,
      @NonNull View destinationSeparator, @NonNull TextView freeCancelation, @NonNull TextView from,
      @NonNull TextView fromText, @NonNull TextView price, @NonNull View priceSeparator,
      @NonNull TextView priceTxt, @NonNull ProgressBar progressBar,
      @NonNull ConstraintLayout root, @NonNull TextView seats, @NonNull TextView seatsNoTxt,
      @NonNull RecyclerView seatsRecyclerView, @NonNull View seatsSeparator, @NonNull TextView to,
      @NonNull TextView toText, @NonNull TextView tripDate) {
    this.rootView = rootView;
    this.arrives = arrives;
    this.arrivesText = arrivesText;
    this.arrow = arrow;
    this.calendarDrawable = calendarDrawable;
    this.calendarSeparator = calendarSeparator;
    this.cancelBtn = cancelBtn;
    this.cashLabel = cashLabel;
    this.departs = departs;
    this.departsText = departsText;
    this.destinationGuideline = destinationGuideline;
    this.destinationSeparator = destinationSeparator;
    this.freeCancelation = freeCancelation;
    this.from = from;
    this.fromText = fromText;
    this.price = price;
    this.priceSeparator = priceSeparator;
    this.priceTxt = priceTxt;
    this.progressBar = progressBar;
    this.root = root;
    this.seats = seats;
    this.seatsNoTxt = seatsNoTxt;
    this.seatsRecyclerView = seatsRecyclerView;
    this.seatsSeparator = seatsSeparator;
    this.to = to;
    this.toText = toText;
    this.tripDate = tripDate;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and nothing is
   * attached.
   */
  @NonNull
  public static LayoutCancelBookingConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCancelBookingConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The local named root is the inflated CardView, not the ConstraintLayout field root. Passing
    // parent lets the inflater derive layout params, while false leaves attaching to the step
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_cancel_booking_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCancelBookingConfirmationBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so when a break leaves the block it still holds the id
    // that failed.
    int id;
    missingId: {
      // Lookups run in declaration order and the first missing view stops the scan. For example,
      // if every view is present except cash_label, the six earlier lookups succeed, id is
      // R.id.cash_label at the break, and the message ends with that id's resource name.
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

      id = R.id.cancel_btn;
      AppCompatTextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.cash_label;
      TextView cashLabel = ViewBindings.findChildViewById(rootView, id);
      if (cashLabel == null) {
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

      id = R.id.destination_guideline;
      // A guideline has an id like any other child, so a layout without destination_guideline
      // fails here even though the guideline draws nothing.
      Guideline destinationGuideline = ViewBindings.findChildViewById(rootView, id);
      if (destinationGuideline == null) {
        break missingId;
      }

      id = R.id.destination_separator;
      View destinationSeparator = ViewBindings.findChildViewById(rootView, id);
      if (destinationSeparator == null) {
        break missingId;
      }

      id = R.id.free_cancelation;
      TextView freeCancelation = ViewBindings.findChildViewById(rootView, id);
      if (freeCancelation == null) {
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

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price_separator;
      View priceSeparator = ViewBindings.findChildViewById(rootView, id);
      if (priceSeparator == null) {
        break missingId;
      }

      id = R.id.price_txt;
      TextView priceTxt = ViewBindings.findChildViewById(rootView, id);
      if (priceTxt == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Searches the descendants of rootView for the id root; the card itself is not matched, so
      // the id must sit on a child view.
      id = R.id.root;
      ConstraintLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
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

      id = R.id.seats_recycler_view;
      RecyclerView seatsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (seatsRecyclerView == null) {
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

      // The cast throws ClassCastException if the bound view is not a CardView, after all lookups
      // have already succeeded.
      return new LayoutCancelBookingConfirmationBinding((CardView) rootView, arrives, arrivesText,
          arrow, calendarDrawable, calendarSeparator, cancelBtn, cashLabel, departs, departsText,
          destinationGuideline, destinationSeparator, freeCancelation, from, fromText, price,
          priceSeparator, priceTxt, progressBar, root, seats, seatsNoTxt, seatsRecyclerView,
          seatsSeparator, to, toText, tripDate);
    }
    // getResourceName turns the numeric id into a package:id/name string, so the error names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
