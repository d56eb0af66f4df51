/*
 * Binds the layout_empty_view_default layout, a LinearLayout root with two text views, and exposes
 * both as fields. Either inflate overload builds the view and hands it to bind. bind can also wrap
 * a view that sits inside another layout, as LayoutRecyclerViewBinding does for its
 * empty_layout_container. Both text views must be present, or bind throws NullPointerException
 * naming the first one missing.
 */
package com.dranorel.gominipassenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranorel.gominipassenger.R;

public final class LayoutEmptyViewDefaultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView superRecyclerViewTextViewEmpty;

  @NonNull
  public final TextView superRecyclerViewTextViewEmptyNote2;

  private LayoutEmptyViewDefaultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView superRecyclerViewTextViewEmpty,
      @NonNull TextView superRecyclerViewTextViewEmptyNote2) {
    this.rootView = rootView;
    this.superRecyclerViewTextViewEmpty = superRecyclerViewTextViewEmpty;
    this.superRecyclerViewTextViewEmptyNote2 = superRecyclerViewTextViewEmptyNote2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyViewDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyViewDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attachToParent true with a null parent makes addView
    // throw NullPointerException.
    View root = inflater.inflate(R.layout.layout_empty_view_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyViewDefaultBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in order, so if both ids are missing the message names
    // super_recycler_view_text_view_empty, the first one tried.
    missingId: {
      id = R.id.super_recycler_view_text_view_empty;
      TextView superRecyclerViewTextViewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (superRecyclerViewTextViewEmpty == null) {
        break missingId;
      }

      id = R.id.super_recycler_view_text_view_empty_note2;
      TextView superRecyclerViewTextViewEmptyNote2 = ViewBindings.findChildViewById(rootView, id);
      if (superRecyclerViewTextViewEmptyNote2 == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout, including when it is passed in from
      // an enclosing layout.
      return new LayoutEmptyViewDefaultBinding((LinearLayout) rootView,
          superRecyclerViewTextViewEmpty, superRecyclerViewTextViewEmptyNote2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
