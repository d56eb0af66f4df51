package com.dranorel.gominipassenger.pojo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * A station; stationTime is the time the trip reaches it. Handed on as an Intent extra and kept
 * Java-serialised in the recent-stations file. Some fields are plain fields with Java-style
 * getters beside them, for the callers that use those.
 */
@Parcelize
class Station(
    val iDStation: Int = 0,
    @JvmField val stationNameEn: String = "",
    @JvmField val stationNameAr: String = "",
    val stationDescriptionEn: String? = null,
    val stationDescriptionAr: String? = null,
    val cityNameEn: String? = null,
    val cityNameAr: String? = null,
    @JvmField val stationTime: String? = null,
    val stationLat: Double = 0.0,
    val stationLng: Double = 0.0
) : Parcelable, Serializable {
    fun getiDStation() = iDStation
    fun getStationNameEn() = stationNameEn
    fun getStationNameAr() = stationNameAr
    fun getStationTime() = stationTime
}
