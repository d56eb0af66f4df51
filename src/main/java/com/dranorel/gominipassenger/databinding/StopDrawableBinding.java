/*
 * Binds the stop_drawable layout, whose LinearLayout root holds three image views. inflate creates
 * the tree, and bind resolves first_line, second_line and stop_circle by id in that order and
 * wraps them with the root. A missing one ends in a NullPointerException naming its resource.
 */
package com.dranorel.gominipassenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranorel.gominipassenger.R;

public final class StopDrawableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView firstLine;

  @NonNull
  public final AppCompatImageView secondLine;

  @NonNull
  public final AppCompatImageView stopCircle;

  private StopDrawableBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView firstLine,
      @NonNull AppCompatImageView secondLine, @NonNull AppCompatImageView stopCircle) {
    this.rootView = rootView;
    this.firstLine = firstLine;
    this.secondLine = secondLine;
    this.stopCircle = stopCircle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StopDrawableBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, so the caller must add getRoot()
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StopDrawableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so the view is added at most once, by addView below.
    // attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.stop_drawable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StopDrawableBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.first_line;
      AppCompatImageView firstLine = ViewBindings.findChildViewById(rootView, id);
      if (firstLine == null) {
        break missingId;
      }

      id = R.id.second_line;
      AppCompatImageView secondLine = ViewBindings.findChildViewById(rootView, id);
      if (secondLine == null) {
        break missingId;
      }

      id = R.id.stop_circle;
      AppCompatImageView stopCircle = ViewBindings.findChildViewById(rootView, id);
      if (stopCircle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all three lookups, so a wrong root type
      // surfaces as ClassCastException only when every child exists.
      return new StopDrawableBinding((LinearLayout) rootView, firstLine, secondLine, stopCircle);
    }
    // Reached only through a break. getResourceName turns the recorded id into a package:id/name
    // string, such as one ending in id/stop_circle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
