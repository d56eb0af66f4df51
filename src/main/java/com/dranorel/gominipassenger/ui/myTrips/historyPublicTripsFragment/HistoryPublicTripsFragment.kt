/*
 * Shows the passenger's past public trips in a reversed, paged list and lets the passenger rate a
 * trip or book the same route again. Pages come from HistoryPublicTripsPresenter: onResume and
 * upward scrolling call getHistoryTrips with lastTripID, and getHistoryTripsSuccess either appends
 * the page to the adapter and stores the next cursor, or marks the list finished. The adapter's
 * more callback opens a menu sheet that leads to rate(), a five-screen sheet that collects driver,
 * bus and booking scores and submits them, or to getDate(), a date and time-window picker. The
 * picker's listeners fill startDate, startTime and endTime, and its done button starts
 * SearchResultActivity with a SearchTripParameters extra. The fields carry dialog views, scores,
 * paging state and picker state between these callbacks.
 */
package com.dranorel.gominipassenger.ui.myTrips.historyPublicTripsFragment

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.FacebookSdk
import com.dranorel.gominipassenger.R
import com.dranorel.gominipassenger.data.local.SharedPreferenceHelper
import com.dranorel.gominipassenger.databinding.FragmentPublicTripBinding
import com.dranorel.gominipassenger.pojo.BalanceResponse
import com.dranorel.gominipassenger.pojo.CoreUserData
import com.dranorel.gominipassenger.pojo.SearchTripParameters
import com.dranorel.gominipassenger.pojo.TripDetails
import com.dranorel.gominipassenger.pojo.TripsDetailsResponse
import com.dranorel.gominipassenger.ui.base.BaseFragment
import com.dranorel.gominipassenger.ui.myTrips.historyPublicTripsFragment.HistoryPublicTripsAdapter.OnItemClicked
import com.dranorel.gominipassenger.ui.searchResult.SearchResultActivity
import com.dranorel.gominipassenger.util.CommonUtils
import com.dranorel.gominipassenger.util.LogHelper
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener
import io.apptik.widget.MultiSlider
import io.apptik.widget.MultiSlider.OnThumbValueChangeListener
import io.reactivex.disposables.CompositeDisposable
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

/**
 * Serves as the presenter's view, the adapter's item listener, the slider listener and the
 * calendar listener, so all of those callbacks write into the fields of this one fragment.
 */
class HistoryPublicTripsFragment : BaseFragment<FragmentPublicTripBinding?>(),
    HistoryPublicTripsView,
    OnItemClicked, OnThumbValueChangeListener, OnDateSelectedListener {
    /**
     * Inflated again on each onMoreClicked call; being lateinit, it throws if read before the
     * first call.
     */
    private lateinit var moreView: View
    private lateinit var moreDialog: Dialog
    /**
     * Built in onViewCreated; every later !! on it depends on that having run first.
     */
    private var historyPublicTripsPresenter: HistoryPublicTripsPresenter? = null
    /**
     * Handed to the presenter and cleared in onDestroyView, so requests it tracks end with the
     * view.
     */
    private val compositeDisposable = CompositeDisposable()
    private var mLinearLayoutManager: LinearLayoutManager? = null
    private var adapter: HistoryPublicTripsAdapter? = null
    /**
     * rateView and rateDialog are replaced on each rate() call; the close button and the cancel
     * listener act on the sheet they were attached to.
     */
    private lateinit var rateView: View
    private lateinit var rateDialog: Dialog
    /**
     * Read by both submit paths in rate(); it points at the review box of the most recently
     * inflated rating sheet.
     */
    private var reviewEditText: EditText? = null

    /**
     * onScrolled returns at once while this is true, so no page is requested during that time.
     */
    private var mIsLoading = false
    /**
     * Set when a page comes back null or empty; onScrolled then stops asking for more. setUp
     * resets it for a new view.
     */
    private var isListFinished = false
    /**
     * Paging cursor: "0" asks for the first page. After a non-empty page it holds the iDTrip of
     * that page's last element, so a page ending with trip 812 makes the next request pass "812".
     */
    private var lastTripID = "0"

    /**
     * Scores from 1 to 5 set by the face buttons in rate(). They start at 0, and a screen never
     * reached is submitted with whatever the field holds then.
     */
    private var driverRate = 0
    private var busRate = 0
    private var bookingRate = 0

    private var tripID = 0

    // Stays 1 until the rate button is pressed; cancelling the dialog submits with this flag
    private var rateFlag = 1

    /**
     * Read once, when the fragment is constructed; the !! throws there if the preference helper is
     * null. Its userId is sent with each review.
     */
    private val coreUserData: CoreUserData? =
        SharedPreferenceHelper.getPreferenceHelper()!!.coreUserData

    private lateinit var dialogView: View

    /**
     * Built only by the picker's done button, and only while both station IDs below are non-zero.
     */
    private var startTripParameters: SearchTripParameters? = null
    /**
     * 0 means no station has been chosen; the done button checks both IDs against 0.
     */
    private var fromStationID = 0
    private var toStationID = 0
    private var fromCityName: String? = null
    private var toCityName: String? = null
    /**
     * Set to today in setUp and replaced by onDateSelected; it is joined with startTime and
     * endTime to form the search window.
     */
    private var startDate: String? = null
    /**
     * Defaults cover the whole day; slider thumb 0 replaces startTime and any other thumb replaces
     * endTime.
     */
    private var startTime = "00:00:00"
    private var endTime = "23:59:00"
    private val startReturnTime = "00:00:00"
    private val endReturnTime = "23:59:00"

    /**
     * The presenter is built and attached before super.onViewCreated runs, so it is ready for
     * anything reached from there.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        historyPublicTripsPresenter = HistoryPublicTripsPresenter(compositeDisposable, activity)
        historyPublicTripsPresenter!!.attachView(this)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun getViewBinding(
        inflater: LayoutInflater?,
        container: ViewGroup?
    ): FragmentPublicTripBinding {
        // Inflates without attaching to container; container still supplies the layout parameters
        // for the root.
        return FragmentPublicTripBinding.inflate(inflater!!, container, false)
    }

    /**
     * Resets the paging cursor and finished flag, so a rebuilt view starts again from the first
     * page instead of the old cursor.
     */
    override fun setUp(view: View) {
        checkLanguage(context)
        lastTripID = "0"
        isListFinished = false
        LogHelper.printRemoteAnalyticsAndLog("URL", "privatetrip/history")
        LogHelper.printRemoteAnalyticsAndLog("LastTripID",lastTripID)
        startDate = CommonUtils.GetTodaysDate()
        // The first page is fetched by onResume, which follows.
        mLinearLayoutManager = LinearLayoutManager(context)
        binding!!.superRecyclerView.layoutManager = mLinearLayoutManager
        // reverseLayout true puts adapter position 0 at the bottom and later positions above it;
        // this is the manager that stays on the RecyclerView.
        mLinearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, true)
        binding!!.superRecyclerView.layoutManager = mLinearLayoutManager
        binding!!.superRecyclerView.addOnScrollListener(onScrollListener)
        // Starts empty; each page is added through update in getHistoryTripsSuccess.
        adapter = HistoryPublicTripsAdapter(requireContext(), ArrayList(), this)
        binding!!.superRecyclerView.adapter = adapter
    }

    override fun onDestroyView() {
        // clear disposes the current requests but keeps the container usable, so requests added
        // later can still be tracked by it.
        compositeDisposable.clear()
        super.onDestroyView()
    }

    override fun setLoading() {
        showViews(binding!!.progressBar)
    }

    override fun setLoaded() {
        hideViews(binding!!.progressBar)
    }

    /**
     * Each resume asks with the current cursor. After the first page, coming back from another
     * screen therefore requests the next page rather than reloading the first one.
     */
    override fun onResume() {
        super.onResume()
        historyPublicTripsPresenter!!.getHistoryTrips(lastTripID)
    }

    /**
     * For a non-empty page, the cursor becomes the iDTrip of the page's last element before the
     * page is appended. A null response or an empty list instead marks the list finished, and
     * later scrolling then requests nothing.
     */
    override fun getHistoryTripsSuccess(trips: TripsDetailsResponse?) {
        LogHelper.printRemoteAnalyticsAndLog("URL", "passenger/tripshistory")
        LogHelper.printRemoteAnalyticsAndLog("Trips",trips.toString())
        if (trips != null && !trips.trips.isNullOrEmpty()) {
            lastTripID = trips.trips!!.get(trips.trips!!.size - 1).iDTrip.toString()
            adapter!!.update(trips.trips)
        } else {
            isListFinished = true
        }
    }

    /**
     * Leaves the cursor and the finished flag as they were, so the next resume or scroll asks for
     * the same page again.
     */
    override fun getHistoryTripsFail() {
    }

    /**
     * Loads older pages when the user drags up past the top edge of the reversed list.
     */
    private val onScrollListener: RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                Log.e("ListView", "onScrollStateChanged")

            }

            // dy < 0 is an upward drag, and canScrollVertically(dy) false means the top edge is
            // reached. The next check then compares visible children plus the first visible
            // position with the item count: with 10 items, 6 children and first visible position
            // 4, 6 + 4 >= 10, so the next page is requested.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (mIsLoading) return

                if (dy < 0) {
                    //check for scroll up: the list is reversed, older pages load at its top
                    if (!recyclerView.canScrollVertically(dy)) {
                        if (isListFinished) {
                            return
                        } else {
                            // The check uses mLinearLayoutManager, which holds the reversed
                            // manager given to the RecyclerView in setUp.
                            if (mLinearLayoutManager!!.childCount + mLinearLayoutManager!!.findFirstVisibleItemPosition() >= mLinearLayoutManager!!.itemCount) {
                                LogHelper.printRemoteAnalyticsAndLog("URL", "privatetrip/history")
                                LogHelper.printRemoteAnalyticsAndLog("LastTripID",lastTripID)
                                historyPublicTripsPresenter!!.getHistoryTrips(lastTripID)
                            }
                        }
                    }
                }
            }
        }

    /**
     * Builds a five-screen rating sheet with one visible screen at a time: first driver, second
     * bus, third booking, fourth review text and rate button, fifth the closing screen. Tapping a
     * face stores its score, tints that row and moves one screen forward. Back arrows move one
     * screen back and keep the stored score and tint.
     */
    private fun rate(iDTrip: Int, sourceCityNameEn: String?, destinationCityNameEn: String?) {
        tripID = iDTrip
        // Resets the cancel guard for this sheet; the score fields themselves keep the values they
        // already hold.
        rateFlag = 1

        // selectedColor tints the tapped face and unselectedColor the other four faces in the same
        // row.
        val selectedColor = ColorStateList.valueOf(resources.getColor(R.color.redorange))
        val unselectedColor = ColorStateList.valueOf(resources.getColor(R.color.black))

        rateView = layoutInflater.inflate(R.layout.dialog_rate, null)

        val firstScreen = rateView.findViewById<LinearLayout>(R.id.first_screen)
        val driverVerySatisfied = rateView.findViewById<ImageView>(R.id.driver_very_satisfied)
        val driverSatisfied = rateView.findViewById<ImageView>(R.id.driver_satisfied)
        val driverOkay = rateView.findViewById<ImageView>(R.id.driver_okay)
        val driverUnsatisfied = rateView.findViewById<ImageView>(R.id.driver_unsatisfied)
        val driverVeryUnsatisfied = rateView.findViewById<ImageView>(R.id.driver_very_unsatisfied)

        val secondScreen = rateView.findViewById<LinearLayout>(R.id.second_screen)
        val backToRateDriver = rateView.findViewById<ImageView>(R.id.back_to_rate_driver)
        val busVerySatisfied = rateView.findViewById<ImageView>(R.id.bus_very_satisfied)
        val busSatisfied = rateView.findViewById<ImageView>(R.id.bus_satisfied)
        val busOkay = rateView.findViewById<ImageView>(R.id.bus_okay)
        val busUnsatisfied = rateView.findViewById<ImageView>(R.id.bus_unsatisfied)
        val busVeryUnsatisfied = rateView.findViewById<ImageView>(R.id.bus_very_unsatisfied)

        val thirdScreen = rateView.findViewById<LinearLayout>(R.id.third_screen)
        val backToRateBus = rateView.findViewById<ImageView>(R.id.back_to_rate_bus)
        val bookingVerySatisfied = rateView.findViewById<ImageView>(R.id.booking_very_satisfied)
        val bookingSatisfied = rateView.findViewById<ImageView>(R.id.booking_satisfied)
        val bookingOkay = rateView.findViewById<ImageView>(R.id.booking_okay)
        val bookingUnsatisfied = rateView.findViewById<ImageView>(R.id.booking_unsatisfied)
        val bookingVeryUnsatisfied =
            rateView.findViewById<ImageView>(R.id.booking_very_unsatisfied)

        val fourthScreen = rateView.findViewById<LinearLayout>(R.id.fourth_screen)
        val backToRateBooking = rateView.findViewById<ImageView>(R.id.back_to_rate_booking)

        // Kept in a field so the cancel listener, which runs after rate() returns, can read the
        // typed review.
        reviewEditText = rateView.findViewById(R.id.review_edit_text)
        val rateButton = rateView.findViewById<Button>(R.id.rate)

        val fifthScreen = rateView.findViewById<LinearLayout>(R.id.fifth_screen)
        val closeView = rateView.findViewById<TextView>(R.id.close)

        // Driver row: the faces map to scores 5 down to 1, from very satisfied to very
        // unsatisfied, and each advances to the second screen.
        driverVerySatisfied.setOnClickListener {
            driverRate = 5
            ViewCompat.setBackgroundTintList(driverVerySatisfied, selectedColor)
            ViewCompat.setBackgroundTintList(driverSatisfied, unselectedColor)
            ViewCompat.setBackgroundTintList(driverOkay, unselectedColor)
            ViewCompat.setBackgroundTintList(driverUnsatisfied, unselectedColor)
            ViewCompat.setBackgroundTintList(driverVeryUnsatisfied, unselectedColor)

            firstScreen.visibility = View.GONE
            secondScreen.visibility = View.VISIBLE
            thirdScreen.visibility = View.GONE
            fourthScreen.visibility = View.GONE
            fifthScreen.visibility = View.GONE
        }

        driverSatisfied.setOnClickListener {
            driverRate = 4
            ViewCompat.setBackgroundTintList(driverVerySatisfied, unselectedColor)
            ViewCompat.setBackgroundTintList(driverSatisfied, selectedColor)
            ViewCompat.setBackgroundTintList(driverOkay, unselectedColor)
            ViewCompat.setBackgroundTintList(driverUnsatisfied, unselectedColor)
            ViewCompat.setBackgroundTintList(driverVeryUnsatisfied, unselectedColor)

            firstScreen.visibility = View.GONE
            secondScreen.visibility = View.VISIBLE
            thirdScreen.visibility = View.GONE
            fourthScreen.visibility = View.GONE
            fifthScreen.visibility = View.GONE
        }

        driverOkay.setOnClickListener {
            driverRate = 3
            ViewCompat.setBackgroundTintList(driverVerySatisfied, unselectedColor)
            ViewCompat.setBackgroundTintList(driverSatisfied, unselectedColor)
            ViewCompat.setBackgroundTintList(driverOkay, selectedColor)
            ViewCompat.setBackgroundTintList(driverUnsatisfied, unselectedColor)
            ViewCompat.setBackgroundTintList(driverVeryUnsatisfied, unselectedColor)

            firstScreen.visibility = View.GONE
            secondScreen.visibility = View.VISIBLE
            thirdScreen.visibility = View.GONE
            fourthScreen.visibility = View.GONE
            fifthScreen.visibility = View.GONE
        }

        driverUnsatisfied.setOnClickListener {
            driverRate = 2
            ViewCompat.setBackgroundTintList(driverVerySatisfied, unselectedColor)
            ViewCompat.setBackgroundTintList(driverSatisfied, unselectedColor)
            ViewCompat.setBackgroundTintList(driverOkay, unselectedColor)
            ViewCompat.setBackgroundTintList(driverUnsatisfied, selectedColor)
            ViewCompat.setBackgroundTintList(driverVeryUnsatisfied, unselectedColor)

            firstScreen.visibility = View.GONE
            secondScreen.visibility = View.VISIBLE
            thirdScreen.visibility = View.GONE
            fourthScreen.visibility = View.GONE
            fifthScreen.visibility = View.GONE
        }

        driverVeryUnsatisfied.setOnClickListener {
            driverRate = 1
            ViewCompat.setBackgroundTintList(driverVerySatisfied, unselectedColor)
            ViewCompat.setBackgroundTintList(driverSatisfied, unselectedColor)
            ViewCompat.setBackgroundTintList(driverOkay, unselectedColor)
            ViewCompat.setBackgroundTintList(driverUnsatisfied, unselectedColor)
            ViewCompat.setBackgroundTintList(driverVeryUnsatisfied, selectedColor)

            firstScreen.visibility = View.GONE
            secondScreen.visibility = View.VISIBLE
            thirdScreen.visibility = View.GONE
            fourthScreen.visibility = View.GONE
            fifthScreen.visibility = View.GONE
        }

        // Only changes visibility: driverRate and the tint stay, so the earlier choice is still
        // shown.
        backToRateDriver.setOnClickListener {
            firstScreen.visibility = View.VISIBLE
            secondScreen.visibility = View.GONE
            thirdScreen.visibility = View.GONE
            fourthScreen.visibility = View.GONE
            fifthScreen.visibility = View.GONE
        }

        // Bus row, using the same 5 to 1 mapping as the driver row; each face advances to the
        // third screen.
        busVerySatisfied.setOnClickListener {
            busRate = 5
            ViewCompat.setBackgroundTintList(busVerySatisfied, selectedColor)
            ViewCompat.setBackgroundTintList(busSatisfied, unselectedColor)
            ViewCompat.setBackgroundTintList(busOkay, unselectedColor)
            ViewCompat.setBackgroundTintList(busUnsatisfied, unselectedColor)
            ViewCompat.setBackgroundTintList(busVeryUnsatisfied, unselectedColor)

            firstScreen.visibility = View.GONE
            secondScreen.visibility = View.GONE
            thirdScreen.visibility = View.VISIBLE
            fourthScreen.visibility = View.GONE
            fifthScreen.visibility = View.GONE
        }

        busSatisfied.setOnClickListener {
            busRate = 4
            ViewCompat.setBackgroundTintList(busVerySatisfied, unselectedColor)
            ViewCompat.setBackgroundTintList(busSatisfied, selectedColor)
            ViewCompat.setBackgroundTintList(busOkay, unselectedColor)
            ViewCompat.setBackgroundTintList(busUnsatisfied, unselectedColor)
            ViewCompat.setBackgroundTintList(busVeryUnsatisfied, unselectedColor)

            firstScreen.visibility = View.GONE
            secondScreen.visibility = View.GONE
            thirdScreen.visibility = View.VISIBLE
            fourthScreen.visibility = View.GONE
            fifthScreen.visibility = View.GONE
        }

        busOkay.setOnClickListener {
            busRate = 3
            ViewCompat.setBackgroundTintList(busVerySatisfied, unselectedColor)
            ViewCompat.setBackgroundTintList(busSatisfied, unselectedColor)
            ViewCompat.setBackgroundTintList(busOkay, selectedColor)
            ViewCompat.setBackgroundTintList(busUnsatisfied, unselectedColor)
            ViewCompat.setBackgroundTintList(busVeryUnsatisfied, unselectedColor)

            firstScreen.visibility = View.GONE
            secondScreen.visibility = View.GONE
            thirdScreen.visibility = View.VISIBLE
            fourthScreen.visibility = View.GONE
            fifthScreen.visibility = View.GONE
        }

        busUnsatisfied.setOnClickListener {
            busRate = 2
            ViewCompat.setBackgroundTintList(busVerySatisfied, unselectedColor)
            ViewCompat.setBackgroundTintList(busSatisfied, unselectedColor)
            ViewCompat.setBackgroundTintList(busOkay, unselectedColor)
            ViewCompat.setBackgroundTintList(busUnsatisfied, selectedColor)
            ViewCompat.setBackgroundTintList(busVeryUnsatisfied, unselectedColor)

            firstScreen.visibility = View.GONE
            secondScreen.visibility = View.GONE
            thirdScreen.visibility = View.VISIBLE
            fourthScreen.visibility = View.GONE
            fifthScreen.visibility = View.GONE
        }

        busVeryUnsatisfied.setOnClickListener {
            busRate = 1
            ViewCompat.setBackgroundTintList(busVerySatisfied, unselectedColor)
            ViewCompat.setBackgroundTintList(busSatisfied, unselectedColor)
            ViewCompat.setBackgroundTintList(busOkay, unselectedColor)
            ViewCompat.setBackgroundTintList(busUnsatisfied, unselectedColor)
            ViewCompat.setBackgroundTintList(busVeryUnsatisfied, selectedColor)

            firstScreen.visibility = View.GONE
            secondScreen.visibility = View.GONE
            thirdScreen.visibility = View.VISIBLE
            fourthScreen.visibility = View.GONE
            fifthScreen.visibility = View.GONE
        }

        // Returns to the bus screen with busRate and its tint left unchanged.
        backToRateBus.setOnClickListener {
            firstScreen.visibility = View.GONE
            secondScreen.visibility = View.VISIBLE
            thirdScreen.visibility = View.GONE
            fourthScreen.visibility = View.GONE
            fifthScreen.visibility = View.GONE
        }

        // Booking row, using the same 5 to 1 mapping; each face advances to the fourth screen,
        // where the review and rate button are.
        bookingVerySatisfied.setOnClickListener {
            bookingRate = 5
            ViewCompat.setBackgroundTintList(bookingVerySatisfied, selectedColor)
            ViewCompat.setBackgroundTintList(bookingSatisfied, unselectedColor)
            ViewCompat.setBackgroundTintList(bookingOkay, unselectedColor)
            ViewCompat.setBackgroundTintList(bookingUnsatisfied, unselectedColor)
            ViewCompat.setBackgroundTintList(bookingVeryUnsatisfied, unselectedColor)

            firstScreen.visibility = View.GONE
            secondScreen.visibility = View.GONE
            thirdScreen.visibility = View.GONE
            fourthScreen.visibility = View.VISIBLE
            fifthScreen.visibility = View.GONE
        }

        bookingSatisfied.setOnClickListener {
            bookingRate = 4
            ViewCompat.setBackgroundTintList(bookingVerySatisfied, unselectedColor)
            ViewCompat.setBackgroundTintList(bookingSatisfied, selectedColor)
            ViewCompat.setBackgroundTintList(bookingOkay, unselectedColor)
            ViewCompat.setBackgroundTintList(bookingUnsatisfied, unselectedColor)
            ViewCompat.setBackgroundTintList(bookingVeryUnsatisfied, unselectedColor)

            firstScreen.visibility = View.GONE
            secondScreen.visibility = View.GONE
            thirdScreen.visibility = View.GONE
            fourthScreen.visibility = View.VISIBLE
            fifthScreen.visibility = View.GONE
        }

        bookingOkay.setOnClickListener {
            bookingRate = 3
            ViewCompat.setBackgroundTintList(bookingVerySatisfied, unselectedColor)
            ViewCompat.setBackgroundTintList(bookingSatisfied, unselectedColor)
            ViewCompat.setBackgroundTintList(bookingOkay, selectedColor)
            ViewCompat.setBackgroundTintList(bookingUnsatisfied, unselectedColor)
            ViewCompat.setBackgroundTintList(bookingVeryUnsatisfied, unselectedColor)

            firstScreen.visibility = View.GONE
            secondScreen.visibility = View.GONE
            thirdScreen.visibility = View.GONE
            fourthScreen.visibility = View.VISIBLE
            fifthScreen.visibility = View.GONE
        }

        bookingUnsatisfied.setOnClickListener {
            bookingRate = 2
            ViewCompat.setBackgroundTintList(bookingVerySatisfied, unselectedColor)
            ViewCompat.setBackgroundTintList(bookingSatisfied, unselectedColor)
            ViewCompat.setBackgroundTintList(bookingOkay, unselectedColor)
            ViewCompat.setBackgroundTintList(bookingUnsatisfied, selectedColor)
            ViewCompat.setBackgroundTintList(bookingVeryUnsatisfied, unselectedColor)

            firstScreen.visibility = View.GONE
            secondScreen.visibility = View.GONE
            thirdScreen.visibility = View.GONE
            fourthScreen.visibility = View.VISIBLE
            fifthScreen.visibility = View.GONE
        }

        bookingVeryUnsatisfied.setOnClickListener {
            bookingRate = 1
            ViewCompat.setBackgroundTintList(bookingVerySatisfied, unselectedColor)
            ViewCompat.setBackgroundTintList(bookingSatisfied, unselectedColor)
            ViewCompat.setBackgroundTintList(bookingOkay, unselectedColor)
            ViewCompat.setBackgroundTintList(bookingUnsatisfied, unselectedColor)
            ViewCompat.setBackgroundTintList(bookingVeryUnsatisfied, selectedColor)

            firstScreen.visibility = View.GONE
            secondScreen.visibility = View.GONE
            thirdScreen.visibility = View.GONE
            fourthScreen.visibility = View.VISIBLE
            fifthScreen.visibility = View.GONE
        }

        // Returns to the booking screen with bookingRate unchanged.
        backToRateBooking.setOnClickListener {
            firstScreen.visibility = View.GONE
            secondScreen.visibility = View.GONE
            thirdScreen.visibility = View.VISIBLE
            fourthScreen.visibility = View.GONE
            fifthScreen.visibility = View.GONE
        }

        // rateFlag is set to 0 before submitting, so both this submission and the cancel guard see
        // 0. The presenter receives the scores in the order driver, booking, bus, which differs
        // from the screen order. The trim lambda removes leading and trailing characters up to and
        // including the space.
        rateButton.setOnClickListener {
            rateFlag = 0
            historyPublicTripsPresenter!!.submitReview(
                coreUserData!!.userId,
                iDTrip,
                driverRate,
                bookingRate,
                busRate,
                reviewEditText?.text.toString().trim { it <= ' ' },
                rateFlag
            )
            // The fifth screen is shown right after submitReview is called, without waiting for
            // the presenter's result.
            firstScreen.visibility = View.GONE
            secondScreen.visibility = View.GONE
            thirdScreen.visibility = View.GONE
            fourthScreen.visibility = View.GONE
            fifthScreen.visibility = View.VISIBLE
        }

        closeView.setOnClickListener {
            // dismiss does not trigger the cancel listener, so closing the sheet here submits
            // nothing more.
            rateDialog.dismiss()
        }

        // Every new sheet opens on the driver screen, whatever screen the previous one ended on.
        firstScreen.visibility = View.VISIBLE
        secondScreen.visibility = View.GONE
        thirdScreen.visibility = View.GONE
        fourthScreen.visibility = View.GONE
        fifthScreen.visibility = View.GONE

        rateDialog = BottomSheetDialog(requireContext())
        rateDialog.setContentView(rateView)
        // A transparent window background lets the layout's own background show as the visible
        // sheet shape.
        rateDialog.window!!.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )
        rateDialog.show()

        // Runs when the sheet is cancelled, for example by the back key or a touch outside the
        // sheet, and not when dismiss is called.
        rateDialog.setOnCancelListener(
            DialogInterface.OnCancelListener
            {
                // Submits only if the rate button was never pressed in this dialog; rate() sets
                // rateFlag back to 1 each time a sheet is opened.
                if(rateFlag == 1){
                    historyPublicTripsPresenter!!.submitReview(
                        coreUserData!!.userId,
                        iDTrip,
                        driverRate,
                        bookingRate,
                        busRate,
                        reviewEditText?.text.toString().trim { it <= ' ' },
                        rateFlag
                    )
                }
            }
        )
    }

    /**
     * Stores the route to book again and opens the picker; this is the same state that the more
     * menu's book-again option sets.
     */
    fun onBookAgainClicked(
        idSourceStation: Int,
        idDestinationStation: Int,
        fromCity: String?,
        toCity: String?
    ) {
        fromStationID = idSourceStation
        toStationID = idDestinationStation
        fromCityName = fromCity
        toCityName = toCity
        getDate()
    }

    /**
     * Balance results are received but not used here.
     */
    override fun onBalanceSuccess(balanceResponse: BalanceResponse?) {}
    override fun onBalanceFail(balanceResponse: BalanceResponse?) {}

    /**
     * Opens the date and time-window picker. startDate, startTime and endTime are not reset here,
     * so values from an earlier pick, or today's date set in setUp, stay until a listener replaces
     * them.
     */
    private fun getDate() {
        val dialogBuilder = AlertDialog.Builder(
            requireContext()
        )

        dialogView = layoutInflater.inflate(R.layout.custom_time_slot_picker_dialog, null)

        val calendarView = dialogView.findViewById<MaterialCalendarView>(R.id.calendarView)
        val seekbar = dialogView.findViewById<MultiSlider>(R.id.target_time_seekbar)

        // Reports slider moves to onValueChanged, which writes startTime or endTime.
        seekbar.setOnThumbValueChangeListener(this)

        // Setting the minimum date to today keeps past days from being chosen.
        calendarView.state().edit()
            .setMinimumDate(Calendar.getInstance())
            .commit()
        calendarView.setOnDateChangedListener(this)

        // Colours today's date; shouldDecorate matches only the CalendarDay built from the current
        // date.
        calendarView.addDecorator(
            object : DayViewDecorator {
                override fun shouldDecorate(day: CalendarDay): Boolean {
                    return day == CalendarDay.from(Date())
                }

                override fun decorate(view: DayViewFacade) {
                    // Forces the whole calendar into left-to-right layout each time the decorator
                    // is applied, whatever the app language.
                    calendarView.layoutDirection = View.LAYOUT_DIRECTION_LTR
                    view.addSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                FacebookSdk.getApplicationContext(),
                                R.color.orangepeel
                            )
                        )
                    )
                }
            })
        val doneDateBtn = dialogView.findViewById<Button>(R.id.done_date_btn)

        dialogBuilder.setView(dialogView)
        val alertDialog = dialogBuilder.create()
        alertDialog.show()
        val alertDialogParams: WindowManager.LayoutParams = alertDialog.window!!.attributes
        // dimAmount ranges from 0 to 1, so 0.9 darkens the screen behind the picker almost fully.
        alertDialogParams.dimAmount = 0.9f // dim behind dialog
        alertDialog.window!!.attributes = alertDialogParams

        // With the default times the window is startDate plus " 00:00:00" through startDate plus "
        // 23:59:00". The search opens only when both station IDs are non-zero, but the picker is
        // dismissed either way.
        doneDateBtn.setOnClickListener {
            if (fromStationID != 0 && toStationID != 0) {
                startTripParameters = SearchTripParameters(
                    fromStationID,
                    toStationID,
                    startDate + " " + startTime,
                    startDate + " " + endTime,
                    fromCityName,
                    toCityName
                )
                startActivity(
                    Intent(
                        context,
                        SearchResultActivity::class.java
                    )
                        .putExtra("trip_search_model", startTripParameters)
                )
            }
            alertDialog.dismiss()
        }
    }

    /**
     * The selected flag is ignored, so a deselected date is stored as well.
     */
    override fun onDateSelected(widget: MaterialCalendarView, date: CalendarDay, selected: Boolean) {
        startDate = CommonUtils.formatDate(date)
    }

    /**
     * Thumb 0 sets the window start and every other index sets the end; formatTripTime turns the
     * slider value into the time string that getDate appends to startDate.
     */
    override fun onValueChanged(
        multiSlider: MultiSlider,
        thumb: MultiSlider.Thumb,
        thumbIndex: Int,
        value: Int
    ) {
        if (thumbIndex == 0) {
            startTime = CommonUtils.formatTripTime(value)

        } else {
            endTime = CommonUtils.formatTripTime(value)
        }
    }

    /**
     * Opens a menu sheet for one trip. The rate option is shown only when hasRating is 1, and with
     * a null trip neither option gets a listener. City names come from the En fields when the
     * stored language is "en" and from the Ar fields otherwise.
     */
    override fun onMoreClicked(tripDataModel: TripDetails?) {
        moreView = layoutInflater.inflate(R.layout.item_history_more, null)
        moreDialog = BottomSheetDialog(requireContext())
        moreDialog.setContentView(moreView)
        moreDialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        moreDialog.show()

        val rateLayout = moreView.findViewById<ConstraintLayout>(R.id.rate_layout)
        val bookAgainLayout = moreView.findViewById<LinearLayout>(R.id.book_again_layout)

        if (tripDataModel != null) {
            if (tripDataModel.hasRating == 1) {
                rateLayout.visibility = View.VISIBLE
                // Opens the rating sheet, closes the menu and then requests a page with the
                // current cursor; the !! on iDTrip throws if the trip has no ID.
                rateLayout.setOnClickListener {
                    val preferences = SharedPreferenceHelper.getPreferenceHelper()!!
                    if (preferences.lang == "en") {
                        rate(tripDataModel.iDTrip!!, tripDataModel.sourceCityNameEn, tripDataModel.destinationCityNameEn)
                    } else {
                        rate(tripDataModel.iDTrip!!, tripDataModel.sourceCityNameAr, tripDataModel.destinationCityNameAr)
                    }
                    moreDialog.dismiss()
                    historyPublicTripsPresenter!!.getHistoryTrips(
                        lastTripID
                    )
                }
            } else {
                rateLayout.visibility = View.GONE
            }

            // The !! on myStation and myDropOffStation throws when either station is missing from
            // the trip.
            bookAgainLayout.setOnClickListener {
                fromStationID = tripDataModel.myStation!!.iDStation
                toStationID = tripDataModel.myDropOffStation!!.iDStation

                val preferences = SharedPreferenceHelper.getPreferenceHelper()!!
                if (preferences.lang == "en") {
                    fromCityName = tripDataModel.sourceCityNameEn
                    toCityName = tripDataModel.destinationCityNameEn
                } else {
                    fromCityName = tripDataModel.sourceCityNameAr
                    toCityName = tripDataModel.destinationCityNameAr
                }
                getDate()
                moreDialog.dismiss()
            }
        }
    }
}
