/*
 * Carries the advertisements to show, alongside the shared status fields.
 */
package com.dranorel.gominipassenger.pojo

class AdvertisementResponse(val advertisements: ArrayList<Advertisement>? = null) : BaseResponse()
