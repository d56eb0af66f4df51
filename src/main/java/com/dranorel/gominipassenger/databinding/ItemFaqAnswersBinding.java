/*
 * Inflates or wraps the item_faq_answers layout and keeps typed references to its answer and
 * stepNumber TextViews, so callers avoid repeated id searches. Both inflate overloads end in bind,
 * which looks up each child by id. bind either builds the binding or throws naming the first id it
 * could not find. The root view must be a ConstraintLayout, since bind casts it.
 */
package com.dranorel.gominipassenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranorel.gominipassenger.R;

public final class ItemFaqAnswersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView answer;

  @NonNull
  public final TextView stepNumber;

  private ItemFaqAnswersBinding(@NonNull ConstraintLayout rootView, @NonNull TextView answer,
      @NonNull TextView stepNumber) {
    this.rootView = rootView;
    this.answer = answer;
    this.stepNumber = stepNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFaqAnswersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFaqAnswersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root's layout parameters be built for that
    // parent, while the returned view stays the layout root that bind needs; attaching here would
    // return parent instead.
    View root = inflater.inflate(R.layout.item_faq_answers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFaqAnswersBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.answer;
      TextView answer = ViewBindings.findChildViewById(rootView, id);
      if (answer == null) {
        break missingId;
      }

      id = R.id.step_number;
      TextView stepNumber = ViewBindings.findChildViewById(rootView, id);
      if (stepNumber == null) {
        break missingId;
      }

      return new ItemFaqAnswersBinding((ConstraintLayout) rootView, answer, stepNumber);
    }
    // Yields a name such as com.dranorel.gominipassenger:id/step_number when answer was found but
    // step_number was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
