/*
 * Carries the served cities for search alongside the shared status fields.
 */
package com.dranorel.gominipassenger.pojo

class SearchServedCities(val cities: ArrayList<City>? = null) : BaseResponse()
