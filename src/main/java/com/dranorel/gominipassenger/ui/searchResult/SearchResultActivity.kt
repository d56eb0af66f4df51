/*
 * Shows the trips found for a search passed in through the launching Intent, and lets the
 * passenger run the search again for another day and time window. onCreate builds the presenter,
 * reads the SearchTripParameters extra, then calls setUp. setUp sends an analytics impression,
 * lays out the header, logs the request and asks the presenter for trips. The presenter answers
 * through OnSearchResultSuccess or OnSearchResultFail, which put exact matches in
 * superRecyclerView and all trips in extraSuperRecyclerView. The date dialog collects startDate,
 * startTime and endTime through the calendar and slider callbacks, and tapping a trip opens
 * TripInfoActivity.
 */
package com.dranorel.gominipassenger.ui.searchResult

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.style.ForegroundColorSpan
import android.view.MenuItem
import android.view.View
import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.dranorel.gominipassenger.R
import com.dranorel.gominipassenger.application.GoShuttlePassengerApplication
import com.dranorel.gominipassenger.data.local.SharedPreferenceHelper
import com.dranorel.gominipassenger.databinding.ActivitySearchResultBinding
import com.dranorel.gominipassenger.pojo.CoreUserData
import com.dranorel.gominipassenger.pojo.SearchTripParameters
import com.dranorel.gominipassenger.pojo.SearchTripResult
import com.dranorel.gominipassenger.pojo.Trip
import com.dranorel.gominipassenger.ui.base.BaseActivity
import com.dranorel.gominipassenger.ui.homeActivity.HomeActivity
import com.dranorel.gominipassenger.ui.tripInfo.TripInfoActivity
import com.dranorel.gominipassenger.util.CommonUtils
import com.dranorel.gominipassenger.util.LogHelper
import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.ecommerce.Product
import com.google.android.gms.analytics.ecommerce.ProductAction
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener
import io.apptik.widget.MultiSlider
import io.reactivex.disposables.CompositeDisposable
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

/**
 * The activity is its own presenter view, click listener, slider listener, calendar listener and
 * trip-click listener for both adapters, so it passes itself wherever a listener is needed.
 */
class SearchResultActivity : BaseActivity<ActivitySearchResultBinding>(), SearchResultView, View.OnClickListener,
    MultiSlider.OnThumbValueChangeListener, OnDateSelectedListener, SearchExactResultAdapter.OnTripClicked,
    SearchResultAdapter.OnTripClicked {
    /**
     * The activity itself, kept so AlertDialog.Builder inside the delayed runnable in getDate gets
     * an Activity context.
     */
    private val context: Context = this
    private var tripParameters: SearchTripParameters? = null
    /**
     * Copied from tripParameters in setUp; 0 means unknown, and the dialog's Done button searches
     * again only when both IDs are nonzero.
     */
    private var stationID: Int = 0
    private var dropOffStationID: Int = 0
    private var newAdapter: SearchResultAdapter? = null
    /**
     * The default window covers the whole day; slider thumbs overwrite these, and they are
     * appended to startDate to build the "date time" strings of a new search.
     */
    private var startTime = "00:00:00"
    private var endTime = "23:59:00"
    private lateinit var dialogView: View
    /**
     * A constant true, so the date and slider callbacks always apply their updates.
     */
    private val isFirstDateClicked: Boolean = true
    /**
     * Hold the activity under its listener types so the runnable in getDate can register it on the
     * dialog's calendar and slider.
     */
    private val onDateSelectedListener: OnDateSelectedListener = this
    private val onThumbValueChangeListener: MultiSlider.OnThumbValueChangeListener = this
    private var adapter: SearchExactResultAdapter? = null
    private var presenter: SearchResultPresenter? = null
    private val compositeDisposable = CompositeDisposable()
    /**
     * Read once when the activity is constructed; onResume refreshes the lists only when this is
     * non-null.
     */
    private val coreUserData: CoreUserData?
    private var startDate: String? = null
    private var departureCityName: String? = null
    private var arrivalCityName: String? = null
    /**
     * A single Product reused for the search-results impression; setUp sets its id to "from-to",
     * for example "CityA-CityB".
     */
    private val product = Product()

    init {
        // Needs SharedPreferenceHelper.preferenceHelper to be initialised before the activity is
        // constructed, or the !! throws.
        coreUserData = SharedPreferenceHelper.preferenceHelper!!.getCoreUserData()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter must exist before setUp, which calls getTrips on it.
        presenter = SearchResultPresenter(compositeDisposable, this)
        presenter!!.attachView(this)
        // getExtras must run before setUp, because setUp dereferences tripParameters with !!.
        getExtras()
        setUp()

    }

    override fun onDestroy() {
        compositeDisposable.clear()
        super.onDestroy()
    }

    override fun getViewBinding(): ActivitySearchResultBinding {
        return ActivitySearchResultBinding.inflate(layoutInflater)
    }

    /**
     * The back listener is registered again here. The lists are redrawn on return from another
     * screen, but only after a presenter response has created the adapters. Both adapters are
     * always assigned together, so newAdapter!! holds whenever adapter is set.
     */
    override fun onResume() {
        super.onResume()
        binding.back.setOnClickListener(this)
        if (coreUserData != null && adapter != null) {
            adapter!!.notifyDataSetChanged()
            newAdapter!!.notifyDataSetChanged()
        }

    }

    private fun setUp() {
        // The analytics hit sits in try/catch so that a null tripParameters or a missing tracker
        // is only printed and does not stop the rest of setUp.
        runOnUiThread() {
            try {
                product.setId(tripParameters!!.fromCityName + "-" + tripParameters!!.toCityName)
                val productDetail = ProductAction(ProductAction.ACTION_DETAIL).setProductActionList("Search Results")
                val productImpressionBuilder = HitBuilders.ScreenViewBuilder()
                    .setProductAction(productDetail)
                    .addImpression(product, "Search Results")
                val application = this.application as GoShuttlePassengerApplication
                val t = application.getTracker(GoShuttlePassengerApplication.TrackerName.APP_TRACKER)!!
                t.setScreenName("Search Results")
                t.send(productImpressionBuilder.build())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Dark status-bar icons exist only from API 23.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val decorView = window
                    .decorView
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        // For Arabic the back arrow is mirrored by RTL layout plus a 180-degree turn, and
        // arrowTitle always takes the direction opposite to the app language.
        if (SharedPreferenceHelper.preferenceHelper!!.getLang() == "ar") {
            binding.back.layoutDirection = View.LAYOUT_DIRECTION_RTL
            binding.back.rotation = 180F
            binding.arrowTitle.layoutDirection = View.LAYOUT_DIRECTION_LTR
        } else {
            binding.back.layoutDirection = View.LAYOUT_DIRECTION_LTR
            binding.arrowTitle.layoutDirection = View.LAYOUT_DIRECTION_RTL
        }
        // The progress bar shows and the results stay hidden until one of the presenter callbacks
        // runs.
        showProgressBar(binding.progressBar)
        binding.scrollView.visibility = View.GONE

        if (SharedPreferenceHelper.preferenceHelper!!.getLang() == "ar") {
            binding.arrowTitle.layoutDirection = View.LAYOUT_DIRECTION_LTR
        } else {
            binding.arrowTitle.layoutDirection = View.LAYOUT_DIRECTION_RTL
        }

        // Copies the IDs and city names only when parameters arrived; otherwise the IDs stay 0 and
        // the names stay null.
        tripParameters?.let {
            stationID = it.stationID
            dropOffStationID = it.dropOffStationID
            departureCityName = it.fromCityName
            arrivalCityName = it.toCityName
            startDate = it.searchStartDate?.substringBefore(" ")
        }
        // Equal city names, including both null, mean a trip within one city, so one local title
        // replaces the "from → to" header.
        if (departureCityName == arrivalCityName) {
            binding.toTv.visibility = View.GONE
            binding.arrowTitle.visibility = View.GONE
            binding.fromTv.visibility = View.GONE
            binding.localTitle.visibility = View.VISIBLE
        } else {
            binding.localTitle.visibility = View.GONE
            binding.toTv.visibility = View.VISIBLE
            binding.arrowTitle.visibility = View.VISIBLE
            binding.fromTv.visibility = View.VISIBLE
        }
        // Builds, for example, "<local_title> CityB" from the string resource and the destination
        // city.
        binding.localTitle.text =
            getString(R.string.local_title) + " " + tripParameters!!.toCityName
        binding.toTv.text = tripParameters!!.toCityName
        binding.fromTv.text = tripParameters!!.fromCityName
        binding.back.setOnClickListener(this)
        // The request is logged before the query, so it is recorded even when the call fails.
        logTripListRequest(tripParameters)
        presenter!!.getTrips(tripParameters!!)

        val layoutManager = LinearLayoutManager(this)
        val layoutManager2 = LinearLayoutManager(this)
        binding.superRecyclerView.layoutManager = layoutManager
        binding.extraSuperRecyclerView.layoutManager = layoutManager2
        // Both lists sit inside scrollView, so nested scrolling is off and the outer scroll view
        // moves them together.
        binding.superRecyclerView.isNestedScrollingEnabled = false
        binding.extraSuperRecyclerView.isNestedScrollingEnabled = false


        binding.dateLayout.setOnClickListener(this)
        binding.noTripsBtn.setOnClickListener(this)

        // The departure labels start from the search's start date; the second argument selects the
        // CommonUtils output format.
        binding.departureDateDay.text =
            CommonUtils.formatTimeToAmPm(tripParameters?.searchStartDate, 10)

        binding.departureDateTime.text =
            CommonUtils.formatTimeToAmPm(tripParameters?.searchStartDate, 11)

    }

    /**
     * tripParameters stays null when the Intent has no extras or no "trip_search_model" entry;
     * setUp requires it to be present.
     */
    private fun getExtras() {
        if (intent.extras != null) {
            val extras = intent.extras!!
            tripParameters = extras.getParcelable("trip_search_model")
        }
    }

    /**
     * The no-trips button opens HomeActivity on top of this screen without finishing it.
     */
    override fun onClick(view: View) {
        when (view.id) {

            R.id.no_trips_btn -> startActivity(Intent(this, HomeActivity::class.java))

            R.id.date_layout -> {
                getDate()
            }
            R.id.back -> {
                onBackPressed()
            }
        }
    }

    /**
     * Hides the progress bar, shows the lists and fills both adapters from the response.
     */
    override fun OnSearchResultSuccess(searchTripResult: SearchTripResult?) {
        logTripListResponse(searchTripResult)
        hideProgressBar(binding.progressBar)
        binding.noTripsLayout.visibility = View.GONE
        binding.scrollView.visibility = View.VISIBLE
        binding.extraTrips.visibility = View.VISIBLE
        // If either ID is still 0, both are taken again from tripParameters so the adapters get
        // the searched stations.
        if (dropOffStationID == 0 || stationID == 0) {
            dropOffStationID = tripParameters!!.dropOffStationID
            stationID = tripParameters!!.stationID
        }
        // exactTrips and allTrips must be non-null here, or the !! throws.
        adapter = SearchExactResultAdapter(
            this,
            searchTripResult!!.exactTrips!!,
            stationID,
            dropOffStationID,
            this
        )
        binding.superRecyclerView.adapter = adapter
        newAdapter = SearchResultAdapter(
            this,
            searchTripResult.allTrips!!,
            stationID,
            dropOffStationID,
            this
        )
        binding.extraSuperRecyclerView.adapter = newAdapter
        binding.superRecyclerView.adapter = adapter
        adapter!!.notifyDataSetChanged()
        newAdapter!!.notifyDataSetChanged()
    }

    /**
     * The failure path shows the server message and attaches empty adapters, so onResume and the
     * Done button find non-null adapters.
     */
    override fun OnSearchResultFail(searchTripResult: SearchTripResult?) {
        println("stationID0")
        logTripListResponse(searchTripResult)
        hideProgressBar(binding.progressBar)
        binding.scrollView.visibility = View.VISIBLE
        binding.extraTrips.visibility = View.GONE
        binding.noTripsLayout.visibility = View.VISIBLE


        // Only "en" gets the English message; every other language setting shows apiMsgAr.
        if (SharedPreferenceHelper.preferenceHelper!!.getLang() == "en") {
            binding.backToHomeScreen.visibility = View.VISIBLE
            binding.backToHomeScreen.text = searchTripResult!!.apiMsgEn
        } else {
            binding.backToHomeScreen.visibility = View.VISIBLE
            binding.backToHomeScreen.text = searchTripResult!!.apiMsgAr
        }

        adapter = SearchExactResultAdapter(
            this,
            ArrayList(),
            stationID,
            dropOffStationID,
            this
        )
        binding.superRecyclerView.adapter = adapter
        newAdapter = SearchResultAdapter(
            this,
            ArrayList(),
            stationID,
            dropOffStationID,
            this
        )
        binding.extraSuperRecyclerView.adapter = newAdapter
        binding.superRecyclerView.adapter = adapter

        newAdapter!!.notifyDataSetChanged()
    }

    /**
     * Left empty: the loading state is handled with the progress bar in setUp and the result
     * callbacks.
     */
    override fun setLoading() {
    }

    override fun setLoaded() {

    }

    /**
     * The toolbar's home button closes this screen.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * After 500 ms the dialog is inflated again, with the calendar limited to today onward and
     * both pickers wired to this activity's callbacks. The no-argument Handler posts to the
     * calling thread's looper, which is the main thread for a click.
     */
    private fun getDate() {
        Handler().postDelayed( {
            val inflater = this@SearchResultActivity.layoutInflater
            val dialogBuilder = AlertDialog.Builder(this@SearchResultActivity.context)
            try {
                dialogView = inflater
                    .inflate(R.layout.custom_time_slot_picker_dialog, null)
            } catch (ignored: Exception) {
            }
            val calendarView =
                dialogView.findViewById<MaterialCalendarView>(R.id.calendarView)
            val timeSlider = dialogView.findViewById<MultiSlider>(R.id.target_time_seekbar)
            timeSlider.setOnThumbValueChangeListener(onThumbValueChangeListener)
            val minimumDate = Calendar.getInstance()
            calendarView.state().edit().setMinimumDate(minimumDate).commit()
            calendarView.setOnDateChangedListener(onDateSelectedListener)
            // Highlights today's date in the calendar
            calendarView.addDecorator(object : DayViewDecorator {
                override fun shouldDecorate(day: CalendarDay): Boolean {
                    // Only today's date gets the orange colour; other days keep the default look.
                    return day == CalendarDay.from(Date())
                }

                override fun decorate(dayView: DayViewFacade) {
                    // Each decorate call also forces the calendar to left-to-right layout,
                    // whatever the app language.
                    calendarView.setLayoutDirection(View.LAYOUT_DIRECTION_LTR)
                    dayView.addSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                applicationContext,
                                R.color.orangepeel
                            )
                        )
                    )
                }
            })
            val dialogButton =
                dialogView.findViewById<Button>(R.id.done_date_btn)

            // The view is attached only while the activity is not finishing.
            if (!this@SearchResultActivity.isFinishing) {
                dialogBuilder.setView(dialogView)
            }

            // The dim amount is set only after show(), on the window's attributes, for a 0.9
            // background dim.
            val alertDialog = dialogBuilder.create()
            alertDialog.show()
            val window = alertDialog.window
            val lp = window?.attributes
            lp?.dimAmount = 0.9f
            window!!.attributes = lp
            dialogButton?.setOnClickListener {

                // Without slider moves, the new window runs from "<startDate> 00:00:00" to
                // "<startDate> 23:59:00". The old parameters are cleared and replaced, and no
                // search is made when either station ID is 0 or no day has been picked.
                if (stationID != 0 && dropOffStationID != 0 && startDate != null) {
                    tripParameters!!.clear()
                    tripParameters = SearchTripParameters(
                        stationID,
                        dropOffStationID,
                        "$startDate $startTime",
                        "$startDate $endTime",
                        departureCityName,
                        arrivalCityName
                    )
                    // The new results arrive through OnSearchResultSuccess or OnSearchResultFail,
                    // which replace both adapters. The notify calls only redraw the current data.
                    presenter!!.getTrips(tripParameters!!)
                    adapter!!.notifyDataSetChanged()
                    newAdapter!!.notifyDataSetChanged()
                }
                alertDialog.dismiss()
            }
        }, 500)


    }

    /**
     * Sends the endpoint label and each request field to LogHelper's remote log; tripParameters
     * must be non-null.
     */
    private fun logTripListRequest(tripParameters: SearchTripParameters?) {
        LogHelper.printRemoteAnalyticsAndLog("URL Request", "passenger/tripslistfinalDP")
        LogHelper.printRemoteAnalyticsAndLog(
            "DropOffStationID",
            tripParameters!!.dropOffStationID.toString()
        )
        LogHelper.printRemoteAnalyticsAndLog("StationID", tripParameters.stationID.toString())
        LogHelper.printRemoteAnalyticsAndLog("FromCityName", tripParameters.fromCityName)
        LogHelper.printRemoteAnalyticsAndLog("SearchEndDate", tripParameters.searchEndDate)
        LogHelper.printRemoteAnalyticsAndLog("SearchStartDate", tripParameters.searchStartDate)
        LogHelper.printRemoteAnalyticsAndLog("ToCityName", tripParameters.toCityName)
    }

    /**
     * Sends every response field, including the raw trip lists as strings, to the remote log;
     * searchTripResult must be non-null.
     */
    private fun logTripListResponse(searchTripResult: SearchTripResult?) {
        LogHelper.printRemoteAnalyticsAndLog("URL Response", "passenger/tripslistfinalDP")
        LogHelper.printRemoteAnalyticsAndLog("ApiMsgAr", searchTripResult!!.apiMsgAr)
        LogHelper.printRemoteAnalyticsAndLog("ApiMsgEn", searchTripResult.apiMsgEn)
        LogHelper.printRemoteAnalyticsAndLog("ApiTitleEn", searchTripResult.apiTitleEn)
        LogHelper.printRemoteAnalyticsAndLog("ApiTitleAr", searchTripResult.apiTitleAr)
        LogHelper.printRemoteAnalyticsAndLog("ApiCode", searchTripResult.apiCode.toString())
        LogHelper.printRemoteAnalyticsAndLog("Success", searchTripResult.success.toString())
        LogHelper.printRemoteAnalyticsAndLog("ExactTrips", searchTripResult.exactTrips.toString())
        LogHelper.printRemoteAnalyticsAndLog("AllTrips", searchTripResult.allTrips.toString())
    }

    /**
     * Updates the departure labels from the picked day and stores startDate for the next search.
     */
    override fun onDateSelected(
        widget: MaterialCalendarView,
        date: CalendarDay,
        selected: Boolean
    ) {
        if (isFirstDateClicked) {
            binding.departureDateDay.text =
                CommonUtils.formatTimeToAmPm(date.calendar.time.toString(), 8)
            binding.departureDateTime.text =
                CommonUtils.formatTimeToAmPm(date.calendar.time.toString(), 7)
            startDate = CommonUtils.formatDate(date)
        }

    }

    /**
     * Thumb 0 sets the window start and any other thumb sets its end; CommonUtils.formatTripTime
     * turns the slider value into the stored time string.
     */
    override fun onValueChanged(
        multiSlider: MultiSlider,
        thumb: MultiSlider.Thumb,
        thumbIndex: Int,
        value: Int
    ) {
        if (isFirstDateClicked) {
            if (thumbIndex == 0) {
                startTime = CommonUtils.formatTripTime(value)
            } else {
                endTime = CommonUtils.formatTripTime(value)
            }
        }
    }

    /**
     * Sends a click event for the chosen trip, then passes the trip, both station IDs and the trip
     * class to TripInfoActivity under the keys it reads.
     */
    override fun onTripClicked(
        trip: Trip?,
        stationId: Int,
        destinationStationId: Int,
        tripClass: String?
    ) {
        runOnUiThread() {
            // trip must be non-null; its ID becomes the product ID of the click event.
            val product = Product().setId(trip!!.getiDTrip().toString())
            val chosenTrip = ProductAction(ProductAction.ACTION_CLICK)
            val productImpressionBuilder = HitBuilders.ScreenViewBuilder()
                .addImpression(product, "Chosen Trip")
                .addProduct(product)
                .setProductAction(chosenTrip)
            val application = this.application as GoShuttlePassengerApplication
            val t = application.getTracker(GoShuttlePassengerApplication.TrackerName.APP_TRACKER)!!
            t.setScreenName("Chosen Trip")
            t.send(productImpressionBuilder.build())
        }
        val intent = Intent(this, TripInfoActivity::class.java)
        intent.putExtra("trip", trip)
        intent.putExtra("station_id", stationId)
        intent.putExtra("destination_station_id", destinationStationId)
        intent.putExtra("trip_class", tripClass)
        startActivity(intent)
    }
}
