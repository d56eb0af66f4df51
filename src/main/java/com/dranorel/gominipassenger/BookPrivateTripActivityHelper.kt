package com.dranorel.gominipassenger

import com.dranorel.gominipassenger.util.CommonUtils
import com.google.android.gms.maps.model.LatLng

/**
 * Google-services flavour helper of bookPrivateTripActivity.BookPrivateTripActivity: city
 * polygons as LatLng lists for PlacesActivity.
 */
class BookPrivateTripActivityHelper {

    fun formatPolygonList(polygon: String?): ArrayList<LatLng> = CommonUtils.formatPolygonList(polygon)
}
