/*
 * Drives the passenger app's my-trips screens under Robolectric and checks both what they show and
 * what the Backend records afterwards (seats, wallet balance, ratings). Each test first signs Sara
 * in by posting straight to the login endpoint and saving the answer in shared preferences, so no
 * login screen is involved. It then launches or follows screens and taps through the dialogs they
 * open. Dialog helpers always read the newest dialog, so each tap acts on whatever the previous
 * tap opened, and the order of taps is the order of the user's steps.
 */
package com.dranorel.gominipassenger

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.dranorel.gominipassenger.backend.Backend
import com.dranorel.gominipassenger.data.local.SharedPreferenceHelper
import com.dranorel.gominipassenger.pojo.Login
import com.dranorel.gominipassenger.pojo.SearchTripParameters
import com.dranorel.gominipassenger.ui.Notifications.NotificationActivity
import com.dranorel.gominipassenger.ui.homeActivity.HomeActivity
import com.dranorel.gominipassenger.ui.myProfile.MyProfileActivity
import com.dranorel.gominipassenger.ui.myTrips.MyTripsActivity
import com.dranorel.gominipassenger.ui.searchResult.SearchResultActivity
import com.dranorel.gominipassenger.ui.splash.StartActivity
import com.dranorel.gominipassenger.ui.tripDetails.TripDetailsActivity
import com.dranorel.gominipassenger.util.CommonUtils
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** The my-trips jobs: upcoming trips and their cancellation, trip details, past trips, notifications. */
class MyTripsJobsTest : AppHarness() {
    /**
     * The email used both to sign in and to look Sara up in Backend (seats, wallet, passenger).
     */
    private val sara = "sara@mail.test"
    /**
     * The trip id that Backend.seats keys by; the tests expect seats 5 and 6 booked on it before
     * any cancellation.
     */
    private val upcoming = 31103

    /** Sara signed in as the app stores her after its start (English). */
    private fun signIn() {
        // The login request is built by hand, with a JSON body and a zero latitude, and posted to
        // the host named by the gomini.host system property.
        val body = """{"email":"$sara","password":"secret123","loginBy":"MANUAL","latitude":0}""".toRequestBody("application/json".toMediaType())
        // execute() is synchronous, so the JSON is available before the preferences are written;
        // body!! throws if the answer has no body.
        val json = OkHttpClient().newCall(Request.Builder().url("${System.getProperty("gomini.host")}/api/passenger/login").post(body).build())
            .execute().body!!.string()
        val prefs = SharedPreferenceHelper.getPreferenceHelper()!!
        // The login answer is converted to core user data and given the password before it is
        // saved, so the stored user carries it alongside the server's fields.
        prefs.saveCoreUserData(CommonUtils.formatLoginResponseToCoreUserData(Gson().fromJson(json, Login::class.java)).apply { password = "secret123" }, app, false)
        // English is stored so that the English texts asserted below match.
        prefs.saveLang("en", app)
    }

    private fun dialog() = ShadowDialog.getLatestDialog()
    /**
     * Collects the texts of the dialog's whole window, in the order texts() returns them; the
     * exact-list asserts depend on that order.
     */
    private fun dialogTexts() = texts(dialog().window!!.decorView)
    /**
     * Taps inside the newest dialog, then waits 1.5 s so requests and any dialog they open can
     * finish before the next step.
     */
    private fun tap(id: Int) = dialog().findViewById<View>(id).performClick().also { settle(1500) }
    /**
     * Same as the dialog tap, but on an activity; inside apply blocks the activity is the
     * innermost receiver, so this overload is the one chosen there.
     */
    private fun Activity.tap(id: Int) = findViewById<View>(id).performClick().also { settle(1500) }

    /** The trip list of the screen's newest tab, and its row [i], scrolled to as the user would. */
    private fun list(trips: AppCompatActivity) =
        trips.supportFragmentManager.fragments.last().requireView().findViewById<RecyclerView>(R.id.super_recycler_view)

    /**
     * Scrolling and a short settle come first because findViewHolderForAdapterPosition only finds
     * bound rows; the !! fails the test if row i is still not laid out.
     */
    private fun row(trips: AppCompatActivity, i: Int = 0): View =
        list(trips).run { scrollToPosition(i); settle(200); findViewHolderForAdapterPosition(i)!!.itemView }

    /**
     * Opens the start screen as a notification-style entry would, passing the trip and step ids as
     * string extras.
     */
    private fun start(trip: String, step: String) =
        launch(StartActivity::class.java, Intent(app, StartActivity::class.java).putExtra("IDTrip", trip).putExtra("IDStep", step))

    @Test
    fun myTripsOpensFromTheAccountMenuWithItsTwoTabs() {
        signIn()
        // R.id.menu is tapped on Home itself, and the profile screen it opens is then asked for My
        // trips.
        val home = launch(HomeActivity::class.java).apply { tap(R.id.menu) }
        val trips = follow(follow(home, MyProfileActivity::class.java).apply { tap(R.id.my_trips) }, MyTripsActivity::class.java)
        assertTrue(texts(row(trips)).containsAll(listOf("Heliopolis (Korba)", "Ismailia Station")))

        // Switching to the past-trips tab; list() now reads this tab's list, since it takes the
        // last fragment.
        trips.tap(R.id.old_trips)
        assertEquals(2, list(trips).adapter!!.itemCount)
        // Newest first: Ramses to Sidi Gaber still to rate, then the rated way back.
        assertEquals(listOf("Sidi Gaber", "Ramses"), (0..1).map { row(trips, it).findViewById<TextView>(R.id.arrival_station_name).text })
        // Only the first, unrated trip shows its rate action; the second is already rated.
        assertEquals(listOf(View.VISIBLE, View.GONE), (0..1).map { row(trips, it).findViewById<View>(R.id.rate_layout).visibility })
        trips.tap(R.id.upcoming_trips)
        assertTrue(texts(row(trips)).contains("Heliopolis (Korba)"))
        // After switching back only one fragment remains, so the tabs replace each other rather
        // than stacking.
        assertEquals(1, trips.supportFragmentManager.fragments.size)
    }

    @Test
    fun upcomingTripsCancelChosenSeatsThenTheWholeTrip() {
        signIn()
        val trips = launch(MyTripsActivity::class.java)
        // Tapping a row opens the trip's action dialog, which the dialog helpers act on next.
        row(trips).performClick()
        tap(R.id.cancel_seats_layout)
        // The cancellation dialog shows a 0.0 refund line, the free-cancellation policy and the
        // two booked seats.
        assertTrue(dialogTexts().containsAll(listOf("0.0", "Free cancellation up to 24 hours before departure", "5", "6")))
        // Child 0 of the seat list is seat 5, so only seat 5 is chosen.
        dialog().findViewById<LinearLayout>(R.id.seats_layout).getChildAt(0).performClick()
        tap(R.id.cancel_seats)
        tap(R.id.yes)
        assertEquals(listOf(6), Backend.seats(sara)[upcoming])
        assertEquals(590.0, Backend.wallet(sara), 0.0)
        assertTrue(texts(row(trips)).contains("6"))

        row(trips).performClick()
        tap(R.id.cancel_trip_layout)
        tap(R.id.cancel_trip)
        tap(R.id.yes)
        // Cancelling the whole trip removes its entry from Sara's seat map, so the lookup gives
        // null.
        assertEquals(null, Backend.seats(sara)[upcoming])
        assertEquals(680.0, Backend.wallet(sara), 0.0)
        // With the trip cancelled, book_now on My trips leads to Home.
        trips.tap(R.id.book_now)
        follow(trips, HomeActivity::class.java)
    }

    @Test
    fun tripDetailsFromAnUpcomingTripCancelsASeat() {
        signIn()
        val trips = launch(MyTripsActivity::class.java)
        row(trips).performClick()
        // get_directions_layout in the trip dialog opens the trip details screen.
        tap(R.id.get_directions_layout)
        val details = follow(trips, TripDetailsActivity::class.java)
        assertTrue(texts(details).containsAll(listOf("Heliopolis (Korba)", "Ismailia Station", "Toyota Hiace 14", "5", "6")))

        details.tap(R.id.more_details)
        tap(R.id.cancel_seats_layout)
        // Child 1 is seat 6 this time, so seat 5 is the one kept.
        dialog().findViewById<LinearLayout>(R.id.seats_layout).getChildAt(1).performClick()
        tap(R.id.cancel_seats)
        tap(R.id.yes)
        assertEquals(listOf(5), Backend.seats(sara)[upcoming])
        // The details screen refreshes in place: seat 6 disappears from it without reopening it.
        assertTrue(texts(details).contains("5") && !texts(details).contains("6"))
    }

    @Test
    fun tripDetailsFromAStartWithTripAndStepPaysWhatIsDue() {
        // Wallet is set as Sara's default payment before signing in, so the details screen offers
        // to charge the wallet.
        Backend.passenger(sara).defaultPayment = "WALLET"
        signIn()
        // Trip 11098 at step 5 leads the start screen on to the trip details.
        val details = follow(start("11098", "5"), TripDetailsActivity::class.java)
        // settle with a condition waits until it holds, since the details arrive asynchronously.
        assertTrue(settle { texts(details).containsAll(listOf("Ramses", "Sidi Gaber", "7", "8")) })
        // The pay dialog must show exactly the amount due and the Pay button, nothing else.
        assertTrue(settle { dialog()?.let { texts(it.window!!.decorView) } == listOf("240 EGP", "Pay") })
        tap(R.id.payment)
        // 260 is what remains once the 240 due is taken from the wallet, so the balance was 500
        // before paying.
        assertEquals(260.0, Backend.wallet(sara), 0.0)
        assertTrue(dialogTexts().contains("240 EGP paid"))
    }

    @Test
    fun tripDetailsSaysWhenThePaymentCannotBeSent() {
        signIn()
        follow(start("11098", "5"), TripDetailsActivity::class.java)
        assertTrue(settle { dialog()?.let { texts(it.window!!.decorView) } == listOf("240 EGP", "Pay") })
        // The pay dialog is kept so that a later, different dialog can be told apart from it.
        val pay = dialog()
        // Stopping the server makes the payment request fail.
        server.shutdown()
        tap(R.id.payment)
        // Passes only when a new dialog, not the pay dialog, is showing after the failed request.
        assertTrue(settle { dialog() != pay && dialog().isShowing })
    }

    @Test
    fun historyRatesATripAndBooksItsRouteAgain() {
        signIn()
        val trips = launch(MyTripsActivity::class.java).apply { tap(R.id.old_trips) }
        row(trips, 1).performClick()
        // Row 1 is the trip already rated, so its dialog hides the rate action.
        assertEquals(View.GONE, dialog().findViewById<View>(R.id.rate_layout).visibility)
        row(trips, 0).performClick()
        tap(R.id.rate_layout)
        // These three choices map to the rates checked below: driver satisfied is 4, bus okay is
        // 3, booking very satisfied is 5.
        listOf(R.id.driver_satisfied, R.id.bus_okay, R.id.booking_very_satisfied).forEach { tap(it) }
        dialog().findViewById<EditText>(R.id.review_edit_text).setText("Kind driver")
        tap(R.id.rate)
        // The rating is checked as the exact JSON the Backend stored last, field order included,
        // with rateFlag 0 and Sara's passengerId 1.
        assertEquals("""{"passengerId":1,"tripID":11098,"review":"Kind driver","rateFlag":0,"driverRate":4,"bookingRate":5,"busRate":3}""",
            Backend.store.ratings.last().toString())

        tap(R.id.close)
        row(trips, 0).performClick()
        tap(R.id.book_again_layout)
        tap(R.id.done_date_btn)
        // Book again hands the route to search results as a SearchTripParameters extra.
        val search = follow(trips, SearchResultActivity::class.java).intent.getParcelableExtra<SearchTripParameters>("trip_search_model")!!
        // Ramses is station 1 and Sidi Gaber station 11 in this backend, so booking again keeps
        // the past trip's direction.
        assertEquals(listOf(1, 11), listOf(search.stationID, search.dropOffStationID))
    }

    @Test
    fun notificationsListThePassengersMessages() {
        signIn()
        // The notifications screen is opened from the profile's notification_setting entry.
        val notes = follow(launch(MyProfileActivity::class.java).apply { tap(R.id.notification_setting) }, NotificationActivity::class.java)
        assertTrue(texts(notes).containsAll(listOf("Welcome", "Thanks for travelling with us.")))
    }

    @Test
    fun expiredSessionShowsEachScreensError() {
        signIn()
        // Only the stored token is replaced, so the next request of each screen is sent with a
        // token the backend rejects.
        SharedPreferenceHelper.getPreferenceHelper()!!.coreUserData!!.token = "expired"
        launch(MyTripsActivity::class.java)
        // My trips reports the expired token with its own message.
        assertEquals(listOf("Token Expired", "OK"), dialogTexts())
        launch(NotificationActivity::class.java)
        // Notifications shows the generic error string for the same failure.
        assertEquals(listOf(app.getString(R.string.some_error), "OK"), dialogTexts())
        val details = launch(TripDetailsActivity::class.java, Intent(app, TripDetailsActivity::class.java).putExtra("trip_id", upcoming))
        // Trip details shows its inline error with a retry button instead of a dialog.
        assertTrue(details.findViewById<View>(R.id.error_msg).isShown && details.findViewById<View>(R.id.retry_btn).isShown)
    }

    @Test
    fun cancellingNoSeatIsRefusedAndKeepsTheSeats() {
        signIn()
        val trips = launch(MyTripsActivity::class.java)
        row(trips).performClick()
        tap(R.id.cancel_seats_layout)
        // Confirming with no seat chosen.
        tap(R.id.cancel_seats)
        tap(R.id.yes)
        // My trips refuses locally with its own message.
        assertEquals(listOf("Choose the seats to cancel", "OK"), dialogTexts())

        val details = launch(TripDetailsActivity::class.java, Intent(app, TripDetailsActivity::class.java).putExtra("trip_id", upcoming))
        details.tap(R.id.more_details)
        tap(R.id.cancel_seats_layout)
        tap(R.id.cancel_seats)
        tap(R.id.yes)
        // The details screen sends the request anyway and shows the generic error for the
        // backend's refusal.
        assertEquals(listOf(app.getString(R.string.some_error), "OK"), dialogTexts())
        // Both refusals leave seats 5 and 6 booked.
        assertEquals(listOf(5, 6), Backend.seats(sara)[upcoming])
    }

    @Test
    fun startWithAStepNoLongerActiveOpensHome() {
        signIn()
        // Step 6 is not the active step of the upcoming trip, so the start screen falls back to
        // Home.
        follow(start("$upcoming", "6"), HomeActivity::class.java)
    }
}
