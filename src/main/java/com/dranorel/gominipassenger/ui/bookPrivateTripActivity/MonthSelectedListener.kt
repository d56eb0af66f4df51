/*
 * Records the expiry month picked in the spinner. The selected position indexes the months list,
 * the value goes into monthDate and its string form into cardMonth, and the spinner is retinted.
 */
package com.dranorel.gominipassenger.ui.bookPrivateTripActivity

import android.app.Activity
import android.content.res.ColorStateList
import android.view.View
import android.widget.AdapterView
import android.widget.Spinner

import androidx.core.view.ViewCompat

import java.util.ArrayList

class MonthSelectedListener<A> internal constructor(
    private val activity: A,
    private val months: ArrayList<Int>,
    private val month: Spinner,
    private val colorStateList: ColorStateList
) : AdapterView.OnItemSelectedListener where A : Activity, A : CardFormView {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, index: Int, id: Long) {
        // The position indexes months directly, so the spinner's items and this list must have the
        // same order and size. A position past the end of the list throws
        // IndexOutOfBoundsException.
        activity.monthDate = months[index]
        ViewCompat.setBackgroundTintList(month, colorStateList)
        activity.cardMonth = activity.monthDate.toString()
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
