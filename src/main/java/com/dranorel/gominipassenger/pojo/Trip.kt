package com.dranorel.gominipassenger.pojo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A public trip found by a search. myStation and myDropOffStation are the searched stations;
 * cashHours and cashMinutes are how long cash booking stays open.
 */
@Parcelize
class Trip(
    val iDTrip: Int = 0,
    val tripClass: String = "",
    val tripService: String? = null,
    val tripStartTime: String? = null,
    val tripEndTime: String? = null,
    val sourceCityNameEnglish: String? = null,
    val sourceCityNameArabic: String? = null,
    val destinationCityNameEnglish: String? = null,
    val destinationCityNameArabic: String? = null,
    val startStations: ArrayList<Station?> = ArrayList(),
    val endStations: ArrayList<Station?> = ArrayList(),
    val myStation: Station? = null,
    val myDropOffStation: Station? = null,
    val seatCountAvailable: Int = 0,
    val tripTicketPrice: Double = 0.0,
    val tripTicketPriceMax: Double = 0.0,
    val cashHours: Int = 0,
    val cashMinutes: Int = 0
) : Parcelable {
    fun getiDTrip() = iDTrip
}
