/*
 * Binds the hurry_up_notes layout: a ConstraintLayout with three TextView fields, a separator View
 * and an AppCompatImageView. The two inflate methods build the tree and hand it to bind. bind
 * finds all five children by id in order and returns a binding only when each one is present.
 * Otherwise it throws a NullPointerException whose message carries the resource name of the first
 * id that is missing.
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

public final class HurryUpNotesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView getDirections;

  @NonNull
  public final TextView getUber;

  @NonNull
  public final TextView hurryNote;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View separatorHurryNote;

  @NonNull
  public final AppCompatImageView uberDrawable;

  private HurryUpNotesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView getDirections, @NonNull TextView getUber, @NonNull TextView hurryNote,
      @NonNull View separatorHurryNote, @NonNull AppCompatImageView uberDrawable) {
    this.rootView = rootView;
    this.getDirections = getDirections;
    this.getUber = getUber;
    this.hurryNote = hurryNote;
    this.separatorHurryNote = separatorHurryNote;
    this.uberDrawable = uberDrawable;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HurryUpNotesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HurryUpNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so it returns the layout root; the view is
    // added afterwards only on request, and parent must then be non-null or addView throws.
    View root = inflater.inflate(R.layout.hurry_up_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HurryUpNotesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id, so a break carries the id of the missing view to the
    // message at the end. For example, if get_uber is absent, the lookup stops after
    // get_directions and reports get_uber.
    missingId: {
      id = R.id.get_directions;
      TextView getDirections = ViewBindings.findChildViewById(rootView, id);
      if (getDirections == null) {
        break missingId;
      }

      id = R.id.get_uber;
      TextView getUber = ViewBindings.findChildViewById(rootView, id);
      if (getUber == null) {
        break missingId;
      }

      id = R.id.hurry_note;
      TextView hurryNote = ViewBindings.findChildViewById(rootView, id);
      if (hurryNote == null) {
        break missingId;
      }

      id = R.id.separator_hurry_note;
      View separatorHurryNote = ViewBindings.findChildViewById(rootView, id);
      if (separatorHurryNote == null) {
        break missingId;
      }

      id = R.id.uber_drawable;
      AppCompatImageView uberDrawable = ViewBindings.findChildViewById(rootView, id);
      if (uberDrawable == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; any other type throws ClassCastException instead
      // of the missing-view error.
      return new HurryUpNotesBinding((ConstraintLayout) rootView, getDirections, getUber, hurryNote,
          separatorHurryNote, uberDrawable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
