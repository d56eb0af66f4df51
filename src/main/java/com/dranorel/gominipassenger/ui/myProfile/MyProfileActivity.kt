/*
 * Shows the passenger profile screen: avatar, name, contact details, wallet and loyalty balances,
 * a language toggle and a menu of links to other screens, with a different layout depending on
 * whether a user is stored in shared preferences. The activity is the view for MyProfilePresenter.
 * It asks the presenter for the wallet balance, referral message, general settings and
 * cancellation policy, and the presenter answers through the success and fail callbacks. Those
 * callbacks fill fields such as balance, minWalletRecharge, actualLoyaltyPointsBalance,
 * referralMsg and pickupPoints, which the click handler later passes to other screens. The
 * presenter must be created before setupUI runs, and the subscriptions it makes share one
 * CompositeDisposable that is cleared in onDestroy.
 */
package com.dranorel.gominipassenger.ui.myProfile

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.facebook.login.LoginManager
import com.dranorel.gominipassenger.R
import com.dranorel.gominipassenger.application.GoShuttlePassengerApplication
import com.dranorel.gominipassenger.data.local.SharedPreferenceHelper
import com.dranorel.gominipassenger.databinding.ActivityMyProfileBinding
import com.dranorel.gominipassenger.pojo.BalanceResponse
import com.dranorel.gominipassenger.pojo.CancellationPolicyResponse
import com.dranorel.gominipassenger.pojo.CoreUserData
import com.dranorel.gominipassenger.pojo.GeneralSettingsResponse
import com.dranorel.gominipassenger.ui.Notifications.NotificationActivity
import com.dranorel.gominipassenger.ui.auth.changePassword.ChangePasswordActivity
import com.dranorel.gominipassenger.ui.auth.login.LoginActivity
import com.dranorel.gominipassenger.ui.base.BaseActivity
import com.dranorel.gominipassenger.ui.editProfile.EditProfileActivity
import com.dranorel.gominipassenger.ui.faq.FAQActivity
import com.dranorel.gominipassenger.ui.feedback.FeedbackActivity
import com.dranorel.gominipassenger.ui.homeActivity.HomeActivity
import com.dranorel.gominipassenger.ui.loyalityPoints.LoyaltyPointsActivity
import com.dranorel.gominipassenger.ui.myTrips.MyTripsActivity
import com.dranorel.gominipassenger.ui.paymentMethods.MyPaymentMethodsActivity
import com.dranorel.gominipassenger.ui.privateTrip.PrivateTripActivity
import com.dranorel.gominipassenger.ui.profileSettings.ProfileSettingsActivity
import com.dranorel.gominipassenger.ui.rechargeWallet.RechargeWalletActivity
import com.dranorel.gominipassenger.ui.requestLines.RequestLinesActivity
import com.dranorel.gominipassenger.ui.viewLines.ViewLinesActivity
import com.dranorel.gominipassenger.ui.walletPackagesActivity.WalletPackagesActivity
import com.dranorel.gominipassenger.util.LogHelper
import com.google.android.material.bottomsheet.BottomSheetDialog

import io.reactivex.disposables.CompositeDisposable

class MyProfileActivity : BaseActivity<ActivityMyProfileBinding>(), MyProfileView,
    View.OnClickListener {
    /**
     * Handed to the presenter so its subscriptions can be cleared together when the activity is
     * destroyed.
     */
    private val compositeDisposable = CompositeDisposable()
    private lateinit var presenter: MyProfilePresenter
    /**
     * Cached signed-in user; null means no user is stored, which switches the screen and onClick
     * to their logged-out behaviour. It is re-read from preferences at construction, in onCreate
     * and in onResume.
     */
    private var coreUserData: CoreUserData? = null
    /**
     * Last balance from getWalletBalanceSuccess; it stays 0.0 until that callback runs, so the
     * wallet label first shows 0.0 followed by the currency string.
     */
    private var balance = 0.0
    /**
     * Filled from the balance response and forwarded to RechargeWalletActivity as
     * "minimum_recharge".
     */
    private var minWalletRecharge = 0
    private val context: Context = this
    private var alertDialog: AlertDialog? = null
    /**
     * Cancellation policy list: each non-empty entry becomes a bullet row in the bottom sheet.
     */
    private var cancelPolicyDialog: View? = null
    private lateinit var cancelTripView: View
    private lateinit var cancelTripDialog: BottomSheetDialog
    private var cancelPolicy: List<String> = ArrayList()
    /**
     * Filled from general settings and forwarded to PrivateTripActivity as "pickup_points"; it
     * stays 0 if settings have not arrived.
     */
    private var pickupPoints = 0

    /**
     * Runs at construction, so the preference helper must already exist at that point or the !!
     * throws.
     */
    init {
        coreUserData = SharedPreferenceHelper.getPreferenceHelper()!!.coreUserData
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding!!.privacy.setOnClickListener(this)
        // The presenter must exist before setupUI on the next lines, because setupUI calls
        // presenter.generalSettings().
        presenter = MyProfilePresenter(compositeDisposable, this)
        presenter.attachView(this)
        coreUserData = SharedPreferenceHelper.getPreferenceHelper()!!.coreUserData
        setupUI()
    }

    override fun getViewBinding(): ActivityMyProfileBinding {
        return ActivityMyProfileBinding.inflate(layoutInflater)
    }

    /**
     * setupUI also runs here, so on first launch it runs twice (from onCreate and from onResume)
     * and issues its presenter requests twice. setupUI runs before coreUserData is re-read on the
     * next lines, so it uses the value from the previous read.
     */
    override fun onResume() {
        super.onResume()
        setupUI()
        coreUserData = SharedPreferenceHelper.getPreferenceHelper()!!.coreUserData
        if (coreUserData != null) {
            presenter.getWalletBalance()
            // Shows the last known balance right away; getWalletBalanceSuccess overwrites it when
            // the request returns.
            binding!!.walletBalance.text = balance.toString() + resources.getString(R.string.egp)
            presenter.getReferralMessage()
            binding!!.userName.text = coreUserData!!.name
            binding!!.userEmail.text = coreUserData!!.email
            binding!!.userPhoneNumber.text = coreUserData!!.phone

            binding!!.profileContainer.visibility = View.VISIBLE
            binding!!.headerNoUser.visibility = View.GONE
            binding!!.login.visibility = View.GONE

        } else {
            // Logged-out layout: the profile block is hidden, the login button is shown and the
            // loyalty balance is hidden.
            binding!!.walletBalance.visibility = View.VISIBLE
            binding!!.profileContainer.visibility = View.GONE
            binding!!.headerNoUser.visibility = View.GONE

            binding!!.loyaltyBalance.visibility = View.GONE

            binding!!.login.visibility = View.VISIBLE

        }
    }

    /**
     * Loading callbacks from the presenter are accepted but show no progress UI.
     */
    override fun setLoading() {}
    override fun setLoaded() {}
    private fun setupUI(){

        // Both fonts are loaded on every call; only the one for the language being offered on the
        // toggle label is applied below.
        val cairoBold = Typeface.createFromAsset(assets, "fonts/Cairo-Bold.ttf")
        val latoBold = Typeface.createFromAsset(assets, "fonts/Lato-Bold.ttf")

        // General settings are requested for signed-in and logged-out users alike, since
        // pickupPoints is read from the response.
        presenter.generalSettings()

        // Asks for dark status-bar icons on a light background.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        if (coreUserData != null) {
            presenter.getWalletBalance()
            binding!!.walletBalance.text = balance.toString() + resources.getString(R.string.egp)
            presenter.getReferralMessage()
            binding!!.loyaltyBalance.text = coreUserData!!.actualLoyaltyPointsBalance.toString()
        } else {
            // Logged-out visibility: payment, wallet and notification rows stay visible, because
            // onClick sends them to login, while request-line and change-password rows are hidden.
            binding!!.myPaymentMethod.visibility = View.VISIBLE
            binding!!.myWallet.visibility = View.VISIBLE
            binding!!.notificationSetting.visibility = View.VISIBLE
            binding!!.requestLine.visibility = View.GONE
            binding!!.changePassword.visibility = View.GONE
        }

        // Every view listed here uses this activity's onClick, which dispatches on the view id;
        // privacy is registered separately in onCreate.
        binding!!.home.setOnClickListener(this)
        binding!!.myPaymentMethod.setOnClickListener(this)
        binding!!.notificationSetting.setOnClickListener(this)
        binding!!.sendFeedback.setOnClickListener(this)
        binding!!.shareTv.setOnClickListener(this)
        binding!!.iconFlag.setOnClickListener(this)
        binding!!.viewLines.setOnClickListener(this)
        binding!!.myTrips.setOnClickListener(this)
        binding!!.requestLine.setOnClickListener(this)
        binding!!.policyCancel.setOnClickListener(this)
        binding!!.changePassword.setOnClickListener(this)
        binding!!.engLang.setOnClickListener(this)
        binding!!.signoutBtn.setOnClickListener(this)
        binding!!.myWallet.setOnClickListener(this)
        binding!!.exit.setOnClickListener(this)
        binding!!.profileContainer.setOnClickListener(this)
        binding!!.faq.setOnClickListener(this)
        binding!!.login.setOnClickListener(this)
        binding!!.changeProfile.setOnClickListener(this)
        binding!!.facebookBtn.setOnClickListener(this)
        binding!!.privateTripBtn.setOnClickListener(this)
        binding!!.engLangLayout.setOnClickListener(this)
        binding!!.myLoyaltyPoints.setOnClickListener(this)
        if (coreUserData != null) {
            // A null or empty picture URL falls back to the default avatar. Memory and disk
            // caching are turned off, so a new picture at the same URL is loaded fresh, and the
            // image is cropped to a circle.
            if (coreUserData!!.picture != null && coreUserData!!.picture!!.isNotEmpty()) {
                Glide.with(this)
                    .load(coreUserData!!.picture)
                    .apply(RequestOptions.skipMemoryCacheOf(true))
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                    .apply(RequestOptions.bitmapTransform(CircleCrop())).into(binding!!.userAvatar)
            } else {
                binding!!.userAvatar.setImageResource(R.drawable.ic_user_avatar)
            }
        } else {
            binding!!.userAvatar.setImageResource(R.drawable.ic_user_avatar)
        }
        if (coreUserData != null) {
            // The labels are set only when name, email and phone are all non-null; otherwise
            // whatever text they already held stays.
            if (coreUserData!!.name != null && coreUserData!!.email != null && coreUserData!!.phone != null) {
                binding!!.userName.text = coreUserData!!.name
                binding!!.userEmail.text = coreUserData!!.email
                binding!!.userPhoneNumber.text = coreUserData!!.phone
            }
        }
        binding!!.packages.setOnClickListener(this)

        binding!!.versionName.text = GoShuttlePassengerApplication.Application.VERSION_NAME
        if (coreUserData != null) {
            // A stored user with no password does not get the change-password row.
            if (SharedPreferenceHelper.getPreferenceHelper()!!.coreUserData!!.password == null) {
                hideViews(binding!!.changePassword)
            }
        }
        // The toggle always offers the other language. In Arabic mode it shows an English label in
        // Lato with the UK flag and an RTL arrow; otherwise it shows an Arabic label in Cairo with
        // the Egypt flag and an LTR arrow.
        if (SharedPreferenceHelper.getPreferenceHelper()!!.lang.equals("ar")) {
            binding!!.engLang.text = ("Go To English")
            binding!!.engLang.typeface = latoBold
            binding!!.iconFlag.setImageResource(R.drawable.icon_united_kingdom)
            binding!!.profileArrow.layoutDirection = View.LAYOUT_DIRECTION_RTL
        } else {
            binding!!.engLang.text = ("اللغة العربية")
            binding!!.engLang.typeface = cairoBold
            binding!!.iconFlag.setImageResource(R.drawable.icon_egypt)
            binding!!.profileArrow.layoutDirection = View.LAYOUT_DIRECTION_LTR
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // clear() disposes pending presenter subscriptions, so their callbacks no longer reach
        // this destroyed activity.
        compositeDisposable.clear()
    }

    /**
     * Signed-in users get the full menu. Logged-out users are sent to LoginActivity for account
     * features, and only language, exit, privacy and FAQ work directly.
     */
    override fun onClick(v: View) {
        if (coreUserData != null) {
            when (v.id) {
                R.id.home -> startActivity(Intent(this, HomeActivity::class.java))
                R.id.packages -> startActivity(Intent(this, WalletPackagesActivity::class.java))
                // Passes the latest minimum recharge and balance, both 0 if the balance response
                // has not arrived yet.
                R.id.my_wallet -> startActivity(
                    Intent(this, RechargeWalletActivity::class.java)
                        .putExtra("minimum_recharge", minWalletRecharge)
                        .putExtra("balance", balance)
                )
                // Forwards the loyalty balance from the latest balance response, not the value
                // stored in coreUserData.
                R.id.my_payment_method -> startActivity(
                    Intent(
                        this,
                        MyPaymentMethodsActivity::class.java
                    ).putExtra("loyalty_points_balance", actualLoyaltyPointsBalance)
                )
                R.id.notification_setting -> startActivity(
                    Intent(this, NotificationActivity::class.java)
                )
                R.id.send_feedback -> startActivity(Intent(this, FeedbackActivity::class.java))
                // The share text is referralMsg followed by a space and the referral code from the
                // stored user, sent through a chooser; the press is also logged as an analytics
                // event.
                R.id.share_tv -> {
                    val referralCode_tv =
                        SharedPreferenceHelper.getPreferenceHelper()!!.coreUserData!!
                            .passengerReferralCode
                    val shareIntent = Intent(Intent.ACTION_SEND)
                    shareIntent.type = "text/plain"
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_title))
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "$referralMsg $referralCode_tv")
                    startActivity(Intent.createChooser(shareIntent, getString(R.string.share_body)))
                    LogHelper.fabricAndFacebookEvents(this, "Pressed Share Button", null)
                }
                // Flips the saved language between "ar" and "en" and sets the matching layout
                // direction. Signed-in users toggle from the label or the flag, while logged-out
                // users toggle from the label or its container.
                R.id.eng_lang, R.id.icon_flag -> {
                    if (SharedPreferenceHelper.getPreferenceHelper()!!.lang.equals("ar")) {
                        setEnglishLayoutDirection()
                        SharedPreferenceHelper.getPreferenceHelper()!!.saveLang("en", this)
                    } else {
                        setArabicLayoutDirection()
                        SharedPreferenceHelper.getPreferenceHelper()!!.saveLang("ar", this)
                    }
                }
                R.id.view_lines -> startActivity(Intent(this, ViewLinesActivity::class.java))
                R.id.my_trips -> startActivity(Intent(this, MyTripsActivity::class.java))
                R.id.request_line -> startActivity(Intent(this, RequestLinesActivity::class.java))
                R.id.change_password -> startActivity(
                    Intent(this, ChangePasswordActivity::class.java)
                )
                R.id.faq -> startActivity(
                    Intent(this, FAQActivity::class.java)
                )
                // Stored preferences are cleared first. Login then opens with NEW_TASK and
                // CLEAR_TASK so the old back stack is removed, and the Facebook session is ended
                // too.
                R.id.signout_btn -> {
                    SharedPreferenceHelper.getPreferenceHelper()!!
                        .clearSharedPreferences(context)
                    startActivity(
                        Intent(this, LoginActivity::class.java)
                            .putExtra("sign_out_check", true)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    )
                    LoginManager.getInstance().logOut()
                }
                R.id.profile_container -> startActivity(
                    Intent(this, ProfileSettingsActivity::class.java)
                )
                R.id.change_profile -> startActivity(
                    Intent(this, EditProfileActivity::class.java)
                )
                R.id.my_loyalty_points -> startActivity(
                    Intent(this, LoyaltyPointsActivity::class.java)
                        .putExtra("loyalty_points_balance", actualLoyaltyPointsBalance)
                )
                // Exit behaves like the system back button.
                R.id.exit -> onBackPressed()
                // Opens the privacy policy page in an external viewer through ACTION_VIEW.
                R.id.privacy -> startActivity(
                    Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://passenger-app.example/privacypolicy")
                    )
                )
                // The result comes back through getCancelPolicySuccess or getCancelPolicyFail.
                R.id.policy_cancel -> {presenter.cancelPolicy()}
                R.id.private_trip_btn -> startActivity(
                    Intent(this,
                        PrivateTripActivity::class.java)
                        .putExtra("pickup_points", pickupPoints)
                )
            }
        } else {
            when (v.id) {
                // Each of these ids only opens the login screen while no user is stored.
                R.id.share_tv, R.id.home, R.id.my_payment_method, R.id.notification_setting, R.id.send_feedback, R.id.view_lines, R.id.my_trips, R.id.request_line, R.id.change_password, R.id.signout_btn, R.id.change_profile, R.id.facebook_btn, R.id.my_wallet, R.id.packages, R.id.my_loyalty_points, R.id.login, R.id.private_trip_btn, R.id.policy_cancel -> startActivity(
                    Intent(this, LoginActivity::class.java)
                )
                R.id.eng_lang, R.id.eng_lang_layout -> {
                    if (SharedPreferenceHelper.getPreferenceHelper()!!.lang.equals("ar")) {
                        setEnglishLayoutDirection()
                        SharedPreferenceHelper.getPreferenceHelper()!!.saveLang("en", this)
                    } else {
                        setArabicLayoutDirection()
                        SharedPreferenceHelper.getPreferenceHelper()!!.saveLang("ar", this)
                    }
                }
                R.id.exit -> onBackPressed()
                R.id.privacy -> startActivity(
                    Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://passenger-app.example/privacypolicy")
                    )
                )
                R.id.faq -> startActivity(
                    Intent(this, FAQActivity::class.java)
                )
            }
        }
    }

    /**
     * Set by referralMessageSuccess and placed before the referral code in the share text.
     */
    private var referralMsg: String? = null
    /**
     * Filled from the balance response and forwarded to the payment-methods and loyalty screens.
     */
    private var actualLoyaltyPointsBalance = 0.0
    /**
     * Needs a non-null response. It updates the wallet label, copies the balance into the
     * in-memory coreUserData, and stores the minimum recharge and loyalty balance for later
     * clicks.
     */
    override fun getWalletBalanceSuccess(balanceResponse: BalanceResponse?) {
        logGetBalanceResponse(balanceResponse)
        balance = balanceResponse!!.balance
        binding!!.walletBalance.text = balance.toString() + resources.getString(R.string.egp)
        coreUserData!!.walletBalance = balance
        minWalletRecharge = balanceResponse.minWalletRecharge
        actualLoyaltyPointsBalance = balanceResponse.actualLoyaltyPointsBalance
        binding!!.loyaltyBalance.text = actualLoyaltyPointsBalance.toString()
    }

    override fun referralMessageSuccess(msg: String?) {
        LogHelper.printRemoteAnalyticsAndLog("URL", "passenger/referralmessage")
        LogHelper.printRemoteAnalyticsAndLog("MSG", msg)
        referralMsg = msg
    }

    override fun getCancelPolicySuccess(cancellationPolicyResponse: CancellationPolicyResponse?) {
        // Policy items arrive comma-separated; each one becomes its own line
        val policyText: String = if (SharedPreferenceHelper.getPreferenceHelper()!!.lang.equals("ar")) {
            cancellationPolicyResponse!!.cancelationPolicyAr!!.replace(",".toRegex(), "\n")
        } else {
            cancellationPolicyResponse!!.cancelationPolicy!!.replace(",".toRegex(), "\n")
        }
        // Example: "A,B,,C," becomes "A\nB\n\nC\n", which splits into A, B, "", C. dropLastWhile
        // removes only trailing empty strings, so the empty middle entry is skipped by the check
        // below.
        cancelPolicy = policyText.split("\n".toRegex()).dropLastWhile { it.isEmpty() }
        val allCancelTextView: MutableList<TextView> = ArrayList()
        for (pos in cancelPolicy.indices) {
            if (cancelPolicy[pos] != "" && cancelPolicy[pos].isNotEmpty()) {
                val cancelTextView = TextView(this)
                val params: LinearLayout.LayoutParams =
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                // setMargins takes pixels, so these offsets do not scale with screen density.
                params.setMargins(20, 40, 0, 0)
                cancelTextView.layoutParams = params
                cancelTextView.text = cancelPolicy[pos]
                val fontRegularAr: Typeface =
                    Typeface.createFromAsset(assets, "fonts/Cairo-Regular.ttf")
                val fontRegularEn: Typeface =
                    Typeface.createFromAsset(assets, "fonts/Lato-Regular.ttf")
                // Any language other than "en" gets the Arabic font and RTL text, while the policy
                // text above uses the Arabic field only when the language is "ar".
                if (SharedPreferenceHelper.getPreferenceHelper()!!.lang.equals("en")) {
                    cancelTextView.typeface = fontRegularEn
                } else {
                    cancelTextView.typeface = fontRegularAr
                    cancelTextView.textDirection = View.TEXT_DIRECTION_RTL
                }
                // An oval drawable at the start edge works as a bullet, with 20px of padding
                // before the text.
                cancelTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.ic_oval,
                    0,
                    0,
                    0
                )
                cancelTextView.compoundDrawablePadding = 20
                cancelTextView.setTextColor(ContextCompat.getColor(this, R.color.black_35))
                cancelTextView.textSize = 13f
                allCancelTextView.add(cancelTextView)
            }
        }
        // A new sheet is inflated and shown on every successful response; the rows are added to it
        // after show().
        cancelTripView = layoutInflater.inflate(R.layout.dialog_cancel_rules, null)
        cancelTripDialog = BottomSheetDialog(this)
        cancelTripDialog.setContentView(cancelTripView)
        cancelTripDialog.show()
        cancelTripView.findViewById<Button>(R.id.cancel_trip)
            .setOnClickListener { cancelTripDialog.dismiss() }
        val rulesLL = cancelTripView.findViewById<LinearLayout>(R.id.cancellation_policy)
        for (tx in allCancelTextView) {
            rulesLL.addView(tx)
        }
    }

    /**
     * Shows the server's error message and title in English when the language is "en", and the
     * Arabic ones otherwise.
     */
    override fun getCancelPolicyFail(cancellationPolicyResponse: CancellationPolicyResponse?) {
        logCancellationPolicyResponse(cancellationPolicyResponse)
        if (SharedPreferenceHelper.getPreferenceHelper()!!.lang.equals("en")) {
            showDialog(
                cancellationPolicyResponse!!.apiMsgEn,
                cancellationPolicyResponse.apiTitleEn
            )
        } else { showDialog(
                cancellationPolicyResponse!!.apiMsgAr,
                cancellationPolicyResponse.apiTitleAr
            )
        }
    }

    /**
     * Sends each field of the balance response to analytics and the log, keyed by name; a null
     * response throws at the first !!.
     */
    private fun logGetBalanceResponse(balanceResponse: BalanceResponse?) {
        LogHelper.printRemoteAnalyticsAndLog("URL", "passenger/getbalance")
        LogHelper.printRemoteAnalyticsAndLog(
            "Balance",
            balanceResponse!!.balance.toString()
        )
        LogHelper.printRemoteAnalyticsAndLog(
            "MinWalletRecharge",
            balanceResponse.minWalletRecharge.toString()
        )
        LogHelper.printRemoteAnalyticsAndLog("ApiMsgAr", balanceResponse.apiMsgAr)
        LogHelper.printRemoteAnalyticsAndLog("ApiMsgEn", balanceResponse.apiMsgEn)
        LogHelper.printRemoteAnalyticsAndLog("ApiTitleEn", balanceResponse.apiTitleEn)
        LogHelper.printRemoteAnalyticsAndLog("ApiTitleAr", balanceResponse.apiTitleAr)
        LogHelper.printRemoteAnalyticsAndLog(
            "ApiCode",
            balanceResponse.apiCode.toString()
        )
        LogHelper.printRemoteAnalyticsAndLog(
            "Success",
            balanceResponse.success.toString()
        )
    }

    /**
     * Sends the cancellation policy response fields to analytics and the log, in the same
     * key/value form as the balance log.
     */
    private fun logCancellationPolicyResponse(cancellationPolicyResponse: CancellationPolicyResponse?) {
        LogHelper.printRemoteAnalyticsAndLog("URL", "passenger/cancelationpolicy")
        LogHelper.printRemoteAnalyticsAndLog(
            "Balance",
            cancellationPolicyResponse!!.cancelationPolicy
        )
        LogHelper.printRemoteAnalyticsAndLog("ApiMsgAr", cancellationPolicyResponse.apiMsgAr)
        LogHelper.printRemoteAnalyticsAndLog("ApiMsgEn", cancellationPolicyResponse.apiMsgEn)
        LogHelper.printRemoteAnalyticsAndLog("ApiTitleEn", cancellationPolicyResponse.apiTitleEn)
        LogHelper.printRemoteAnalyticsAndLog("ApiTitleAr", cancellationPolicyResponse.apiTitleAr)
        LogHelper.printRemoteAnalyticsAndLog(
            "ApiCode",
            cancellationPolicyResponse.apiCode.toString()
        )
        LogHelper.printRemoteAnalyticsAndLog(
            "Success",
            cancellationPolicyResponse.success.toString()
        )
    }

    override fun getGeneralSettingsSuccess(generalSettingsResponse: GeneralSettingsResponse?) {
        // Needs a non-null response; the value reaches PrivateTripActivity only through the
        // private-trip click.
        pickupPoints = generalSettingsResponse!!.privateTripPickUpPoints
    }

    /**
     * A failure requests general settings again at once, with no delay or retry limit, so repeated
     * failures keep sending requests.
     */
    override fun getGeneralSettingsFail() {
        presenter.generalSettings()
    }
}
