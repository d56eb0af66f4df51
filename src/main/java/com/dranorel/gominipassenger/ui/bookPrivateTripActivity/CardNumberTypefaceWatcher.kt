/*
 * Switches the card number field's typeface after each edit: helveticNeue when the edit inserted
 * characters, cairo when it inserted none.
 */
package com.dranorel.gominipassenger.ui.bookPrivateTripActivity

import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher

import androidx.appcompat.widget.AppCompatEditText

class CardNumberTypefaceWatcher(
    private val cardNumberEt: AppCompatEditText,
    private val helveticNeue: Typeface,
    private val cairo: Typeface
) : TextWatcher {

    override fun afterTextChanged(editable: Editable) {}

    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        // count is the number of characters just inserted, not the field's length. For example,
        // deleting one character from "12345" gives count 0 and selects cairo even though four
        // digits remain.
        if (count > 0) {
            cardNumberEt.typeface = helveticNeue
        }
        if (count == 0) {
            cardNumberEt.typeface = cairo
        }
    }
}
