/*
 * Runs the app's startup sequence: it asks for location permissions and then has the presenter
 * check the app version, whatever the user answered. A successful check either blocks the app with
 * a forced-update dialog or logs in with the current location. The login callbacks then save the
 * user's data through SharedPreferenceHelper and route to the home screen, trip details or phone
 * verification. onCreate also applies the stored language to the activity's resources. onResume
 * and the weak-connection dialog retry the version check.
 */
package com.dranorel.gominipassenger.ui.splash

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.dranorel.gominipassenger.LocationHelper
import com.dranorel.gominipassenger.R
import com.dranorel.gominipassenger.StartActivityHelper
import com.dranorel.gominipassenger.data.local.SharedPreferenceHelper
import com.dranorel.gominipassenger.databinding.ActivitySplashBinding
import com.dranorel.gominipassenger.pojo.AppVersion
import com.dranorel.gominipassenger.pojo.BalanceResponse
import com.dranorel.gominipassenger.pojo.Login
import com.dranorel.gominipassenger.ui.base.BaseActivity
import com.dranorel.gominipassenger.ui.homeActivity.HomeActivity
import com.dranorel.gominipassenger.ui.tripDetails.TripDetailsActivity
import com.dranorel.gominipassenger.ui.verifyPhone.VerifyPhoneActivity
import com.dranorel.gominipassenger.util.CommonUtils
import com.dranorel.gominipassenger.util.LogHelper
import com.dranorel.gominipassenger.view.ViewLocationReceived
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import io.reactivex.disposables.CompositeDisposable
import java.util.Locale

/**
 * Serves as the SplashView the presenter calls back into. Every callback assumes the presenter was
 * created in onCreate.
 */
class StartActivity : BaseActivity<ActivitySplashBinding>(), SplashView,
    ViewLocationReceived {
    /**
     * Coordinates sent with login; while this is null, login is sent with 0.0, 0.0.
     */
    private var location: Location? = null
    /**
     * Trip step codes compared with the IDStep extra in navigateToNextScreen. Steps 0 to 5 open
     * trip details, while RATE_TRIP (6) and any unlisted value fall through to the home screen.
     */
    private var INITIAL_STATE = 0
    private val HEADING_TO_NEXT_STATION = 1
    private val BUS_AT_STATION = 2
    private val ON_BOARD = 3
    private val MISSED_YOUR_BUS = 4
    private val IN_ROUTE = 5
    private val RATE_TRIP = 6
    /**
     * Every read inflates a new layout from layoutInflater rather than returning a cached binding.
     */
    override fun getViewBinding(): ActivitySplashBinding {
            return ActivitySplashBinding.inflate(layoutInflater)
        }
    private lateinit var presenter: SplashPresenter
    /**
     * Handed to the presenter so that its subscriptions are collected in this container.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * True only while the last version check ended in a forced update or a failure, so that the
     * next resume (for example, returning from the store) checks again.
     */
    private var retryConnect: Boolean = false
    private var flavorHelper: StartActivityHelper? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter must exist and be attached before init(), because the permission listener
        // calls presenter.checkAppVersion.
        presenter = SplashPresenter(compositeDisposable, this)
        presenter.attachView(this)
        flavorHelper = StartActivityHelper()
        flavorHelper!!.getNotificationToken()
        init()

        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, so older devices keep the
        // default status bar.
        if (Build.VERSION.SDK_INT >= 23)
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        LogHelper.fabricAndFacebookEvents(this, "App Launch", null)

        // Only the stored value "ar" selects Arabic and right-to-left layout; any other value,
        // including null, selects English. updateConfiguration is what changes this activity's
        // resources; the context returned by createConfigurationContext is not kept.
        if (SharedPreferenceHelper.getPreferenceHelper()!!.lang == "ar") {
            val locale = Locale("ar")
            val config = resources.configuration
            Locale.setDefault(locale)
            config.setLocale(locale)
            config.setLayoutDirection(Locale("ar"))
            resources.updateConfiguration(config, resources.displayMetrics)
            createConfigurationContext(config)
        } else {
            val locale = Locale("en")
            val config = resources.configuration
            Locale.setDefault(locale)
            config.setLocale(locale)
            config.setLayoutDirection(Locale("en"))
            resources.updateConfiguration(config, resources.displayMetrics)
            createConfigurationContext(config)
        }
    }

    /**
     * The permission request runs asynchronously, so the progress bar appears right away and stays
     * until a version-check callback hides it.
     */
    private fun init() {
        checkGpsStatus()
        showProgressBar(binding.progressBar)

    }

    override fun checkAppVersionSuccess(appVersion: AppVersion?) {
        hideProgressBar(binding.progressBar)
        retryConnect = false

        // A null mustUpdate throws here. When no update is forced, login takes longitude first,
        // then latitude.
        if (!appVersion!!.mustUpdate!!) {
            if (location != null) {
                presenter.login(location!!.longitude, location!!.latitude)
            } else
                presenter.login(0.0, 0.0)
        } else {
            showMustUpdateDialog()
        }
    }

    /**
     * Not cancelable and has only an OK button. After the user returns from the store, onResume
     * checks the version again, so the dialog comes back if the update is still required.
     */
    private fun showMustUpdateDialog() {
        retryConnect = true
        val updateBuilder = AlertDialog.Builder(this)
        updateBuilder.setIcon(R.mipmap.ic_launcher)
        updateBuilder.setTitle(getString(R.string.software_update))
        updateBuilder.setCancelable(false)
        updateBuilder.setMessage(getString(R.string.pls_update_your_software_to_continue))
        updateBuilder.setPositiveButton(getString(R.string.ok)) { dialogInterface, i ->
            val appPackageName = packageName
            // Tries the market: scheme first; the web page is used only if no activity can handle
            // it.
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=$appPackageName")
                    )
                )
            } catch (anfe: ActivityNotFoundException) {
                // No store app installed, fall back to the web store page
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                    )
                )
            }
        }
        updateBuilder.show()
    }

    /**
     * Does nothing while offline, leaving the retry to the next onResume. A null message retries
     * at once. Otherwise the text before the first colon picks the case:
     * "java.net.SocketTimeoutException: timeout" splits into ["java.net.SocketTimeoutException", "
     * timeout"] and shows the weak-connection dialog. Any other cause is only logged, and the
     * splash stays as it is.
     */
    override fun checkAppVersionFail(message: String?) {
        hideProgressBar(binding.progressBar)
        retryConnect = true

        if (isConnected) {
            if (message == null) {
                presenter.checkAppVersion()
            } else {
                val causeWords = message.split(":".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                if (causeWords[0] == "java.net.SocketTimeoutException") {
                    showWeakConnection()
                } else {
                    Log.d(TAG, "checkAppVersionFail: $message")
                }
            }
        }
    }

    /**
     * Returns early if the activity is finishing, so no dialog is attached to a closing window. OK
     * dismisses the dialog and starts a new version check.
     */
    fun showWeakConnection() {
        if (isFinishing) {
            return
        }

        val builder = AlertDialog.Builder(this)

        builder.setIcon(R.mipmap.ic_launcher)
        builder.setTitle(getString(R.string.weak_internet_connection))
        builder.setCancelable(false)
        builder.setPositiveButton(this.getString(R.string.ok)) { dialogInterface, i ->
            dialogInterface.dismiss()
            presenter.checkAppVersion()
        }.show()
    }

    /**
     * When connected, a failed login still continues to the home screen with the task cleared.
     * When offline, the whole startup check starts over.
     */
    override fun loginFailed() {
        if (isConnected) {
            startActivity(
                Intent(this, HomeActivity::class.java).setFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                )
            )
        } else {
            presenter.checkAppVersion()
        }

    }

    /**
     * Rebuilds the stored user data from the new phone and userID plus the previously saved email
     * and password. It then opens phone verification with the same password and phone. The saved
     * core data must exist, or !! throws.
     */
    override fun verifyNumberFailed(phone: String?, userID: Int) {
        val previousCoreData = SharedPreferenceHelper.getPreferenceHelper()!!.coreUserData!!
        val coreData = CommonUtils.saveFailedVerifcationCoreData(
            phone,
            previousCoreData.email,
            previousCoreData.password,
            userID
        )
        SharedPreferenceHelper.getPreferenceHelper()!!.saveCoreUserData(coreData, this, true)
        startActivity(
            Intent(this, VerifyPhoneActivity::class.java)
                .putExtra("password", previousCoreData.password)
                .putExtra("phone", phone)
        )
    }

    /**
     * Converts the response to stored user data, adds the password passed in and the response
     * picture, saves it, sends an analytics event and routes onward.
     */
    override fun loginSuccessManual(user: Login?, password: String?) {
        logLoginResponse(user)
        val coreUserData = CommonUtils.formatLoginResponseToCoreUserData(user!!)
        coreUserData.password = password
        coreUserData.picture = user.picture
        val previousCoreData = SharedPreferenceHelper.getPreferenceHelper()!!.coreUserData!!
        // Keeps the previously stored token, so the token built from the login response is
        // replaced whenever an older one exists.
        if (previousCoreData.token != null) coreUserData.token = SharedPreferenceHelper.getPreferenceHelper()!!.coreUserData!!.token
        coreUserData.nearestStationID = user.nearestStationID
        SharedPreferenceHelper.getPreferenceHelper()!!.saveCoreUserData(coreUserData, this, true)
        val bundle = Bundle()
        // String templates turn null fields into the text "null" in the analytics bundle.
        bundle.putString("Passenger ID", "${user.idPassenger}")
        bundle.putString("Passenger Email", "${user.email}")
        bundle.putString("Passenger Name", "${user.fullName}")
        bundle.putString("Passenger Verified", "${user.verified}")
        bundle.putString("Passenger Phone", "${user.phone}")
        bundle.putString("Passenger Gender", "${user.gender}")
        bundle.putString("Passenger Birthday", "${user.birthdate}")
        bundle.putString("Passenger Login By", "${user.loginBy}")
        LogHelper.fabricAndFacebookEvents(
            this,
            "Login Success", bundle
        )
        navigateToNextScreen()
    }

    /**
     * Same save-and-route path as the manual login, but it stores socialID instead of a password,
     * keeps no earlier token and sends no analytics event.
     */
    override fun loginSuccessWithFacebook(user: Login?, socialID: String?) {
        logLoginResponse(user)
        val coreUserData = CommonUtils.formatLoginResponseToCoreUserData(user!!)
        coreUserData.socialID = socialID
        coreUserData.nearestStationID = user.nearestStationID
        SharedPreferenceHelper.getPreferenceHelper()!!.saveCoreUserData(coreUserData, this, true)
        navigateToNextScreen()
    }

    /**
     * Both extras must be present. IDStep is parsed with toInt, so non-numeric text throws
     * NumberFormatException, and a missing string gives null, which goes home. For example, IDStep
     * "2" (BUS_AT_STATION) opens TripDetailsActivity with the trip id, while "6" goes home. Only
     * the home routes clear the task; trip details opens on top of this activity.
     */
    private fun navigateToNextScreen() {
        if (intent.hasExtra(ID_TRIP) && intent.hasExtra(ID_STEP)) {
            val idStep = intent.extras?.getString(ID_STEP)?.toInt()

            // Active trip steps open the trip details, everything else goes home
            if (idStep == INITIAL_STATE || idStep == HEADING_TO_NEXT_STATION || idStep == BUS_AT_STATION || idStep == ON_BOARD || idStep == IN_ROUTE || idStep == MISSED_YOUR_BUS) {
                startActivity(
                    Intent(this, TripDetailsActivity::class.java).putExtra(
                        "trip_id",
                        intent.extras!!.getString(ID_TRIP)
                    )
                )
            } else {
                startActivity(
                    Intent(this, HomeActivity::class.java).setFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    )
                )
            }
        } else {
            startActivity(
                Intent(this, HomeActivity::class.java).setFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                )
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Skipped unless the last check ended in a forced update or a failure.
        if (retryConnect) {
            retryConnect = false
            presenter.checkAppVersion()
        }
    }

    override fun onDestroy() {
        compositeDisposable.dispose()
        super.onDestroy()
    }

    /**
     * Requests fine and coarse location together; once granted, the known location is kept for the
     * login. Both the granted and the denied outcome lead to the version check, so refusing
     * location never blocks startup.
     */
    private fun checkGpsStatus() {
        Dexter.withActivity(this)
            .withPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    if (report.areAllPermissionsGranted()) {
                        onLocationReceived(LocationHelper.getLocationHelper()?.firstLocation)
                        presenter.checkAppVersion()
                    } else {

                        presenter.checkAppVersion()
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: List<PermissionRequest>,
                    token: PermissionToken
                ) {
                    // Continues straight to the system prompt without showing a custom rationale.
                    token.continuePermissionRequest()
                }
            }).check()
    }

    /**
     * Throws before logging anything if the response is null. Each field is sent under its own
     * key, and numeric and boolean fields are converted to strings.
     */
    private fun logLoginResponse(loginResponse: Login?) {
        loginResponse!!
        LogHelper.printRemoteAnalyticsAndLog("ApiMsgAr", loginResponse.apiMsgAr)
        LogHelper.printRemoteAnalyticsAndLog("ApiMsgEn", loginResponse.apiMsgEn)
        LogHelper.printRemoteAnalyticsAndLog("ApiMsgAr", loginResponse.apiMsgAr)
        LogHelper.printRemoteAnalyticsAndLog("ApiTitleEn", loginResponse.apiTitleEn)
        LogHelper.printRemoteAnalyticsAndLog("ApiTitleAr", loginResponse.apiTitleAr)
        LogHelper.printRemoteAnalyticsAndLog("BirthDate", loginResponse.birthdate)
        LogHelper.printRemoteAnalyticsAndLog(
            "CreditCardTimeStamp",
            loginResponse.creditCardTimeStamp
        )
        LogHelper.printRemoteAnalyticsAndLog("DefaultPayment", loginResponse.defaultPayment)
        LogHelper.printRemoteAnalyticsAndLog("Email", loginResponse.email)
        LogHelper.printRemoteAnalyticsAndLog("FullName", loginResponse.fullName)
        LogHelper.printRemoteAnalyticsAndLog("Gender", loginResponse.gender)
        LogHelper.printRemoteAnalyticsAndLog("LoginBy", loginResponse.loginBy)
        LogHelper.printRemoteAnalyticsAndLog("MembershipCard", loginResponse.membershipCard)
        LogHelper.printRemoteAnalyticsAndLog("AppVersion", loginResponse.passengerAppVersion)
        LogHelper.printRemoteAnalyticsAndLog(
            "ChildAccountsTimeStamp",
            loginResponse.passengerChildAccountsTimeStamp
        )
        LogHelper.printRemoteAnalyticsAndLog(
            "DeviceLanguage",
            loginResponse.passengerDeviceLanguage
        )
        LogHelper.printRemoteAnalyticsAndLog("ReferralCode", loginResponse.passengerReferalCode)
        LogHelper.printRemoteAnalyticsAndLog("Picture", loginResponse.picture)
        LogHelper.printRemoteAnalyticsAndLog("Phone", loginResponse.phone)
        LogHelper.printRemoteAnalyticsAndLog("UserName", loginResponse.userName)
        LogHelper.printRemoteAnalyticsAndLog("PromoCodeTitle", loginResponse.promoCodeTitle)
        LogHelper.printRemoteAnalyticsAndLog(
            "DeviceOSVersion",
            loginResponse.passengerDeviceOSVersion
        )
        LogHelper.printRemoteAnalyticsAndLog("DeviceSerial", loginResponse.passengerDeviceSerial)
        LogHelper.printRemoteAnalyticsAndLog(
            "DevicesTimeStamp",
            loginResponse.passengerDevicesTimeStamp
        )
        LogHelper.printRemoteAnalyticsAndLog("DeviceToken", loginResponse.passengerDeviceToken)
        LogHelper.printRemoteAnalyticsAndLog("DeviceType", loginResponse.passengerDeviceType)
        LogHelper.printRemoteAnalyticsAndLog("Balance", "${loginResponse.balance}")
        LogHelper.printRemoteAnalyticsAndLog(
            "NearestStationID",
            "${loginResponse.nearestStationID}"
        )
        LogHelper.printRemoteAnalyticsAndLog("PassengerBlocked", "${loginResponse.passengerBlocked}")
        LogHelper.printRemoteAnalyticsAndLog("Verified", "${loginResponse.verified}")
        LogHelper.printRemoteAnalyticsAndLog("CashMaxSeats", "${loginResponse.cashMaxSeats}")
        LogHelper.printRemoteAnalyticsAndLog("CreditMaxSeats", "${loginResponse.creditMaxSeats}")
        LogHelper.printRemoteAnalyticsAndLog("TripsCount", "${loginResponse.tripsCount}")
        LogHelper.printRemoteAnalyticsAndLog("RatingTripID", "${loginResponse.ratingTripID}")
    }

    /**
     * The loading callbacks do nothing; the progress bar is driven directly by init and the
     * version-check callbacks.
     */
    override fun setLoading() {}

    override fun setLoaded() {}

    /**
     * The balance callback is accepted but ignored. The location is kept for the login.
     */
    override fun onBalanceSuccess(balanceResponse: BalanceResponse?) {}

    override fun onLocationReceived(location: Location?) {
        this.location = location
    }

    /**
     * ID_STEP and ID_TRIP are the extra keys read from the launching intent; TAG labels this
     * activity's debug logs.
     */
    companion object {
        private const val REQUEST_LOCATION = 7
        private const val TAG = "StartActivity"
        private val ID_STEP = "IDStep"
        private val ID_TRIP = "IDTrip"
    }
}
