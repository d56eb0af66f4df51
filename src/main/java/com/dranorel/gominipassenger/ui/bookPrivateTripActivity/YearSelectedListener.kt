/*
 * Records the expiry year picked in the spinner, the counterpart of MonthSelectedListener. It
 * retints the spinner, looks up the position in years, and stores the value in yearDate and its
 * string form in cardYear.
 */
package com.dranorel.gominipassenger.ui.bookPrivateTripActivity

import android.app.Activity
import android.content.res.ColorStateList
import android.view.View
import android.widget.AdapterView
import android.widget.Spinner

import androidx.core.view.ViewCompat

import java.util.ArrayList

class YearSelectedListener<A>(
    private val year: Spinner,
    private val colorStateList: ColorStateList,
    private val activity: A,
    private val years: ArrayList<Int>
) : AdapterView.OnItemSelectedListener where A : Activity, A : CardFormView {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        ViewCompat.setBackgroundTintList(year, colorStateList)
        // The position indexes years directly, so the list must match the spinner's items. For
        // example, position 0 stores years[0].
        activity.yearDate = years[position]
        activity.cardYear = activity.yearDate.toString()
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
