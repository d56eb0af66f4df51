package com.dranorel.gominipassenger

import android.text.SpannableString
import android.widget.Toast
import com.dranorel.gominipassenger.data.remote.RxNetworking
import com.dranorel.gominipassenger.databinding.ActivityPlacesBinding
import com.dranorel.gominipassenger.ui.places.PlacesActivity
import com.google.android.gms.maps.model.LatLng

/**
 * Google-services flavour helper of PlacesActivity: the address search (RxNetworking.autocomplete)
 * and the polygon of the city searched in, which the screen hands on to the map.
 */
class PlacesActivityHelper(
    private val activity: PlacesActivity,
    private val binding: ActivityPlacesBinding,
    private val cityName: String
) {

    var polygonList: ArrayList<LatLng> = ArrayList()

    /**
     * Each prediction goes to the screen as its text and its place id, then the list is shown.
     */
    fun searchAboutPlace(text: CharSequence) {
        RxNetworking.autocomplete(text.toString())
            .subscribe({ placesResponse ->
                for (prediction in placesResponse.predictions ?: ArrayList()) {
                    activity.setToPredictions(SpannableString(prediction.description ?: ""))
                    activity.setPlaceIDs(prediction.placeId ?: "")
                }
                activity.addOnSuccessFindAutocompletePredictionsListener()
            }) { throwable ->
                throwable.printStackTrace()
                activity.runOnUiThread {
                    Toast.makeText(activity, R.string.some_error, Toast.LENGTH_SHORT).show()
                }
            }
    }
}
