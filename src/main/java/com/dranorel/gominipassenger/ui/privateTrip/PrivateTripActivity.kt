/*
 * Lets a passenger set up a private trip by picking a departure city, a destination city, a car
 * and a departure date and time, then asking the server whether that trip can be booked.
 * PrivateTripPresenter does the network calls and reports back through the PrivateTripView
 * callbacks. checkBusesSuccess fills the city lists and the horizontal car list, and
 * privateTripSuccess hands every collected choice to BookPrivateTripActivity as intent extras.
 * City pickers are AlertDialogs tracked in alertDialogs so the CitiesAdapter selection callbacks
 * can close them. The date picker chains into the time picker, and together they build the "date
 * time" string sent by the Next button.
 */
package com.dranorel.gominipassenger.ui.privateTrip

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dranorel.gominipassenger.PrivateTripActivityHelper
import com.dranorel.gominipassenger.R
import com.dranorel.gominipassenger.data.local.SharedPreferenceHelper
import com.dranorel.gominipassenger.databinding.ActivityPrivateTripBinding
import com.dranorel.gominipassenger.pojo.Bus
import com.dranorel.gominipassenger.pojo.City
import com.dranorel.gominipassenger.pojo.PrivateTripAvailabilityResponse
import com.dranorel.gominipassenger.pojo.PrivateTripDetails
import com.dranorel.gominipassenger.pojo.PrivateTripDetailsResponse
import com.dranorel.gominipassenger.ui.base.BaseActivity
import com.dranorel.gominipassenger.ui.bookPrivateTripActivity.BookPrivateTripActivity
import com.dranorel.gominipassenger.ui.homeActivity.HomeActivity
import com.dranorel.gominipassenger.ui.myProfile.MyProfileActivity
import com.dranorel.gominipassenger.util.CommonUtils
import com.dranorel.gominipassenger.util.LogHelper

import io.reactivex.disposables.CompositeDisposable

import java.sql.Date
import java.util.ArrayList
import java.util.Calendar

/**
 * Acts as its own click listener for every view wired in setupUI and as the receiver of
 * CitiesAdapter city picks and CarsAdapter car picks, so all selection state lives in the fields
 * below.
 */
class PrivateTripActivity : BaseActivity<ActivityPrivateTripBinding>(), PrivateTripView, View.OnClickListener, CitiesAdapter.OnDestinationItemClicked, CarsAdapter.OnCarChosen {
    /**
     * Handed to PrivateTripPresenter at construction, so the presenter's work is held in this
     * container.
     */
    private val compositeDisposable = CompositeDisposable()
    private var privateTripPresenter: PrivateTripPresenter? = null
    private var activityPrivateTripBinding: ActivityPrivateTripBinding? = null
    /**
     * Set by the public and local tabs and passed to HomeActivity as the local_trips extra; false
     * means the public tab was tapped.
     */
    private var localTrips = false
    /**
     * Null until checkBusesSuccess stores the server reply; while it is null the city buttons do
     * nothing.
     */
    private var privateTripDetailsResponse: PrivateTripDetailsResponse? = null
    private var mLayoutManager: RecyclerView.LayoutManager? = null

    private var fromCityName: String? = null
    private var toCityName: String? = null
    /**
     * City IDs stay 0 until a city is picked from a dialog; Next treats a departure ID of 0 as no
     * departure city.
     */
    private var fromCityID = 0
    private var toCityID = 0
    private lateinit var dialogView: View
    /**
     * Open city picker dialogs. A dialog is appended when opened; exit and cancel remove the first
     * entry, and a city pick dismisses the first entry and then empties the list.
     */
    private val alertDialogs: MutableList<AlertDialog> = ArrayList()

    private var fromCities: ArrayList<City>? = null
    private var toCities: ArrayList<City>? = null
    private var buses: ArrayList<Bus>? = null
    private var carsAdapter: CarsAdapter? = null
    /**
     * Stays 0 until onCarChosen runs, and Next sends it as it is.
     */
    private var selectedBusID = 0
    private var busName: String? = null

    //date picker
    private var date: String? = null
    /**
     * date holds the java.sql.Date text form yyyy-mm-dd and time holds HH:mm:ss in 24-hour form;
     * joined by a space they make the departure value sent to the server and to the booking
     * screen.
     */
    private var time: String? = null
    private var mDay = 0
    private var mMonth = 0
    private var mYear = 0
    private var mHour = 0
    private var mMinute = 0

    private val privateTripDetails = PrivateTripDetails()
    /**
     * Raw polygon strings of the picked cities, forwarded untouched to BookPrivateTripActivity.
     */
    private var fromPolygon: String? = null
    private var toPolygon: String? = null
    private var flavorHelper: PrivateTripActivityHelper? = null
    /**
     * Read from the launching intent's pickup_points extra; getInt yields 0 when that extra is
     * absent.
     */
    private var pickupPoints = 0

    /**
     * The presenter is created and attached before checkAvailableBuses runs, since the result
     * comes back through this view. flavorHelper is also set before onCreate returns, so it exists
     * before any click can open a city dialog.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        privateTripPresenter = PrivateTripPresenter(compositeDisposable, this)
        privateTripPresenter!!.attachView(this)
        setupUI()
        getExtras()
        privateTripPresenter!!.checkAvailableBuses()
        flavorHelper = PrivateTripActivityHelper()
    }

    /**
     * Keeps the inflated binding in activityPrivateTripBinding as well as returning it; the rest
     * of the class reaches the views through binding.
     */
    override fun getViewBinding(): ActivityPrivateTripBinding {
        activityPrivateTripBinding = ActivityPrivateTripBinding.inflate(layoutInflater)
        return activityPrivateTripBinding as ActivityPrivateTripBinding
    }

    /**
     * Every listener is this activity, so onClick dispatches on the view id.
     */
    private fun setupUI() {
        binding!!.publicTrips.setOnClickListener(this)
        binding!!.localTrips.setOnClickListener(this)
        binding!!.fromCity.setOnClickListener(this)
        binding!!.toCity.setOnClickListener(this)
        binding!!.next.setOnClickListener(this)
        binding!!.menu.setOnClickListener(this)
        binding!!.departureDateDay.setOnClickListener(this)
    }

    private fun getExtras() {
        if (intent.extras != null) {
            // fromCityName can come in through the intent, while fromCityID stays 0 until a city
            // is picked.
            fromCityName = intent.extras!!.getString("city_name")
            pickupPoints = intent.extras!!.getInt("pickup_points")
        }
    }

    /**
     * One AlertDialog.Builder is made per click, but only the two city branches use it.
     */
    override fun onClick(view: View) {
        val context: Context = this
        val builder = AlertDialog.Builder(context)
        when (view.id) {
            // City dialogs open only after checkBusesSuccess has stored a response; before that
            // the tap is ignored.
            R.id.from_city -> if (privateTripDetailsResponse != null) {
                dialogView = layoutInflater.inflate(R.layout.custom_city_picker_dialog, null)
                val recyclerView = dialogView.findViewById<RecyclerView>(R.id.recycler_view)
                val exitButton = dialogView.findViewById<AppCompatImageView>(R.id.exit)
                setFromCityRecyclerView(recyclerView)
                builder.setView(dialogView)
                val dialog = builder.create()
                dialog.show()
                // Tracked so that onFromCityClicked can dismiss this dialog once a city is chosen.
                alertDialogs.add(dialog)
                // Exit dismisses the dialog and drops the oldest tracked entry; cancelling by back
                // press or outside tap drops the entry without a second dismiss.
                exitButton.setOnClickListener {
                    dialog.dismiss()
                    if (alertDialogs.size > 0) {
                        alertDialogs.removeAt(0)
                    }
                }
                dialog.setOnCancelListener {
                    if (alertDialogs.size > 0) {
                        alertDialogs.removeAt(0)
                    }
                }
            }
            // Same flow as the departure branch, except that the list is filled by
            // setToCityRecyclerView.
            R.id.to_city -> if (privateTripDetailsResponse != null) {
                dialogView = layoutInflater.inflate(R.layout.custom_city_picker_dialog, null)
                val recyclerView = dialogView.findViewById<RecyclerView>(R.id.recycler_view)
                val exitButton = dialogView.findViewById<AppCompatImageView>(R.id.exit)
                setToCityRecyclerView(recyclerView)
                builder.setView(dialogView)
                val dialog = builder.create()
                dialog.show()
                alertDialogs.add(dialog)
                exitButton.setOnClickListener {
                    dialog.dismiss()
                    if (alertDialogs.size > 0) {
                        alertDialogs.removeAt(0)
                    }
                }
                dialog.setOnCancelListener {
                    if (alertDialogs.size > 0) {
                        alertDialogs.removeAt(0)
                    }
                }
            }
            // Highlights the tapped tab, greys the other two and opens HomeActivity with
            // local_trips set to false.
            R.id.public_trips -> {
                localTrips = false
                binding!!.publicTrips.setTextColor(ContextCompat.getColor(context, R.color.white))
                binding!!.publicTrips.background = ContextCompat.getDrawable(context, R.drawable.bg_orange_station)
                binding!!.privateTrips.setTextColor(ContextCompat.getColor(context, R.color.blackish))
                binding!!.privateTrips.background = ContextCompat.getDrawable(context, R.drawable.bg_empty)
                binding!!.localTrips.setTextColor(ContextCompat.getColor(context, R.color.blackish))
                binding!!.localTrips.background = ContextCompat.getDrawable(context, R.drawable.bg_empty)
                startActivity(Intent(context, HomeActivity::class.java).putExtra("local_trips", localTrips))
            }
            // Mirror of the public_trips branch, with local_trips set to true.
            R.id.local_trips -> {
                localTrips = true
                binding!!.localTrips.setTextColor(ContextCompat.getColor(context, R.color.white))
                binding!!.localTrips.background = ContextCompat.getDrawable(context, R.drawable.bg_orange_station)
                binding!!.privateTrips.setTextColor(ContextCompat.getColor(context, R.color.blackish))
                binding!!.privateTrips.background = ContextCompat.getDrawable(context, R.drawable.bg_empty)
                binding!!.publicTrips.setTextColor(ContextCompat.getColor(context, R.color.blackish))
                binding!!.publicTrips.background = ContextCompat.getDrawable(context, R.drawable.bg_empty)
                startActivity(Intent(context, HomeActivity::class.java).putExtra("local_trips", localTrips))
            }
            // Checks run in the order departure, destination, date. The first missing value is
            // coloured hot_red and the click ends there, so each tap flags only one field. The
            // colour goes back to blackish once that field is filled.
            R.id.next -> {
                if (fromCityName == null || fromCityID == 0) {
                    binding!!.fromCityTv.setTextColor(ContextCompat.getColor(context, R.color.hot_red))
                    binding!!.fromLabel.setTextColor(ContextCompat.getColor(context, R.color.hot_red))
                    return
                }
                if (toCityName == null) {
                    binding!!.toCityTv.setTextColor(ContextCompat.getColor(context, R.color.hot_red))
                    binding!!.toLabel.setTextColor(ContextCompat.getColor(context, R.color.hot_red))
                    return
                }
                if (date == null) {
                    binding!!.departureDateDay.setTextColor(ContextCompat.getColor(context, R.color.hot_red))
                    return
                }
                // Example: a day picked as yyyy-mm-dd with 9:05 gives "yyyy-mm-dd 09:05:00".
                // selectedBusID is still 0 if no car was tapped.
                privateTripPresenter!!.checkTripAvailability(date + " " + time, selectedBusID, fromCityID, toCityID)
            }
            R.id.menu -> startActivity(Intent(context, MyProfileActivity::class.java))
            R.id.departure_date_day -> datePicker()
            else -> {}
        }
    }

    /**
     * Binds the list only when fromCities is set. A new LinearLayoutManager is made each time
     * because every dialog inflates its own RecyclerView, and a layout manager cannot be attached
     * to two of them.
     */
    private fun setFromCityRecyclerView(recyclerView: RecyclerView) {
        if (fromCities != null) {
            mLayoutManager = LinearLayoutManager(this)
            val adapter = CitiesAdapter(this, fromCities!!, 0, this)
            recyclerView.layoutManager = mLayoutManager
            recyclerView.adapter = adapter
        }
    }

    /**
     * Same as setFromCityRecyclerView, but it binds toCities to the adapter.
     */
    private fun setToCityRecyclerView(recyclerView: RecyclerView) {
        if (fromCities != null) {
            mLayoutManager = LinearLayoutManager(this)
            val adapter = CitiesAdapter(this, toCities!!, 1, this)
            recyclerView.layoutManager = mLayoutManager
            recyclerView.adapter = adapter
        }
    }

    /**
     * Expects a non-null response, since it is dereferenced with !!. Both city lists take the
     * response's single city list, so any city can be either the start or the end.
     */
    override fun checkBusesSuccess(privateTripDetailsResponse: PrivateTripDetailsResponse?) {
        hideProgress()
        this.privateTripDetailsResponse = privateTripDetailsResponse
        logCheckBusesResponse(privateTripDetailsResponse)
        fromCities = privateTripDetailsResponse!!.city
        toCities = privateTripDetailsResponse.city
        buses = privateTripDetailsResponse.privateTripBuses
        val context: Context = this
        carsAdapter = CarsAdapter(context, buses!!, this)
        // Cars scroll horizontally, and taps on them come back through onCarChosen.
        binding!!.carsRecycler.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding!!.carsRecycler.adapter = carsAdapter
    }

    /**
     * Shows the server message in Arabic when the saved language is "ar", and in English for any
     * other value.
     */
    override fun checkBusesFailure(privateTripDetailsResponse: PrivateTripDetailsResponse?) {
        hideProgress()
        logCheckBusesResponse(privateTripDetailsResponse)
        binding!!.errorMsg.visibility = View.VISIBLE
        if (SharedPreferenceHelper.getPreferenceHelper()!!.lang == "ar") binding!!.errorMsg.text = privateTripDetailsResponse!!.apiMsgAr else binding!!.errorMsg.text = privateTripDetailsResponse!!.apiMsgEn
    }

    /**
     * Passes both the shown departure label (private_trip_date) and the raw "date time" string
     * (date). max_passengers comes from the availability reply, while cities, polygons and bus
     * come from this screen's fields.
     */
    override fun privateTripSuccess(privateTripAvailabilityResponse: PrivateTripAvailabilityResponse?) {
        startActivity(Intent(this, BookPrivateTripActivity::class.java)
                .putExtra("from_city", fromCityName)
                .putExtra("to_city", toCityName)
                .putExtra("bus_id", selectedBusID)
                .putExtra("private_trip_date", binding!!.departureDateDay.text.toString())
                .putExtra("date", date + " " + time)
                .putExtra("private_from_polygon", fromPolygon)
                .putExtra("private_to_polygon", toPolygon)
                .putExtra("from_city_id", fromCityID)
                .putExtra("to_city_id", toCityID)
                .putExtra("bus_name", busName)
                .putExtra("max_passengers", privateTripAvailabilityResponse!!.busSeatCount)
        )
    }

    /**
     * Unlike checkBusesFailure, this tests for "en", so any language other than "en" shows the
     * Arabic message.
     */
    override fun privateTripFail(privateTripAvailabilityResponse: PrivateTripAvailabilityResponse?) {
        binding!!.errorMsg.visibility = View.VISIBLE
        if (SharedPreferenceHelper.getPreferenceHelper()!!.lang == "en") binding!!.errorMsg.text = privateTripAvailabilityResponse!!.apiMsgEn else binding!!.errorMsg.text = privateTripAvailabilityResponse!!.apiMsgAr
    }

    /**
     * Runs after both success and failure of the bus check and sends each response field under a
     * fixed key; lists and numbers are logged through toString.
     */
    private fun logCheckBusesResponse(privateTripDetailsResponse: PrivateTripDetailsResponse?) {
        LogHelper.printRemoteAnalyticsAndLog("URL", "privatetrip/checkavailablebuses")
        LogHelper.printRemoteAnalyticsAndLog("ApiMsgAr", privateTripDetailsResponse!!.apiMsgAr)
        LogHelper.printRemoteAnalyticsAndLog("ApiMsgEn", privateTripDetailsResponse.apiMsgEn)
        LogHelper.printRemoteAnalyticsAndLog("ApiTitleEn", privateTripDetailsResponse.apiTitleEn)
        LogHelper.printRemoteAnalyticsAndLog("ApiTitleAr", privateTripDetailsResponse.apiTitleAr)
        LogHelper.printRemoteAnalyticsAndLog("ApiCode", privateTripDetailsResponse.apiCode.toString())
        LogHelper.printRemoteAnalyticsAndLog("City", privateTripDetailsResponse.city.toString())
        LogHelper.printRemoteAnalyticsAndLog("PrivateTripArrivalInterval", privateTripDetailsResponse.privateTripArrivalInterval.toString())
        LogHelper.printRemoteAnalyticsAndLog("PrivateTripBuses", privateTripDetailsResponse.privateTripBuses.toString())
        LogHelper.printRemoteAnalyticsAndLog("MinPrivateTripRequest", privateTripDetailsResponse.minPrivateTripRequestTime.toString())
        LogHelper.printRemoteAnalyticsAndLog("Success", privateTripDetailsResponse.success.toString())
    }

    /**
     * Records the departure city, its ID and its polygon, and closes the picker through
     * alertDialogs. Clearing the list afterwards leaves it empty for the next dialog. It also
     * restores the normal text colour that Next may have turned red.
     */
    override fun onFromCityClicked(cityName: String?, cityID: Int, cityPolygon: String?) {
        binding!!.fromCityTv.text = cityName
        fromCityID = cityID
        fromCityName = cityName
        privateTripDetails.fromCityName = cityName
        fromPolygon = cityPolygon
        flavorHelper!!.polygonList = CommonUtils.formatPolygonList(cityPolygon)
        if (alertDialogs.size > 0) {
            alertDialogs[0].dismiss()
        }
        flavorHelper!!.clearPolygonList()
        if (alertDialogs.size > 0) {
            alertDialogs[0].dismiss()
        }
        alertDialogs.clear()
        binding!!.fromCityTv.setTextColor(ContextCompat.getColor(this, R.color.blackish))
        binding!!.fromLabel.setTextColor(ContextCompat.getColor(this, R.color.blackish))
    }

    /**
     * Destination counterpart of onFromCityClicked; toCityID feeds the availability check, and
     * toCityName and toPolygon go to the booking screen.
     */
    override fun onToCityClicked(cityName: String?, cityID: Int, cityPolygon: String?) {
        binding!!.toCityTv.text = cityName
        toCityID = cityID
        toCityName = cityName
        privateTripDetails.toCityName = cityName
        toPolygon = cityPolygon
        flavorHelper!!.polygonList = CommonUtils.formatPolygonList(cityPolygon)
        if (alertDialogs.size > 0) {
            alertDialogs[0].dismiss()
        }
        flavorHelper!!.clearPolygonList()
        if (alertDialogs.size > 0) {
            alertDialogs[0].dismiss()
        }
        alertDialogs.clear()
        binding!!.toCityTv.setTextColor(ContextCompat.getColor(this, R.color.blackish))
        binding!!.toLabel.setTextColor(ContextCompat.getColor(this, R.color.blackish))
    }

    //Date picker
    private fun datePicker() {
        // Get Current Date
        val c = Calendar.getInstance()
        // The dialog opens on today's date.
        mYear = c[Calendar.YEAR]
        mMonth = c[Calendar.MONTH]
        mDay = c[Calendar.DAY_OF_MONTH]
        // The picked day is stored as java.sql.Date text, yyyy-mm-dd. The picker's month is
        // 0-based and the deprecated constructor takes the year minus 1900. The time picker then
        // opens straight away.
        val datePickerDialog = DatePickerDialog(this, { view, year, monthOfYear, dayOfMonth ->
            date = Date(year - 1900, monthOfYear, dayOfMonth).toString()
            timePicker()
        }, mYear, mMonth, mDay)
        // The earliest selectable day is set to ten seconds before now, so today stays pickable
        // while earlier days are blocked.
        datePickerDialog.datePicker.minDate = System.currentTimeMillis() - 10000
        datePickerDialog.show()
    }

    //Time picker
    private fun timePicker() {
        // Get Current Time
        val c = Calendar.getInstance()
        // The time dialog opens at the current time. The false argument requests a 12-hour picker,
        // but hourOfDay still arrives in the range 0 to 23.
        mHour = c[Calendar.HOUR_OF_DAY]
        mMinute = c[Calendar.MINUTE]
        val timePickerDialog = TimePickerDialog(this, { view, hourOfDay, minute ->
            mHour = hourOfDay
            mMinute = minute
            // The four branches add a leading zero to whichever part is below 10: 9 and 5 give
            // 09:05:00, 14 and 5 give 14:05:00, and 14 and 30 give 14:30:00.
            if (hourOfDay < 10 && minute < 10) {
                // The label joins CommonUtils.formatTimeToAmPm(date, 12) with the 24-hour time
                // after a dash.
                binding!!.departureDateDay.text = CommonUtils.formatTimeToAmPm(date, 12) + " - 0" + hourOfDay + ":0" + minute
                binding!!.departureDateDay.setTextColor(ContextCompat.getColor(applicationContext, R.color.blackish))
                time = "0" + hourOfDay + ":0" + minute + ":00"
            } else if (hourOfDay < 10) {
                binding!!.departureDateDay.text = CommonUtils.formatTimeToAmPm(date, 12) + " - 0" + hourOfDay + ":" + minute
                binding!!.departureDateDay.setTextColor(ContextCompat.getColor(applicationContext, R.color.blackish))
                time = "0" + hourOfDay + ":" + minute + ":00"
            } else if (minute < 10) {
                binding!!.departureDateDay.text = CommonUtils.formatTimeToAmPm(date, 12) + " - " + hourOfDay + ":0" + minute
                binding!!.departureDateDay.setTextColor(ContextCompat.getColor(applicationContext, R.color.blackish))
                time = "" + hourOfDay + ":0" + minute + ":00"
            } else {
                binding!!.departureDateDay.text = CommonUtils.formatTimeToAmPm(date, 12) + " - " + hourOfDay + ":" + minute
                binding!!.departureDateDay.setTextColor(ContextCompat.getColor(applicationContext, R.color.blackish))
                time = "" + hourOfDay + ":" + minute + ":00"
            }
        }, mHour, mMinute, false)
        // The date was already stored before this dialog opened, so a cancel has to undo it here
        // and put the select_date label back.
        timePickerDialog.setOnCancelListener {
            binding!!.departureDateDay.text = getString(R.string.select_date)
            // No time was picked, so the chosen date is dropped as well
            date = null
        }
        timePickerDialog.show()
    }

    /**
     * Keeps the chosen car's idSubBrand as the bus ID and its English name for the booking screen;
     * the last tap wins.
     */
    override fun onCarChosen(bus: Bus?) {
        selectedBusID = bus!!.idSubBrand
        busName = bus.carSubBrandNameEn
    }
}
