/*
 * Lets a passenger edit a booked private trip. It reads the trip's stations, area polygons, start
 * time and id from the launching intent and shows them. The user can then pick a new date and time
 * and new source, destination and extra pickup addresses. Address search goes through
 * EditPrivateTripActivityHelper, while current-location taps reverse-geocode the device location
 * here. Saving takes two presenter calls: editPrivateTripPrice first, then, after the user
 * confirms the total in a dialog, editPrivateTrip with an EditPrivateTripDetails; a successful
 * edit closes the screen. State is kept in mutable fields, where a coordinate of 0.0 means "not
 * chosen" and pickupPointArrayList stays index-aligned with pickupButtons.
 */
package com.dranorel.gominipassenger.ui.editPrivateTrip

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.DatePicker
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.TimePicker

import androidx.core.content.ContextCompat

import com.dranorel.gominipassenger.EditPrivateTripActivityHelper
import com.dranorel.gominipassenger.LocationHelper
import com.dranorel.gominipassenger.R
import com.dranorel.gominipassenger.data.local.SharedPreferenceHelper
import com.dranorel.gominipassenger.databinding.ActivityEditPrivateTripBinding
import com.dranorel.gominipassenger.pojo.EditPrivateTripDetails
import com.dranorel.gominipassenger.pojo.PickupPoint
import com.dranorel.gominipassenger.pojo.PrivateTripPriceResponse
import com.dranorel.gominipassenger.pojo.Station
import com.dranorel.gominipassenger.pojo.SuccessResponse
import com.dranorel.gominipassenger.ui.base.BaseActivity
import com.dranorel.gominipassenger.util.CommonUtils

import io.reactivex.disposables.CompositeDisposable

import java.io.IOException
import java.sql.Date
import java.util.Calendar
import java.util.Locale

/**
 * Acts as the presenter's view, receiving the price and edit callbacks, and as the shared click
 * listener for the static buttons in the layout.
 */
class EditPrivateTripActivity : BaseActivity<ActivityEditPrivateTripBinding>(),
        EditPrivateTripView, View.OnClickListener {
    /**
     * Handed to the presenter at creation and disposed in onDestroy, so the presenter's
     * subscriptions end with the screen.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Keeps the inflated binding so onCreate can pass this instance to the flavor helper.
     */
    private var activityEditPrivateTripBinding: ActivityEditPrivateTripBinding? = null
    private var mHour = 0
    private var mMinute = 0
    private var date: String? = null
    private var time: String? = null
    /**
     * Start time sent to the presenter: the value from the intent extras until the date and time
     * pickers both complete, after which it has the form "date HH:mm:00".
     */
    private var tripTime: String? = null
    /**
     * Buttons for the extra pickup rows created in setupUI. A button's list index equals its view
     * id, which is also its index in pickupPointArrayList.
     */
    var pickupButtons: ArrayList<Button>? = null
    /**
     * Extra pickup points; index j belongs to pickupButtons[j], the row labelled pickup number j +
     * 2.
     */
    var pickupPointArrayList: ArrayList<PickupPoint>? = null
    private var sourceCityEn: String? = null
    private var sourceCityAr: String? = null
    private var destCityEn: String? = null
    private var destCityAr: String? = null
    private var destAddress: String? = null
    private var sourceAddress: String? = null
    /**
     * Coordinates stay 0.0 until an address is chosen; the confirm dialog treats 0.0 as "keep the
     * original station".
     */
    var sourceLat =0.0
    var sourceLong =0.0
    var destLat = 0.0
    var destLong = 0.0
    var fromPolygon: String? = null
        private set
    var toPolygon: String? = null
        private set
    private var addresses: List<Address>? = null
    private lateinit var geocoder: Geocoder
    /**
     * Id of the extra pickup row last tapped; getCurrentLocation and the reset loop use it as an
     * index.
     */
    var buttonNo = 0
        private set
    private var pickupCounter = 0
    /**
     * Set after a current-location tap and cleared only by reset. While true, further
     * current-location taps show an error instead of locating.
     */
    private var currentLocationClicked = false
    private var idTrip = 0
    var alertDialogs: List<AlertDialog>? = null
        private set
    private var pickupStations: ArrayList<Station>? = null
    private var destinationStations: ArrayList<Station>? = null
    private lateinit var flavorHelper: EditPrivateTripActivityHelper
    override fun getViewBinding(): ActivityEditPrivateTripBinding {
        activityEditPrivateTripBinding = ActivityEditPrivateTripBinding.inflate(layoutInflater)
        return activityEditPrivateTripBinding!!
    }

    private lateinit var privatePresenter: EditPrivateTripPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter is created before setupUI, so it exists once a click can reach it.
        privatePresenter = EditPrivateTripPresenter(compositeDisposable, this)
        privatePresenter.attachView(this)
        initialize()
        getExtras()
        setupUI()
        // Created last, after setupUI. The row click listeners read flavorHelper only when tapped,
        // so it is set by then.
        flavorHelper = EditPrivateTripActivityHelper(this, activityEditPrivateTripBinding!!)
    }

    /**
     * Gives every list a non-null empty value. getExtras can later replace the station lists with
     * whatever the intent holds.
     */
    private fun initialize() {
        pickupButtons = ArrayList()
        pickupPointArrayList = ArrayList()
        addresses = ArrayList()
        alertDialogs = ArrayList()
        pickupStations = ArrayList()
        destinationStations = ArrayList()
    }

    /**
     * Without extras, every field keeps its default and idTrip stays 0.
     */
    private fun getExtras() {
        if (intent.extras != null) {
            sourceCityEn = intent.extras!!.getString("private_source_station_name_en")
            sourceCityAr = intent.extras!!.getString("private_source_station_name_ar")
            destCityEn = intent.extras!!.getString("private_destination_station_name_en")
            destCityAr = intent.extras!!.getString("private_destination_station_name_ar")
            tripTime = intent.extras!!.getString("private_start_time")
            fromPolygon = intent.extras!!.getString("private_from_polygon")
            toPolygon = intent.extras!!.getString("private_to_polygon")
            pickupStations = intent.extras!!.getParcelableArrayList("private_start_stations")
            destinationStations = intent.extras!!.getParcelableArrayList("private_end_stations")
            idTrip = intent.extras!!.getInt("trip_id")
        }
    }

    /**
     * The main pickup and destination buttons start with the first station of each list. Every
     * later pickup station gets a dynamic row: a label, an address button and a current-location
     * button.
     */
    private fun setupUI() {
        val mContext: Context = this
        geocoder = Geocoder(mContext, Locale.getDefault())
        setSupportActionBar(binding!!.toolbar.toolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
        binding!!.editTimePrivateTrip.setOnClickListener(this)
        binding!!.editAutocompletePickupButton.setOnClickListener(this)
        binding!!.editCurrentLocation.setOnClickListener(this)
        binding!!.editReset.setOnClickListener(this)
        binding!!.editAutocompleteDestinationButton.setOnClickListener(this)
        binding!!.editPrivateTrip.setOnClickListener(this)
        // Shows the intent's start time formatted for display, while tripTime itself keeps the raw
        // value.
        binding!!.editTimePrivateTrip.text = CommonUtils.formatDateNumberToText(mContext, tripTime, false)
        binding!!.editAutocompleteDestinationButton.text = destinationStations!![0].stationNameEn
        binding!!.editAutocompletePickupButton.text = pickupStations!![0].stationNameEn
        // The English names are shown only when the stored language is exactly "en"; any other
        // value shows the Arabic ones.
        if (SharedPreferenceHelper.getPreferenceHelper()!!.lang == "en") binding!!.editFromValue.text = sourceCityEn
        else binding!!.editFromValue.text = sourceCityAr
        if (SharedPreferenceHelper.getPreferenceHelper()!!.lang == "en") binding!!.editToValue.text = destCityEn
        else binding!!.editToValue.text = destCityAr
        // Copies every pickup station into a PickupPoint carrying its Arabic name and coordinates,
        // keeping station order.
        for (i in pickupStations!!.indices) pickupPointArrayList!!.add(i, PickupPoint(pickupStations!![i].stationNameAr, pickupStations!![i].stationLng, pickupStations!![i].stationLat))
        // The first station belongs to the main pickup button, the rest get their own rows below
        if (pickupPointArrayList!!.isNotEmpty()) pickupPointArrayList!!.removeAt(0)
        // Example with three pickup stations: after the first is dropped the list holds two
        // points, and the loop makes rows with i = 1 and 2, ids 0 and 1, labelled "pickup number
        // 2" and "pickup number 3".
        var counter = 0
        for (i in 1 until pickupStations!!.size) {
            counter++
            val pickupTextView = TextView(mContext)
            val currentLocationBtn = ImageButton(mContext)
            val p = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            p.setMargins(0, 20, 0, 0)
            pickupTextView.layoutParams = p
            pickupTextView.text = getString(R.string.pickup_number) + " " + (i + 1)
            pickupTextView.setTextColor(resources.getColor(R.color.black))
            val addressBtn = Button(mContext)
            addressBtn.setPadding(30, 30, 30, 30)
            addressBtn.layoutParams = p
            addressBtn.gravity = Gravity.CENTER
            addressBtn.textAlignment = View.TEXT_ALIGNMENT_CENTER
            addressBtn.background = ContextCompat.getDrawable(mContext, R.drawable.inactive_button)
            // pickupCounter advances once per row, the same as counter, so button k shows point k.
            addressBtn.text = pickupPointArrayList!![pickupCounter].address
            addressBtn.setTextColor(resources.getColor(R.color.white))
            // The id doubles as the list index for pickupButtons and pickupPointArrayList, so
            // add() inserts at the end.
            addressBtn.id = counter - 1
            pickupButtons!!.add(addressBtn.id, addressBtn)
            pickupCounter++
            currentLocationBtn.layoutParams = p
            currentLocationBtn.background = ContextCompat.getDrawable(mContext, R.drawable.current_location)
            // Shares the address button's id so either control in a row sets the same buttonNo.
            currentLocationBtn.id = counter - 1
            addressBtn.setOnClickListener(View.OnClickListener { v: View ->
                buttonNo = v.id
                // Limits the search to the source area: the helper receives the polygon from the
                // intent before autocomplete starts with mode 1, the extra-row mode.
                flavorHelper.setPolygonList(flavorHelper.formatPolygonList(fromPolygon))
                flavorHelper.pickupAutocomplete(1)
            })
            currentLocationBtn.setOnClickListener(View.OnClickListener { v: View ->
                buttonNo = v.id
                getCurrentLocation(1)
                currentLocationClicked = true
            })
            // Each row adds three views in order: label, address button, location button.
            binding!!.editPickupLinearLayout.addView(pickupTextView)
            binding!!.editPickupLinearLayout.addView(addressBtn)
            binding!!.editPickupLinearLayout.addView(currentLocationBtn)
        }
    }

    /**
     * Mode 0 is used for the main pickup controls and mode 1 for the extra rows, matching the
     * modes passed in setupUI.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.edit_time_private_trip -> datePicker()
            R.id.edit_autocomplete_pickup_button -> flavorHelper.pickupAutocomplete(0)
            R.id.edit_current_location -> {
                getCurrentLocation(0)
                currentLocationClicked = true
            }
            // Reset clears the chosen coordinates and addresses back to the unset 0.0 and empty
            // values. It relabels the extra buttons from index 0 through buttonNo and empties the
            // pickup list, so later points are rebuilt from scratch.
            R.id.edit_reset -> {
                sourceAddress = ""
                destAddress = ""
                sourceLong = 0.0
                sourceLat = 0.0
                destLong = 0.0
                destLat = 0.0
                binding!!.editAutocompletePickupButton.text = getString(R.string.select_address)
                var i = 0
                while (pickupButtons != null && pickupButtons!!.isNotEmpty() && i <= buttonNo) {
                    pickupButtons!![i].text = getString(R.string.select_address)
                    i++
                }
                if (pickupPointArrayList!!.isNotEmpty()) pickupPointArrayList!!.clear()
                currentLocationClicked = false
            }
            R.id.edit_autocomplete_destination_button -> flavorHelper.destinationAutocomplete()
            // Sends the trip id, the current start time and the number of pickup points that have
            // real coordinates; padded placeholders at 0.0/0.0 are not counted.
            R.id.edit_private_trip -> privatePresenter.editPrivateTripPrice(idTrip, tripTime, pickupPointArrayList!!.count { it.latitude != 0.0 || it.longitude != 0.0 })
            else -> {}
        }
    }

    /**
     * Fills the details from the current field values, then shows the price total in a dialog. The
     * trip is changed only when the user taps send; cancel just closes the dialog.
     */
    override fun editPrivateTripPriceSuccess(privateTripPriceResponse: PrivateTripPriceResponse?) {
        val editTripDetails = EditPrivateTripDetails()
        editTripDetails.privateTripStartTime = tripTime
        editTripDetails.destinationLat = destLat.toString()
        editTripDetails.destinationLong = destLong.toString()
        editTripDetails.sourceLat = sourceLat.toString()
        editTripDetails.sourceLong = sourceLong.toString()
        editTripDetails.sourceAddress = sourceAddress
        editTripDetails.destinationAddress = destAddress
        // Rows left empty before a filled one hold a placeholder without coordinates, which is not sent.
        editTripDetails.pickUpPoints = ArrayList(pickupPointArrayList!!.filter { it.latitude != 0.0 || it.longitude != 0.0 })
        editTripDetails.idTrip = idTrip
        try {
            val inflater = this.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val dialogBuilder = AlertDialog.Builder(this)

            @SuppressLint("InflateParams") val layoutView = inflater.inflate(R.layout.edit_private_trip_price_dialog, null)
            (layoutView.findViewById<View>(R.id.total_price) as TextView).text = ": " + privateTripPriceResponse?.total
            val editPriceLayoutBtn = layoutView.findViewById<Button>(R.id.send_btn)
            val cancel_edit_btn = layoutView.findViewById<Button>(R.id.cancel)
            editPriceLayoutBtn.setOnClickListener(View.OnClickListener {
                // Points count as edited once any pickup point or a complete source/destination was chosen
                if (pickupPointArrayList!!.isNotEmpty() || sourceLat != 0.0 && sourceLong != 0.0 || destLat != 0.0 && destLong != 0.0) {
                    // A side left unset falls back to the first original station of that side, so
                    // the request carries real coordinates for both ends.
                    if (destLong == 0.0 && destLat == 0.0) {
                        destLong = destinationStations!![0].stationLng
                        destLat = destinationStations!![0].stationLat
                        destAddress = destinationStations!![0].stationNameEn
                    }
                    if (sourceLat == 0.0 && sourceLong == 0.0) {
                        sourceLong = pickupStations!![0].stationLng
                        sourceLat = pickupStations!![0].stationLat
                        sourceAddress = pickupStations!![0].stationNameEn
                    }
                    // Fills the details again because the fallbacks above may have changed the
                    // fields after they were first set.
                    editTripDetails.sourceAddress = sourceAddress
                    editTripDetails.destinationAddress = destAddress
                    editTripDetails.destinationLat = destLat.toString()
                    editTripDetails.destinationLong = destLong.toString()
                    editTripDetails.sourceLat = sourceLat.toString()
                    editTripDetails.sourceLong = sourceLong.toString()
                    if (sourceLong == 0.0 && sourceLat == 0.0) {
                        sourceLong = pickupStations!![0].stationLng
                        sourceLat = pickupStations!![0].stationLat
                    }
                    // "1" marks the request as changing points and "0" as time only, as set in the
                    // else branch.
                    editTripDetails.pointsEdited = "1"
                    privatePresenter.editPrivateTrip(editTripDetails)
                } else {
                    editTripDetails.pointsEdited = "0"
                    privatePresenter.editPrivateTrip(editTripDetails)
                }
            })
            dialogBuilder.setView(layoutView)
            val alertDialog = dialogBuilder.create()
            alertDialog.show()
            // Set after create() because the listener needs the dialog instance to dismiss it.
            cancel_edit_btn.setOnClickListener { alertDialog.dismiss() }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Chooses the English or Arabic message and title by the stored language and shows them; with
     * a null response both are null.
     */
    override fun editPrivateTripPriceFail(failResponse: PrivateTripPriceResponse?) {
        var message: String? = null
        var title: String? = null
        if (SharedPreferenceHelper.getPreferenceHelper()!!.lang == "en") {
            message = failResponse?.apiMsgEn
            title = failResponse?.apiTitleEn
        } else {
            message = failResponse?.apiMsgAr
            title = failResponse?.apiTitleAr
        }
        showDialog(message, title)
    }

    /**
     * Closes the screen with no result set for the caller.
     */
    override fun editPrivateTripSuccess(successResponse: SuccessResponse?) {
        finish()
    }

    override fun editPrivateTripFail(errorResponse: SuccessResponse?) {
        if (SharedPreferenceHelper.getPreferenceHelper()!!.lang == "en") showDialog(errorResponse?.apiMsgEn, errorResponse?.apiTitleEn)
        else showDialog(errorResponse?.apiMsgAr, errorResponse?.apiTitleAr)
    }

    /**
     * Address picks made through autocomplete come back here and are handed to the flavor helper,
     * which updates this activity.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        flavorHelper.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Opens on today's date and blocks past days. The chosen date is kept as text by
     * java.sql.Date.toString() ("yyyy-mm-dd"), which needs the year minus 1900 and a zero-based
     * month, the values the picker supplies; the time picker then opens.
     */
    private fun datePicker() {
        val c = Calendar.getInstance()
        val mYear = c[Calendar.YEAR]
        val mMonth = c[Calendar.MONTH]
        val mDay = c[Calendar.DAY_OF_MONTH]
        val datePickerDialog = DatePickerDialog(this, { view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int ->
            date = Date((year - 1900), monthOfYear, dayOfMonth).toString()
            timePicker()
        }, mYear, mMonth, mDay)
        // Places the lower bound slightly before now so the current day stays selectable.
        datePickerDialog.datePicker.minDate = System.currentTimeMillis() - 10000
        datePickerDialog.show()
    }

    /**
     * Opens at the current hour and minute in 12-hour mode. The four branches zero-pad hour and
     * minute; for example 7 and 5 give time "07:05:00" and a label ending in "07:05".
     */
    private fun timePicker() {
        val c = Calendar.getInstance()
        mHour = c[Calendar.HOUR_OF_DAY]
        mMinute = c[Calendar.MINUTE]
        val timePickerDialog = TimePickerDialog(this,
                { view: TimePicker?, hourOfDay: Int, minute: Int ->
                    mHour = hourOfDay
                    mMinute = minute
                    if (hourOfDay < 10 && minute < 10) {
                        binding!!.editTimePrivateTrip.text = "$date 0$hourOfDay:0$minute"
                        time = "0$hourOfDay:0$minute:00"
                        tripTime = "$date $time"
                    } else if (hourOfDay < 10) {
                        binding!!.editTimePrivateTrip.text = "$date 0$hourOfDay:$minute"
                        time = "0$hourOfDay:$minute:00"
                        tripTime = "$date $time"
                    } else if (minute < 10) {
                        binding!!.editTimePrivateTrip.text = "$date $hourOfDay:0$minute"
                        time = "$hourOfDay:0$minute:00"
                        tripTime = "$date $time"
                    } else {
                        binding!!.editTimePrivateTrip.text = "$date $hourOfDay:$minute"
                        time = "$hourOfDay:$minute:00"
                        tripTime = "$date $time"
                    }
                }, mHour, mMinute, false)
        // Canceling restores the label to tripTime, the last confirmed time, which was not updated
        // since only the date changed; the newly picked date stays stored only in date.
        timePickerDialog.setOnCancelListener { binding!!.editTimePrivateTrip.text = tripTime }
        timePickerDialog.show()
    }

    /**
     * Uses the first location from LocationHelper and reverse-geocodes it to one address. Mode 0
     * updates the main pickup button. Mode 1 updates the row at buttonNo and stores a PickupPoint
     * with the geocoded address and coordinates at the matching index.
     */
    private fun getCurrentLocation(layoutNo: Int) {
        if (layoutNo == 0) {
            if (!currentLocationClicked) {
                val location = LocationHelper.getLocationHelper()?.firstLocation
                if (location != null) {
                    sourceLong = location.longitude
                    sourceLat = location.latitude
                    try {
                        // A geocoder IOException is printed and the button text is left unchanged.
                        addresses = geocoder.getFromLocation(sourceLat, sourceLong, 1)
                        // When no address is found, sourceAddress keeps its previous value and
                        // that value is written to the button.
                        if (!addresses.isNullOrEmpty()) sourceAddress = addresses!![0].getAddressLine(0)
                        binding!!.editAutocompletePickupButton.text = sourceAddress
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                } else {
                    showDialog(getString(R.string.select_address), "")
                }
            } else {
                showDialog(getString(R.string.current_location_error), "")
            }
        } else {
            if (!currentLocationClicked) {
                val location = LocationHelper.getLocationHelper()?.firstLocation
                if (location != null) {
                    sourceLong = location.longitude
                    sourceLat = location.latitude
                    try {
                        addresses = geocoder.getFromLocation(sourceLat, sourceLong, 1)
                        if (!addresses.isNullOrEmpty()) {
                            sourceAddress = addresses!![0].getAddressLine(0)
                            pickupButtons!![buttonNo].text = sourceAddress
                            val pickupPoint = PickupPoint(sourceAddress, addresses!![0].longitude, addresses!![0].latitude)
                            // Pads with coordinate-less placeholders so index buttonNo exists. For
                            // example, buttonNo 2 on an empty list adds two placeholders, and the
                            // point is then appended at index 2.
                            while (pickupPointArrayList!!.size < buttonNo) pickupPointArrayList!!.add(PickupPoint(null, 0.0, 0.0))
                            // Replaces an existing entry for this row, so tapping the same row
                            // twice does not add a duplicate.
                            if (buttonNo < pickupPointArrayList!!.size) pickupPointArrayList!![buttonNo] = pickupPoint
                            else pickupPointArrayList!!.add(pickupPoint)
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                } else {
                    showDialog(getString(R.string.select_address), "")
                }
            } else {
                showDialog(getString(R.string.current_location_error), "")
            }
        }
    }

    /**
     * The up arrow asks for confirmation before discarding edits. Only OK finishes the screen;
     * returning true consumes the event.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            val builder = androidx.appcompat.app.AlertDialog.Builder(this)
                    .setIcon(R.mipmap.ic_launcher)
                    .setTitle(R.string.warning)
                    .setMessage(R.string.cancel_edit)
                    .setCancelable(true)
                    .setPositiveButton(getString(R.string.ok)) { dialog: DialogInterface, which: Int ->
                        dialog.dismiss()
                        this@EditPrivateTripActivity.finish()
                    }
                    .setNegativeButton(getString(R.string.cancel)) { dialog: DialogInterface, which: Int -> dialog.dismiss() }
            builder.create()
            builder.show()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        // Disposed before super so pending presenter requests cannot call back into a destroyed
        // screen.
        compositeDisposable.dispose()
        super.onDestroy()
    }

    /**
     * Stores only the address text; the coordinates are set through the public destLat and
     * destLong fields.
     */
    fun setDestAddress(destAddress: String?) {
        this.destAddress = destAddress
    }

    /**
     * Stores only the address text; the coordinates are set through the public sourceLat and
     * sourceLong fields.
     */
    fun setSourceAddress(sourceAddress: String?) {
        this.sourceAddress = sourceAddress
    }
}
