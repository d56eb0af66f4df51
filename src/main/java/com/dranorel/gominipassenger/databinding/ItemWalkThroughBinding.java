/*
 * Binds the item_walk_through layout: a ConstraintLayout root holding a header text view, an image
 * view and a message text view. inflate builds the layout and passes the root to bind. bind finds
 * walkthrough_header, walkthrough_img and walkthrough_msg in that order and throws a
 * NullPointerException naming the first one it cannot find. Otherwise it stores all three, so
 * every field of a built binding is non-null.
 */
package com.dranorel.gominipassenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranorel.gominipassenger.R;

public final class ItemWalkThroughBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView walkthroughHeader;

  @NonNull
  public final AppCompatImageView walkthroughImg;

  @NonNull
  public final TextView walkthroughMsg;

  private ItemWalkThroughBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView walkthroughHeader, @NonNull AppCompatImageView walkthroughImg,
      @NonNull TextView walkthroughMsg) {
    this.rootView = rootView;
    this.walkthroughHeader = walkthroughHeader;
    this.walkthroughImg = walkthroughImg;
    this.walkthroughMsg = walkthroughMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalkThroughBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater ignores the root's layout_ attributes; the three-argument form
    // with a parent lets it build layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalkThroughBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root; it is added to parent below only
    // when attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_walk_through, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalkThroughBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Because the header is checked first, a layout missing both header and message reports
    // walkthrough_header.
    missingId: {
      id = R.id.walkthrough_header;
      TextView walkthroughHeader = ViewBindings.findChildViewById(rootView, id);
      if (walkthroughHeader == null) {
        break missingId;
      }

      id = R.id.walkthrough_img;
      AppCompatImageView walkthroughImg = ViewBindings.findChildViewById(rootView, id);
      if (walkthroughImg == null) {
        break missingId;
      }

      id = R.id.walkthrough_msg;
      TextView walkthroughMsg = ViewBindings.findChildViewById(rootView, id);
      if (walkthroughMsg == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ItemWalkThroughBinding((ConstraintLayout) rootView, walkthroughHeader,
          walkthroughImg, walkthroughMsg);
    }
    // Turns the id into its resource name, so a layout lacking walkthrough_msg yields a message
    // ending in id/walkthrough_msg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
