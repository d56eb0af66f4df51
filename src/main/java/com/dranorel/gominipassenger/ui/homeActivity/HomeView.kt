/*
 * These are the callbacks HomePresenter calls: a success and a fail method each for ads and for
 * nearest stations, and a single settings method that also carries the failure case.
 */
package com.dranorel.gominipassenger.ui.homeActivity

import com.dranorel.gominipassenger.pojo.AdvertisementResponse
import com.dranorel.gominipassenger.pojo.GeneralSettingsResponse
import com.dranorel.gominipassenger.pojo.NearestStationsResponse
import com.dranorel.gominipassenger.ui.base.BaseView

/**
 * The home screen's ads and the stations nearest to the passenger.
 */
interface HomeView : BaseView {
    fun getAdvertisementsSuccess(advertisementResponse: AdvertisementResponse?)
    fun getAdvertisementsFail()
    fun getNearestStationsSuccess(nearestStationsResponse: NearestStationsResponse?)
    fun getNearestStationsFail()
    fun getGeneralSettingsSuccess(generalSettingsResponse: GeneralSettingsResponse?)
}
