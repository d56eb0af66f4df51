/*
 * Gives typed access to the layout_trip_fragment_empty_view_and_error layout, which is rooted in a
 * ConstraintLayout and holds a guideline, a retry button, two text views and a warning image.
 * inflate builds the view tree and passes it to bind. bind looks up each required child by id in a
 * fixed order and stops at the first one it cannot find. On success the callers get final typed
 * fields and need no further id lookups. rootView and emptyLayoutContainer refer to the same view.
 */
package com.dranorel.gominipassenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranorel.gominipassenger.R;

public final class LayoutTripFragmentEmptyViewAndErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline centerGuideline;

  @NonNull
  public final ConstraintLayout emptyLayoutContainer;

  @NonNull
  public final AppCompatButton emptyViewRetryBtn;

  @NonNull
  public final TextView superRecyclerViewTextViewEmpty;

  @NonNull
  public final TextView superRecyclerViewTextViewEmptyNote2;

  @NonNull
  public final AppCompatImageView warningIcon;

  private LayoutTripFragmentEmptyViewAndErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline centerGuideline, @NonNull ConstraintLayout emptyLayoutContainer,
      @NonNull AppCompatButton emptyViewRetryBtn,
      @NonNull TextView superRecyclerViewTextViewEmpty,
      @NonNull TextView superRecyclerViewTextViewEmptyNote2,
      @NonNull AppCompatImageView warningIcon) {
    this.rootView = rootView;
    this.centerGuideline = centerGuideline;
    this.emptyLayoutContainer = emptyLayoutContainer;
    this.emptyViewRetryBtn = emptyViewRetryBtn;
    this.superRecyclerViewTextViewEmpty = superRecyclerViewTextViewEmpty;
    this.superRecyclerViewTextViewEmptyNote2 = superRecyclerViewTextViewEmptyNote2;
    this.warningIcon = warningIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTripFragmentEmptyViewAndErrorBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTripFragmentEmptyViewAndErrorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters, and attachment happens only through addView. A null
    // parent together with attachToParent set to true therefore cannot work.
    View root = inflater.inflate(R.layout.layout_trip_fragment_empty_view_and_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTripFragmentEmptyViewAndErrorBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, so that after a failed lookup it still names the
    // missing view for the error message below.
    int id;
    // Every failed lookup breaks out of this labeled block, which skips the constructor and falls
    // through to the throw. A full pass returns from inside the block.
    missingId: {
      id = R.id.center_guideline;
      Guideline centerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (centerGuideline == null) {
        break missingId;
      }

      // The container is the root view itself, so it is cast rather than searched for, and it
      // needs no id update or null check.
      ConstraintLayout emptyLayoutContainer = (ConstraintLayout) rootView;

      id = R.id.empty_view_retry_btn;
      AppCompatButton emptyViewRetryBtn = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewRetryBtn == null) {
        break missingId;
      }

      id = R.id.super_recycler_view_text_view_empty;
      TextView superRecyclerViewTextViewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (superRecyclerViewTextViewEmpty == null) {
        break missingId;
      }

      id = R.id.super_recycler_view_text_view_empty_note2;
      TextView superRecyclerViewTextViewEmptyNote2 = ViewBindings.findChildViewById(rootView, id);
      if (superRecyclerViewTextViewEmptyNote2 == null) {
        break missingId;
      }

      id = R.id.warning_icon;
      AppCompatImageView warningIcon = ViewBindings.findChildViewById(rootView, id);
      if (warningIcon == null) {
        break missingId;
      }

      return new LayoutTripFragmentEmptyViewAndErrorBinding((ConstraintLayout) rootView,
          centerGuideline, emptyLayoutContainer, emptyViewRetryBtn, superRecyclerViewTextViewEmpty,
          superRecyclerViewTextViewEmptyNote2, warningIcon);
    }
    // Example: center_guideline, the retry button and both text views are found, but warning_icon
    // is not. Then id still holds R.id.warning_icon and the message names that resource. Only the
    // first missing view in lookup order is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
