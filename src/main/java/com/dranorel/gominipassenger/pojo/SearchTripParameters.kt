/*
 * Holds the trip search a passenger builds across screens, passed along as a Parcelable; station
 * ids default to 0, while dates and city names default to null.
 */
package com.dranorel.gominipassenger.pojo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A trip search: the pickup and drop-off stations and the time window.
 */
@Parcelize
class SearchTripParameters(
    var stationID: Int = 0,
    @JvmField var dropOffStationID: Int = 0,
    var searchStartDate: String? = null,
    var searchEndDate: String? = null,
    var fromCityName: String? = null,
    var toCityName: String? = null
) : Parcelable {
    fun getDropOffStationID() = dropOffStationID

    /**
     * Resets every field to its constructor default, so a new search starts with no stations or
     * dates.
     */
    fun clear() {
        stationID = 0
        dropOffStationID = 0
        searchStartDate = null
        searchEndDate = null
        fromCityName = null
        toCityName = null
    }
}
