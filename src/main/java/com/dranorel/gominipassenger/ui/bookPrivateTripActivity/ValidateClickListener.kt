/*
 * Forwards a click on the add button to the top-level validateAndSubmit function, along with the
 * card form's layouts, spinners, fields, the activity and the clicked view.
 */
package com.dranorel.gominipassenger.ui.bookPrivateTripActivity

import android.content.res.ColorStateList
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner

import androidx.appcompat.widget.AppCompatEditText

internal class ValidateClickListener(
    private val cardLayout: LinearLayout,
    private val cvvLayout: LinearLayout,
    private val activity: BookPrivateTripActivity,
    private val monthSpinner: Spinner,
    private val yearSpinner: Spinner,
    private val cardNumberEt: AppCompatEditText,
    private val cvvEt: EditText,
    private val addButton: Button,
    private val colorStateList: ColorStateList
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Every click passes the view references captured at construction, so the listener must be
        // created after those views exist.
        validateAndSubmit(cardLayout, cvvLayout, activity, monthSpinner, yearSpinner, cardNumberEt, cvvEt, addButton, colorStateList, v)
    }
}
