/*
 * Replacement of the unavailable app backend (https://api.transit.example/api/) and of the Google
 * geocode/places lookups, for the tests and the start command. It runs in-process on a
 * MockWebServer bound to a free loopback port, keeps its state in memory (seeded from
 * stubs/backend/data.json) and points the app at itself through the System property "gomini.host".
 */
package com.dranorel.gominipassenger.backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import okhttp3.Headers
import okhttp3.MultipartReader
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import java.net.InetAddress
import java.net.URLDecoder

object Backend {
    /** The state of the running replacement (the last one started). */
    lateinit var store: Store
        private set
    private var api: Api? = null

    /** Starts a fresh backend on 127.0.0.1 and sets System property gomini.host to it. */
    fun start(): MockWebServer {
        val seed = Backend::class.java.getResourceAsStream("/data.json")!!.reader(Charsets.UTF_8).use { JsonParser().parse(it).asJsonObject }
        store = Store(seed)
        val server = MockWebServer()
        val routes = Api(store).also { api = it }
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = synchronized(store) { routes.handle(Req(request)) }
        }
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        System.setProperty("gomini.host", "http://127.0.0.1:${server.port}")
        return server
    }

    // ---- hooks for tests: seed or inspect the state

    fun passenger(emailOrPhone: String): Passenger = store.passengers.first {
        it.email.equals(emailOrPhone, true) || (Store.phoneKey(it.phone) == Store.phoneKey(emailOrPhone) && Store.phoneKey(emailOrPhone).isNotEmpty())
    }

    /** Wallet balance of a passenger. */
    fun wallet(emailOrPhone: String): Double = passenger(emailOrPhone).wallet

    /** The SMS verification code last sent to the passenger. */
    fun verificationCode(emailOrPhone: String): String? = passenger(emailOrPhone).verificationCode

    /** The new password sent by "forget password" to this email, if any. */
    fun passwordReset(email: String): String? = store.passwordResets[email.lowercase()]

    /** Adds money to a passenger's wallet. */
    fun addToWallet(emailOrPhone: String, amount: Double) {
        synchronized(store) { passenger(emailOrPhone).wallet += amount }
    }

    /** What the bank's 3-D Secure page does when the passenger submits a card in their latest bank session. */
    fun bankAuthenticate(emailOrPhone: String, cardNumber: String) {
        synchronized(store) {
            val id = passenger(emailOrPhone).id
            store.bankSessions.values.last { it.passengerId == id && !it.used }.cardNumber = cardNumber.filter { it.isDigit() }
        }
    }

    /** Batch number of the passenger's latest card booking waiting for the bank's OTP. */
    fun pendingBatch(emailOrPhone: String): String? {
        val id = passenger(emailOrPhone).id
        return store.bookings.lastOrNull { it.passengerId == id && it.status == "PENDING" }?.batchNumber
    }

    /** The OTP the bank sent for a batch (set once the app opened the OTP page). */
    fun otp(batchNumber: String): String? = store.bookings.firstOrNull { it.batchNumber == batchNumber }?.otp

    /** What the OTP page's form does: true when the code is right (the booking can then be confirmed). */
    fun submitOtp(batchNumber: String, code: String): Boolean = synchronized(store) { api!!.submitOtp(batchNumber, code) }

    /** Pays a Fawry reference, as the passenger would at a Fawry outlet. */
    fun payFawry(referenceNumber: String) {
        synchronized(store) { api!!.payFawry(store.fawry.first { it.reference == referenceNumber }) }
    }

    /** Active (not cancelled) reservations of a passenger: seat ids per trip id. */
    fun seats(emailOrPhone: String): Map<Int, List<Int>> {
        val id = passenger(emailOrPhone).id
        return store.reservations.filter { r -> r.passengerId == id && !r.cancelled && store.bookings.first { it.id == r.bookingId }.status != "CANCELLED" }
            .groupBy({ it.tripId }, { it.seatId })
    }

    /** Id of the trip of [scheduleId] on the day [dayOffset] from today (see data.json schedules). */
    fun tripId(scheduleId: Int, dayOffset: Int) = scheduleId * 1000 + 100 + dayOffset
}

/** A received request: path below the host, query, headers and the body read as JSON (form and multipart parts as strings). */
class Req(val raw: RecordedRequest) {
    val method: String = raw.method ?: "GET"
    val path: String = raw.requestUrl?.encodedPath ?: "/"
    val query: Map<String, String> = raw.requestUrl?.let { url -> url.queryParameterNames.associateWith { url.queryParameter(it) ?: "" } } ?: emptyMap()
    val bytes: ByteArray = raw.body.readByteArray()
    val files = mutableMapOf<String, Pair<String, ByteArray>>()
    val body: JsonObject = parseBody()

    val bearer: String? get() = raw.getHeader("Authorization")?.removePrefix("Bearer")?.trim()?.takeIf { it.isNotEmpty() }

    private fun parseBody(): JsonObject {
        val type = raw.getHeader("Content-Type") ?: ""
        val text = bytes.toString(Charsets.UTF_8)
        return when {
            type.startsWith("multipart/") -> {
                val out = JsonObject()
                val boundary = type.substringAfter("boundary=").trim('"')
                MultipartReader(Buffer().write(bytes), boundary).use { reader ->
                    while (true) {
                        val part = reader.nextPart() ?: break
                        val name = part.headers.partName()
                        val data = part.body.readByteArray()
                        val fileName = part.headers["Content-Disposition"]?.substringAfter("filename=\"", "")?.substringBefore("\"")
                        if (!fileName.isNullOrEmpty()) files[name] = fileName to data else out.addProperty(name, data.toString(Charsets.UTF_8))
                    }
                }
                out
            }
            type.startsWith("application/x-www-form-urlencoded") -> JsonObject().apply {
                text.split("&").filter { it.contains("=") }.forEach {
                    addProperty(URLDecoder.decode(it.substringBefore("="), "UTF-8"), URLDecoder.decode(it.substringAfter("="), "UTF-8"))
                }
            }
            text.isBlank() -> JsonObject()
            else -> runCatching { JsonParser().parse(text).asJsonObject }.getOrElse { JsonObject() }
        }
    }

    private fun Headers.partName() = (get("Content-Disposition") ?: "").substringAfter("name=\"").substringBefore("\"")

    fun str(key: String): String? = body.get(key)?.takeUnless { it.isJsonNull }?.let { if (it.isJsonPrimitive) it.asString else it.toString() }
    fun int(key: String): Int? = str(key)?.trim()?.toDoubleOrNull()?.toInt()
    fun dbl(key: String): Double? = str(key)?.trim()?.toDoubleOrNull()
    fun ints(key: String): List<Int> = body.get(key)?.takeIf { it.isJsonArray }?.asJsonArray?.mapNotNull { runCatching { it.asInt }.getOrNull() } ?: emptyList()
}

/** Builds a JsonObject; values may be null, numbers, strings, booleans, lists, maps or JsonElements. */
fun obj(vararg pairs: Pair<String, Any?>): JsonObject = JsonObject().apply { pairs.forEach { add(it.first, json(it.second)) } }

fun json(v: Any?): JsonElement = when (v) {
    null -> JsonNull.INSTANCE
    is JsonElement -> v
    is Double -> if (v == Math.floor(v) && !v.isInfinite() && Math.abs(v) < 1e15) JsonPrimitive(v.toLong()) else JsonPrimitive(v)
    is Number -> JsonPrimitive(v)
    is Boolean -> JsonPrimitive(v)
    is String -> JsonPrimitive(v)
    is Map<*, *> -> JsonObject().apply { v.forEach { (k, value) -> add(k.toString(), json(value)) } }
    is Iterable<*> -> JsonArray().apply { v.forEach { add(json(it)) } }
    else -> JsonPrimitive(v.toString())
}

fun jsonResponse(body: JsonElement, code: Int = 200): MockResponse =
    MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json; charset=utf-8").setBody(body.toString())

fun htmlResponse(html: String): MockResponse =
    MockResponse().setResponseCode(200).setHeader("Content-Type", "text/html; charset=utf-8").setBody(html)

