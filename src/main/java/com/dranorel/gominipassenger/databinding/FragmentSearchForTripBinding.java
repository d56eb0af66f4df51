/*
 * Binds the fragment_search_for_trip layout, whose FrameLayout root holds two AutoCompleteTextView
 * fields, a departure date text, a switch, two buttons, a progress bar, a return trip label, an
 * inner LinearLayout and a separator view. inflate builds the view tree and passes it to bind.
 * bind resolves ten children by id in a fixed order and stops at the first one missing, naming it
 * in the exception. rootFrame is not looked up: it is the root view itself, so getRoot() and
 * rootFrame return the same FrameLayout.
 */
package com.dranorel.gominipassenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranorel.gominipassenger.R;

public final class FragmentSearchForTripBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView departureDateAndSlot;

  @NonNull
  public final SwitchCompat exactSwitch;

  @NonNull
  public final AppCompatButton findBusBtn;

  @NonNull
  public final AutoCompleteTextView fromLabel;

  @NonNull
  public final Button privateTripBtn;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView returnTripLabel;

  /**
   * This is a child LinearLayout found under R.id.root, not the binding's root view; getRoot
   * returns the outer FrameLayout instead.
   */
  @NonNull
  public final LinearLayout root;

  /**
   * Same object as rootView, exposed as a public field while rootView itself stays private.
   */
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final View separator3;

  @NonNull
  public final AutoCompleteTextView toLabel;

  private FragmentSearchForTripBinding(@NonNull FrameLayout rootView,
      @NonNull TextView departureDateAndSlot, @NonNull SwitchCompat exactSwitch,
      @NonNull AppCompatButton findBusBtn, @NonNull AutoCompleteTextView fromLabel,
      @NonNull Button privateTripBtn, @NonNull ProgressBar progressBar,
      @NonNull TextView returnTripLabel, @NonNull LinearLayout root,
      @NonNull FrameLayout rootFrame, @NonNull View separator3,
      @NonNull AutoCompleteTextView toLabel) {
    this.rootView = rootView;
    this.departureDateAndSlot = departureDateAndSlot;
    this.exactSwitch = exactSwitch;
    this.findBusBtn = findBusBtn;
    this.fromLabel = fromLabel;
    this.privateTripBtn = privateTripBtn;
    this.progressBar = progressBar;
    this.returnTripLabel = returnTripLabel;
    this.root = root;
    this.rootFrame = rootFrame;
    this.separator3 = separator3;
    this.toLabel = toLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchForTripBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchForTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so it returns the layout root itself; the
    // view is added afterwards only on request, and parent must then be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.fragment_search_for_trip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchForTripBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup, so when a break leaves the block it still holds the first id
    // that was not found. For example, if the separator is missing, id equals R.id.separator_3 and
    // the exception names that resource.
    missingId: {
      id = R.id.departure_date_and_slot;
      TextView departureDateAndSlot = ViewBindings.findChildViewById(rootView, id);
      if (departureDateAndSlot == null) {
        break missingId;
      }

      id = R.id.exact_switch;
      SwitchCompat exactSwitch = ViewBindings.findChildViewById(rootView, id);
      if (exactSwitch == null) {
        break missingId;
      }

      id = R.id.find_bus_btn;
      AppCompatButton findBusBtn = ViewBindings.findChildViewById(rootView, id);
      if (findBusBtn == null) {
        break missingId;
      }

      id = R.id.from_label;
      AutoCompleteTextView fromLabel = ViewBindings.findChildViewById(rootView, id);
      if (fromLabel == null) {
        break missingId;
      }

      id = R.id.private_trip_btn;
      Button privateTripBtn = ViewBindings.findChildViewById(rootView, id);
      if (privateTripBtn == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.return_trip_label;
      TextView returnTripLabel = ViewBindings.findChildViewById(rootView, id);
      if (returnTripLabel == null) {
        break missingId;
      }

      id = R.id.root;
      LinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      // rootFrame takes the root view directly with no lookup. The cast needs a FrameLayout root;
      // any other type throws ClassCastException before the later lookups run.
      FrameLayout rootFrame = (FrameLayout) rootView;

      id = R.id.separator_3;
      View separator3 = ViewBindings.findChildViewById(rootView, id);
      if (separator3 == null) {
        break missingId;
      }

      id = R.id.to_label;
      AutoCompleteTextView toLabel = ViewBindings.findChildViewById(rootView, id);
      if (toLabel == null) {
        break missingId;
      }

      return new FragmentSearchForTripBinding((FrameLayout) rootView, departureDateAndSlot,
          exactSwitch, findBusBtn, fromLabel, privateTripBtn, progressBar, returnTripLabel, root,
          rootFrame, separator3, toLabel);
    }
    // getResourceName turns the numeric id back into its resource name for the message; it throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
