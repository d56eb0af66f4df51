/*
 * Fetches the wallet balance, referral message, cancellation policy and general settings through
 * RxNetworking, and hands each result to the attached MyProfileView. Each method starts its own
 * independent request. Every result is delivered through getView()!!, so a view must be attached
 * before a call and must still be attached when the response arrives. Cancellation policy and
 * general settings show a loading state around their requests. Balance and general settings add
 * their subscriptions to the shared compositeDisposable.
 */
package com.dranorel.gominipassenger.ui.myProfile

import android.content.Context
import com.dranorel.gominipassenger.data.remote.RxNetworking
import com.dranorel.gominipassenger.pojo.CancellationPolicyResponse
import com.dranorel.gominipassenger.pojo.GeneralSettingsResponse
import com.dranorel.gominipassenger.pojo.SuccessResponse
import com.dranorel.gominipassenger.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import java.util.Locale

/**
 * @Name: MyProfilePresenter
 * @description: Presenter to Fetch Wallet Balance, Referral Message, Cancellation Policy and General Settings.
 */
class MyProfilePresenter(compositeDisposable: CompositeDisposable,
c: Context) : BasePresenter<MyProfileView?>(compositeDisposable, c) {

    /**
     * The subscription is added to compositeDisposable, so clearing that container cancels the
     * request. Errors are silently dropped, so the view gets no callback on failure.
     */
    override fun getWalletBalance() {
        RxNetworking.getUserBalance()
            .doOnSubscribe { compositeDisposable?.add(it) }
            .subscribe(
                { response ->
                    getView()!!.getWalletBalanceSuccess(response)
                }
            )
            { throwable -> }
    }

    /**
     * @Name: ReferralMessage
     * @description: Function responsible to get referral message based on the default locale.
     */
    fun getReferralMessage() {
            RxNetworking.referralMessage()
                .subscribe(
                    { successResponse: SuccessResponse ->
                        if (Locale.getDefault() == Locale("ar")) {
                            getView()!!.referralMessageSuccess(successResponse.apiMsgAr)
                        } else {
                            getView()!!.referralMessageSuccess(successResponse.apiMsgEn)
                        }
                    }
                )
                { throwable: Throwable? ->
                }
        }

    /**
     * @Name: CancelPolicy
     * @description: Function responsible for Get Cancellation Policy.
     */
    fun cancelPolicy() {
        // Unlike the other requests, this subscription is not added to compositeDisposable.
        RxNetworking.getCancelPolicy()
            .doOnSubscribe {
                getView()!!.setLoading()
            }.doFinally {
                getView()!!.setLoaded()
            }.subscribe(
                { response: CancellationPolicyResponse ->
                    response.apiMsgAr = response.apiMsgAr
                    response.apiMsgEn = response.apiMsgEn
                    response.apiTitleEn = response.apiTitleEn
                    response.apiTitleAr = response.apiTitleAr
                    // The view's success or fail callback is chosen by the server's success flag
                    // rather than by transport errors.
                    if (response.success!!) {
                        getView()!!.getCancelPolicySuccess(response)
                    } else {
                        getView()!!.getCancelPolicyFail(response)
                    }
                }
            ) { throwable: Throwable? ->
                getView()!!.getCancelPolicyFail(CancellationPolicyResponse())
            }
    }

    /**
     * @Name: GeneralSettings
     * @description: Function responsible for Get General Settings.
     */
    fun generalSettings() {
        RxNetworking.getGeneralSettings()
            .doOnSubscribe {
                // The request is registered before setLoading, so disposing the container also
                // triggers doFinally and setLoaded.
                compositeDisposable?.add(it)
                getView()!!.setLoading()
            }.doFinally {
                getView()!!.setLoaded()
            }.subscribe(
                { response: GeneralSettingsResponse ->
                    if (response.success!!) {
                        getView()!!.getGeneralSettingsSuccess(response)
                    } else {
                        getView()!!.getGeneralSettingsFail()
                    }
                }
            ) { throwable: Throwable? -> }
    }
}
