/*
 * onSuccess and onFailure carry the lines answer. The cities answer has its own pair, and its
 * failure carries nothing.
 */
package com.dranorel.gominipassenger.ui.viewLines

import com.dranorel.gominipassenger.pojo.SearchServedCities
import com.dranorel.gominipassenger.pojo.ViewLinesResponse
import com.dranorel.gominipassenger.ui.base.BaseView

/**
 * Served cities first, then the lines between them.
 */
interface ViewLinesView : BaseView {
    fun onSuccess(viewLinesResponse: ViewLinesResponse?)
    fun onFailure(viewLinesResponse: ViewLinesResponse?)
    fun getCitiesSuccess(cities: SearchServedCities?)
    fun getCitiesFail()
}
