/*
 * Wraps the content_activity_add_card layout, whose root must be a LinearLayout, in an object with
 * one public field per needed child: a button, a check box, four text fields, a scroll view and a
 * web view. Both inflate overloads build the view tree and then pass its root to bind. bind finds
 * each child by id in a fixed order and either returns a complete instance or throws naming the
 * first absent id. The fields are final and set once, so a binding always points at the same views
 * for its whole life.
 */
package com.dranorel.gominipassenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranorel.gominipassenger.R;

public final class ContentActivityAddCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton addCardButton;

  @NonNull
  public final AppCompatCheckBox approveCheckBox;

  @NonNull
  public final AppCompatEditText cardCVVEditText;

  @NonNull
  public final AppCompatEditText cardExpirationEditText;

  @NonNull
  public final AppCompatEditText cardHolderEditText;

  @NonNull
  public final AppCompatEditText cardNumberEditText;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final WebView webView;

  /**
   * Receives the eight children in the same order bind finds them; the argument order here must
   * match the call at the end of bind.
   */
  private ContentActivityAddCardBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton addCardButton, @NonNull AppCompatCheckBox approveCheckBox,
      @NonNull AppCompatEditText cardCVVEditText,
      @NonNull AppCompatEditText cardExpirationEditText,
      @NonNull AppCompatEditText cardHolderEditText,
      @NonNull AppCompatEditText cardNumberEditText, @NonNull NestedScrollView nestedScrollView,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.addCardButton = addCardButton;
    this.approveCheckBox = approveCheckBox;
    this.cardCVVEditText = cardCVVEditText;
    this.cardExpirationEditText = cardExpirationEditText;
    this.cardHolderEditText = cardHolderEditText;
    this.cardNumberEditText = cardNumberEditText;
    this.nestedScrollView = nestedScrollView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentActivityAddCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach, so the returned root has
    // no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentActivityAddCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent while passing false gives the root layout params suited to that
    // parent; attaching is left to the next step so it happens only on request.
    View root = inflater.inflate(R.layout.content_activity_add_card, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentActivityAddCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The eight lookups run in the listed order, so if both cardHolderEditText and webView are
    // absent, only the cardHolderEditText id appears in the exception.
    missingId: {
      id = R.id.addCardButton;
      AppCompatButton addCardButton = ViewBindings.findChildViewById(rootView, id);
      if (addCardButton == null) {
        break missingId;
      }

      id = R.id.approveCheckBox;
      AppCompatCheckBox approveCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (approveCheckBox == null) {
        break missingId;
      }

      id = R.id.cardCVVEditText;
      AppCompatEditText cardCVVEditText = ViewBindings.findChildViewById(rootView, id);
      if (cardCVVEditText == null) {
        break missingId;
      }

      id = R.id.cardExpirationEditText;
      AppCompatEditText cardExpirationEditText = ViewBindings.findChildViewById(rootView, id);
      if (cardExpirationEditText == null) {
        break missingId;
      }

      id = R.id.cardHolderEditText;
      AppCompatEditText cardHolderEditText = ViewBindings.findChildViewById(rootView, id);
      if (cardHolderEditText == null) {
        break missingId;
      }

      id = R.id.cardNumberEditText;
      AppCompatEditText cardNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberEditText == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // The id uses snake case while the field uses camel case; the lookup goes by the id, so
      // renaming the field alone does not change which view is found.
      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; any other root type makes this cast throw
      // ClassCastException.
      return new ContentActivityAddCardBinding((LinearLayout) rootView, addCardButton,
          approveCheckBox, cardCVVEditText, cardExpirationEditText, cardHolderEditText,
          cardNumberEditText, nestedScrollView, webView);
    }
    // Reached only by a break, so id holds the last id tried, which is the one whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
