/*
 * Carries a single nearest station id with the shared status fields.
 */
package com.dranorel.gominipassenger.pojo

class NearestStationResponse(val nearestStationID: Int? = null) : BaseResponse()
