package com.dranorel.gominipassenger.pojo

/**
 * Trips found by a search, in two lists that the search screen shows separately.
 */
class SearchTripResult(
    var exactTrips: ArrayList<Trip>? = null,
    var allTrips: ArrayList<Trip>? = null
) : BaseResponse()
