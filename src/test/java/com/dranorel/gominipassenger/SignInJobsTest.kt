/*
 * Drives the sign-in screens as a passenger would and checks the result in the backend's records
 * and in the stored preferences. Each test types into fields by id, clicks buttons and uses follow
 * to step from one screen to the next. Where a screen starts Facebook login or another screen for
 * a result, the test plays that part itself and feeds the result back. Facebook's Graph lookup is
 * replaced by a shadow that answers from one shared JSON profile. facebookSignsIn writes that
 * profile before it delivers the login result, so the app's lookup reads the account that just
 * signed in.
 */
package com.dranorel.gominipassenger

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.dranorel.gominipassenger.backend.Backend
import com.dranorel.gominipassenger.data.local.SharedPreferenceHelper
import com.dranorel.gominipassenger.ui.auth.changePassword.ChangePasswordActivity
import com.dranorel.gominipassenger.ui.auth.changePhone.ChangePhoneActivity
import com.dranorel.gominipassenger.ui.auth.login.LoginActivity
import com.dranorel.gominipassenger.ui.auth.register.RegisterActivity
import com.dranorel.gominipassenger.ui.completeFacebookRegister.CompleteFacebookRegisterActivity
import com.dranorel.gominipassenger.ui.editProfile.EditProfileActivity
import com.dranorel.gominipassenger.ui.forgetPassword.ForgetPasswordActivity
import com.dranorel.gominipassenger.ui.homeActivity.HomeActivity
import com.dranorel.gominipassenger.ui.myProfile.MyProfileActivity
import com.dranorel.gominipassenger.ui.referral.ReferralActivity
import com.dranorel.gominipassenger.ui.splash.StartActivity
import com.dranorel.gominipassenger.ui.verifyPhone.VerifyPhoneActivity
import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.login.LoginClient
import com.facebook.login.LoginFragment
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog

/** The sign-in jobs, from the login, registration, verification and account screens, against the backend replacement. */
@Config(shadows = [SignInJobsTest.FacebookGraph::class])
class SignInJobsTest : AppHarness() {

    /** The Facebook Graph service can't be had: its "me" lookup answers with [profile], the signed-in Facebook account. */
    @Implements(GraphRequest::class)
    class FacebookGraph {
        /**
         * Robolectric routes every GraphRequest.executeAndWait call here, so each Graph request
         * gets the same answer: a response whose JSON body is the current profile, whatever path
         * or fields the app asked for.
         */
        @Implementation
        fun executeAndWait(): GraphResponse = GraphResponse(GraphRequest(), null, "", JSONObject(profile))

        companion object {
            // Written on the test thread and read on whichever thread runs the Graph request, so
            // it is volatile. The default "{}" parses as an empty JSON object.
            @Volatile var profile = "{}"
        }
    }

    /**
     * setText replaces the whole field content, so a second call with the same id overwrites the
     * earlier text instead of adding to it.
     */
    private fun type(activity: Activity, id: Int, text: String) = activity.findViewById<EditText>(id).setText(text)
    private fun click(activity: Activity, id: Int) = activity.findViewById<View>(id).performClick()
    /**
     * Returns the field's validation error as text, or null when the field shows none. The tests
     * use it to see that a form was refused before any request was sent.
     */
    private fun error(activity: Activity, id: Int) = activity.findViewById<TextView>(id).error?.toString()
    /**
     * Returns false when no dialog exists or the latest one is hidden, because the null chain only
     * becomes true through the final comparison. Only the most recent dialog is searched, so an
     * older dialog with the same text does not count.
     */
    private fun dialogShows(text: String) = settle { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { text in texts(it.window!!.decorView) } == true }
    /**
     * A getter, so the helper is looked up on each use. The !! throws if the helper is null.
     */
    private val prefs get() = SharedPreferenceHelper.getPreferenceHelper()!!

    /** The language Home stores at the first start; the screens then show the backend's English messages. */
    @Before
    fun english() = prefs.saveLang("en", app)

    /**
     * When a LoginActivity is passed in, for example one reached from the profile menu, it is used
     * as it is. Otherwise a fresh one is launched. The activity is returned so the caller can
     * follow where the login led.
     */
    private fun logIn(email: String, password: String = "secret123", login: LoginActivity = launch(LoginActivity::class.java)) = login.also {
        type(it, R.id.email, email)
        type(it, R.id.password, password)
        click(it, R.id.login_btn)
    }

    /**
     * Gets to registration through the login screen's no-account link, as a passenger would.
     * confirm defaults to password, so a mismatch happens only when a test passes one.
     */
    private fun register(email: String, mobile: String, password: String = "secret123", confirm: String = password): RegisterActivity {
        val login = launch(LoginActivity::class.java)
        click(login, R.id.no_account_container)
        val register = follow(login, RegisterActivity::class.java)
        type(register, R.id.name, "Nour")
        type(register, R.id.family_name, "Hassan")
        type(register, R.id.mobile, mobile)
        type(register, R.id.email, email)
        type(register, R.id.password, password)
        type(register, R.id.confirm_password, confirm)
        click(register, R.id.gender_female)
        click(register, R.id.birthdate_tv)
        // The date picker is added as a fragment when the click happens. Running the pending
        // transactions puts it in the fragments list, and single() throws if there is no picker or
        // more than one.
        register.fragmentManager.executePendingTransactions()
        val picker = register.fragmentManager.fragments.filterIsInstance<DatePickerDialog>().single()
        picker.onDayOfMonthSelected(1995, 4, 10)
        picker.dialog.findViewById<View>(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick()
        click(register, R.id.login_btn)
        return register
    }

    /**
     * One character goes into each of the six boxes, so code must have at least six characters, or
     * code[i] throws.
     */
    private fun typeCode(verify: Activity, code: String) {
        listOf(R.id.verify_et1, R.id.verify_et2, R.id.verify_et3, R.id.verify_et4, R.id.verify_et5, R.id.verify_et6)
            .forEachIndexed { i, id -> type(verify, id, code[i].toString()) }
        click(verify, R.id.login_btn)
    }

    /** Plays the Facebook app's part after the sign-in button: account [id] signs in and allows what was asked. */
    private fun facebookSignsIn(activity: Activity, id: String, name: String, email: String) {
        // Set before the result is delivered, because the app's profile lookup after the token
        // runs through FacebookGraph and reads this value.
        FacebookGraph.profile = JSONObject().put("id", id).put("name", name).put("email", email).toString()
        // Takes the intent the Facebook login started for a result. The login request is read back
        // from it, so the token below grants exactly the permissions asked for and the result
        // matches that request.
        val started = shadowOf(activity).nextStartedActivityForResult
        val request = started.intent.getBundleExtra(LoginFragment.REQUEST_KEY)!!.getParcelable<LoginClient.Request>(LoginFragment.EXTRA_REQUEST)!!
        val token = AccessToken("fb-token", FacebookSdk.getApplicationId(), id, request.permissions, null, null,
            AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null)
        // Delivers RESULT_OK with the token result to the activity, as the Facebook app would on
        // return.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK,
            Intent().putExtra(LoginFragment.RESULT_KEY, LoginClient.Result.createTokenResult(request, token)))
    }

    // 1. log in

    @Test
    fun logInFromTheStartStoresThePassengerFetchesTheCardsAndOpensHome() {
        // No passenger is stored, so Start goes to Home, and login is reached from the profile
        // menu.
        val home = follow(launch(StartActivity::class.java), HomeActivity::class.java)
        click(home, R.id.menu)
        val menu = follow(home, MyProfileActivity::class.java)
        click(menu, R.id.login)
        // Logging in with a phone number reaches the same account as the email: the stored name
        // and token are Sara's.
        follow(logIn("01001234567", login = follow(menu, LoginActivity::class.java)), HomeActivity::class.java)
        assertEquals("Sara Adel", prefs.coreUserData!!.name)
        assertEquals(Backend.passenger("sara@mail.test").token, prefs.coreUserData!!.token)
        // The card list is filled by a separate request after login, so it is checked through
        // settle.
        assertTrue(settle { prefs.creditCardsList?.size == 1 })
    }

    @Test
    fun logInWithUnverifiedPhoneOpensVerification() {
        // Omar's phone is unverified, so a correct login goes to verification instead of Home.
        follow(logIn("omar@mail.test"), VerifyPhoneActivity::class.java)
        // The stored phone is the typed local number with a 2 in front: 01112223334 becomes
        // 201112223334.
        assertEquals("201112223334", prefs.coreUserData!!.phone)
    }

    @Test
    fun logInRefusesEmptyFieldsAndWrongPassword() {
        // The empty password is caught by the form itself. The wrong one reaches the backend, and
        // its English message comes back in a dialog.
        val login = logIn("sara@mail.test", "")
        assertNotNull(error(login, R.id.password))
        type(login, R.id.password, "wrong-one")
        click(login, R.id.login_btn)
        assertTrue(dialogShows("Wrong password"))
        // Neither refusal may save a passenger.
        assertNull(prefs.coreUserData)
    }

    // 2-5. register, verify, change phone, referral

    @Test
    fun registerThenVerifyByCodeThenReferralCodeOpensHome() {
        val verify = follow(register("nour@mail.com", "01055566677"), VerifyPhoneActivity::class.java)
        // The female radio button is sent as "Female".
        assertEquals("Female", Backend.passenger("nour@mail.com").gender)
        // The code is read from the backend's records, the one the app asked it to send.
        typeCode(verify, Backend.verificationCode("nour@mail.com")!!)
        val referral = follow(verify, ReferralActivity::class.java)
        assertTrue(Backend.passenger("nour@mail.com").verified)
        type(referral, R.id.et_referral_code, "SARA50")
        click(referral, R.id.btn_send)
        follow(referral, HomeActivity::class.java)
        // SARA50 credits both sides: 25 for the new passenger, and Sara's wallet is expected at
        // 525.
        assertEquals(25.0, Backend.wallet("nour@mail.com"), 0.0)
        assertEquals(525.0, Backend.wallet("sara@mail.test"), 0.0)
    }

    @Test
    fun registerRefusesShortPasswordAndMismatchedConfirmation() {
        // "secret1" has 7 characters, one short of 8. confirm copies it, so only the password
        // field shows an error.
        val register = register("nour@mail.com", "01055566677", "secret1")
        assertEquals("The password must be at least 8 characters", error(register, R.id.password))
        type(register, R.id.password, "secret123")
        // Fixing only the password leaves the confirmation at "secret1", which no longer matches.
        click(register, R.id.login_btn)
        assertNotNull(error(register, R.id.confirm_password))
        // The passenger count stays at 4, so neither refused attempt added a passenger.
        assertEquals(4, Backend.store.passengers.size)
    }

    @Test
    fun resentCodeVerifiesThePhoneAndWrongCodeIsRefused() {
        val verify = follow(logIn("omar@mail.test"), VerifyPhoneActivity::class.java)
        val sent = Backend.verificationCode("omar@mail.test")
        // Resending replaces the code in the backend, which happens after the request completes,
        // so the change is checked through settle.
        click(verify, R.id.no_code)
        assertTrue(settle { Backend.verificationCode("omar@mail.test") != sent })
        typeCode(verify, "000000")
        assertTrue(dialogShows("Wrong verification code"))
        // The code is read again here because the resend replaced the one read earlier.
        typeCode(verify, Backend.verificationCode("omar@mail.test")!!)
        follow(verify, ReferralActivity::class.java)
        assertTrue(Backend.passenger("omar@mail.test").verified)
    }

    @Test
    fun wronglyEnteredPhoneIsChangedFromVerificationAndTheNewOneSignsIn() {
        val verify = follow(logIn("01112223334"), VerifyPhoneActivity::class.java)
        click(verify, R.id.change_phone_number)
        val change = follow(verify, ChangePhoneActivity::class.java)
        type(change, R.id.new_phone, "01098765432")
        click(change, R.id.change_btn)
        val again = follow(change, VerifyPhoneActivity::class.java)
        // The second verification screen shows the new number in the same stored form: 01098765432
        // becomes 201098765432.
        assertTrue("201098765432" in texts(again))
        // Both the backend record and the stored passenger are updated before the new number is
        // verified.
        assertEquals("201098765432", Backend.passenger("omar@mail.test").phone)
        assertEquals("201098765432", prefs.coreUserData!!.phone)
        typeCode(again, Backend.verificationCode("omar@mail.test")!!)
        val referral = follow(again, ReferralActivity::class.java)
        type(referral, R.id.et_referral_code, "SARA50")
        click(referral, R.id.btn_send)
        follow(referral, HomeActivity::class.java)
        // Only at the end of the chain does the stored token match the backend's current one.
        assertEquals(Backend.passenger("omar@mail.test").token, prefs.coreUserData!!.token)
    }

    @Test
    fun skippingTheReferralSignsInAndOpensHome() {
        val verify = follow(logIn("omar@mail.test"), VerifyPhoneActivity::class.java)
        typeCode(verify, Backend.verificationCode("omar@mail.test")!!)
        val referral = follow(verify, ReferralActivity::class.java)
        // An unknown code is refused with a dialog, and the screen stays open so the passenger can
        // still skip.
        type(referral, R.id.et_referral_code, "NOPE99")
        click(referral, R.id.btn_send)
        assertTrue(dialogShows("Invalid referral code"))
        click(referral, R.id.skip)
        follow(referral, HomeActivity::class.java)
        assertEquals("omar@mail.test", prefs.coreUserData!!.email)
    }

    // 6-7. passwords

    @Test
    fun forgotPasswordHasTheBackendResetItForThatEmail() {
        val login = launch(LoginActivity::class.java)
        click(login, R.id.forgot_password)
        val forget = follow(login, ForgetPasswordActivity::class.java)
        // Sending with an empty email sets a field error instead of making a request.
        click(forget, R.id.send_new_password_btn)
        assertNotNull(error(forget, R.id.email_et))
        type(forget, R.id.email_et, "sara@mail.test")
        click(forget, R.id.send_new_password_btn)
        follow(forget, LoginActivity::class.java)
        // The backend resets the password, and the value it recorded for the reset becomes the
        // passenger's password.
        assertEquals(Backend.passwordReset("sara@mail.test"), Backend.passenger("sara@mail.test").password)
    }

    /**
     * Changes the password twice, from two entry points. The second must start from "newsecret1",
     * which the first change set.
     */
    @Test
    fun changePasswordFromAccountMenuAndFromEditProfile() {
        val home = follow(logIn("sara@mail.test"), HomeActivity::class.java)
        click(home, R.id.menu)
        val menu = follow(home, MyProfileActivity::class.java)
        click(menu, R.id.change_password)
        val change = follow(menu, ChangePasswordActivity::class.java)
        type(change, R.id.password, "newsecret1")
        type(change, R.id.confirm_password, "newsecret1")
        click(change, R.id.change_btn)
        // The change screen closes itself only after the backend has accepted the change, so its
        // finishing shows the request succeeded.
        assertTrue(settle { change.isFinishing })
        assertEquals("newsecret1", Backend.passenger("sara@mail.test").password)

        click(menu, R.id.change_profile)
        val edit = follow(menu, EditProfileActivity::class.java)
        click(edit, R.id.change_password)
        // The edit screen starts the change screen for a result. The test launches that intent
        // itself and later hands the closed screen's result code back with receiveResult.
        val started = shadowOf(edit).nextStartedActivityForResult
        val again = launch(ChangePasswordActivity::class.java, started.intent)
        type(again, R.id.password, "newsecret2")
        type(again, R.id.confirm_password, "newsecret2")
        click(again, R.id.change_btn)
        assertTrue(settle { again.isFinishing })
        shadowOf(edit).receiveResult(started.intent, shadowOf(again).resultCode, null)
        // The edit screen shows its success view only when the returned result code signals
        // success.
        assertTrue(edit.findViewById<View>(R.id.success_password).isShown)
        assertEquals("newsecret2", Backend.passenger("sara@mail.test").password)
        // The stored copy of the password follows the change as well.
        assertEquals("newsecret2", prefs.coreUserData!!.password)
    }

    @Test
    fun changePasswordRefusesEmptyShortAndMismatched() {
        follow(logIn("sara@mail.test"), HomeActivity::class.java)
        val change = launch(ChangePasswordActivity::class.java)
        // Three refusals in turn: empty, "short" (5 characters), and then "newsecret1" against a
        // confirmation still set to "short".
        click(change, R.id.change_btn)
        assertNotNull(error(change, R.id.password))
        type(change, R.id.password, "short")
        type(change, R.id.confirm_password, "short")
        click(change, R.id.change_btn)
        assertNotNull(error(change, R.id.password))
        type(change, R.id.password, "newsecret1")
        click(change, R.id.change_btn)
        assertNotNull(error(change, R.id.confirm_password))
        // After all three refusals the backend still has the password set at login.
        assertEquals("secret123", Backend.passenger("sara@mail.test").password)
    }

    // 8. Facebook

    @Test
    fun facebookLogInOfLinkedAccountOpensHome() {
        val login = launch(LoginActivity::class.java)
        click(login, R.id.facebook_btn)
        // fb-1001 is already linked to a passenger, so the Facebook login goes straight to Home.
        facebookSignsIn(login, "fb-1001", "Mona Said", "mona@mail.test")
        follow(login, HomeActivity::class.java)
        assertEquals("fb-1001", prefs.coreUserData!!.socialID)
    }

    @Test
    fun facebookSignUpCompletesRegistrationAndVerifiesThePhone() {
        val login = launch(LoginActivity::class.java)
        click(login, R.id.no_account_container)
        val register = follow(login, RegisterActivity::class.java)
        click(register, R.id.facebook_btn)
        facebookSignsIn(register, "fb-2002", "Hana Fathy", "hana@mail.test")
        val complete = follow(register, CompleteFacebookRegisterActivity::class.java)
        click(complete, R.id.login_btn)
        // Continuing without a mobile number shows a dialog with the app's own string instead of
        // sending a request.
        assertTrue(dialogShows(complete.getString(R.string.enter_mobile_number)))
        type(complete, R.id.mobile, "01234567890")
        click(complete, R.id.login_btn)
        val verify = follow(complete, VerifyPhoneActivity::class.java)
        // The Facebook id is saved on the new backend passenger before the phone is verified.
        assertEquals("fb-2002", Backend.passenger("hana@mail.test").socialID)
        typeCode(verify, Backend.verificationCode("hana@mail.test")!!)
        val referral = follow(verify, ReferralActivity::class.java)
        click(referral, R.id.skip)
        follow(referral, HomeActivity::class.java)
        assertEquals("fb-2002", prefs.coreUserData!!.socialID)
    }

    // 9. sign in again at the next start, sign out

    @Test
    fun nextStartSignsInAgainAndSignOutFromAccountMenuEndsIt() {
        // Places the device at fixed coordinates, so the nearest station the app stores can be
        // checked.
        locateAt(29.9602, 31.2569) // Maadi
        val home = follow(logIn("sara@mail.test"), HomeActivity::class.java)
        val token = Backend.passenger("sara@mail.test").token
        follow(launch(StartActivity::class.java), HomeActivity::class.java)
        // On a later start the app signs in again with the stored credentials, so the backend
        // issues a new token.
        assertNotEquals(token, Backend.passenger("sara@mail.test").token)
        // The nearest station ID is stored on the passenger data during the sign-in on that start.
        assertEquals(4, prefs.coreUserData!!.nearestStationID)

        // The menu is opened from the first Home screen, which is still alive after the second
        // start.
        click(home, R.id.menu)
        val menu = follow(home, MyProfileActivity::class.java)
        click(menu, R.id.signout_btn)
        follow(menu, LoginActivity::class.java)
        // Signing out clears the stored passenger.
        assertNull(prefs.coreUserData)
        val last = Backend.passenger("sara@mail.test").token
        follow(launch(StartActivity::class.java), HomeActivity::class.java)
        // With no passenger stored, the next start makes no login, so the backend token stays the
        // same.
        assertEquals(last, Backend.passenger("sara@mail.test").token)
        assertNull(prefs.coreUserData)
    }
}
