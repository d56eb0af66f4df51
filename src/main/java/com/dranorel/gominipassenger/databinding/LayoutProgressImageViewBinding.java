/*
 * Binds layout_progress_image_view, a FrameLayout root wrapping one image view. bind finds that
 * image view by id and reuses the root as imageWrapper, so the binding exposes the frame twice and
 * the image once. A missing image_view makes bind throw NullPointerException naming it.
 */
package com.dranorel.gominipassenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranorel.gominipassenger.R;

public final class LayoutProgressImageViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  /**
   * The same FrameLayout object as rootView, not a separate child.
   */
  @NonNull
  public final FrameLayout imageWrapper;

  private LayoutProgressImageViewBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView imageView, @NonNull FrameLayout imageWrapper) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.imageWrapper = imageWrapper;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProgressImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProgressImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout params only; the addView below needs parent non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_progress_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProgressImageViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_view;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // A cast of the root rather than a lookup; it runs only after image_view was found and
      // throws ClassCastException if the root is not a FrameLayout.
      FrameLayout imageWrapper = (FrameLayout) rootView;

      return new LayoutProgressImageViewBinding((FrameLayout) rootView, imageView, imageWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
