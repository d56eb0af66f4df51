/*
 * Runs the phone verification screen. It asks Firebase to text a code to the stored phone and
 * collects the digits from six single-character boxes. It then confirms the code in one of two
 * ways: a Firebase sign-in whose ID token goes to the presenter, or, once isFireBaseVerification
 * is false, the presenter's server check by user ID. onCreate must read the extras before setup
 * runs, because setup shows the phone taken from them. Firebase callbacks and the presenter's view
 * callbacks enable or disable the root and the login button, and the success paths move on to the
 * referral or home screen.
 */
package com.dranorel.gominipassenger.ui.verifyPhone

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.dranorel.gominipassenger.R
import com.dranorel.gominipassenger.data.local.SharedPreferenceHelper
import com.dranorel.gominipassenger.databinding.ActivityVerifyPhoneBinding
import com.dranorel.gominipassenger.pojo.Login
import com.dranorel.gominipassenger.pojo.SuccessResponse
import com.dranorel.gominipassenger.ui.auth.changePhone.ChangePhoneActivity
import com.dranorel.gominipassenger.ui.auth.login.LoginActivity
import com.dranorel.gominipassenger.ui.base.BaseActivity
import com.dranorel.gominipassenger.ui.homeActivity.HomeActivity
import com.dranorel.gominipassenger.ui.referral.ReferralActivity
import com.dranorel.gominipassenger.util.CommonUtils
import com.dranorel.gominipassenger.util.LogHelper
import com.google.firebase.FirebaseException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

/**
 * Implements VerifyPhoneView so the presenter can report results back, and acts as the click
 * listener for the buttons wired in setup.
 */
class VerifyPhoneActivity : BaseActivity<ActivityVerifyPhoneBinding>(), VerifyPhoneView, View.OnClickListener {
    /**
     * Phone passed in the "phone" extra; setup shows it in the read-only phone field.
     */
    private var phone: String? = null
    /**
     * Optional "new_phone" extra; when non-empty it replaces phone in the field and is forwarded
     * again to ChangePhoneActivity.
     */
    private var newPhone: String? = null
    /**
     * Password from the extras; copied into the user data on verifySuccess and forwarded to
     * ChangePhoneActivity.
     */
    private var password: String? = null
    /**
     * Value of the "check_logging" extra, 0 when missing; verifySuccess uses zero versus nonzero
     * to decide whether this screen finishes.
     */
    private var checkData = 0
    private var presenter: VerifyPhonePresenter? = null
    private var mAuth: FirebaseAuth? = null
    /**
     * Set only in onCodeSent; verifyVerificationCode needs it to build the Firebase credential.
     */
    private var mVerificationId: String? = null
    private lateinit var mCallbacks: PhoneAuthProvider.OnVerificationStateChangedCallbacks
    /**
     * Assembled code; onClick rebuilds it from letters before every use, so a value left by a text
     * watcher is overwritten.
     */
    private var verificationCode: String? = null
    /**
     * Chooses the login button path: true sends the code through Firebase sign-in, false sends it
     * to the presenter's reVerifyNumber. Once a sign-in attempt or a resend sets it to false, it
     * never becomes true again.
     */
    private var isFireBaseVerification = true
    private var photo: String? = null
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()
    /**
     * One digit per box, indexed 0 to 5; the watchers write into it with set, so it must already
     * hold six entries before any text changes.
     */
    private val letters: ArrayList<String> = ArrayList()
    /**
     * Seconds shown by the resend countdown; onTick prints and then decrements it, and onFinish
     * resets it to 45.
     */
    private var counter = 45
    /**
     * Guards the resend branch so a second tap during the countdown does not start another request
     * and timer.
     */
    private var isResendCountdownRunning = false
    /**
     * Kept so onDestroy can cancel a countdown still in progress.
     */
    private var resendTimer: CountDownTimer? = null
    /**
     * Read once when the activity is constructed; only the change-phone branch uses it, while
     * other code asks the helper again each time.
     */
    private val coreUserData = SharedPreferenceHelper.getPreferenceHelper()!!.coreUserData


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter shares compositeDisposable with this activity and is attached before
        // setup, so any callback that arrives later finds the view in place.
        presenter = VerifyPhonePresenter(compositeDisposable, this)
        presenter!!.attachView(this)

        // Must precede setup, which reads phone and newPhone to fill the phone field.
        getExtras()
        setup()
    }

    override fun onDestroy() {
        // Stops a running countdown so its onTick and onFinish do not touch the binding after the
        // activity is gone.
        resendTimer?.cancel()
        super.onDestroy()
    }

    override fun getViewBinding(): ActivityVerifyPhoneBinding {
        return ActivityVerifyPhoneBinding.inflate(layoutInflater)
    }

    private fun setup() {
        // The light status bar flag exists only from API 23 (M), so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }

        mAuth = FirebaseAuth.getInstance()
        genericTextWatcher()
        binding!!.loginBtn.setOnClickListener(this)
        binding!!.changePhoneNumber.setOnClickListener(this)
        binding!!.noCode.setOnClickListener(this)
        binding!!.noAccountContainer.setOnClickListener(this)
        binding!!.loginBtn.isEnabled = true
        // Disabling the field and removing its key listener leaves the phone visible but not
        // editable.
        binding!!.phoneEt.isEnabled = false
        binding!!.phoneEt.keyListener = null
        binding!!.phoneEt.setText(phone)

        // Fills letters with six placeholder entries "0" to "5" so the watchers' set calls at
        // indices 0 to 5 have slots; a box that is never typed into keeps its placeholder.
        for (i in 0..5) {
            letters.add(i.toString())
        }

        // An empty newPhone is treated like null, so the original phone stays shown.
        if (newPhone != null && newPhone != "") {
            binding!!.phoneEt.setText(newPhone)
        }

        // The whole screen stays disabled until one of the three Firebase callbacks below enables
        // it again.
        enableDisableRoot(binding!!.root, false)
        mCallbacks = object : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
            // Fires when Firebase obtains the credential itself; when it carries an SMS code, that
            // code is checked as if the user had typed it.
            override fun onVerificationCompleted(phoneAuthCredential: PhoneAuthCredential) {
                val code = phoneAuthCredential.smsCode
                if (code != null) {
                    verifyVerificationCode(code)
                } else {
                    enableDisableRoot(binding!!.root, true)
                    hideViews(*arrayOf( binding!!.progressBar.progressBar))
                }

            }

            // On failure the screen is only unlocked and the progress bar hidden; no message is
            // shown here.
            override fun onVerificationFailed(e: FirebaseException) {
                enableDisableRoot(binding!!.root, true)
                hideViews(*arrayOf( binding!!.progressBar.progressBar))
            }

            // Stores the verification ID that later credentials are built from, then unlocks the
            // screen for typing.
            override fun onCodeSent(s: String, forceResendingToken: PhoneAuthProvider.ForceResendingToken) {
                super.onCodeSent(s, forceResendingToken)
                mVerificationId = s
                enableDisableRoot(binding!!.root, true)
                hideViews(*arrayOf( binding!!.progressBar.progressBar))

            }
        }


        // Ask Firebase to send an SMS code to the stored phone number
        if ( SharedPreferenceHelper.getPreferenceHelper()!!.coreUserData != null
            && SharedPreferenceHelper.getPreferenceHelper()!!.coreUserData!!.phone != null
        ) {
            // Requests the SMS with a 30-second timeout and binds it to this activity; the results
            // arrive through mCallbacks.
            PhoneAuthProvider.verifyPhoneNumber(
                PhoneAuthOptions.newBuilder(FirebaseAuth.getInstance())
                    .setActivity(this)
                    .setPhoneNumber( SharedPreferenceHelper.getPreferenceHelper()!!.coreUserData?.phone!!)
                    .setTimeout(30L, TimeUnit.SECONDS)
                    .setCallbacks(mCallbacks)
                    .build()
            )

        }
    }

    /**
     * A missing key yields null for the strings and 0 for check_logging; with no extras at all,
     * every field keeps its default.
     */
    private fun getExtras() {
        if (intent.extras != null) {
            password = intent.extras!!.getString("password")
            checkData = intent.extras!!.getInt("check_logging")
            phone = intent.extras!!.getString("phone")
            newPhone = intent.extras!!.getString("new_phone")
            photo = intent.extras!!.getString("photo")
        }
    }

    /**
     * setLoading shows the progress bar and disables the root. setLoaded hides it and enables the
     * root.
     */
    override fun setLoading() {
        binding!!.progressBar.progressBar.visibility = View.VISIBLE
        enableDisableRoot(binding!!.root, false)
    }

    override fun setLoaded() {
        hideViews(*arrayOf( binding!!.progressBar.progressBar))
        enableDisableRoot(binding!!.root, true)
    }

    // Each box stores its digit in letters; the box order depends on the language direction
    private fun genericTextWatcher() {
        // Only the exact value "en" takes this branch; any other language uses the else branch,
        // which maps boxes to the same indices.
        if ( SharedPreferenceHelper.getPreferenceHelper()!!.lang == "en") {
            binding!!.verifyEt6.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

                }

                override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

                }

                override fun afterTextChanged(editable: Editable) {
                    // verifyEt6 writes index 0 and verifyEt1 writes index 5 in both branches, so
                    // letters holds the boxes in reverse order.
                    letters.set(0, editable.toString())
                    if (editable.toString().isNotEmpty()) {
                        binding!!.verifyEt2.requestFocus()
                    }
                }
            })

            binding!!.verifyEt5.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

                override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

                override fun afterTextChanged(editable: Editable) {
                    letters.set(1, editable.toString())
                    if (editable.toString().isNotEmpty()) {
                        binding!!.verifyEt3.requestFocus()
                    }
                }
            })
            binding!!.verifyEt4.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

                override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

                override fun afterTextChanged(editable: Editable) {
                    letters.set(2, editable.toString())
                    if (editable.toString().isNotEmpty()) {
                        binding!!.verifyEt5.requestFocus()
                    }
                }
            })

            binding!!.verifyEt3.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

                override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

                override fun afterTextChanged(editable: Editable) {
                    letters.set(3, editable.toString())
                    if (editable.toString().isNotEmpty()) {
                        binding!!.verifyEt5.requestFocus()
                    }
                }
            })

            binding!!.verifyEt2.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

                override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

                override fun afterTextChanged(editable: Editable) {
                    letters.set(4, editable.toString())
                    if (editable.toString().isNotEmpty()) {
                        binding!!.verifyEt6.requestFocus()
                    }
                }
            })

            binding!!.verifyEt1.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

                override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

                override fun afterTextChanged(editable: Editable) {
                    letters.set(5, editable.toString())
                    // Always true after setup filled six entries; this builds the code from index
                    // 0 to 5, that is from verifyEt6 to verifyEt1, and onClick replaces it before
                    // it is used.
                    if (letters.size >= 6) {
                        verificationCode =
                            letters[0] + letters[1] + letters[2] + letters[3] + letters[4] + letters[5]
                    }
                }
            })
        } else {
            // verifyEt1 is the last box in this ordering, so its watcher stores the digit without
            // moving focus.
            binding!!.verifyEt1.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {
                }

                override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
                override fun afterTextChanged(editable: Editable) {
                    // Index assignment is equivalent to letters.set above and throws if the list
                    // holds fewer than six entries.
                    letters[5] = editable.toString()
                }
            })
            binding!!.verifyEt2.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {
                }

                override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
                override fun afterTextChanged(editable: Editable) {
                    letters[4] = editable.toString()
                    if (editable.toString().isNotEmpty()) {
                        binding!!.verifyEt1.requestFocus()
                    }
                }
            })
            binding!!.verifyEt3.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {
                }

                override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
                override fun afterTextChanged(editable: Editable) {
                    letters[3] = editable.toString()
                    if (editable.toString().isNotEmpty()) {
                        binding!!.verifyEt2.requestFocus()
                    }
                }
            })
            binding!!.verifyEt4.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {
                }

                override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
                override fun afterTextChanged(editable: Editable) {
                    letters[2] = editable.toString()
                    if (editable.toString().isNotEmpty()) {
                        binding!!.verifyEt3.requestFocus()
                    }
                }
            })
            binding!!.verifyEt5.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {
                }

                override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
                override fun afterTextChanged(editable: Editable) {
                    letters[1] = editable.toString()
                    if (editable.toString().isNotEmpty()) {
                        binding!!.verifyEt4.requestFocus()
                    }
                }
            })
            binding!!.verifyEt6.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {
                }

                override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
                override fun afterTextChanged(editable: Editable) {
                    letters[0] = editable.toString()
                    if (editable.toString().isNotEmpty()) {
                        binding!!.verifyEt5.requestFocus()
                    }
                }
            })
        }
    }

    /**
     * Presenter callback for an accepted server verification; the successResponse!! throws if it
     * is null.
     */
    override fun verifySuccess(successResponse: SuccessResponse?) {
        LogHelper.logSuccessResponse(successResponse!!, "passenger/verification")

        binding!!.loginBtn.isEnabled = true
        // Copies the password from the extras onto the user data held by the preference helper;
        // the !! throws if no user data is stored.
        SharedPreferenceHelper.getPreferenceHelper()!!.coreUserData!!.password = password
        LogHelper.fabricAndFacebookEvents(this@VerifyPhoneActivity, "Phone Activated", null)
        val intent = Intent(this, ReferralActivity::class.java)
        // With check_logging 0 this screen stays on the back stack under ReferralActivity;
        // otherwise the flag is forwarded and this screen finishes.
        if (checkData == 0) {
            startActivity(intent)
        } else {
            intent.putExtra("check_logging", checkData)
            startActivity(intent)
            finish()
        }
    }

    /**
     * Shows the server's message and title in English when the language is "en", and in Arabic for
     * any other value.
     */
    override fun verifyFail(successResponse: SuccessResponse?) {
        LogHelper.logSuccessResponse(successResponse!!, "passenger/verification")

        // Re-enables the button so the user can correct the digits and submit again.
        binding!!.loginBtn.isEnabled = true
        if ( SharedPreferenceHelper.getPreferenceHelper()!!.lang == "en") {
            showDialog(
                successResponse.apiMsgEn, successResponse.apiTitleEn)
        } else {
            showDialog(
                successResponse.apiMsgAr, successResponse.apiTitleAr)
        }
    }

    /**
     * No reaction to resend results; the countdown started in onClick is the only feedback.
     */
    override fun resendCodeSuccess() {
    }

    override fun resendCodeFail(message: String?) {
    }

    /**
     * Logs every login field, then shows the localized error; login!! throws on a null response.
     */
    override fun loginFailed(login: Login?) {
        binding!!.loginBtn.isEnabled = true
        logLoginResponse(login)

        if ( SharedPreferenceHelper.getPreferenceHelper()!!.lang == "en") {
            showDialog(
                login!!.apiMsgEn, login.apiTitleEn)
        } else {
            showDialog(
                login!!.apiMsgAr, login.apiTitleAr)
        }
    }

    /**
     * Saves the login converted to user data, with the given password attached, then opens
     * HomeActivity.
     */
    override fun loginSuccess(login: Login?, password: String?) {
        logLoginResponse(login)
        binding!!.loginBtn.isEnabled = true
        if (login!!.phone != null) {
            // The field is filled from the phone extra, not from login.phone, and only when the
            // response carries a phone.
            binding!!.phoneEt.setText(phone)
        }
        val coreUserData = CommonUtils.formatLoginResponseToCoreUserData(login)
        coreUserData.password = password
        SharedPreferenceHelper.getPreferenceHelper()!!.saveCoreUserData(coreUserData, this, true)

        val intent = Intent(this, HomeActivity::class.java)
        // NEW_TASK plus CLEAR_TASK removes every earlier screen, so back from HomeActivity does
        // not return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
    }

    /**
     * Same as loginSuccess, but stores the social ID instead of a password on the saved user data.
     */
    override fun loginSuccessWithFacebook(login: Login?, socialID: String?) {
        logLoginResponse(login)
        binding!!.loginBtn.isEnabled = true
        val coreUserData = CommonUtils.formatLoginResponseToCoreUserData(login!!)
        coreUserData.socialID = socialID
        SharedPreferenceHelper.getPreferenceHelper()!!.saveCoreUserData(coreUserData, this, true)

        val intent = Intent(this, HomeActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
    }

    /**
     * Dispatches by view ID: submit the code, open the change-phone screen, or request a new code.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.login_btn ->   {
                // Always true after setup filled six entries, so the code is built from whatever
                // each box holds at that moment.
                if (letters.size >= 6) {

                        val codeBuilder = StringBuilder()

                        // letters[0] comes from verifyEt6 and letters[5] from verifyEt1. With
                        // boxes 1 to 6 holding 1 to 6, letters is ["6","5","4","3","2","1"]. For
                        // "ar" the code is "654321"; for any other language it is "123456".
                        if (SharedPreferenceHelper.getPreferenceHelper()!!.lang == "ar") {
                            codeBuilder.append(letters[0])
                                .append(letters[1])
                                .append(letters[2])
                                .append(letters[3])
                                .append(letters[4])
                                .append(letters[5])
                        } else {
                            codeBuilder.append(letters[5])
                                .append(letters[4])
                                .append(letters[3])
                                .append(letters[2])
                                .append(letters[1])
                                .append(letters[0])
                        }

                        verificationCode = codeBuilder.toString()

                        // The first submit goes through Firebase; signInWithPhoneAuthCredential
                        // clears the flag, so every later submit goes to the server check.
                        if (isFireBaseVerification) {
                            verifyVerificationCode(verificationCode!!)
                        } else {
                            LogHelper.printRemoteAnalyticsAndLog("URL", "passenger/verification")
                            LogHelper.printRemoteAnalyticsAndLog(
                                "UserID", "" + SharedPreferenceHelper.getPreferenceHelper()!!
                                    .coreUserData!!.userId
                            )

                            // The server path identifies the user by the stored user ID, not by
                            // phone, and reports back through verifySuccess or verifyFail.
                            presenter!!.reVerifyNumber(
                                SharedPreferenceHelper.getPreferenceHelper()!!.coreUserData!!.userId, verificationCode
                            )
                        }
                    }

            }
            // Forwards the user data read at construction, plus password, photo and any pending
            // new phone, to ChangePhoneActivity without finishing this screen.
            R.id.change_phone_number -> {
                val intent = Intent(this, ChangePhoneActivity::class.java)
                intent.putExtra("phone", coreUserData!!.phone)
                intent.putExtra(
                    "user_name", coreUserData.name
                )
                intent.putExtra("email", coreUserData.email)
                intent.putExtra("password", password)
                intent.putExtra("photo", photo)

                if (newPhone != null) {
                    intent.putExtra("new_phone", newPhone)
                }
                startActivity(intent)
            }
            // Three IDs share this branch; each asks the server for a new code and starts a
            // 45-second countdown.
            R.id.no_code, R.id.no_account_container, R.id.resend_code -> {
                // A tap while the countdown runs is ignored, so at most one resend request and one
                // timer are active at a time.
                if (isResendCountdownRunning) return
                isResendCountdownRunning = true
                binding!!.noCode.visibility = View.GONE
                LogHelper.printRemoteAnalyticsAndLog("URL", "passenger/resendverificationcode")
                LogHelper.printRemoteAnalyticsAndLog(
                    "UserID", "" + SharedPreferenceHelper.getPreferenceHelper()!!
                        .coreUserData!!.userId
                )
                presenter!!.resendVerification(SharedPreferenceHelper.getPreferenceHelper()!!.coreUserData!!.userId)
                // Ticks every 1000 ms for 45000 ms. The first tick shows "00:45", and a counter of
                // 9 is padded to show "00:09".
                resendTimer = object : CountDownTimer(45000, 1000) {
                    override fun onTick(l: Long) {
                        binding!!.resendCode.text = "00:" + counter.toString().padStart(2, '0')
                        counter--
                    }

                    // Resets the counter and guard, shows the resend option again and re-enables
                    // the login button, so the next tap starts a fresh cycle.
                    override fun onFinish() {
                        counter = 45
                        isResendCountdownRunning = false
                        binding!!.noCode.visibility = View.VISIBLE
                        val resendCode = getString(R.string.resend_code)
                        binding!!.resendCode.text = resendCode
                        binding!!.loginBtn.isEnabled = true
                    }
                }.start()
                // After a resend the new code comes from the server, so submits switch to
                // reVerifyNumber.
                isFireBaseVerification = false
            }
        }
    }

    /**
     * After the default back handling, starts LoginActivity on a cleared task, so no earlier
     * screen stays behind it.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
        val intent = Intent(this, LoginActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
    }

    /**
     * Builds a credential from the stored verification ID and the typed code. Any exception,
     * including the one mVerificationId!! throws before onCodeSent has run, shows the failure
     * dialog and re-enables the button.
     */
    private fun verifyVerificationCode(otp: String) {
        try {
            // creating the credential
            val credential = PhoneAuthProvider.getCredential(mVerificationId!!, otp)
            // signing the user
            signInWithPhoneAuthCredential(credential)
        } catch (e: Exception) {
            showDialog(
                getString(R.string.verification_code_failed), null)
            binding!!.loginBtn.isEnabled = true
        }
    }

    /**
     * Chains three asynchronous steps: Firebase sign-in, a forced ID-token fetch, and the
     * presenter's verifyFirebase call with the stored phone and that token.
     */
    private fun signInWithPhoneAuthCredential(credential: PhoneAuthCredential) {

        // Cleared before the result is known, so even a failed sign-in sends later submits to the
        // server check.
        isFireBaseVerification = false

        mAuth!!.signInWithCredential(credential)
            .addOnCompleteListener(this) { task ->
                if (task.isSuccessful) {
                    val user = task.result.user
                    if (user != null) {
                        // Passing true forces a fresh token from Firebase rather than a cached
                        // one.
                        val idToken = user.getIdToken(true)
                        if (idToken != null) {
                            idToken
                                .addOnCompleteListener { task1 ->
                                    if (task1.isSuccessful) {
                                        val token = task1.result.token
                                        LogHelper.printRemoteAnalyticsAndLog("URL", "passenger/firebaseverification")

                                        LogHelper.printRemoteAnalyticsAndLog(
                                            "Phone",
                                            SharedPreferenceHelper.getPreferenceHelper()!!.coreUserData!!.phone
                                        )

                                        // The phone comes from the stored user data, not from the
                                        // field on screen; the !! calls throw if no user data is
                                        // saved.
                                        presenter!!.verifyFirebase(
                                            SharedPreferenceHelper.getPreferenceHelper()!!.coreUserData!!.phone,
                                            token
                                        )
                                        binding!!.loginBtn.isEnabled = true

                                    } else {
                                        LogHelper.error(
                                            "VerifyPhoneActivity", task1.exception?.localizedMessage
                                        )
                                    }
                                }
                        }
                    }
                } else {
                    // Only invalid-credential failures are logged. Every failure shows the failure
                    // dialog.
                    showDialog(getString(R.string.verification_code_failed), null)
                    if (task.exception is FirebaseAuthInvalidCredentialsException) {
                        LogHelper.error(
                            "VerifyPhoneActivity", task.exception?.localizedMessage
                        )
                    }
                }
            }
    }


    /**
     * Sends each login field to analytics under a fixed key, converting numeric fields with
     * toString; login!! throws on a null response.
     */
    private fun logLoginResponse(login: Login?) {

        LogHelper.printRemoteAnalyticsAndLog("URL", "passenger/login")
        LogHelper.printRemoteAnalyticsAndLog("ApiMsgAr", login!!.apiMsgAr)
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
        // Non-string fields are converted here, so a null value is logged as the text "null".
        LogHelper.printRemoteAnalyticsAndLog("Balance", login.balance.toString())
        LogHelper.printRemoteAnalyticsAndLog("NearestStationID", login.nearestStationID.toString())
        LogHelper.printRemoteAnalyticsAndLog("PassengerBlocked", login.passengerBlocked.toString())
        LogHelper.printRemoteAnalyticsAndLog("Verified", login.verified.toString())
        LogHelper.printRemoteAnalyticsAndLog("CashMaxSeats", login.cashMaxSeats.toString())
        LogHelper.printRemoteAnalyticsAndLog("CreditMaxSeats", login.creditMaxSeats.toString())
        LogHelper.printRemoteAnalyticsAndLog("TripsCount", login.tripsCount.toString())
        LogHelper.printRemoteAnalyticsAndLog("RatingTripID", login.ratingTripID.toString())

    }

    companion object {
        private const val TAG = "VerifyPhoneActivity"
    }
}
