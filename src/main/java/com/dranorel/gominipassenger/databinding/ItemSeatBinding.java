/*
 * Wraps the item_seat layout, whose root is itself a TextView, so there are no child lookups: bind
 * rejects null, casts the view, and stores it twice, as the root and as seatsImgView.
 */
package com.dranorel.gominipassenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranorel.gominipassenger.R;

public final class ItemSeatBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView seatsImgView;

  private ItemSeatBinding(@NonNull TextView rootView, @NonNull TextView seatsImgView) {
    this.rootView = rootView;
    this.seatsImgView = seatsImgView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the TextView itself; parent, when given, only supplies layout params,
    // and addView below needs it non-null.
    View root = inflater.inflate(R.layout.item_seat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeatBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // seatsImgView and rootView are the same object; a root that is not a TextView throws
    // ClassCastException here.
    TextView seatsImgView = (TextView) rootView;

    return new ItemSeatBinding((TextView) rootView, seatsImgView);
  }
}
