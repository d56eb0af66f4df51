package com.dranorel.gominipassenger.pojo.body

/**
 * The seat layout of a trip's bus.
 */
data class BusSchemeRequest(
    val tripID: String
)
