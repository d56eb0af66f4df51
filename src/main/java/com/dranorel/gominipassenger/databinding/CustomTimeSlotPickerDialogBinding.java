/*
 * Binds the custom_time_slot_picker_dialog layout, rooted in a CardView, to ten public final
 * fields, one per required child. One of those fields is a nested binding for the included
 * progress view. inflate produces the root detached and may attach it to a parent, then hands it
 * to bind. bind checks the ten ids in a fixed order and returns the holder only if every one
 * resolves; otherwise it throws naming the first missing id.
 */
package com.dranorel.gominipassenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranorel.gominipassenger.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import io.apptik.widget.MultiSlider;

public final class CustomTimeSlotPickerDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialCalendarView calendarView;

  @NonNull
  public final AppCompatButton doneDateBtn;

  /**
   * The three Guideline fields are looked up like any other child, so bind fails if any of them is
   * absent from the layout.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline pickTxtGuideline;

  @NonNull
  public final TextView pickerTimeText;

  /**
   * A nested binding over the included progress view, so that view's own children are reached
   * through it rather than through this class.
   */
  @NonNull
  public final LayoutViewProgressBinding progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final LinearLayout targetTimeLayout;

  @NonNull
  public final MultiSlider targetTimeSeekbar;

  private CustomTimeSlotPickerDialogBinding(@NonNull CardView rootView,
      @NonNull MaterialCalendarView calendarView, @NonNull AppCompatButton doneDateBtn,
      @NonNull Guideline guideline, @NonNull Guideline pickTxtGuideline,
      @NonNull TextView pickerTimeText, @NonNull LayoutViewProgressBinding progressBar,
      @NonNull RecyclerView recyclerView, @NonNull Guideline startGuideline,
      @NonNull LinearLayout targetTimeLayout, @NonNull MultiSlider targetTimeSeekbar) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.doneDateBtn = doneDateBtn;
    this.guideline = guideline;
    this.pickTxtGuideline = pickTxtGuideline;
    this.pickerTimeText = pickerTimeText;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.startGuideline = startGuideline;
    this.targetTimeLayout = targetTimeLayout;
    this.targetTimeSeekbar = targetTimeSeekbar;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTimeSlotPickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root receives no parent layout params and stays detached until the caller
    // adds getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTimeSlotPickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so it returns the CardView root that bind casts; passing
    // parent still lets it build matching layout params. addView then attaches when asked, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_time_slot_picker_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTimeSlotPickerDialogBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    // Each lookup stores its id first, so a break leaves the failing id for the error path. The
    // search stops at the first miss: if done_date_btn and target_time_seekbar are both absent,
    // the exception names done_date_btn.
    missingId: {
      id = R.id.calendarView;
      MaterialCalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.done_date_btn;
      AppCompatButton doneDateBtn = ViewBindings.findChildViewById(rootView, id);
      if (doneDateBtn == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.pick_txt_guideline;
      Guideline pickTxtGuideline = ViewBindings.findChildViewById(rootView, id);
      if (pickTxtGuideline == null) {
        break missingId;
      }

      id = R.id.picker_time_text;
      TextView pickerTimeText = ViewBindings.findChildViewById(rootView, id);
      if (pickerTimeText == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // Bound only after the include was found, so a missing include is reported under
      // progress_bar instead of failing inside the nested bind.
      LayoutViewProgressBinding binding_progressBar = LayoutViewProgressBinding.bind(progressBar);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.start_guideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.target_time_layout;
      LinearLayout targetTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (targetTimeLayout == null) {
        break missingId;
      }

      id = R.id.target_time_seekbar;
      MultiSlider targetTimeSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (targetTimeSeekbar == null) {
        break missingId;
      }

      // The CardView cast throws ClassCastException if bind is handed a view of another type, such
      // as one of the children.
      return new CustomTimeSlotPickerDialogBinding((CardView) rootView, calendarView, doneDateBtn,
          guideline, pickTxtGuideline, pickerTimeText, binding_progressBar, recyclerView,
          startGuideline, targetTimeLayout, targetTimeSeekbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full package:type/entry resource name of the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
