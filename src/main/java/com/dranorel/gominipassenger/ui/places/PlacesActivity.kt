/*
 * Lets the user pick a departure or arrival address by typing in a search box, then returns the
 * chosen place's coordinates and address to the caller as an activity result. Intent extras set
 * the direction, city and polygon list, and these are handed to PlacesActivityHelper. That helper
 * runs the search and fills two parallel lists through setToPredictions, setPlaceIDs and
 * addOnSuccessFindAutocompletePredictionsListener, and PlacesAdapter shows those lists. A tapped
 * row goes to PlacesPresenter.getLatLng, whose success callback finishes with RESULT_OK, while
 * onPlaceHuaweiClicked finishes the same way with coordinates it already holds.
 */
package com.dranorel.gominipassenger.ui.places

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.dranorel.gominipassenger.PlacesActivityHelper
import com.dranorel.gominipassenger.R
import com.dranorel.gominipassenger.data.local.SharedPreferenceHelper
import com.dranorel.gominipassenger.databinding.ActivityPlacesBinding
import com.dranorel.gominipassenger.pojo.GetLatLngResponse
import com.dranorel.gominipassenger.ui.base.BaseActivity
import com.dranorel.gominipassenger.ui.privateTripMap.PrivateTripMapActivity
import io.reactivex.disposables.CompositeDisposable

class PlacesActivity : BaseActivity<ActivityPlacesBinding>(), PlacesView, View.OnClickListener, PlacesAdapter.OnPlaceClicked {

    private var cityName: String? = null
    /**
     * True when picking the departure address; it selects which city, hint and polygon extras are
     * read and is echoed back in every result.
     */
    private var departure = false
    /**
     * Read from the "pickup_points" extra and passed through unchanged to the result and to the
     * map screen.
     */
    private var pickupCount: Int = 0
    /**
     * Created in getExtras only when the intent has extras, and every later use dereferences it
     * with !!, so the text listener and the map button depend on getExtras having built it.
     */
    private var flavorHelper: PlacesActivityHelper? = null
    /**
     * Set from the tapped row's text in onPlaceClicked and read only in getLatLngSuccess, where it
     * is put into the result.
     */
    private var address: String? = null
    private var lat: Double = 0.0;
    private var lng: Double = 0.0
    private var placesPresenter: PlacesPresenter? = null
    private val compositeDisposable = CompositeDisposable()
    private var activityPlacesBinding: ActivityPlacesBinding? = null
    /**
     * predictions and placeIDs are parallel, so index i of each describes the same place; the
     * adapter holds these same list instances, so clearing them here and notifying the adapter
     * empties the shown rows.
     */
    private val predictions: ArrayList<SpannableString> = ArrayList()
    private val onPlaceClicked: PlacesAdapter.OnPlaceClicked = this
    private val placeIDs = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        placesPresenter = PlacesPresenter(compositeDisposable, this)
        placesPresenter!!.attachView(this)
        getExtras()
        setupUI()


    }

    /**
     * The binding is also kept in activityPlacesBinding so it can be passed as a non-null value to
     * PlacesActivityHelper.
     */
    override fun getViewBinding(): ActivityPlacesBinding {
        activityPlacesBinding = ActivityPlacesBinding.inflate(layoutInflater)
        return activityPlacesBinding!!
    }

    private fun setupUI() {
        // Language "en" gets RTL for the header and back button; any other value gets LTR, and
        // only that branch rotates the back arrow by 180 degrees.
        if (SharedPreferenceHelper.getPreferenceHelper()!!.lang == "en") {
            binding!!.header.layoutDirection = View.LAYOUT_DIRECTION_RTL
            binding!!.back.layoutDirection = View.LAYOUT_DIRECTION_RTL
        } else {
            binding!!.header.layoutDirection = View.LAYOUT_DIRECTION_LTR
            binding!!.back.layoutDirection = View.LAYOUT_DIRECTION_LTR
            binding!!.back.rotation = 180f
        }
        binding!!.clear.setOnClickListener(this)
        binding!!.chooseFromMap.setOnClickListener(this)
        binding!!.back.setOnClickListener(this)
        autocomplete()
    }


    private fun autocomplete() {

        binding!!.autocomplete.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // Every keystroke clears both lists and refreshes the adapter, so old rows vanish at
            // once, and a new search starts only at three or more characters, e.g. "ab" shows
            // nothing while "abc" passes the full text to searchAboutPlace.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                println("characterStyle" + s)
                Log.d(TAG, "onTextChanged: " + s)
                predictions.removeAll(predictions.toSet())
                placeIDs.removeAll(placeIDs.toSet())
                binding!!.placesRecycler.adapter?.notifyDataSetChanged()
                println("predictions" + predictions.toString())
                if (s.length >= 3) {
                    println("enter condition")
                    predictions.removeAll(predictions.toSet())
                    placeIDs.removeAll(placeIDs.toSet())
                    flavorHelper!!.searchAboutPlace(s)
                }

            }

            override fun afterTextChanged(s: Editable) {
                println("predictions" + predictions.toString())

            }
        })


    }


    /**
     * When extras exist, cityName!! and the polygon !! make the matching city and polygon extras
     * required; without extras, departure stays false and flavorHelper stays null.
     */
    private fun getExtras() {
        if (intent.extras != null) {
            val bundle = intent.extras
            departure = bundle!!.getBoolean("departure")
            pickupCount = bundle.getInt("pickup_points")
            if (departure) {
                cityName = bundle.getString("from_city")
                binding!!.autocompleteInput.hint = getString(R.string.choose_departure_address)
                flavorHelper = PlacesActivityHelper(this, activityPlacesBinding!!, cityName!!)
                flavorHelper!!.polygonList = bundle.getParcelableArrayList("private_from_polygon")!!
            } else {
                cityName = bundle.getString("to_city")
                binding!!.autocompleteInput.hint = getString(R.string.choose_arrival_address)
                flavorHelper = PlacesActivityHelper(this, activityPlacesBinding!!, cityName!!)
                flavorHelper!!.polygonList = bundle.getParcelableArrayList("private_to_polygon")!!
            }
        }
    }


    /**
     * The presenter calls this only when result is non-null, but a null geometry or location still
     * throws here; the result uses the same keys as onPlaceHuaweiClicked, so the caller reads both
     * paths alike.
     */
    override fun getLatLngSuccess(getLatLngResponse: GetLatLngResponse?) {
        lat = getLatLngResponse?.result!!.googleGeometry!!.googleLocation!!.lat
        lng = getLatLngResponse!!.result!!.googleGeometry!!.googleLocation!!.lng
        println("getLatLngResponse" + lat + "---" + lng)

        val intent = Intent()
        intent.putExtra("lat", lat)
        intent.putExtra("lng", lng)
        intent.putExtra("address", address)
        intent.putExtra("departure", departure)
        intent.putExtra("pickup_points", pickupCount)
        setResult(Activity.RESULT_OK, intent)
        finish()

    }

    /**
     * The screen stays open after the error dialog, so the user can tap another row or search
     * again.
     */
    override fun getLatLngFail() {
        showDialog(getString(R.string.some_error), "")
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.back -> onBackPressed()
            R.id.choose_from_map -> {
                val intent = Intent(this, PrivateTripMapActivity::class.java)
                intent.putExtra("city_name", cityName)
                intent.putExtra("pickup_points", pickupCount)
                intent.putExtra("departure", departure)
                // With FLAG_ACTIVITY_FORWARD_RESULT and finish, the map screen's result goes
                // straight to whoever started this activity instead of coming back here.
                intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
                intent.putExtra("polygon_list", flavorHelper!!.polygonList)
                startActivity(intent)
                finish()
            }

            // Emptying the text fires onTextChanged, which clears both lists and the shown rows.
            R.id.clear -> binding!!.autocomplete.setText("")
        }
    }

    /**
     * Starts the coordinate lookup and then stores the address; only predictions is cleared here,
     * and placeIDs keeps its entries until the next text change.
     */
    override
    fun onPlaceClicked(prediction: SpannableString?, placeID: String?) {
        placesPresenter!!.getLatLng(placeID)
        address = prediction.toString()
        println("placeID$placeID")
        predictions.removeAll(predictions.toSet())
        binding!!.placesRecycler.adapter?.notifyDataSetChanged()


    }

    /**
     * Called once results are ready; each call builds a new adapter over the same two lists rather
     * than updating the existing one.
     */
    fun addOnSuccessFindAutocompletePredictionsListener() {
        println("placeIDs$placeIDs")
        binding!!.placesRecycler.layoutManager = LinearLayoutManager(this)
        binding!!.placesRecycler.adapter = PlacesAdapter(predictions, placeIDs, onPlaceClicked, cityName)
    }

    /**
     * Must be paired with setPlaceIDs in the same order, so that a prediction and its place ID
     * share an index.
     */
    fun setToPredictions(prediction: SpannableString) {
        predictions.add(prediction)
    }

    fun setPlaceIDs(placeID: String) {
        placeIDs.add(placeID)
    }

    /**
     * Skips the presenter because the caller already supplies the address and coordinates, and it
     * returns the same result extras as getLatLngSuccess.
     */
    fun onPlaceHuaweiClicked(formatAddress: String?, lat: Double, lng: Double) {
        address = formatAddress
        this.lat = lat
        this.lng = lng
        val intent = Intent()
        intent.putExtra("lat", this.lat)
        intent.putExtra("lng", this.lng)
        intent.putExtra("address", address)
        intent.putExtra("departure", departure)
        intent.putExtra("pickup_points", pickupCount)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    companion object {
        private val TAG = "PlacesActivity"
    }


}
