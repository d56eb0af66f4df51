package com.dranorel.gominipassenger.ui.completeFacebookRegister

import com.dranorel.gominipassenger.pojo.Register
import com.dranorel.gominipassenger.ui.base.BaseView

/**
 * socialID is the Facebook id the account was registered with.
 */
interface CompleteFacebookRegisterView : BaseView {
    fun registerSuccess(register: Register?, socialID: String?)
    fun registerFailed(register: Register?)
}
