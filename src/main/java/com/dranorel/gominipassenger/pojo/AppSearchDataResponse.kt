/*
 * Carries one app search data id, zero by default, with status.
 */
package com.dranorel.gominipassenger.pojo

class AppSearchDataResponse(val idAppSearchData: Int = 0) : BaseResponse()
