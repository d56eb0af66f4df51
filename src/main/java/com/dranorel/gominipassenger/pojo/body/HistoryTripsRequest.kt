package com.dranorel.gominipassenger.pojo.body

/**
 * A page of the passenger's past trips, after the trip id lastTripID ("0" for the first page).
 */
data class HistoryTripsRequest(
    val userId: String,
    val lastTripID: String
)
