/*
 * Holds typed references to the two required children of the custom_marker_real_station layout and
 * to its LinearLayout root. inflate produces the layout detached, optionally adds it to the
 * parent, and hands it to bind. bind looks up marker_index and then marker_name, and either builds
 * the holder or throws naming the missing id.
 */
package com.dranorel.gominipassenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranorel.gominipassenger.R;

public final class CustomMarkerRealStationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView markerIndex;

  @NonNull
  public final AppCompatTextView markerName;

  /**
   * Same object as rootView: bind assigns the cast root to both, so this is not a separate child
   * view.
   */
  @NonNull
  public final LinearLayout realLayout;

  private CustomMarkerRealStationBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView markerIndex, @NonNull AppCompatTextView markerName,
      @NonNull LinearLayout realLayout) {
    this.rootView = rootView;
    this.markerIndex = markerIndex;
    this.markerName = markerName;
    this.realLayout = realLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMarkerRealStationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMarkerRealStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the result is the layout's own root, which bind casts to
    // LinearLayout; attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.custom_marker_real_station, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMarkerRealStationBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    // Only a complete pass returns from inside the block. A break leaves id at the first missing
    // child, so marker_index is reported before marker_name.
    missingId: {
      id = R.id.marker_index;
      AppCompatImageView markerIndex = ViewBindings.findChildViewById(rootView, id);
      if (markerIndex == null) {
        break missingId;
      }

      id = R.id.marker_name;
      AppCompatTextView markerName = ViewBindings.findChildViewById(rootView, id);
      if (markerName == null) {
        break missingId;
      }

      LinearLayout realLayout = (LinearLayout) rootView;

      return new CustomMarkerRealStationBinding((LinearLayout) rootView, markerIndex, markerName,
          realLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
