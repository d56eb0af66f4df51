package com.dranorel.gominipassenger.pojo

/**
 * privateTripPickUpPoints: how many pickup points a private trip may have.
 */
class GeneralSettingsResponse(val privateTripPickUpPoints: Int = 0) : BaseResponse()
