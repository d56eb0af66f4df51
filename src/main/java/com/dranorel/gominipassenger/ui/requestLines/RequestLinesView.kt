/*
 * These are the four callbacks from RequestLinesPresenter; onSuccess and onFailure answer
 * requestNewLines. Each failure receives the server's reply, or an empty object when the request
 * errored.
 */
package com.dranorel.gominipassenger.ui.requestLines

import com.dranorel.gominipassenger.pojo.CitiesResponse
import com.dranorel.gominipassenger.pojo.SuccessResponse
import com.dranorel.gominipassenger.ui.base.BaseView

/**
 * Cities for the two pickers, then the line request.
 */
interface RequestLinesView : BaseView {
    fun onSuccess(successResponse: SuccessResponse?)
    fun onFailure(successResponse: SuccessResponse?)
    fun onGetCitiesSuccess(citiesResponse: CitiesResponse?)
    fun onGetCitiesFail(citiesResponse: CitiesResponse?)
}
