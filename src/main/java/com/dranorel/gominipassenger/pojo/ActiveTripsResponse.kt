/*
 * Carries the passenger's upcoming trips alongside the shared status fields.
 */
package com.dranorel.gominipassenger.pojo

class ActiveTripsResponse(val trips: ArrayList<ActiveTripDetails>? = null) : BaseResponse()
