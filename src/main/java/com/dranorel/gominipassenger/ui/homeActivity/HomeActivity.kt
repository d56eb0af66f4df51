/*
 * Builds a trip search from state held in fields: two stations, a date, a start and end time, and
 * the local flag. Clicks, pickers and activity results change these fields, which are then redrawn
 * through showStations, showTripsKind or showDate. onCreate wires the presenter and listeners,
 * loads advertisements, and may open the rating and the walk-through. Presenter callbacks fill the
 * ad, make the nearest station the departure, or open the private trip request with its pickup
 * limit. search checks both stations, stores them and hands everything on in one
 * SearchTripParameters extra.
 */
package com.dranorel.gominipassenger.ui.homeActivity

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.Button
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.dranorel.gominipassenger.LocationHelper
import com.dranorel.gominipassenger.R
import com.dranorel.gominipassenger.data.local.SharedPreferenceHelper
import com.dranorel.gominipassenger.databinding.ActivityHomeBinding
import com.dranorel.gominipassenger.pojo.AdvertisementResponse
import com.dranorel.gominipassenger.pojo.GeneralSettingsResponse
import com.dranorel.gominipassenger.pojo.NearestStationsResponse
import com.dranorel.gominipassenger.pojo.RateTrip
import com.dranorel.gominipassenger.pojo.SearchTripParameters
import com.dranorel.gominipassenger.pojo.Station
import com.dranorel.gominipassenger.ui.autoComplete.AutocompleteActivity
import com.dranorel.gominipassenger.ui.base.BaseActivity
import com.dranorel.gominipassenger.ui.myProfile.MyProfileActivity
import com.dranorel.gominipassenger.ui.requestPrivateTrip.RequestPrivateTripActivity
import com.dranorel.gominipassenger.ui.searchResult.SearchResultActivity
import com.dranorel.gominipassenger.ui.walkThrough.WalkThroughActivity
import com.dranorel.gominipassenger.util.CommonUtils
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener
import io.apptik.widget.MultiSlider
import io.reactivex.disposables.CompositeDisposable
import java.io.ObjectOutputStream
import java.util.Calendar

/**
 * The hub: departure and arrival stations (picked in AutocompleteActivity or from the nearest
 * station to the device), a day and a time window, public or local trips, and the search that
 * opens SearchResultActivity. It also opens the menu (MyProfileActivity), the private trip request
 * and the advertisement's link, and shows the walk-through once on the first run.
 */
class HomeActivity : BaseActivity<ActivityHomeBinding>(), HomeView, View.OnClickListener,
    OnDateSelectedListener, MultiSlider.OnThumbValueChangeListener {

    /**
     * Owned by this activity and disposed in onDestroy, which cancels any presenter request still
     * running.
     */
    private val compositeDisposable = CompositeDisposable()
    private lateinit var homePresenter: HomePresenter
    private var departureStation: Station? = null
    private var arrivalStation: Station? = null
    /**
     * Local trips keep both stations in one city; the flag is handed to AutocompleteActivity.
     */
    private var localTrips = false
    /**
     * Starts as today and is reset by the today button. The calendar replaces it with the picked
     * day.
     */
    private var startDate: String = CommonUtils.GetTodaysDate()
    /**
     * With no slider move, the search window spans the whole day, from 00:00:00 to 23:59:00.
     */
    private var startTime = "00:00:00"
    private var endTime = "23:59:00"
    /**
     * Set from the first advertisement. A click on the ad does nothing while it is null or empty.
     */
    private var adLink: String? = null

    override fun getViewBinding() = ActivityHomeBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter is created and attached before any request, because its callbacks reach
        // this activity through the attached view.
        homePresenter = HomePresenter(compositeDisposable, this)
        homePresenter.attachView(this)
        checkLanguage()
        if (intent.extras != null) {
            // A caller can open the screen in local mode through the local_trips extra. Without
            // extras it stays on public trips.
            localTrips = intent.extras!!.getBoolean("local_trips")
        }
        setupUI()
        homePresenter.getAdvertisements()
        // The trip the passenger travelled on and has not rated yet (from the sign-in) is rated here.
        SharedPreferenceHelper.getPreferenceHelper()!!.coreUserData?.ratingTripID?.let { onEvent(RateTrip(it.toString())) }
        // WalkThroughActivity saves the walk_through flag itself, so it opens on the first run only.
        if (!SharedPreferenceHelper.getPreferenceHelper()!!.walkThrough) {
            startActivity(Intent(this, WalkThroughActivity::class.java))
        }
    }

    override fun onDestroy() {
        compositeDisposable.dispose()
        super.onDestroy()
    }

    private fun setupUI() {
        binding.goToDepartureAutocomplete.setOnClickListener(this)
        binding.departureAutocomplete.setOnClickListener(this)
        binding.goToArrivalAutocomplete.setOnClickListener(this)
        binding.arrivalAutocomplete.setOnClickListener(this)
        binding.departureDate.setOnClickListener(this)
        binding.today.setOnClickListener(this)
        binding.arrowSearch.setOnClickListener(this)
        binding.publicTrips.setOnClickListener(this)
        binding.privateTrips.setOnClickListener(this)
        binding.localTrips.setOnClickListener(this)
        binding.menu.setOnClickListener(this)
        binding.myLocation.setOnClickListener(this)
        binding.adLayout.setOnClickListener(this)
        // Kept hidden until getAdvertisementsSuccess has an advertisement to show.
        binding.adLayout.visibility = View.GONE
        // Paints the current mode and date so the screen matches the fields before any click.
        showTripsKind()
        showDate()
    }

    override fun onClick(view: View) {
        when (view.id) {
            // 0 asks AutocompleteActivity for the departure and 1 for the arrival. Both the label
            // and its arrow open it.
            R.id.go_to_departure_autocomplete, R.id.departure_autocomplete -> chooseStations(0)
            R.id.go_to_arrival_autocomplete, R.id.arrival_autocomplete -> chooseStations(1)
            R.id.departure_date -> chooseDate()
            R.id.today -> {
                // Only the date is reset; the chosen time window stays.
                startDate = CommonUtils.GetTodaysDate()
                showDate()
            }
            R.id.arrow_search -> search()
            R.id.public_trips -> {
                localTrips = false
                // Switching the kind only repaints the buttons; stations already picked stay as
                // they are.
                showTripsKind()
            }
            R.id.local_trips -> {
                localTrips = true
                showTripsKind()
            }
            // The request screen offers as many pickup points as the general settings allow.
            R.id.private_trips -> homePresenter.getGeneralSettings()
            R.id.menu -> startActivity(Intent(this, MyProfileActivity::class.java))
            R.id.my_location -> {
                // The location is read on each click. When LocationHelper has none,
                // showEnableLocationDialog runs and no request is made.
                val location = LocationHelper.getLocationHelper()?.firstLocation
                if (location != null) {
                    homePresenter.getNearestStations(location.latitude, location.longitude)
                } else {
                    showEnableLocationDialog()
                }
            }
            R.id.ad_layout -> if (!adLink.isNullOrEmpty()) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(adLink)))
            }
        }
    }

    /**
     * AutocompleteActivity gets both current stations and returns both under the same keys.
     */
    private fun chooseStations(departureOrArrival: Int) {
        val intent = Intent(this, AutocompleteActivity::class.java)
        intent.putExtra("departure_or_arrival", departureOrArrival)
        // The casts select the Parcelable overload of putExtra, and a station still null is sent
        // as a null extra.
        intent.putExtra("departure_station", departureStation as Parcelable?)
        intent.putExtra("arrival_station", arrivalStation as Parcelable?)
        intent.putExtra("local_trips", localTrips)
        // The answer comes back in onActivityResult under REQUEST_STATIONS.
        startActivityForResult(intent, REQUEST_STATIONS)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker or a result without data leaves both stations as they were.
        if (requestCode == REQUEST_STATIONS && resultCode == RESULT_OK && data != null) {
            // Both stations are replaced, so a result that lacks one of the extras sets that
            // station to null.
            departureStation = data.getParcelableExtra("departure_station")
            arrivalStation = data.getParcelableExtra("arrival_station")
            showStations()
        }
    }

    private fun showStations() {
        // Any language other than "en", "ar" included, shows the Arabic names and descriptions.
        val english = SharedPreferenceHelper.getPreferenceHelper()!!.lang == "en"
        // A station that is still null leaves its text untouched.
        departureStation?.let {
            binding.departureAutocomplete.text = if (english) it.stationNameEn else it.stationNameAr
            binding.departureDescription.text = if (english) it.stationDescriptionEn else it.stationDescriptionAr
        }
        arrivalStation?.let {
            binding.arrivalAutocomplete.text = if (english) it.stationNameEn else it.stationNameAr
            binding.arrivalDescription.text = if (english) it.stationDescriptionEn else it.stationDescriptionAr
        }
    }

    /**
     * Returns null for a missing station. search only calls this after checking that both stations
     * are set.
     */
    private fun cityName(station: Station?): String? {
        if (station == null) return null
        return if (SharedPreferenceHelper.getPreferenceHelper()!!.lang == "en") station.cityNameEn else station.cityNameAr
    }

    private fun showTripsKind() {
        // Exactly one of the two buttons is highlighted: the chosen one gets white text on
        // bg_orange_station, the other gets blackish text on bg_empty.
        val chosen = if (localTrips) binding.localTrips else binding.publicTrips
        val other = if (localTrips) binding.publicTrips else binding.localTrips
        chosen.setTextColor(ContextCompat.getColor(this, R.color.white))
        chosen.background = ContextCompat.getDrawable(this, R.drawable.bg_orange_station)
        other.setTextColor(ContextCompat.getColor(this, R.color.blackish))
        other.background = ContextCompat.getDrawable(this, R.drawable.bg_empty)
    }

    private fun showDate() {
        binding.departureDateDay.text = CommonUtils.formatDateNumberToText(this, "$startDate ", false)
        // Shows the raw window, for example "00:00:00 - 23:59:00" before the slider is touched.
        binding.departureDateTime.text = "$startTime - $endTime"
    }

    /**
     * The same day and time-window picker as the search results screen: a calendar from today on
     * and a two-thumb slider for the window's start and end.
     */
    private fun chooseDate() {
        val dialogView = layoutInflater.inflate(R.layout.custom_time_slot_picker_dialog, null)
        val calendarView = dialogView.findViewById<MaterialCalendarView>(R.id.calendarView)
        // Days before today cannot be picked.
        calendarView.state().edit().setMinimumDate(Calendar.getInstance()).commit()
        // The date and times are stored as soon as they change, through onDateSelected and
        // onValueChanged. Done only redraws them, so closing the dialog another way keeps the new
        // values without showing them.
        calendarView.setOnDateChangedListener(this)
        dialogView.findViewById<MultiSlider>(R.id.target_time_seekbar).setOnThumbValueChangeListener(this)
        val alertDialog = AlertDialog.Builder(this).setView(dialogView).create()
        alertDialog.show()
        dialogView.findViewById<Button>(R.id.done_date_btn).setOnClickListener {
            showDate()
            alertDialog.dismiss()
        }
    }

    override fun onDateSelected(widget: MaterialCalendarView, date: CalendarDay, selected: Boolean) {
        startDate = CommonUtils.formatDate(date)
    }

    override fun onValueChanged(multiSlider: MultiSlider, thumb: MultiSlider.Thumb, thumbIndex: Int, value: Int) {
        // Thumb 0 sets the start of the window and any other thumb sets its end. formatTripTime
        // turns the slider value into the time string.
        if (thumbIndex == 0) startTime = CommonUtils.formatTripTime(value) else endTime = CommonUtils.formatTripTime(value)
    }

    /**
     * Both stations are needed; the two are also kept in the file "apk" that AutocompleteActivity
     * reads back as its recent stations.
     */
    private fun search() {
        // The checks stop at the first missing station, so only one dialog shows.
        if (departureStation == null) {
            showDialog(getString(R.string.no_source_found), null)
            return
        }
        if (arrivalStation == null) {
            showDialog(getString(R.string.no_dest_found), null)
            return
        }
        try {
            // The list is written in the order departure, then arrival, and use closes the stream
            // even when writeObject throws. A failed write is only logged, and the search still
            // goes on.
            ObjectOutputStream(openFileOutput("apk", MODE_PRIVATE)).use {
                it.writeObject(arrayListOf(departureStation, arrivalStation))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The start is startDate followed by startTime, and the end is the same date followed by
        // endTime. The city names follow the current language through cityName.
        val tripParameters = SearchTripParameters(
            departureStation!!.iDStation,
            arrivalStation!!.iDStation,
            "$startDate $startTime",
            "$startDate $endTime",
            cityName(departureStation)!!,
            cityName(arrivalStation)!!
        )
        startActivity(
            Intent(this, SearchResultActivity::class.java)
                .putExtra("trip_search_model", tripParameters)
        )
    }

    override fun getAdvertisementsSuccess(advertisementResponse: AdvertisementResponse?) {
        // Only the first advertisement is used. A null or empty list leaves the ad hidden.
        val advertisement = advertisementResponse?.advertisements?.firstOrNull() ?: return
        adLink = advertisement.link
        binding.adLayout.visibility = View.VISIBLE
        // Glide loads the image into adImg after the layout has been made visible.
        Glide.with(this).load(advertisement.image).into(binding.adImg)
    }

    override fun getAdvertisementsFail() {
        binding.adLayout.visibility = View.GONE
    }

    /**
     * The nearest station to the device becomes the departure.
     */
    override fun getNearestStationsSuccess(nearestStationsResponse: NearestStationsResponse?) {
        // Only the first station of the response is used, and only the departure changes. An empty
        // or null list changes nothing.
        val nearest = nearestStationsResponse?.stations?.firstOrNull() ?: return
        departureStation = nearest
        showStations()
    }

    /**
     * A failed lookup leaves the stations as they are and shows no message.
     */
    override fun getNearestStationsFail() {}

    override fun getGeneralSettingsSuccess(generalSettingsResponse: GeneralSettingsResponse?) {
        // city_name is null while no departure is chosen. pickup_points falls back to 0 when the
        // response or its value is null.
        startActivity(
            Intent(this, RequestPrivateTripActivity::class.java)
                .putExtra("city_name", cityName(departureStation))
                .putExtra("pickup_points", generalSettingsResponse?.privateTripPickUpPoints ?: 0)
        )
    }

    companion object {
        /**
         * Tells the station picker's result apart from other results in onActivityResult.
         */
        private const val REQUEST_STATIONS = 1
    }
}
