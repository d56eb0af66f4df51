package com.dranorel.gominipassenger

import android.location.Location
import android.os.Bundle
import com.dranorel.gominipassenger.databinding.ActivityPrivateTripMapBinding
import com.dranorel.gominipassenger.ui.privateTripMap.PrivateTripMapActivity
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng

/**
 * Google-services flavour helper of PrivateTripMapActivity: the Google map of the city (the
 * address under its centre is looked up when the camera stops) and the city polygon that bounds
 * the choice. Without Google Play services the map stays empty and only "my location" picks a
 * point.
 */
class PrivateTripMapActivityHelper(
    private val activity: PrivateTripMapActivity,
    private val binding: ActivityPrivateTripMapBinding,
    mapViewBundle: Bundle?
) {

    var polygonList: ArrayList<LatLng> = ArrayList()
    private var googleMap: GoogleMap? = null

    init {
        binding.mapLayout.map.onCreate(mapViewBundle)
        binding.mapLayout.map.getMapAsync { map ->
            googleMap = map
            if (polygonList.isNotEmpty()) {
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(polygonList[0], 12f))
            }
            map.setOnCameraIdleListener {
                activity.getPlaceID(map.cameraPosition.target.latitude, map.cameraPosition.target.longitude)
            }
        }
    }

    /**
     * Moves the map to the device location and looks up the address there.
     */
    fun getMyLocation(location: Location) {
        googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(location.latitude, location.longitude), 16f))
        activity.getPlaceID(location.latitude, location.longitude)
    }
}
