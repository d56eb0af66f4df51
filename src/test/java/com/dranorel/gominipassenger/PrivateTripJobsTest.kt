/*
 * Tests the private-trip screens: choosing cities, car and date, booking with pickups and payment,
 * the seat-based request variant, place search and map picking, and editing a booked trip from My
 * trips. Unlike the my-trips tests, sign-in goes through the login screen. Helpers build on each
 * other: privateTripScreen, then chooseTrip, bookingScreen and filledBookingScreen; requestScreen
 * then fillRequest; editScreen seeds a PrivateTrip straight into Backend.store and walks to its
 * edit screen. Places are picked by opening the places screen, searching, taking the first
 * suggestion and handing its result back to the caller through receiveResult. Dates are chosen
 * relative to today, so expected texts are computed from the clock.
 */
package com.dranorel.gominipassenger

import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dranorel.gominipassenger.backend.Backend
import com.dranorel.gominipassenger.backend.PrivateTrip
import com.dranorel.gominipassenger.data.local.SharedPreferenceHelper
import com.dranorel.gominipassenger.ui.auth.login.LoginActivity
import com.dranorel.gominipassenger.ui.bookPrivateTripActivity.BookPrivateTripActivity
import com.dranorel.gominipassenger.ui.bookTripConfirmed.BookTripConfirmedActivity
import com.dranorel.gominipassenger.ui.editPrivateTrip.EditPrivateTripActivity
import com.dranorel.gominipassenger.ui.homeActivity.HomeActivity
import com.dranorel.gominipassenger.ui.myProfile.MyProfileActivity
import com.dranorel.gominipassenger.ui.myTrips.MyTripsActivity
import com.dranorel.gominipassenger.ui.places.PlacesActivity
import com.dranorel.gominipassenger.ui.privateTrip.PrivateTripActivity
import com.dranorel.gominipassenger.ui.privateTripMap.PrivateTripMapActivity
import com.dranorel.gominipassenger.ui.requestPrivateTrip.RequestPrivateTripActivity
import com.dranorel.gominipassenger.ui.tripDetails.TripDetailsActivity
import com.google.gson.Gson
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Locale
import com.dranorel.gominipassenger.ui.bookPrivateTrip.BookPrivateTripActivity as ReviewPrivateTripActivity

/** The private trip jobs: a car between two cities, its booking, the request variant, editing a booked trip, places. */
class PrivateTripJobsTest : AppHarness() {

    /**
     * Covers the happy path from the choice screen to the booking screen with the choices carried
     * over.
     */
    @Test
    fun privateTripWithCitiesCarAndDateIsAvailableAndOpensItsBooking() {
        val trip = privateTripScreen()
        chooseTrip(trip)
        tap(trip, R.id.next)
        val book = follow(trip, BookPrivateTripActivity::class.java)

        // Two days ahead matches chooseTrip's pickDateTime(2, 10, 30); the booking screen writes
        // the day as weekday, short month, year, day of month, then " - 10:30".
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 2) }.time
        assertEquals(SimpleDateFormat("EEEE, MMM yyyy dd", Locale.ENGLISH).format(day) + " - 10:30", text(book, R.id.departure_date_day))
        assertEquals(listOf("Cairo", "Alexandria"), listOf(text(book, R.id.from_city), text(book, R.id.to_city)))
    }

    @Test
    fun privateTripMarksMissingCitiesAndDateAndShowsWhyNoCarCanGo() {
        val trip = privateTripScreen()
        // Red marks each missing field; the tests check them in screen order: from, to, then date.
        val red = trip.getColor(R.color.hot_red)
        tap(trip, R.id.next)
        assertEquals(red, trip.findViewById<TextView>(R.id.from_label).currentTextColor)
        tap(trip, R.id.from_city).also { pick(dialogList(), "Cairo") }
        tap(trip, R.id.next)
        assertEquals(red, trip.findViewById<TextView>(R.id.to_label).currentTextColor)
        tap(trip, R.id.to_city).also { pick(dialogList(), "Alexandria") }
        tap(trip, R.id.next)
        // The date label itself turns red when no date is chosen.
        assertEquals(red, trip.findViewById<TextView>(R.id.departure_date_day).currentTextColor)

        tap(trip, R.id.departure_date_day).also { pickDateTime(2, 10, 30) }
        // With cities and a date but no car, Next reports the car as missing.
        assertEquals("Choose the car type", nextSays(trip))
        pick(trip.findViewById(R.id.cars_recycler), "Toyota Hiace")
        // Today at 00:00 is always less than 12 hours from now, so the time rule is broken
        // whatever time the test runs.
        tap(trip, R.id.departure_date_day).also { pickDateTime(0, 0, 0) }
        assertTrue(nextSays(trip).contains("at least 12 hours ahead"))
    }

    @Test
    fun bookingTakesPassengersPlacesFareAndCardAndIsConfirmed() {
        val book = filledBookingScreen()
        tap(book, R.id.payment_method_layout)
        // Pay is pressed with the dialog's initial choice, which the booking records as CREDIT.
        dialog().findViewById<View>(R.id.pay).performClick()
        tap(book, R.id.book)
        val done = follow(book, BookTripConfirmedActivity::class.java)

        val booked = Backend.store.privateTrips.single()
        // Two passengers, and two departure places give one pickUpPoints entry besides the source.
        assertEquals(listOf(2, "CREDIT", 1), listOf(booked.passengers, booked.paymentMethod, booked.details.getAsJsonArray("pickUpPoints").size()))
        // The total shown is the stored price truncated to a whole number.
        assertEquals(text(book, R.id.total), booked.price.toInt().toString())
        // The confirmation shows the full price followed directly by EGP, and the destination's
        // full address.
        assertTrue(texts(done).containsAll(listOf("${booked.price}EGP", "Stanley Bridge, Stanley, Alexandria")))
    }

    @Test
    fun walletBookingSaysWhyTheWalletFallsShortAndIsConfirmedAsWallet() {
        val book = filledBookingScreen()
        tap(book, R.id.payment_method_layout)
        // Cash is chosen before pay; the check below shows it is charged to the wallet.
        dialog().findViewById<View>(R.id.cash).performClick()
        dialog().findViewById<View>(R.id.pay).performClick()
        tap(book, R.id.book)
        // The first booking is refused, with the message in the standard alert message view.
        assertTrue(settle { dialog().findViewById<TextView>(android.R.id.message)?.text?.toString() == "Your wallet balance is not enough" })

        // 2000 more makes the balance 2500, as the next check assumes, so the wallet started at
        // 500.
        Backend.addToWallet(EMAIL, 2000.0)
        tap(book, R.id.book)
        val done = follow(book, BookTripConfirmedActivity::class.java)
        // The booking takes exactly the price from the wallet: 2500 - price.
        assertEquals(2500.0 - Backend.store.privateTrips.single().price, Backend.wallet(EMAIL), 0.0)
        // The confirmation labels the payment with the cash string and not the Fawry one.
        assertTrue(app.getString(R.string.cash) in texts(done) && app.getString(R.string.fawry) !in texts(done))
    }

    @Test
    fun placeFoundByTextOrPickedOnTheMapInsideTheCityBecomesThePickup() {
        val book = bookingScreen()
        tap(book, R.id.add_departure)
        val places = follow(book, PlacesActivity::class.java)
        places.findViewById<EditText>(R.id.autocomplete).setText("Stars")
        // Typing part of a name is enough for the full City Stars address to be suggested.
        assertTrue(settle { "City Stars Mall, Omar Ibn El Khattab St., Nasr City, Cairo" in texts(places) })
        tap(places, R.id.choose_from_map)
        val map = follow(places, PrivateTripMapActivity::class.java)

        // getPlaceID is called directly with Stanley Bridge's coordinates, in Alexandria, to act
        // as a map pick.
        map.getPlaceID(31.2355, 29.9485)
        assertTrue(settle { "This place is outside Cairo" in texts(map) })
        tap(map, R.id.confirm_address)
        // Confirming a place outside the city keeps the map open.
        assertFalse(map.isFinishing)
        // Tahrir Square's coordinates, which are inside Cairo.
        map.getPlaceID(30.0444, 31.2357)
        assertTrue(settle { "Tahrir Square, Downtown, Cairo" in texts(map) })
        tap(map, R.id.confirm_address)
        // The map's result is delivered to the booking screen as if the places screen had returned
        // it, since the booking screen started the places screen.
        shadowOf(book).receiveResult(places.intent, shadowOf(map).resultCode, shadowOf(map).resultIntent)
        // Once a pickup exists the total becomes a whole number.
        assertTrue(settle { "Tahrir Square, Downtown, Cairo" in texts(book) && text(book, R.id.total).toIntOrNull() != null })
    }

    @Test
    fun requestWithExtraPickupIsPricedAndBookedByCard() {
        val req = requestScreen()
        fillRequest(req, seats = "3", pickup = "Tahrir", destination = "Stanley")
        // Three points make six rows, three per extra point; indices 1 and 4 are the place buttons
        // of the two extra points.
        pickupPoints(req, 3)
        place(req, pickupRows(req).getChildAt(1), "City Stars")
        place(req, pickupRows(req).getChildAt(4), "Maadi")
        // One point fewer leaves one row to fill again, here with the main pickup's place.
        pickupPoints(req, 2)
        // Index 1 is the place button of the one extra point left.
        place(req, pickupRows(req).getChildAt(1), "Tahrir")
        tap(req, R.id.request_private_trip)
        val review = follow(req, ReviewPrivateTripActivity::class.java)
        // The review screen lists the bus with its seats and the main pickup's address.
        assertEquals(listOf("Toyota Hiace: 14 Seats", "Tahrir Square, Tahrir Square, Downtown, Cairo"), texts(review.findViewById<View>(R.id.buses_info)) + texts(review.findViewById<View>(R.id.pickup)))
        tap(review, R.id.existing_credit_card)
        tap(review, R.id.book_private_trip)
        (dialog() as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Confirming the alert's positive button leads to the confirmation screen.
        follow(review, BookTripConfirmedActivity::class.java)

        val booked = Backend.store.privateTrips.single()
        // Three seats become three passengers, and the extra pickup kept is Tahrir, as re-filled
        // above.
        assertEquals(listOf(3, "CREDIT", "Tahrir Square, Tahrir Square, Downtown, Cairo"),
            listOf(booked.passengers, booked.paymentMethod, booked.details.getAsJsonArray("pickUpPoints")[0].asJsonObject["address"].asString))
        // The fare shown on the review screen is the stored price truncated to a whole number.
        assertEquals(text(review, R.id.private_fare), booked.price.toInt().toString())
    }

    @Test
    fun cancelledPickupLeavesTheOthersInOrder() {
        val book = filledBookingScreen()
        place(book, R.id.add_departure, "Maadi")
        // filledBookingScreen left Tahrir and City Stars, and Maadi is added as a third, so
        // cancelling slot 1 removes Tahrir.
        tap(book, R.id.cancel_location_1)
        // The slots close up: only the first two stay shown.
        assertEquals(listOf(true, true, false), listOf(R.id.pickup_1, R.id.pickup_2, R.id.pickup_3).map { book.findViewById<View>(it).isShown })
        val slots = listOf(R.id.address_1, R.id.address_2).map { text(book, it) }
        // The slot texts are the failure message; City Stars moves up to slot 1 and Maadi to slot
        // 2.
        assertTrue("$slots", slots[0].startsWith("City Stars") && "Maadi" in slots[1])
    }

    @Test
    fun cancelledDestinationIsNotBooked() {
        val book = filledBookingScreen()
        // The destination is cleared before booking.
        tap(book, R.id.destination_cancel_location)
        tap(book, R.id.payment_method_layout)
        dialog().findViewById<View>(R.id.pay).performClick()
        tap(book, R.id.book)
        follow(book, BookTripConfirmedActivity::class.java)
        // The booked trip carries no destinationAddress key at all.
        assertFalse(Backend.store.privateTrips.single().details.has("destinationAddress"))
    }

    @Test
    fun resetAfterFewerPickupPointsAsksForThePlacesAgain() {
        val req = requestScreen()
        fillRequest(req, seats = "3", pickup = "Tahrir", destination = "Stanley")
        pickupPoints(req, 3)
        place(req, pickupRows(req).getChildAt(4), "Maadi")
        // Dropping to two points leaves one extra row, whose place is not filled.
        pickupPoints(req, 2)
        // Reset does not clear the request; sending it still asks for the places.
        tap(req, R.id.reset)
        assertEquals(req.getString(R.string.fill_all_places), says(req, R.id.request_private_trip))
    }

    @Test
    fun requestSaysWhatIsMissingInTheOrderOfTheScreen() {
        val req = requestScreen()
        // With nothing chosen, both the pickup button and send report that no city is chosen.
        assertEquals(req.getString(R.string.no_city_found), says(req, R.id.autocomplete_pickup_button))
        assertEquals(req.getString(R.string.no_city_found), says(req, R.id.request_private_trip))
        // Only the cities are set here: seats are empty, with no places and no date.
        fillRequest(req, seats = "", pickup = null, destination = null, date = false)
        pickupPoints(req, 2)
        // Each following check fills the field just reported, so the messages come in this order:
        // places, seats, source, destination, date.
        assertEquals(req.getString(R.string.fill_all_places), says(req, R.id.request_private_trip))
        place(req, pickupRows(req).getChildAt(1), "City Stars")
        assertEquals(req.getString(R.string.choose_your_seats), says(req, R.id.request_private_trip))
        req.findViewById<EditText>(R.id.seats_number_et).setText("3")
        assertEquals(req.getString(R.string.no_source_found), says(req, R.id.request_private_trip))
        place(req, R.id.autocomplete_pickup_button, "Tahrir")
        assertEquals(req.getString(R.string.no_dest_found), says(req, R.id.request_private_trip))
        place(req, R.id.autocomplete_destination_button, "Stanley")
        assertEquals(req.getString(R.string.no_date), says(req, R.id.request_private_trip))
    }

    @Test
    fun bookedPrivateTripFromMyTripsGetsNewTimeAndPlacesAtTheNewPrice() {
        // Three days ahead at 08:00; picking four days ahead below moves it one day later.
        val start = LocalDate.now().plusDays(3).atTime(8, 0)
        val (trip, edit) = editScreen(start)
        // Child 1 of the pickup layout is the extra point's text.
        val secondPickup = edit.findViewById<ViewGroup>(R.id.edit_pickup_linear_layout).getChildAt(1) as TextView
        assertEquals(listOf("Tahrir Square", "City Stars Mall"), listOf(text(edit, R.id.edit_autocomplete_pickup_button), secondPickup.text.toString()))

        tap(edit, R.id.edit_time_private_trip).also { pickDateTime(4, 11, 45) }
        place(edit, R.id.edit_autocomplete_pickup_button, "City Stars")
        // The extra pickup is set to the same place as the main pickup.
        place(edit, secondPickup, "City Stars")
        place(edit, R.id.edit_autocomplete_destination_button, "Bibliotheca")
        tap(edit, R.id.edit_private_trip)
        // The price dialog's total is read before sending, to compare with the stored price.
        val total = dialog().findViewById<TextView>(R.id.total_price).text.toString()
        dialog().findViewById<View>(R.id.send_btn).performClick()

        // A successful edit finishes the edit screen.
        assertTrue(settle { edit.isFinishing })
        val stored = listOf("sourceAddress", "sourceLat", "destinationAddress", "destinationLat").map { trip.details[it].asString } +
            trip.details.getAsJsonArray("pickUpPoints")[0].asJsonObject["address"].asString
        // The new start is one day later at 11:45, and the dialog total is ": " plus the stored
        // price truncated.
        assertEquals(listOf(start.plusDays(1).withHour(11).withMinute(45), ": " + trip.price.toInt()), listOf(trip.start, total))
        val cityStars = "City Stars Mall, Omar Ibn El Khattab St., Nasr City, Cairo"
        // City Stars' full address and latitude replace the source and the first pickup;
        // Bibliotheca replaces the destination.
        assertEquals(listOf(cityStars, "30.0731", "Bibliotheca Alexandrina, El Shatby, Alexandria", "31.2089", cityStars), stored)
    }

    @Test
    fun editOfTheTimeAloneKeepsThePlaces() {
        val start = LocalDate.now().plusDays(3).atTime(8, 0)
        // Without the extra pickup, only the time is changed.
        val (trip, edit) = editScreen(start, extraPickup = false)
        val places = listOf("sourceAddress", "sourceLat", "sourceLong", "destinationAddress", "destinationLat", "destinationLong")
        val before = places.map { trip.details[it].asString }
        tap(edit, R.id.edit_time_private_trip).also { pickDateTime(4, 11, 45) }
        tap(edit, R.id.edit_private_trip)
        dialog().findViewById<View>(R.id.send_btn).performClick()
        assertTrue(settle { edit.isFinishing })
        assertEquals(start.plusDays(1).withHour(11).withMinute(45), trip.start)
        // All six place fields keep their stored string values.
        assertEquals(before, places.map { trip.details[it].asString })
    }

    // ---- the way there

    /** A booked private trip (Tahrir Square, with City Stars Mall unless [extraPickup] is false, to Stanley Bridge, at
     *  [start]), opened from My trips, its details and From, on the edit screen. */
    private fun editScreen(start: LocalDateTime, extraPickup: Boolean = true): Pair<PrivateTrip, EditPrivateTripActivity> {
        signIn()
        // The trip's places as JSON; pickUpPoints is an empty array when extraPickup is false.
        val points = """{"sourceAddress":"Tahrir Square","sourceLat":30.0444,"sourceLong":31.2357,"destinationAddress":"Stanley Bridge",
            "destinationLat":31.2355,"destinationLong":29.9485,"pickUpPoints":[${if (extraPickup) """{"address":"City Stars Mall","latitude":30.0731,"longitude":31.3456}""" else ""}]}"""
        // The trip is created already paid with price 1840 and CREDIT, under Sara's passenger id.
        val trip = PrivateTrip(Backend.store.newPrivateId(), Backend.passenger(EMAIL).id, 1, 1, 2, start, 2,
            Gson().fromJson(points, JsonObject::class.java), 1840.0, "CREDIT").apply { paid = true }
        // Added straight to the backend store, so My trips lists it without a booking flow.
        Backend.store.privateTrips += trip
        val trips = launch(MyTripsActivity::class.java)
        // The upcoming tab is searched for the row showing Tahrir Square rather than taken by
        // position.
        val upcoming = row(trips.supportFragmentManager.fragments.last().requireView().findViewById(R.id.super_recycler_view), "Tahrir Square")
        // The row shows the day as dd MMM, yyyy and the time 08:00 AM, both taken from start.
        assertTrue(texts(upcoming).containsAll(listOf(start.format(DateTimeFormatter.ofPattern("dd MMM, yyyy", Locale.ENGLISH)), "08:00 AM", "Stanley Bridge")))
        upcoming.performClick()
        dialog().findViewById<View>(R.id.get_directions_layout).performClick()
        val details = follow(trips, TripDetailsActivity::class.java)
        assertTrue(settle { texts(details).containsAll(listOf("Toyota Hiace", "Tahrir Square", "Stanley Bridge")) })
        // Tapping From on the details screen opens the edit screen.
        tap(details, R.id.from_layout)
        val edit = follow(details, EditPrivateTripActivity::class.java)
        return trip to edit
    }

    private fun signIn() = launch(LoginActivity::class.java).run {
        findViewById<EditText>(R.id.email).setText(EMAIL)
        findViewById<EditText>(R.id.password).setText("secret123")
        findViewById<View>(R.id.login_btn).performClick()
        // Waits until the sign-in has stored a token, since the login answer arrives
        // asynchronously.
        assertTrue(settle { SharedPreferenceHelper.getPreferenceHelper()!!.coreUserData?.token != null })
        // Home, which the sign-in opens, settles the language.
        SharedPreferenceHelper.getPreferenceHelper()!!.saveLang("en", app)
    }

    /** The private trip screen from the side menu, once the backend has answered its cities and cars. */
    private fun privateTripScreen(): PrivateTripActivity {
        signIn()
        val profile = launch(MyProfileActivity::class.java)
        tap(profile, R.id.private_trip_btn)
        // The screen is returned only once the car list has rows, so pick() can find the car.
        return follow(profile, PrivateTripActivity::class.java).also { t -> settle { t.findViewById<RecyclerView>(R.id.cars_recycler).childCount > 0 } }
    }

    private fun chooseTrip(trip: Activity) {
        tap(trip, R.id.from_city).also { pick(dialogList(), "Cairo") }
        tap(trip, R.id.to_city).also { pick(dialogList(), "Alexandria") }
        pick(trip.findViewById(R.id.cars_recycler), "Toyota Hiace")
        // Two days ahead at 10:30 is at least 34.5 hours from now, so the 12-hour rule always
        // passes.
        tap(trip, R.id.departure_date_day).also { pickDateTime(2, 10, 30) }
    }

    private fun bookingScreen(): BookPrivateTripActivity {
        val trip = privateTripScreen().also { chooseTrip(it) }
        tap(trip, R.id.next)
        return follow(trip, BookPrivateTripActivity::class.java)
    }

    /** The booking screen for two passengers from Tahrir, also picking up at City Stars, to Stanley. */
    private fun filledBookingScreen() = bookingScreen().apply {
        // One tap on add_passengers brings the count to the two passengers the booking tests
        // expect.
        tap(this, R.id.add_passengers)
        // The first departure becomes the source and the second the extra pickup.
        place(this, R.id.add_departure, "Tahrir")
        place(this, R.id.add_departure, "City Stars")
        place(this, R.id.add_arrival, "Stanley")
    }

    private fun nextSays(trip: Activity): String {
        tap(trip, R.id.next)
        // A longer wait than tap's, so the availability answer can reach error_msg.
        settle(1000)
        return text(trip, R.id.error_msg)
    }

    /** The request screen from Home's private trips tab, once the backend has answered its cities and buses. */
    private fun requestScreen(): RequestPrivateTripActivity {
        signIn()
        val home = launch(HomeActivity::class.java)
        tap(home, R.id.private_trips)
        // Waits for the bus text, which only appears once the backend has answered.
        return follow(home, RequestPrivateTripActivity::class.java).also { r -> settle { "Toyota Hiace: 14 Seats" in texts(r) } }
    }

    private fun fillRequest(req: Activity, seats: String, pickup: String?, destination: String?, date: Boolean = true) {
        tap(req, R.id.from_value).also { pick(dialogList(), "Cairo") }
        tap(req, R.id.to_value).also { pick(dialogList(), "Alexandria") }
        req.findViewById<EditText>(R.id.seats_number_et).setText(seats)
        // Three days ahead at 09:05, skipped when date is false.
        if (date) tap(req, R.id.time_private_trip).also { pickDateTime(3, 9, 5) }
        pickup?.let { place(req, R.id.autocomplete_pickup_button, it) }
        destination?.let { place(req, R.id.autocomplete_destination_button, it) }
    }

    /** Picks [count] in the pickup points spinner; the screen adds a row for each point after the first. */
    private fun pickupPoints(req: Activity, count: Int) {
        // Spinner index 0 means one point, so count - 1 is selected.
        req.findViewById<Spinner>(R.id.pickup_points).setSelection(count - 1)
        // Each point after the first adds three rows: count 3 gives 6 rows, count 2 gives 3.
        assertTrue(settle { pickupRows(req).childCount == 3 * (count - 1) })
    }

    private fun pickupRows(req: Activity): ViewGroup = req.findViewById(R.id.pickup_points_linear_layout)

    /** Taps [button] and returns the message of the dialog it shows. */
    private fun says(activity: Activity, button: Int): String {
        tap(activity, button)
        // Reads the alert's standard message view; this throws if the newest dialog has none.
        return dialog().findViewById<TextView>(android.R.id.message).text.toString()
    }

    /** Searches [query] in the places screen that [button] opens, picks the first suggestion and hands the result back. */
    private fun place(from: Activity, button: Int, query: String) = place(from, from.findViewById<View>(button), query)

    private fun place(from: Activity, button: View, query: String) {
        button.performClick()
        val places = follow(from, PlacesActivity::class.java)
        places.findViewById<EditText>(R.id.autocomplete).setText(query)
        val list = places.findViewById<RecyclerView>(R.id.places_recycler)
        assertTrue(settle { list.childCount > 0 })
        list.getChildAt(0).performClick()
        // The places screen finishes once a suggestion is chosen.
        assertTrue(settle { places.isFinishing })
        // The places screen's result code and data are handed back to the caller, which processes
        // them like a real return.
        shadowOf(from).receiveResult(places.intent, shadowOf(places).resultCode, shadowOf(places).resultIntent)
        settle(500)
    }

    /**
     * Waits only 200 ms, less than the my-trips tests, and relies on settle with a condition where
     * answers are slower.
     */
    private fun tap(activity: Activity, id: Int) = activity.findViewById<View>(id).performClick().also { settle(200) }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    private fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    private fun dialogList(): RecyclerView = dialog().findViewById(R.id.recycler_view)

    /** The row of [list] that shows [text]. */
    private fun row(list: RecyclerView, text: String): View {
        // Only laid-out children are searched, so the row must be on screen.
        assertTrue(settle { (0 until list.childCount).any { text in texts(list.getChildAt(it)) } })
        // The first matching child is taken, so a text shown in several rows picks the topmost.
        return (0 until list.childCount).map { list.getChildAt(it) }.first { text in texts(it) }
    }

    private fun pick(list: RecyclerView, text: String) = row(list, text).performClick().also { settle(200) }

    /** Picks the day [daysAhead] from today in the date picker, then the time in the time picker it opens. */
    private fun pickDateTime(daysAhead: Int, hour: Int, minute: Int) {
        // Calendar.add rolls over month and year ends.
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, daysAhead) }
        (dialog() as DatePickerDialog).run {
            // Calendar months and the picker's months both start at 0, so they are passed through
            // unchanged.
            updateDate(day[Calendar.YEAR], day[Calendar.MONTH], day[Calendar.DAY_OF_MONTH])
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        settle(200)
        (dialog() as TimePickerDialog).run { updateTime(hour, minute); getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
        settle(200)
    }

    private companion object {
        /**
         * The same email as the my-trips tests, used for login and Backend lookups.
         */
        const val EMAIL = "sara@mail.test"
    }
}
