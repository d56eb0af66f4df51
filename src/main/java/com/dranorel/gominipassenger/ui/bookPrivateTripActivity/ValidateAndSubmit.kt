package com.dranorel.gominipassenger.ui.bookPrivateTripActivity

import android.content.res.ColorStateList
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import androidx.appcompat.widget.AppCompatEditText
import com.dranorel.gominipassenger.data.local.SharedPreferenceHelper

/**
 * The add-card button of the payment sheet: with a card number, a CVV, a picked month and year and a
 * stored passenger, opens the bank session and closes the sheet; otherwise nothing happens.
 */
internal fun validateAndSubmit(
    cardLayout: LinearLayout,
    cvvLayout: LinearLayout,
    activity: BookPrivateTripActivity,
    monthSpinner: Spinner,
    yearSpinner: Spinner,
    cardNumberEt: AppCompatEditText,
    cvvEt: EditText,
    addButton: Button,
    colorStateList: ColorStateList,
    v: View?
) {
    if (cardNumberEt.text.toString() != "" && cvvEt.text.toString() != "" && activity.yearDate != 0 &&
        activity.monthDate != 0 && SharedPreferenceHelper.preferenceHelper!!.coreUserData != null
    ) {
        activity.bookPrivateTripPresenter.createBankSession()
        activity.showProgressBar(activity.binding.progressBar)
        activity.paymentDialog.dismiss()
    }
}
