/*
 * Binds the fragment_search_result layout: a RelativeLayout root with an app bar, a toolbar, a
 * LinearLayout, a progress bar, a SuperRecyclerView from the superrecyclerview library and an
 * included no-trip section. bind finds each child by id. It hands the section's view to
 * BusListHeaderNoTimeBinding.bind, so callers reach that section's views through a nested binding.
 * A missing child ends the lookup with a NullPointerException naming its id. The field root is the
 * root view itself, cast rather than searched for.
 */
package com.dranorel.gominipassenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranorel.gominipassenger.R;
import com.google.android.material.appbar.AppBarLayout;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

public final class FragmentSearchResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout fragmentContainerViewTag;

  /**
   * Nested binding for the included section; its own views are reached through this object, not
   * through fields of this class.
   */
  @NonNull
  public final BusListHeaderNoTimeBinding noTripContainer;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Same RelativeLayout as rootView, exposed publicly.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final SuperRecyclerView superRecyclerView;

  @NonNull
  public final Toolbar toolbar;

  private FragmentSearchResultBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull LinearLayout fragmentContainerViewTag,
      @NonNull BusListHeaderNoTimeBinding noTripContainer, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout root, @NonNull SuperRecyclerView superRecyclerView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.fragmentContainerViewTag = fragmentContainerViewTag;
    this.noTripContainer = noTripContainer;
    this.progressBar = progressBar;
    this.root = root;
    this.superRecyclerView = superRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses parent for layout params; the view is attached below, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so a break leaves it naming the missing view for the
    // message at the end.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.fragment_container_view_tag;
      LinearLayout fragmentContainerViewTag = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerViewTag == null) {
        break missingId;
      }

      id = R.id.no_trip_container;
      // Found as a plain View because the nested class binds its contents. The null check must
      // come first, since the nested bind is called on this view next.
      View noTripContainer = ViewBindings.findChildViewById(rootView, id);
      if (noTripContainer == null) {
        break missingId;
      }
      // If the nested bind throws, the exception passes straight out of this method; the missingId
      // path below covers only lookups made here.
      BusListHeaderNoTimeBinding binding_noTripContainer = BusListHeaderNoTimeBinding.bind(noTripContainer);

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // No lookup is made because root is the root view itself; the cast needs a RelativeLayout
      // root or it throws ClassCastException.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.super_recycler_view;
      SuperRecyclerView superRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (superRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentSearchResultBinding((RelativeLayout) rootView, appbar,
          fragmentContainerViewTag, binding_noTripContainer, progressBar, root, superRecyclerView,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
