package com.dranorel.gominipassenger.pojo

/**
 * busSeatCount: the seats of the bus available at the asked time.
 */
class PrivateTripAvailabilityResponse(val busSeatCount: Int = 0) : BaseResponse()
