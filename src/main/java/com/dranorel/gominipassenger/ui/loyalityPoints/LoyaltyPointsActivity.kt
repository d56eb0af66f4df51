/*
 * Shows the passenger's loyalty points and redeems the whole balance in one request. onCreate
 * reads the balance from the intent extras, and the conversion rate and wallet balance from the
 * stored user data, then draws the points. A redeem tap hands the full balance to
 * LoyaltyPointsPresenter. On success the screen shows the server's message in the stored language,
 * zeroes the local balance, redraws and asks for the new wallet balance. On failure it shows the
 * error message instead. The presenter's subscriptions live in this activity's
 * CompositeDisposable, which onDestroy disposes.
 */
package com.dranorel.gominipassenger.ui.loyalityPoints

import android.os.Bundle
import android.view.View
import com.dranorel.gominipassenger.R
import com.dranorel.gominipassenger.data.local.SharedPreferenceHelper
import com.dranorel.gominipassenger.databinding.ActivityLoyaltyPointsBinding
import com.dranorel.gominipassenger.pojo.BalanceResponse
import com.dranorel.gominipassenger.pojo.RedeemLoyaltyPointsResponse
import com.dranorel.gominipassenger.ui.base.BaseActivity
import io.reactivex.disposables.CompositeDisposable

/**
 * Shows the loyalty points handed over as "loyalty_points_balance", what they are worth in the
 * wallet at the user's conversion rate, and redeems them all (passenger/redeemloyalty), as the
 * loyalty sheet of MyPaymentMethodsActivity does.
 */
class LoyaltyPointsActivity : BaseActivity<ActivityLoyaltyPointsBinding>(), LoyaltyPointsView, View.OnClickListener {

    private val compositeDisposable = CompositeDisposable()
    private lateinit var presenter: LoyaltyPointsPresenter
    /**
     * This stays 0.0 when the intent has no extras. It is reset to 0.0 after a successful
     * redemption.
     */
    private var actualLoyaltyPointsBalance = 0.0
    /**
     * This stays 0.0 when no user data is stored, which makes the shown wallet value of the points
     * 0.
     */
    private var loyaltyPointsConversionRate = 0.0

    override fun getViewBinding() = ActivityLoyaltyPointsBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = LoyaltyPointsPresenter(compositeDisposable, this)
        presenter.attachView(this)
        if (intent.extras != null) {
            actualLoyaltyPointsBalance = intent.extras!!.getDouble("loyalty_points_balance")
        }
        val coreUserData = SharedPreferenceHelper.getPreferenceHelper()!!.coreUserData
        if (coreUserData != null) {
            loyaltyPointsConversionRate = coreUserData.loyaltyPointsConversionRate
            binding.wallet.text = "${coreUserData.walletBalance} ${getString(R.string.egp)}"
        }
        // Both result panels start hidden, and each redeem result hides the other panel.
        binding.successLayout.visibility = View.GONE
        binding.errorLayout.visibility = View.GONE
        showPoints()
        binding.menu.setOnClickListener(this)
        binding.redeem.setOnClickListener(this)
    }

    override fun onDestroy() {
        compositeDisposable.dispose()
        super.onDestroy()
    }

    private fun showPoints() {
        // toInt truncates, so 12.7 points show as 12.
        binding.pointsBalance.text = "" + actualLoyaltyPointsBalance.toInt()
        // The wallet value is rounded up: 125 points at a rate of 0.1 give 12.5, shown as "13.0"
        // because ceil returns a Double.
        binding.redeemBalance.text = String.format(
            getString(R.string.redeem_your_points),
            "" + Math.ceil(actualLoyaltyPointsBalance * loyaltyPointsConversionRate)
        )
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.menu -> onBackPressed()
            R.id.redeem -> presenter.redeemLoyaltyPoints(actualLoyaltyPointsBalance)
        }
    }

    override fun redeemLoyaltyPointsSuccess(redeemLoyaltyPointsResponse: RedeemLoyaltyPointsResponse?) {
        binding.successLayout.visibility = View.VISIBLE
        binding.errorLayout.visibility = View.GONE
        binding.successMsg.text = if (SharedPreferenceHelper.getPreferenceHelper()!!.lang == "en")
            redeemLoyaltyPointsResponse?.apiMsgEn else redeemLoyaltyPointsResponse?.apiMsgAr
        actualLoyaltyPointsBalance = 0.0
        showPoints()
        presenter.getWalletBalance()
    }

    /** The wallet after the redemption (the presenter also stores it for the payment screens). */
    override fun onBalanceSuccess(response: BalanceResponse?) {
        binding.wallet.text = "${response?.balance} ${getString(R.string.egp)}"
    }

    override fun redeemLoyaltyPointsFail(redeemLoyaltyPointsResponse: RedeemLoyaltyPointsResponse?) {
        binding.successLayout.visibility = View.GONE
        binding.errorLayout.visibility = View.VISIBLE
        // A network error arrives here as an empty response built by the presenter, so both
        // messages may be null.
        binding.errorMsg.text = if (SharedPreferenceHelper.getPreferenceHelper()!!.lang == "en")
            redeemLoyaltyPointsResponse?.apiMsgEn else redeemLoyaltyPointsResponse?.apiMsgAr
    }
}
