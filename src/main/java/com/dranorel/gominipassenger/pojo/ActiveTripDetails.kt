package com.dranorel.gominipassenger.pojo

/**
 * One of the passenger's upcoming trips, with the seats booked on it.
 */
class ActiveTripDetails(
    val idTrip: Int? = null,
    val tripType: String? = null,
    val tripClass: String? = null,
    val myStation: Station? = null,
    val myDropOffStation: Station? = null,
    val seatCodes: ArrayList<Seat>? = null
)
