/*
 * Drives the passenger sign-up screen, with two routes in: a form registration and a Facebook
 * login. Clicks, the date picker and the gender radio group fill the activity's fields. The submit
 * button runs a chain of checks; each check marks its own field on failure. Only when every check
 * passes is the work handed to RegisterPresenter. The presenter answers through the RegisterView
 * callbacks (registerSuccess, registerFailed, loginSuccessWithFacebook and so on), which save user
 * data and move to the next screen. The "check_logging" extra read in onCreate decides whether
 * that move goes to a fresh screen or back to the caller.
 */
package com.dranorel.gominipassenger.ui.auth.register

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.telephony.SubscriptionInfo
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.RadioGroup

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.facebook.CallbackManager
import com.facebook.login.LoginManager
import com.dranorel.gominipassenger.LocationHelper
import com.dranorel.gominipassenger.R
import com.dranorel.gominipassenger.data.local.SharedPreferenceHelper
import com.dranorel.gominipassenger.databinding.ActivityRegisterBinding
import com.dranorel.gominipassenger.pojo.CoreUserData
import com.dranorel.gominipassenger.pojo.FacebookGraphData
import com.dranorel.gominipassenger.pojo.Login
import com.dranorel.gominipassenger.pojo.Register
import com.dranorel.gominipassenger.ui.auth.login.LoginActivity
import com.dranorel.gominipassenger.ui.base.BaseActivity
import com.dranorel.gominipassenger.ui.completeFacebookRegister.CompleteFacebookRegisterActivity
import com.dranorel.gominipassenger.ui.homeActivity.HomeActivity
import com.dranorel.gominipassenger.ui.verifyPhone.VerifyPhoneActivity
import com.dranorel.gominipassenger.util.CommonUtils
import com.dranorel.gominipassenger.util.LogHelper
import com.dranorel.gominipassenger.view.ViewLocationReceived
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog

import io.reactivex.disposables.CompositeDisposable

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Objects
import java.util.regex.Pattern

class RegisterActivity : BaseActivity<ActivityRegisterBinding>(), RegisterView, View.OnClickListener,
        DatePickerDialog.OnDateSetListener, RadioGroup.OnCheckedChangeListener, ViewLocationReceived {


    override fun getViewBinding(): ActivityRegisterBinding = ActivityRegisterBinding.inflate(layoutInflater)


    /**
     * Created in onCreate before setup() runs, because setup and every click path dereference it
     * with !!.
     */
    var presenter: RegisterPresenter? = null
    /**
     * Holds "Male" or "Female" once a radio button is checked; it stays null until then and is
     * passed to registerAccount as it is.
     */
    private var gender: String? = null
    /**
     * Set only by onDateSet, so null means no date was picked; isAgeIn relies on that.
     */
    private var birthDate: String? = null
    /**
     * Created in setup and shared with the presenter; onActivityResult must forward to it for the
     * Facebook login result to arrive.
     */
    private var mCallbackManager: CallbackManager? = null
    /**
     * The last known fix taken in checkGpsStatus; it stays null when permission is missing or no
     * fix exists, and the Facebook paths then fall back or skip the coordinates.
     */
    private var location: Location? = null
    var compositeDisposable: CompositeDisposable = CompositeDisposable()
    /**
     * Copied from the "check_logging" extra; 0, which Bundle.getInt also returns when the key is
     * absent, means open the next screen fresh, and any other value means return to the caller.
     */
    private var checkData: Int = 0

    companion object {
        /**
         * Code used in requesting runtime permissions.
         */
        private const val REQUEST_LOCATION = 1
    }

    /**
     * Order matters: the presenter must exist before setup() registers the Facebook callback, and
     * getExtras must run before any callback can read checkData.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = RegisterPresenter(compositeDisposable, this)
        presenter!!.attachView(this)
        getExtras()
        setup()
        checkGpsStatus()
    }
    private val TAG = "RegisterActivity"

    private fun getSimCardInfo(): String? {
        checkSimCardPermission()
        val telephonyManager =
                getSystemService(TELEPHONY_SERVICE) as TelephonyManager
        val phoneNumber = telephonyManager.line1Number
        if (phoneNumber != null)
            LogHelper.info(TAG, "getSimCardInfo:first $phoneNumber")
        return phoneNumber
    }

    private fun get2SimCardsInfo(): MutableList<String> {
        checkSimCardPermission()
        getSimCardInfo()
        val subscriptionManager = getSystemService(TELEPHONY_SUBSCRIPTION_SERVICE) as SubscriptionManager
        val subscriptionInfoList: List<SubscriptionInfo> = subscriptionManager.activeSubscriptionInfoList
        val phonesList: MutableList<String> = ArrayList()
        for (subscriptionInfo in subscriptionInfoList) {
            val number = subscriptionInfo.number
            if (number != null && number.length > 0)
            phonesList.add(number)
            LogHelper.info(TAG, "getSimCardInfo: ${subscriptionInfo.number} in slot number ${subscriptionInfo.simSlotIndex}" )
            LogHelper.info(TAG, "getSimCardInfo: displayName:${subscriptionInfo.displayName}")
        }
        return phonesList
    }

    private fun checkSimCardPermission(): Boolean {
        return if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_NUMBERS)
                != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.READ_PHONE_NUMBERS, Manifest.permission.READ_PHONE_STATE), REQUEST_PHONE_CALL)
            false
        } else true
    }

    private val REQUEST_PHONE_CALL = 2
    /**
     * Requests are told apart by code: REQUEST_PHONE_CALL (2) and REQUEST_LOCATION (1). The phone
     * branch looks only at the first result and shows a dialog on denial. The location branch
     * calls checkGpsStatus again only when every requested permission was granted, so a partial
     * grant leaves location null.
     */
    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<out String>,
            grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_PHONE_CALL) {
            // Checking whether user denied the permission.
            if (grantResults.isNotEmpty() && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                showEnableReadPhoneDialog()
            }
        } else if (requestCode == REQUEST_LOCATION) {
            if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                checkGpsStatus()
            }
        }
    }
    /**
     * Reads the extra only when extras exist; otherwise checkData keeps its initial 0.
     */
    private fun getExtras() {
        if (intent.extras != null) {
            val extras = intent.extras
            checkData = extras!!.getInt("check_logging")

        }
    }

    
    /**
     * The light-status-bar flag exists only from API 23, hence the version guard. The password
     * fields get Typeface.DEFAULT and then a PasswordTransformationMethod, which keeps the text
     * masked while using the normal font rather than the password input's default.
     */
    private fun setup() {
        // dark status bar icons on a light status bar
        if (Build.VERSION.SDK_INT >= 23) {
            this.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        mCallbackManager = CallbackManager.Factory.create()
        presenter!!.prepareLoginWithFacebook(mCallbackManager)
        binding.noAccountContainer.setOnClickListener(this)
        binding.loginBtn.setOnClickListener(this)
        binding.birthdateTv.setOnClickListener(this)
        binding.genderWrapper.setOnCheckedChangeListener(this)
        binding.password.setTypeface(Typeface.DEFAULT)
        binding.back.setOnClickListener(this)
        binding.facebookBtn.setOnClickListener(this)
        binding.password.transformationMethod = PasswordTransformationMethod()
        binding.confirmPassword.setTypeface(Typeface.DEFAULT)
        binding.confirmPassword.transformationMethod = PasswordTransformationMethod()
    }

    /**
     * Takes the first known location if location permissions are granted,
     * otherwise requests them.
     */
    private fun checkGpsStatus() {
        if ((ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) && (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
            println("Location permissions available, starting location")
            val instance = LocationHelper.getLocationHelper()
            if (instance != null) {
                // Only the helper's stored first location is taken; no updates are requested here,
                // so a fix that arrives later is not picked up by this screen.
                val lastLocation = instance.firstLocation
                if (lastLocation != null) {
                    onLocationReceived(lastLocation)
                    location = lastLocation
                }
            }
        } else {
            // The answer comes back in onRequestPermissionsResult under REQUEST_LOCATION, which
            // calls this method again after a full grant.
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION), REQUEST_LOCATION)
        }
    }

    override fun showLoadingProgressDialog() {

    }

    override fun hideLoadingProgressDialog() {

    }

    /**
     * Shows the progress bar and disables the root view, so the user cannot submit again while a
     * request is running; setLoaded reverses both.
     */
    override fun setLoading() {
        showViews(binding.progressBar.progressBar)
        enableDisableRoot(binding.root, false)
    }

    /**
     * A null result is ignored. Without a stored location, 0.0 is sent for both coordinates. The
     * presenter receives longitude before latitude.
     */
    override fun facebookLoginSuccess(coreUserData: FacebookGraphData?) {
        if (coreUserData != null) {
            logFacebookRequest(coreUserData)
            if (location != null)
                presenter!!.loginWithFacebook(coreUserData, location!!.longitude, location!!.latitude)
            else
                presenter!!.loginWithFacebook(coreUserData, 0.0, 0.0)
        }
    }

    override fun setLoaded() {
        hideViews(binding.progressBar.progressBar)
        enableDisableRoot(binding.root, true)
    }

    /**
     * The Facebook SDK delivers its login result through this callback, so the call to super must
     * be followed by forwarding to the CallbackManager.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        mCallbackManager!!.onActivityResult(requestCode, resultCode, data)
    }

    override fun onLocationReceived(location: Location?) {
    }

    /**
     * Dispatches on the view id of the listeners attached in setup.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.back -> onBackPressed()
            // Clearing the task makes LoginActivity the only screen left, so back from login does
            // not return here.
            R.id.no_account_container -> startActivity(Intent(this, LoginActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
            R.id.login_btn -> {

                // The checks use && and short-circuit. The first failure sets its own error and
                // focus and stops the rest, so at most one field is flagged per tap. isAgeIn comes
                // before isValidAge, so a missing date is reported with its own message before any
                // parsing.
                if (isDataValid(binding.name, binding.familyName, binding.mobile, binding.email, binding.password, binding.confirmPassword, binding.birthdateTv)) {
                    if (isEmailValid(binding.email) && isPhoneValid(binding.mobile.getText().toString()) && isAgeIn() && isValidAge()
                            && isPasswordLengthValid() && isPasswordMatch() && checkPhoneNumIsSimCardNum()) {
                        // Data valid
                        logRequestEvent()
                        // The full name is first and family name trimmed and joined by one space.
                        // The mobile gets a "2" prefix, so "01234567890" is sent as
                        // "201234567890". The password is sent trimmed.
                        presenter!!.registerAccount(binding.name.getText().toString().trim() + " " + binding.familyName.getText().toString().trim(), binding.password.getText().toString().trim(), "2" + binding.mobile.getText().toString().trim(),
                                binding.email.getText().toString().trim(), birthDate, gender)
                        // The button is re-enabled in registerSuccess.
                        binding.loginBtn.setEnabled(false)
                    }
                }
            }
            // The picker reports back through onDateSet, since this activity is passed as the
            // listener.
            R.id.birthdate_tv -> CommonUtils.showDatePicker(this, this, true)
            // The result returns through onActivityResult into mCallbackManager, where the
            // presenter's prepared callback handles it.
            R.id.facebook_btn -> LoginManager.getInstance().logInWithReadPermissions(this, listOf("public_profile", "email"))
        }
    }

    /**
     * Logs the submitted values under fixed labels, with the same "2" prefix on the mobile that
     * registerAccount receives.
     */
    private fun logRequestEvent() {
        LogHelper.printRemoteAnalyticsAndLog("FullName", Objects.requireNonNull(binding.name.getText()).toString().trim())
        LogHelper.printRemoteAnalyticsAndLog("Mobile", "2" + Objects.requireNonNull(binding.mobile.getText()).toString().trim())
        LogHelper.printRemoteAnalyticsAndLog("Email", Objects.requireNonNull(binding.email.getText()).toString().trim())
        LogHelper.printRemoteAnalyticsAndLog("BirthDate", birthDate)
        LogHelper.printRemoteAnalyticsAndLog("Gender", gender)
    }

    /**
     * A null response logs nothing. The id and success fields are logged only when non-null,
     * because toString would otherwise be called on a missing value.
     */
    private fun logResponseEvent(register: Register?) {
        if (register != null) {
            LogHelper.printRemoteAnalyticsAndLog("Name", register.getName())
            LogHelper.printRemoteAnalyticsAndLog("ApiMsgAr", register.getApiMsgAr())
            LogHelper.printRemoteAnalyticsAndLog("ApiMsgEn", register.getApiMsgEn())
            LogHelper.printRemoteAnalyticsAndLog("ApiTitleAr", register.getApiTitleAr())
            LogHelper.printRemoteAnalyticsAndLog("ApiTitleEn", register.getApiTitleEn())
            LogHelper.printRemoteAnalyticsAndLog("Email", register.getEmail())
            LogHelper.printRemoteAnalyticsAndLog("Gender", register.getGender())
            LogHelper.printRemoteAnalyticsAndLog("Phone", register.getPhone())
            LogHelper.printRemoteAnalyticsAndLog("Picture", register.getPicture())
            LogHelper.printRemoteAnalyticsAndLog("BirthDate", register.getBirthdate())


            if (register.getIdPassenger() != null) {
                LogHelper.printRemoteAnalyticsAndLog("IDPassenger", register.getIdPassenger().toString())
            }
            if (register.getSuccess() != null) {
                LogHelper.printRemoteAnalyticsAndLog("Success", register.getSuccess().toString())
            }
        }
    }

    /**
     * Saves the Facebook-derived user data through the preference helper and then opens phone
     * verification; this screen stays on the back stack.
     */
    override fun verifyNumberFailedFacebook(phone: String?, socialID: String?, email: String?, userID: Int) {
        SharedPreferenceHelper.getPreferenceHelper()!!.saveCoreUserData(CommonUtils.saveFailedVerifcationCoreDataFacebook(phone, email, socialID, userID), this, true)
        startActivity(Intent(this, VerifyPhoneActivity::class.java))
    }

    /**
     * A null message is ignored and no dialog appears.
     */
    override fun loginFailed(message: Login?) {
        if (message != null) {
            logLoginResponse(message)
            // Only the exact value "en" selects the English message and title; any other language
            // value shows the Ar fields.
            if (SharedPreferenceHelper.getPreferenceHelper()!!.getLang() == "en")
                showDialog(message.getApiMsgEn(), message.getApiTitleEn())
            else
                showDialog(message.getApiMsgAr(), message.getApiTitleAr())
        }
    }

    /**
     * Both a null and an empty email lead to the same dialog as facebookAccountDoesNotHaveEmail.
     * Otherwise the graph data and checkData go on to CompleteFacebookRegisterActivity, and this
     * screen finishes.
     */
    override fun facebookAccountDoesNotExist(facebookGraphData: FacebookGraphData?) {
        if (facebookGraphData != null) {
            if (facebookGraphData.getEmail() == null || facebookGraphData.getEmail() == "")
                showNoFacebookEmailFound()
            else {
                val intent = Intent(this, CompleteFacebookRegisterActivity::class.java)
                        .putExtra("facebook_graph", facebookGraphData)
                        .putExtra("check_logging", checkData)
                startActivity(intent)
                finish()
            }
        }
    }

    /**
     * When login is null, nothing is saved, but the event is still logged and navigation still
     * happens.
     */
    override fun loginSuccessWithFacebook(login: Login?, socialID: String?) {
        if (login != null) {
            logLoginResponse(login)
            val coreUserData = CommonUtils.formatLoginResponseToCoreUserData(login)
            coreUserData.setSocialID(socialID)
            SharedPreferenceHelper.getPreferenceHelper()!!.saveCoreUserData(coreUserData, this, true)
        }
        LogHelper.fabricAndFacebookEvents(this, "Login Success", null)
        // With checkData 0 the task is cleared and HomeActivity becomes its root; otherwise the
        // activity goes back to whatever opened it.
        if (checkData == 0) {
            startActivity(Intent(this, HomeActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        } else {
            onBackPressed()
        }
    }


    /**
     * Regex.matches requires the whole string to match the pattern, not just a part of it.
     */
    private fun isEmailValid(email: String): Boolean {
        val EMAIL_REGEX = "^[\\w-_\\.+]*[\\w-_\\.]\\@([\\w]+\\.)+[\\w]+[\\w]$"
        return Regex(EMAIL_REGEX).matches(email)
    }

    /**
     * The pattern is matched against the mobile field's trimmed text, which is the same text the
     * caller passes. A mismatch sets the error and moves focus to the field.
     */
    private fun isPhoneValid(phone: String): Boolean {
        // Accepts exactly eleven digits that start with "01"; "01234567890" passes, while
        // "1234567890" and "012345678901" fail.
        val PHONE_REGEX = "^[0][1][0-9]\\d{8}$"
        val phonePattern = Pattern.compile(PHONE_REGEX, Pattern.CASE_INSENSITIVE)
        var isPhoneValid = true
        if (!phonePattern.matcher(Objects.requireNonNull(binding.mobile.getText()).toString().trim()).matches()) {
            isPhoneValid = false
            binding.mobile.setError(getString(R.string.error_invalid_phone))
            binding.mobile.setFocusableInTouchMode(true)
            binding.mobile.requestFocus()
        }
        return isPhoneValid
    }

    /**
     * Returns false when the birth date is later than the moment exactly 18 years before now, and
     * flags the field. A date that fails to parse also returns false, but without setting an
     * error.
     */
    private fun isValidAge( ): Boolean {
        // onDateSet writes months and days without zero padding, such as "year-3-7";
        // SimpleDateFormat is lenient by default and reads the numeric fields either way.
        val format = SimpleDateFormat("yyyy-MM-dd")
        var dateNow: Date? = null
        try {
            dateNow = format.parse(binding.birthdateTv.getText().toString().trim())
        } catch (exception: ParseException) {
            return false
        }

        val calendar = Calendar.getInstance()
        // Moves the current time back 18 years to form the cut-off; for example, a birth date 17
        // years ago is after it and is rejected.
        calendar.add(Calendar.YEAR, -18)

        if (dateNow != null && dateNow.after(calendar.time)) {
            binding.birthdateTv.setError(getString(R.string.error_invalid_age))
            binding.birthdateTv.setFocusableInTouchMode(true)
            binding.birthdateTv.requestFocus()
            return false
        }
        return true
    }

    /**
     * Checks the field rather than the label text, so only a date chosen through the picker
     * counts.
     */
    private fun isAgeIn(): Boolean {
        if (birthDate == null) {
            binding.birthdateTv.setError(getString(R.string.no_birthDate))
            binding.birthdateTv.setFocusableInTouchMode(true)
            binding.birthdateTv.requestFocus()
            return false
        }
        return true
    }

    private fun tempFields() {
        binding.name.setText("Sample")
        binding.familyName.setText("Tester")
        binding.mobile.setText("01000000000")
        binding.email.setText("sample.tester@mail.example")
        binding.password.setText("12345678")
        binding.confirmPassword.setText("12345678")
    }

    /**
     * Presenter callback that shows the same dialog used when the graph data has a null or empty
     * email.
     */
    override fun facebookAccountDoesNotHaveEmail() {
        showNoFacebookEmailFound()
    }

    /**
     * The only button just dismisses the dialog; the user stays on this screen.
     */
    private fun showNoFacebookEmailFound() {
        AlertDialog.Builder(this).setMessage(getString(R.string.no_facebook_email_found)).setIcon(android.R.drawable.ic_dialog_alert)
                .setPositiveButton(getString(R.string.yes)) { dialogInterface, _ -> dialogInterface.dismiss() }.show()
    }


    /**
     * Compares the trimmed texts, so trailing spaces in either field do not cause a mismatch.
     */
    private fun isPasswordMatch(): Boolean {
        var isPasswordMatch = true
        // Objects.requireNonNull throws if a field returns null text instead of letting the
        // comparison continue.
        if (Objects.requireNonNull(binding.confirmPassword.getText()).toString().trim() != Objects.requireNonNull(binding.password.getText()).toString().trim()) {
            isPasswordMatch = false
            binding.confirmPassword.setError(getString(R.string.worng_confirm_password))
            binding.confirmPassword.setFocusableInTouchMode(true)
            binding.confirmPassword.requestFocus()
        }
        return isPasswordMatch
    }

    /**
     * Length is counted before trimming, with null text counted as 0. Seven characters fail, and
     * eight spaces pass this check.
     */
    private fun isPasswordLengthValid(): Boolean {
        var isPasswordValid = true
        if ((binding.password.text?.length ?: 0) < 8) {
            isPasswordValid = false
            binding.password.setError(getString(R.string.invalid_password_legnth))
            binding.password.setFocusableInTouchMode(true)
            binding.password.requestFocus()
        }
        return isPasswordValid
    }

    /**
     * Re-enables the button, logs the response and, when the response is non-null, saves it as
     * user data with the submitted password and sends analytics fields. Verification then opens in
     * either case.
     */
    override fun registerSuccess(register: Register?, password: String?) {
        binding.loginBtn.setEnabled(true)
        logResponseEvent(register)
        CoreUserData().emptyCoreUserDate()
        if (register != null) {
            // Converts the server response into the stored user format, then adds the password,
            // which is not taken from the response.
            val coreUserData = CommonUtils.formatRegisterResponseToCoreUserData(register)
            coreUserData.setPassword(password)
            coreUserData.setToken(coreUserData.getToken())
            SharedPreferenceHelper.getPreferenceHelper()!!.saveCoreUserData(coreUserData, this, true)
            val bundle = Bundle()
            bundle.putString("Passenger ID", register.getIdPassenger().toString())
            bundle.putString("Passenger Email", register.getEmail().toString())
            bundle.putString("Passenger Name", register.getName().toString())
            bundle.putString("Passenger Phone", register.getPhone().toString())
            bundle.putString("Passenger Gender", register.getGender().toString())
            bundle.putString("Passenger Birthday", register.getBirthdate().toString())

            LogHelper.fabricAndFacebookEvents(this, "Register Completed", bundle)
        }
        // The raw mobile text without the "2" prefix, the email, the response and the password are
        // passed on in both branches. With checkData 0 this screen stays on the stack; otherwise
        // check_logging is forwarded and this screen finishes.
        if (checkData == 0) {
            startActivity(Intent(this, VerifyPhoneActivity::class.java).putExtra("phone", Objects.requireNonNull(binding.mobile.getText()).toString())
                    .putExtra("email", Objects.requireNonNull(binding.email.getText()).toString()).putExtra("register_data", register).putExtra("password", password))
        } else {
            startActivity(Intent(this, VerifyPhoneActivity::class.java).putExtra("phone", Objects.requireNonNull(binding.mobile.getText()).toString())
                    .putExtra("email", Objects.requireNonNull(binding.email.getText()).toString()).putExtra("register_data", register).putExtra("password", password)
                    .putExtra("check_logging", checkData))
            finish()
        }
    }

    /**
     * Logs the response and shows its message in the language chosen as in loginFailed; a null
     * response does nothing.
     */
    override fun registerFailed(register: Register?) {
        if (register != null) {
            logResponseEvent(register)

            if (SharedPreferenceHelper.getPreferenceHelper()!!.getLang() == "en")
                showDialog(register.getApiMsgEn(), register.getApiTitleEn())
            else
                showDialog(register.getApiMsgAr(), register.getApiTitleAr())
        }
    }

    /**
     * monthOfYear is zero-based, so March arrives as 2 and is written as 3. The field text is
     * copied into birthDate, and that copy is what registerAccount receives.
     */
    override fun onDateSet(view: DatePickerDialog, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        binding.birthdateTv.setText("" + year + "-" + (monthOfYear + 1) + "-" + dayOfMonth)
        birthDate = binding.birthdateTv.getText().toString()

    }

    /**
     * Ids other than the two buttons leave gender unchanged.
     */
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        when (checkedId) {
            R.id.gender_male -> gender = "Male"
            R.id.gender_female -> gender = "Female"
        }
    }

    /**
     * Logs the Facebook identity fields under fixed labels, and the coordinates only when a
     * location exists.
     */
    private fun logFacebookRequest(coreusedata: FacebookGraphData) {
        LogHelper.printRemoteAnalyticsAndLog("URL", "passenger/login")
        LogHelper.printRemoteAnalyticsAndLog("PassengerSocialID", coreusedata.getId())
        LogHelper.printRemoteAnalyticsAndLog("Image", coreusedata.getImgUrl())
        LogHelper.printRemoteAnalyticsAndLog("Email", coreusedata.getEmail())
        LogHelper.printRemoteAnalyticsAndLog("Name", coreusedata.getName())
        if (location != null) {
            LogHelper.printRemoteAnalyticsAndLog("Latitude", location!!.latitude.toString())
            LogHelper.printRemoteAnalyticsAndLog("Longitude", location!!.longitude.toString())
        }
    }

    /**
     * Logs the login response field by field; the numeric and boolean fields are turned into
     * strings with toString before logging.
     */
    private fun logLoginResponse(login: Login) {
        LogHelper.printRemoteAnalyticsAndLog("URL", "passenger/login")
        LogHelper.printRemoteAnalyticsAndLog("ApiMsgAr", login.getApiMsgAr())
        LogHelper.printRemoteAnalyticsAndLog("ApiMsgEn", login.getApiMsgEn())
        LogHelper.printRemoteAnalyticsAndLog("ApiMsgAr", login.getApiMsgAr())
        LogHelper.printRemoteAnalyticsAndLog("ApiTitleEn", login.getApiTitleEn())
        LogHelper.printRemoteAnalyticsAndLog("ApiTitleAr", login.getApiTitleAr())
        LogHelper.printRemoteAnalyticsAndLog("BirthDate", login.getBirthdate())
        LogHelper.printRemoteAnalyticsAndLog("CreditCardTimeStamp", login.getCreditCardTimeStamp())
        LogHelper.printRemoteAnalyticsAndLog("DefaultPayment", login.getDefaultPayment())
        LogHelper.printRemoteAnalyticsAndLog("Email", login.getEmail())
        LogHelper.printRemoteAnalyticsAndLog("FullName", login.getFullName())
        LogHelper.printRemoteAnalyticsAndLog("Gender", login.getGender())
        LogHelper.printRemoteAnalyticsAndLog("LoginBy", login.getLoginBy())
        LogHelper.printRemoteAnalyticsAndLog("MembershipCard", login.getMembershipCard())
        LogHelper.printRemoteAnalyticsAndLog("AppVersion", login.getPassengerAppVersion())
        LogHelper.printRemoteAnalyticsAndLog("ChildAccountsTimeStamp", login.getPassengerChildAccountsTimeStamp())
        LogHelper.printRemoteAnalyticsAndLog("DeviceLanguage", login.getPassengerDeviceLanguage())
        LogHelper.printRemoteAnalyticsAndLog("ReferralCode", login.getPassengerReferalCode())
        LogHelper.printRemoteAnalyticsAndLog("Picture", login.getPicture())
        LogHelper.printRemoteAnalyticsAndLog("Phone", login.getPhone())
        LogHelper.printRemoteAnalyticsAndLog("UserName", login.getUserName())
        LogHelper.printRemoteAnalyticsAndLog("PromoCodeTitle", login.getPromoCodeTitle())
        LogHelper.printRemoteAnalyticsAndLog("DeviceOSVersion", login.getPassengerDeviceOSVersion())
        LogHelper.printRemoteAnalyticsAndLog("DeviceSerial", login.getPassengerDeviceSerial())
        LogHelper.printRemoteAnalyticsAndLog("DevicesTimeStamp", login.getPassengerDevicesTimeStamp())
        LogHelper.printRemoteAnalyticsAndLog("DeviceType", login.getPassengerDeviceType())
        LogHelper.printRemoteAnalyticsAndLog("Balance", login.getBalance().toString())
        LogHelper.printRemoteAnalyticsAndLog("NearestStationID", login.getNearestStationID().toString())
        LogHelper.printRemoteAnalyticsAndLog("PassengerBlocked", login.getPassengerBlocked().toString())
        LogHelper.printRemoteAnalyticsAndLog("Verified", login.getVerified().toString())
        LogHelper.printRemoteAnalyticsAndLog("CashMaxSeats", login.getCashMaxSeats().toString())
        LogHelper.printRemoteAnalyticsAndLog("CreditMaxSeats", login.getCreditMaxSeats().toString())
        LogHelper.printRemoteAnalyticsAndLog("TripsCount", login.getTripsCount().toString())
        LogHelper.printRemoteAnalyticsAndLog("RatingTripID", login.getRatingTripID().toString())
    }

    private fun checkPhoneNumIsSimCardNum(): Boolean {
        return true
    }

}
