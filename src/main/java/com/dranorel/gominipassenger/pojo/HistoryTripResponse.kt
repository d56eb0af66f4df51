package com.dranorel.gominipassenger.pojo

/**
 * Answer of the trip-history details calls; no caller reads more than the status fields.
 */
class HistoryTripResponse : BaseResponse()
