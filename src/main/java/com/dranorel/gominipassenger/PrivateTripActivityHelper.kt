package com.dranorel.gominipassenger

import com.google.android.gms.maps.model.LatLng

/**
 * Google-services flavour helper of PrivateTripActivity: holds the polygon of the city picked
 * last.
 */
class PrivateTripActivityHelper {

    var polygonList: ArrayList<LatLng> = ArrayList()

    fun clearPolygonList() {
        polygonList.clear()
    }
}
