package com.dranorel.gominipassenger.pojo

/**
 * A plain success or failure answer; balance is the wallet balance after the action.
 */
class SuccessResponse(val balance: Double = 0.0) : BaseResponse()
