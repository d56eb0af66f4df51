package com.dranorel.gominipassenger.pojo

/**
 * A past trip of the passenger; hasRating is 1 when it can still be rated.
 */
class TripDetails(
    val iDTrip: Int? = null,
    val sourceCityNameEn: String? = null,
    val sourceCityNameAr: String? = null,
    val destinationCityNameEn: String? = null,
    val destinationCityNameAr: String? = null,
    val myStation: Station? = null,
    val myDropOffStation: Station? = null,
    val hasRating: Int = 0
)
