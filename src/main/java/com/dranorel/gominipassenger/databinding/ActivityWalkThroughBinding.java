/*
 * Binds the walkthrough screen: a ConstraintLayout root with a ViewPager, a LinearLayout for
 * slider dots, next and start_now buttons, a skip text and the next_or_skip container. Both
 * inflate overloads end in bind. bind looks up the six ids beneath the root in order and returns
 * an instance only when all are present. Otherwise it throws with the name of the first missing
 * id.
 */
package com.dranorel.gominipassenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dranorel.gominipassenger.R;

public final class ActivityWalkThroughBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot; the six public fields are views found beneath
   * it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button next;

  @NonNull
  public final RelativeLayout nextOrSkip;

  @NonNull
  public final TextView skip;

  @NonNull
  public final LinearLayout sliderDots;

  @NonNull
  public final Button startNow;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Private, so the only instances are those bind builds after every lookup succeeds.
   */
  private ActivityWalkThroughBinding(@NonNull ConstraintLayout rootView, @NonNull Button next,
      @NonNull RelativeLayout nextOrSkip, @NonNull TextView skip, @NonNull LinearLayout sliderDots,
      @NonNull Button startNow, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.next = next;
    this.nextOrSkip = nextOrSkip;
    this.skip = skip;
    this.sliderDots = sliderDots;
    this.startNow = startNow;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalkThroughBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalkThroughBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and adding manually keeps one path into bind; a true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_walk_through, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalkThroughBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The first null stops the search, so later ids are never looked up; for example, a missing
      // skip leaves id at R.id.skip even if viewpager is also absent.
      id = R.id.next;
      Button next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.next_or_skip;
      RelativeLayout nextOrSkip = ViewBindings.findChildViewById(rootView, id);
      if (nextOrSkip == null) {
        break missingId;
      }

      id = R.id.skip;
      TextView skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.slider_dots;
      LinearLayout sliderDots = ViewBindings.findChildViewById(rootView, id);
      if (sliderDots == null) {
        break missingId;
      }

      id = R.id.start_now;
      Button startNow = ViewBindings.findChildViewById(rootView, id);
      if (startNow == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens last, after all six lookups, so a wrong root type
      // surfaces as ClassCastException only when every view was found.
      return new ActivityWalkThroughBinding((ConstraintLayout) rootView, next, nextOrSkip, skip,
          sliderDots, startNow, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
