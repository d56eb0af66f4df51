package com.dranorel.gominipassenger.pojo

/**
 * Event asking the open screen to show the rating sheet for a finished trip.
 */
class RateTrip(val tripID: String)
