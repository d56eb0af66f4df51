package com.dranorel.gominipassenger.pojo

/**
 * A line the company runs, between two stations in two served cities.
 */
class Lines(
    val idSourceStation: Int = 0,
    val idDestinationStation: Int = 0,
    val idSourceCity: Int = 0,
    val idDestinationCity: Int = 0
)
