package com.dranorel.gominipassenger.ui.base

import android.content.Context
import com.dranorel.gominipassenger.data.local.SharedPreferenceHelper
import com.dranorel.gominipassenger.data.remote.RxNetworking
import com.dranorel.gominipassenger.pojo.BalanceResponse
import io.reactivex.disposables.CompositeDisposable

/**
 * Holds the screen's disposables, its context and the attached view. The view and context are
 * reachable both as properties and through getView()/getContext(), the two forms the presenters use.
 */
open class BasePresenter<V : BaseView?>(val compositeDisposable: CompositeDisposable?, context: Context?) {

    @JvmField
    var context: Context? = context

    @JvmField
    var view: V? = null

    fun getView(): V? = view

    fun getContext(): Context? = context

    val isViewAttached: Boolean
        get() = view != null

    /**
     * Takes any BaseView, since one screen attaches itself cast to BaseView; the presenter's own
     * callbacks then need the view to be its V.
     */
    @Suppress("UNCHECKED_CAST")
    fun attachView(view: BaseView?) {
        this.view = view as V
    }

    /**
     * A fresh balance is also written to the stored passenger, which the payment screens show. A
     * response whose success flag is not true goes to onBalanceFail, as does a failed request.
     */
    open fun getWalletBalance() {
        RxNetworking.getUserBalance()
            .doOnSubscribe { compositeDisposable?.add(it) }
            .subscribe({ response ->
                if (response.success == true) {
                    SharedPreferenceHelper.preferenceHelper!!.coreUserData?.let {
                        it.walletBalance = response.balance
                        SharedPreferenceHelper.preferenceHelper!!.saveCoreUserData(it, context, true)
                    }
                    view?.onBalanceSuccess(response)
                } else {
                    view?.onBalanceFail(response)
                }
            }, {
                view?.onBalanceFail(BalanceResponse())
            })
    }

    fun submitReview(userId: Int, tripID: Int, driverRate: Int, bookingRate: Int, busRate: Int, review: String, rateFlag: Int) {
        // The trip is answered, so Home does not ask again for it (history rates other trips too).
        SharedPreferenceHelper.preferenceHelper!!.coreUserData?.takeIf { it.ratingTripID == tripID }?.let {
            it.ratingTripID = null
            SharedPreferenceHelper.preferenceHelper!!.saveCoreUserData(it, context, true)
        }
        RxNetworking.submitRating(userId.toString(), tripID, driverRate, bookingRate, busRate, review, rateFlag)
            .doOnSubscribe { compositeDisposable?.add(it) }
            .subscribe({ }, { })
    }
}
