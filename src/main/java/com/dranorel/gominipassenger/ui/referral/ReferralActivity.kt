/*
 * Lets a passenger either submit a referral code or skip it, and either path ends in a login
 * request built from the user data stored in preferences, plus the device location or 0.0/0.0 when
 * none is known. ReferralPresenter carries out the referral and login requests and calls back
 * through the ReferralView methods here, showing and hiding progress around them. A referral
 * failure or login failure shows a dialog in English or Arabic. A login success saves fresh user
 * data and sends an analytics event. It then opens HomeActivity as a new task or returns to the
 * previous screen, depending on the "check_logging" extra. Location comes only from
 * LocationHelper.firstLocation, read once permissions are granted.
 */
package com.dranorel.gominipassenger.ui.referral

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.dranorel.gominipassenger.LocationHelper
import com.dranorel.gominipassenger.R
import com.dranorel.gominipassenger.data.local.SharedPreferenceHelper
import com.dranorel.gominipassenger.databinding.ActivityReferralBinding
import com.dranorel.gominipassenger.pojo.CoreUserData
import com.dranorel.gominipassenger.pojo.Login
import com.dranorel.gominipassenger.pojo.SuccessResponse
import com.dranorel.gominipassenger.ui.base.BaseActivity
import com.dranorel.gominipassenger.ui.homeActivity.HomeActivity
import com.dranorel.gominipassenger.util.CommonUtils
import com.dranorel.gominipassenger.util.LogHelper
import com.dranorel.gominipassenger.view.ViewLocationReceived
import io.reactivex.disposables.CompositeDisposable

class ReferralActivity : BaseActivity<ActivityReferralBinding>(), ReferralView, View.OnClickListener, ViewLocationReceived {

    private val compositeDisposable = CompositeDisposable()
    private var referralPresenter: ReferralPresenter? = null
    /**
     * Read once when the activity is constructed, so SharedPreferenceHelper.preferenceHelper must
     * already be set by then, or the non-null assertion throws. logLoginRequest reloads this field
     * before every login.
     */
    private var coreUserData: CoreUserData? = SharedPreferenceHelper.preferenceHelper!!.coreUserData
    /**
     * Chooses where a successful login goes: 0 (the default, also used when the extra is absent)
     * opens HomeActivity, and any other value returns to the previous screen.
     */
    private var checkData: Int = 0
    /**
     * Stays null until location permission is granted and LocationHelper has a first location.
     * While it is null, both login paths send longitude 0.0 and latitude 0.0.
     */
    private var location: Location? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_referral)
        super.onCreate(savedInstanceState)

        // The presenter receives the shared CompositeDisposable, so the subscriptions it adds
        // there are disposed by onDestroy.
        referralPresenter = ReferralPresenter(compositeDisposable, this)
        referralPresenter!!.attachView(this)

        setupUI()
        getExtras()
        // Runs after getExtras, so checkData is already set by the time any permission dialog
        // returns.
        CheckGpsStatus()
    }

    override fun onDestroy() {
        // Disposes every subscription added to the container, so presenter work registered there
        // stops before the activity goes away.
        compositeDisposable.clear()
        super.onDestroy()
    }

    override fun getViewBinding() = ActivityReferralBinding.inflate(layoutInflater)

    fun setupUI() {
        // dark status bar icons
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        binding!!.btnSend.setOnClickListener(this)
        binding!!.skip.setOnClickListener(this)
    }

    private fun getExtras() {
        if (intent.extras != null) {
            val extras = intent.extras
            // getInt returns 0 for a missing key, which gives the same result as leaving checkData
            // at its default.
            checkData = extras!!.getInt("check_logging")
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Only an exactly empty field is rejected; text made only of spaces is still sent as a
            // code.
            R.id.btn_send -> if (binding!!.etReferralCode.text.toString() != "") {
                LogHelper.printRemoteAnalyticsAndLog("URL", "passenger/referalcode")
                LogHelper.printRemoteAnalyticsAndLog(
                    "ReferralCode",
                    binding!!.etReferralCode.text.toString()
                )
                referralPresenter!!.referralCode(binding!!.etReferralCode.text.toString())
            } else {
                showDialog(getString(R.string.empty_referral), null)
            }

            // Skipping goes straight to login. Longitude is passed before latitude: a fix at
            // latitude 30.0 and longitude 31.2 becomes login(data, 31.2, 30.0).
            R.id.skip -> if (location != null) {
                logLoginRequest()
                val coreUserData = SharedPreferenceHelper.preferenceHelper!!.coreUserData
                // If no user data is stored, the let block is skipped and no request or dialog
                // follows.
                coreUserData?.let { referralPresenter!!.login(it, location!!.longitude, location!!.latitude) }
            } else {
                logLoginRequest()
                val coreUserData = SharedPreferenceHelper.preferenceHelper!!.coreUserData
                coreUserData?.let { referralPresenter!!.login(it, 0.0, 0.0) }
            }
        }
    }

    private fun logLoginRequest() {
        // Refreshes the field from preferences. Each following non-null assertion throws if no
        // user data is stored, so this call needs stored data before the callers reach their
        // null-checked let.
        coreUserData = SharedPreferenceHelper.preferenceHelper!!.coreUserData
        LogHelper.printRemoteAnalyticsAndLog("Bio", coreUserData!!.bio)
        LogHelper.printRemoteAnalyticsAndLog("BirthDate", coreUserData!!.bDate)
        LogHelper.printRemoteAnalyticsAndLog("InterestedIn", coreUserData!!.interestedIn)
        LogHelper.printRemoteAnalyticsAndLog("PassengerReferralCode", coreUserData!!.passengerReferralCode)
        LogHelper.printRemoteAnalyticsAndLog("DefaultPayment", coreUserData!!.defaultPayment)
        LogHelper.printRemoteAnalyticsAndLog("Email", coreUserData!!.email)
        LogHelper.printRemoteAnalyticsAndLog("FullName", coreUserData!!.name)
        LogHelper.printRemoteAnalyticsAndLog("Gender", coreUserData!!.gender)
        LogHelper.printRemoteAnalyticsAndLog("Picture", coreUserData!!.picture)
        LogHelper.printRemoteAnalyticsAndLog("Phone", coreUserData!!.phone)
        LogHelper.printRemoteAnalyticsAndLog("PromoCode", coreUserData!!.promoCodeTitle)
        LogHelper.printRemoteAnalyticsAndLog("SocialID", coreUserData!!.socialID)
        // Coordinates are logged only when a location is known; the 0.0 fallback is not logged.
        if (location != null) {
            LogHelper.printRemoteAnalyticsAndLog("Latitude", location!!.latitude.toString())
            LogHelper.printRemoteAnalyticsAndLog("Longitude", location!!.longitude.toString())
        }
    }

    /**
     * Sends each field of a login response to LogHelper as a name/value pair. Numeric and boolean
     * fields are turned into strings first.
     */
    private fun logLoginResponse(login: Login) {
        LogHelper.printRemoteAnalyticsAndLog("ApiMsgAr", login.apiMsgAr)
        LogHelper.printRemoteAnalyticsAndLog("ApiMsgEn", login.apiMsgEn)
        LogHelper.printRemoteAnalyticsAndLog("ApiMsgAr", login.apiMsgAr)
        LogHelper.printRemoteAnalyticsAndLog("ApiTitleEn", login.apiTitleEn)
        LogHelper.printRemoteAnalyticsAndLog("ApiTitleAr", login.apiTitleAr)
        LogHelper.printRemoteAnalyticsAndLog("BirthDate", login.birthdate)
        LogHelper.printRemoteAnalyticsAndLog("CreditCardTimeStamp", login.creditCardTimeStamp)
        LogHelper.printRemoteAnalyticsAndLog("DefaultPayment", login.defaultPayment)
        LogHelper.printRemoteAnalyticsAndLog("Email", login.email)
        LogHelper.printRemoteAnalyticsAndLog("FullName", login.fullName)
        LogHelper.printRemoteAnalyticsAndLog("Gender", login.gender)
        LogHelper.printRemoteAnalyticsAndLog("LoginBy", login.loginBy)
        LogHelper.printRemoteAnalyticsAndLog("MembershipCard", login.membershipCard)
        LogHelper.printRemoteAnalyticsAndLog("AppVersion", login.passengerAppVersion)
        LogHelper.printRemoteAnalyticsAndLog("ChildAccountsTimeStamp", login.passengerChildAccountsTimeStamp)
        LogHelper.printRemoteAnalyticsAndLog("DeviceLanguage", login.passengerDeviceLanguage)
        LogHelper.printRemoteAnalyticsAndLog("ReferralCode", login.passengerReferalCode)
        LogHelper.printRemoteAnalyticsAndLog("Picture", login.picture)
        LogHelper.printRemoteAnalyticsAndLog("Phone", login.phone)
        LogHelper.printRemoteAnalyticsAndLog("UserName", login.userName)
        LogHelper.printRemoteAnalyticsAndLog("PromoCodeTitle", login.promoCodeTitle)
        LogHelper.printRemoteAnalyticsAndLog("DeviceOSVersion", login.passengerDeviceOSVersion)
        LogHelper.printRemoteAnalyticsAndLog("DeviceSerial", login.passengerDeviceSerial)
        LogHelper.printRemoteAnalyticsAndLog("DevicesTimeStamp", login.passengerDevicesTimeStamp)
        LogHelper.printRemoteAnalyticsAndLog("DeviceToken", login.passengerDeviceToken)
        LogHelper.printRemoteAnalyticsAndLog("DeviceType", login.passengerDeviceType)
        LogHelper.printRemoteAnalyticsAndLog("Balance", login.balance.toString())
        LogHelper.printRemoteAnalyticsAndLog("NearestStationID", java.lang.String.valueOf(login.nearestStationID))
        LogHelper.printRemoteAnalyticsAndLog("PassengerBlocked", java.lang.String.valueOf(login.passengerBlocked))
        LogHelper.printRemoteAnalyticsAndLog("Verified", java.lang.String.valueOf(login.verified))
        LogHelper.printRemoteAnalyticsAndLog("CashMaxSeats", java.lang.String.valueOf(login.cashMaxSeats))
        LogHelper.printRemoteAnalyticsAndLog("CreditMaxSeats", java.lang.String.valueOf(login.creditMaxSeats))
        LogHelper.printRemoteAnalyticsAndLog("TripsCount", java.lang.String.valueOf(login.tripsCount))
        LogHelper.printRemoteAnalyticsAndLog("RatingTripID", java.lang.String.valueOf(login.ratingTripID))
    }

    /**
     * An accepted referral code continues into the same login request as the skip button, with the
     * same location or 0.0/0.0 choice.
     */
    override fun referralCodeSuccess(successResponse: SuccessResponse?) {
        LogHelper.logSuccessResponse(successResponse, "passenger/referalcode")
        if (location != null) {
            logLoginRequest()
            val coreUserData = SharedPreferenceHelper.preferenceHelper!!.coreUserData
            coreUserData?.let { referralPresenter!!.login(it, location!!.longitude, location!!.latitude) }
        } else {
            logLoginRequest()
            val coreUserData = SharedPreferenceHelper.preferenceHelper!!.coreUserData
            coreUserData?.let { referralPresenter!!.login(it, 0.0, 0.0) }
        }
    }

    /**
     * The dialog text is picked by the stored language: "en" uses the English fields, and any
     * other value uses the Arabic ones. A null response leaves both body and title null.
     */
    override fun referralCodeFail(successResponse: SuccessResponse?) {
        LogHelper.logSuccessResponse(successResponse, "passenger/referalcode")
        val messageBody: String?
        val messageTitle: String?
        if (SharedPreferenceHelper.preferenceHelper!!.lang == "en") {
            messageBody = successResponse?.apiMsgEn
            messageTitle = successResponse?.apiTitleEn
        } else {
            messageBody = successResponse?.apiMsgAr
            messageTitle = successResponse?.apiTitleAr
        }
        showDialog(messageBody, messageTitle)
    }

    /**
     * The response is logged only when present. The dialog text follows the same language rule as
     * referralCodeFail.
     */
    override fun loginFailed(login: Login?) {
        if (login != null) {
            logLoginResponse(login)
        }
        val messageBody: String?
        val messageTitle: String?
        if (SharedPreferenceHelper.preferenceHelper!!.lang == "en") {
            messageBody = login?.apiMsgEn
            messageTitle = login?.apiTitleEn
        } else {
            messageBody = login?.apiMsgAr
            messageTitle = login?.apiTitleAr
        }
        showDialog(messageBody, messageTitle)
    }

    /**
     * Turns the response into CoreUserData and then overwrites password, phone and name before
     * saving. Navigation still happens when login is null, in which case nothing is saved.
     */
    override fun loginSuccess(login: Login?, password: String?) {
        if (login != null) {
            logLoginResponse(login)
            val coreUserData = CommonUtils.formatLoginResponseToCoreUserData(login)
            coreUserData.password = password
            coreUserData.phone = login.phone
            coreUserData.name = login.fullName
            SharedPreferenceHelper.preferenceHelper!!.saveCoreUserData(coreUserData, applicationContext, true)

            val bundle = Bundle()
            // toString on a null field puts the text "null" in the bundle rather than leaving the
            // key out.
            bundle.putString("Passenger ID", login.idPassenger.toString())
            bundle.putString("Passenger Email", login.email.toString())
            bundle.putString("Passenger Name", login.fullName.toString())
            bundle.putString("Passenger Verified", login.verified.toString())
            bundle.putString("Passenger Phone", login.phone.toString())
            bundle.putString("Passenger Gender", login.gender.toString())
            bundle.putString("Passenger Birthday", login.birthdate.toString())
            bundle.putString("Passenger Login By", login.loginBy.toString())
            LogHelper.fabricAndFacebookEvents(this, "Login Success", bundle)
        }
        // CLEAR_TASK with NEW_TASK removes every earlier screen, so Back from HomeActivity cannot
        // return here. With a nonzero checkData the user is sent back to whoever started this
        // screen.
        if (checkData == 0) {
            startActivity(Intent(this, HomeActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK))
        } else {
            onBackPressed()
        }
    }

    /**
     * Same flow as loginSuccess, except the saved data keeps the social ID instead of a password.
     */
    override fun loginSuccessWithFacebook(login: Login?, socialID: String?) {
        if (login != null) {
            logLoginResponse(login)
            val coreUserData = CommonUtils.formatLoginResponseToCoreUserData(login)
            coreUserData.socialID = socialID
            coreUserData.phone = login.phone
            coreUserData.name = login.fullName
            SharedPreferenceHelper.preferenceHelper!!.saveCoreUserData(coreUserData, applicationContext, true)
            val bundle = Bundle()
            bundle.putString("Passenger ID", login.idPassenger.toString())
            bundle.putString("Passenger Email", login.email.toString())
            bundle.putString("Passenger Name", login.fullName.toString())
            bundle.putString("Passenger Verified", login.verified.toString())
            bundle.putString("Passenger Phone", login.phone.toString())
            bundle.putString("Passenger Gender", login.gender.toString())
            bundle.putString("Passenger Birthday", login.birthdate.toString())
            bundle.putString("Passenger Login By", login.loginBy.toString())
            LogHelper.fabricAndFacebookEvents(this, "Login Success", bundle)
        }
        if (checkData == 0) {
            startActivity(Intent(this, HomeActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK))
        } else {
            onBackPressed()
        }
    }

    override fun setLoading() {
        // Shown while the presenter's request is running and hidden again by setLoaded.
        showProgress(getString(R.string.login_loading))
    }

    override fun setLoaded() {
        hideProgress()
    }

    /**
     * The first check requests fine, coarse and background location under code 2 only when none of
     * the three is granted. The second check reads a location only when both fine and coarse are
     * granted. Example: fine is granted and coarse is denied, so the first block is skipped, the
     * second check fails, and the else branch asks for both under REQUEST_LOCATION.
     */
    fun CheckGpsStatus() {
        var permissionRequested = false
        if (ActivityCompat.checkSelfPermission(
                this, Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                this, Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                this, android.Manifest.permission.ACCESS_BACKGROUND_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this, arrayOf<String>(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    android.Manifest.permission.ACCESS_BACKGROUND_LOCATION
                ), 2
            )
            permissionRequested = true
        }

        // Use the last known location once foreground location access is granted
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
        ) {
            println("Location permissions available, starting location")
            // LocationHelper.locationHelper and its firstLocation may each be null; in either case
            // location stays null and login falls back to 0.0/0.0.
            val locationHelper = LocationHelper.locationHelper
            if (locationHelper != null) {
                val loc = locationHelper.firstLocation
                if (loc != null) {
                    // onLocationReceived has an empty body here, so the assignment below is what
                    // stores the fix.
                    onLocationReceived(loc)
                    location = loc
                }
            }
        } else if (!permissionRequested) {
            ActivityCompat.requestPermissions(
                this, arrayOf<String>(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ), REQUEST_LOCATION
            )
        }
    }

    override fun onLocationReceived(location: Location?) {}

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Both request codes are handled alike. Only the first result, fine location, is checked.
        // On a grant the location is re-read from LocationHelper, which may still be null.
        if (requestCode == REQUEST_LOCATION || requestCode == 2) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                val locationHelper = LocationHelper.locationHelper
                location = locationHelper?.firstLocation
            }
        }
    }

    companion object {
        /**
         * Used for the fine-plus-coarse request; the three-permission request uses the literal 2.
         */
        private const val REQUEST_LOCATION = 1
    }

}
