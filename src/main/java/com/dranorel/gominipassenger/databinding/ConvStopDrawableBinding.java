/*
 * Binds the conv_stop_drawable layout, a LinearLayout holding three image views named first line,
 * second line and stop circle. The inflate overloads create the layout and hand its root to bind,
 * which checks for the three children in order and throws naming the first one it cannot find. A
 * successful bind returns an object whose fields keep those views for later use.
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

public final class ConvStopDrawableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView firstLine;

  @NonNull
  public final AppCompatImageView secondLine;

  @NonNull
  public final AppCompatImageView stopCircle;

  /**
   * Only bind calls this, after all three lookups have returned non-null views.
   */
  private ConvStopDrawableBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView firstLine, @NonNull AppCompatImageView secondLine,
      @NonNull AppCompatImageView stopCircle) {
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
  public static ConvStopDrawableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConvStopDrawableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the parent only shapes the layout params of the new root; it is
    // not added to the parent.
    View root = inflater.inflate(R.layout.conv_stop_drawable, parent, false);
    if (attachToParent) {
      // Calling with true and a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConvStopDrawableBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups go first_line, second_line, stop_circle, and the first null stops the search, so
    // later ids are not checked once one is missing.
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

      // The cast requires the bound root to be a LinearLayout.
      return new ConvStopDrawableBinding((LinearLayout) rootView, firstLine, secondLine,
          stopCircle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
