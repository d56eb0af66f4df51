/*
 * Requests the stored passenger's notifications and reports the outcome to the attached view.
 */
package com.dranorel.gominipassenger.ui.Notifications

import android.content.Context
import com.dranorel.gominipassenger.data.remote.RxNetworking
import com.dranorel.gominipassenger.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable

/**
 * Loads the stored passenger's notifications.
 */
class NotificationPresenter(compositeDisposable: CompositeDisposable?, context: Context?) :
    BasePresenter<NotificationView>(compositeDisposable, context) {

    /**
     * The view must be attached before this is called. The subscription goes into the shared
     * disposable so the activity can cancel it. Loading is shown on subscribe and hidden in
     * doFinally after any outcome. A false success flag and a network error both end in
     * getNotificationsFail.
     */
    fun getNotifications() {
        RxNetworking.getMyNotifications()
            .doOnSubscribe {
                compositeDisposable?.add(it)
                view!!.setLoading()
            }
            .doFinally { view!!.setLoaded() }
            .subscribe({ response ->
                if (response.success!!) view!!.getNotificationsSuccess(response) else view!!.getNotificationsFail()
            }) { view!!.getNotificationsFail() }
    }
}
