/*
 * Sends the redemption of the given number of points and reports the outcome to LoyaltyPointsView.
 * The loading indicator shows from subscribe until the call ends either way. A false success flag
 * passes the server's response, with its messages, to the fail callback. A network error passes a
 * new empty RedeemLoyaltyPointsResponse instead.
 */
package com.dranorel.gominipassenger.ui.loyalityPoints

import android.content.Context
import com.dranorel.gominipassenger.data.remote.RxNetworking
import com.dranorel.gominipassenger.pojo.RedeemLoyaltyPointsResponse
import com.dranorel.gominipassenger.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable

/**
 * Turns the passenger's loyalty points into wallet balance.
 */
class LoyaltyPointsPresenter(compositeDisposable: CompositeDisposable?, context: Context?) :
    BasePresenter<LoyaltyPointsView>(compositeDisposable, context) {

    fun redeemLoyaltyPoints(actualLoyaltyPointsBalance: Double) {
        RxNetworking.redeemLoyaltyPoints(actualLoyaltyPointsBalance)
            .doOnSubscribe {
                compositeDisposable?.add(it)
                view!!.setLoading()
            }
            .doFinally { view!!.setLoaded() }
            .subscribe({ response ->
                if (response.success!!) view!!.redeemLoyaltyPointsSuccess(response) else view!!.redeemLoyaltyPointsFail(response)
            }) { view!!.redeemLoyaltyPointsFail(RedeemLoyaltyPointsResponse()) }
    }
}
