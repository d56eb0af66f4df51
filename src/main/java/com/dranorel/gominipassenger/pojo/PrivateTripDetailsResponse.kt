package com.dranorel.gominipassenger.pojo

/**
 * What a private trip can be booked with: the cities, the bus types and the timing rules.
 */
class PrivateTripDetailsResponse(
    val city: ArrayList<City>? = null,
    val privateTripBuses: ArrayList<Bus>? = null,
    val minPrivateTripRequestTime: Int? = null,
    val privateTripArrivalInterval: Int? = null
) : BaseResponse()
