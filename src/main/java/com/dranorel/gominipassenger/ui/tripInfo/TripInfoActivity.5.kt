/*
 * Runs the trip details screen, where a passenger picks seats and stations, applies a promo code,
 * checks the price and goes on to review a booking. Results from TripInfoPresenter come back
 * through the TripInfoView callbacks, which update the fields and the binding. The single
 * reviewTripDetails object gathers data from two paths: price values from
 * calculateTicketPriceSuccess and trip, station and seat values from showConfirmBookingDialog,
 * which then passes it to ReviewTripActivity. Promo callbacks work on addPromoDialogView, so
 * onChangePromoClicked must inflate it first.
 */
package com.dranorel.gominipassenger.ui.tripInfo

import android.app.Dialog
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import com.dranorel.gominipassenger.R
import com.dranorel.gominipassenger.data.local.SharedPreferenceHelper
import com.dranorel.gominipassenger.databinding.DetailsTripLayoutBinding
import com.dranorel.gominipassenger.pojo.BookedTripDetails
import com.dranorel.gominipassenger.pojo.BusScheme
import com.dranorel.gominipassenger.pojo.CalculatedBookPrice
import com.dranorel.gominipassenger.pojo.CoreUserData
import com.dranorel.gominipassenger.pojo.ReviewTripDetails
import com.dranorel.gominipassenger.pojo.SuccessResponse
import com.dranorel.gominipassenger.pojo.Trip
import com.dranorel.gominipassenger.ui.base.BaseActivity
import com.dranorel.gominipassenger.ui.bookTripConfirmed.BookTripConfirmedActivity
import com.dranorel.gominipassenger.ui.reviewTrip.ReviewTripActivity
import com.dranorel.gominipassenger.util.LogHelper
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.Calendar
import java.util.Objects

/**
 * Serves as the presenter's view and also takes seat and station selection callbacks and click
 * events.
 */
class TripInfoActivity: BaseActivity<DetailsTripLayoutBinding>(), TripInfoView,
    ChooseSeatsAdapter.OnSeatsSelected, OnStationSelected, View.OnClickListener {

    /**
     * Being lateinit, it must be assigned before paymentSubmitClicked dismisses it.
     */
    internal lateinit var paymentDialog: BottomSheetDialog
    internal var tripInfoPresenter: TripInfoPresenter? = null
    private lateinit var addPromoDialogView: View
    private lateinit var addPromoAlertDialog: Dialog
    /**
     * One instance is kept for the whole screen, so later price results overwrite earlier ones
     * before the instance is sent as the "review_trip" extra.
     */
    private val reviewTripDetails = ReviewTripDetails()
    /**
     * Station IDs stay 0 until chosen and are sent as strings, so an unchosen station goes out as
     * "0".
     */
    private var selectedDropOffStationID: Int = 0
    private var selectedStationID: Int = 0
    /**
     * Null means no seat list yet; onTripBookClicked treats null and empty the same way.
     */
    private var selectedSeatsID: ArrayList<Int>? = null
    private var trip: Trip? = null
    private var total: Double = 0.0
    /**
     * A value of 0 means not chosen, and paymentSubmitClicked refuses to submit while either date
     * part is 0.
     */
    internal var yearDate: Int = 0
    internal var monthDate: Int = 0
    private var paymentMethod: String? = null
    private var promoC: String? = null
    /**
     * Copied unchanged into reviewTripDetails.useWallet when booking is confirmed.
     */
    private var useWallet:String? = "0"
    /**
     * Loaded from preferences in showConfirmBookingDialog, and paymentSubmitClicked needs it to be
     * non-null.
     */
    private var coreUserData: CoreUserData? = null

    /**
     * Shows the card form with the progress frame hidden, fills both expiry spinners and wires the
     * input watchers and the save button.
     */
    private fun paymentDialogSetup(paymentLayout: LinearLayout, progressFrame: LinearLayout, activity: TripInfoActivity, yearSpinner: Spinner, monthSpinner: Spinner, cardNumInput: AppCompatEditText, cvcInput: EditText, savePaymentBtn: Button, errorTextColor: ColorStateList, view: View) {

        paymentLayout.visibility = View.VISIBLE
        progressFrame.visibility = View.GONE

        val numbersFrom2017 = ArrayList<Int>()

        // The year list runs from the current year through 2100 inclusive, so starting in 2024
        // gives 77 entries.
        val currentYear = Calendar.getInstance().get(Calendar.YEAR)

        var i = currentYear.toInt()
        while (i <= 2100) {
            numbersFrom2017.add(i)
            i++
        }

        val yearAdapter = ArrayAdapter<Int>(activity.applicationContext, R.layout.item_spinner, numbersFrom2017)
        yearAdapter.setDropDownViewResource(R.layout.item_spinner_dropdown)
        yearSpinner.adapter = yearAdapter
        yearSpinner.onItemSelectedListener = PaymentYearSelectedListener(yearSpinner, errorTextColor, activity, numbersFrom2017)

        // Months are plain integers 1 to 12.
        val months = ArrayList<Int>()
        i = 1
        while (i <= 12) {
            months.add(if (i < 10) i else i)
            i++
        }
        val monthAdapter = ArrayAdapter<Int>(activity.applicationContext, R.layout.item_spinner, months)
        monthAdapter.setDropDownViewResource(R.layout.item_spinner_dropdown)
        monthSpinner.adapter = monthAdapter
        monthSpinner.onItemSelectedListener = PaymentMonthSelectedListener(activity, months, monthSpinner, errorTextColor)


        // Each watcher is given the save button along with its own field.
        cardNumInput.addTextChangedListener(PaymentFirstFieldWatcher(cardNumInput, errorTextColor, activity, savePaymentBtn))
        cvcInput.addTextChangedListener(PaymentSecondFieldWatcher(cvcInput, errorTextColor, activity, savePaymentBtn))

        savePaymentBtn.setOnClickListener {
            paymentSubmitClicked(cardNumInput, cvcInput, activity, it)
        }

    }

    /**
     * Submits only when card number and CVC are non-empty, both date parts are non-zero and
     * coreUserData is loaded. It then opens a bank session through the presenter, shows progress
     * and closes the dialog. If any check fails, nothing happens and no message appears.
     */
    private fun paymentSubmitClicked(cardNumInput: AppCompatEditText, cvcInput: EditText, activity: TripInfoActivity, view: View) {
        if (cardNumInput.text != null && "${cardNumInput.text}" != "" && cvcInput.text != null && cvcInput.text.toString() != "" && activity.yearDate != 0 && activity.monthDate != 0 && "${cardNumInput.text}" != "" && activity.coreUserData!= null) {
            activity.tripInfoPresenter!!.createBankSession()
            activity.showProgressBar(activity.binding!!.progressBar)
            activity.paymentDialog.dismiss()
        }
    }


    /**
     * A null list and an empty list both lead to the same "choose seats" dialog.
     */
    private fun onTripBookClicked(bookBtn: TextView, tripID: Int, dropOff: Int) {
        if (selectedSeatsID != null) {
            if (selectedSeatsID!!.size != 0) {
                showConfirmBookingDialog(bookBtn, tripID, dropOff)
            } else {
                showDialog(getString(R.string.please_choose_seats), null)
            }
        } else {
            showDialog(getString(R.string.please_choose_seats), null)
        }
    }

    /**
     * Reads user data from preferences again each time, and with no stored user it returns quietly
     * without showing progress.
     */
    private fun showConfirmBookingDialog(bookBtn: TextView, tripID: Int, dropOff: Int) {

        coreUserData = SharedPreferenceHelper.getPreferenceHelper()!!.coreUserData
        if (coreUserData != null) {
            logBookTripRequest()
            showProgressBar(binding!!.progressBar)
            reviewTripDetails.tripID = trip!!.iDTrip
            reviewTripDetails.stationID = "$selectedStationID"
            reviewTripDetails.destinationStationID = "$selectedDropOffStationID"
            reviewTripDetails.paymentMethod = paymentMethod
            reviewTripDetails.useWallet = useWallet
            // Only "ar" picks Arabic city names. Any other language falls back to English.
            if (SharedPreferenceHelper.getPreferenceHelper()!!.lang == "ar") {
                reviewTripDetails.fromCity = trip!!.sourceCityNameArabic
                reviewTripDetails.toCity = trip!!.destinationCityNameArabic
            } else {
                reviewTripDetails.fromCity = trip!!.sourceCityNameEnglish
                reviewTripDetails.toCity = trip!!.destinationCityNameEnglish
            }
            reviewTripDetails.seats = selectedSeatsID
            startActivity(Intent(this, ReviewTripActivity::class.java)
                    .putExtra("review_trip", reviewTripDetails))
        }
    }

    /**
     * Both outcomes log the response, but only success fills the seat selection dialog.
     */
    override fun getBusSchemeSuccess(busScheme: BusScheme) {
        logBusSchemeResponse(busScheme)
        populateSelectSeatsDialog(busScheme)
    }

    override fun getBusSchemeFail(busScheme: BusScheme) {
        logBusSchemeResponse(busScheme)
    }

    /**
     * Each call inflates a new promo sheet and replaces addPromoDialogView, which the loading and
     * result callbacks then use.
     */
    fun onChangePromoClicked() {

        val font = Typeface.createFromAsset(assets,
                "fonts/Cairo-SemiBold.ttf")

        val font2 = Typeface.createFromAsset(assets,
                "fonts/HelveticaNeue-Medium.ttf")


        val inflater = layoutInflater
        addPromoDialogView = inflater.inflate(R.layout.add_new_promo_dialog, null)
        val addBtn = addPromoDialogView.findViewById<View>(R.id.add_promo_tv) as TextView
        val fromCity = addPromoDialogView.findViewById<View>(R.id.change_promo_et) as AppCompatEditText

        // The watcher is given both fonts to switch between as the text changes.
        fromCity.addTextChangedListener(ChangePromoTextWatcher(fromCity, font2, font))


        addPromoAlertDialog = BottomSheetDialog(this)
        addPromoAlertDialog.setContentView(addPromoDialogView)
        addPromoAlertDialog.show()


        addBtn.setOnClickListener {
            changePromoConfirmed(fromCity, this@TripInfoActivity, it)
        }

    }

    /**
     * Trims characters up to space, so spaces and control characters are removed. For example, "
     * ABC\n" becomes "ABC", which is both logged and sent to the presenter. requireNonNull throws
     * if the field text is null.
     */
    private fun changePromoConfirmed(fromCity: AppCompatEditText, tripInfoActivity: TripInfoActivity, it: View) {

        LogHelper.printRemoteAnalyticsAndLog("URL", "passenger/activatepromo")
        LogHelper.printRemoteAnalyticsAndLog("PromoCode", Objects.requireNonNull(fromCity.text).toString().trim { it <= ' ' })

        tripInfoActivity.tripInfoPresenter!!.addPromo("${fromCity.text}".trim { it <= ' ' })
    }

    /**
     * This fails with a lateinit error if no promo sheet has been inflated. Disabling the root
     * blocks input while the request runs.
     */
    override fun setLoadingAddPromoCode() {
        showProgressBar(addPromoDialogView.findViewById<AppCompatImageView>(R.id.progress_bar))
        addPromoDialogView.findViewById<LinearLayout>(R.id.root).isEnabled = false
    }

    /**
     * Only hides the progress indicator, so the root stays disabled.
     */
    override fun setLoadedAddingPromoCode() {
        hideProgressBar(addPromoDialogView.findViewById<AppCompatImageView>(R.id.progress_bar))
    }

    /**
     * Stores the promo code, writes it into the saved user data as promoCodeTitle and recalculates
     * the price with the current trip, stations and seats. This requires trip to be set.
     */
    override fun addPromoSuccess(successResponse: SuccessResponse, promoCode: String) {
        LogHelper.logSuccessResponse(successResponse, "passenger/activatepromo")
        addPromoAlertDialog.dismiss()
        promoC = promoCode
        binding!!.promoCode.text = promoCode

        val coreUserData = SharedPreferenceHelper.getPreferenceHelper()!!.coreUserData
        coreUserData!!.promoCodeTitle = promoC
        SharedPreferenceHelper.getPreferenceHelper()!!.saveCoreUserData(coreUserData, this, true)

        checkTripTicketCalculate(trip!!.iDTrip, selectedStationID, selectedDropOffStationID, selectedSeatsID)
    }

    /**
     * The message language is picked by checking for "en", so any other language setting shows the
     * Arabic texts. A null response throws.
     */
    override fun addPromoFail(successResponse: SuccessResponse?) {
        LogHelper.logSuccessResponse(successResponse, "passenger/activatepromo")
        addPromoAlertDialog.dismiss()
        val error: String?
        val errorTitle: String?

        if (SharedPreferenceHelper.getPreferenceHelper()!!.lang == "en") {
            error = successResponse!!.apiMsgEn
            errorTitle = successResponse.apiTitleEn
        } else {
            error = successResponse!!.apiMsgAr
            errorTitle = successResponse.apiTitleAr
        }

        showDialog(error, errorTitle)
    }

    /**
     * total!! throws if the total is missing, while the review fields fall back to 0.0. The price
     * text is set twice, and the second write adds the currency label.
     */
    override fun calculateTicketPriceSuccess(calculatedBookPrice: CalculatedBookPrice, tripID: String) {
        total = calculatedBookPrice.total!!
        binding!!.price.text = "${calculatedBookPrice.total}"
        reviewTripDetails.cancelFees = calculatedBookPrice.cancelFees ?: 0.0
        reviewTripDetails.total = calculatedBookPrice.totalTicketPrice ?: 0.0
        reviewTripDetails.finalPrice = calculatedBookPrice.total ?: 0.0
        reviewTripDetails.discount = calculatedBookPrice.promoValue ?: 0.0

        binding!!.price.text = "${calculatedBookPrice.total} ${getString(R.string.egp)}"
        logCalculateTicketPriceResponse(calculatedBookPrice)

    }

    /**
     * Opens the confirmation screen with the booking details, restores the scroll view and logs a
     * purchase event whose item fields are empty strings and whose currency is "EGP".
     */
    override fun bookTripSuccess(bookedTripDetails: BookedTripDetails) {
        logBookTripResponse(bookedTripDetails)
        startActivity(Intent(this, BookTripConfirmedActivity::class.java)
                .putExtra("confirm_book_details", bookedTripDetails))
        hideProgressBar(binding!!.progressBar)
        binding!!.scrollview.visibility = View.VISIBLE
        val params = Bundle()
        params.putString("NUM_ITEMS", "")
        params.putString("CONTENT_TYPE", "")
        params.putString("CONTENT_ID", "")
        params.putString("CURRENCY", "EGP")
        LogHelper.fabricAndFacebookEvents(this, "Purchase", params)

    }

    /**
     * Logs the response and restores the screen without leaving it, so the user can try again.
     */
    override fun bookTripFailed(bookedTripDetails: BookedTripDetails) {
        logBookTripResponse(bookedTripDetails)
        hideProgressBar(binding!!.progressBar)
        binding!!.scrollview.visibility = View.VISIBLE
    }


}
