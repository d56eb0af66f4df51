/*
 * Fetches three things for the home screen through RxNetworking and reports each result to the
 * attached HomeView. Ads and nearest stations follow one pattern. On subscribe, the subscription
 * joins the shared CompositeDisposable and the loading indicator shows. doFinally hides it again
 * after success, failure or error. A response whose success flag is false is handled like a
 * network error. The settings call shows no loading indicator.
 */
package com.dranorel.gominipassenger.ui.homeActivity

import android.content.Context
import com.dranorel.gominipassenger.data.remote.RxNetworking
import com.dranorel.gominipassenger.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable

/**
 * Loads the home screen's ads, the stations nearest to a location and the general settings.
 */
class HomePresenter(compositeDisposable: CompositeDisposable?, context: Context?) :
    BasePresenter<HomeView>(compositeDisposable, context) {

    fun getAdvertisements() {
        RxNetworking.getAdvertisements()
            .doOnSubscribe {
                // Registering the subscription here lets the owner's CompositeDisposable cancel
                // the request when the screen goes away.
                compositeDisposable?.add(it)
                view!!.setLoading()
            }
            .doFinally { view!!.setLoaded() }
            .subscribe({ response ->
                if (response.success!!) view!!.getAdvertisementsSuccess(response) else view!!.getAdvertisementsFail()
            }) { view!!.getAdvertisementsFail() }
    }

    /**
     * The coordinates go to the request unchanged. The view gets the stations through
     * getNearestStationsSuccess, or getNearestStationsFail with no detail on a false flag or an
     * error.
     */
    fun getNearestStations(latitude: Double, longitude: Double) {
        RxNetworking.getNearestStations(latitude, longitude)
            .doOnSubscribe {
                compositeDisposable?.add(it)
                view!!.setLoading()
            }
            .doFinally { view!!.setLoaded() }
            .subscribe({ response ->
                if (response.success!!) view!!.getNearestStationsSuccess(response) else view!!.getNearestStationsFail()
            }) { view!!.getNearestStationsFail() }
    }

    /**
     * The general settings; without them (a failed call) the view gets null.
     */
    fun getGeneralSettings() {
        // takeIf passes the response on only when success is exactly true, so a false or missing
        // flag also reaches the view as null.
        RxNetworking.getGeneralSettings()
            .doOnSubscribe { compositeDisposable?.add(it) }
            .subscribe({ response -> view!!.getGeneralSettingsSuccess(response.takeIf { it.success == true }) }) { view!!.getGeneralSettingsSuccess(null) }
    }
}
