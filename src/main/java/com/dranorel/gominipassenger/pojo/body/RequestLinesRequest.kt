package com.dranorel.gominipassenger.pojo.body

/**
 * Asks for a new line between two cities.
 */
data class RequestLinesRequest(
    val userId: String,
    val fromCityID: Int,
    val toCityID: Int
)
