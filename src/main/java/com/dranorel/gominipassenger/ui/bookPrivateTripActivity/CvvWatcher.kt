/*
 * Tracks CVV input the same way CardNumberWatcher tracks the card number. Each change retints the
 * field, sets cvvNumberAdded once the text reaches three characters, stores the text as cardCVV,
 * and enables or disables the add button from both flags.
 */
package com.dranorel.gominipassenger.ui.bookPrivateTripActivity

import android.app.Activity
import android.content.res.ColorStateList
import android.text.Editable
import android.text.TextWatcher
import android.widget.Button
import android.widget.EditText

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat

import com.dranorel.gominipassenger.R

internal class CvvWatcher<A> (
    private val cvv: EditText,
    private val colorStateList: ColorStateList,
    private val activity: A,
    private val add: Button)  : TextWatcher where A : Activity, A : CardFormView {

    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        ViewCompat.setBackgroundTintList(cvv, colorStateList)

        // The flag follows the current length, so shortening the CVV afterwards clears it.
        activity.cvvNumberAdded = charSequence.toString().length >= 3

        // This branch makes the button unclickable whenever either flag is false. For example,
        // typing "12" next to a valid card number leaves the button disabled, and typing "123"
        // enables it.
        if (activity.cvvNumberAdded && activity.creditCardNumberAdded) {
            add.background = ContextCompat.getDrawable(activity.applicationContext, R.drawable.green_btn)
            add.isClickable = true
        } else {
            add.isClickable = false
        }
        // The text is stored on every change, including partial input.
        activity.cardCVV= charSequence.toString()
    }

    override fun afterTextChanged(editable: Editable) {}
}
