/*
 * Binds the dialog_rate layout: a ConstraintLayout root with five LinearLayout screens, three back
 * ImageViews, three rows of five face ImageViews for booking, bus and driver, a close TextView, a
 * review EditText and a rate Button. bind resolves all twenty-six children up front and either
 * returns a binding with every field set or throws naming the first absent one, so callers never
 * null-check fields. The fields only hold references; which screen is visible and which face is
 * chosen is left to the code using the binding.
 */
package com.dranorel.gominipassenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranorel.gominipassenger.R;

public final class DialogRateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Three back arrows, one each for the booking, bus and driver groups, all held as plain
   * ImageViews.
   */
  @NonNull
  public final ImageView backToRateBooking;

  @NonNull
  public final ImageView backToRateBus;

  @NonNull
  public final ImageView backToRateDriver;

  /**
   * Booking, bus and driver each have the same five faces, from very unsatisfied to very
   * satisfied, told apart only by the subject prefix in the id.
   */
  @NonNull
  public final ImageView bookingOkay;

  @NonNull
  public final ImageView bookingSatisfied;

  @NonNull
  public final ImageView bookingUnsatisfied;

  @NonNull
  public final ImageView bookingVerySatisfied;

  @NonNull
  public final ImageView bookingVeryUnsatisfied;

  @NonNull
  public final ImageView busOkay;

  @NonNull
  public final ImageView busSatisfied;

  @NonNull
  public final ImageView busUnsatisfied;

  @NonNull
  public final ImageView busVerySatisfied;

  @NonNull
  public final ImageView busVeryUnsatisfied;

  @NonNull
  public final TextView close;

  @NonNull
  public final ImageView driverOkay;

  @NonNull
  public final ImageView driverSatisfied;

  @NonNull
  public final ImageView driverUnsatisfied;

  @NonNull
  public final ImageView driverVerySatisfied;

  @NonNull
  public final ImageView driverVeryUnsatisfied;

  /**
   * The screens are separate containers inside one root, so a single bind call covers the views of
   * all five.
   */
  @NonNull
  public final LinearLayout fifthScreen;

  @NonNull
  public final LinearLayout firstScreen;

  @NonNull
  public final LinearLayout fourthScreen;

  @NonNull
  public final Button rate;

  @NonNull
  public final EditText reviewEditText;

  @NonNull
  public final LinearLayout secondScreen;

  @NonNull
  public final LinearLayout thirdScreen;

  /**
   * Arguments follow the alphabetical order of the field names, the same order bind finds them in.
   * Swapping two same-typed ImageViews would still compile, so any edit must keep this list, the
   * assignments and the call in bind aligned.
   */
  private DialogRateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backToRateBooking, @NonNull ImageView backToRateBus,
      @NonNull ImageView backToRateDriver, @NonNull ImageView bookingOkay,
      @NonNull ImageView bookingSatisfied, @NonNull ImageView bookingUnsatisfied,
      @NonNull ImageView bookingVerySatisfied, @NonNull ImageView bookingVeryUnsatisfied,
      @NonNull ImageView busOkay, @NonNull ImageView busSatisfied,
      @NonNull ImageView busUnsatisfied, @NonNull ImageView busVerySatisfied,
      @NonNull ImageView busVeryUnsatisfied, @NonNull TextView close, @NonNull ImageView driverOkay,
      @NonNull ImageView driverSatisfied, @NonNull ImageView driverUnsatisfied,
      @NonNull ImageView driverVerySatisfied, @NonNull ImageView driverVeryUnsatisfied,
      @NonNull LinearLayout fifthScreen, @NonNull LinearLayout firstScreen,
      @NonNull LinearLayout fourthScreen, @NonNull Button rate,
      @NonNull EditText reviewEditText, @NonNull LinearLayout secondScreen,
      @NonNull LinearLayout thirdScreen) {
    this.rootView = rootView;
    this.backToRateBooking = backToRateBooking;
    this.backToRateBus = backToRateBus;
    this.backToRateDriver = backToRateDriver;
    this.bookingOkay = bookingOkay;
    this.bookingSatisfied = bookingSatisfied;
    this.bookingUnsatisfied = bookingUnsatisfied;
    this.bookingVerySatisfied = bookingVerySatisfied;
    this.bookingVeryUnsatisfied = bookingVeryUnsatisfied;
    this.busOkay = busOkay;
    this.busSatisfied = busSatisfied;
    this.busUnsatisfied = busUnsatisfied;
    this.busVerySatisfied = busVerySatisfied;
    this.busVeryUnsatisfied = busVeryUnsatisfied;
    this.close = close;
    this.driverOkay = driverOkay;
    this.driverSatisfied = driverSatisfied;
    this.driverUnsatisfied = driverUnsatisfied;
    this.driverVerySatisfied = driverVerySatisfied;
    this.driverVeryUnsatisfied = driverVeryUnsatisfied;
    this.fifthScreen = fifthScreen;
    this.firstScreen = firstScreen;
    this.fourthScreen = fourthScreen;
    this.rate = rate;
    this.reviewEditText = reviewEditText;
    this.secondScreen = secondScreen;
    this.thirdScreen = thirdScreen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent: the root gets no parent-derived layout params and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation with attachToRoot false returns the ConstraintLayout itself, so the cast in bind
    // succeeds; parent then only provides layout params, and any requested attach is done by
    // addView.
    View root = inflater.inflate(R.layout.dialog_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateBinding bind(@NonNull View rootView) {
    int id;
    // One labeled block covers all twenty-six lookups; each sets id first, so a break carries the
    // id of the first view not found below rootView.
    missingId: {
      id = R.id.back_to_rate_booking;
      ImageView backToRateBooking = ViewBindings.findChildViewById(rootView, id);
      if (backToRateBooking == null) {
        break missingId;
      }

      id = R.id.back_to_rate_bus;
      ImageView backToRateBus = ViewBindings.findChildViewById(rootView, id);
      if (backToRateBus == null) {
        break missingId;
      }

      id = R.id.back_to_rate_driver;
      ImageView backToRateDriver = ViewBindings.findChildViewById(rootView, id);
      if (backToRateDriver == null) {
        break missingId;
      }

      id = R.id.booking_okay;
      ImageView bookingOkay = ViewBindings.findChildViewById(rootView, id);
      if (bookingOkay == null) {
        break missingId;
      }

      id = R.id.booking_satisfied;
      ImageView bookingSatisfied = ViewBindings.findChildViewById(rootView, id);
      if (bookingSatisfied == null) {
        break missingId;
      }

      id = R.id.booking_unsatisfied;
      ImageView bookingUnsatisfied = ViewBindings.findChildViewById(rootView, id);
      if (bookingUnsatisfied == null) {
        break missingId;
      }

      id = R.id.booking_very_satisfied;
      ImageView bookingVerySatisfied = ViewBindings.findChildViewById(rootView, id);
      if (bookingVerySatisfied == null) {
        break missingId;
      }

      id = R.id.booking_very_unsatisfied;
      ImageView bookingVeryUnsatisfied = ViewBindings.findChildViewById(rootView, id);
      if (bookingVeryUnsatisfied == null) {
        break missingId;
      }

      id = R.id.bus_okay;
      ImageView busOkay = ViewBindings.findChildViewById(rootView, id);
      if (busOkay == null) {
        break missingId;
      }

      id = R.id.bus_satisfied;
      ImageView busSatisfied = ViewBindings.findChildViewById(rootView, id);
      if (busSatisfied == null) {
        break missingId;
      }

      id = R.id.bus_unsatisfied;
      ImageView busUnsatisfied = ViewBindings.findChildViewById(rootView, id);
      if (busUnsatisfied == null) {
        break missingId;
      }

      id = R.id.bus_very_satisfied;
      ImageView busVerySatisfied = ViewBindings.findChildViewById(rootView, id);
      if (busVerySatisfied == null) {
        break missingId;
      }

      id = R.id.bus_very_unsatisfied;
      ImageView busVeryUnsatisfied = ViewBindings.findChildViewById(rootView, id);
      if (busVeryUnsatisfied == null) {
        break missingId;
      }

      // close is the only TextView here; if the layout gives close an element type incompatible
      // with TextView, the failure comes from the assignment cast, not from the null check.
      id = R.id.close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.driver_okay;
      ImageView driverOkay = ViewBindings.findChildViewById(rootView, id);
      if (driverOkay == null) {
        break missingId;
      }

      id = R.id.driver_satisfied;
      ImageView driverSatisfied = ViewBindings.findChildViewById(rootView, id);
      if (driverSatisfied == null) {
        break missingId;
      }

      id = R.id.driver_unsatisfied;
      ImageView driverUnsatisfied = ViewBindings.findChildViewById(rootView, id);
      if (driverUnsatisfied == null) {
        break missingId;
      }

      id = R.id.driver_very_satisfied;
      ImageView driverVerySatisfied = ViewBindings.findChildViewById(rootView, id);
      if (driverVerySatisfied == null) {
        break missingId;
      }

      id = R.id.driver_very_unsatisfied;
      ImageView driverVeryUnsatisfied = ViewBindings.findChildViewById(rootView, id);
      if (driverVeryUnsatisfied == null) {
        break missingId;
      }

      // Lookups follow resource-name order, not screen order: fifth_screen is searched before
      // first_screen, so if both are absent the message names fifth_screen.
      id = R.id.fifth_screen;
      LinearLayout fifthScreen = ViewBindings.findChildViewById(rootView, id);
      if (fifthScreen == null) {
        break missingId;
      }

      id = R.id.first_screen;
      LinearLayout firstScreen = ViewBindings.findChildViewById(rootView, id);
      if (firstScreen == null) {
        break missingId;
      }

      id = R.id.fourth_screen;
      LinearLayout fourthScreen = ViewBindings.findChildViewById(rootView, id);
      if (fourthScreen == null) {
        break missingId;
      }

      // rate and review_edit_text are found by the same search as the screens; nesting depth does
      // not matter, because the lookup covers every descendant of rootView.
      id = R.id.rate;
      Button rate = ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
        break missingId;
      }

      id = R.id.review_edit_text;
      EditText reviewEditText = ViewBindings.findChildViewById(rootView, id);
      if (reviewEditText == null) {
        break missingId;
      }

      id = R.id.second_screen;
      LinearLayout secondScreen = ViewBindings.findChildViewById(rootView, id);
      if (secondScreen == null) {
        break missingId;
      }

      id = R.id.third_screen;
      LinearLayout thirdScreen = ViewBindings.findChildViewById(rootView, id);
      if (thirdScreen == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups succeeded; the root cast requires the layout's
      // top element to be a ConstraintLayout.
      return new DialogRateBinding((ConstraintLayout) rootView, backToRateBooking, backToRateBus,
          backToRateDriver, bookingOkay, bookingSatisfied, bookingUnsatisfied, bookingVerySatisfied,
          bookingVeryUnsatisfied, busOkay, busSatisfied, busUnsatisfied, busVerySatisfied,
          busVeryUnsatisfied, close, driverOkay, driverSatisfied, driverUnsatisfied,
          driverVerySatisfied, driverVeryUnsatisfied, fifthScreen, firstScreen, fourthScreen, rate,
          reviewEditText, secondScreen, thirdScreen);
    }
    // getResourceName yields the package-qualified entry, e.g. a missing review_edit_text gives a
    // message ending in id/review_edit_text. The NullPointerException exposes a mismatch between
    // layout and binding at the first bind, not later when a field is used.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
