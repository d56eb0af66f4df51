package com.dranorel.gominipassenger.pojo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A private trip being requested: filled over the request screens, handed on as an Intent extra,
 * and sent as the body of privatetrip/reserve.
 */
@Parcelize
class PrivateTripDetails(
    var idCitySource: Int = 0,
    var idCityDestination: Int = 0,
    var fromCityName: String? = null,
    var toCityName: String? = null,
    var idSubBrand: Int = 0,
    var busInfo: String? = null,
    var passengersCount: String? = null,
    var privateTripStartTime: String? = null,
    var privateTripType: String? = null,
    var sourceAddress: String? = null,
    var sourceLat: Double = 0.0,
    var sourceLong: Double = 0.0,
    var destinationAddress: String? = null,
    var destinationLat: Double = 0.0,
    var destinationLong: Double = 0.0,
    var pickUpPoints: List<PickupPoint?>? = null,
    var privateTripFare: Int = 0,
    var paymentMethod: String? = null
) : Parcelable
