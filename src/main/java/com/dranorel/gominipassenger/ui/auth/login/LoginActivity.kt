/*
 * Runs the passenger sign-in screen, taking either an email or phone with a password, or a
 * Facebook login, and sending it with the last known location to LoginPresenter. The presenter
 * reports back through the LoginView callbacks implemented here. onCreate must build the presenter
 * before setup(), because setup() passes the Facebook CallbackManager to it, and onActivityResult
 * later feeds results into that same manager. On success the user record is saved through
 * SharedPreferenceHelper, and checkData decides between opening HomeActivity on a fresh task and
 * returning to the caller.
 */
package com.dranorel.gominipassenger.ui.auth.login

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.facebook.CallbackManager
import com.dranorel.gominipassenger.LocationHelper
import com.dranorel.gominipassenger.LoginActivityHelper
import com.dranorel.gominipassenger.R
import com.dranorel.gominipassenger.data.local.SharedPreferenceHelper
import com.dranorel.gominipassenger.databinding.ActivityLoginBinding
import com.dranorel.gominipassenger.pojo.FacebookGraphData
import com.dranorel.gominipassenger.pojo.Login
import com.dranorel.gominipassenger.ui.auth.register.RegisterActivity
import com.dranorel.gominipassenger.ui.base.BaseActivity
import com.dranorel.gominipassenger.ui.completeFacebookRegister.CompleteFacebookRegisterActivity
import com.dranorel.gominipassenger.ui.forgetPassword.ForgetPasswordActivity
import com.dranorel.gominipassenger.ui.homeActivity.HomeActivity
import com.dranorel.gominipassenger.ui.verifyPhone.VerifyPhoneActivity
import com.dranorel.gominipassenger.util.CommonUtils
import com.dranorel.gominipassenger.util.LogHelper
import com.dranorel.gominipassenger.view.ViewLocationReceived

import io.reactivex.disposables.CompositeDisposable

import java.util.Objects

/**
 * Implements LoginView so the presenter can call back with outcomes, and serves as the one click
 * listener for every control wired in setup(), dispatching on the view id in onClick.
 */
class LoginActivity :
    BaseActivity<ActivityLoginBinding>(),
    LoginView,
    View.OnClickListener,
    ViewLocationReceived {
    /**
     * Filled only by checkGpsStatus or onRequestPermissionsResult from LocationHelper's first fix.
     * While it is null, every login path sends 0.0 for both latitude and longitude instead of real
     * coordinates.
     */
    private var location: Location? = null
    /**
     * Assigned in onCreate after setup(), and dereferenced with !! by the Facebook click branch.
     * Click events are only delivered after onCreate returns, so the helper already exists by
     * then.
     */
    private var flavorHelper: LoginActivityHelper? = null
    /**
     * Comes from the "check_logging" extra, and stays 0 when the activity starts without extras. 0
     * makes a successful login open HomeActivity on a cleared task; any other value returns with
     * onBackPressed. It is also passed on to the register and Facebook-completion screens.
     */
    private var checkData: Int = 0
    /**
     * Comes from the "sign_out_check" extra. When true, the back control opens HomeActivity
     * instead of popping this screen.
     */
    private var signOutCheck: Boolean = false
    /**
     * Created in setup() and shared with the presenter. onActivityResult reads it with !!, so it
     * must exist before any activity result arrives.
     */
    private var mCallbackManager: CallbackManager? = null
    private val TAG = "LoginActivity"
    var presenter: LoginPresenter? = null
    var compositeDisposable: CompositeDisposable = CompositeDisposable()
    /**
     * BaseActivity calls this to inflate the layout and exposes the result as binding, which
     * setup() and the callbacks below use.
     */
    override fun getViewBinding() = ActivityLoginBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setup(), which calls presenter!! to prepare the Facebook login.
        this.presenter = LoginPresenter(compositeDisposable, this)
        presenter!!.attachView(this)
        setup()
        // May show the permission prompt. If permission is already held, it reads a cached
        // location at once, so the fields can be used before any callback.
        checkGpsStatus()
        getExtras()
        flavorHelper = LoginActivityHelper()
        flavorHelper!!.getNotificationToken()
    }

    /**
     * Bundle getters return 0 and false for missing keys. An intent whose extras lack these keys
     * therefore behaves like one with no extras.
     */
    private fun getExtras() {
        if (intent.extras != null) {
            checkData = intent.extras!!.getInt("check_logging")
            signOutCheck = intent.extras!!.getBoolean("sign_out_check")
        }
    }

    private fun setup() {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR only exists from API 23 (M), so older devices keep the
        // default status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        // The manager must exist before prepareLoginWithFacebook receives it, and before
        // onActivityResult forwards results to it.
        mCallbackManager = CallbackManager.Factory.create()
        presenter!!.prepareLoginWithFacebook(mCallbackManager)
        binding.facebookBtn.setOnClickListener(this)
        binding.loginBtn.setOnClickListener(this)
        binding.noAccountContainer.setOnClickListener(this)
        binding.forgotPassword.setOnClickListener(this)
        binding. back.setOnClickListener(this)
        // Sets the default typeface first and then installs a password transformation, so the
        // characters are masked while shown in the regular font.
        binding.password.typeface = Typeface.DEFAULT
        binding.password.transformationMethod = PasswordTransformationMethod()
    }

    /**
     * Shows the progress overlay and passes false to enableDisableRoot for the whole root view
     * while a request is in flight. setLoaded undoes both steps.
     */
    override fun setLoading() {
        showViews(binding.progressBar.progressBar)
        enableDisableRoot(binding.root, false)
    }

    override fun setLoaded() {
        hideViews(binding.progressBar.progressBar)
        enableDisableRoot(binding.root, true)
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Ignores a null graph result silently. Otherwise it logs the request and calls
     * loginWithFacebook with the known coordinates, or 0.0/0.0 when no location was obtained.
     */
    override fun facebookLoginSuccess(coreUserData: FacebookGraphData?) {
        coreUserData ?: return
        logFacebookRequest(coreUserData)
        if (location != null) {
            presenter!!.loginWithFacebook(
                coreUserData,
                longitude = location!!.longitude,
                latitude = location!!.latitude
            )
        } else {
            presenter!!.loginWithFacebook(
                coreUserData,
                longitude = 0.0,
                latitude = 0.0
            )
        }
    }

    /**
     * Logs the response only when one exists, then toasts its message. The language preference
     * selects apiMsgEn only when it equals "en"; any other value, including null, selects
     * apiMsgAr.
     */
    override fun facebookLoginFailed(login: Login?) {
        if (login != null) {
            logLoginResponse(
                login
            )
        }
        Toast.makeText(
            this,
            if (SharedPreferenceHelper.getPreferenceHelper()!!.lang == "en") {
                login?.apiMsgEn
            } else login?.apiMsgAr,
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Ignores a null response, otherwise shows a dialog whose message and title both come from the
     * language chosen by the same "en" test.
     */
    override fun loginFailed(message: Login?) {
        message ?: return
        logLoginResponse(message)
        if (SharedPreferenceHelper.getPreferenceHelper()!!.lang == "en") {
            showDialog(message.apiMsgEn, message.apiTitleEn)
        } else {
            showDialog(message.apiMsgAr, message.apiTitleAr)
        }
    }

    /**
     * Handles an account whose phone is not yet verified. It saves the trimmed email and password
     * from the form with the phone and user ID, so VerifyPhoneActivity can finish the flow, then
     * opens that screen.
     */
    override fun verifyNumberFailed(phoneNumber: String?, userID: Int) {
        SharedPreferenceHelper.getPreferenceHelper()!!.saveCoreUserData(
            CommonUtils.saveFailedVerifcationCoreData(
                phoneNumber,
                Objects.requireNonNull(binding.email.text).toString().trim { it <= ' ' },
                Objects.requireNonNull(binding.password.text).toString().trim { it <= ' ' },
                userID
            ),
            this,
            true
        )
        startActivity(
            Intent(
                this,
                VerifyPhoneActivity::class.java
            ).putExtra("password", binding.password.text.toString())
        )
    }

    /**
     * Facebook counterpart of verifyNumberFailed. It saves the phone, email and social ID without
     * a password, and opens VerifyPhoneActivity without extras.
     */
    override fun verifyNumberFailedFacebook(
        phone: String?,
        socialID: String?,
        email: String?,
        userID: Int
    ) {
        SharedPreferenceHelper.getPreferenceHelper()!!.saveCoreUserData(
            CommonUtils.saveFailedVerifcationCoreDataFacebook(
                phone,
                email,
                socialID,
                userID
            ),
            this,
            true
        )
        startActivity(
            Intent(
                this,
                VerifyPhoneActivity::class.java
            )
        )
    }

    /**
     * Ignores a null user. Otherwise it converts the response to core user data and sets the
     * password, picture, token, rating trip, nearest station and loyalty fields on that object
     * before saving, then logs an analytics event and navigates.
     */
    override fun loginSuccess(
        user: Login?,
        password: String?,
        picture: String?
    ) {
        user ?: return
        logLoginResponse(user)
        val coreData = CommonUtils.formatLoginResponseToCoreUserData(user)
        coreData.password = password
        coreData.picture = picture
        coreData.token = user.accessToken
        coreData.ratingTripID = user.ratingTripID
        coreData.nearestStationID = user.nearestStationID
        // Requires the response to carry a loyalty points balance, because !! throws
        // NullPointerException when it is null.
        coreData.actualLoyaltyPointsBalance = user.actualLoyaltyPointsBalance!!
        coreData.loyaltyPointsConversionRate = user.loyaltyPointsConversionRate
        SharedPreferenceHelper.getPreferenceHelper()!!.saveCoreUserData(
            coreData,
            this,
            true
        )

        // Each value goes through Kotlin's nullable toString, so a missing field is sent to
        // analytics as the text "null".
        val bundle = Bundle()
        bundle.putString("Passenger ID",user.idPassenger.toString())
        bundle.putString("Passenger Email", user.email.toString())
        bundle.putString("Passenger Name", user.fullName.toString())
        bundle.putString("Passenger Verified",user.verified.toString())
        bundle.putString("Passenger Phone",user.phone.toString())
        bundle.putString("Passenger Gender", user.gender.toString())
        bundle.putString("Passenger Birthday",user.birthdate.toString())
        bundle.putString("Passenger Login By",user.loginBy.toString())
        LogHelper.fabricAndFacebookEvents(this, "Login Success", bundle)


        // NEW_TASK together with CLEAR_TASK empties the existing back stack, so pressing back on
        // HomeActivity cannot return to this login screen.
        if (checkData == 0) {
            startActivity(
                Intent(
                    this,
                    HomeActivity::class.java
                )
                    .setFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    )
            )
        } else {
            onBackPressed()
        }
    }

    /**
     * When login is null, nothing is saved or logged, but the navigation below still runs on the
     * checkData value.
     */
    override fun loginSuccessWithFacebook(login: Login?, socialID: String?) {
        login?.let {
            logLoginResponse(login)
            val coreData = CommonUtils.formatLoginResponseToCoreUserData(it)
            coreData.socialID = socialID
            SharedPreferenceHelper.getPreferenceHelper()!!.saveCoreUserData(
                coreData,
                this,
                true
            )
            val bundle = Bundle()
            bundle.putString("Passenger ID",it.idPassenger.toString())
            bundle.putString("Passenger Email", it.email.toString())
            bundle.putString("Passenger Name", it.fullName.toString())
            bundle.putString("Passenger Verified",it.verified.toString())
            bundle.putString("Passenger Phone",it.phone.toString())
            bundle.putString("Passenger Gender", it.gender.toString())
            bundle.putString("Passenger Birthday",it.birthdate.toString())
            bundle.putString("Passenger Login By",it.loginBy.toString())
            LogHelper.fabricAndFacebookEvents(this, "Login Success", bundle)

        }
        if (checkData == 0) {
            startActivity(
                Intent(
                    this,
                    HomeActivity::class.java
                )
                    .setFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    )
            )
        } else {
            onBackPressed()
        }
    }

    /**
     * No account matches the Facebook identity. It passes the graph data and checkData to the
     * completion screen and finishes, so back does not come back here.
     */
    override fun facebookAccountDoesNotExist(facebookGraphData: FacebookGraphData?) {
        startActivity(
            Intent(
                this,
                CompleteFacebookRegisterActivity::class.java
            ).putExtra(
                "facebook_graph",
                facebookGraphData
            ).putExtra("check_logging", checkData)
        )
        finish()
    }

    override fun facebookAccountDoesNotHaveEmail() {
        showNoFacebookEmailFound()
    }

    override fun userDataSaved() {
    }

    override fun userDataSavingFailed(message: String?) {
    }

    override fun onLocationReceived(location: Location?) {
    }

    override fun showLoadingProgressDialog() {
    }

    override fun hideLoadingProgressDialog() {
    }

    /**
     * Dialog with a single button whose only action is to dismiss it.
     */
    private fun showNoFacebookEmailFound() {
        AlertDialog.Builder(this)
            .setMessage(getString(R.string.no_facebook_email_found))
            .setIcon(android.R.drawable.ic_dialog_alert)
            .setPositiveButton(getString(R.string.yes)) { dialogInterface, i ->
                dialogInterface.dismiss()
            }
            .show()
    }

    /**
     * Forwards every result to the Facebook CallbackManager, so the Facebook SDK can deliver the
     * login outcome to the callbacks tied to that manager.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        mCallbackManager!!.onActivityResult(requestCode, resultCode, data)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.login_btn -> {
                // isDataValid checks both fields. Nothing is logged or sent unless it returns
                // true.
                if (isDataValid(
                        binding.email,
                        binding.password
                    )
                ) {
                    // Logs the request before sending it, so the analytics trail includes attempts
                    // that later fail.
                    logLoginRequest()
                    if (location != null) {
                        presenter!!.loginManual(
                            userName = Objects.requireNonNull(binding.email.text).toString()
                                .trim { it <= ' ' },
                            password = Objects.requireNonNull(binding.password.text).toString()
                                .trim { it <= ' ' },
                            longitude = location!!.longitude,
                            latitude = location!!.latitude
                        )
                    } else {
                        presenter!!.loginManual(
                            userName = Objects.requireNonNull(binding.email.text).toString()
                                .trim { it <= ' ' },
                            password = Objects.requireNonNull(binding.password.text).toString()
                                .trim { it <= ' ' },
                            longitude = 0.0, latitude = 0.0
                        )
                    }

                }
            }
            R.id.facebook_btn -> {
                // Each tap hands the Facebook button to flavorHelper, which handles the Facebook
                // sign-in from there.
                flavorHelper!!.setupFacebook(this,binding.facebookBtn)
            }
            R.id.forgot_password -> {
                startActivity(Intent(this, ForgetPasswordActivity::class.java))
            }
            // Finishing after startActivity lets the register screen replace this one. checkData
            // is passed on so that flow can apply the same return behaviour.
            R.id.no_account_container -> {
                startActivity(
                    Intent(
                        this,
                        RegisterActivity::class.java
                    ).putExtra(
                        "check_logging", checkData
                    )
                )
                finish()
            }
            // signOutCheck is set when this screen was reached by signing out. In that case back
            // reopens HomeActivity instead of leaving the screen.
            R.id.back -> {
                if (signOutCheck) {
                    startActivity(Intent(this, HomeActivity::class.java))
                } else {
                    onBackPressed()
                }
            }
        }
    }

    /**
     * Records the endpoint and the trimmed username. Coordinates are added only when a location
     * exists, so a request sent with 0.0/0.0 has no coordinate entries.
     */
    private fun logLoginRequest() {
        LogHelper.printRemoteAnalyticsAndLog("URL", "passenger/login")
        LogHelper.printRemoteAnalyticsAndLog("UserName", Objects.requireNonNull(binding.email.text).toString().trim { it <= ' ' })
        if (location != null) {
            LogHelper.printRemoteAnalyticsAndLog("Latitude", location!!.latitude.toString())
            LogHelper.printRemoteAnalyticsAndLog("Longitude", location!!.longitude.toString())
        }
    }

    /**
     * Records the social ID, image, email and name from the Facebook graph data, plus coordinates
     * under the same rule as logLoginRequest.
     */
    private fun logFacebookRequest(coreusedata: FacebookGraphData) {
        LogHelper.printRemoteAnalyticsAndLog("URL", "passenger/login")
        LogHelper.printRemoteAnalyticsAndLog("PassengerSocialID", coreusedata.id)
        LogHelper.printRemoteAnalyticsAndLog("Image", coreusedata.imgUrl)
        LogHelper.printRemoteAnalyticsAndLog("Email", coreusedata.email)
        LogHelper.printRemoteAnalyticsAndLog("Name", coreusedata.name)
        if (location != null) {
            LogHelper.printRemoteAnalyticsAndLog("Latitude", location!!.latitude.toString())
            LogHelper.printRemoteAnalyticsAndLog("Longitude", location!!.longitude.toString())
        }
    }

    /**
     * Sends each field of the response as a key/value pair. Numeric and boolean fields are
     * converted with toString, so an absent value appears as "null".
     */
    private fun logLoginResponse(login: Login) {
        LogHelper.printRemoteAnalyticsAndLog("URL", "passenger/login")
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
        LogHelper.printRemoteAnalyticsAndLog("NearestStationID", login.nearestStationID.toString())
        LogHelper.printRemoteAnalyticsAndLog("PassengerBlocked", login.passengerBlocked.toString())
        LogHelper.printRemoteAnalyticsAndLog("Verified", login.verified.toString())
        LogHelper.printRemoteAnalyticsAndLog("CashMaxSeats", login.cashMaxSeats.toString())
        LogHelper.printRemoteAnalyticsAndLog("CreditMaxSeats", login.creditMaxSeats.toString())
        LogHelper.printRemoteAnalyticsAndLog("TripsCount", login.tripsCount.toString())
        LogHelper.printRemoteAnalyticsAndLog("RatingTripID", login.ratingTripID.toString())
    }

    private fun tempFillData() {
        binding.email.setText("01000000000")
        binding.password.setText("<password>")
    }

    /**
     * Requests location permission when needed, then copies LocationHelper's first fix into
     * location once both foreground permissions are held.
     */
    private fun checkGpsStatus() {
        // ACCESS_BACKGROUND_LOCATION only exists from API 29 (Q). Up to API 28 (P) only the two
        // foreground permissions are requested.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            // The request fires only when neither fine nor coarse location is granted. Holding
            // either one skips this prompt.
            if (ActivityCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) !=
                PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                    this, Manifest.permission.ACCESS_COARSE_LOCATION
                ) !=
                PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
                    REQUEST_LOCATION
                )
            }
        } else {
            if (ActivityCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) !=
                PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                    this, Manifest.permission.ACCESS_COARSE_LOCATION
                ) !=
                PackageManager.PERMISSION_GRANTED
                &&
                ActivityCompat.checkSelfPermission(
                    this, Manifest.permission.ACCESS_BACKGROUND_LOCATION
                ) !=
                PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION),
                    REQUEST_LOCATION
                )
            }
        }

        // check if we have foreground location permission first
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) ==
            PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            println("Location permissions available, starting location")

            // Either step can give null: the helper instance or its first fix. In both cases
            // location stays null and logins send 0.0/0.0.
            val locationHelper = LocationHelper.getLocationHelper()
            if (locationHelper != null) {
                val firstLocation = locationHelper.firstLocation
                if (firstLocation != null) {
                    onLocationReceived(firstLocation)
                    location = firstLocation
                }
            }
        } else {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(
                    android.Manifest.permission.ACCESS_FINE_LOCATION,
                    android.Manifest.permission.ACCESS_COARSE_LOCATION
                ),
                REQUEST_LOCATION
            )
        }
    }


    /**
     * Refreshes location after the user answers the prompt. An empty result array, as happens when
     * the dialog is cancelled, is ignored.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_LOCATION && grantResults.isNotEmpty()) {
            // Only the first entry is checked, and in every request array here that entry is
            // ACCESS_FINE_LOCATION. Granting only coarse therefore leaves location null.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                val locationHelper = LocationHelper.getLocationHelper()

                location = locationHelper?.firstLocation
            }
        }
    }

    companion object {
        /**
         * Shared by all three permission requests, so the result handler cannot tell them apart
         * and simply rereads the first location.
         */
        private const val REQUEST_LOCATION = 1
    }
}
