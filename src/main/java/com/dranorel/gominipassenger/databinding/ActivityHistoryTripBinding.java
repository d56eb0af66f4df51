/*
 * Gives typed access to the R.layout.activity_history_trip layout: its top LinearLayout, a
 * TabLayout and a NonSwipeableViewPager. inflate builds the layout and hands it to bind, which
 * looks up only the tabs and viewpager ids. It throws naming the first of the two that is absent.
 */
package com.dranorel.gominipassenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranorel.gominipassenger.R;
import com.dranorel.gominipassenger.component.NonSwipeableViewPager;
import com.google.android.material.tabs.TabLayout;

public final class ActivityHistoryTripBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind assigns it by casting the root view rather than by
   * looking up an id.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final NonSwipeableViewPager viewpager;

  private ActivityHistoryTripBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout root,
      @NonNull TabLayout tabs, @NonNull NonSwipeableViewPager viewpager) {
    this.rootView = rootView;
    this.root = root;
    this.tabs = tabs;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryTripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value, and a non-null parent still supplies its
    // layout params.
    View root = inflater.inflate(R.layout.activity_history_trip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryTripBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type throws ClassCastException
      // before tabs or viewpager are even checked.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // Checked after tabs, so if both are missing only tabs appears in the error.
      id = R.id.viewpager;
      NonSwipeableViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new ActivityHistoryTripBinding((LinearLayout) rootView, root, tabs, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
