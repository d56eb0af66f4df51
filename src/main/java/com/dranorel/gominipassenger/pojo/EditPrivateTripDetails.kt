package com.dranorel.gominipassenger.pojo

/**
 * The changes to a booked private trip (body of privatetrip/edit). pointsEdited is "1" when the
 * pickup points changed, else "0".
 */
class EditPrivateTripDetails(
    var idTrip: Int = 0,
    var privateTripStartTime: String? = null,
    var sourceAddress: String? = null,
    var sourceLat: String? = null,
    var sourceLong: String? = null,
    var destinationAddress: String? = null,
    var destinationLat: String? = null,
    var destinationLong: String? = null,
    var pickUpPoints: ArrayList<PickupPoint>? = null,
    var pointsEdited: String? = null
)
