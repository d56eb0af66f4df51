/*
 * Binds layout_recycler_view, a FrameLayout holding an empty-state container, a RecyclerView and a
 * ProgressBar. bind finds each child by id and wraps the empty container in a nested
 * LayoutEmptyViewDefaultBinding, so its two text views are reached through emptyLayoutContainer
 * rather than directly. A missing id aborts with NullPointerException naming it, and a missing
 * view inside the container fails inside the nested bind.
 */
package com.dranorel.gominipassenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranorel.gominipassenger.R;

public final class LayoutRecyclerViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested binding, not a View; its getRoot gives the container view found under
   * empty_layout_container.
   */
  @NonNull
  public final LayoutEmptyViewDefaultBinding emptyLayoutContainer;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final ProgressBar progressLayout;

  private LayoutRecyclerViewBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutEmptyViewDefaultBinding emptyLayoutContainer, @NonNull RecyclerView listView,
      @NonNull ProgressBar progressLayout) {
    this.rootView = rootView;
    this.emptyLayoutContainer = emptyLayoutContainer;
    this.listView = listView;
    this.progressLayout = progressLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecyclerViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters for errors: the container is checked and bound before list_view and
      // progress_layout are looked up.
      id = R.id.empty_layout_container;
      View emptyLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayoutContainer == null) {
        break missingId;
      }
      // Throws its own NullPointerException for a missing inner text view, which escapes this
      // method before list_view is checked; it also needs the container to be a LinearLayout.
      LayoutEmptyViewDefaultBinding emptyLayoutContainerBinding = LayoutEmptyViewDefaultBinding.bind(emptyLayoutContainer);

      id = R.id.list_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      ProgressBar progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      // Receives the nested binding, not the raw container view found above.
      return new LayoutRecyclerViewBinding((FrameLayout) rootView, emptyLayoutContainerBinding,
          listView, progressLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
