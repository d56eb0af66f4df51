package com.dranorel.gominipassenger.ui.privateTripMap

import com.dranorel.gominipassenger.pojo.GeocodeResponse
import com.dranorel.gominipassenger.pojo.HuaweiPlacesResponse
import com.dranorel.gominipassenger.ui.base.BaseView

/**
 * Reverse geocoding of the picked map point, through Google or Huawei.
 */
interface PrivateTripMapView : BaseView {
    fun getPlaceIDSuccess(getLatLngResponse: GeocodeResponse?)
    fun getPlaceIDFail()
    fun getHuaweiPlaceIDSuccess(huaweiPlacesResponse: HuaweiPlacesResponse?)
    fun getHuaweiPlaceIDFail()
}
