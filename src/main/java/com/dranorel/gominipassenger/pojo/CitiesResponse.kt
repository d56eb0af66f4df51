/*
 * Carries the list of served cities with the shared status fields.
 */
package com.dranorel.gominipassenger.pojo

class CitiesResponse(val city: ArrayList<City>? = null) : BaseResponse()
