/*
 * Binds the lines screen: a FrameLayout root containing a header, a back image, a RecyclerView
 * named lines, a request_line text, an image view named progressBar and a LinearLayout named root.
 * bind looks up six ids beneath the layout root in a fixed order. It exposes that root a second
 * time as rootFrame and throws naming the first id it cannot find. Both inflate overloads end in
 * bind.
 */
package com.dranorel.gominipassenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranorel.gominipassenger.R;

public final class ActivityViewLinesBinding implements ViewBinding {
  /**
   * Returned by getRoot and the same object as rootFrame; the LinearLayout in root is a separate
   * child view.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final RecyclerView lines;

  /**
   * Typed as AppCompatImageView, not ProgressBar, so ProgressBar methods are not available on it.
   */
  @NonNull
  public final AppCompatImageView progressBar;

  @NonNull
  public final TextView requestLine;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final FrameLayout rootFrame;

  private ActivityViewLinesBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView back,
      @NonNull ConstraintLayout header, @NonNull RecyclerView lines,
      @NonNull AppCompatImageView progressBar, @NonNull TextView requestLine,
      @NonNull LinearLayout root, @NonNull FrameLayout rootFrame) {
    this.rootView = rootView;
    this.back = back;
    this.header = header;
    this.lines = lines;
    this.progressBar = progressBar;
    this.requestLine = requestLine;
    this.root = root;
    this.rootFrame = rootFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewLinesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewLinesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the view is added below only when requested, which requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.activity_view_lines, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewLinesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.lines;
      RecyclerView lines = ViewBindings.findChildViewById(rootView, id);
      if (lines == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      AppCompatImageView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.request_line;
      TextView requestLine = ViewBindings.findChildViewById(rootView, id);
      if (requestLine == null) {
        break missingId;
      }

      id = R.id.root;
      LinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      // The frame is the layout root cast, not a lookup, so it needs no null check; a root of
      // another type throws ClassCastException here.
      FrameLayout rootFrame = (FrameLayout) rootView;

      // Passes the same FrameLayout twice, once as rootView and once as rootFrame.
      return new ActivityViewLinesBinding((FrameLayout) rootView, back, header, lines, progressBar,
          requestLine, root, rootFrame);
    }
    // Example: if lines is absent, back and header were found, id holds R.id.lines and the message
    // ends in id/lines.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
