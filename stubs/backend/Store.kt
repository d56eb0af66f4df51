/*
 * Replacement of the unavailable app backend (https://api.transit.example/api/) for the tests and
 * the start command: the in-memory state of the backend, seeded from stubs/backend/data.json.
 * Trips are generated from the weekly schedules for the days around the current date.
 */
package com.dranorel.gominipassenger.backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.roundToLong
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.random.Random

class City(val id: Int, val nameEn: String, val nameAr: String, val lat: Double, val lng: Double, val polygon: String) {
    /** Vertices of the polygon, "lng lat" pairs separated by commas. */
    val vertices: List<Pair<Double, Double>> = polygon.split(",").map { it.trim().split(" ") }
        .filter { it.size == 2 }.map { it[1].toDouble() to it[0].toDouble() }

    /** Ray casting: is the point (lat, lng) inside the city polygon. */
    fun contains(lat: Double, lng: Double): Boolean {
        var inside = false
        var j = vertices.size - 1
        for (i in vertices.indices) {
            val (yi, xi) = vertices[i]
            val (yj, xj) = vertices[j]
            if ((yi > lat) != (yj > lat) && lng < (xj - xi) * (lat - yi) / (yj - yi) + xi) inside = !inside
            j = i
        }
        return inside
    }
}

class Station(val id: Int, val cityId: Int, val nameEn: String, val nameAr: String,
              val descriptionEn: String, val descriptionAr: String, val lat: Double, val lng: Double)

class Bus(val id: Int, val nameEn: String, val nameAr: String, val rows: List<List<Int>>, val vipSeats: Set<Int>) {
    val seats: List<Int> = rows.flatten().filter { it > 0 }
    fun seatClass(seat: Int) = if (seat in vipSeats) "VIP" else "NORMAL"
}

class Stop(val stationId: Int, val minutes: Int)

class Line(val id: Int, val nameEn: String, val nameAr: String, val tripClass: String, val tripService: String,
           val price: Double, val stops: List<Stop>) {
    fun index(stationId: Int) = stops.indexOfFirst { it.stationId == stationId }
}

class Schedule(val id: Int, val line: Line, val bus: Bus, val time: LocalTime, val days: Set<Int>) {
    fun runsOn(date: LocalDate) = days.isEmpty() || date.dayOfWeek.value in days
}

/** One run of a schedule on one day. Its id is schedule id * 1000 + 100 + day offset from today. */
class Trip(val id: Int, val schedule: Schedule, val start: LocalDateTime) {
    val line get() = schedule.line
    val bus get() = schedule.bus
    fun timeAt(stationId: Int): LocalDateTime = start.plusMinutes(line.stops.first { it.stationId == stationId }.minutes.toLong())
}

class Card(val id: Int, val passengerId: Int, val pan: String, val type: String, var default: Int) {
    val cpan: String get() = "xxxx-xxxx-xxxx-" + pan.takeLast(4)
}

class Passenger(val id: Int, var name: String, var email: String?, var phone: String, var password: String?) {
    var birthDate: String? = null
    var gender: String? = null
    var socialID: String? = null
    var loginBy = "MANUAL"
    var verified = false
    var blocked = false
    var wallet = 0.0
    var points = 0.0
    var referralCode = ""
    var referredBy: Int? = null
    var defaultPayment = "CASH"
    var useWallet = 0
    var picture: String? = null
    var promo: String? = null
    val usedPromos = mutableSetOf<String>()
    var pendingCancelFees = 0.0
    var verificationCode: String? = null
    var cardsStamp = System.currentTimeMillis().toString()
    /** The token of the passenger's last sign-in. */
    var token: String? = null
}

/** One reservation request (the batch): a set of seats on one trip, paid together. */
class Booking(val id: Int, val passengerId: Int, val tripId: Int, val pickupId: Int, val dropOffId: Int,
              val paymentMethod: Int, val ticketTotal: Double, val promoCode: String?, val promoValue: Double,
              val cancelFees: Double, val total: Double, var status: String) {
    val batchNumber get() = "B%06d".format(id)
    var useWallet = false
    var walletPaid = 0.0
    var cardPaid = 0.0
    var otp: String? = null
    var otpPaid = false
    val paid get() = walletPaid + cardPaid
    val due get() = Store.money(total - paid)
}

class Reservation(val id: Int, val bookingId: Int, val passengerId: Int, val tripId: Int, val seatId: Int,
                  val code: Int, val price: Double) {
    var cancelled = false
    var fee = 0.0
}

class PrivateBus(val id: Int, val nameEn: String, val nameAr: String, val seats: Int, val pricePerKm: Double, val count: Int)

class PrivateTrip(val id: Int, val passengerId: Int, val busId: Int, val fromCityId: Int, val toCityId: Int,
                  var start: LocalDateTime, val passengers: Int, var details: JsonObject, var price: Double,
                  val paymentMethod: String) {
    var paid = false
    var cancelled = false
    var fawry: Fawry? = null
}

class Fawry(val reference: String, val passengerId: Int, val amount: Double, val purpose: String, val targetId: Int,
            val expires: LocalDateTime) {
    var paid = false
}

class Notification(val id: Int, val passengerId: Int, val titleEn: String, val titleAr: String, val bodyEn: String,
                   val bodyAr: String, val time: LocalDateTime)

class Store(val seed: JsonObject) {
    val settings: JsonObject = seed.getAsJsonObject("settings")
    val cities = seed.getAsJsonArray("cities").objs().map {
        City(it.i("id"), it.s("nameEn"), it.s("nameAr"), it.d("lat"), it.d("lng"), it.s("polygon"))
    }
    val stations = seed.getAsJsonArray("stations").objs().map {
        Station(it.i("id"), it.i("cityId"), it.s("nameEn"), it.s("nameAr"), it.s("descriptionEn"), it.s("descriptionAr"), it.d("lat"), it.d("lng"))
    }
    val seatClasses: Map<String, Double> = seed.getAsJsonObject("seatClasses").entrySet().associate { it.key to it.value.asDouble }
    val buses = seed.getAsJsonArray("buses").objs().map { b ->
        Bus(b.i("id"), b.s("nameEn"), b.s("nameAr"), b.getAsJsonArray("rows").map { r -> r.asJsonArray.map { it.asInt } },
            b.getAsJsonArray("vipSeats").map { it.asInt }.toSet())
    }
    val lines = seed.getAsJsonArray("lines").objs().map { l ->
        Line(l.i("id"), l.s("nameEn"), l.s("nameAr"), l.s("tripClass"), l.s("tripService"), l.d("price"),
            l.getAsJsonArray("stops").objs().map { Stop(it.i("stationId"), it.i("minutes")) })
    }
    val schedules = seed.getAsJsonArray("schedules").objs().map { s ->
        Schedule(s.i("id"), lines.first { it.id == s.i("lineId") }, buses.first { it.id == s.i("busId") },
            LocalTime.parse(s.s("time")), s.getAsJsonArray("days").map { it.asInt }.toSet())
    }
    val privateBuses = seed.getAsJsonArray("privateTripBuses").objs().map {
        PrivateBus(it.i("id"), it.s("nameEn"), it.s("nameAr"), it.i("seats"), it.d("pricePerKm"), it.i("count"))
    }
    val promoCodes = seed.getAsJsonArray("promoCodes").objs().associateBy { it.s("code").uppercase() }
    val packages = seed.getAsJsonArray("walletPackages").objs()
    val places = seed.getAsJsonArray("places").objs()
    val policy = seed.getAsJsonArray("cancellationPolicy").objs()

    val today: LocalDate = LocalDate.now()
    /** Lowest app versionCode that may run without updating (tests may raise it). */
    var minVersion = settings.get("minVersionCode").asInt
    val trips: Map<Int, Trip>

    val passengers = mutableListOf<Passenger>()
    val cards = mutableListOf<Card>()
    val tokens = mutableMapOf<String, Int>()
    val bookings = mutableListOf<Booking>()
    val reservations = mutableListOf<Reservation>()
    val ratings = mutableListOf<JsonObject>()
    val feedback = mutableListOf<JsonObject>()
    val lineRequests = mutableListOf<JsonObject>()
    val searches = mutableListOf<JsonObject>()
    val notifications = mutableListOf<Notification>()
    val privateTrips = mutableListOf<PrivateTrip>()
    val fawry = mutableListOf<Fawry>()
    val bankSessions = mutableMapOf<String, BankSession>()
    val passwordResets = mutableMapOf<String, String>()
    val uploads = mutableMapOf<String, ByteArray>()
    val drivers = seed.getAsJsonArray("drivers").objs()
    private var nextId = 1000
    fun newId() = ++nextId
    private var nextPrivateId = 900000
    fun newPrivateId() = ++nextPrivateId

    class BankSession(val id: String, val passengerId: Int) {
        var cardNumber: String? = null
        var used = false
    }

    init {
        val before = seed.get("tripDaysBefore").asLong
        val after = seed.get("tripDaysAfter").asLong
        val generated = LinkedHashMap<Int, Trip>()
        for (offset in -before..after) {
            val date = today.plusDays(offset)
            for (s in schedules) if (s.runsOn(date)) {
                val id = s.id * 1000 + 100 + offset.toInt()
                generated[id] = Trip(id, s, date.atTime(s.time))
            }
        }
        trips = generated
        for (p in seed.getAsJsonArray("passengers").objs()) {
            val passenger = Passenger(p.i("id"), p.s("name"), p.sn("email"), p.s("phone"), p.sn("password")).apply {
                birthDate = p.sn("birthDate"); gender = p.sn("gender"); socialID = p.sn("socialID")
                loginBy = p.sn("loginBy") ?: "MANUAL"; verified = p.get("verified")?.asBoolean ?: false
                blocked = p.get("blocked")?.asBoolean ?: false; wallet = p.d("wallet"); points = p.d("points")
                referralCode = p.s("referralCode"); defaultPayment = p.s("defaultPayment"); useWallet = p.i("useWallet")
                if (!verified) verificationCode = newCode()
            }
            passengers += passenger
            for (c in p.getAsJsonArray("cards").objs()) cards += Card(c.i("id"), passenger.id, c.s("pan"), c.s("type"), c.i("default"))
        }
        for (b in seed.getAsJsonArray("bookings").objs()) {
            val trip = trips[b.i("scheduleId") * 1000 + 100 + b.i("dayOffset")] ?: continue
            val seats = b.getAsJsonArray("seats").map { it.asInt }
            val prices = seats.map { seatPrice(trip, it) }
            val booking = Booking(newId(), b.i("passengerId"), trip.id, b.i("pickupId"), b.i("dropOffId"), b.i("paymentMethod"),
                prices.sum(), null, 0.0, 0.0, prices.sum(), "CONFIRMED")
            if (booking.paymentMethod == 1) booking.cardPaid = booking.total
            bookings += booking
            seats.forEachIndexed { i, seat -> reservations += Reservation(newId(), booking.id, booking.passengerId, trip.id, seat, reservationCode(), prices[i]) }
            if (b.get("rated")?.asBoolean == true) ratings += JsonObject().apply { addProperty("passengerId", booking.passengerId); addProperty("tripID", trip.id) }
        }
        for (n in seed.getAsJsonArray("notifications").objs()) {
            notifications += Notification(newId(), n.i("passengerId"), n.s("titleEn"), n.s("titleAr"), n.s("bodyEn"), n.s("bodyAr"),
                LocalDateTime.now().minusDays(n.i("daysAgo").toLong()))
        }
    }

    fun setting(key: String): JsonElement = settings.get(key)
    fun city(id: Int) = cities.firstOrNull { it.id == id }
    fun station(id: Int) = stations.firstOrNull { it.id == id }
    fun passenger(id: Int) = passengers.firstOrNull { it.id == id }
    fun privateBus(id: Int) = privateBuses.firstOrNull { it.id == id }

    fun newCode() = "%06d".format(Random.nextInt(1_000_000))
    fun reservationCode() = 1000 + Random.nextInt(9000)
    fun newToken(p: Passenger): String {
        val token = java.util.UUID.randomUUID().toString().replace("-", "")
        tokens[token] = p.id
        p.token = token
        return token
    }

    // ---- trips, seats and prices

    fun seatPrice(trip: Trip, seat: Int) = money(trip.line.price * (seatClasses[trip.bus.seatClass(seat)] ?: 1.0))

    fun activeReservations(tripId: Int) = reservations.filter { r ->
        r.tripId == tripId && !r.cancelled && bookings.first { it.id == r.bookingId }.status != "CANCELLED"
    }

    fun takenSeats(tripId: Int) = activeReservations(tripId).map { it.seatId }.toSet()
    fun freeSeats(trip: Trip) = trip.bus.seats.filter { it !in takenSeats(trip.id) }

    /** Remaining time until cash payment opens for the trip (cashOpenHours before departure). */
    fun cashWait(trip: Trip): java.time.Duration {
        val opens = trip.start.minusHours(setting("cashOpenHours").asLong)
        val d = java.time.Duration.between(LocalDateTime.now(), opens)
        return if (d.isNegative) java.time.Duration.ZERO else d
    }

    /** Cancellation fee percent for a trip starting at [start], or null once it has departed. */
    fun cancelPercent(start: LocalDateTime): Double? {
        val hours = java.time.Duration.between(LocalDateTime.now(), start).toMinutes() / 60.0
        if (hours <= 0) return null
        return policy.first { hours >= it.d("minHoursBefore") }.d("feePercent")
    }

    fun policyText(en: Boolean) = (policy.map { it.s(if (en) "en" else "ar") } +
        seed.get(if (en) "cancellationAfterDepartureEn" else "cancellationAfterDepartureAr").asString).joinToString(",")

    /** The discount the promo code gives on [ticket], or an error text when it can't be used. */
    fun promoDiscount(code: String, ticket: Double): Double {
        val promo = promoCodes[code.uppercase()] ?: return 0.0
        val value = if (promo.d("percent") > 0) Math.floor(ticket * promo.d("percent") / 100) else promo.d("amount")
        return money(minOf(value, promo.d("maxDiscount"), ticket))
    }

    fun promoProblem(code: String, p: Passenger): String? {
        val promo = promoCodes[code.uppercase()] ?: return "Invalid promo code"
        if (promo.i("validDays") < 0) return "This promo code has expired"
        if (code.uppercase() in p.usedPromos) return "You have already used this promo code"
        return null
    }

    fun distanceKm(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
        val r = 6371.0
        val dLat = Math.toRadians(lat2 - lat1)
        val dLng = Math.toRadians(lng2 - lng1)
        val a = sin(dLat / 2) * sin(dLat / 2) + cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLng / 2) * sin(dLng / 2)
        return r * 2 * atan2(sqrt(a), sqrt(1 - a))
    }

    /** Private trip fare: road distance between the city centres (or a flat distance inside one city), times the bus rate. */
    fun privateFare(from: City, to: City, bus: PrivateBus, extraPickups: Int): Double {
        val km = if (from.id == to.id) setting("privateTripSameCityKm").asDouble
        else distanceKm(from.lat, from.lng, to.lat, to.lng) * 1.25
        val base = maxOf(setting("privateTripMinFare").asDouble, Math.ceil(km * bus.pricePerKm))
        return base + extraPickups.coerceAtLeast(0) * setting("privateTripExtraPickupFee").asDouble
    }

    fun notify(p: Passenger, titleEn: String, titleAr: String, bodyEn: String, bodyAr: String) {
        notifications += Notification(newId(), p.id, titleEn, titleAr, bodyEn, bodyAr, LocalDateTime.now())
    }

    fun newFawry(p: Passenger, amount: Double, purpose: String, targetId: Int): Fawry {
        val f = Fawry("%09d".format(Random.nextInt(1_000_000_000)), p.id, amount, purpose, targetId,
            LocalDateTime.now().plusHours(setting("fawryExpiryHours").asLong))
        fawry += f
        return f
    }

    fun touchCards(p: Passenger) {
        p.cardsStamp = (maxOf(System.currentTimeMillis(), p.cardsStamp.toLong() + 1)).toString()
    }

    companion object {
        val DATE_TIME: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        val DATE: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        val TIME: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm:ss")

        fun money(v: Double) = (v * 100).roundToLong() / 100.0

        /** A fee of [percent] on [price], in whole EGP. */
        fun fee(price: Double, percent: Double) = Math.round(price * percent / 100).toDouble()

        /** Parses "yyyy-MM-dd H:m[:s]" (the app sends unpadded hours and minutes from its pickers). */
        fun parseDateTime(text: String?): LocalDateTime? {
            val m = Regex("""(\d{4})-(\d{1,2})-(\d{1,2})[ T](\d{1,2}):(\d{1,2})(?::(\d{1,2}))?""").find(text?.trim() ?: return null) ?: return null
            val v = m.groupValues
            return runCatching {
                LocalDateTime.of(v[1].toInt(), v[2].toInt(), v[3].toInt(), v[4].toInt(), v[5].toInt(), v[6].ifEmpty { "0" }.toInt())
            }.getOrNull()
        }

        /** Last ten digits, so "01001234567", "201001234567" and "+201001234567" are the same phone. */
        fun phoneKey(phone: String?) = phone?.filter { it.isDigit() }?.takeLast(10) ?: ""
    }
}

internal fun JsonArray.objs(): List<JsonObject> = map { it.asJsonObject }
internal fun JsonObject.s(key: String): String = get(key).asString
internal fun JsonObject.sn(key: String): String? = get(key)?.takeUnless { it.isJsonNull }?.asString
internal fun JsonObject.i(key: String): Int = get(key).asInt
internal fun JsonObject.d(key: String): Double = get(key).asDouble
