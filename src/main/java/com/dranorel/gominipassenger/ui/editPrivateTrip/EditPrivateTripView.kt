/*
 * Four callbacks: a success and a fail for each of the two edit requests.
 */
package com.dranorel.gominipassenger.ui.editPrivateTrip

import com.dranorel.gominipassenger.pojo.PrivateTripPriceResponse
import com.dranorel.gominipassenger.pojo.SuccessResponse
import com.dranorel.gominipassenger.ui.base.BaseView

/**
 * Re-pricing and saving an edited private trip.
 */
interface EditPrivateTripView : BaseView {
    fun editPrivateTripPriceSuccess(privateTripPriceResponse: PrivateTripPriceResponse?)
    /**
     * After a request error the argument is a new, empty response rather than null.
     */
    fun editPrivateTripPriceFail(failResponse: PrivateTripPriceResponse?)
    fun editPrivateTripSuccess(successResponse: SuccessResponse?)
    fun editPrivateTripFail(errorResponse: SuccessResponse?)
}
