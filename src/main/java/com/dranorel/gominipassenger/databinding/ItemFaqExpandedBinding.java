/*
 * Inflates or wraps the item_faq_expanded layout and exposes its answers RecyclerView, less
 * ImageView and title TextView. bind searches under the root for the three ids in the order
 * answers, less, title. It stops at the first one missing and throws with its resource name. Only
 * when all three are found does it build the binding around the root cast to ConstraintLayout.
 * bind sets no adapter or layout manager on answers.
 */
package com.dranorel.gominipassenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranorel.gominipassenger.R;

public final class ItemFaqExpandedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView answers;

  @NonNull
  public final ImageView less;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, after all three lookups have returned non-null
   * views.
   */
  private ItemFaqExpandedBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView answers, @NonNull ImageView less, @NonNull TextView title) {
    this.rootView = rootView;
    this.answers = answers;
    this.less = less;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFaqExpandedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFaqExpandedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_faq_expanded, parent, false);
    // With attachToParent true, parent must be non-null; the view is added after inflation rather
    // than by the inflater, so the returned root is the layout's own root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFaqExpandedBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.answers;
      RecyclerView answers = ViewBindings.findChildViewById(rootView, id);
      if (answers == null) {
        break missingId;
      }

      id = R.id.less;
      ImageView less = ViewBindings.findChildViewById(rootView, id);
      if (less == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemFaqExpandedBinding((ConstraintLayout) rootView, answers, less, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
