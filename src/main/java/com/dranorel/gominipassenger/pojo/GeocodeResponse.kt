package com.dranorel.gominipassenger.pojo

/**
 * Reverse geocoding: the places at a coordinate, nearest first.
 */
class GeocodeResponse(val result: ArrayList<GooglePlace>? = null) : BaseResponse()
