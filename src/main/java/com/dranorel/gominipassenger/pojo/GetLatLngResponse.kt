package com.dranorel.gominipassenger.pojo

/**
 * Place details: the place of a place id.
 */
class GetLatLngResponse(val result: GooglePlace? = null)
