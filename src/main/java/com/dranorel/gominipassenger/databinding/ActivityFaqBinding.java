/*
 * Gives typed, non-null access to four views of the activity_faq layout under a ConstraintLayout
 * root: an image view, a RecyclerView, a nested ConstraintLayout and a second image view. The
 * inflate methods build the tree and pass its root to bind. bind constructs the instance only
 * after finding all four ids, and otherwise throws with the first missing id's resource name.
 */
package com.dranorel.gominipassenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranorel.gominipassenger.R;

public final class ActivityFaqBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final RecyclerView faqRecycler;

  @NonNull
  public final ConstraintLayout progress;

  /**
   * Despite its name this is an AppCompatImageView, so only image view methods apply to it.
   */
  @NonNull
  public final AppCompatImageView progressBar;

  private ActivityFaqBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView back,
      @NonNull RecyclerView faqRecycler, @NonNull ConstraintLayout progress,
      @NonNull AppCompatImageView progressBar) {
    this.rootView = rootView;
    this.back = back;
    this.faqRecycler = faqRecycler;
    this.progress = progress;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attaching is false so the inflater returns
    // the root, which is added by hand below when asked.
    View root = inflater.inflate(R.layout.activity_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaqBinding bind(@NonNull View rootView) {
    // Set before each lookup so that after a break it holds the id of the missing view.
    int id;
    // A null lookup breaks to the exception; success reaches the return inside the block.
    missingId: {
      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.faq_recycler;
      RecyclerView faqRecycler = ViewBindings.findChildViewById(rootView, id);
      if (faqRecycler == null) {
        break missingId;
      }

      id = R.id.progress;
      ConstraintLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      AppCompatImageView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityFaqBinding((ConstraintLayout) rootView, back, faqRecycler, progress,
          progressBar);
    }
    // Example: if progress_bar were missing, the first three lookups succeed and the message ends
    // with a package:id/progress_bar name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
