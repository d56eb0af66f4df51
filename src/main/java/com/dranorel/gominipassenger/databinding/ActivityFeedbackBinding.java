/*
 * Gives typed access to the views of the R.layout.activity_feedback layout, so callers do not
 * repeat findViewById calls. Callers either use one of the inflate methods, which inflate the
 * layout and pass the result to bind, or call bind directly on a view already inflated from it.
 * bind looks up each required child id in a fixed order. It either returns a fully filled instance
 * or throws with the first missing id. Apart from the final view references, the instance holds no
 * state.
 */
package com.dranorel.gominipassenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranorel.gominipassenger.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; bind casts the inflated root to LinearLayout, so
   * the layout's outermost element must be one or a ClassCastException follows.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final Button confirm;

  @NonNull
  public final ScrollView feedback;

  @NonNull
  public final EditText feedbackDescription;

  @NonNull
  public final EditText feedbackSubject;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final TextView home;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The same object as rootView: bind fills it by casting the root view itself, not by an id
   * lookup, so this field can never trigger the missing-view error.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout successFeedback;

  private ActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView back,
      @NonNull Button confirm, @NonNull ScrollView feedback, @NonNull EditText feedbackDescription,
      @NonNull EditText feedbackSubject, @NonNull ConstraintLayout header, @NonNull TextView home,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout root,
      @NonNull LinearLayout successFeedback) {
    this.rootView = rootView;
    this.back = back;
    this.confirm = confirm;
    this.feedback = feedback;
    this.feedbackDescription = feedbackDescription;
    this.feedbackSubject = feedbackSubject;
    this.header = header;
    this.home = home;
    this.progressBar = progressBar;
    this.root = root;
    this.successFeedback = successFeedback;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attachToRoot, so the returned view is the layout's own
    // root rather than the parent, while a non-null parent still supplies layout params;
    // attachToParent true with a null parent fails with NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // Ids are checked in this order, so when several views are absent only the earliest one here
    // is reported.
    missingId: {
      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.confirm;
      Button confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.feedback;
      ScrollView feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.feedback_description;
      EditText feedbackDescription = ViewBindings.findChildViewById(rootView, id);
      if (feedbackDescription == null) {
        break missingId;
      }

      id = R.id.feedback_subject;
      EditText feedbackSubject = ViewBindings.findChildViewById(rootView, id);
      if (feedbackSubject == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.home;
      TextView home = ViewBindings.findChildViewById(rootView, id);
      if (home == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // No lookup happens here; the root view doubles as the root field, and a root that is not a
      // LinearLayout throws ClassCastException before success_feedback is checked.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.success_feedback;
      LinearLayout successFeedback = ViewBindings.findChildViewById(rootView, id);
      if (successFeedback == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null, so every final field of the new
      // instance is set.
      return new ActivityFeedbackBinding((LinearLayout) rootView, back, confirm, feedback,
          feedbackDescription, feedbackSubject, header, home, progressBar, root, successFeedback);
    }
    // getResourceName gives the full package:type/entry form, so a missing confirm button is
    // reported as the app package followed by :id/confirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
