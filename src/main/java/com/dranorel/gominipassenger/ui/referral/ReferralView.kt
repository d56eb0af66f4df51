/*
 * ReferralPresenter calls these. After a login, loginSuccess receives the password that was sent
 * and loginSuccessWithFacebook the social ID, so the view can keep whichever credential was used.
 */
package com.dranorel.gominipassenger.ui.referral

import com.dranorel.gominipassenger.pojo.Login
import com.dranorel.gominipassenger.pojo.SuccessResponse
import com.dranorel.gominipassenger.ui.base.BaseView

/**
 * Referral code, then the login that follows it.
 */
interface ReferralView : BaseView {
    fun referralCodeSuccess(successResponse: SuccessResponse?)
    fun referralCodeFail(successResponse: SuccessResponse?)
    fun loginFailed(login: Login?)
    fun loginSuccess(login: Login?, password: String?)
    fun loginSuccessWithFacebook(login: Login?, socialID: String?)
}
