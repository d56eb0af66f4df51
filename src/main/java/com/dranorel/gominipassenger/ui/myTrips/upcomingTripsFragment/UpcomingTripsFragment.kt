/*
 * Shows the passenger's upcoming trips in a reversed vertical list and runs seat or whole-trip
 * cancellation through bottom sheets. UpcomingTripsPresenter does the network work and reports
 * back through the UpcomingTripsView callbacks. Those callbacks either swap in a new
 * UpcomingTripsAdapter or show the empty layout. Tapping an item's more button stores the trip ID,
 * cancel mode and seat list in fields; the presenter's cancel-view reply then reads those fields
 * to build the matching sheet, and a yes in the confirmation dialog sends cancelTrip. A successful
 * or failed cancellation reloads the list, as do onResume and scrolling to the list's end.
 */
package com.dranorel.gominipassenger.ui.myTrips.upcomingTripsFragment

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dranorel.gominipassenger.R
import com.dranorel.gominipassenger.data.local.SharedPreferenceHelper
import com.dranorel.gominipassenger.databinding.FragmentUpComingTripsBinding
import com.dranorel.gominipassenger.pojo.ActiveTripDetails
import com.dranorel.gominipassenger.pojo.ActiveTripsResponse
import com.dranorel.gominipassenger.pojo.BalanceResponse
import com.dranorel.gominipassenger.pojo.Cancel
import com.dranorel.gominipassenger.pojo.CoreUserData
import com.dranorel.gominipassenger.pojo.Seat
import com.dranorel.gominipassenger.ui.base.BaseFragment
import com.dranorel.gominipassenger.ui.homeActivity.HomeActivity
import com.dranorel.gominipassenger.ui.tripDetails.TripDetailsActivity
import com.dranorel.gominipassenger.util.CommonUtils
import com.dranorel.gominipassenger.util.LogHelper
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.reactivex.disposables.CompositeDisposable

/**
 * Acts both as the view for UpcomingTripsPresenter and as the click target for adapter items and
 * the book-now button.
 */
class UpcomingTripsFragment :
    BaseFragment<FragmentUpComingTripsBinding>(),
    UpcomingTripsView,
    UpcomingTripsAdapter.OnItemClicked,
    View.OnClickListener {
    /**
     * Holds the presenter's subscriptions and is cleared in onDestroyView.
     */
    private val compositeDisposable = CompositeDisposable()
    private var adapter: UpcomingTripsAdapter? = null
    private lateinit var publicTripsPresenter: UpcomingTripsPresenter
    /**
     * Paging guards read by onScrolled: it skips all work while mIsLoading is true or once
     * isListFinished is true.
     */
    private var mIsLoading = false
    private var isListFinished = false
    /**
     * Only written to the analytics log when the scroll listener asks for trips again.
     */
    private val lastTripID = "0"
    private var mLinearLayoutManager: LinearLayoutManager? = null

    /**
     * Read once when the fragment is constructed, and the user ID sent with cancel-view and cancel
     * requests comes from this snapshot; the reload checks read the preference again each time.
     */
    private val coreUserData: CoreUserData? = SharedPreferenceHelper.getPreferenceHelper()!!.coreUserData

    private lateinit var cancelSeatsDialog: BottomSheetDialog
    private lateinit var cancelSeatsView: View
    private lateinit var moreDialog: Dialog
    private lateinit var moreView: View
    private lateinit var cancelTripDialog: BottomSheetDialog
    private lateinit var cancelTripView: View
    private lateinit var cancelDialogConfirm: View
    private lateinit var alertDialog: AlertDialog

    private var seatClicked: Boolean = false
    private var cancelPolicy: List<String> = arrayListOf()
    /**
     * Cancellation state is written by the more-sheet click handlers and read later by
     * getCancelViewSuccess and cancel, so it always reflects the trip tapped last.
     */
    private var tripID: Int = 0
    private var cancellationFees: Double = 0.0
    private var cancelTrip: Boolean = false
    private var tripDetails: ActiveTripsResponse? = null
    /**
     * Reservation IDs of the trip whose more sheet was opened last, rebuilt on every
     * onMoreClicked.
     */
    private val seatsIDs = ArrayList<Int>()
    /**
     * Once a whole-trip cancel is chosen, this refers to the same list object as seatsIDs, not a
     * copy.
     */
    private var seatsReservationIDs = ArrayList<Int>()
    private var tripClass: String? = null

    override fun getViewBinding(inflater: LayoutInflater?, container: ViewGroup?) =
        FragmentUpComingTripsBinding.inflate(inflater!!, container, false)

    /**
     * Seats of the trip chosen for seat cancellation; each Seat's isClicked flag records whether
     * it is picked in the seats sheet.
     */
    private var seats: ArrayList<Seat>? = ArrayList()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The presenter must exist before setUp or onResume call it, because reading the lateinit
        // field uninitialized throws.
        publicTripsPresenter = UpcomingTripsPresenter(compositeDisposable, activity)
        publicTripsPresenter.attachView(this)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun setUp(view: View) {
        // Trips are fetched only when a user session is stored.
        val coreDataSession = SharedPreferenceHelper.getPreferenceHelper()!!.coreUserData
        if (coreDataSession != null) {
            publicTripsPresenter.getUpcomingTrips()
        }

        // Both sheets are created here and reused, because getCancelViewSuccess and
        // cancelTripSuccess refer to them.
        cancelTripDialog = BottomSheetDialog(requireContext())
        cancelSeatsDialog = BottomSheetDialog(requireContext())

        mLinearLayoutManager = LinearLayoutManager(context)
        binding.superRecyclerView.layoutManager = mLinearLayoutManager
        // Replaces the manager set just above with a reversed vertical one, and
        // mLinearLayoutManager is pointed at it so the scroll math reads the manager the list
        // really uses.
        val linearLayoutManager = LinearLayoutManager(requireContext())
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        linearLayoutManager.reverseLayout = true
        binding.superRecyclerView.layoutManager = linearLayoutManager
        mLinearLayoutManager = linearLayoutManager
        binding.superRecyclerView.addOnScrollListener(onScrollListener)
        // adapter is still null on first setup; getUpcomingTripsSuccess installs a fresh one when
        // data arrives.
        binding.superRecyclerView.adapter = adapter

        binding.bookNow.setOnClickListener(this)
    }

    override fun onDestroyView() {
        // Disposing pending requests keeps presenter callbacks from touching the binding after the
        // view is gone.
        compositeDisposable.clear()
        super.onDestroyView()
    }

    override fun setLoading() {
        showViews(binding.progressBar)
    }

    override fun setLoaded() {
        if (binding != null)
            hideViews(binding.progressBar)
    }

    override fun onResume() {
        super.onResume()
        // Clearing the cached response before fetching again means tripDetails only ever holds the
        // latest reply.
        tripDetails = null
        val coreDataSession = SharedPreferenceHelper.getPreferenceHelper()!!.coreUserData
        if (coreDataSession != null) {
            publicTripsPresenter.getUpcomingTrips()
        }
    }

    override fun getUpcomingTripsSuccess(trips: ActiveTripsResponse?) {
        LogHelper.printRemoteAnalyticsAndLog("URL", "passenger/upcomingtrips")
        // trips must be non-null here, since the !! throws otherwise.
        LogHelper.printRemoteAnalyticsAndLog("Trips", trips!!.trips.toString())
        tripDetails = trips
        // A non-empty list gets a brand-new adapter rather than an update to the old one.
        if (trips.trips != null) {
            if (trips.trips!!.isNotEmpty()) {
                adapter = UpcomingTripsAdapter(requireActivity(), trips.trips, this)
                binding.superRecyclerView.adapter = adapter
                binding.noTripsLayout.visibility = View.GONE
                binding.superRecyclerView.visibility = View.VISIBLE
            }
        }

        // Only an explicitly empty list shows the no-trips layout; a null list leaves both views
        // as they were.
        if (trips.trips?.isEmpty() == true) {
            binding.noTripsLayout.visibility = View.VISIBLE
            binding.superRecyclerView.visibility = View.GONE
        }
    }

    override fun upcomingTripsFail(apiMsg: String?) {
        hideProgress()
        showDialog(apiMsg)
    }

    override fun cancelTripSuccess() {
        // Dismissing both sheets covers either cancel mode, since only one of them was shown.
        cancelTripDialog.dismiss()
        cancelSeatsDialog.dismiss()
        val coreDataSession = SharedPreferenceHelper.getPreferenceHelper()!!.coreUserData
        if (coreDataSession != null) {
            publicTripsPresenter.getUpcomingTrips()
        }
    }

    override fun cancelTripFail(apiMsg: String?) {
        // The list is reloaded even on failure, so it matches the server state when the error
        // dialog appears.
        val coreDataSession = SharedPreferenceHelper.getPreferenceHelper()!!.coreUserData
        if (coreDataSession != null) {
            publicTripsPresenter.getUpcomingTrips()
        }
        showDialog(apiMsg, null)
    }

    override fun getCancelViewSuccess(cancel: Cancel?) {

        // This local list shadows the seatsIDs field, so seat picks made in this sheet never touch
        // the list used for whole-trip cancellation.
        val seatsIDs = ArrayList<Int>()

        val seatsViews: MutableList<TextView> = ArrayList()

        // Policy text arrives as one comma-separated string per language, and dropLastWhile strips
        // trailing empty pieces, so "a,b," gives ["a", "b"]; cancel must be non-null and carry the
        // text for the current language.
        cancelPolicy = if (SharedPreferenceHelper.getPreferenceHelper()!!.lang == "en")
            cancel!!.cancelPolicyEn!!.split(",".toRegex()).dropLastWhile { it.isEmpty() }
        else
            cancel!!.cancelPolicyAr!!.split(","
                .toRegex()).dropLastWhile { it.isEmpty() }

        val cancelViews: MutableList<TextView> = ArrayList()
        // Each policy line becomes its own styled TextView with a bullet drawable, in Lato for
        // English and Cairo otherwise.
        for (i in cancelPolicy.indices) {
            val textView = TextView(context)
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            layoutParams.setMargins(20, 40, 0, 0)
            textView.layoutParams = layoutParams
            textView.text = cancelPolicy[i]
            val cairoRegular =
                Typeface.createFromAsset(requireActivity().assets, "fonts/Cairo-Regular.ttf")
            val latoRegular =
                Typeface.createFromAsset(requireActivity().assets, "fonts/Lato-Regular.ttf")
            if (SharedPreferenceHelper.getPreferenceHelper()!!.lang == "en") {
                textView.typeface = latoRegular
            } else {
                textView.typeface = cairoRegular
            }
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_oval, 0, 0, 0)
            textView.compoundDrawablePadding = 20
            textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.black_35))
            textView.textSize = 13f
            cancelViews.add(textView)
        }

        val cancelFees = cancel.cancelFees
        val inflater = layoutInflater
        // cancelTrip was set by the more-sheet handler that sent this request, and it picks the
        // whole-trip sheet or the seat picker.
        if (cancelTrip) {
            // Sheet content is inflated again on each reply, so the policy and fee views go into a
            // fresh layout instead of piling onto an old one.
            cancelTripView = inflater.inflate(R.layout.dialog_cancel_trip, null)
            cancelTripDialog.setContentView(cancelTripView)
            cancelTripDialog.show()
            cancelTripView.findViewById<Button>(R.id.cancel_trip)
                .setOnClickListener {
                    // Whole-trip cancellation sends every reservation ID of the trip, taken from
                    // seatsReservationIDs.
                    cancel(
                        getString(R.string.confirm_trip_cancellation),
                        seatsReservationIDs
                    )
                }
            val cancellationPolicy = cancelTripView.findViewById<LinearLayout>(R.id.cancellation_policy)
            for (cancelView in cancelViews) {
                cancellationPolicy.addView(cancelView)
            }
            val cancelFeesText = cancelTripView.findViewById<TextView>(R.id.cancel_fees)
            cancelFeesText.text = cancelFees.toString()
        } else {
            cancelSeatsView = inflater.inflate(R.layout.dialog_cancel_seats, null)
            cancelSeatsDialog.setContentView(cancelSeatsView)
            cancelSeatsDialog.show()
            val seatsButton = cancelSeatsView.findViewById<LinearLayout>(R.id.seats_layout)
            val cancelSeatsButton = cancelSeatsView.findViewById<Button>(R.id.cancel_seats)
            // One 100dp square per seat, green while unselected.
            for (i in seats!!.indices) {
                val seatView = TextView(context)
                val layoutParams = LinearLayout.LayoutParams(
                    CommonUtils.convertDpToPixel(100f),
                    CommonUtils.convertDpToPixel(100f)
                )
                seatView.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.seat_green)
                layoutParams.setMargins(5, 0, 5, 0)
                // LOCAL trips label each square with its reservation code; other classes show the
                // seat ID.
                if (tripClass != null && tripClass == "LOCAL")
                    seatView.text = seats!![i].reservationCode.toString()
                else
                    seatView.text = seats!![i].seatID.toString()
                seatView.gravity = Gravity.CENTER
                seatView.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                seatView.textSize = 19f
                seatView.layoutParams = layoutParams
                seatView.setOnClickListener {
                    // Tapping toggles the seat: turning it red adds its reservation ID to the
                    // local list, and turning it green removes it.
                    if (!seats!![i].isClicked) {
                        seats!![i].isClicked = true
                        seatView.background =
                            ContextCompat.getDrawable(requireContext(), R.drawable.seat_red)
                        seatsIDs.add(seats!![i].idReservation)
                    } else {
                        seats!![i].isClicked = false
                        seatView.background =
                            ContextCompat.getDrawable(requireContext(), R.drawable.seat_green)
                        // Walking backwards lets removeAt run without shifting indices not yet
                        // visited, and it removes every copy of the ID; for [4, 7, 4] and ID 4 it
                        // leaves [7].
                        for (j in seatsIDs.size - 1 downTo 0) {
                            if (seatsIDs[j] == seats!![i].idReservation) {
                                seatsIDs.removeAt(j)
                            }
                        }
                    }
                }
                seatsViews.add(seatView)
            }
            for (seatView in seatsViews) {
                seatsButton.addView(seatView)
            }

            cancelSeatsButton.setOnClickListener {
                // Sends only the seats picked in this sheet; with none picked, the list is empty.
                cancel(
                    getString(R.string.confirm_seat_cancellation),
                    seatsIDs
                )
            }
            val cancellationPolicy = cancelSeatsView.findViewById<LinearLayout>(R.id.cancellation_policy)
            for (cancelView in cancelViews) {
                cancellationPolicy.addView(cancelView)
            }
            val cancelFeesText = cancelSeatsView.findViewById<TextView>(R.id.cancel_fees)
            cancelFeesText.text = cancelFees.toString()
        }
    }

    override fun getCancelViewFail(cancel: Cancel?) {

    }

    /**
     * Asks for confirmation before cancelling; msg sets the wording, and seatsReservations goes
     * unchanged to the presenter.
     */
    private fun cancel(msg: String?, seatsReservations: ArrayList<Int>) {
        val dialogBuilder = AlertDialog.Builder(context)
        val inflater =
            requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        cancelDialogConfirm = inflater.inflate(R.layout.dialog_cancel_trip_confirmation, null)
        val cancelMsg = cancelDialogConfirm.findViewById<TextView>(R.id.cancel_msg)
        val yes = cancelDialogConfirm.findViewById<TextView>(R.id.yes)
        val no = cancelDialogConfirm.findViewById<TextView>(R.id.no)
        dialogBuilder.setView(cancelDialogConfirm)
        alertDialog = dialogBuilder.create()
        alertDialog.show()
        if (msg != null) {
            cancelMsg.text = msg
        }
        yes.setOnClickListener {
            // Uses the tripID field, so the request targets the trip whose more sheet was opened
            // last.
            publicTripsPresenter.cancelTrip(
                coreUserData!!.userId,
                tripID,
                seatsReservations
            )
            alertDialog.dismiss()
        }
        no.setOnClickListener { alertDialog.dismiss() }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // The book-now button opens HomeActivity.
            R.id.book_now -> {
                val activity: Intent = Intent(context, HomeActivity::class.java)
                startActivity(activity)
            }
        }
    }

    /**
     * Asks for the list again when the user drags to its end in the scroll direction.
     */
    var onScrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            Log.e("ListView", "onScrollStateChanged")
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            if (mIsLoading) return
            if (dy > 0) {
                // canScrollVertically(dy) returns false when there is no more content in the
                // direction of the drag.
                if (!recyclerView.canScrollVertically(dy)) {
                    if (!isListFinished) {
                        val visibleItemCount: Int = mLinearLayoutManager!!.childCount
                        val firstVisibleItem: Int = mLinearLayoutManager!!.findFirstVisibleItemPosition() + visibleItemCount
                        val totalItemCount: Int = mLinearLayoutManager!!.itemCount
                        // For example, a first visible position of 8 plus 3 children gives 11,
                        // which with 11 items triggers the request.
                        if (firstVisibleItem >= totalItemCount) {
                            LogHelper.printRemoteAnalyticsAndLog(
                                "URL",
                                "passenger/tripshistory"
                            )
                            LogHelper.printRemoteAnalyticsAndLog(
                                "LastTripID",
                                lastTripID
                            )
                            publicTripsPresenter.getUpcomingTrips()
                        }
                    }
                }
            }
        }
    }

    override fun onMoreClicked(activeTripDetails: ActiveTripDetails?) {
        if (activeTripDetails != null) {
            // The field seatsIDs holds this trip's reservation IDs only.
            seatsIDs.clear()
            // seatCodes must be non-null, and each seat adds its reservation ID.
            for (i in activeTripDetails.seatCodes!!) {
                seatsIDs.add(i.idReservation)
            }
            moreView = layoutInflater.inflate(R.layout.item_active_more, null)
            // A new sheet is built on every tap, with its window background made transparent.
            moreDialog = BottomSheetDialog(requireContext())
            moreDialog.setContentView(moreView)
            moreDialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            moreDialog.show()
            val directions = moreView.findViewById<LinearLayout>(R.id.get_directions_layout)
            val cancelSeats = moreView.findViewById<LinearLayout>(R.id.cancel_seats_layout)
            val cancelTripLayout = moreView.findViewById<LinearLayout>(R.id.cancel_trip_layout)
            // Opens trip details with the trip ID and type as extras.
            directions.setOnClickListener {
                startActivity(
                    Intent(context, TripDetailsActivity::class.java)
                        .putExtra(
                            "trip_id",
                            activeTripDetails.idTrip
                        )
                        .putExtra(
                            "trip_type",
                            activeTripDetails.tripType
                        )
                )
                moreDialog.dismiss()
            }
            cancelSeats.setOnClickListener {
                // Stores the chosen trip in fields before the cancel-view request, because
                // getCancelViewSuccess reads them when the reply arrives.
                cancelTrip = false
                tripID = activeTripDetails.idTrip!!
                seats = activeTripDetails.seatCodes
                tripClass = activeTripDetails.tripClass
                publicTripsPresenter.getCancelView(coreUserData!!.userId, tripID)
                // The list is refreshed alongside the cancel-view request.
                tripDetails = null
                if (SharedPreferenceHelper.getPreferenceHelper()!!.coreUserData != null) {
                    publicTripsPresenter.getUpcomingTrips()
                }
                moreDialog.dismiss()
            }
            cancelTripLayout.setOnClickListener {
                cancelTrip = true
                tripID = activeTripDetails.idTrip!!
                // Shares the seatsIDs list rather than copying it, so the IDs filled in for this
                // trip are what whole-trip cancellation sends.
                seatsReservationIDs = seatsIDs
                publicTripsPresenter.getCancelView(coreUserData!!.userId, tripID)
                tripDetails = null
                if (SharedPreferenceHelper.getPreferenceHelper()!!.coreUserData != null) {
                    publicTripsPresenter.getUpcomingTrips()
                }
                moreDialog.dismiss()
            }
        }
    }

    override fun onBalanceSuccess(balanceResponse: BalanceResponse?) {
    }

    override fun onBalanceFail(balanceResponse: BalanceResponse?) {
    }
}
