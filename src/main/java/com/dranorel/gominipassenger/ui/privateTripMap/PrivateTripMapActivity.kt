/*
 * Lets the passenger pick a point on a map and returns it to the calling screen. The map view
 * comes from PrivateTripMapActivityHelper, built with the binding and any saved map state.
 * Reverse-geocode results arrive from the presenter, either as a geocode response or as a Huawei
 * site search. Each result is checked against a rectangle formed by the first two entries of the
 * polygon list passed in the extras. Points inside the rectangle are kept and shown with their
 * address; points outside show a red out-of-bound message and clear the coordinates. Confirming
 * sends lat, lng, address, departure and pickup count back with RESULT_OK.
 */
package com.dranorel.gominipassenger.ui.privateTripMap

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Typeface
import android.location.Location
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.dranorel.gominipassenger.LocationHelper
import com.dranorel.gominipassenger.PrivateTripMapActivityHelper
import com.dranorel.gominipassenger.R
import com.dranorel.gominipassenger.data.local.SharedPreferenceHelper
import com.dranorel.gominipassenger.databinding.ActivityPrivateTripMapBinding
import com.dranorel.gominipassenger.pojo.GeocodeResponse
import com.dranorel.gominipassenger.pojo.HuaweiPlacesResponse
import com.dranorel.gominipassenger.ui.base.BaseActivity
import io.reactivex.disposables.CompositeDisposable
import java.io.UnsupportedEncodingException
import java.util.Locale

class PrivateTripMapActivity : BaseActivity<ActivityPrivateTripMapBinding>(),
    PrivateTripMapView, View.OnClickListener {
    /**
     * Assigned inside getViewBinding, which must run before onCreate hands it to
     * PrivateTripMapActivityHelper, or the lateinit access throws.
     */
    private lateinit var activityPrivateTripMapBinding: ActivityPrivateTripMapBinding
    private lateinit var privateTripMapPresenter: PrivateTripMapPresenter
    private var mapViewBundle: Bundle? = null
    private lateinit var flavorHelper: PrivateTripMapActivityHelper
    private lateinit var cairoRegular: Typeface
    private lateinit var cairoBold: Typeface
    /**
     * Hold the last in-bounds point; 0.0 for both means nothing valid is chosen, and confirm then
     * does nothing.
     */
    private var lat = 0.0
    private var lng = 0.0
    private var cityName: String? = null
    private var departure = false
    private var pickupCount = 0
    private val compositeDisposable = CompositeDisposable()
    /**
     * Read once when the activity is constructed, so the my-location button always uses this
     * snapshot and does nothing if it was null.
     */
    private val location = LocationHelper.locationHelper?.lastKnownLocation

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter gets the same CompositeDisposable that onDestroy disposes.
        privateTripMapPresenter = PrivateTripMapPresenter(compositeDisposable, this)
        privateTripMapPresenter.attachView(this)
        //restore from orientation changes
        if (savedInstanceState != null) mapViewBundle =
            savedInstanceState.getBundle(MAP_VIEW_BUNDLE_KEY)
        //for depend on flavor to set the map UI
        flavorHelper = PrivateTripMapActivityHelper(this, activityPrivateTripMapBinding, mapViewBundle)
        // Runs after flavorHelper exists because it writes the polygon list into the helper.
        getExtras()
        setupUI()
    }

    override fun getViewBinding() = ActivityPrivateTripMapBinding.inflate(layoutInflater)
        .also { activityPrivateTripMapBinding = it }

    private fun getExtras() {
        if (intent.extras != null) {
            // When extras are present, polygon_list is required (!! throws otherwise), and the
            // bounds checks read indices 0 and 1, so it needs at least two points.
            flavorHelper.polygonList = intent.extras!!.getParcelableArrayList("polygon_list")!!
            cityName = intent.extras!!.getString("city_name")
            departure = intent.extras!!.getBoolean("departure")
            pickupCount = intent.extras!!.getInt("pickup_points")
        }
    }

    /**
     * Stores the map view's state in a nested bundle under MAP_VIEW_BUNDLE_KEY, reusing the bundle
     * if one is already there, so onCreate can pass it back to the helper.
     */
    public override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        var mapViewBundle = outState.getBundle(MAP_VIEW_BUNDLE_KEY)
        if (mapViewBundle == null) {
            mapViewBundle = Bundle()
            outState.putBundle(MAP_VIEW_BUNDLE_KEY, mapViewBundle)
        }
        binding.mapLayout.map.onSaveInstanceState(mapViewBundle)
    }

    /**
     * A stored language of "ar" applies Arabic locale and layout direction; any other value forces
     * English and saves "en" back. The fonts loaded at the end must exist before any geocode
     * callback sets msg.typeface.
     */
    private fun setupUI() {
        if (SharedPreferenceHelper.preferenceHelper!!.lang == "ar") {
            val locale = Locale("ar")
            val configuration: Configuration = resources.configuration
            Locale.setDefault(locale)
            configuration.setLocale(locale)
            configuration.setLayoutDirection(Locale("ar"))
            resources.updateConfiguration(configuration, resources.displayMetrics)
            createConfigurationContext(configuration)
            SharedPreferenceHelper.preferenceHelper!!.saveLang("ar", this)
        } else {
            val locale = Locale("en")
            val configuration: Configuration = resources.configuration
            Locale.setDefault(locale)
            configuration.setLocale(locale)
            configuration.setLayoutDirection(Locale("en"))
            resources.updateConfiguration(configuration, resources.displayMetrics)
            createConfigurationContext(configuration)
            SharedPreferenceHelper.preferenceHelper!!.saveLang("en", this)
        }
        binding.confirmAddress.setOnClickListener(this)
        binding.back.setOnClickListener(this)
        binding.myLocation.setOnClickListener(this)
        cairoRegular = Typeface.createFromAsset(assets, "fonts/Cairo-Regular.ttf")
        cairoBold = Typeface.createFromAsset(assets, "fonts/Cairo-Bold.ttf")
    }

    /**
     * The map view is told of each activity lifecycle event by hand.
     */
    override fun onPause() {
        binding.mapLayout.map.onPause()
        super.onPause()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding.mapLayout.map.onLowMemory()
    }

    override fun onResume() {
        super.onResume()
        binding.mapLayout.map.onResume()
    }

    override fun onDestroy() {
        // Disposing first ends the presenter's subscriptions before the map is destroyed.
        compositeDisposable.dispose()
        binding.mapLayout.map.onDestroy()
        super.onDestroy()
    }

    /**
     * polygonList[0] serves as the south-west corner and polygonList[1] as the north-east corner.
     * For example, with [0]=(30.0, 31.0) and [1]=(30.2, 31.4), a result at (30.1, 31.2) is kept,
     * while one at (30.3, 31.2) shows the out-of-bound message.
     */
    override fun getPlaceIDSuccess(getLatLngResponse: GeocodeResponse?) {
        getLatLngResponse?.let {
            // Only the first result is used; a null or empty result list throws through the !! and
            // the index.
            lat = getLatLngResponse.result!![0].googleGeometry!!.googleLocation!!.lat
            lng = getLatLngResponse.result!![0].googleGeometry!!.googleLocation!!.lng

            val bounded = isBounded(
                flavorHelper.polygonList[1].latitude,
                flavorHelper.polygonList[0].longitude,
                flavorHelper.polygonList[0].latitude,
                flavorHelper.polygonList[1].longitude,
                lat,
                lng
            )
            if (bounded) {
                binding.address.text = getLatLngResponse.result!![0].address
                binding.msg.setTextColor(ContextCompat.getColor(this, R.color.blackish))
                binding.msg.typeface = cairoBold
                binding.msg.text = getString(R.string.choose_place)
            } else {
                binding.msg.setTextColor(ContextCompat.getColor(this, R.color.hot_red))
                binding.msg.typeface = cairoRegular
                binding.msg.text = getString(R.string.city_out_of_bound, cityName)
                binding.address.text = ""
                // Zeroing keeps confirm from returning an out-of-bound point.
                lat = 0.0
                lng = 0.0
            }
        }
    }

    /**
     * A failed lookup leaves the previous point, address and message unchanged.
     */
    override fun getPlaceIDFail() {}

    /**
     * The result comes back through getPlaceIDSuccess or getPlaceIDFail.
     */
    fun getPlaceID(latitude: Double, longitude: Double) {
        privateTripMapPresenter.getPlaceID(latitude, longitude)
    }

    /**
     * A null location is ignored; UnsupportedEncodingException from the presenter is rethrown
     * unchecked.
     */
    fun getHuaweiPlaceID(location: Location?) {
        location?.let {
            try {
                privateTripMapPresenter.getHuaweiPlaceID(location)
            } catch (e: UnsupportedEncodingException) {
                throw java.lang.RuntimeException(e)
            }
        }
    }

    /**
     * Same bounds rule as getPlaceIDSuccess, but it reads the first site and its formatAddress.
     */
    override fun getHuaweiPlaceIDSuccess(huaweiPlacesResponse: HuaweiPlacesResponse?) {
        huaweiPlacesResponse?.let {
            lat = huaweiPlacesResponse.sites!![0].location.lat
            lng = huaweiPlacesResponse.sites!![0].location.lng

            val bounded = isBounded(
                flavorHelper.polygonList[1].latitude,
                flavorHelper.polygonList[0].longitude,
                flavorHelper.polygonList[0].latitude,
                flavorHelper.polygonList[1].longitude,
                lat,
                lng
            )
            if (bounded) {
                binding.address.text = huaweiPlacesResponse.sites!![0].formatAddress
                binding.msg.setTextColor(ContextCompat.getColor(this, R.color.blackish))
                binding.msg.typeface = cairoBold
                binding.msg.text = getString(R.string.choose_place)
            } else {
                binding.msg.setTextColor(ContextCompat.getColor(this, R.color.hot_red))
                binding.msg.typeface = cairoRegular
                binding.msg.text = getString(R.string.city_out_of_bound, cityName)
                binding.address.text = ""
                lat = 0.0
                lng = 0.0
            }
        }
    }

    override fun getHuaweiPlaceIDFail() {}
    override fun onClick(view: View) {
        when (view.id) {
            R.id.back -> onBackPressed()
            // Only returns when both coordinates are non-zero, so a point lying exactly on
            // latitude or longitude 0 is also refused.
            R.id.confirm_address -> if (lat != 0.0 && lng != 0.0) {
                val intent = Intent()
                intent.putExtra("lat", lat)
                intent.putExtra("lng", lng)
                intent.putExtra("address", binding.address.text.toString())
                intent.putExtra("departure", departure)
                intent.putExtra("pickup_points", pickupCount)
                setResult(RESULT_OK, intent)
                finish()
            }
            R.id.my_location -> {
                // Resets the button icon, then lets the helper move the map to the snapshot
                // location.
                binding.myLocation.setImageResource(R.drawable.location_icon)
                location?.let { getMyLocation(it) }
            }
        }
    }

    private fun getMyLocation(location: Location) {
        flavorHelper.getMyLocation(location)
    }

    // The longitude range wraps across the antimeridian when west > east
    private fun isBounded(
        north: Double,
        west: Double,
        south: Double,
        east: Double,
        latitude: Double,
        longitude: Double
    ): Boolean {
        // Latitude bounds include both ends. When west > east, the box crosses the antimeridian,
        // for example west 170 and east -170: longitude 175 passes because 170 <= 175, and 0 fails
        // both sides.
        return latitude in south..north &&
                (west <= east && longitude in west..east || west > east && (west <= longitude || longitude <= east))
    }

    companion object {
        private const val MAP_VIEW_BUNDLE_KEY = "MapViewBundleKey"
    }
}
