/*
 * Switches the CVV field's typeface after each edit: helveticNeue when the edit inserted
 * characters, cairo when it inserted none.
 */
package com.dranorel.gominipassenger.ui.bookPrivateTripActivity

import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class CvvTypefaceWatcher internal constructor(
    private val cvv: EditText,
    private val helveticNeue: Typeface,
    private val cairo: Typeface
) : TextWatcher {

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        // Pasting "123" gives count 3 and selects helveticNeue. A single-character deletion gives
        // count 0 and selects cairo, even if digits remain.
        if (count > 0) {
            cvv.typeface = helveticNeue
        }
        if (count == 0) {
            cvv.typeface = cairo
        }
    }

    override fun afterTextChanged(editable: Editable) {}

    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
}
