/*
 * Callbacks that MyProfilePresenter calls to deliver profile data. They sit on top of BaseView,
 * which provides the loading and loaded hooks.
 */
package com.dranorel.gominipassenger.ui.myProfile

import com.dranorel.gominipassenger.pojo.BalanceResponse
import com.dranorel.gominipassenger.pojo.CancellationPolicyResponse
import com.dranorel.gominipassenger.pojo.GeneralSettingsResponse
import com.dranorel.gominipassenger.ui.base.BaseView

/**
 * @Name: MyProfileView
 * @description: Interface of Callback Methods to Be implemented.
 */
interface MyProfileView : BaseView {
    fun getWalletBalanceSuccess(balance: BalanceResponse?)
    /**
     * Receives either the Arabic or the English message, as chosen by the presenter from the
     * default locale.
     */
    fun referralMessageSuccess(msg: String?)
    fun getCancelPolicySuccess(cancellationPolicyResponse: CancellationPolicyResponse?)
    /**
     * Also called with an empty response when the request errors, so its fields may be unset.
     */
    fun getCancelPolicyFail(cancellationPolicyResponse: CancellationPolicyResponse?)
    fun getGeneralSettingsSuccess(generalSettingsResponse: GeneralSettingsResponse?)
    /**
     * Called only when the server reports failure, not when a network error occurs.
     */
    fun getGeneralSettingsFail()
}
