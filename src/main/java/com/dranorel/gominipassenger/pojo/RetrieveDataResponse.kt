/*
 * Carries the search data as one string beside the status fields.
 */
package com.dranorel.gominipassenger.pojo

class RetrieveDataResponse(val searchData: String? = null) : BaseResponse()
