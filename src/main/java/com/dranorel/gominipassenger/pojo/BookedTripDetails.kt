package com.dranorel.gominipassenger.pojo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A booking made or confirmed by the backend (public trip, private trip or wallet package). It is
 * handed to the confirmation screen as an Intent extra.
 */
@Parcelize
class BookedTripDetails(
    var apiCode: Int? = null,
    var apiMsgAr: String? = null,
    var apiMsgEn: String? = null,
    var apiTitleAr: String? = null,
    var apiTitleEn: String? = null,
    var success: Boolean? = null,
    val tripType: String? = null,
    val tripClass: String? = null,
    val promoCodeTitle: String? = null,
    val date: String? = null,
    val pickupStationTime: String? = null,
    val departed: String? = null,
    val arrived: String? = null,
    val sourceCityEn: String? = null,
    val sourceCityAr: String? = null,
    val destinationCityEn: String? = null,
    val destinationCityAr: String? = null,
    val pickupStationEn: String? = null,
    val pickupStationAr: String? = null,
    val destinationStationEn: String? = null,
    val destinationStationAr: String? = null,
    val seatsID: ArrayList<Int>? = null,
    val reservationIDs: ArrayList<Int>? = null,
    val payment: Payment? = null,
    val bankHTML: Boolean? = null,
    val batchNumber: String? = null,
    val referenceNumber: String? = null,
    val expirationTime: String? = null
) : Parcelable {

    /**
     * paymentMethod: 0 cash, 1 credit card, anything else Fawry.
     */
    @Parcelize
    class Payment(
        val paymentMethod: Int = 0,
        val totalTicketPrice: Double = 0.0,
        val cancelFees: Double = 0.0,
        val promoValue: Double = 0.0,
        val total: Double = 0.0
    ) : Parcelable
}
