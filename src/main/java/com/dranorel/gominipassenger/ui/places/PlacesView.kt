/*
 * Callbacks PlacesPresenter uses to report a place-coordinate lookup, added to BaseView.
 */
package com.dranorel.gominipassenger.ui.places

import com.dranorel.gominipassenger.pojo.GetLatLngResponse
import com.dranorel.gominipassenger.ui.base.BaseView

interface PlacesView : BaseView {
   fun getLatLngSuccess(getLatLngResponse: GetLatLngResponse?)
    fun getLatLngFail()
}
