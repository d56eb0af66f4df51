/*
 * Inflates the activity_add_card layout or wraps an existing one. bind looks up the two included
 * views by id under the root, wraps each in its own binding class, and stores both beside the root
 * LinearLayout. If either view is absent, bind throws instead of returning a partial binding.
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

/**
 * View binding for the activity_add_card layout: the toolbar and the add-card form, both included
 * layouts with their own bindings.
 */
public final class ActivityAddCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ContentActivityAddCardBinding contentActivityAddCard;

  @NonNull
  public final CustomToolbarBinding customToolbar;

  private ActivityAddCardBinding(@NonNull LinearLayout rootView,
      @NonNull ContentActivityAddCardBinding contentActivityAddCard,
      @NonNull CustomToolbarBinding customToolbar) {
    this.rootView = rootView;
    this.contentActivityAddCard = contentActivityAddCard;
    this.customToolbar = customToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Never attaches; the caller places getRoot() in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so the explicit addView below is the only attach; a non-null
    // parent still supplies layout params, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddCardBinding bind(@NonNull View rootView) {
    // id always holds the id looked up last, so after a break it names the view that was missing.
    int id;
    // Each failed lookup breaks out of this block; falling past it means a required view is
    // absent.
    missingId: {
      id = R.id.content_activity_add_card;
      View contentActivityAddCard = ViewBindings.findChildViewById(rootView, id);
      if (contentActivityAddCard == null) {
        break missingId;
      }
      ContentActivityAddCardBinding binding_contentActivityAddCard = ContentActivityAddCardBinding.bind(contentActivityAddCard);

      id = R.id.custom_toolbar;
      View customToolbar = ViewBindings.findChildViewById(rootView, id);
      if (customToolbar == null) {
        break missingId;
      }
      CustomToolbarBinding binding_customToolbar = CustomToolbarBinding.bind(customToolbar);

      // The cast requires the layout root to be a LinearLayout; any other root throws
      // ClassCastException.
      return new ActivityAddCardBinding((LinearLayout) rootView, binding_contentActivityAddCard,
          binding_customToolbar);
    }
    // For example, if custom_toolbar is absent, id is R.id.custom_toolbar and getResourceName
    // gives its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
