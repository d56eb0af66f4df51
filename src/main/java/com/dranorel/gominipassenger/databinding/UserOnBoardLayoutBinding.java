/*
 * Binds user_on_board_layout, a ConstraintLayout root with a single required user_Status_tv text
 * view. inflate builds the tree from the resource and bind finds that view by id, returning the
 * holder or throwing a NullPointerException that names user_Status_tv.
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

public final class UserOnBoardLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView userStatusTv;

  private UserOnBoardLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView userStatusTv) {
    this.rootView = rootView;
    this.userStatusTv = userStatusTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserOnBoardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is unattached and its layout_ attributes get no
    // container to build params for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserOnBoardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens by hand below, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.user_on_board_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserOnBoardLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.user_Status_tv;
      TextView userStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (userStatusTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new UserOnBoardLayoutBinding((ConstraintLayout) rootView, userStatusTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
