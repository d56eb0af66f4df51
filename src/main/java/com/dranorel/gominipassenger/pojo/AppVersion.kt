package com.dranorel.gominipassenger.pojo

/**
 * Carries the must-update flag, which is null unless it is set.
 */
class AppVersion(val mustUpdate: Boolean? = null) : BaseResponse()
