package com.dranorel.gominipassenger.pojo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A pickup point of a private trip.
 */
@Parcelize
class PickupPoint(
    val address: String? = null,
    val longitude: Double = 0.0,
    val latitude: Double = 0.0
) : Parcelable
