/*
 * Offers the same lookup through two requests. getPlaceID takes plain coordinates and checks
 * result. getHuaweiPlaceID takes a Location and checks sites. Neither shows a loading indicator,
 * and both register the subscription in the shared CompositeDisposable.
 */
package com.dranorel.gominipassenger.ui.privateTripMap

import android.content.Context
import android.location.Location
import com.dranorel.gominipassenger.data.remote.RxNetworking
import com.dranorel.gominipassenger.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable

/**
 * Reverse-geocodes the point picked on the map; a response without results counts as a failure.
 */
class PrivateTripMapPresenter(compositeDisposable: CompositeDisposable?, context: Context?) :
    BasePresenter<PrivateTripMapView>(compositeDisposable, context) {

    fun getPlaceID(latitude: Double, longitude: Double) {
        RxNetworking.getPlaceID(latitude, longitude)
            .doOnSubscribe { compositeDisposable?.add(it) }
            .subscribe({ response ->
                if (!response.result.isNullOrEmpty()) view!!.getPlaceIDSuccess(response) else view!!.getPlaceIDFail()
            }) { view!!.getPlaceIDFail() }
    }

    fun getHuaweiPlaceID(location: Location) {
        // Only the latitude and longitude of the Location are sent.
        RxNetworking.getHuaweiPlaceID(location.latitude, location.longitude)
            .doOnSubscribe { compositeDisposable?.add(it) }
            .subscribe({ response ->
                if (!response.sites.isNullOrEmpty()) view!!.getHuaweiPlaceIDSuccess(response) else view!!.getHuaweiPlaceIDFail()
            }) { view!!.getHuaweiPlaceIDFail() }
    }
}
