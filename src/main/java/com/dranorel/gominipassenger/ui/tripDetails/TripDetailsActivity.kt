/*
 * This screen loads one booked trip for the stored user through TripDetailsPresenter, shows it,
 * and handles what can be done to it. onCreate reads the ID and type, wires the clicks and
 * requests the details; getTripDetailsSuccess draws them and may open the payment dialog.
 * Cancelling runs from the more menu to getCancelView, the policy sheet, a confirmation and then
 * cancelTrip. The cancelTrip field is set at the start so every later step knows whether the whole
 * trip or picked seats are meant. After a cancellation, a payment or a return from editing,
 * updateTripDetails fetches the trip again and only redraws it.
 */
package com.dranorel.gominipassenger.ui.tripDetails

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.dranorel.gominipassenger.R
import com.dranorel.gominipassenger.data.local.SharedPreferenceHelper
import com.dranorel.gominipassenger.databinding.ActivityTripDetailsBinding
import com.dranorel.gominipassenger.databinding.TripCalculateDialogBinding
import com.dranorel.gominipassenger.pojo.Cancel
import com.dranorel.gominipassenger.pojo.RechargeWalletResponse
import com.dranorel.gominipassenger.pojo.Seat
import com.dranorel.gominipassenger.pojo.TripDetailsResponse
import com.dranorel.gominipassenger.ui.base.BaseActivity
import com.dranorel.gominipassenger.ui.editPrivateTrip.EditPrivateTripActivity
import com.dranorel.gominipassenger.util.CommonUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.reactivex.disposables.CompositeDisposable

/**
 * A booked trip, opened with its "trip_id" (an Int from the upcoming list, a String from a push)
 * and "trip_type": pickup and drop-off, driver, bus and seats, cancelling seats or the whole trip,
 * paying what is still due, and editing a private trip.
 */
class TripDetailsActivity : BaseActivity<ActivityTripDetailsBinding>(), TripDetailsView,
    View.OnClickListener, SeatsAdapter.OnCancelSeatsClicked {

    /**
     * This is owned by the activity and shared with the presenter. It is cleared in onDestroy, so
     * pending requests stop calling back into a finished screen.
     */
    private val compositeDisposable = CompositeDisposable()
    private lateinit var presenter: TripDetailsPresenter
    /**
     * It stays 0 when the extra is missing or is not a number, and the requests still go out with
     * 0.
     */
    private var tripID = 0
    private var tripType: String? = null
    /**
     * This is the last response drawn by showTripDetails. Dialing, directions and editing do
     * nothing while it is null, and the cancel sheet then lists no seats.
     */
    private var tripDetails: TripDetailsResponse? = null
    /**
     * It is set only when seats show as plain tiles. It is null in the missed-bus layout, where
     * cancelTripSuccess then has no tiles to remove.
     */
    private var fixedSeatsAdapter: FixedSeatsAdapter? = null
    /**
     * true: the whole trip is cancelled, false: the seats picked in the cancel-seats sheet.
     */
    private var cancelTrip = false
    /**
     * These are the reservation IDs of the last confirmed cancellation, kept until
     * cancelTripSuccess takes them off the tiles.
     */
    private var cancelledSeatsIDs: ArrayList<Int> = ArrayList()
    /**
     * This is the open policy sheet, closed when the cancellation succeeds or fails.
     */
    private var cancelDialog: BottomSheetDialog? = null
    /**
     * It is dismissed only after a successful payment; after a failure it stays open.
     */
    private var payDialog: AlertDialog? = null

    override fun getViewBinding() = ActivityTripDetailsBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = TripDetailsPresenter(compositeDisposable, this)
        // The view is attached before any request, so the presenter's callbacks have a screen to
        // reach.
        presenter.attachView(this)
        if (intent.extras != null) {
            // get() is used instead of a typed getter because the value may be an Int or a String.
            // toString then toIntOrNull accepts both: 42 and "42" both give 42, while "abc" or a
            // missing key gives 0.
            tripID = intent.extras!!.get("trip_id")?.toString()?.toIntOrNull() ?: 0
            tripType = intent.extras!!.getString("trip_type")
        }
        binding.back.setOnClickListener(this)
        binding.retryBtn.setOnClickListener(this)
        with(binding.tripDetailsFragment) {
            arrowDown.setOnClickListener(this@TripDetailsActivity)
            arrowUp.setOnClickListener(this@TripDetailsActivity)
            moreDetails.setOnClickListener(this@TripDetailsActivity)
            callLayout.setOnClickListener(this@TripDetailsActivity)
            getDirections.setOnClickListener(this@TripDetailsActivity)
            fromLayout.setOnClickListener(this@TripDetailsActivity)
            // The seat tiles are laid out three to a row.
            seats.layoutManager = GridLayoutManager(this@TripDetailsActivity, 3)
        }
        // This also runs without extras, with tripID 0 and a null tripType.
        getTripDetails()
    }

    override fun onDestroy() {
        compositeDisposable.clear()
        super.onDestroy()
    }

    /**
     * This is null when no user data is stored. Callers skip their request then, except
     * onCancelSeatsClicked, which sends 0 instead.
     */
    private fun userId(): Int? = SharedPreferenceHelper.getPreferenceHelper()!!.coreUserData?.userId

    private fun getTripDetails() {
        // Without a stored user nothing is requested and the loader never shows.
        val userId = userId() ?: return
        presenter.getTripDetails(userId, tripID, tripType)
    }

    override fun onClick(v: View) {
        val details = binding.tripDetailsFragment
        when (v.id) {
            R.id.back -> onBackPressed()
            R.id.retry_btn -> getTripDetails()
            R.id.arrow_down, R.id.arrow_up -> {
                // The container's visibility is the toggle state. If it is not visible, a tap
                // opens it; if visible, a tap closes it. The arrows swap so that arrowUp shows
                // while open and arrowDown while closed.
                val open = details.detailsContainer.visibility != View.VISIBLE
                details.detailsContainer.visibility = if (open) View.VISIBLE else View.GONE
                details.arrowUp.visibility = if (open) View.VISIBLE else View.GONE
                details.arrowDown.visibility = if (open) View.GONE else View.VISIBLE
            }
            R.id.more_details -> moreDialog()
            R.id.call_layout -> tripDetails?.driverPhone?.let {
                // ACTION_DIAL only fills in the dialer, so no call permission is needed. Nothing
                // happens before the details load or when the phone is null.
                startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$it")))
            }
            R.id.get_directions -> tripDetails?.myStation?.let {
                // For example, coordinates 30.1 and 31.2 give "geo:30.1,31.2", which any installed
                // map app can open at the pickup station.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("geo:${it.stationLat},${it.stationLng}")))
            }
            // A private trip's time and pickup points can still be changed.
            R.id.from_layout -> if (tripDetails?.tripType == "PRIVATE") editPrivateTrip()
        }
    }

    override fun setLoading() {
        showViews(binding.progressbar)
    }

    override fun setLoaded() {
        hideViews(binding.progressbar)
    }

    override fun getTripDetailsSuccess(tripDetailsResponse: TripDetailsResponse) {
        // The error views are hidden in case this success follows a failed load and a retry.
        hideViews(binding.errorMsg, binding.retryBtn)
        showViews(binding.root)
        showTripDetails(tripDetailsResponse)
        // Something still to pay opens the payment dialog.
        if ((tripDetailsResponse.tripCalculate ?: 0) > 0) {
            // A null tripCalculate counts as 0, so no dialog opens; a value of 50 opens it showing
            // 50.
            paymentDialog(tripDetailsResponse.tripCalculate!!)
        }
    }

    override fun getTripDetailFail() {
        hideViews(binding.root)
        // The retry button calls getTripDetails again with the same ID and type.
        showViews(binding.errorMsg, binding.retryBtn)
    }

    override fun updateTripDetailsSucess(tripDetailsResponse: TripDetailsResponse) {
        // This handles the refreshes after a cancellation, payment or edit. It redraws the screen
        // but, unlike getTripDetailsSuccess, leaves the error views alone and never opens the
        // payment dialog.
        showTripDetails(tripDetailsResponse)
    }

    /**
     * A failed refresh leaves the previous details on screen.
     */
    override fun updateTripDetailsFail() {}

    private fun showTripDetails(response: TripDetailsResponse) {
        // The response is stored first, so the click handlers and the cancel sheet use the same
        // response that is drawn.
        tripDetails = response
        val english = SharedPreferenceHelper.getPreferenceHelper()!!.lang == "en"
        with(binding.tripDetailsFragment) {
            fromTv.text = if (english) response.sourceCityNameEn else response.sourceCityNameAr
            toTv.text = if (english) response.destinationCityNameEn else response.destinationCityNameAr
            // The station views keep their earlier text when the response has no station.
            response.myStation?.let {
                fromStation.text = if (english) it.stationNameEn else it.stationNameAr
                fromDescription.text = if (english) it.stationDescriptionEn else it.stationDescriptionAr
            }
            response.myDropOffStation?.let {
                toStation.text = if (english) it.stationNameEn else it.stationNameAr
                toDescription.text = if (english) it.stationDescriptionEn else it.stationDescriptionAr
                toTime.text = CommonUtils.formatTimeToAmPm(it.stationTime, 1)
            }
            driverName.text = response.driverName
            driverBus.text = response.busInfo
            // The on-board badge shows only for step 3; any other step hides it, so a refresh
            // removes it once the step moves on.
            userStatus.root.visibility = if (response.tripStep == ON_BOARD) View.VISIBLE else View.GONE
            // A missed bus shows every seat red; otherwise the seats are plain tiles that a
            // cancellation removes.
            val seatList: ArrayList<Seat> = response.seats ?: ArrayList()
            // Step 4 uses SeatsAdapter, with this activity as both context and
            // OnCancelSeatsClicked listener. fixedSeatsAdapter is cleared, so cancelTripSuccess
            // skips the tile update.
            if (response.tripStep == MISSED_YOUR_BUS) {
                fixedSeatsAdapter = null
                seats.adapter = SeatsAdapter(seatList, this@TripDetailsActivity, this@TripDetailsActivity, response.tripClass, true)
            } else {
                // A new FixedSeatsAdapter is built on every draw, so a refresh replaces the list
                // that cancelTripSuccess edited.
                fixedSeatsAdapter = FixedSeatsAdapter(seatList)
                seats.adapter = fixedSeatsAdapter
            }
        }
    }

    /**
     * The same menu as a trip of the upcoming list: cancel seats, cancel the trip, get directions.
     */
    private fun moreDialog() {
        val moreView = layoutInflater.inflate(R.layout.item_active_more, null)
        val moreDialog = BottomSheetDialog(this)
        moreDialog.setContentView(moreView)
        moreDialog.show()
        // The sheet is already showing here, so without a stored user it stays open with no
        // listeners on its rows.
        val userId = userId() ?: return
        moreView.findViewById<LinearLayout>(R.id.cancel_seats_layout).setOnClickListener {
            // cancelTrip must be set before getCancelView, because getCancelViewSuccess reads it
            // to pick the sheet layout and the button's action.
            cancelTrip = false
            presenter.getCancelView(userId, tripID)
            moreDialog.dismiss()
        }
        moreView.findViewById<LinearLayout>(R.id.cancel_trip_layout).setOnClickListener {
            cancelTrip = true
            presenter.getCancelView(userId, tripID)
            moreDialog.dismiss()
        }
        moreView.findViewById<LinearLayout>(R.id.get_directions_layout).setOnClickListener {
            moreDialog.dismiss()
            // This reuses the get-directions handler by passing that button to onClick.
            onClick(binding.tripDetailsFragment.getDirections)
        }
    }

    override fun setLoadingCancellation() {
        showViews(binding.progressbar)
    }

    override fun setLoadedCancellation() {
        hideViews(binding.progressbar)
    }

    /**
     * Shows the cancellation policy and fees, then the whole trip or the seats tapped in the sheet
     * go to onCancelSeatsClicked.
     */
    override fun getCancelViewSuccess(cancel: Cancel) {
        val english = SharedPreferenceHelper.getPreferenceHelper()!!.lang == "en"
        // A missing policy in the chosen language becomes an empty string, so no rule rows are
        // added.
        val policy = (if (english) cancel.cancelPolicyEn else cancel.cancelPolicyAr) ?: ""
        // The seats come from the last drawn details, not from the cancel response.
        val seatList = tripDetails?.seats ?: ArrayList()
        val sheetView = layoutInflater.inflate(
            if (cancelTrip) R.layout.dialog_cancel_trip else R.layout.dialog_cancel_seats, null
        )
        cancelDialog = BottomSheetDialog(this)
        cancelDialog!!.setContentView(sheetView)
        cancelDialog!!.show()
        val policyLayout = sheetView.findViewById<LinearLayout>(R.id.cancellation_policy)
        // The policy is one comma-separated string, and each non-empty piece becomes a row. For
        // example, "A,,B" gives two rows, A and B.
        for (rule in policy.split(",").filter { it.isNotEmpty() }) {
            val textView = TextView(this)
            textView.text = rule
            textView.typeface = Typeface.createFromAsset(assets, if (english) "fonts/Lato-Regular.ttf" else "fonts/Cairo-Regular.ttf")
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_oval, 0, 0, 0)
            policyLayout.addView(textView)
        }
        sheetView.findViewById<TextView>(R.id.cancel_fees).text = cancel.cancelFees.toString()
        if (cancelTrip) {
            sheetView.findViewById<Button>(R.id.cancel_trip).setOnClickListener {
                // Cancelling the whole trip sends the reservation ID of every listed seat.
                onCancelSeatsClicked(ArrayList(seatList.map { it.idReservation }))
            }
        } else {
            val picked = ArrayList<Int>()
            val seatsLayout = sheetView.findViewById<LinearLayout>(R.id.seats_layout)
            for (seat in seatList) {
                val seatView = TextView(this)
                // LOCAL trips label each tile with its reservation code and other classes with the
                // seat ID; either way, a tap records idReservation.
                seatView.text = if (tripDetails?.tripClass == "LOCAL") seat.reservationCode.toString() else seat.seatID.toString()
                seatView.gravity = Gravity.CENTER
                seatView.layoutParams = LinearLayout.LayoutParams(CommonUtils.convertDpToPixel(100f), CommonUtils.convertDpToPixel(100f))
                seatView.background = ContextCompat.getDrawable(this, R.drawable.seat_green)
                // A tap picks the seat (red) or puts it back (green).
                seatView.setOnClickListener {
                    // remove returns true only when the ID was already picked, so one list both
                    // records and toggles the choice. Kotlin's remove here takes the element, not
                    // an index.
                    if (picked.remove(seat.idReservation)) {
                        seatView.background = ContextCompat.getDrawable(this, R.drawable.seat_green)
                    } else {
                        picked.add(seat.idReservation)
                        seatView.background = ContextCompat.getDrawable(this, R.drawable.seat_red)
                    }
                }
                seatsLayout.addView(seatView)
            }
            sheetView.findViewById<Button>(R.id.cancel_seats).setOnClickListener {
                // An empty pick still goes on to the confirmation step.
                onCancelSeatsClicked(picked)
            }
        }
    }

    override fun getCancelViewFail(cancel: Cancel) {
        // The failure reply itself goes to showDialog, and no sheet opens.
        showDialog(cancel)
    }

    /**
     * Asks for confirmation, then cancels the given reservations.
     */
    override fun onCancelSeatsClicked(listCancelSeatsID: ArrayList<Int>) {
        val confirmView = layoutInflater.inflate(R.layout.dialog_cancel_trip_confirmation, null)
        val alertDialog = AlertDialog.Builder(this).setView(confirmView).create()
        alertDialog.show()
        confirmView.findViewById<TextView>(R.id.cancel_msg).text =
            getString(if (cancelTrip) R.string.confirm_trip_cancellation else R.string.confirm_seat_cancellation)
        confirmView.findViewById<TextView>(R.id.yes).setOnClickListener {
            // The IDs are stored only on "yes", so cancelTripSuccess removes exactly the
            // reservations that were sent.
            cancelledSeatsIDs = listCancelSeatsID
            // Without a stored user the request still goes out, with user ID 0.
            presenter.cancelTrip(userId() ?: 0, tripID, listCancelSeatsID)
            alertDialog.dismiss()
        }
        confirmView.findViewById<TextView>(R.id.no).setOnClickListener { alertDialog.dismiss() }
    }

    override fun cancelTripSuccess() {
        cancelDialog?.dismiss()
        // The tiles change at once; the refresh after it then redraws everything from the server's
        // reply.
        fixedSeatsAdapter?.updateList(cancelledSeatsIDs)
        // Without a stored user this returns before refreshing.
        presenter.updateTripDetails(userId() ?: return, tripID, tripType)
    }

    override fun cancelTripFail() {
        cancelDialog?.dismiss()
        showDialog(getString(R.string.some_error), null)
    }

    /**
     * Shows the amount still due; the payment goes by the passenger's default payment method.
     */
    private fun paymentDialog(tripCalculate: Int) {
        val dialogBinding = TripCalculateDialogBinding.inflate(layoutInflater)
        // An amount of 120 shows as "120 " followed by the currency string.
        dialogBinding.tripPrice.text = "$tripCalculate ${getString(R.string.egp)}"
        payDialog = AlertDialog.Builder(this).setView(dialogBinding.root).create()
        payDialog!!.show()
        dialogBinding.payment.setOnClickListener {
            // The method is read at tap time, so the current default payment is used; a null one
            // is passed on as null.
            val paymentMethod = SharedPreferenceHelper.getPreferenceHelper()!!.coreUserData?.defaultPayment
            presenter.getPayment(tripID, paymentMethod, tripCalculate)
        }
    }

    override fun getPaymentSuccess(rechargeWalletResponse: RechargeWalletResponse) {
        payDialog?.dismiss()
        showDialog(rechargeWalletResponse)
        // A refresh does not check tripCalculate again, since updateTripDetailsSucess never opens
        // the payment dialog.
        presenter.updateTripDetails(userId() ?: return, tripID, tripType)
    }

    override fun getPaymentFail(rechargeWalletResponse: RechargeWalletResponse) {
        showDialog(rechargeWalletResponse)
    }

    /**
     * EditPrivateTripActivity reads the trip's cities, start time, city polygons and stations;
     * the details are loaded again when it closes.
     */
    private fun editPrivateTrip() {
        // Nothing opens before the first details arrive.
        val response = tripDetails ?: return
        val intent = Intent(this, EditPrivateTripActivity::class.java)
            .putExtra("private_source_station_name_en", response.sourceCityNameEn)
            .putExtra("private_source_station_name_ar", response.sourceCityNameAr)
            .putExtra("private_destination_station_name_en", response.destinationCityNameEn)
            .putExtra("private_destination_station_name_ar", response.destinationCityNameAr)
            .putExtra("private_start_time", response.tripStartTime)
            .putExtra("private_from_polygon", response.fromPolygon)
            .putExtra("private_to_polygon", response.toPolygon)
            .putParcelableArrayListExtra("private_start_stations", response.startStations)
            .putParcelableArrayListExtra("private_end_stations", response.endStations)
            .putExtra("trip_id", tripID)
        startActivityForResult(intent, REQUEST_EDIT)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The refresh runs whatever the result code is, so even a cancelled edit reloads the
        // details.
        if (requestCode == REQUEST_EDIT) presenter.updateTripDetails(userId() ?: return, tripID, tripType)
    }

    companion object {
        /**
         * Any other request code in onActivityResult is ignored.
         */
        private const val REQUEST_EDIT = 1
        // Trip steps as StartActivity names them.
        private const val ON_BOARD = 3
        /**
         * These are compared with tripStep in showTripDetails.
         */
        private const val MISSED_YOUR_BUS = 4
    }
}
