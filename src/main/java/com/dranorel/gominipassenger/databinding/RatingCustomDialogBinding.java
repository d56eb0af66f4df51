/*
 * Binds the rating_custom_dialog layout: a CoordinatorLayout root with a Material TextInputLayout,
 * an AppCompatEditText, a ProgressBar, a RatingBar, a LinearLayout and a Button, all required.
 * Both inflate overloads end in bind. bind finds the six children by id in a fixed order and
 * throws a NullPointerException naming the first one absent. Only when all six are found is the
 * root cast and the binding built.
 */
package com.dranorel.gominipassenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranorel.gominipassenger.R;
import com.google.android.material.textfield.TextInputLayout;

public final class RatingCustomDialogBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The TextInputLayout wrapper; the edit text is a separate field, commentEt, found by its own
   * id.
   */
  @NonNull
  public final TextInputLayout comment;

  @NonNull
  public final AppCompatEditText commentEt;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RatingBar ratingBar;

  /**
   * A LinearLayout found by the id root; it is not the CoordinatorLayout that getRoot returns, so
   * the two must not be confused when attaching or measuring views.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final Button sendBtn;

  private RatingCustomDialogBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextInputLayout comment, @NonNull AppCompatEditText commentEt,
      @NonNull ProgressBar progressBar, @NonNull RatingBar ratingBar, @NonNull LinearLayout root,
      @NonNull Button sendBtn) {
    this.rootView = rootView;
    this.comment = comment;
    this.commentEt = commentEt;
    this.progressBar = progressBar;
    this.ratingBar = ratingBar;
    this.root = root;
    this.sendBtn = sendBtn;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingCustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingCustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root; with a parent, its
    // layout params are still built for that parent's type.
    View root = inflater.inflate(R.layout.rating_custom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is comment, comment_et, progress_bar, rating_bar, root, send_btn; a layout
   * missing several of these reports the earliest.
   */
  @NonNull
  public static RatingCustomDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.comment;
      TextInputLayout comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.comment_et;
      AppCompatEditText commentEt = ViewBindings.findChildViewById(rootView, id);
      if (commentEt == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.root;
      LinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.send_btn;
      Button sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views; the CoordinatorLayout cast comes last,
      // so a wrong root type surfaces only after the child checks pass.
      return new RatingCustomDialogBinding((CoordinatorLayout) rootView, comment, commentEt,
          progressBar, ratingBar, root, sendBtn);
    }
    // Example: if comment, comment_et and the others before it exist but progress_bar is absent,
    // id is R.id.progress_bar here and the message ends with id/progress_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
