/*
 * Gives typed access to the back button, header, progress bar and list in the
 * R.layout.activity_notification tree. inflate builds the tree and hands it to bind, and bind can
 * also wrap an existing tree. bind fails fast with an exception naming the first required view it
 * cannot find, so a caller never receives an instance with null fields.
 */
package com.dranorel.gominipassenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranorel.gominipassenger.R;

public final class ActivityNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * This refers to the same object as rootView, because the root LinearLayout has the root id, so
   * no child lookup is done for it.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RecyclerView superRecyclerView;

  private ActivityNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView back, @NonNull ConstraintLayout header,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout root,
      @NonNull RecyclerView superRecyclerView) {
    this.rootView = rootView;
    this.back = back;
    this.header = header;
    this.progressBar = progressBar;
    this.root = root;
    this.superRecyclerView = superRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done manually below instead of by the inflater. Passing true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationBinding bind(@NonNull View rootView) {
    int id;
    // The ids are checked in a fixed order, and id always holds the most recent one tried. When
    // the block exits early, that value identifies the missing view.
    missingId: {
      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // This cast fails with a ClassCastException when bind is given a tree whose root is not a
      // LinearLayout.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.super_recycler_view;
      RecyclerView superRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (superRecyclerView == null) {
        break missingId;
      }

      return new ActivityNotificationBinding((LinearLayout) rootView, back, header, progressBar,
          root, superRecyclerView);
    }
    // The resource name, not the raw integer, goes into the message so the missing view can be
    // identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
