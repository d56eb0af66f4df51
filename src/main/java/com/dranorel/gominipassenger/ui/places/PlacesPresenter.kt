/*
 * Resolves a place ID to coordinates through RxNetworking and reports the outcome to the attached
 * PlacesView, showing a loading state while the request runs. A response with a null result is
 * treated as a failure, just like a stream error.
 */
package com.dranorel.gominipassenger.ui.places

import android.content.Context
import com.dranorel.gominipassenger.data.remote.RxNetworking
import com.dranorel.gominipassenger.pojo.GetLatLngResponse
import com.dranorel.gominipassenger.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable

class PlacesPresenter(compositeDisposable: CompositeDisposable, context: Context) : BasePresenter<PlacesView>(compositeDisposable, context) {


    /**
     * setLoaded is in doFinally, so the loading state ends after success, a null result or an
     * error alike.
     */
    fun getLatLng(placeID: String?){
        RxNetworking.getLatLng(placeID).doOnSubscribe{
            view!!.setLoading()
        }.doFinally { view!!.setLoaded() }.subscribe ( {
            getLatLngResponse: GetLatLngResponse ->
            if (getLatLngResponse.result != null) {
                view!!.getLatLngSuccess(getLatLngResponse)
                println("input" + getLatLngResponse.result)
            } else
                view!!.getLatLngFail()
        },{ view!!.getLatLngFail() })
    }
}
