package com.dranorel.gominipassenger.pojo

/**
 * A booked trip as its details screen shows it. tripStep is how far the trip has got (the push
 * IDStep values); tripCalculate is the amount still to pay (0 = paid). fromPolygon and toPolygon are
 * the city areas of a private trip.
 */
class TripDetailsResponse(
    val tripType: String? = null,
    val tripClass: String? = null,
    val tripStep: Int? = null,
    val tripStartTime: String? = null,
    val sourceCityNameEn: String? = null,
    val sourceCityNameAr: String? = null,
    val destinationCityNameEn: String? = null,
    val destinationCityNameAr: String? = null,
    val myStation: Station? = null,
    val myDropOffStation: Station? = null,
    val startStations: ArrayList<Station>? = null,
    val endStations: ArrayList<Station>? = null,
    val fromPolygon: String? = null,
    val toPolygon: String? = null,
    val driverName: String? = null,
    val driverPhone: String? = null,
    val busInfo: String? = null,
    val seats: ArrayList<Seat>? = null,
    val tripCalculate: Int? = null
) : BaseResponse()
