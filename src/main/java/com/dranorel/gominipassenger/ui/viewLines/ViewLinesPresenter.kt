/*
 * Each method sends one RxNetworking request, adds it to the shared CompositeDisposable when it is
 * subscribed, and forwards the answer to ViewLinesView by the success flag.
 */
package com.dranorel.gominipassenger.ui.viewLines

import android.content.Context
import com.dranorel.gominipassenger.data.remote.RxNetworking
import com.dranorel.gominipassenger.pojo.ViewLinesResponse
import com.dranorel.gominipassenger.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable

/**
 * The served cities, then the lines between them.
 */
class ViewLinesPresenter(compositeDisposable: CompositeDisposable?, context: Context?) :
    BasePresenter<ViewLinesView>(compositeDisposable, context) {

    /**
     * A refused cities answer calls getCitiesFail. A network error instead calls onFailure with an
     * empty ViewLinesResponse.
     */
    fun getCities() {
        RxNetworking.getCities()
            .doOnSubscribe { compositeDisposable?.add(it) }
            .subscribe({ response ->
                if (response.success!!) view!!.getCitiesSuccess(response) else view!!.getCitiesFail()
            }) { view!!.onFailure(ViewLinesResponse()) }
    }

    fun getOurLines() {
        RxNetworking.getLines()
            .doOnSubscribe { compositeDisposable?.add(it) }
            .subscribe({ response ->
                if (response.success!!) view!!.onSuccess(response) else view!!.onFailure(response)
            }) { view!!.onFailure(ViewLinesResponse()) }
    }
}
