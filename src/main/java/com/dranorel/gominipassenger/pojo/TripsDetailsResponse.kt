/*
 * Wraps the server's list of the passenger's past trips, which may be null.
 */
package com.dranorel.gominipassenger.pojo

class TripsDetailsResponse(val trips: ArrayList<TripDetails>? = null) : BaseResponse()
