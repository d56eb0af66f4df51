package com.dranorel.gominipassenger.ui.loyalityPoints

import com.dranorel.gominipassenger.pojo.RedeemLoyaltyPointsResponse
import com.dranorel.gominipassenger.ui.base.BaseView

/**
 * Result of turning the loyalty points into wallet balance.
 */
interface LoyaltyPointsView : BaseView {
    fun redeemLoyaltyPointsSuccess(redeemLoyaltyPointsResponse: RedeemLoyaltyPointsResponse?)
    fun redeemLoyaltyPointsFail(redeemLoyaltyPointsResponse: RedeemLoyaltyPointsResponse?)
}
