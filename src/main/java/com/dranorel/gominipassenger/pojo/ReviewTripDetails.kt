package com.dranorel.gominipassenger.pojo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A public-trip booking waiting for the passenger's confirmation, handed to the review screen.
 */
@Parcelize
class ReviewTripDetails(
    var tripID: Int = 0,
    var tripClass: String? = null,
    var stationID: String? = null,
    var destinationStationID: String? = null,
    var fromCity: String? = null,
    var toCity: String? = null,
    var fromStation: String? = null,
    var toStation: String? = null,
    var fromTime: String? = null,
    var toTime: String? = null,
    var seats: ArrayList<Int>? = null,
    var paymentMethod: String? = null,
    var useWallet: String? = null,
    var total: Double = 0.0,
    var cancelFees: Double = 0.0,
    var discount: Double = 0.0,
    var finalPrice: Double = 0.0
) : Parcelable
