/*
 * Robolectric tests that sign a passenger in over HTTP against the harness server when needed,
 * launch a screen, click its views and then check one of four things: the texts shown, the next
 * started intent, the stored preferences, or what Backend.store recorded. Tests without signIn run
 * with no stored passenger. find, started and dialogShows are the shared helpers, and every click
 * is followed by settle(200).
 */
package com.dranorel.gominipassenger

import android.app.Activity
import android.content.Intent
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import com.dranorel.gominipassenger.backend.Backend
import com.dranorel.gominipassenger.data.local.SharedPreferenceHelper
import com.dranorel.gominipassenger.pojo.Login
import com.dranorel.gominipassenger.pojo.SearchTripParameters
import com.dranorel.gominipassenger.ui.Notifications.NotificationActivity
import com.dranorel.gominipassenger.ui.auth.changePassword.ChangePasswordActivity
import com.dranorel.gominipassenger.ui.auth.login.LoginActivity
import com.dranorel.gominipassenger.ui.editProfile.EditProfileActivity
import com.dranorel.gominipassenger.ui.faq.FAQActivity
import com.dranorel.gominipassenger.ui.feedback.FeedbackActivity
import com.dranorel.gominipassenger.ui.homeActivity.HomeActivity
import com.dranorel.gominipassenger.ui.loyalityPoints.LoyaltyPointsActivity
import com.dranorel.gominipassenger.ui.main.MainActivity
import com.dranorel.gominipassenger.ui.myProfile.MyProfileActivity
import com.dranorel.gominipassenger.ui.myTrips.MyTripsActivity
import com.dranorel.gominipassenger.ui.paymentMethods.MyPaymentMethodsActivity
import com.dranorel.gominipassenger.ui.privateTrip.PrivateTripActivity
import com.dranorel.gominipassenger.ui.profileSettings.ProfileSettingsActivity
import com.dranorel.gominipassenger.ui.rechargeWallet.RechargeWalletActivity
import com.dranorel.gominipassenger.ui.requestLines.RequestLinesActivity
import com.dranorel.gominipassenger.ui.searchResult.SearchResultActivity
import com.dranorel.gominipassenger.ui.splash.StartActivity
import com.dranorel.gominipassenger.ui.viewLines.ViewLinesActivity
import com.dranorel.gominipassenger.ui.walkThrough.WalkThroughActivity
import com.dranorel.gominipassenger.ui.walletPackagesActivity.WalletPackagesActivity
import com.dranorel.gominipassenger.util.CommonUtils
import com.google.gson.Gson
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import io.apptik.widget.MultiSlider
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

/** The account menu and the information screens, each driven from its screen against the backend replacement. */
class AccountJobsTest : AppHarness() {

    /**
     * A getter, so each access calls getPreferenceHelper again instead of keeping one instance.
     */
    private val prefs get() = SharedPreferenceHelper.getPreferenceHelper()!!

    /** Signs sara in as the login screen does: the backend's login answer stored as the passenger, English chosen (as Home does). */
    private fun signIn() {
        // The login goes over real HTTP to the harness server, so the stored passenger is exactly
        // what the server answered.
        val body = """{"email":"sara@mail.test","password":"secret123","loginBy":"MANUAL"}""".toRequestBody("application/json".toMediaType())
        val answer = OkHttpClient().newCall(Request.Builder().url(server.url("/api/passenger/login")).post(body).build()).execute().body!!.string()
        val login = Gson().fromJson(answer, Login::class.java)
        // The password is set after formatting the login answer, so the stored passenger holds the
        // password that was sent.
        prefs.saveCoreUserData(CommonUtils.formatLoginResponseToCoreUserData(login).apply { password = "secret123" }, app, false)
        prefs.saveLang("en", app)
    }

    private fun click(v: View) { v.performClick(); settle(200) }

    /**
     * This is a depth-first search that returns the first view of cls that is shown and passes
     * match, with children searched in index order. isShown also checks ancestors, so nothing
     * under a hidden parent can match.
     */
    private fun <T : View> find(root: View, cls: Class<T>, match: (T) -> Boolean = { true }): T? {
        if (cls.isInstance(root) && root.isShown && match(cls.cast(root)!!)) return cls.cast(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), cls, match)?.let { return it }
        return null
    }

    /**
     * Robolectric hands out each started intent once, so every call takes the next one and returns
     * null when none is left.
     */
    private fun started(from: Activity): Intent? = shadowOf(from).nextStartedActivity

    /**
     * Holds when the latest dialog is showing and text is among the texts of its window. settle
     * waits for that condition.
     */
    private fun dialogShows(text: String) =
        settle { ShadowDialog.getLatestDialog()?.isShowing == true && texts(ShadowDialog.getLatestDialog().window!!.decorView).contains(text) }

    @Test
    fun menuShowsBalanceSharesTheReferralAndShowsPolicySettingsAndPrivacy() {
        signIn()
        val menu = launch(MyProfileActivity::class.java)
        // The test waits for the balance before checking the other texts, since it shows only
        // after loading.
        assertTrue(settle { texts(menu).contains("500.0EGP") })
        assertTrue(texts(menu).containsAll(listOf("Sara Adel", "sara@mail.test", "250.0")))

        click(menu.binding.shareTv)
        // Sharing starts a chooser, so the actual share intent is its EXTRA_INTENT.
        val share = started(menu)!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("Use my code SARA50"))

        click(menu.binding.policyCancel)
        assertTrue(dialogShows("No cancellation after departure"))

        click(menu.binding.privacy)
        assertEquals("http://passenger-app.example/privacypolicy", started(menu)!!.dataString)

        click(menu.binding.privateTripBtn)
        val privateTrip = started(menu)!!
        assertEquals(PrivateTripActivity::class.java.name, privateTrip.component!!.className)
        // The extra must equal the settings value stored by the backend, which shows it is passed
        // through from the backend rather than fixed.
        assertEquals(Backend.store.settings.get("privateTripPickUpPoints").asInt, privateTrip.getIntExtra("pickup_points", -1))
    }

    @Test
    fun menuOpensEachOfItsScreens() {
        signIn()
        val menu = launch(MyProfileActivity::class.java)
        settle { texts(menu).contains("500.0EGP") }
        val b = menu.binding
        // Each row is clicked in turn and only the next started intent is checked, so a row that
        // started two screens would throw off the check for the row after it.
        mapOf(b.home to HomeActivity::class.java, b.packages to WalletPackagesActivity::class.java, b.myWallet to RechargeWalletActivity::class.java,
            b.myPaymentMethod to MyPaymentMethodsActivity::class.java, b.notificationSetting to NotificationActivity::class.java,
            b.sendFeedback to FeedbackActivity::class.java, b.viewLines to ViewLinesActivity::class.java, b.myTrips to MyTripsActivity::class.java,
            b.requestLine to RequestLinesActivity::class.java, b.changePassword to ChangePasswordActivity::class.java, b.faq to FAQActivity::class.java,
            b.profileContainer to ProfileSettingsActivity::class.java, b.changeProfile to EditProfileActivity::class.java,
            b.myLoyaltyPoints to LoyaltyPointsActivity::class.java
        ).forEach { (row, screen) ->
            click(row)
            assertEquals(screen.name, started(menu)?.component?.className)
        }
        // Clicked again after the loop to read the balance extra, which matches the 500.0 the menu
        // shows.
        click(b.myWallet)
        assertEquals(500.0, started(menu)!!.getDoubleExtra("balance", 0.0), 0.0)
    }

    @Test
    fun withoutPassengerTheMenuLeadsToLogin() {
        // There is no signIn here, so each of these rows must lead to login instead of its own
        // screen.
        val menu = launch(MyProfileActivity::class.java)
        listOf(menu.binding.myTrips, menu.binding.sendFeedback, menu.binding.login).forEach {
            click(it)
            assertEquals(LoginActivity::class.java.name, started(menu)?.component?.className)
        }
    }

    @Test
    fun languageSwitchesToArabicWithItsWalkThroughAndBack() {
        signIn()
        val menu = launch(MyProfileActivity::class.java)
        // In English, the button offers Arabic, written in Arabic.
        assertEquals("اللغة العربية", menu.binding.engLang.text.toString())
        click(menu.binding.engLang)
        // Switching the language restarts from StartActivity and stores "ar".
        assertEquals(StartActivity::class.java.name, started(menu)?.component?.className)
        assertEquals("ar", prefs.lang)

        // Home then leads to the walk-through, whose skip and next labels are checked in Arabic.
        val walk = follow(launch(HomeActivity::class.java), WalkThroughActivity::class.java)
        assertTrue(texts(walk).containsAll(listOf("تخطي", "التالي")))
        click(walk.binding.skip)
        assertTrue(walk.isFinishing)
        val arabic = launch(MyProfileActivity::class.java)
        // A screen launched after the switch is laid out right to left.
        assertEquals(View.LAYOUT_DIRECTION_RTL, arabic.resources.configuration.layoutDirection)
        assertEquals("Go To English", arabic.binding.engLang.text.toString())

        // The flag icon switches back, and the next launched screen is left to right.
        click(arabic.binding.iconFlag)
        assertEquals("en", prefs.lang)
        assertEquals(View.LAYOUT_DIRECTION_LTR, launch(MyProfileActivity::class.java).resources.configuration.layoutDirection)
    }

    @Test
    fun editProfileSendsNameBirthDateAndPhotoAndTheMenuShowsThem() {
        signIn()
        // A file is written to the app's external pictures directory before the avatar is tapped.
        // The upload is then checked through the stored picture path.
        File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "me.jpg").writeBytes(byteArrayOf(1, 2, 3))
        val edit = launch(EditProfileActivity::class.java)
        assertEquals("1995 Apr 12", edit.binding.birthdate.text.toString())
        edit.binding.firstName.setText("Sara")
        edit.binding.familyName.setText("Hassan")
        click(edit.binding.birthdate)
        (edit.fragmentManager.findFragmentByTag("Date_Dialog") as DatePickerDialog).apply {
            // The picker counts months from zero: 4 selects May, which gives 1990 May 07 on screen
            // and 1990-05-07 at the backend.
            onDayOfMonthSelected(1990, 4, 7)
            notifyOnDateListener()
        }
        assertEquals("1990 May 07", edit.binding.birthdate.text.toString())
        click(edit.binding.userAvatar)
        click(edit.binding.submitChanges)

        // Submitting finishes the screen. After that, the backend record, the stored passenger and
        // a newly launched menu must all show the change.
        assertTrue(settle { edit.isFinishing })
        val sara = Backend.passenger("sara@mail.test")
        assertEquals("Sara Hassan" to "1990-05-07", sara.name to sara.birthDate)
        assertTrue(sara.picture!!.contains("/uploads/"))
        assertEquals(sara.picture, prefs.coreUserData!!.picture)
        assertTrue(texts(launch(MyProfileActivity::class.java)).contains("Sara Hassan"))
    }

    @Test
    fun profileSettingsEditsTheProfileAndSignsOut() {
        signIn()
        val settings = launch(ProfileSettingsActivity::class.java)
        click(settings.binding.editProfile)
        assertEquals(EditProfileActivity::class.java.name, started(settings)?.component?.className)
        click(settings.binding.signoutBtn)
        assertEquals(LoginActivity::class.java.name, started(settings)?.component?.className)
        // Signing out clears the stored passenger as well as starting login.
        assertNull(prefs.coreUserData)
    }

    @Test
    fun faqListsTheQuestionsAndExpandsTheOneTapped() {
        // Only the language is set, since the FAQ is checked without a passenger.
        prefs.saveLang("en", app)
        val faq = launch(FAQActivity::class.java)
        val list = faq.binding.faqRecycler
        assertTrue(settle { texts(faq).containsAll(listOf("How do I book a trip?", "Can I pay cash?", "Choose your seats and pay.")) })
        // Tapping the second row opens its answer and closes the first one, so only one answer
        // shows at a time.
        click(list.getChildAt(1))
        assertTrue(texts(faq).contains("Cash is accepted for up to 2 seats within 48 hours of departure."))
        assertTrue(texts(faq).none { it == "Choose your seats and pay." })
    }

    @Test
    fun feedbackOnATripIsStoredByTheBackend() {
        signIn()
        // trip_id is passed as a string extra, and the backend is expected to store it as the
        // number 11098.
        val feedback = launch(FeedbackActivity::class.java, Intent(app, FeedbackActivity::class.java).putExtra("trip_id", "11098"))
        feedback.binding.feedbackSubject.setText("Seat")
        feedback.binding.feedbackDescription.setText("The seat was broken")
        click(feedback.binding.confirm)
        assertTrue(settle { feedback.binding.successFeedback.isShown })
        val stored = Backend.store.feedback.single()
        assertEquals(11098 to "The seat was broken", stored.get("tripID").asInt to stored.get("description").asString)
    }

    @Test
    fun feedbackNeedsSubjectAndDescriptionAndOneOfTheirTrips() {
        signIn()
        val feedback = launch(FeedbackActivity::class.java, Intent(app, FeedbackActivity::class.java).putExtra("trip_id", "99999"))
        // With both fields empty, the screen answers with feedback_error.
        click(feedback.binding.confirm)
        assertTrue(dialogShows(app.getString(R.string.feedback_error)))
        feedback.binding.feedbackSubject.setText("Seat")
        feedback.binding.feedbackDescription.setText("Broken")
        click(feedback.binding.confirm)
        // With both fields filled, trip 99999 is refused by the backend's message and no feedback
        // is stored.
        assertTrue(dialogShows("This is not one of your trips"))
        assertTrue(Backend.store.feedback.isEmpty())
    }

    @Test
    fun viewLinesPicksADayAndWindowOnALineAndSearches() {
        signIn()
        val lines = launch(ViewLinesActivity::class.java)
        val list = lines.binding.lines
        assertTrue(settle { texts(lines).containsAll(listOf("Cairo", "Alexandria", "Ismailia")) })
        // The first line is opened so its find-bus button is shown, because find only matches
        // shown views.
        click(list.getChildAt(0))
        click(find(list, View::class.java) { it.id == R.id.find_bus_btn }!!)
        val picker = ShadowDialog.getLatestDialog().window!!.decorView
        val day = LocalDate.now().plusDays(2)
        // The day is two days ahead. If it falls in the next month, the calendar is paged forward
        // first so that day number is on the shown month.
        if (day.monthValue != LocalDate.now().monthValue) find(picker, MaterialCalendarView::class.java)!!.goToNext().also { settle(300) }
        // isEnabled skips disabled cells that show the same day number.
        click(find(picker, CheckedTextView::class.java) { it.text.toString() == day.dayOfMonth.toString() && it.isEnabled }!!)
        // Thumb values 2 and 4 set the window that the search below expects as 06:00 to 18:00.
        find(picker, MultiSlider::class.java)!!.apply { getThumb(0).value = 2; getThumb(1).value = 4 }
        click(find(picker, View::class.java) { it.id == R.id.done_date_btn }!!)

        val result = follow(lines, SearchResultActivity::class.java)
        val search = result.intent.getParcelableExtra<SearchTripParameters>("trip_search_model")!!
        // Stations 2 and 12 are those of the first line opened above.
        assertEquals(listOf(2, 12), listOf(search.stationID, search.dropOffStationID))
        assertEquals("$day 06:00" to "$day 18:00", search.searchStartDate to search.searchEndDate)
        // Day and date are formatted in English, matching the result screen's header after signIn
        // chose English.
        val shown = listOf("EEE", "dd-MMM-yyyy").map { day.format(DateTimeFormatter.ofPattern(it, Locale.ENGLISH)) }
        assertEquals(shown, listOf(result.binding.departureDateDay, result.binding.departureDateTime).map { it.text.toString() })
        assertTrue(settle { texts(result).contains("07:00 AM") })
    }

    @Test
    fun viewLinesShowsTheScreenWhenTheCitiesCannotBeLoaded() {
        signIn()
        // With the server down, the cities request fails, and the screen must still come up.
        server.shutdown()
        val lines = launch(ViewLinesActivity::class.java)
        assertTrue(settle { lines.binding.root.isShown })
    }

    @Test
    fun requestLineBetweenTwoCities() {
        signIn()
        val request = launch(RequestLinesActivity::class.java)
        assertTrue(settle { request.binding.toCitySp.adapter != null })
        // Index 3 of the destination spinner. With the default source, the stored request is from
        // city 1 to city 4.
        request.binding.toCitySp.setSelection(3)
        settle(300)
        click(request.binding.confirm)
        assertTrue(settle { request.binding.successRequest.isShown })
        assertEquals(1 to 4, Backend.store.lineRequests.single().let { it.get("fromCityID").asInt to it.get("toCityID").asInt })
    }

    @Test
    fun requestLineRefusesOneCityAndALineThatExists() {
        signIn()
        val request = launch(RequestLinesActivity::class.java)
        assertTrue(settle { request.binding.toCitySp.adapter != null })
        // Confirming without changing the destination is refused on the screen with
        // wrong_request_line.
        click(request.binding.confirm)
        assertTrue(dialogShows(app.getString(R.string.wrong_request_line)))
        // Index 1 picks a destination where a line already exists. The backend refuses it, the
        // button stays enabled and nothing is stored.
        request.binding.toCitySp.setSelection(1)
        settle(300)
        click(request.binding.confirm)
        assertTrue(dialogShows("We already have trips from Cairo to Alexandria"))
        assertTrue(request.binding.confirm.isEnabled && Backend.store.lineRequests.isEmpty())
    }

    @Test
    fun walkThroughOpensOnTheFirstRunOnly() {
        val walk = follow(launch(HomeActivity::class.java), WalkThroughActivity::class.java)
        assertTrue(texts(walk).containsAll(listOf("Skip", "Next", "Ride and rate")))
        // Three taps on next reach the fourth page, index 3, where the next/skip bar is hidden.
        repeat(3) { click(walk.binding.next) }
        assertEquals(3, walk.binding.viewpager.currentItem)
        assertTrue(texts(walk).contains("Find your bus") && !walk.binding.nextOrSkip.isShown)
        click(walk.binding.startNow)
        assertTrue(walk.isFinishing)
        // After start now, Home starts no other screen, so the walk-through does not open again.
        assertNull(started(launch(HomeActivity::class.java)))
    }

    @Test
    fun walkThroughNextGoesOnFromASwipedPage() {
        val walk = follow(launch(HomeActivity::class.java), WalkThroughActivity::class.java)
        // Setting the page as a swipe would. Next must then follow the pager's current page, so 1
        // becomes 2.
        walk.binding.viewpager.currentItem = 1
        settle(200)
        click(walk.binding.next)
        assertEquals(2, walk.binding.viewpager.currentItem)
    }

    @Test
    fun mainOpensLogin() {
        // Without a passenger, the first screen MainActivity starts is login.
        assertEquals(LoginActivity::class.java.name, started(launch(MainActivity::class.java))?.component?.className)
    }
}
