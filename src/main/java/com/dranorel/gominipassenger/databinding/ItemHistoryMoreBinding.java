/*
 * Inflates or wraps the item_history_more layout and exposes bookAgainLayout, rateIcon and
 * rateLayout, so callers can reach them without id lookups. The inflate overloads create the view
 * tree and delegate to bind. bind looks up the three ids under the root and throws with the
 * resource name of the first absent one. Otherwise it builds the binding around the root cast to
 * ConstraintLayout.
 */
package com.dranorel.gominipassenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranorel.gominipassenger.R;

public final class ItemHistoryMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bookAgainLayout;

  @NonNull
  public final ImageView rateIcon;

  /**
   * A ConstraintLayout found by id below the root; it is distinct from the ConstraintLayout that
   * getRoot returns, although both have the same type.
   */
  @NonNull
  public final ConstraintLayout rateLayout;

  private ItemHistoryMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bookAgainLayout, @NonNull ImageView rateIcon,
      @NonNull ConstraintLayout rateLayout) {
    this.rootView = rootView;
    this.bookAgainLayout = bookAgainLayout;
    this.rateIcon = rateIcon;
    this.rateLayout = rateLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If a parent is given, it supplies layout parameters only; attaching happens on the next
    // lines, so bind receives the inflated root rather than parent.
    View root = inflater.inflate(R.layout.item_history_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryMoreBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.book_again_layout;
      LinearLayout bookAgainLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookAgainLayout == null) {
        break missingId;
      }

      id = R.id.rate_icon;
      ImageView rateIcon = ViewBindings.findChildViewById(rootView, id);
      if (rateIcon == null) {
        break missingId;
      }

      // Checked last, so an exception naming rate_layout means the other two views were found.
      id = R.id.rate_layout;
      ConstraintLayout rateLayout = ViewBindings.findChildViewById(rootView, id);
      if (rateLayout == null) {
        break missingId;
      }

      return new ItemHistoryMoreBinding((ConstraintLayout) rootView, bookAgainLayout, rateIcon,
          rateLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
