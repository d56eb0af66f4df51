/*
 * Shows one trip's details and lets the passenger pick a boarding station, a drop-off station and
 * seats. Every station or seat change calls checkTripTicketCalculate with the trip id, both
 * station ids and the current seat list. Clicks first reapply the stored language, then toggle the
 * station lists, open the promo flow or ask the presenter for the cancellation policy. Presenter
 * callbacks drive the price spinner inside bookDialogView and close bookAlertDialog when a price
 * fails. A successful search-data send stores its id and opens login when no user data is held.
 */
package com.dranorel.gominipassenger.ui.tripInfo

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dranorel.gominipassenger.R
import com.dranorel.gominipassenger.application.GoShuttlePassengerApplication
import com.dranorel.gominipassenger.data.local.SharedPreferenceHelper
import com.dranorel.gominipassenger.databinding.DetailsTripLayoutBinding
import com.dranorel.gominipassenger.pojo.AppSearchDataResponse
import com.dranorel.gominipassenger.pojo.BusScheme
import com.dranorel.gominipassenger.pojo.CalculatedBookPrice
import com.dranorel.gominipassenger.pojo.CoreUserData
import com.dranorel.gominipassenger.pojo.ReviewTripDetails
import com.dranorel.gominipassenger.pojo.Trip
import com.dranorel.gominipassenger.ui.auth.login.LoginActivity
import com.dranorel.gominipassenger.ui.base.BaseActivity
import com.dranorel.gominipassenger.ui.paymentMethods.MyPaymentMethodsActivity
import com.dranorel.gominipassenger.util.LogHelper
import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.Tracker
import com.google.android.gms.analytics.ecommerce.Product
import com.google.android.gms.analytics.ecommerce.ProductAction
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.Locale

/**
 * TripInfoView brings presenter callbacks in, while ChooseSeatsAdapter.OnSeatsSelected and
 * OnStationSelected bring the passenger's picks in from the adapters.
 */
class TripInfoActivity : BaseActivity<DetailsTripLayoutBinding>(), TripInfoView, View.OnClickListener, ChooseSeatsAdapter.OnSeatsSelected, OnStationSelected {

    /**
     * Every recalculation reads trip!!, so it must be assigned before any station or seat callback
     * fires, or that callback throws NullPointerException.
     */
    private var trip: Trip? = null

    var tripInfoPresenter: TripInfoPresenter? = null

    /**
     * Null until the first seat selection; it is handed back to ChooseSeatsAdapter so earlier
     * picks can be shown again.
     */
    private var selectedSeatsID: ArrayList<Int>? = null
    private var selectedSeatsNumber: ArrayList<Int>? = null
    /**
     * True means the list is collapsed with a down arrow; the first tap sets it false and shows
     * the list.
     */
    private var arrivalArrow = true
    private var departureArrow = true


    /**
     * Stays 0 until a station is picked, and 0 is what the recalculation receives until then.
     */
    private var selectedStationID: Int = 0
    private var selectedDropOffStationID: Int = 0


    /**
     * Holds idAppSearchData from a successful search-data send and is passed to LoginActivity as
     * "check_logging".
     */
    private var checkData = 0


    private var paymentMethod: String? = null
    private var timerDown = false

    /**
     * loginDialog opens the login screen only while this is null.
     */
    private var coreUserData: CoreUserData? = null
    /**
     * Both are force-unwrapped in the price callbacks, so they must exist before the presenter
     * reports loading or failure.
     */
    private var bookAlertDialog: AlertDialog? = null
    private var bookDialogView: View? = null
    /**
     * Reading any of these lateinit views or dialogs before assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var selectSeatsDialogView: View
    lateinit var paymentDialog: BottomSheetDialog
    private lateinit var bookTripDialog: View
    private lateinit var chooseSeatsAlertDialog: BottomSheetDialog

    /**
     * Collects the from and to times and station names as the two station callbacks arrive.
     */
    private val reviewTripDetails = ReviewTripDetails()

    override fun onClick(view: View) {
        // Re-apply the saved language before handling the click
        val helper = SharedPreferenceHelper.getPreferenceHelper()!!
        // Any other value, including null, falls through to English.
        if (helper.lang == "ar") {
            val locale = Locale("ar")
            val res = this.resources
            val conf = res.configuration
            Locale.setDefault(locale)
            conf.setLocale(locale)
            conf.setLayoutDirection(Locale("ar"))
            // Updating the activity's own resources makes strings loaded after this point use the
            // chosen locale; saveLang then stores the same code again.
            resources.updateConfiguration(conf, this.resources.displayMetrics)
            createConfigurationContext(conf)
            SharedPreferenceHelper.getPreferenceHelper()!!.saveLang("ar", this)
        } else {
            val locale = Locale("en")
            val res = this.resources
            val conf = res.configuration
            Locale.setDefault(locale)
            conf.setLocale(locale)
            conf.setLayoutDirection(Locale("en"))
            resources.updateConfiguration(conf, this.resources.displayMetrics)
            createConfigurationContext(conf)
            SharedPreferenceHelper.getPreferenceHelper()!!.saveLang("en", this)
        }

        // Ids not listed here get only the locale step.
        when (view.id) {
            R.id.back,
            R.id.back_local -> onBackPressed()
            R.id.arrival_stations_arrow -> {
                // Each tap flips the flag, swaps the arrow icon and shows or hides the destination
                // list.
                if (arrivalArrow) {
                    arrivalArrow = false
                    binding!!.arrivalStationsArrow.setImageResource(R.drawable.icon_up_arrow_stations)
                    binding!!.tripDestinationsStationsRecycler.visibility = View.VISIBLE
                } else {
                    arrivalArrow = true
                    binding!!.arrivalStationsArrow.setImageResource(R.drawable.icon_down_arrow_stations)
                    binding!!.tripDestinationsStationsRecycler.visibility = View.GONE
                }
            }
            R.id.departure_stations_arrow -> {
                if (departureArrow) {
                    departureArrow = false
                    binding!!.departureStationsArrow.setImageResource(R.drawable.icon_up_arrow_stations)
                    binding!!.startStationRecycler.visibility = View.VISIBLE
                } else {
                    departureArrow = true
                    binding!!.departureStationsArrow.setImageResource(R.drawable.icon_down_arrow_stations)
                    binding!!.startStationRecycler.visibility = View.GONE
                }
            }

            R.id.promo -> {
                onChangePromoClicked()
            }

            R.id.warning_layout -> {
                tripInfoPresenter!!.cancelPolicy()
                // Once the policy is requested, further taps on the warning are ignored.
                binding!!.warningLayout.isClickable = false
            }
        }
    }

    /**
     * Inflates book_trip_dialog and fills its message; both buttons dismiss paymentDialog, which
     * must already be initialised, and moveToCredit also opens MyPaymentMethodsActivity.
     */
    @SuppressLint("InflateParams")
    private fun bookTripDialog(msg: String?) {
        var inflater = layoutInflater
        val alertDialog = AlertDialog.Builder(this)
        bookTripDialog = inflater.inflate(R.layout.book_trip_dialog, null)
        val moveToCredit = bookTripDialog.findViewById<Button>(R.id.moveToCredit)
        val confirm = bookTripDialog.findViewById<Button>(R.id.confirm)
        val msgTv = bookTripDialog.findViewById<TextView>(R.id.msg)
        msgTv.text = msg
        alertDialog.setView(bookTripDialog)
        paymentDialog.show()

        moveToCredit.setOnClickListener { paymentDialog.dismiss()
            startActivity(Intent(this, MyPaymentMethodsActivity::class.java))
        }
        confirm.setOnClickListener { paymentDialog.dismiss() }
    }

    /**
     * Failure and success alike log the response; only success goes on to login.
     */
    override fun sendAppSearchDataFail(appSearchDataResponse: AppSearchDataResponse?) {
        logSendAppResonse(appSearchDataResponse)
    }

    @SuppressLint("LongLogTag")
    override fun calculateTicketPriceFail(calculatedBookPrice: CalculatedBookPrice?) {
        logCalculateTicketPriceResponse(calculatedBookPrice)
        // A failed price closes the booking dialog; this throws if bookAlertDialog was never set.
        bookAlertDialog!!.dismiss()
    }

    override fun setLoadingCalculateTicketPrice() {
        // The spinner lives inside the booking dialog view, so that view must be inflated first.
        bookDialogView!!.findViewById<AppCompatImageView>(R.id.progress_bar).showProgressBar()
    }

    override fun setLoadedCalculateTicketPrice() {
        bookDialogView!!.findViewById<AppCompatImageView>(R.id.progress_bar).hideProgressBar()
    }

    /**
     * Lays the seats out in a grid as wide as the bus's longest row; for example, a busMaxRowSize
     * of 4 gives four seat columns. The scheme, its row size and seats, selectedSeatsNumber and
     * paymentMethod must all be non-null here.
     */
    private fun populateSelectSeatsDialog(busScheme: BusScheme?) {

        with(selectSeatsDialogView) {
            val selectButton = findViewById<AppCompatButton>(R.id.done_btn)
            val seatsRecyclerView = findViewById<RecyclerView>(R.id.seats_recycler_view)
            val gridLayoutManager = GridLayoutManager(this@TripInfoActivity, busScheme!!.busMaxRowSize!!)
            val seatsAdapter = ChooseSeatsAdapter(busScheme.busSeats!!, this@TripInfoActivity, this@TripInfoActivity, selectedSeatsID, selectedSeatsNumber!!, paymentMethod!!)
            seatsRecyclerView.layoutManager = gridLayoutManager
            seatsRecyclerView.adapter = seatsAdapter

            // Recalculates with the current selections before closing the seat sheet.
            selectButton.setOnClickListener {
                checkTripTicketCalculate(trip!!.getiDTrip(), selectedStationID, selectedDropOffStationID, selectedSeatsID)
                chooseSeatsAlertDialog.dismiss()
            }
        }
    }

    override fun onSeatsSelected(selectedSeatsID: ArrayList<Int>?, selectedSeatsNumber: ArrayList<Int>?) {
        // Report the chosen seats to Google Analytics
        runOnUiThread {
            // Analytics runs inside try, so a tracker failure is only printed and seat handling
            // continues. Seat ids [3, 7] give the product id "3,7," with a trailing comma.
            try {
                val product = Product()
                val seatIds = StringBuilder()
                for (seatID in selectedSeatsID!!) {
                    seatIds.append(seatID)
                    seatIds.append(",")
                }
                product.setId(seatIds.toString())
                val action = ProductAction(ProductAction.ACTION_ADD).setProductActionList("Choose Seats")
                val screenViewBuilder = HitBuilders.ScreenViewBuilder()
                        .setProductAction(action)
                        .addImpression(product, "Choose Seats")
                val tracker: Tracker = (application as GoShuttlePassengerApplication)
                        .getTracker(GoShuttlePassengerApplication.TrackerName.APP_TRACKER)!!
                tracker.setScreenName("Choose Seats")
                tracker.send(screenViewBuilder.build())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // With timerDown set, picking seats hides the countdown view.
        if (timerDown) {
            binding!!.timer.visibility = View.GONE
        }
        // Stored so later station changes recalculate with these seats.
        this.selectedSeatsID = selectedSeatsID
        this.selectedSeatsNumber = selectedSeatsNumber
        // An empty list leaves the seat strip as it was; a null list throws here.
        if (selectedSeatsID!!.size > 0) {
            binding!!.seatsImgView.visibility = View.VISIBLE
            val seats = ArrayList<String>()
            for (seatID in selectedSeatsID) {
                seats.add("" + seatID)
            }
            val seatsAdapter = SeatsAdapter(this, seats)
            val linearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            // Chosen seats are shown three per row.
            binding!!.seatsImgView.layoutManager = GridLayoutManager(this, 3)
            binding!!.seatsImgView.adapter = seatsAdapter
        }
        val bundle = Bundle()
        // Each key carries the seat count; two seats send "2" for all three count keys.
        bundle.putString("CONTENT_TYPE,", selectedSeatsID.size.toString())
        bundle.putString("CONTENT_ID", selectedSeatsID.size.toString())
        bundle.putString("CURRENCY", "EGP")
        bundle.putString("Number of Seats", selectedSeatsID.size.toString())
        LogHelper.fabricAndFacebookEvents(this, "Add To Cart", bundle)
        // The price is recalculated first, then checkTimer runs.
        checkTripTicketCalculate(trip!!.getiDTrip(), selectedStationID, selectedDropOffStationID, selectedSeatsID)
        checkTimer()
    }

    override fun cashSeats() {
        // Needs selectSeatsDialogView to be inflated already.
        selectSeatsDialogView.findViewById<TextView>(R.id.cash_seats).visibility = View.VISIBLE
    }


    override fun sendAppSearchDataSuccess(appSearchDataResponse: AppSearchDataResponse?) {
        logSendAppResonse(appSearchDataResponse)
        // The id is stored before loginDialog so it can travel in the login intent.
        checkData = appSearchDataResponse!!.idAppSearchData
        loginDialog()
    }

    private fun loginDialog() {
        if (coreUserData == null) {
            val loginIntent = Intent(this, LoginActivity::class.java)
            loginIntent.putExtra("check_logging", checkData)
            // Request code 1 marks this login's result when it comes back.
            startActivityForResult(loginIntent, 1)
        }
    }

    /**
     * Each pick updates the label and the review details, then recalculates with the other current
     * selections.
     */
    override fun onStationSelected(stationID: Int, fromTime: String?, fromStation: String?) {
        selectedStationID = stationID
        binding!!.fromStation.text = fromStation
        reviewTripDetails.fromTime = fromTime
        reviewTripDetails.fromStation = fromStation
        checkTripTicketCalculate(trip!!.getiDTrip(), selectedStationID, selectedDropOffStationID, selectedSeatsID)
    }

    /**
     * Mirrors onStationSelected for the drop-off side.
     */
    override fun onDropOffStationSelected(dropOffStationID: Int, toTime: String?, toStation: String?) {
        selectedDropOffStationID = dropOffStationID
        binding!!.toStation.text = toStation
        reviewTripDetails.toTime = toTime
        reviewTripDetails.toStation = toStation
        checkTripTicketCalculate(trip!!.getiDTrip(), selectedStationID, selectedDropOffStationID, selectedSeatsID)

    }

    private fun logBookTripRequest() {
        LogHelper.printRemoteAnalyticsAndLog("URL", "trip/tripreservation")
        LogHelper.printRemoteAnalyticsAndLog("SelectedSeatsID", selectedSeatsID.toString())
        // This reads user data from preferences rather than the field, and throws if none is
        // stored.
        val coreUserData: CoreUserData = SharedPreferenceHelper.getPreferenceHelper()!!.coreUserData!!
        LogHelper.printRemoteAnalyticsAndLog("DefaultPayment", coreUserData.defaultPayment)
    }
}
