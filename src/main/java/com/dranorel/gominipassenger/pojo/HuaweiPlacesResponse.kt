package com.dranorel.gominipassenger.pojo

/**
 * Reverse geocoding on Huawei devices: the sites at a coordinate, nearest first.
 */
class HuaweiPlacesResponse(val sites: ArrayList<Site>? = null) : BaseResponse() {

    class Site(
        val formatAddress: String? = null,
        val location: Location = Location()
    )

    class Location(val lat: Double = 0.0, val lng: Double = 0.0)
}
