/*
 * Collects a private trip request: origin and destination cities, a bus type, a seat count, a date
 * and time, source and destination addresses, and optionally several extra pickup points. It then
 * asks the presenter for a fare and, if that succeeds, opens the booking screen. Startup asks the
 * presenter for available buses and cities. That response fills the city and bus lists that the
 * picker dialogs and the current-location matching read. Click handlers, adapter callbacks and the
 * address setters all write into shared fields: city IDs, polygons, the selected bus, coordinates
 * and the pickup slot list. The request button checks those fields in a fixed order, and
 * privateTripPriceSuccess copies them into a PrivateTripDetails sent as an Intent extra.
 */
package com.dranorel.gominipassenger.ui.requestPrivateTrip

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Intent
import android.location.Geocoder
import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dranorel.gominipassenger.LocationHelper
import com.dranorel.gominipassenger.R
import com.dranorel.gominipassenger.RequestPrivateTripActivityHelper
import com.dranorel.gominipassenger.data.local.SharedPreferenceHelper
import com.dranorel.gominipassenger.databinding.ActivityRequestPrivateTripBinding
import com.dranorel.gominipassenger.pojo.Bus
import com.dranorel.gominipassenger.pojo.City
import com.dranorel.gominipassenger.pojo.PickupPoint
import com.dranorel.gominipassenger.pojo.PrivateTripDetails
import com.dranorel.gominipassenger.pojo.PrivateTripDetailsResponse
import com.dranorel.gominipassenger.pojo.PrivateTripPriceResponse
import com.dranorel.gominipassenger.ui.base.BaseActivity
import com.dranorel.gominipassenger.ui.bookPrivateTrip.BookPrivateTripActivity
import com.dranorel.gominipassenger.util.LogHelper
import io.reactivex.disposables.CompositeDisposable
import java.io.IOException
import java.sql.Date
import java.util.Calendar
import java.util.Locale

class RequestPrivateTripActivity : BaseActivity<ActivityRequestPrivateTripBinding>(),
    RequestPrivateTripView,
    View.OnClickListener,
    RequestPrivateTripAdapter.OnDestinationItemClicked,
    BusAdapter.OnItemClicked {
    /**
     * Holds the generated pickup rows; it is looked up again on every spinner selection, before
     * being cleared and refilled.
     */
    private lateinit var pickupLinear: LinearLayout
    private val compositeDisposable = CompositeDisposable()
    /**
     * Built up as the user picks values; privateTripPriceSuccess fills the remaining fields and
     * hands the object to the booking screen.
     */
    private val privateTripDetails = PrivateTripDetails()
    private var activityRequestPrivateTripBinding: ActivityRequestPrivateTripBinding? = null
    private var requestPrivateTripPresenter: RequestPrivateTripPresenter? = null
    private var fromCityName: String? = null
    private var toCityName: String? = null
    private var destAddress: String? = null
    private var sourceAddress: String? = null
    private var fromCities: ArrayList<City>? = null
    private var toCities: ArrayList<City>? = null
    private var buses: ArrayList<Bus>? = null
    /**
     * Picker dialogs that are open; the selection callbacks dismiss the entry at index 0 and then
     * empty the list, so only one tracked picker is expected at a time.
     */
    var alertDialogs: MutableList<AlertDialog>? = null
    /**
     * Values 1 to pickupPoints shown in the spinner; empty when the extra is missing or zero.
     */
    private var pickupPointsValues: MutableList<Int>? = null
    /**
     * One slot per generated pickup row, indexed by that row's button id; a null slot is a row
     * with no address yet, and the request button rejects it.
     */
    var pickupPointArrayList: ArrayList<PickupPoint?>? = null
    /**
     * Null until the buses check succeeds; the city and bus pickers refuse to open while it is
     * null.
     */
    private var privateTripDetailsResponse: PrivateTripDetailsResponse? = null
    private var seatsCount: String? = null
    /**
     * Text from java.sql.Date.toString in yyyy-mm-dd form; it is joined with time to build the
     * trip start time.
     */
    private var date: String? = null
    private var time: String? = null
    private var mHour = 0
    private var mMinute = 0
    private var busInfo: String? = null
    private var mLayoutManager: RecyclerView.LayoutManager? = null
    private var sourceLat = 0.0
    private var sourceLong = 0.0
    private var destLat = 0.0
    private var destLong = 0.0
    /**
     * Index of the chosen bus in privateTripBuses, used for the maximum seat check; stays 0 for
     * the bus picked by default.
     */
    private var busPosition = 0
    /**
     * Zero means no bus chosen; the request checks treat 0 as unset for this field and for both
     * city IDs.
     */
    private var selectedBusID = 0
    private var fromCityID = 0
    private var toCityID = 0
    /**
     * Upper bound of the pickup spinner, read from the "pickup_points" extra.
     */
    private var pickupPoints = 0
    /**
     * Next id for a generated pickup row; reset to 0 on each spinner selection, and also the index
     * that the null padding loops make sure exists.
     */
    private var counter = 0
    /**
     * Id of the pickup row tapped last; it indexes both button and pickupPointArrayList when that
     * row's address arrives.
     */
    var buttonNo = 0
        private set
    /**
     * Polygon text of the chosen origin city; it is passed through flavorHelper.formatPolygonList
     * each time a generated pickup row is tapped.
     */
    var fromPolygon: String? = null
        private set
    var toPolygon: String? = null
        private set
    private var geocoder: Geocoder? = null
    /**
     * Generated pickup buttons, each stored at the index equal to its view id.
     */
    var pickupButtons: ArrayList<Button>? = null
    private var pickupButton: Button? = null
    /**
     * Set after a current-location fill; while true, another current-location tap shows an error
     * instead of overwriting. Changing the spinner and pressing reset clear it.
     */
    private var currentLocationClicked = false
    private var flavorHelper: RequestPrivateTripActivityHelper? = null
    private var pickupSourceAddress: String? = null

    /**
     * The order of calls matters. The presenter must exist before setupUI calls
     * checkAvailableBuses. Initialize must create the lists before setupUI fills
     * pickupPointsValues. getExtras must run before setupUI reads fromCityName and pickupPoints.
     * flavorHelper is built last and receives activityRequestPrivateTripBinding, so getViewBinding
     * must already have set it or the !! throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestPrivateTripPresenter = RequestPrivateTripPresenter(compositeDisposable, this)
        requestPrivateTripPresenter!!.attachView(this)
        Initialize()
        getExtras()
        setupUI()
        flavorHelper = RequestPrivateTripActivityHelper(this, activityRequestPrivateTripBinding!!)
    }

    override fun onDestroy() {
        compositeDisposable.dispose()
        super.onDestroy()
    }

    /**
     * Keeps the inflated binding in a field as well as returning it, so flavorHelper can be given
     * the same binding instance.
     */
    override fun getViewBinding(): ActivityRequestPrivateTripBinding {
        activityRequestPrivateTripBinding = ActivityRequestPrivateTripBinding.inflate(
            layoutInflater
        )
        return activityRequestPrivateTripBinding!!
    }

    /**
     * Without extras, fromCityName stays null and pickupPoints stays 0, which means no preselected
     * city and an empty spinner.
     */
    private fun getExtras() {
        if (intent.extras != null) {
            fromCityName = intent.extras!!.getString("city_name")
            pickupPoints = intent.extras!!.getInt("pickup_points")
        }
    }

    /**
     * Creates every list the screen changes, so the many !! dereferences later don't throw; it
     * must run before setupUI.
     */
    private fun Initialize() {
        toCities = ArrayList()
        fromCities = ArrayList()
        buses = ArrayList()
        alertDialogs = ArrayList()
        pickupPointsValues = ArrayList()
        pickupPointArrayList = ArrayList()
        pickupButtons = ArrayList()
    }

    private fun setupUI() {
        geocoder = Geocoder(this, Locale.getDefault())
        setSupportActionBar(binding.toolbar.toolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
        // Starts the buses request and then shows a progress dialog; checkBusesSuccess and
        // checkBusesFailure both hide it.
        requestPrivateTripPresenter!!.checkAvailableBuses()
        showProgress(getString(R.string.loading))
        // Shows the preselected city name at once; its ID and polygon are only resolved when the
        // buses response arrives.
        if (fromCityName != null && fromCityName != "") {
            binding.fromValue.text = fromCityName
            privateTripDetails.fromCityName = fromCityName
        }
        binding.requestPrivateTrip.setOnClickListener(this)
        binding.fromLabel.setOnClickListener(this)
        binding.toLabel.setOnClickListener(this)
        binding.fromValue.setOnClickListener(this)
        binding.toValue.setOnClickListener(this)
        binding.busesInfo.setOnClickListener(this)
        binding.busesLabel.setOnClickListener(this)
        binding.timePrivateTrip.setOnClickListener(this)
        binding.autocompletePickupButton.setOnClickListener(this)
        binding.autocompleteDestinationButton.setOnClickListener(this)
        binding.currentLocation.setOnClickListener(this)
        binding.busesBtn.setOnClickListener(this)
        binding.fromBtn.setOnClickListener(this)
        binding.toBtn.setOnClickListener(this)
        binding.seatsNumberEt.setOnClickListener(this)
        binding.seatsNumber.setOnClickListener(this)
        binding.reset.setOnClickListener(this)
        // The main pickup is always labelled number 1; generated rows continue from 2.
        binding.pickupNumber.text = getString(R.string.pickup_number) + " " + 1
        // For example, pickupPoints 3 gives spinner values 1, 2 and 3.
        for (i in 1..pickupPoints) {
            pickupPointsValues!!.add(i)
        }
        LogHelper.printRemoteAnalyticsAndLog(
            "URL",
            "privatetrip/checkavailablebuses"
        )
        LogHelper.printRemoteAnalyticsAndLog("Date", date)

        //create an adapter to describe how the items are displayed, adapters are used in several places in android.
        val spinnerArrayAdapter = ArrayAdapter(
            this, android.R.layout.simple_spinner_item, pickupPointsValues?.toList() ?: emptyList()
        )
        spinnerArrayAdapter.setDropDownViewResource(
            android.R.layout.simple_spinner_dropdown_item
        )
        // set the spinners Adapter to the previously created one.
        binding.pickupPoints.adapter = spinnerArrayAdapter
        // Choosing N builds N-1 generated rows, each with a label, an address button and a
        // current-location button, because pickup number 1 is the main pickup button.
        binding.pickupPoints.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                v: View?,
                position: Int,
                id: Long
            ) {
                val itemAtPosition = parent.getItemAtPosition(position) as Int
                currentLocationClicked = false
                pickupLinear = findViewById(R.id.pickup_points_linear_layout)
                // Removes the earlier rows with their points and restarts counter at 0, so new ids
                // start at 0 again and match list indices.
                pickupLinear.removeAllViews()
                pickupPointArrayList!!.clear()
                counter = 0
                if (pickupButtons!!.isNotEmpty()) {
                    pickupButtons!!.clear()
                }
                // For example, choosing 3 runs i = 1 and 2, giving rows labelled 2 and 3 with ids
                // 0 and 1.
                for (i in 1 until itemAtPosition) {
                    val textView = TextView(this@RequestPrivateTripActivity)
                    val imageButton = ImageButton(this@RequestPrivateTripActivity)
                    val params = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    params.setMargins(0, 20, 0, 0)
                    textView.layoutParams = params
                    textView.text = getString(R.string.pickup_number) + " " + (i + 1)
                    textView.setTextColor(resources.getColor(R.color.black))
                    pickupButton = Button(this@RequestPrivateTripActivity)
                    pickupButton!!.setPadding(30, 30, 30, 30)
                    pickupButton!!.layoutParams = params
                    pickupButton!!.gravity = Gravity.START
                    pickupButton!!.textAlignment = View.TEXT_ALIGNMENT_CENTER
                    pickupButton!!.background = getDrawable(R.drawable.inactive_button)
                    pickupButton!!.text = getString(R.string.select_address)
                    pickupButton!!.setTextColor(resources.getColor(R.color.white))
                    pickupButton!!.id = counter
                    // Adding at the index equal to the id works because the list was emptied and
                    // ids grow from 0 in step with it.
                    pickupButtons!!.add(pickupButton!!.id, pickupButton!!)
                    imageButton.layoutParams = params
                    imageButton.background =
                        ContextCompat.getDrawable(applicationContext, R.drawable.current_location)
                    // Gets the same id as its button, so a tap on either one points buttonNo at
                    // the same row.
                    imageButton.id = counter
                    // Inserts null slots from index 0 until the list size is greater than counter;
                    // with an empty list and counter 1 it ends as [null, null], so index counter
                    // exists when an address arrives.
                    run {
                        var incrementIDEach = 0
                        while (counter >= pickupPointArrayList!!.size) {
                            pickupPointArrayList!!.add(incrementIDEach, null)
                            incrementIDEach++
                        }
                    }
                    // The tap needs an origin city ID; it loads the origin polygon into
                    // flavorHelper and opens its pickup autocomplete with argument 1, where the
                    // main pickup button uses 0.
                    pickupButton!!.setOnClickListener { view ->
                        if (fromCityID != 0) {
                            buttonNo = view.id
                            flavorHelper!!.setPolygonList(flavorHelper!!.formatPolygonList(fromPolygon))
                            flavorHelper!!.pickupAutocomplete(1)
                        } else {
                            showDialog(getString(R.string.no_city_found), "")
                        }
                    }
                    // Fills this row from the device location through getCurrentLocation(1), which
                    // writes to button[buttonNo] and pickupPointArrayList[buttonNo].
                    imageButton.setOnClickListener { view ->
                        if (fromCityID != 0) {
                            buttonNo = view.id
                            getCurrentLocation(1)
                            currentLocationClicked = true
                        } else {
                            showDialog(getString(R.string.no_city_found), "")
                        }
                    }
                    // Rows are added in the order label, address button, location button.
                    pickupLinear.addView(textView)
                    pickupLinear.addView(pickupButton)
                    pickupLinear.addView(imageButton)
                    counter++
                }
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        }
    }

    /**
     * The superclass handles the result first, and then flavorHelper receives it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        flavorHelper!!.onActivityResult(requestCode, resultCode, data)
    }

    override fun onClick(v: View) {
        val inflater = layoutInflater
        val alertDialog1 = AlertDialog.Builder(this)
        // The city and bus pickers depend on the buses response; before it arrives they show the
        // no_date message instead.
        when (v.id) {
            R.id.from_label, R.id.from_value, R.id.from_btn -> if (privateTripDetailsResponse != null) {
                val recyclerView =
                    inflater.inflate(R.layout.custom_city_picker_dialog, null)
                val cityRecyclerView =
                    recyclerView.findViewById<RecyclerView>(R.id.recycler_view)
                setFromCityRecyclerView(cityRecyclerView)
                alertDialog1.setView(recyclerView)
                // Choosing a new origin city resets the main pickup text, because the old address
                // belongs to the previous city.
                binding.autocompletePickupButton.text = getString(R.string.select_address)
                val alertDialog2 = alertDialog1.create()
                alertDialog2.show()
                // The dialog is tracked so that the city or bus callback can dismiss it;
                // cancelling removes the first tracked entry.
                alertDialogs!!.add(alertDialog2)
                alertDialog2.setOnCancelListener {
                    if (alertDialogs!!.size > 0) {
                        alertDialogs!!.removeAt(0)
                    }
                }
            } else {
                showDialog(getString(R.string.no_date), "")
            }
            R.id.to_label, R.id.to_value, R.id.to_btn -> if (privateTripDetailsResponse != null) {
                val recyclerView =
                    inflater.inflate(R.layout.custom_city_picker_dialog, null)
                val cityRecyclerView =
                    recyclerView.findViewById<RecyclerView>(R.id.recycler_view)
                setToCityRecyclerView(cityRecyclerView)
                alertDialog1.setView(recyclerView)
                binding.autocompleteDestinationButton.text = getString(R.string.select_address)
                val alertDialog2 = alertDialog1.create()
                alertDialog2.show()
                alertDialogs!!.add(alertDialog2)
                // For the destination picker, cancel handling is handed to flavorHelper instead of
                // the local listener.
                flavorHelper!!.setOnAlertDialogCancelListener(alertDialog2)
            } else {
                showDialog(getString(R.string.no_date), "")
            }
            R.id.buses_info, R.id.buses_label, R.id.buses_btn -> if (privateTripDetailsResponse != null) {
                val recyclerView =
                    inflater.inflate(R.layout.custom_bus_picker_dialog, null)
                val busRecyclerView =
                    recyclerView.findViewById<RecyclerView>(R.id.recycler_view)
                setBusRecyclerView(busRecyclerView)
                alertDialog1.setView(recyclerView)
                val alertDialog2 = alertDialog1.create()
                alertDialog2.show()
                alertDialogs!!.add(alertDialog2)
                alertDialog2.setOnCancelListener {
                    if (alertDialogs!!.size > 0) {
                        alertDialogs!!.removeAt(0)
                    }
                }
            } else {
                showDialog(getString(R.string.no_date), "")
            }
            // Checks run in this order: cities, bus, pickup slots, seats, source, destination,
            // date and time. The first check that fails shows its message and nothing is
            // requested.
            R.id.request_private_trip -> try {
                seatsCount = binding.seatsNumberEt.text.toString()
                if (fromCityID == 0 || toCityID == 0) {
                    showDialog(getString(R.string.no_city_found), "")
                } else if (selectedBusID == 0) {
                    showDialog(getString(R.string.no_bus_found), "")
                } else if (pickupPointsValues!!.size != 0 && pickupPointArrayList == null) {
                    showDialog(getString(R.string.fill_all_places), "")
                } else if (pickupPointArrayList!!.contains(null)) {
                    showDialog(getString(R.string.fill_all_places), "")
                } else if (seatsCount!!.isEmpty() || seatsCount == "0") {
                    showDialog(getString(R.string.choose_your_seats), "")
                } else if (sourceLong == 0.0 && sourceAddress == null) {
                    showDialog(getString(R.string.no_source_found), "")
                } else if (destLong == 0.0 && destAddress == null) {
                    showDialog(getString(R.string.no_dest_found), "")
                } else if (date == null || time == null) {
                    showDialog(getString(R.string.no_date), "")
                } else {
                    LogHelper.printRemoteAnalyticsAndLog("URL", "privatetrip/price")
                    LogHelper.printRemoteAnalyticsAndLog("FromCityID", fromCityID.toString())
                    LogHelper.printRemoteAnalyticsAndLog("ToCityID", toCityID.toString())
                    LogHelper.printRemoteAnalyticsAndLog("BusID", selectedBusID.toString())
                    // The last argument is the number of pickup slots; the result comes back
                    // through privateTripPriceSuccess or privateTripPriceFailure.
                    requestPrivateTripPresenter!!.getPrivateTripFare(
                        fromCityID, toCityID, selectedBusID, binding.seatsNumberEt.text
                            .toString(), pickupPointArrayList!!.size
                    )
                }
            } catch (e: NumberFormatException) {
                e.printStackTrace()
            }
            // Clears addresses, coordinates, pickup slots and the location flag, and relabels the
            // pickup buttons; the cities, bus, seats and date are kept.
            R.id.reset -> {
                sourceAddress = null
                destAddress = null
                pickupSourceAddress = ""
                sourceLong = 0.0
                sourceLat = 0.0
                destLong = 0.0
                destLat = 0.0
                binding.autocompletePickupButton.text = getString(R.string.select_address)
                run {
                    var i = 0
                    // Relabels buttons from index 0 up to and including buttonNo; for example,
                    // buttonNo 1 relabels buttons 0 and 1.
                    while (if (pickupButtons != null) i < pickupButtons!!.size && i <= buttonNo else false) {
                        pickupButtons!![i].text = getString(R.string.select_address)
                        i++
                    }
                }
                if (pickupPointArrayList!!.isNotEmpty()) {
                    for (j in pickupPointArrayList!!.indices) {
                        pickupPointArrayList!![j] = null
                    }
                }
                currentLocationClicked = false
            }
            // The main pickup autocomplete needs the origin city; the destination autocomplete
            // below needs the destination city instead.
            R.id.autocomplete_pickup_button -> if (fromCityID != 0) {
                flavorHelper!!.pickupAutocomplete(0)
            } else {
                showDialog(getString(R.string.no_city_found), "")
            }
            R.id.autocomplete_destination_button -> if (toCityID != 0) {
                flavorHelper!!.destinationAutocomplete()
            } else {
                showDialog(getString(R.string.no_city_found), "")
            }
            // Fills the main pickup from the device location; the flag stops a second fill until
            // reset or a spinner change.
            R.id.current_location -> if (fromCityID != 0) {
                getCurrentLocation(0)
                currentLocationClicked = true
            } else {
                showDialog(getString(R.string.no_city_found), "")
            }
            // Compares the typed seat count with seatNumber of the bus at busPosition and shows
            // the limit when it is exceeded; a value in range is written back. Text that isn't a
            // number throws NumberFormatException, which is caught and only printed.
            R.id.seats_number_et -> if (selectedBusID != 0) {
                if (binding.seatsNumberEt.text != null) {
                    try {
                        if (binding.seatsNumberEt.text.toString().toInt() == 0) {
                            showDialog(getString(R.string.zero_seats_msg), "")
                        } else if (binding.seatsNumberEt.text.toString() != "" && binding.seatsNumberEt.text.toString()
                                .toInt() > privateTripDetailsResponse!!.privateTripBuses!![busPosition].seatNumber
                        ) {
                            showDialog(
                                getString(R.string.max_seats_msg)
                                        + " " + privateTripDetailsResponse!!.privateTripBuses!![busPosition].seatNumber, ""
                            )
                        } else {
                            seatsCount = binding.seatsNumberEt.text.toString()
                            binding.seatsNumberEt.setText(seatsCount)
                        }
                    } catch (e: NumberFormatException) {
                        e.printStackTrace()
                    }
                }
            } else {
                showDialog(getString(R.string.choose_bus), "")
            }
            // The date picker leads on to the time picker.
            R.id.time_private_trip -> datePicker()
            else -> {}
        }
    }

    /**
     * Flag 0 fills the main pickup and tries to match the origin city; any other flag fills the
     * generated row at buttonNo. Both need LocationHelper's first location and refuse while
     * currentLocationClicked is true.
     */
    private fun getCurrentLocation(flag: Int) {
        if (flag == 0) {
            if (!currentLocationClicked) {
                val firstLocation = LocationHelper.getLocationHelper()?.firstLocation
                if (firstLocation == null) {
                    showDialog(getString(R.string.select_address), "")
                } else {
                    // The coordinates are stored before geocoding, so they stay set even if the
                    // geocoder throws IOException.
                    sourceLong = firstLocation.longitude
                    sourceLat = firstLocation.latitude
                    try {
                        val addresses =
                            geocoder!!.getFromLocation(
                                sourceLat,
                                sourceLong,
                                1
                            )
                        sourceAddress = if (!addresses.isNullOrEmpty()) addresses[0].getAddressLine(
                            0
                        ) else null
                        binding.autocompletePickupButton.text = sourceAddress
                        // The admin area is split on spaces and only its first word is compared
                        // with city names; an admin area of "Alpha Province" is compared as
                        // "Alpha".
                        val array =
                            addresses?.firstOrNull()?.adminArea?.split(" ".toRegex())
                                ?.dropLastWhile { it.isEmpty() }?.toTypedArray() ?: emptyArray()
                        if (fromCities != null && array.isNotEmpty()) {
                            for (y in fromCities!!.indices) {
                                // Only the English branch sets fromCityID and
                                // privateTripDetails.idCitySource; the other branch changes the
                                // label text alone.
                                if (SharedPreferenceHelper.getPreferenceHelper()!!.lang == "en") {
                                    if (fromCities!![y].citynameen == array[0]) {
                                        binding.fromValue.text = fromCities!![y].citynameen
                                        // The inner loop compares every city, ignoring case, with
                                        // the label that was just set, and takes the ID from entry
                                        // y.
                                        for (z in fromCities!!.indices) {
                                            if (fromCities!![z].citynameen.equals(
                                                    binding.fromValue.text.toString(),
                                                    ignoreCase = true
                                                )
                                            ) {
                                                fromCityID = fromCities!![y].cityid!!
                                                privateTripDetails.idCitySource = fromCityID
                                            }
                                        }
                                    }
                                } else {
                                    if (toCities!![y].citynamear == array[0]) {
                                        binding.fromValue.text = toCities!![y].citynamear
                                    }
                                }
                            }
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            } else {
                showDialog(getString(R.string.current_location_error), "")
            }
        } else {
            if (!currentLocationClicked) {
                val firstLocation = LocationHelper.getLocationHelper()?.firstLocation
                if (firstLocation == null) {
                    showDialog(getString(R.string.select_address), "")
                } else {
                    sourceLong = firstLocation.longitude
                    sourceLat = firstLocation.latitude
                    try {
                        val addresses =
                            geocoder!!.getFromLocation(
                                sourceLat,
                                sourceLong, 1
                            )
                        // When addresses is null, pickupSourceAddress keeps its earlier value, and
                        // that value is what the button shows.
                        if (!addresses.isNullOrEmpty()) {
                            pickupSourceAddress = addresses[0].getAddressLine(
                                0
                            )
                        }
                        pickupButtons!![buttonNo].text = pickupSourceAddress
                        // Pads with nulls until the size reaches counter, so every generated row
                        // id, including buttonNo, is a valid index before the assignment.
                        run {
                            var incrementIDEach = 0
                            while (counter > pickupPointArrayList!!.size) {
                                pickupPointArrayList!!.add(incrementIDEach, null)
                                incrementIDEach++
                            }
                        }
                        // The pickup point stores the geocoded address's coordinates, not the raw
                        // device fix.
                        if (!addresses.isNullOrEmpty()) {
                            pickupPointArrayList!![buttonNo] =
                                PickupPoint(
                                    pickupSourceAddress,
                                    addresses[0].longitude,
                                    addresses[0].latitude
                                )
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            } else {
                showDialog(getString(R.string.current_location_error), "")
            }
        }
    }

    // Check available buses response
    override fun checkBusesSuccess(privateTripDetailsResponse: PrivateTripDetailsResponse?) {
        hideProgress()
        // Storing the response unlocks the city and bus pickers in onClick.
        this.privateTripDetailsResponse = privateTripDetailsResponse
        if (privateTripDetailsResponse != null) {
            logCheckBusesResponse(privateTripDetailsResponse)
        }
        // The origin and destination pickers share the same city list from the response.
        fromCities = privateTripDetailsResponse?.city
        toCities = privateTripDetailsResponse?.city
        buses = privateTripDetailsResponse?.privateTripBuses
        // Preselects the first bus: its label uses the generic bus text when carSubBrandNameEn is
        // "Standard", and the sub-brand name in the current language otherwise. Its idSubBrand
        // becomes selectedBusID, so a request can go ahead without opening the bus picker.
        if (buses!![0].carSubBrandNameEn == "Standard") {
            binding.busesInfo.text = getString(R.string.bus) + " " + buses!![0].seatNumber + " " + getString(R.string.seats)
        } else {
            if ((SharedPreferenceHelper.getPreferenceHelper()!!.lang == "en")) {
                binding.busesInfo.text = buses!![0].carSubBrandNameEn + ": " + buses!![0].seatNumber + " " + getString(R.string.seats)
            } else {
                binding.busesInfo.text = buses!![0].carSubBrandNameAr + ": " + buses!![0].seatNumber + " " + getString(R.string.seats)
            }
        }
        selectedBusID = buses!![0].idSubBrand
        busInfo = binding.busesInfo.text.toString()
        // Turns the preselected city name into its ID and polygon by comparing it with the name in
        // the current language; if several cities match, the last one wins.
        if (fromCityName != null && fromCityName != "") {
            for (i in fromCities!!.indices) {
                if (SharedPreferenceHelper.getPreferenceHelper()!!.lang == "en") {
                    if (fromCityName == fromCities!![i].citynameen) {
                        privateTripDetails.fromCityName = fromCityName
                        fromCityID = fromCities!![i].cityid!!
                        fromPolygon = fromCities!![i].cityPolygon
                    }
                } else {
                    if (fromCityName == fromCities!![i].citynamear) {
                        privateTripDetails.fromCityName = fromCityName
                        fromCityID = fromCities!![i].cityid!!
                        fromPolygon = fromCities!![i].cityPolygon
                    }
                }
            }
        }
    }

    // Check available buses error
    override fun checkBusesFailure(privateTripDetailsResponse: PrivateTripDetailsResponse?) {
        // The dialog can't be cancelled, and its only button leaves the screen through
        // onBackPressed, so the user can't stay on this screen without bus data.
        hideProgress()
        if (privateTripDetailsResponse != null) {
            logCheckBusesResponse(privateTripDetailsResponse)
        }
        if ((SharedPreferenceHelper.getPreferenceHelper()!!.lang == "en")) {
            val builder = AlertDialog.Builder(this)
            builder.setMessage(privateTripDetailsResponse?.apiMsgEn)
                .setTitle(privateTripDetailsResponse?.apiTitleEn)
                .setCancelable(false)
                .setPositiveButton(getString(R.string.yes)) { _, _ -> onBackPressed() }

            //Creating dialog box
            val alert = builder.create()
            alert.show()
        } else {
            val builder = AlertDialog.Builder(this)
            builder.setMessage(privateTripDetailsResponse?.apiMsgAr)
                .setTitle(privateTripDetailsResponse?.apiTitleAr)
                .setCancelable(false)
                .setPositiveButton(getString(R.string.yes)) { _, _ -> onBackPressed() }
            //Creating dialog box
            val alert = builder.create()
            alert.show()
        }
    }

    // private trip price response
    override fun privateTripPriceSuccess(privateTripPriceResponse: PrivateTripPriceResponse?) {
        if (privateTripPriceResponse != null) {
            logPrivateTripPrice(privateTripPriceResponse)
        }
        // Only a response with success true continues; any other response gets logged and nothing
        // is shown.
        if (privateTripPriceResponse != null && privateTripPriceResponse.success == true) {
            // The start time is date and time joined by a space, for example the picked date
            // followed by "09:05:00".
            privateTripDetails.privateTripStartTime = "$date $time"
            privateTripDetails.idSubBrand = selectedBusID
            privateTripDetails.idCitySource = fromCityID
            privateTripDetails.idCityDestination = toCityID
            privateTripDetails.fromCityName = fromCityName
            privateTripDetails.toCityName = toCityName
            var sourceType: String = ""
            var destinationType = ""
            // A LatLng from flavorHelper marks the endpoint as a free LOCATION; otherwise the
            // stored coordinates are used and the endpoint is typed STATION.
            if (flavorHelper!!.pickupLatLng == null) {
                privateTripDetails.sourceLong = sourceLong
                privateTripDetails.sourceLat = sourceLat
                sourceType = "STATION"
            } else {
                privateTripDetails.sourceLong = flavorHelper!!.pickupLatLng!!.longitude
                privateTripDetails.sourceLat = flavorHelper!!.pickupLatLng!!.latitude
                sourceType = "LOCATION"
            }
            if (flavorHelper!!.destinationLatLng == null) {
                privateTripDetails.destinationLong = destLong
                privateTripDetails.destinationLat = destLat
                destinationType = "STATION"
            } else {
                privateTripDetails.destinationLong = flavorHelper!!.destinationLatLng!!.longitude
                privateTripDetails.destinationLat = flavorHelper!!.destinationLatLng!!.latitude
                destinationType = "LOCATION"
            }
            // Joins the two endpoint kinds with an underscore; for example, "LOCATION_STATION"
            // when only the pickup came from flavorHelper.
            val privateTripType: String = "${sourceType}_$destinationType"

            // Each address is prefixed with its city name and " , ".
            if (sourceAddress != null) {
                privateTripDetails.sourceAddress = "$fromCityName , $sourceAddress"
            }
            if (destAddress != null) {
                privateTripDetails.destinationAddress = "$toCityName , $destAddress"
            }
            privateTripDetails.busInfo = busInfo
            privateTripDetails.privateTripFare = privateTripPriceResponse.privateTripPrice
            privateTripDetails.privateTripType = privateTripType
            privateTripDetails.passengersCount = seatsCount
            // The pickup list is passed in slot order, which is the order of row ids.
            privateTripDetails.pickUpPoints = pickupPointArrayList
            // The details go under the "private_trip_details" key; this putExtra overload needs
            // PrivateTripDetails to be Parcelable or Serializable.
            startActivity(
                Intent(this, BookPrivateTripActivity::class.java).putExtra(
                    "private_trip_details",
                    privateTripDetails
                )
            )
        }
    }

    // private trip price error
    override fun privateTripPriceFailure(privateTripPriceResponse: PrivateTripPriceResponse?) {
        // A null response is ignored; otherwise the API message and title are shown in the current
        // language.
        if (privateTripPriceResponse != null) {
            logPrivateTripPrice(privateTripPriceResponse)
            if ((SharedPreferenceHelper.getPreferenceHelper()!!.lang == "en")) {
                showDialog(
                    privateTripPriceResponse.apiMsgEn,
                    privateTripPriceResponse.apiTitleEn
                )
            } else {
                showDialog(
                    privateTripPriceResponse.apiMsgAr,
                    privateTripPriceResponse.apiTitleAr
                )
            }
        }
    }

    // Date picker
    private fun datePicker() {
        // Opens on today's date; setting minDate just before the current time keeps today
        // selectable and blocks earlier days.
        val cldr = Calendar.getInstance()
        val year = cldr[Calendar.YEAR]
        val month = cldr[Calendar.MONTH]
        val day = cldr[Calendar.DAY_OF_MONTH]
        val picker = DatePickerDialog(this,
            { view, year, monthOfYear, dayOfMonth ->
                date =
                    Date(year - 1900, monthOfYear, dayOfMonth).toString()
                // The time picker opens only after a date is chosen, so time is never set before
                // date.
                timePicker()
            }, year, month, day
        )
        picker.datePicker.minDate = System.currentTimeMillis() - 10000
        picker.show()
    }

    /**
     * Opens on the current time; the false argument turns off the 24-hour view.
     */
    private fun timePicker() {
        val c = Calendar.getInstance()
        mHour = c[Calendar.HOUR_OF_DAY]
        mMinute = c[Calendar.MINUTE]

        // Launch Time Picker Dialog
        val timePickerDialog = TimePickerDialog(
            this,
            { view, hourOfDay, minute ->
                mHour = hourOfDay
                mMinute = minute
                // Pads hour and minute to two digits each; 9:05 gives the label "date 09:05" and
                // time "09:05:00", while 14:30 gives "14:30:00".
                if (hourOfDay < 10 && minute < 10) {
                    binding.timePrivateTrip.text = "$date 0$hourOfDay:0$minute"
                    time = "0$hourOfDay:0$minute:00"
                } else if (hourOfDay < 10) {
                    binding.timePrivateTrip.text = "$date 0$hourOfDay:$minute"
                    time = "0$hourOfDay:$minute:00"
                } else if (minute < 10) {
                    binding.timePrivateTrip.text = "$date $hourOfDay:0$minute"
                    time = "$hourOfDay:0$minute:00"
                } else {
                    binding.timePrivateTrip.text = "$date $hourOfDay:$minute"
                    time = "$hourOfDay:$minute:00"
                }
            }, mHour, mMinute, false
        )
        // Cancelling puts back the prompt text, but date and any earlier time stay stored.
        timePickerDialog.setOnCancelListener { binding.timePrivateTrip.text = getString(R.string.select_date) }
        timePickerDialog.show()
    }

    /**
     * Builds the origin list with mode 0; the destination list uses mode 1.
     */
    private fun setFromCityRecyclerView(recyclerView: RecyclerView) {
        if (this.fromCities != null) {
            val privateTripFromCityAdapter =
                RequestPrivateTripAdapter(
                    this,
                    fromCities!!,
                    0,
                    this
                )
            mLayoutManager = LinearLayoutManager(this)
            recyclerView.layoutManager = mLayoutManager
            recyclerView.adapter = privateTripFromCityAdapter
        }
    }

    private fun setToCityRecyclerView(recyclerView: RecyclerView) {
        // fromCities and toCities are set from the same response field in checkBusesSuccess.
        if (this.fromCities != null) {
            val privateTripToCityAdapter =
                toCities?.let {
                    RequestPrivateTripAdapter(
                        this,
                        it,
                        1,
                        this
                    )
                }
            mLayoutManager = LinearLayoutManager(this)
            recyclerView.layoutManager = mLayoutManager
            recyclerView.adapter = privateTripToCityAdapter
        }
    }

    private fun setBusRecyclerView(recyclerView: RecyclerView) {
        // The bus list reports a choice back through onBusClicked.
        if (this.buses != null) {
            val privateTripBusAdapter =
                BusAdapter(this, buses!!, this)
            mLayoutManager = LinearLayoutManager(this)
            recyclerView.layoutManager = mLayoutManager
            recyclerView.adapter = privateTripBusAdapter
        }
    }

    /**
     * Stores the bus label, its index and its sub-brand ID, then dismisses the tracked picker and
     * empties the tracking list.
     */
    override fun onBusClicked(busName: String, busID: Int, position: Int) {
        binding.busesInfo.text = busName
        busInfo = busName
        busPosition = position
        selectedBusID = busID
        if (alertDialogs!!.size > 0) {
            alertDialogs!![0].dismiss()
        }
        alertDialogs!!.clear()
    }

    override fun onFromCityClicked(
        cityName: String,
        selectedCityPosition: Int,
        cityPolygon: String?
    ) {
        // Stores the origin name, ID and polygon; fromPolygon is read again each time a generated
        // pickup row is tapped.
        binding.fromValue.text = cityName
        fromCityID = selectedCityPosition
        this.fromCityName = cityName
        privateTripDetails.fromCityName = cityName
        fromPolygon = cityPolygon
        flavorHelper!!.setPolygonList(flavorHelper!!.formatPolygonList(cityPolygon))

        // Dismisses the tracked dialog and empties the list, so the next picker is tracked at
        // index 0.
        if (alertDialogs!!.size > 0) {
            alertDialogs!![0].dismiss()
        }
        flavorHelper!!.clearPolygonList()
        if (alertDialogs!!.size > 0) {
            alertDialogs!![0].dismiss()
        }
        alertDialogs!!.clear()
    }

    override fun onToCityClicked(cityName: String?, toCityID: Int, cityPolygon: String?) {
        binding.toValue.text = cityName
        // Stores the destination ID, name and polygon; toPolygon can be read from outside but is
        // set only here.
        this.toCityID = toCityID
        this.toCityName = cityName
        privateTripDetails.toCityName = cityName
        toPolygon = cityPolygon
        flavorHelper!!.setPolygonList(flavorHelper!!.formatPolygonList(cityPolygon))

        if (alertDialogs!!.size > 0) {
            alertDialogs!![0].dismiss()
        }
        flavorHelper!!.clearPolygonList()
        if (alertDialogs!!.size > 0) {
            alertDialogs!![0].dismiss()
        }
        alertDialogs!!.clear()
    }

    /**
     * Public so that code outside this class can store the chosen address; a non-null value
     * satisfies the source check in the request.
     */
    fun setSourceAddress(sourceAddress: String?) {
        this.sourceAddress = sourceAddress
    }

    /**
     * Same as setSourceAddress, for the destination check.
     */
    fun setDestAddress(destAddress: String?) {
        this.destAddress = destAddress
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow finishes the activity; every other item goes to the superclass.
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Sends each field of the buses response to LogHelper under a fixed key; the lists and numbers
     * are logged through toString.
     */
    private fun logCheckBusesResponse(privateTripDetailsResponse: PrivateTripDetailsResponse) {
        LogHelper.printRemoteAnalyticsAndLog(
            "URL",
            "privatetrip/checkavailablebuses"
        )
        LogHelper.printRemoteAnalyticsAndLog(
            "ApiMsgAr",
            privateTripDetailsResponse.apiMsgAr
        )
        LogHelper.printRemoteAnalyticsAndLog(
            "ApiMsgEn",
            privateTripDetailsResponse.apiMsgEn
        )
        LogHelper.printRemoteAnalyticsAndLog(
            "ApiTitleEn",
            privateTripDetailsResponse.apiTitleEn
        )
        LogHelper.printRemoteAnalyticsAndLog(
            "ApiTitleAr",
            privateTripDetailsResponse.apiTitleAr
        )
        LogHelper.printRemoteAnalyticsAndLog(
            "ApiCode",
            privateTripDetailsResponse.apiCode.toString()
        )
        LogHelper.printRemoteAnalyticsAndLog(
            "City",
            privateTripDetailsResponse.city.toString()
        )
        LogHelper.printRemoteAnalyticsAndLog(
            "PrivateTripArrivalInterval",
            privateTripDetailsResponse.privateTripArrivalInterval.toString()
        )
        LogHelper.printRemoteAnalyticsAndLog(
            "PrivateTripBuses",
            privateTripDetailsResponse.privateTripBuses.toString()
        )
        LogHelper.printRemoteAnalyticsAndLog(
            "MinPrivateTripRequest",
            privateTripDetailsResponse.minPrivateTripRequestTime.toString()
        )
        LogHelper.printRemoteAnalyticsAndLog(
            "Success",
            privateTripDetailsResponse.success.toString()
        )
    }
    /**
     * Sends each field of the fare response to LogHelper under a fixed key, including the price
     * and the success flag as text.
     */
    private fun logPrivateTripPrice(privateTripPriceResponse: PrivateTripPriceResponse)
    {
        LogHelper.printRemoteAnalyticsAndLog("URL", "privatetrip/price")
        LogHelper.printRemoteAnalyticsAndLog(
            "ApiMsgAr",
            privateTripPriceResponse.apiMsgAr
        )
        LogHelper.printRemoteAnalyticsAndLog(
            "ApiMsgEn",
            privateTripPriceResponse.apiMsgEn
        )
        LogHelper.printRemoteAnalyticsAndLog(
            "ApiTitleEn",
            privateTripPriceResponse.apiTitleEn
        )
        LogHelper.printRemoteAnalyticsAndLog(
            "ApiTitleAr",
            privateTripPriceResponse.apiTitleAr
        )
        LogHelper.printRemoteAnalyticsAndLog(
            "ApiCode",
            privateTripPriceResponse.apiCode.toString()
        )
        LogHelper.printRemoteAnalyticsAndLog(
            "PrivateTripPrice",
            privateTripPriceResponse.privateTripPrice.toString()
        )
        LogHelper.printRemoteAnalyticsAndLog(
            "Success",
            privateTripPriceResponse.success.toString()
        )
    }
}
