/*
 * Binds the upcoming_empty_layout, a ConstraintLayout holding a center guideline, a retry button
 * and two text views. inflate builds the tree from the resource and passes it to bind, which finds
 * all four children by id in order and builds the holder. A missing child stops the lookups and
 * raises a NullPointerException with that child's resource name. The guideline is bound like any
 * other child even though, as a ConstraintLayout helper, it draws nothing and only positions its
 * neighbours.
 */
package com.dranorel.gominipassenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranorel.gominipassenger.R;

public final class UpcomingEmptyLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Exposed so callers can read or move the guideline position; changing it shifts the views
   * constrained to it.
   */
  @NonNull
  public final Guideline centerGuideline;

  /**
   * Typed as AppCompatButton, so the element with this id must be that class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatButton emptyViewRetryBtn;

  @NonNull
  public final TextView superRecyclerViewTextViewEmpty;

  @NonNull
  public final TextView superRecyclerViewTextViewEmptyNote2;

  private UpcomingEmptyLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline centerGuideline, @NonNull AppCompatButton emptyViewRetryBtn,
      @NonNull TextView superRecyclerViewTextViewEmpty,
      @NonNull TextView superRecyclerViewTextViewEmptyNote2) {
    this.rootView = rootView;
    this.centerGuideline = centerGuideline;
    this.emptyViewRetryBtn = emptyViewRetryBtn;
    this.superRecyclerViewTextViewEmpty = superRecyclerViewTextViewEmpty;
    this.superRecyclerViewTextViewEmptyNote2 = superRecyclerViewTextViewEmptyNote2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpcomingEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is unattached and its layout_ attributes get no
    // container to build params for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpcomingEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by hand below, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.upcoming_empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpcomingEmptyLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // id is set before each lookup, so with the guideline and button found but
    // super_recycler_view_text_view_empty absent, the message names that text view and the note2
    // view is never checked.
    missingId: {
      id = R.id.center_guideline;
      Guideline centerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (centerGuideline == null) {
        break missingId;
      }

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

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new UpcomingEmptyLayoutBinding((ConstraintLayout) rootView, centerGuideline,
          emptyViewRetryBtn, superRecyclerViewTextViewEmpty, superRecyclerViewTextViewEmptyNote2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
