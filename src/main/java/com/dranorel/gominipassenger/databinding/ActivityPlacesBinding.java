/*
 * Provides typed fields for the views of the R.layout.activity_places tree: a text input and its
 * edit field, a back icon, a clear icon, a circle icon, a choose-from-map row, a header and a
 * results list. inflate builds the tree and routes it through bind, and bind can also be called on
 * an existing tree. bind resolves the eight children by id in a fixed order and only then calls
 * the private constructor, so every public field is non-null.
 */
package com.dranorel.gominipassenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranorel.gominipassenger.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityPlacesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The edit field and its TextInputLayout are bound as two separate fields, so text can be read
   * from one while hint or error state is set on the other.
   */
  @NonNull
  public final TextInputEditText autocomplete;

  @NonNull
  public final TextInputLayout autocompleteInput;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final LinearLayout chooseFromMap;

  @NonNull
  public final AppCompatImageView circle;

  @NonNull
  public final AppCompatImageView clear;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final RecyclerView placesRecycler;

  private ActivityPlacesBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText autocomplete, @NonNull TextInputLayout autocompleteInput,
      @NonNull AppCompatImageView back, @NonNull LinearLayout chooseFromMap,
      @NonNull AppCompatImageView circle, @NonNull AppCompatImageView clear,
      @NonNull ConstraintLayout header, @NonNull RecyclerView placesRecycler) {
    this.rootView = rootView;
    this.autocomplete = autocomplete;
    this.autocompleteInput = autocompleteInput;
    this.back = back;
    this.chooseFromMap = chooseFromMap;
    this.circle = circle;
    this.clear = clear;
    this.header = header;
    this.placesRecycler = placesRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlacesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching. The inflater uses parent only to produce layout
    // params, and the optional addView attaches the view afterwards. A true flag with a null
    // parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_places, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlacesBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup skip straight past the constructor call to the
    // throw. id is updated before each search so it always records the view being sought.
    missingId: {
      id = R.id.autocomplete;
      // The lookup takes its result type from the variable. If a view with this id exists but is
      // of an unrelated type, a ClassCastException is thrown here instead of the missing-view
      // error.
      TextInputEditText autocomplete = ViewBindings.findChildViewById(rootView, id);
      if (autocomplete == null) {
        break missingId;
      }

      id = R.id.autocomplete_input;
      TextInputLayout autocompleteInput = ViewBindings.findChildViewById(rootView, id);
      if (autocompleteInput == null) {
        break missingId;
      }

      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.choose_from_map;
      LinearLayout chooseFromMap = ViewBindings.findChildViewById(rootView, id);
      if (chooseFromMap == null) {
        break missingId;
      }

      id = R.id.circle;
      AppCompatImageView circle = ViewBindings.findChildViewById(rootView, id);
      if (circle == null) {
        break missingId;
      }

      id = R.id.clear;
      AppCompatImageView clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.places_recycler;
      RecyclerView placesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (placesRecycler == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all children are found. A tree with another
      // root type fails here with a ClassCastException.
      return new ActivityPlacesBinding((LinearLayout) rootView, autocomplete, autocompleteInput,
          back, chooseFromMap, circle, clear, header, placesRecycler);
    }
    // Reached only through break, so id is never stale. The thrown message carries the resource
    // name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
