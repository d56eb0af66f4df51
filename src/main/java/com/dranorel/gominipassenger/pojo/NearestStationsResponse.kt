package com.dranorel.gominipassenger.pojo

/**
 * A list of stations: all of them (passenger/stations) or the nearest first
 * (passenger/neareststations).
 */
class NearestStationsResponse(val stations: ArrayList<Station>? = null) : BaseResponse()
