/*
 * Callbacks for the two station requests. Both successes carry a NearestStationsResponse, and
 * neither failure carries details.
 */
package com.dranorel.gominipassenger.ui.autoComplete

import com.dranorel.gominipassenger.pojo.NearestStationsResponse
import com.dranorel.gominipassenger.ui.base.BaseView

/**
 * Station lists for the departure/arrival search.
 */
interface AutoCompleteView : BaseView {
    fun getStationsSuccess(nearestStationsResponse: NearestStationsResponse?)
    fun getStationsFail()
    fun getNearestStationsSuccess(nearestStationsResponse: NearestStationsResponse?)
    fun getNearestStationsFail()
}
