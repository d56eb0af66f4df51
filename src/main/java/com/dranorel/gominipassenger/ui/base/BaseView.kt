package com.dranorel.gominipassenger.ui.base

import com.dranorel.gominipassenger.pojo.BalanceResponse

/**
 * Callbacks every screen gets from its presenter: the loading state and the wallet balance.
 */
interface BaseView {
    fun setLoading()
    fun setLoaded()
    fun onBalanceSuccess(response: BalanceResponse?)
    fun onBalanceFail(response: BalanceResponse?)
}
