package com.dranorel.gominipassenger

import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dranorel.gominipassenger.backend.Backend
import com.dranorel.gominipassenger.data.local.SharedPreferenceHelper
import com.dranorel.gominipassenger.pojo.Login
import com.dranorel.gominipassenger.ui.auth.login.LoginActivity
import com.dranorel.gominipassenger.ui.autoComplete.AutocompleteActivity
import com.dranorel.gominipassenger.ui.bookTripConfirmed.BookTripConfirmedActivity
import com.dranorel.gominipassenger.ui.homeActivity.HomeActivity
import com.dranorel.gominipassenger.ui.reviewTrip.ReviewTripActivity
import com.dranorel.gominipassenger.ui.searchResult.SearchResultActivity
import com.dranorel.gominipassenger.ui.tripInfo.TripInfoActivity
import com.dranorel.gominipassenger.util.CommonUtils
import com.google.gson.Gson
import com.mastercard.gateway.android.sdk.Gateway
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import io.apptik.widget.MultiSlider
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Locale

/** The trip search and booking jobs, from Home's stations to the booking-confirmed screen, the rating sheet and the wallet. */
@Config(qualifiers = "h4000dp") // a tall screen, so that both result lists are laid out
class BookingJobsTest : AppHarness() {
    /**
     * The account the tests sign in with, and the key for reading its seats, wallet and pending
     * batch from Backend.
     */
    private val sara = "sara@mail.test"

    // ---- stations and search

    @Test
    fun stationsPickedByNameAreSearchedForTheDay() {
        signIn()
        val search = search("Ramses", "Sidi Gaber", 1, windowFrom = 2) // from 06:00
        val day = LocalDate.now().plusDays(1)
        // The header must show the searched day, tomorrow here, as an English weekday and an
        // English dd-MMM-yyyy date.
        assertEquals(listOf("EEE", "dd-MMM-yyyy").map { day.format(DateTimeFormatter.ofPattern(it, Locale.ENGLISH)) },
            listOf(text(search, R.id.departure_date_day), text(search, R.id.departure_date_time)))
        // The main list holds trips between exactly the two stations; the extra list holds trips
        // from other, named stations.
        val exact = rows(search.findViewById(R.id.super_recycler_view)).map { texts(it) }
        assertTrue("$exact", exact.all { "Ramses" in it && "Sidi Gaber" in it } && exact.any { "07:30 AM" in it })
        val other = texts(rows(search.findViewById(R.id.extra_super_recycler_view)).first())
        assertTrue("$other", other.any { it.startsWith("Nasr City") } && "Moharram Bek" in other)
    }

    @Test
    fun nearestAndRecentStationsArePickedAndBothAreNeededToSearch() {
        signIn()
        search("Ramses", "Sidi Gaber", 1)
        // locateAt resets LocationHelper, so the Home screen launched next sees this fix.
        locateAt(29.9602, 31.2569) // Maadi
        val home = launch(HomeActivity::class.java)
        home.findViewById<View>(R.id.arrow_search).performClick()
        // Searching with neither station set is refused with a dialog, and the first thing it asks
        // for is the departure.
        assertTrue(app.getString(R.string.no_source_found) in dialogText())
        home.findViewById<View>(R.id.my_location).performClick()
        assertTrue(settle { home.findViewById<TextView>(R.id.departure_autocomplete).text == "Maadi" })
        home.findViewById<View>(R.id.arrow_search).performClick()
        assertTrue(app.getString(R.string.no_dest_found) in dialogText())

        home.findViewById<View>(R.id.departure_autocomplete).performClick()
        val auto = follow(home, AutocompleteActivity::class.java)
        assertTrue(settle { auto.findViewById<TextView>(R.id.nearest_station).text == "Maadi" })
        // The two history rows come from the search above; tapping them fills departure and
        // arrival, as the assert on Home shows.
        tap(auto.findViewById(R.id.first_history_layout))
        tap(auto.findViewById(R.id.second_history_layout))
        // Robolectric does not pass the picker's result back by itself, so the test delivers it to
        // Home.
        shadowOf(home).receiveResult(auto.intent, shadowOf(auto).resultCode, shadowOf(auto).resultIntent)
        assertEquals("Ramses" to "Sidi Gaber", text(home, R.id.departure_autocomplete) to text(home, R.id.arrival_autocomplete))
    }

    @Test
    fun anotherDayIsSearchedAndADayWithoutTripsSaysSo() {
        signIn()
        val search = search("Ramses", "Sidi Gaber", 1)
        // Thirty days ahead is expected to have no trips and two days ahead to have some, so the
        // screen must switch between its empty state and its list.
        searchAgain(search, 30)
        assertTrue(search.findViewById<View>(R.id.no_trips_layout).isShown)
        assertEquals("No trips available at this time, try another day or time", text(search, R.id.back_to_home_screen))
        searchAgain(search, 2)
        assertFalse(search.findViewById<View>(R.id.no_trips_layout).isShown)
        assertTrue(rows(search.findViewById(R.id.super_recycler_view)).isNotEmpty())
    }

    @Test
    fun aLaterTimeOfTheSameDayIsSearchedWithoutPickingTheDayAgain() {
        signIn()
        val search = search("Ramses", "Sidi Gaber", 1)
        // The screen puts in a new adapter for each search, so a changed adapter shows that the
        // new results are in.
        val before = search.findViewById<RecyclerView>(R.id.super_recycler_view).adapter
        search.findViewById<View>(R.id.date_layout).performClick()
        // Time is advanced so that the dialog opened by the tap is shown before the test reads it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        dialog.findViewById<MultiSlider>(R.id.target_time_seekbar).getThumb(0).value = 3 // from 12:00
        dialog.findViewById<View>(R.id.done_date_btn).performClick()
        assertTrue(settle { search.findViewById<RecyclerView>(R.id.super_recycler_view).adapter !== before })
        val times = rows(search.findViewById(R.id.super_recycler_view)).map { texts(it) }
        assertTrue("$times", times.none { "07:30 AM" in it } && times.any { "01:30 PM" in it })
    }

    // ---- trip info

    @Test
    fun stationsSeatsAndPromoArePricedByTheBackendAndThePolicyIsShown() {
        signIn()
        val info = openTrip(1).get()
        info.findViewById<View>(R.id.departure_stations_arrow).performClick()
        rows(info.findViewById(R.id.start_station_recycler)).first { "Nasr City (City Stars)" in texts(it) }.performClick()
        assertEquals("Nasr City (City Stars)", text(info, R.id.from_station))
        chooseSeats(info, 1, 5) // a VIP seat (150) and a standard one (120)
        // 150 + 120 = 270, and SAVE10 takes off 10 percent: 270 - 27 = 243.
        assertTrue(settle { text(info, R.id.price) == "270.0 EGP" })
        enterPromo(info, "SAVE10")
        assertTrue(settle { text(info, R.id.price) == "243.0 EGP" })
        assertEquals("SAVE10", text(info, R.id.promo_code))
        info.findViewById<View>(R.id.warning_layout).performClick()
        assertTrue(settle { "Free cancellation up to 24 hours before departure" in texts(ShadowDialog.getLatestDialog().window!!.decorView) })
    }

    @Test
    fun tripInfoRefusesAnInvalidPromoACashSeatTooManyAndBookingWithoutSeats() {
        signIn()
        val info = openTrip(1).get()
        // With no seats chosen, the book button must not be clickable.
        assertFalse(info.findViewById<View>(R.id.book_btn).isClickable)
        enterPromo(info, "OLD5")
        assertTrue(settle { "This promo code has expired" in dialogText() })
        assertFalse(text(info, R.id.promo_code) == "OLD5")
        chooseSeats(info, 5, 6, 7) // cash takes two seats at most
        // Choosing three seats with cash payment must open the dialog that shows its cash_seats
        // view.
        assertEquals(View.VISIBLE, ShadowDialog.getLatestDialog().findViewById<View>(R.id.cash_seats).visibility)
    }

    @Test
    fun guestIsSentToSignInToBook() {
        val info = openTrip(1).get()
        tap(info.findViewById(R.id.book_btn))
        follow(info, LoginActivity::class.java)
        // The last price request the backend saw carried an empty seats list.
        assertEquals("[]", Backend.store.searches.last().get("seats").toString()) // no seat was chosen
    }

    @Test
    fun guestSeesTheSeatMapAndBooksOnceSignedIn() {
        val trip = openTrip(1)
        val info = trip.get()
        info.findViewById<View>(R.id.seats).performClick()
        assertTrue(rows(ShadowDialog.getLatestDialog().window!!.decorView.findViewById(R.id.seats_recycler_view)).isNotEmpty())
        ShadowDialog.getLatestDialog().dismiss()
        tap(info.findViewById(R.id.book_btn))
        val login = follow(info, LoginActivity::class.java)
        login.findViewById<EditText>(R.id.email).setText(sara)
        login.findViewById<EditText>(R.id.password).setText("secret123")
        login.findViewById<View>(R.id.login_btn).performClick()
        assertTrue(settle { SharedPreferenceHelper.getPreferenceHelper()!!.coreUserData?.token != null })
        SharedPreferenceHelper.getPreferenceHelper()!!.saveLang("en", app)
        // Pausing and resuming the kept controller lets the trip screen notice the sign-in, which
        // happened on another screen.
        trip.pause().resume()
        settle(500)
        chooseSeats(info, 3)
        review(info)
    }

    // ---- review, book and the confirmation, by cash, wallet and card

    @Test
    fun cashBookingTakesTheSeatsAtTheBackend() {
        signIn()
        val info = openTrip(1).get()
        chooseSeats(info, 3, 9) // two seats, the most cash takes
        val confirmed = book(info)
        assertTrue(texts(confirmed).containsAll(listOf("Ramses", "Sidi Gaber", "3", "9", "Cash")))
        // Cash leaves the wallet untouched at its starting 500.
        assertEquals(listOf(3, 9), Backend.seats(sara)[Backend.tripId(11, 1)])
        assertEquals(500.0, Backend.wallet(sara), 0.0)
    }

    @Test
    fun aLocalTripIsBookedByItsSeatCount() {
        signIn()
        val info = openTrip(1, "Heliopolis", "Maadi", "07:30 AM", local = true).get()
        info.findViewById<View>(R.id.seats).performClick()
        // Local trips take a count from a spinner instead of seats on a map; position 1 gives the
        // two seats checked below.
        info.findViewById<Spinner>(R.id.seats_spinner).setSelection(1)
        assertTrue(settle { text(info, R.id.price) == "50.0 EGP" })
        book(info)
        assertEquals(2, Backend.seats(sara)[Backend.tripId(51, 1)]?.size)
    }

    @Test
    fun walletBookingOpensBookingBeforeTheCashWindowAndChargesTheWallet() {
        signIn()
        val info = openTrip(3).get()
        chooseSeats(info, 5)
        // Trip 3 leaves too soon for cash, so booking must stay closed until the payment is
        // switched to the wallet.
        assertFalse(info.findViewById<View>(R.id.book_btn).isClickable) // cash opens 48 h before departure
        pay(info, R.id.cash, R.id.wallet)
        // Seat 5 is picked again after the payment switch, and the booking then goes through.
        chooseSeats(info, 5)
        book(info)
        // Seat 5 costs 120, so the wallet goes from 500 to 380.
        assertEquals(380.0, Backend.wallet(sara), 0.0)
        assertEquals(listOf(5), Backend.seats(sara)[Backend.tripId(11, 3)])
    }

    @Test
    fun cardBookingIsPaidOnTheBankOtpPage() {
        signIn()
        val info = openTrip(3).get()
        pay(info) // the saved card is preselected
        chooseSeats(info, 5)
        val review = review(info)
        assertTrue("Credit card" in texts(review))
        review.findViewById<View>(R.id.pay_now).performClick()
        val batch = otpPage(review)
        // The test types, on the backend, the code the backend itself issued for this batch, as
        // the passenger would on the bank's page.
        assertTrue(Backend.submitOtp(batch, Backend.otp(batch)!!))
        gatewayCallback(review.findViewById(R.id.webView), batch)
        // Time is advanced so that work the app posted with a delay after the callback runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        follow(review, BookTripConfirmedActivity::class.java)
        assertEquals(listOf(5), Backend.seats(sara)[Backend.tripId(11, 3)])
        // The whole 120 for seat 5 is taken from the card.
        assertEquals(120.0, Backend.store.bookings.last().cardPaid, 0.0)
    }

    @Test
    fun cardIsAddedThroughThePaidGateway() {
        signIn()
        val info = openTrip(3).get()
        // Gateway.paid is a static flag, so the finally block restores it; otherwise the later
        // tests would see a paid gateway.
        Gateway.paid = true
        try {
            addCard(info, "4111111111111111")
            val webView = info.findViewById<WebView>(R.id.web_view)
            assertTrue(settle { webView.isShown })
            Backend.bankAuthenticate(sara, "4111111111111111")
            gatewayCallback(webView, "session")
            // Time is advanced so that the app's delayed steps after the card callback run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(7500))
            // The new card must be stored, and stored as the default.
            assertTrue(settle { Backend.store.cards.any { it.pan == "4111111111111111" && it.default == 1 } })
            assertTrue(settle { !info.findViewById<View>(R.id.progress_bar).isShown }) // the app has the answer
            info.findViewById<View>(R.id.payment).performClick()
            assertTrue(settle { "xxxx-xxxx-xxxx-1111" in dialogText() })
        } finally {
            Gateway.paid = false
        }
    }

    @Test
    fun unpaidGatewayAndAnUnpaidOtpPageAreReported() {
        signIn()
        val info = openTrip(3).get()
        addCard(info, "4111111111111111")
        // Without the paid flag the card is refused, and the backend must not have stored it.
        assertTrue(settle { "Payment gateway unavailable: the card was not accepted" in dialogText() })
        assertFalse(Backend.store.cards.any { it.pan == "4111111111111111" })
        pay(info)
        chooseSeats(info, 5)
        val review = review(info)
        review.findViewById<View>(R.id.pay_now).performClick()
        // The callback arrives without the OTP having been submitted, so the app must report the
        // payment as incomplete.
        gatewayCallback(review.findViewById(R.id.webView), otpPage(review))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertTrue(settle { "The payment was not completed" in dialogText() })
    }

    @Test
    fun aSeatBookedTwiceIsRefusedOnTheReviewScreen() {
        signIn()
        val info = openTrip(1).get()
        chooseSeats(info, 5)
        val review = review(info)
        tap(review.findViewById(R.id.pay_now))
        follow(review, BookTripConfirmedActivity::class.java)
        // Paying again from the same review screen asks for seat 5 a second time, and the backend
        // refuses it.
        tap(review.findViewById(R.id.pay_now))
        assertTrue(settle { text(review, R.id.error_msg) == "Seat 5 is already booked" })
    }

    // ---- the rating sheet and the wallet balance

    @Test
    fun theTripToRateIsRatedFromHome() {
        signIn()
        launch(HomeActivity::class.java)
        // Home opens the rating sheet on launch for the signed-in passenger's trip that awaits a
        // rating.
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        listOf(R.id.driver_very_satisfied, R.id.bus_satisfied, R.id.booking_okay).forEach { sheet.findViewById<View>(it).performClick() }
        sheet.findViewById<EditText>(R.id.review_edit_text).setText("Clean bus")
        sheet.findViewById<View>(R.id.rate).performClick()
        assertTrue(settle { Backend.store.ratings.any { it.get("tripID").asInt == 11098 } })
        val rating = Backend.store.ratings.last()
        // Very satisfied, satisfied and okay are expected to be sent as 5, 4 and 3.
        assertEquals(listOf(11098, 5, 4, 3), listOf("tripID", "driverRate", "busRate", "bookingRate").map { rating.get(it).asInt })
        assertEquals("Clean bus", rating.get("review").asString)
        val sheetDialog = ShadowDialog.getLatestDialog()
        launch(HomeActivity::class.java)
        // A second launch must open no new dialog, since the trip has been rated.
        assertTrue(ShadowDialog.getLatestDialog() === sheetDialog) // Home asks no more
    }

    @Test
    fun walletBalanceIsRefreshedOnResume() {
        signIn()
        val trip = openTrip(1)
        // Adding 100 to the starting 500 gives the 600 that the resumed screen must load.
        Backend.addToWallet(sara, 100.0)
        trip.pause().resume()
        assertTrue(settle { SharedPreferenceHelper.getPreferenceHelper()!!.coreUserData!!.walletBalance == 600.0 })
        trip.get().findViewById<View>(R.id.payment).performClick()
        assertTrue("600.0EGP" in dialogText())
    }

    // ---- helpers

    /** Signs in as the app does after passenger/login (the sign-in screens are another job). */
    private fun signIn() {
        // The same request the app's sign-in sends, made directly so that no sign-in screens are
        // needed.
        val body = """{"email":"$sara","password":"secret123","loginBy":"MANUAL","latitude":0}""".toRequestBody("application/json".toMediaType())
        val json = OkHttpClient().newCall(Request.Builder().url("${System.getProperty("gomini.host")}/api/passenger/login").post(body).build()).execute().body!!.string()
        // The login response goes through the app's own conversion and is stored with the password
        // added, as the app stores it.
        SharedPreferenceHelper.getPreferenceHelper()!!.saveCoreUserData(
            CommonUtils.formatLoginResponseToCoreUserData(Gson().fromJson(json, Login::class.java)).apply { password = "secret123" }, app, false)
    }

    private fun text(activity: android.app.Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /**
     * Reads only the newest dialog, so callers must check it right after the step that opens it.
     */
    private fun dialogText() = texts(ShadowDialog.getLatestDialog().window!!.decorView)

    /**
     * Only rows that are laid out are children of the list, so the class asks for a tall screen;
     * rows waits for the first row, or at most the settle timeout.
     */
    private fun rows(list: RecyclerView): List<View> {
        settle { list.childCount > 0 }
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** Types [name] into the field and taps the first station the list offers. */
    private fun pickStation(auto: AutocompleteActivity, field: Int, name: String) {
        val list = auto.findViewById<RecyclerView>(R.id.list_stations)
        // The text is set again on each pass until the list has items, so the filter also runs on
        // stations that arrive after the first typing.
        settle { auto.findViewById<EditText>(field).setText(name); (list.adapter?.itemCount ?: 0) > 0 } // once the stations have loaded
        rows(list).first { texts(it).any { t -> t.startsWith(name) } }.performClick()
    }

    /** Taps [daysAhead] days from today in the calendar of the latest dialog, moves the window's start to [windowFrom], then Done. */
    private fun pickDay(daysAhead: Int, windowFrom: Int? = null) {
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        // The day is counted from today on the device calendar, so the month rolls over as needed.
        val day = CalendarDay.from(Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, daysAhead) })
        // onDateClicked is private, so it is called by reflection, with true as the selected flag,
        // as a tap on the day would call it.
        MaterialCalendarView::class.java.getDeclaredMethod("onDateClicked", CalendarDay::class.java, Boolean::class.javaPrimitiveType)
            .apply { isAccessible = true }.invoke(dialog.findViewById<MaterialCalendarView>(R.id.calendarView), day, true)
        windowFrom?.let { dialog.findViewById<MultiSlider>(R.id.target_time_seekbar).getThumb(0).value = it }
        dialog.findViewById<View>(R.id.done_date_btn).performClick()
    }

    private fun search(from: String, to: String, daysAhead: Int, local: Boolean = false, windowFrom: Int? = null): SearchResultActivity {
        val home = launch(HomeActivity::class.java)
        if (local) home.findViewById<View>(R.id.local_trips).performClick()
        home.findViewById<View>(R.id.departure_autocomplete).performClick()
        val auto = follow(home, AutocompleteActivity::class.java)
        pickStation(auto, R.id.departure_autocomplete, from)
        pickStation(auto, R.id.arrival_autocomplete, to)
        // As in the test above, the picker's result is delivered to Home by hand.
        shadowOf(home).receiveResult(auto.intent, shadowOf(auto).resultCode, shadowOf(auto).resultIntent)
        home.findViewById<View>(R.id.departure_date).performClick()
        pickDay(daysAhead, windowFrom)
        home.findViewById<View>(R.id.arrow_search).performClick()
        // The results are awaited until the list gets its first adapter.
        return follow(home, SearchResultActivity::class.java).also { s ->
            settle { s.findViewById<RecyclerView>(R.id.super_recycler_view).adapter != null }
        }
    }

    private fun searchAgain(search: SearchResultActivity, daysAhead: Int) {
        val before = search.findViewById<RecyclerView>(R.id.super_recycler_view).adapter
        search.findViewById<View>(R.id.date_layout).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        pickDay(daysAhead)
        settle { search.findViewById<RecyclerView>(R.id.super_recycler_view).adapter !== before }
    }

    /** Searches [daysAhead] and opens the trip leaving at [time], keeping its controller (for pause and resume). */
    private fun openTrip(daysAhead: Int, from: String = "Ramses", to: String = "Sidi Gaber", time: String = "07:30 AM",
                         local: Boolean = false): ActivityController<TripInfoActivity> {
        val search = search(from, to, daysAhead, local)
        // The trip is picked by its departure text, among the rows that are laid out.
        rows(search.findViewById(R.id.super_recycler_view)).first { time in texts(it) }.performClick()
        // The trip screen is built from the intent that the results screen started, so the caller
        // keeps the controller for pause and resume, which follow does not return.
        return Robolectric.buildActivity(TripInfoActivity::class.java, shadowOf(search).nextStartedActivity).setup().also { settle(500) }
    }

    /** Taps the seats of the bus seat map, then Done. */
    private fun chooseSeats(info: TripInfoActivity, vararg seats: Int) {
        info.findViewById<View>(R.id.seats).performClick()
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        val map = rows(sheet.findViewById(R.id.seats_recycler_view))
        // One tap at a time, as a person taps: each tap asks the backend for a price, and the last answer shown wins.
        seats.forEach { seat -> map.first { texts(it) == listOf("$seat") }.performClick(); settle(500) }
        // Done closes the seat sheet, and the half-second settle lets the price answer reach the
        // screen.
        sheet.findViewById<View>(R.id.done_btn).performClick()
        settle(500)
    }

    private fun enterPromo(info: TripInfoActivity, code: String) {
        info.findViewById<View>(R.id.promo).performClick()
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        sheet.findViewById<EditText>(R.id.change_promo_et).setText(code)
        sheet.findViewById<View>(R.id.add_promo_tv).performClick()
    }

    /** Opens the payment sheet, flips the given switches and taps Pay. */
    private fun pay(info: TripInfoActivity, vararg switches: Int) {
        info.findViewById<View>(R.id.payment).performClick()
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        switches.forEach { sheet.findViewById<View>(it).performClick() }
        // Pay confirms the chosen payment method on the sheet.
        sheet.findViewById<View>(R.id.pay).performClick()
        settle(300)
    }

    private fun addCard(info: TripInfoActivity, number: String) {
        info.findViewById<View>(R.id.payment).performClick()
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        sheet.findViewById<View>(R.id.add_card).performClick()
        settle(300)
        // The sheet's add_card view is tapped first; the fields are then filled on the same sheet.
        sheet.findViewById<EditText>(R.id.cardNumberEditText).setText(number)
        sheet.findViewById<EditText>(R.id.cardCVVEditText).setText("123")
        sheet.findViewById<Spinner>(R.id.year).setSelection(2)
        sheet.findViewById<Spinner>(R.id.month).setSelection(5)
        settle(300)
        sheet.findViewById<View>(R.id.add).performClick()
    }

    /** A user can tap a view only while it is shown and enabled. */
    private fun tap(view: View) {
        // Returns only once the view is shown and clickable; a timeout fails the test.
        assertTrue(settle { view.isShown && view.isClickable })
        view.performClick()
    }

    private fun review(info: TripInfoActivity): ReviewTripActivity {
        tap(info.findViewById(R.id.book_btn))
        return follow(info, ReviewTripActivity::class.java)
    }

    private fun book(info: TripInfoActivity): BookTripConfirmedActivity {
        val review = review(info)
        // Cash and wallet payments go straight from pay_now to the confirmation; card payments go
        // through otpPage instead.
        tap(review.findViewById(R.id.pay_now))
        return follow(review, BookTripConfirmedActivity::class.java)
    }

    /** Waits until the review screen has loaded the bank's OTP page; returns the booking's batch number. */
    private fun otpPage(review: ReviewTripActivity): String {
        val webView = review.findViewById<WebView>(R.id.webView)
        // lastLoadDataWithBaseURL is Robolectric's record of the HTML the app loaded into the web
        // view.
        assertTrue(settle { shadowOf(webView).lastLoadDataWithBaseURL != null })
        assertTrue(webView.isShown && "Enter the code sent to your phone" in shadowOf(webView).lastLoadDataWithBaseURL.data)
        // The batch is read from Backend, since the page itself is not parsed for it.
        return Backend.pendingBatch(sara)!!
    }

    /** The web view reaching the gateway's callback page (no WebView engine here to follow the bank's redirect). */
    private fun gatewayCallback(webView: WebView, id: String) {
        // The app's WebViewClient is given a redirect to the gateway's callback address ending in
        // the id, which is the batch number or "session", as the bank's page would send the web
        // view there.
        shadowOf(webView).webViewClient.shouldInterceptRequest(webView, object : WebResourceRequest {
            override fun getUrl() = Uri.parse("https://ap.gateway.mastercard.com/callbackInterface/gateway/$id")
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
    }
}
