/*
 * Shows one trip's details and lets the passenger choose stations, seats and payment before
 * booking. onResume reloads the stored user and the cached card list, then calls checkTimer, which
 * sets whether the payment, promo and timer views show and whether the book button is green and
 * clickable. Seat picks go through onChooseSeatsClicked. Local trips use a spinner that stores a
 * seat count and re-runs the fare check and then checkTimer. Other trips open a bottom-sheet seat
 * map that the presenter fills. While seatToCalculate is true, checkTimer never enables booking.
 */
package com.dranorel.gominipassenger.ui.tripInfo

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import com.dranorel.gominipassenger.R
import com.dranorel.gominipassenger.data.local.SharedPreferenceHelper
import com.dranorel.gominipassenger.databinding.DetailsTripLayoutBinding
import com.dranorel.gominipassenger.pojo.CoreUserData
import com.dranorel.gominipassenger.pojo.CreditCard
import com.dranorel.gominipassenger.pojo.Trip
import com.dranorel.gominipassenger.ui.base.BaseActivity
import com.dranorel.gominipassenger.util.CommonUtils
import com.dranorel.gominipassenger.util.LogHelper
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Gets presenter results through TripInfoView, and seat and station picks through
 * ChooseSeatsAdapter.OnSeatsSelected and OnStationSelected.
 */
class TripInfoActivity : BaseActivity<DetailsTripLayoutBinding>(), TripInfoView, ChooseSeatsAdapter.OnSeatsSelected, OnStationSelected, View.OnClickListener {

    //Presenter
    internal var tripInfoPresenter: TripInfoPresenter? = null

    /**
     * Backs the local-trip spinner. The stored count is the spinner position plus one, so position
     * 0 stores 1 whatever the list holds.
     */
    private  val seatsCountList: MutableList<Int> = ArrayList()

    private var trip: Trip? = null
    private var coreUserData: CoreUserData? = null
    private var paymentMethod: String? = null
    private var useWallet: String? = null
    /**
     * Station IDs start at 0 and are passed unchanged to sendAppSearchData and
     * checkTripTicketCalculate.
     */
    private var selectedStationID = 0
    private var creditCardsList: MutableList<CreditCard>? = null
    private var selectedDropOffStationID = 0
    /**
     * For local trips this holds a single element, the seat count from the spinner. For other
     * trips it is read as a list of seat IDs.
     */
    private var selectedSeatsID: ArrayList<Int>? = null
    /**
     * Compared with the user's wallet balance to decide whether a wallet booking can go ahead.
     */
    private var total: Double = 0.toDouble()
    private lateinit var chooseSeatsAlertDialog: BottomSheetDialog
    private lateinit var selectSeatsDialogView: View
    /**
     * While true, every enabling branch of checkTimer is skipped. onChooseSeatsClicked clears the
     * seats and resets it to false.
     */
    private var seatToCalculate = false




    /**
     * With a stored user, it shows payment and promo and branches on the saved default payment.
     * With no user, it hides promo and wires booking straight to the search request. It must run
     * again after every change to seats, total or seatToCalculate, because it only reads those
     * fields.
     */
    private fun checkTimer() {
        if (coreUserData != null) {
            getBinding()!!.payment.visibility = View.VISIBLE
            getBinding()!!.promo.visibility = View.VISIBLE
            paymentMethod = coreUserData!!.defaultPayment
            useWallet = coreUserData!!.useWallet.toString()
            // Reads the preference copy, not the coreUserData field. A null or empty default
            // payment leaves the button and timer exactly as they were.
            if (SharedPreferenceHelper.getPreferenceHelper()!!.coreUserData != null
                && SharedPreferenceHelper.getPreferenceHelper()!!.coreUserData!!.defaultPayment != null
                && SharedPreferenceHelper.getPreferenceHelper()!!.coreUserData!!.defaultPayment != ""
            ) {
                // A "CREDIT" default with no default card changes nothing. With a card, the timer
                // is hidden and the card's cpan is shown.
                if (SharedPreferenceHelper.getPreferenceHelper()!!.coreUserData!!.defaultPayment == "CREDIT") {
                    val creditCard = CommonUtils.getDefaultCreditCard()
                    if (creditCard != null) {
                        getBinding()!!.timer.visibility = View.GONE

                        if (selectedSeatsID != null && selectedSeatsID!!.isNotEmpty() && !seatToCalculate) {
                            getBinding()!!.bookBtn.setBackground(ContextCompat.getDrawable(this, R.drawable.green_btn))
                            getBinding()!!.bookBtn.setClickable(true)
                        }
                        // Once seats are chosen, the cash option is hidden for card payers.
                        if (selectedSeatsID != null && selectedSeatsID!!.size > 0 && !seatToCalculate) {
                            getBinding()!!.cashPayment.visibility = View.GONE
                        }

                        getBinding()!!.paymentMethod.text = creditCard.cpan
                        getBinding()!!.paymentMethod.setTextColor(resources.getColor(R.color.saintpatrickblue_2))
                        getBinding()!!.paymentMethodIcon.background = ContextCompat.getDrawable(this, R.drawable.credit_card)

                        // Sets the final button state for card payers. Empty seats or a pending
                        // seatToCalculate turn it grey and unclickable.
                        if (selectedSeatsID!!.isNotEmpty() and (selectedSeatsID != null) && !seatToCalculate) {
                            getBinding()!!.bookBtn.setBackground(ContextCompat.getDrawable(this, R.drawable.green_btn))
                            getBinding()!!.bookBtn.setClickable(true)
                        } else {
                            getBinding()!!.bookBtn.setBackground(ContextCompat.getDrawable(this, R.drawable.grey_corner_btn))
                            getBinding()!!.bookBtn.setClickable(false)
                        }
                    }
                } else {
                    getBinding()!!.paymentMethod.text = getString(R.string.cash)
                    getBinding()!!.paymentMethodIcon.background = ContextCompat.getDrawable(this, R.drawable.cash)

                    // useWallet is the string form of coreUserData.useWallet, so it must be
                    // exactly "1". For example, a balance of 50 against a total of 50 enables
                    // booking.
                    if (useWallet != null && useWallet == "1" && coreUserData!!.walletBalance >= total && selectedSeatsID != null && selectedSeatsID!!.size > 0 && !seatToCalculate) {
                        getBinding()!!.bookBtn.setClickable(true)
                        getBinding()!!.bookBtn.setBackground(ContextCompat.getDrawable(this, R.drawable.green_btn))
                    } else {
                        // If the trip still has cash time, so minutes or hours are above zero, the
                        // button stays unclickable and its background is left unchanged.
                        getBinding()!!.bookBtn.setClickable(false)

                        // Non-local trips with no cash time left accept booking only for one or
                        // two selected seats. Three seats show the timer and grey the button.
                        if (trip!!.cashMinutes <= 0 && trip!!.cashHours <= 0 && (trip!!.tripClass == null || trip!!.tripClass != "LOCAL")) {
                            if (selectedSeatsID != null && selectedSeatsID!!.isNotEmpty() && selectedSeatsID!!.size <= 2 && !seatToCalculate) {
                                getBinding()!!.timer.visibility = View.GONE
                                getBinding()!!.bookBtn.setClickable(true)
                                getBinding()!!.bookBtn.setBackground(ContextCompat.getDrawable(this, R.drawable.green_btn))
                            } else {
                                getBinding()!!.timer.visibility = View.VISIBLE
                                getBinding()!!.bookBtn.setClickable(false)
                                getBinding()!!.bookBtn.setBackground(ContextCompat.getDrawable(this, R.drawable.grey_corner_btn))
                            }
                        } else if (trip!!.cashMinutes <= 0 && trip!!.cashHours <= 0 && trip!!.tripClass != null && trip!!.tripClass == "LOCAL") {
                            // Local trips: only one or two seats may be booked without the cash timer
                            if (selectedSeatsID != null && selectedSeatsID!!.isNotEmpty() && selectedSeatsID!![0] != null) {
                                // The first element is the spinner count. Position 1 stores 2,
                                // which enables booking. Position 2 stores 3, which shows the
                                // timer and disables it.
                                if ((selectedSeatsID!![0] == 1 || selectedSeatsID!![0] == 2) && !seatToCalculate) {
                                    getBinding()!!.timer.visibility = View.GONE
                                    getBinding()!!.bookBtn.setClickable(true)
                                    getBinding()!!.bookBtn.setBackground(ContextCompat.getDrawable(this, R.drawable.green_btn))
                                } else {
                                    getBinding()!!.timer.visibility = View.VISIBLE
                                    getBinding()!!.bookBtn.setClickable(false)
                                    getBinding()!!.bookBtn.setBackground(ContextCompat.getDrawable(this, R.drawable.grey_corner_btn))
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // The listener reads the fields when tapped, so it sends whatever stations and seats
            // are selected at that moment.
            getBinding()!!.promo.visibility = View.GONE
            getBinding()!!.bookBtn.setOnClickListener { tripInfoPresenter!!.sendAppSearchData(trip!!.iDTrip, selectedStationID, selectedDropOffStationID, selectedSeatsID) }
        }
    }
    override fun onResume() {
        super.onResume()

        // Re-read on every resume, so checkTimer follows the user currently stored.
        coreUserData = SharedPreferenceHelper.getPreferenceHelper()!!.coreUserData

        if (coreUserData != null) {
            // The warning layout responds to taps only for a stored user.
            tripInfoPresenter!!.getCreditCardList()
            getBinding()!!.warningLayout.isClickable = true
        } else {

            getBinding()!!.warningLayout.setClickable(false)
        }
        // Copied into a mutable list so this screen can change it without touching the preference
        // list.
        creditCardsList = SharedPreferenceHelper.getPreferenceHelper()!!.creditCardsList.toMutableList()
        checkTimer()
    }



    private fun onChooseSeatsClicked(tripID: Int) {
        if (seatToCalculate) {
            // Removing every element of its own set empties the list, so the next pick starts
            // fresh.
            selectedSeatsID!!.removeAll(selectedSeatsID!!.toSet())
            getBinding()!!.bookingWarnning.text = getString(R.string.cannot_pay_cash)
            seatToCalculate = false
        }
        // LOCAL trips swap the seat image for a count spinner. Every other trip class gets the
        // seat map.
        if (trip!!.tripClass != null && trip!!.tripClass != "" && trip!!.tripClass == "LOCAL") {
            getBinding()!!.seatsImgView.visibility = View.GONE
            getBinding()!!.seatsSpinner.visibility = View.VISIBLE

            val dataAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, seatsCountList)
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            getBinding()!!.seatsSpinner.adapter = dataAdapter

            getBinding()!!.seatsSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                // Each pick replaces the list's contents with one count. The fare check is
                // requested first, and then checkTimer re-evaluates the button with the new count.
                override fun onItemSelected(adapterView: AdapterView<*>?, view: View, i: Int, l: Long) {
                    selectedSeatsID!!.removeAll(selectedSeatsID!!.toSet())
                    selectedSeatsID!!.add(i + 1)
                    checkTripTicketCalculate(trip!!.iDTrip, selectedStationID, selectedDropOffStationID, selectedSeatsID)
                    checkTimer()
                }

                override fun onNothingSelected(adapterView: AdapterView<*>?) {}
            }

        } else {
            // A new dialog is built on each click and kept in the lateinit fields. Reading those
            // fields before the first non-local click throws UninitializedPropertyAccessException.
            selectSeatsDialogView = layoutInflater.inflate(R.layout.choose_seat_dialog, null)
            chooseSeatsAlertDialog = BottomSheetDialog(this)
            chooseSeatsAlertDialog.setContentView(selectSeatsDialogView)
            chooseSeatsAlertDialog.show()

            LogHelper.printRemoteAnalyticsAndLog("TripID", tripID.toString())

            // Asks the presenter for this trip's bus seat layout, which fills the dialog just
            // shown.
            tripInfoPresenter!!.getBusScheme(tripID)
        }

    }
}
