package com.dranorel.gominipassenger.pojo.body

/**
 * Trips from one station to another within a date window.
 */
data class SearchTripRequest(
    val stationID: String,
    val dropOffStationID: String,
    val searchStartDate: String?,
    val searchEndDate: String?
)
