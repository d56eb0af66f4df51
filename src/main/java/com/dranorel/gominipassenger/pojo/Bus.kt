package com.dranorel.gominipassenger.pojo

/**
 * A bus type offered for private trips.
 */
class Bus(
    val idSubBrand: Int = 0,
    val carSubBrandNameEn: String? = null,
    val carSubBrandNameAr: String? = null,
    val seatNumber: Int = 0
)
