/*
 * Tracks card number input for a CardFormView activity. Each change retints the field, sets
 * creditCardNumberAdded from the text length and stores the text as cardNumber. Once both this
 * flag and the activity's cvvNumberAdded are true, the add button gets the green background and
 * becomes clickable. CvvWatcher checks the same pair from the CVV field, so whichever field is
 * completed last enables the button.
 */
package com.dranorel.gominipassenger.ui.bookPrivateTripActivity

import android.app.Activity
import android.content.res.ColorStateList
import android.text.Editable
import android.text.TextWatcher

import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat

import com.dranorel.gominipassenger.R

import android.widget.Button

class CardNumberWatcher<A>(
    private val cardNumberEt: AppCompatEditText,
    private val colorStateList: ColorStateList,
    private val activity: A,
    private val add: Button
) : TextWatcher where A : Activity, A : CardFormView {

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        ViewCompat.setBackgroundTintList(cardNumberEt, colorStateList)

        // The flag is set at 16 or more characters and cleared below that, which also makes the
        // add button unclickable.
        if (charSequence.toString().length >= 16) {
            activity.creditCardNumberAdded = true
        } else {
            activity.creditCardNumberAdded = false
            add.isClickable = false
        }

        // With 16 digits entered and a valid CVV already typed, the button turns green and
        // clickable here. With 15 digits the branch above has already made it unclickable.
        if (activity.cvvNumberAdded && activity.creditCardNumberAdded) {
            add.background = ContextCompat.getDrawable(activity.applicationContext, R.drawable.green_btn)
            add.isClickable = true
        }
        // The text is stored on every change, including partial input.
        activity.cardNumber = charSequence.toString()
    }

    override fun afterTextChanged(editable: Editable) {

    }

    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

    }
}
