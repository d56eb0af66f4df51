/*
 * Lets the user pick a departure and an arrival station, either by typing into two text fields or
 * by tapping a recent-history row, the nearest-station row or an item in the results list. On
 * creation the presenter asks for the full station list. Its success callback stores that list and
 * then asks for the nearest station, which fills the nearest row. Every keystroke filters the
 * stored list into one shared results list and rebuilds the adapter, and a tapped result comes
 * back through onItemClicked. Each selection path ends in goBack, which returns both stations with
 * RESULT_OK and finishes only once both are set.
 */
package com.dranorel.gominipassenger.ui.autoComplete

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dranorel.gominipassenger.R
import com.dranorel.gominipassenger.data.local.SharedPreferenceHelper
import com.dranorel.gominipassenger.databinding.ActivityAutocompleteBinding
import com.dranorel.gominipassenger.pojo.NearestStationResponse
import com.dranorel.gominipassenger.pojo.NearestStationsResponse
import com.dranorel.gominipassenger.pojo.Station
import com.dranorel.gominipassenger.ui.base.BaseActivity
import com.dranorel.gominipassenger.util.CommonUtils
import com.dranorel.gominipassenger.util.LogHelper
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener
import io.apptik.widget.MultiSlider
import io.reactivex.disposables.CompositeDisposable
import java.io.IOException
import java.io.ObjectInputStream
import java.util.Locale

/**
 * Acts as the presenter's view, the click listener for the shortcut rows and clear buttons, the
 * results adapter's click callback, and a slider and calendar listener. State picked up from the
 * launch extras is changed by every selection path and finally handed back through goBack.
 */
class AutocompleteActivity : BaseActivity<ActivityAutocompleteBinding>(), AutoCompleteView,
        View.OnClickListener , StationsAdapter.OnItemClicked, MultiSlider.OnThumbValueChangeListener,
        OnDateSelectedListener {


    /**
     * Passed to the presenter and cleared in onDestroy, so any subscriptions it holds are disposed
     * when the screen goes away.
     */
    private val compositeDisposable = CompositeDisposable()
    private var TAG = "AutocompleteActivity"



    private lateinit var mLayoutManager: RecyclerView.LayoutManager
    private lateinit var autoCompletePresenter: AutoCompletePresenter
    /**
     * Hold the latest text of each field; each is assigned at the top of its own watcher before it
     * is read, so neither is read uninitialised.
     */
    private lateinit var arrival : String
    private lateinit var departure : String
    private lateinit var stationsAdapter : StationsAdapter
    /**
     * Starts empty, so typing before getStationsSuccess runs lists nothing. It is replaced by the
     * server list, and every search and the nearest-station lookup read from it.
     */
    private var stationArrayList : ArrayList<Station>? = ArrayList()
    /**
     * One list serves both fields. Each keystroke empties and refills it, and then wraps it in a
     * new adapter.
     */
    private val stationsAutocomplete: ArrayList<Station> = ArrayList()
    /**
     * Taken from the "departure_or_arrival" extra: 0 focuses the departure field at start, and any
     * other value focuses the arrival field.
     */
    private var departureOrArrival = 0
    private var departureStation: Station? = null
    private var arrivalStation: Station? = null
    /**
     * Stays null until getNearestStationsSuccess finds a first station, and taps on the nearest
     * row are ignored until then.
     */
    private var nearestStation: Station? = null
    private  var greyColor : ColorStateList? = null
    private  var orangeColor : ColorStateList? = null
    private  var greenColor : ColorStateList? = null
    /**
     * Record which history row last set the departure. A later arrival tap on the other history
     * row then re-sets the departure from the row recorded here.
     */
    private var firstHistoryDepartureClicked = false
    private var secondHistoryDepartureClicked = false
    /**
     * City name, in the current language, of the station chosen in each field. In local-trip mode
     * it limits the other field's search to that city.
     */
    private var departureCity: String? = null
    private var arrivalCity: String? = null
    /**
     * From the "local_trips" extra; when true, each field's search is limited by the city already
     * chosen in the other field.
     */
    private var localTrips = false


    /**
     * Recent stations from the cache file: entry 0 feeds the first history row and entry 1 the
     * second. It stays null when the file cannot be read.
     */
    private var recentStations: ArrayList<Station>? = null


    companion object {
        /**
         * Opens a private app file by name and deserializes a single object from it, and `use`
         * closes both streams even when reading throws. A missing file raises
         * FileNotFoundException, which is an IOException.
         */
        @Throws(IOException::class, ClassNotFoundException::class)
        fun readCachedFile(context: Context, key: String): Any {
            return context.openFileInput(key).use { inputStream ->
                ObjectInputStream(inputStream).use { ois -> ois.readObject() }
            }
        }
    }

    /**
     * The presenter must exist and be attached before getStations is called. getExtras must run
     * before setupUI, because setupUI reads the focus choice and the passed stations.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        autoCompletePresenter = AutoCompletePresenter(compositeDisposable, this)
        autoCompletePresenter.attachView(this)
        autoCompletePresenter.getStations()
        getExtras()
        checkLanguage()
        setupUI()
        Log.wtf(TAG, "onCreate: AutocompleteActivity start")

    }

    /**
     * Subscriptions are cleared before the activity is torn down, so results no longer reach a
     * destroyed view.
     */
    override fun onDestroy() {
        compositeDisposable.clear()
        super.onDestroy()
    }

    /**
     * Inflates the binding for this screen's layout; every view reference in the class goes
     * through it.
     */
    override fun getViewBinding(): ActivityAutocompleteBinding {
        return ActivityAutocompleteBinding.inflate(layoutInflater)
    }

    /**
     * With no extras at all, both stations stay null, the focus value stays 0 and localTrips stays
     * false. A missing key inside a present bundle gives the same 0 and false defaults from getInt
     * and getBoolean.
     */
    private fun getExtras() {
        if (intent.extras != null) {
            departureStation = intent.extras!!.getParcelable("departure_station")
            arrivalStation = intent.extras!!.getParcelable("arrival_station")
            departureOrArrival = intent.extras!!.getInt("departure_or_arrival")
            localTrips = intent.extras!!.getBoolean("local_trips")
        }
    }

    /**
     * This activity itself, passed to each new adapter so result taps reach onItemClicked.
     */
    private val onItemClicked: StationsAdapter.OnItemClicked = this

    private fun setupUI() {

        if (departureOrArrival == 0) {
            binding.departureAutocomplete.requestFocus()
        } else {
            binding.arrivalAutocomplete.requestFocus()
        }

        // Only the arrival text is prefilled, and only when both stations were passed in. Language
        // "en" exactly selects English names, and any other value shows Arabic.
        if (departureStation != null && arrivalStation != null) {


            if (SharedPreferenceHelper.preferenceHelper!!.lang == "en")
                binding.arrivalAutocomplete.setText(arrivalStation?.stationNameEn)
            else
                binding.arrivalAutocomplete.setText(arrivalStation?.stationNameAr)

        }

        // Grey marks an empty or edited field, orange a field being typed in, and green a field
        // whose station is chosen.
        greyColor = ColorStateList.valueOf(resources.getColor(R.color.slots_gray))
        orangeColor = ColorStateList.valueOf(resources.getColor(R.color.redishorange))
        greenColor = ColorStateList.valueOf(resources.getColor(R.color.limegreen_1))

        ViewCompat.setBackgroundTintList(binding.departureAutocomplete, greyColor)
        ViewCompat.setBackgroundTintList(binding.arrivalAutocomplete, greyColor)

        binding.firstHistoryLayout.setOnClickListener(this)
        binding.secondHistoryLayout.setOnClickListener(this)
        binding.nearestStationLayout.setOnClickListener(this)
        binding.arrivalX.setOnClickListener(this)
        binding.departureX.setOnClickListener(this)
        binding.exit.setOnClickListener(this)

        // The watchers are attached after the arrival prefill above, so that prefill does not
        // trigger a search or a tint change.
        autocomplete()

        // The "apk" file holds a serialized ArrayList of Station written elsewhere with
        // ObjectOutputStream; a missing or unreadable file only leaves recentStations null, which
        // hides both history rows below. The file is read twice and only the second result is
        // kept.
        try {

            readCachedFile(this, "apk")
            recentStations = readCachedFile(this, "apk") as ArrayList<Station>

        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        }


        if (SharedPreferenceHelper.preferenceHelper!!.lang == "en") {

            // The first history row shows when the cache holds a station and the second when it
            // holds two.
            if (recentStations != null && recentStations!!.size >= 1) {
                binding.firstHistoryStation.setText(recentStations!![0].stationNameEn)
                binding.firstHistoryCity.setText(recentStations!![0].cityNameEn)
            } else
                binding.firstHistoryLayout.setVisibility(View.GONE)

            // The second row needs exactly two cached entries; with three or more stored it stays
            // hidden.
            if (recentStations != null && recentStations!!.size == 2) {
                binding.secondHistoryStation.setText(recentStations!![1].stationNameEn)
                binding.secondHistoryCity.setText(recentStations!![1].cityNameEn)
            } else
                binding.secondHistoryLayout.setVisibility(View.GONE)
        } else {

            if (recentStations != null && recentStations!!.size >= 1) {
                binding.firstHistoryStation.setText(recentStations!![0].stationNameAr)
                binding.firstHistoryCity.setText(recentStations!![0].cityNameAr)
            } else
                binding.firstHistoryLayout.setVisibility(View.GONE)

            if (recentStations != null && recentStations!!.size == 2) {
                binding.secondHistoryStation.setText(recentStations!![1].stationNameAr)
                binding.secondHistoryCity.setText(recentStations!![1].cityNameAr)
            } else
                binding.secondHistoryLayout.setVisibility(View.GONE)
        }


    }

    /**
     * Attaches one text watcher to each field; the two are mirror images, each filtered by the
     * city chosen in the other field.
     */
    private fun autocomplete() {

        binding.departureAutocomplete.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                departure = charSequence.toString()

                println("DEPARTURE: I: " + start + "  I1: " + before + "  I2: " + count)

                // count is the number of characters just inserted, so a deletion or a cleared field
                // (count 0) returns the field to grey and the empty circle, and any typed
                // insertion turns it orange.
                if (count == 0) {
                    ViewCompat.setBackgroundTintList(binding.departureAutocomplete, greyColor)
                    binding.departureCircle.setImageResource(R.drawable.icon_oval)

                } else if (count > 0) {
                    ViewCompat.setBackgroundTintList(binding.departureAutocomplete, orangeColor)
                }

                // Empties the shared results list before this keystroke's matches are added.
                stationsAutocomplete.removeAll(stationsAutocomplete.toSet())

                // When local trips is off, every station is searched by English station or city
                // name, ignoring case in the device locale, and separately by Arabic station or
                // city name exactly as typed. A station matching in both languages is added once.
                if (!localTrips) {
                    for (s in stationArrayList!!.indices) {

                        if (stationArrayList!![s].stationNameEn!!.lowercase(Locale.getDefault())
                                        .contains(departure.lowercase(Locale.getDefault())) || stationArrayList!![s].cityNameEn!!.lowercase(Locale.getDefault())
                                        .contains(departure.lowercase(Locale.getDefault()))
                        ) {

                            stationsAutocomplete.add(stationArrayList!![s])

                        } else if (stationArrayList!![s].stationNameAr!!.contains(departure) || stationArrayList!![s].cityNameAr!!.contains(departure)) {
                            stationsAutocomplete.add(stationArrayList!![s])
                        }
                    }
                } else {

                    // In local-trip mode with no arrival city yet, the search is the same as the
                    // unrestricted one above.
                    if (arrivalCity == null) {
                        for (s in stationArrayList!!.indices) {

                            if (stationArrayList!![s].stationNameEn!!.lowercase(Locale.getDefault())
                                            .contains(departure.lowercase(Locale.getDefault())) || stationArrayList!![s].cityNameEn!!.lowercase(Locale.getDefault())
                                            .contains(departure.lowercase(Locale.getDefault()))
                            ) {

                                stationsAutocomplete.add(stationArrayList!![s])

                            } else if (stationArrayList!![s].stationNameAr!!.contains(departure) || stationArrayList!![s].cityNameAr!!.contains(departure)) {
                                stationsAutocomplete.add(stationArrayList!![s])
                            }
                        }
                    } else {
                        // Only stations whose English or Arabic city name equals arrivalCity are
                        // considered, and each is matched in the language of the city field that
                        // equalled it. For example, if arrivalCity is a station's English city
                        // name and the user types "ab", only stations in that city whose English
                        // station or city name contains "ab" are listed.
                        for (s in stationArrayList!!.indices) {

                            if (arrivalCity == stationArrayList!![s].cityNameEn) {

                                if (stationArrayList!![s].stationNameEn!!.lowercase(Locale.getDefault())
                                                .contains(departure.lowercase(Locale.getDefault())) || stationArrayList!![s].cityNameEn!!.lowercase(Locale.getDefault())
                                                .contains(departure.lowercase(Locale.getDefault()))
                                ) {

                                    stationsAutocomplete.add(stationArrayList!![s])

                                }

                            }
                            if (arrivalCity == stationArrayList!![s].cityNameAr) {

                                if (stationArrayList!![s].stationNameAr!!.contains(departure) || stationArrayList!![s].cityNameAr!!.contains(departure)) {
                                    stationsAutocomplete.add(stationArrayList!![s])
                                }

                            }
                        }
                    }
                }

                // A new layout manager and adapter are built on every keystroke. The true flag
                // marks this list as the departure list, and onItemClicked treats a true flag as a
                // departure choice.
                mLayoutManager = LinearLayoutManager(applicationContext, RecyclerView.VERTICAL, false)
                stationsAdapter = StationsAdapter(stationsAutocomplete, applicationContext, onItemClicked, true)
                binding.listStations.setLayoutManager(mLayoutManager)
                binding.listStations.setAdapter(stationsAdapter)


            }

            override fun afterTextChanged(editable: Editable) {}
        })


        binding.arrivalAutocomplete.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                arrival = charSequence.toString()

                println("ARRIVAL: I: " + start + "  I1: " + before + "  I2: " + count)

                // The field is reset to grey first, so it stays orange only when this change
                // inserted characters.
                ViewCompat.setBackgroundTintList(binding.arrivalAutocomplete, greyColor)

                if (count == 0) {
                    ViewCompat.setBackgroundTintList(binding.arrivalAutocomplete, greyColor)
                    binding.arrivalCircle.setImageResource(R.drawable.icon_oval)

                } else if (count > 0) {
                    ViewCompat.setBackgroundTintList(binding.arrivalAutocomplete, orangeColor)
                }

                stationsAutocomplete.removeAll(stationsAutocomplete.toSet())

                if (!localTrips) {
                    for (s in stationArrayList!!.indices) {

                        if (stationArrayList!![s].stationNameEn!!.lowercase(Locale.getDefault())
                                        .contains(arrival.lowercase(Locale.getDefault())) || stationArrayList!![s].cityNameEn!!.lowercase(Locale.getDefault())
                                        .contains(arrival.lowercase(Locale.getDefault()))
                        ) {

                            stationsAutocomplete.add(stationArrayList!![s])

                        } else if (stationArrayList!![s].stationNameAr!!.contains(arrival) || stationArrayList!![s].cityNameAr!!.contains(arrival)) {
                            stationsAutocomplete.add(stationArrayList!![s])
                        }
                    }
                } else {

                    // Same as the departure side: with no departure city chosen, arrival search
                    // covers every station.
                    if (departureCity == null) {
                        for (s in stationArrayList!!.indices) {

                            if (stationArrayList!![s].stationNameEn!!.lowercase(Locale.getDefault())
                                            .contains(arrival.lowercase(Locale.getDefault())) || stationArrayList!![s].cityNameEn!!.lowercase(Locale.getDefault())
                                            .contains(arrival.lowercase(Locale.getDefault()))
                            ) {

                                stationsAutocomplete.add(stationArrayList!![s])

                            } else if (stationArrayList!![s].stationNameAr!!.contains(arrival) || stationArrayList!![s].cityNameAr!!.contains(arrival)) {
                                stationsAutocomplete.add(stationArrayList!![s])
                            }
                        }
                    } else {
                        // Restricts arrival matches to stations in the chosen departure city,
                        // compared against both the English and the Arabic city name.
                        for (s in stationArrayList!!.indices) {

                            if (departureCity == stationArrayList!![s].cityNameEn) {

                                if (stationArrayList!![s].stationNameEn!!.lowercase(Locale.getDefault())
                                                .contains(arrival.lowercase(Locale.getDefault())) || stationArrayList!![s].cityNameEn!!.lowercase(Locale.getDefault())
                                                .contains(arrival.lowercase(Locale.getDefault()))
                                ) {

                                    stationsAutocomplete.add(stationArrayList!![s])

                                }

                            }
                            if (departureCity == stationArrayList!![s].cityNameAr) {

                                if (stationArrayList!![s].stationNameAr!!.contains(arrival) || stationArrayList!![s].cityNameAr!!.contains(arrival)) {
                                    stationsAutocomplete.add(stationArrayList!![s])
                                }

                            }
                        }
                    }
                }

                mLayoutManager = LinearLayoutManager(applicationContext, RecyclerView.VERTICAL, false)
                // The false flag marks this as the arrival list for onItemClicked.
                stationsAdapter = StationsAdapter(stationsAutocomplete, applicationContext, onItemClicked, false)
                binding.listStations.setLayoutManager(mLayoutManager)
                binding.listStations.setAdapter(stationsAdapter)
            }

            override fun afterTextChanged(editable: Editable) {

            }
        })

    }

    /**
     * The nearest-station request is chained here, after the full list is stored, because the
     * nearest row is filled by matching ids against that list.
     */
    override fun getStationsSuccess(nearestStationsResponse: NearestStationsResponse?) {
        stationArrayList = nearestStationsResponse!!.stations
        autoCompletePresenter.getNearestStations()
    }

    /**
     * A failed station request leaves the list as it was, so searches keep matching nothing.
     */
    override fun getStationsFail() {}

    override fun getNearestStationsSuccess(nearestStationsResponse: NearestStationsResponse?) {
        val stations = nearestStationsResponse!!.stations
        // Only the first returned station is used; an empty or null stations list leaves it null.
        nearestStation = stations?.firstOrNull()

        // The nearest row shows names from the full list's entry with the same id as
        // nearestStation. If no entry matches, the row's views are left unchanged.
        if (stationArrayList != null) {
            for (s in stationArrayList!!.indices) {
                if (nearestStation != null && nearestStation!!.getiDStation() == stationArrayList!![s].getiDStation()) {
                    if (SharedPreferenceHelper.preferenceHelper!!.lang == "en") {
                        binding.nearestCity.setText(stationArrayList!![s].cityNameEn)
                        binding.nearestStation.setText(stationArrayList!![s].stationNameEn)
                    } else {
                        binding.nearestCity.setText(stationArrayList!![s].cityNameAr)
                        binding.nearestStation.setText(stationArrayList!![s].stationNameAr)
                    }
                }
            }
        }
    }

    /**
     * A failed nearest request leaves nearestStation null, so taps on the nearest row do nothing.
     */
    override fun getNearestStationsFail() {}

    /**
     * History and nearest taps fill whichever field has focus. For history rows, the departure
     * field is filled when neither field has focus.
     */
    override fun onClick(view: View) {

        when (view.id) {

            R.id.first_history_layout -> {
                if (binding.departureAutocomplete.hasFocus()) {

                    firstHistoryDepartureClicked = true
                    secondHistoryDepartureClicked = false

                    // Setting the text fires the departure watcher, which turns the field orange
                    // and refilters. The green tint below therefore has to come after this call.
                    binding.departureAutocomplete.setText(binding.firstHistoryStation.getText().toString())

                    // History entry 0 becomes the departure; recentStations is non-null here only
                    // because the row is hidden when the cache failed to load.
                    departureStation = recentStations!![0]

                    if (SharedPreferenceHelper.preferenceHelper!!.lang == "en") {
                        departureCity = recentStations!![0].cityNameEn
                    } else {
                        departureCity = recentStations!![0].cityNameAr
                    }

                    ViewCompat.setBackgroundTintList(binding.departureAutocomplete, greenColor)
                    binding.departureCircle.setImageResource(R.drawable.icon_oval_green)

                    // The screen finishes here only if an arrival is already set; otherwise focus
                    // moves on to the arrival field.
                    goBack(departureStation, arrivalStation)
                    binding.arrivalAutocomplete.requestFocus()

                } else if (binding.arrivalAutocomplete.hasFocus()) {

                    binding.arrivalAutocomplete.setText(binding.firstHistoryStation.getText().toString())

                    // Example: the departure was taken from the second row, so that flag is true.
                    // A tap on the first row now re-sets the departure to entry 1 and sets the
                    // arrival to entry 0, and goBack finishes.
                    if (secondHistoryDepartureClicked) {
                        departureStation = recentStations!![1]
                    }

                    arrivalStation = recentStations!![0]

                    if (SharedPreferenceHelper.preferenceHelper!!.lang == "en") {
                        arrivalCity = recentStations!![0].cityNameEn
                    } else {
                        arrivalCity = recentStations!![0].cityNameAr
                    }

                    binding.arrivalCircle.setImageResource(R.drawable.icon_oval_green)

                    goBack(departureStation, arrivalStation)

                } else {

                    firstHistoryDepartureClicked = true
                    secondHistoryDepartureClicked = false

                    binding.departureAutocomplete.setText(binding.firstHistoryStation.getText().toString())

                    departureStation = recentStations!![0]

                    if (SharedPreferenceHelper.preferenceHelper!!.lang == "en") {
                        departureCity = recentStations!![0].cityNameEn
                    } else {
                        departureCity = recentStations!![0].cityNameAr
                    }

                    ViewCompat.setBackgroundTintList(binding.departureAutocomplete, greenColor)
                    binding.departureCircle.setImageResource(R.drawable.icon_oval_green)

                    goBack(departureStation, arrivalStation)

                    binding.arrivalAutocomplete.requestFocus()

                }
            }
            R.id.second_history_layout -> {
                if (binding.departureAutocomplete.hasFocus()) {

                    secondHistoryDepartureClicked = true
                    firstHistoryDepartureClicked = false

                    binding.departureAutocomplete.setText(binding.secondHistoryStation.getText().toString())

                    // Reads entry 1, which exists because this row is shown only when the cache
                    // holds exactly two stations.
                    departureStation = recentStations!![1]

                    if (SharedPreferenceHelper.preferenceHelper!!.lang == "en") {
                        departureCity = recentStations!![1].cityNameEn
                    } else {
                        departureCity = recentStations!![1].cityNameAr
                    }

                    ViewCompat.setBackgroundTintList(binding.departureAutocomplete, greenColor)
                    binding.departureCircle.setImageResource(R.drawable.icon_oval_green)

                    goBack(departureStation, arrivalStation)
                    binding.arrivalAutocomplete.requestFocus()

                } else if (binding.arrivalAutocomplete.hasFocus()) {

                    binding.arrivalAutocomplete.setText(binding.secondHistoryStation.getText().toString())

                    // Mirror of the first row: a departure previously taken from the first row is
                    // re-set to entry 0 before the arrival is set to entry 1.
                    if (firstHistoryDepartureClicked) {
                        departureStation = recentStations!![0]
                    }

                    arrivalStation = recentStations!![1]

                    if (SharedPreferenceHelper.preferenceHelper!!.lang == "en") {
                        arrivalCity = recentStations!![1].cityNameEn
                    } else {
                        arrivalCity = recentStations!![1].cityNameAr
                    }

                    binding.arrivalCircle.setImageResource(R.drawable.icon_oval_green)

                    goBack(departureStation, arrivalStation)

                } else {

                    secondHistoryDepartureClicked = true
                    firstHistoryDepartureClicked = false

                    binding.departureAutocomplete.setText(binding.secondHistoryStation.getText().toString())

                    departureStation = recentStations!![1]

                    if (SharedPreferenceHelper.preferenceHelper!!.lang == "en") {
                        departureCity = recentStations!![1].cityNameEn
                    } else {
                        departureCity = recentStations!![1].cityNameAr
                    }

                    ViewCompat.setBackgroundTintList(binding.departureAutocomplete, greenColor)
                    binding.departureCircle.setImageResource(R.drawable.icon_oval_green)

                    goBack(departureStation, arrivalStation)

                    binding.arrivalAutocomplete.requestFocus()

                }
            }
            R.id.nearest_station_layout -> {
                // Ignored until the nearest-station response has produced a station.
                if (nearestStation != null) {
                    if (binding.departureAutocomplete.hasFocus()) {

                        departureStation = nearestStation
                        firstHistoryDepartureClicked = false
                        secondHistoryDepartureClicked = false

                        if (SharedPreferenceHelper.preferenceHelper!!.lang == "en") {
                            departureCity = departureStation!!.cityNameEn
                        } else {
                            departureCity = departureStation!!.cityNameAr
                        }

                        binding.departureAutocomplete.setText(binding.nearestStation.getText().toString())
                        ViewCompat.setBackgroundTintList(binding.departureAutocomplete, greenColor)
                        binding.departureCircle.setImageResource(R.drawable.icon_oval_green)

                        goBack(departureStation, arrivalStation)
                        binding.arrivalAutocomplete.requestFocus()

                    } else if (binding.arrivalAutocomplete.hasFocus()) {
                        // The arrival field is set back to grey with an empty circle after
                        // setText. goBack turns it green only if a departure is already chosen.
                        binding.arrivalAutocomplete.setText(binding.nearestStation.getText().toString())
                        ViewCompat.setBackgroundTintList(binding.arrivalAutocomplete, greyColor)
                        binding.arrivalCircle.setImageResource(R.drawable.icon_oval)

                        arrivalStation = nearestStation

                        if (SharedPreferenceHelper.preferenceHelper!!.lang == "en") {
                            arrivalCity = arrivalStation!!.cityNameEn
                        } else {
                            arrivalCity = arrivalStation!!.cityNameAr
                        }

                        goBack(departureStation, arrivalStation)
                    }
                }
            }
            // Clearing the text fires the arrival watcher with count 0, which sets grey and the
            // empty circle. arrivalCity keeps its last value.
            R.id.arrival_x -> {
                binding.arrivalAutocomplete.setText("")
                binding.arrivalAutocomplete.setHint(getString(R.string.choose_arrival_station))
                arrivalStation = null
                binding.arrivalAutocomplete.requestFocus()
            }
            // Clears the departure station and both history flags, so a later arrival pick from
            // history no longer re-sets the departure.
            R.id.departure_x -> {
                binding.departureAutocomplete.setText("")
                binding.departureAutocomplete.setHint(getString(R.string.choose_departure_station))
                departureStation = null
                firstHistoryDepartureClicked = false
                secondHistoryDepartureClicked = false
                binding.departureAutocomplete.requestFocus()
            }
            R.id.exit -> finish()
        }
    }

    /**
     * A true flag means the tap came from the departure list. The language check here accepts any
     * value containing "en", while elsewhere it must equal "en".
     */
    override fun onItemClicked(station: Station?, departureOrArrival: Boolean) {

        if (departureOrArrival) {

            departureStation = station
            firstHistoryDepartureClicked = false
            secondHistoryDepartureClicked = false

            if (SharedPreferenceHelper.preferenceHelper!!.lang?.contains("en")!!) {

                binding.departureAutocomplete.setText(station!!.stationNameEn)

                // The description line is shown only for a non-null, non-empty description and is
                // hidden otherwise.
                if (station.stationDescriptionEn != null && station.stationDescriptionEn != "") {
                    binding.departureDescription.setText(station.stationDescriptionEn)
                    binding.departureDescription.setVisibility(View.VISIBLE)
                } else {
                    binding.departureDescription.setVisibility(View.GONE)
                }

                departureCity = station.cityNameEn

            } else {

                binding.departureAutocomplete.setText(station!!.stationNameAr)

                if (station.stationDescriptionAr != null && station.stationDescriptionAr != "") {
                    binding.departureDescription.setText(station.stationDescriptionAr)
                    binding.departureDescription.setVisibility(View.VISIBLE)
                } else {
                    binding.departureDescription.setVisibility(View.GONE)
                }

                departureCity = station.cityNameAr

            }

            // Green is applied after setText, because the watcher fired by setText has just tinted
            // the field orange.
            ViewCompat.setBackgroundTintList(binding.departureAutocomplete, greenColor)
            binding.departureCircle.setImageResource(R.drawable.icon_oval_green)
            binding.arrivalAutocomplete.requestFocus()

            // Empties the results after a departure pick; arrival picks leave the list as it is.
            stationsAutocomplete.removeAll(stationsAutocomplete.toSet())

        } else {

            arrivalStation = station

            if (SharedPreferenceHelper.preferenceHelper!!.lang?.contains("en")!!) {

                binding.arrivalAutocomplete.setText(station!!.stationNameEn)

                if (station.stationDescriptionEn != null && station.stationDescriptionEn != "") {
                    binding.arrivalDescription.setText(station.stationDescriptionEn)
                    binding.arrivalDescription.setVisibility(View.VISIBLE)
                } else {
                    binding.arrivalDescription.setVisibility(View.GONE)
                }

                arrivalCity = station.cityNameEn

            } else {

                binding.arrivalAutocomplete.setText(station!!.stationNameAr)

                if (station.stationDescriptionAr != null && station.stationDescriptionAr != "") {
                    binding.arrivalDescription.setText(station.stationDescriptionAr)
                    binding.arrivalDescription.setVisibility(View.VISIBLE)
                } else {
                    binding.arrivalDescription.setVisibility(View.GONE)
                }

                arrivalCity = station.cityNameAr

            }
        }
        // Runs for both branches, so choosing the second station from the list finishes the
        // screen.
        goBack(departureStation, arrivalStation)
    }

    override fun setLoading() {}

    override fun setLoaded() {}


    /**
     * Does nothing unless both stations are set. When they are, it marks arrival green and returns
     * both stations under the same keys that getExtras reads, then finishes.
     */
    private fun goBack(departureStation: Station?, arrivalStation: Station?) {

        if (departureStation != null && arrivalStation != null) {

            ViewCompat.setBackgroundTintList(binding.arrivalAutocomplete, greenColor)
            binding.arrivalCircle.setImageResource(R.drawable.icon_oval_green)

            val returnIntent = Intent()
            returnIntent.putExtra("departure_station", departureStation as Parcelable?)
            returnIntent.putExtra("arrival_station", arrivalStation as Parcelable?)
            setResult(RESULT_OK, returnIntent)

            finish()
        }
    }

    override fun onDateSelected(widget: MaterialCalendarView, date: CalendarDay, selected: Boolean) {

        CommonUtils.formatDate(date)
    }


    /**
     * Sends six fields of a nearest-station response to LogHelper under fixed keys, with numbers
     * and flags converted by toString.
     */
    private fun logNearestStationResponse( nearestStationResponse : NearestStationResponse) {
        LogHelper.printRemoteAnalyticsAndLog("Cities", nearestStationResponse?.nearestStationID.toString())
        LogHelper.printRemoteAnalyticsAndLog("ApiMsgEn", nearestStationResponse?.apiMsgEn)
        LogHelper.printRemoteAnalyticsAndLog("ApiTitleEn", nearestStationResponse?.apiTitleEn)
        LogHelper.printRemoteAnalyticsAndLog("ApiTitleAr", nearestStationResponse?.apiTitleAr)
        LogHelper.printRemoteAnalyticsAndLog("ApiCode", nearestStationResponse?.apiCode.toString())
        LogHelper.printRemoteAnalyticsAndLog("Success", nearestStationResponse?.success.toString())
    }

    /**
     * Slider changes are not acted on.
     */
    override fun onValueChanged(multiSlider: MultiSlider, thumb: MultiSlider.Thumb, thumbIndex: Int, value: Int) {

    }
}
