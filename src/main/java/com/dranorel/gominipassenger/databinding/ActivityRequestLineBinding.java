/*
 * Binds the line-request screen: the inflate overloads build the view tree and pass it to bind,
 * which finds each required child by id and returns an object exposing them as final fields. If a
 * child is missing, bind throws and names the first missing id. The public root field is the
 * top-level LinearLayout itself, so root and getRoot return the same view.
 */
package com.dranorel.gominipassenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranorel.gominipassenger.R;

public final class ActivityRequestLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final Button confirm;

  @NonNull
  public final Spinner fromCitySp;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final TextView home;

  /**
   * A plain ProgressBar widget found by id, not a nested binding.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout requestLayout;

  /**
   * Same object as rootView; bind assigns it from the passed view instead of searching for it.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout successRequest;

  @NonNull
  public final Spinner toCitySp;

  private ActivityRequestLineBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView back, @NonNull Button confirm, @NonNull Spinner fromCitySp,
      @NonNull ConstraintLayout header, @NonNull TextView home, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout requestLayout, @NonNull LinearLayout root,
      @NonNull LinearLayout successRequest, @NonNull Spinner toCitySp) {
    this.rootView = rootView;
    this.back = back;
    this.confirm = confirm;
    this.fromCitySp = fromCitySp;
    this.header = header;
    this.home = home;
    this.progressBar = progressBar;
    this.requestLayout = requestLayout;
    this.root = root;
    this.successRequest = successRequest;
    this.toCitySp = toCitySp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRequestLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRequestLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; attaching happens below and
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_request_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRequestLineBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each id is set before its lookup so that a break carries the failed id out to the error
    // message after the block.
    missingId: {
      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.confirm;
      Button confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.from_city_sp;
      Spinner fromCitySp = ViewBindings.findChildViewById(rootView, id);
      if (fromCitySp == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.home;
      TextView home = ViewBindings.findChildViewById(rootView, id);
      if (home == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.request_layout;
      LinearLayout requestLayout = ViewBindings.findChildViewById(rootView, id);
      if (requestLayout == null) {
        break missingId;
      }

      // No lookup and no null check: the passed view is cast to LinearLayout here, so a top-level
      // view of another class throws ClassCastException before success_request and to_city_sp are
      // searched.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.success_request;
      LinearLayout successRequest = ViewBindings.findChildViewById(rootView, id);
      if (successRequest == null) {
        break missingId;
      }

      id = R.id.to_city_sp;
      Spinner toCitySp = ViewBindings.findChildViewById(rootView, id);
      if (toCitySp == null) {
        break missingId;
      }

      // Every argument is non-null by now, and the cast of rootView repeats the one already done
      // for root, so it cannot fail at this point.
      return new ActivityRequestLineBinding((LinearLayout) rootView, back, confirm, fromCitySp,
          header, home, progressBar, requestLayout, root, successRequest, toCitySp);
    }
    // Turns the failing id into its full resource name, for example
    // com.dranorel.gominipassenger:id/confirm, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
