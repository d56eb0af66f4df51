/*
 * Replacement of the unavailable app backend (https://api.transit.example/api/) for the tests and
 * the start command: the endpoints. Each one reads its request generically, works on the Store
 * and answers in the shape the app's classes read (JSON keys = their Kotlin property names).
 * Errors come back as HTTP 200 with success false, apiCode and the apiMsg/apiTitle texts.
 */
package com.dranorel.gominipassenger.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import okhttp3.mockwebserver.MockResponse
import java.time.LocalDate
import java.time.LocalDateTime
import kotlin.random.Random

class Api(private val s: Store) {

    /** An API error: answered as success false with these texts. */
    class Fail(val code: Int, val en: String, val ar: String, val extra: JsonObject? = null) : Exception(en)

    private fun fail(code: Int, en: String, ar: String, extra: JsonObject? = null): Nothing = throw Fail(code, en, ar, extra)

    private fun ok(en: String, ar: String, vararg fields: Pair<String, Any?>): JsonObject =
        obj("success" to true, "apiCode" to 0, "apiTitleEn" to "Done", "apiTitleAr" to "تم", "apiMsgEn" to en, "apiMsgAr" to ar, *fields)

    private fun failure(f: Fail): JsonObject =
        obj("success" to false, "apiCode" to f.code, "apiTitleEn" to "Sorry", "apiTitleAr" to "عذرا", "apiMsgEn" to f.en, "apiMsgAr" to f.ar)
            .also { out -> f.extra?.entrySet()?.forEach { out.add(it.key, it.value) } }

    fun handle(r: Req): MockResponse = try {
        val path = r.path
        when {
            path.startsWith("/api/") -> jsonResponse(api(r, path.removePrefix("/api/")))
            path == "/maps/api/geocode/json" -> jsonResponse(geocode(r))
            path == "/maps/api/place/details/json" -> jsonResponse(placeDetails(r))
            path == "/maps/api/place/autocomplete/json" -> jsonResponse(autocomplete(r))
            path.endsWith("/reverseGeocode") -> jsonResponse(huaweiReverseGeocode(r))
            path == "/passenger/bank/createauthenticate" -> bankAuthenticatePage(r)
            path == "/passenger/bank/createauthenticate/submit" -> bankAuthenticateSubmit(r)
            path == "/passenger/bank/payment/otp" -> otpPage(r, null)
            path == "/passenger/bank/payment/otp/verify" -> otpVerify(r)
            path.startsWith("/uploads/") && s.uploads.containsKey(path) ->
                MockResponse().setHeader("Content-Type", "image/jpeg").setBody(okio.Buffer().write(s.uploads.getValue(path)))
            else -> jsonResponse(failure(Fail(404, "Not found: $path", "غير موجود")), 404)
        }
    } catch (f: Fail) {
        jsonResponse(failure(f))
    }

    private fun api(r: Req, route: String): JsonObject = when (route) {
        "version" -> JsonObject()
        "passenger/checkappversion" -> checkAppVersion(r)
        "passenger/login" -> login(r)
        "passenger/register" -> register(r)
        "passenger/verification" -> verify(r)
        "passenger/firebaseverification" -> verifyFirebase(r)
        "passenger/resendverificationcode" -> resendCode(r)
        "passenger/wrongphonechange" -> changePhone(r)
        "passenger/forgetpassword" -> forgetPassword(r)
        "passenger/changepassword" -> changePassword(r)
        "passenger/updateprofile" -> updateProfile(r)
        "passenger/referalcode" -> referral(r)
        "passenger/referralmessage" -> referralMessage(r)
        "passenger/generalsettings" -> generalSettings()
        "passenger/cancelationpolicy" -> ok("", "", "cancelationPolicy" to s.policyText(true), "cancelationPolicyAr" to s.policyText(false))
        "passenger/faq" -> faq()
        "passenger/advertisements" -> advertisements(r)
        "passenger/cities" -> ok("", "", "city" to s.cities.map { cityJson(it) })
        "passenger/searchcity" -> ok("", "", "cities" to s.cities.filter { c -> s.stations.any { it.cityId == c.id } }.map { cityJson(it) })
        "passenger/ourlines" -> lines()
        "passenger/requestline" -> requestLine(r)
        "passenger/stations" -> ok("", "", "stations" to s.stations.sortedWith(compareBy({ it.cityId }, { it.nameEn })).map { stationJson(it) })
        "passenger/neareststations" -> nearestStations(r)
        "passenger/tripslistfinalDP" -> searchTrips(r)
        "passenger/busseats" -> busSeats(r)
        "passenger/activatepromo" -> activatePromo(r)
        "trip/tripticketcalculate" -> calculatePrice(r)
        "passenger/appsearchdata" -> appSearchData(r)
        "trip/tripreservation" -> reserve(r)
        "trip/tripreservation/confirm" -> confirmReservation(r)
        "passenger/upcomingtrips" -> upcoming(r)
        "passenger/tripshistory" -> history(r)
        "passenger/tripdetails" -> tripDetails(r, r.int("tripID") ?: 0, r.str("tripType"))
        "passenger/triphistorydetails", "privatetrip/historydetails" -> tripDetails(r, r.int("lastTripID") ?: 0, null)
        "trip/tripcancellationview" -> cancellationView(r)
        "trip/tripcancellation" -> cancel(r)
        "trip/triprating" -> rate(r)
        "passenger/feedback" -> feedback(r)
        "passenger/mynotifications" -> notifications(r)
        "passenger/getbalance" -> balance(r)
        "passenger/rechargewallet" -> recharge(r)
        "passenger/wallet/packages" -> ok("", "", "walletPackage" to s.packages.map { packageJson(it) })
        "passenger/wallet/packages/submit" -> submitPackage(r)
        "passenger/redeemloyalty" -> redeemLoyalty(r)
        "passenger/creditcardlist" -> cardList(me(r), "", "")
        "passenger/defaultcreditcard" -> setDefaultCard(r)
        "passenger/deletecreditcard" -> deleteCard(r)
        "passenger/defaultpayment" -> defaultPayment(r)
        "passenger/bank/createsession" -> createBankSession(r)
        "passenger/bank/creditinquiry" -> creditInquiry(r)
        "privatetrip/checkavailablebuses" -> privateTripOptions()
        "privatetrip/checktripavailability" -> privateTripAvailability(r)
        "privatetrip/price" -> privateTripPrice(r)
        "privatetrip/reserve" -> privateTripReserve(r)
        "privatetrip/edit" -> privateTripEdit(r)
        "privatetrip/edit/price" -> privateTripEditPrice(r)
        "privatetrip/history" -> privateTripHistory(r)
        "privatetrip/payment" -> payTrip(r)
        else -> fail(404, "Unknown endpoint $route", "خدمة غير معروفة")
    }

    // ---------------------------------------------------------------- passengers

    /** The passenger of the Bearer token. */
    private fun me(r: Req): Passenger {
        val p = r.bearer?.let { s.tokens[it] }?.let { s.passenger(it) } ?: fail(3, "Token Expired", "انتهت صلاحية الجلسة، برجاء تسجيل الدخول")
        if (p.blocked) fail(4, "Your account is blocked, please contact us", "تم إيقاف حسابك، برجاء التواصل معنا")
        return p
    }

    /** Verification calls (and the referral code right after them) come before a login token exists: the token's passenger, else the body's userId. */
    private fun meOrUser(r: Req): Passenger =
        r.bearer?.let { s.tokens[it] }?.let { s.passenger(it) } ?: r.int("userId")?.let { s.passenger(it) }
        ?: fail(1, "Account not found", "الحساب غير موجود")

    private fun checkAppVersion(r: Req): JsonObject {
        val version = r.int("versionCode") ?: fail(6, "Missing app version", "إصدار التطبيق غير معروف")
        val min = s.minVersion
        val latest = s.setting("latestVersionCode").asInt
        return ok(if (version < min) "Please update the app to continue" else "", if (version < min) "برجاء تحديث التطبيق للمتابعة" else "",
            "mustUpdate" to (version < min), "updateAvailable" to (version < latest), "latestVersionCode" to latest, "minVersionCode" to min)
    }

    private fun login(r: Req): JsonObject {
        val loginBy = r.str("loginBy") ?: "MANUAL"
        val email = r.str("email")?.trim().orEmpty()
        val p = if (loginBy == "FACEBOOK") {
            val social = r.str("socialID")?.takeIf { it.isNotBlank() } ?: fail(6, "Missing Facebook account", "حساب فيسبوك غير معروف")
            s.passengers.firstOrNull { it.socialID == social }
                ?: fail(1, "No account is linked to this Facebook account", "لا يوجد حساب مرتبط بحساب فيسبوك هذا")
        } else {
            if (email.isEmpty() || r.str("password").isNullOrEmpty()) fail(6, "Enter your email or phone and password", "أدخل البريد الإلكتروني أو الهاتف وكلمة المرور")
            val p = s.passengers.firstOrNull { it.email.equals(email, true) || (email.any { c -> c.isDigit() } && !email.contains("@") && Store.phoneKey(it.phone) == Store.phoneKey(email)) }
                ?: fail(1, "No account with this email or phone", "لا يوجد حساب بهذا البريد أو الهاتف")
            if (p.password == null || p.password != r.str("password")) fail(2, "Wrong password", "كلمة المرور غير صحيحة")
            p
        }
        if (p.blocked) fail(4, "Your account is blocked, please contact us", "تم إيقاف حسابك، برجاء التواصل معنا", obj("passengerBlocked" to 1, "idPassenger" to p.id))
        if (!p.verified) {
            if (p.verificationCode == null) p.verificationCode = s.newCode()
            fail(114, "Please verify your phone number", "برجاء تأكيد رقم الهاتف", obj("idPassenger" to p.id, "phone" to p.phone, "email" to p.email))
        }
        val lat = r.dbl("latitude")
        val lng = r.dbl("longitude")
        val nearest = if (lat != null && lng != null && (lat != 0.0 || lng != 0.0)) s.stations.minByOrNull { s.distanceKm(lat, lng, it.lat, it.lng) }?.id else null
        return passengerJson(p, s.newToken(p), "Welcome back", "مرحبا بعودتك", nearest)
    }

    private fun passengerJson(p: Passenger, token: String, en: String, ar: String, nearestStationID: Int? = null): JsonObject = ok(en, ar,
        "idPassenger" to p.id, "token" to token, "accessToken" to token, "name" to p.name, "fullName" to p.name, "userName" to p.name,
        "email" to p.email, "phone" to p.phone, "password" to p.password, "birthdate" to p.birthDate, "gender" to p.gender,
        "picture" to p.picture, "loginBy" to p.loginBy, "verified" to (if (p.verified) 1 else 0), "passengerBlocked" to (if (p.blocked) 1 else 0),
        "balance" to p.wallet, "actualLoyaltyPointsBalance" to p.points,
        "loyaltyPointsConversionRate" to s.setting("loyaltyPointsConversionRate").asDouble,
        "promoCodeTitle" to p.promo, "ratingTripID" to ratingTripId(p), "defaultPayment" to p.defaultPayment, "useWallet" to p.useWallet,
        "cashMaxSeats" to s.setting("cashMaxSeats").asInt, "creditMaxSeats" to s.setting("creditMaxSeats").asInt,
        "passengerReferalCode" to p.referralCode, "nearestStationID" to nearestStationID, "creditCardTimeStamp" to p.cardsStamp,
        "tripsCount" to s.bookings.filter { it.passengerId == p.id && it.status == "CONFIRMED" }.map { it.tripId }.distinct().size)

    /** The latest trip the passenger travelled on and has not rated yet. */
    private fun ratingTripId(p: Passenger): Int? = pastTrips(p).firstOrNull { t -> s.ratings.none { it.i("passengerId") == p.id && it.i("tripID") == t.id } }?.id

    private val emailRegex = Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$")

    private fun register(r: Req): JsonObject {
        val loginBy = r.str("loginBy") ?: "MANUAL"
        val name = r.str("name")?.trim().orEmpty()
        val email = r.str("email")?.trim().orEmpty()
        val mobile = r.str("mobile")?.filter { it.isDigit() }.orEmpty()
        val password = r.str("password")
        val social = r.str("socialID")?.takeIf { it.isNotBlank() }
        if (name.isEmpty()) fail(6, "Enter your name", "أدخل الاسم")
        if (!emailRegex.matches(email)) fail(6, "Enter a valid email", "أدخل بريدا إلكترونيا صحيحا")
        if (mobile.length < 10) fail(6, "Enter a valid mobile number", "أدخل رقم هاتف صحيحا")
        if (loginBy == "FACEBOOK" && social == null) fail(6, "Missing Facebook account", "حساب فيسبوك غير معروف")
        if (loginBy != "FACEBOOK" && (password == null || password.length < 8)) fail(6, "The password must have at least 8 characters", "كلمة المرور يجب ألا تقل عن 8 أحرف")
        if (s.passengers.any { it.email.equals(email, true) }) fail(5, "This email is already registered", "هذا البريد الإلكتروني مسجل بالفعل")
        if (s.passengers.any { Store.phoneKey(it.phone) == Store.phoneKey(mobile) }) fail(5, "This phone number is already registered", "رقم الهاتف مسجل بالفعل")
        if (social != null && s.passengers.any { it.socialID == social }) fail(5, "This Facebook account is already registered", "حساب فيسبوك مسجل بالفعل")
        val p = Passenger((s.passengers.maxOfOrNull { it.id } ?: 0) + 1, name, email, mobile, password).apply {
            birthDate = r.str("birthDate"); gender = r.str("gender"); socialID = social; this.loginBy = loginBy
            picture = r.str("picture"); verificationCode = s.newCode()
            referralCode = name.filter { it.isLetter() }.take(4).uppercase().ifEmpty { "GO" } + (10 + Random.nextInt(90))
        }
        s.passengers += p
        s.notify(p, "Welcome", "أهلا بك", "Your account was created.", "تم إنشاء حسابك.")
        return passengerJson(p, s.newToken(p), "A verification code was sent to your phone", "تم إرسال كود التفعيل إلى هاتفك")
            .also { it.add("creditCardList", JsonArray()) }
    }

    private fun verify(r: Req): JsonObject {
        val p = meOrUser(r)
        if (p.verified) return ok("Your phone number is already verified", "رقم هاتفك مفعل بالفعل")
        if (r.str("verificationCode")?.trim() != p.verificationCode) fail(6, "Wrong verification code", "كود التفعيل غير صحيح")
        p.verified = true
        p.verificationCode = null
        return ok("Your phone number is verified", "تم تفعيل رقم الهاتف")
    }

    /** The phone was verified on the device by the sign-in provider; the token comes from it. */
    private fun verifyFirebase(r: Req): JsonObject {
        val p = meOrUser(r)
        if (r.str("token").isNullOrBlank()) fail(6, "Phone verification failed", "فشل تفعيل الهاتف")
        if (Store.phoneKey(r.str("phone")) != Store.phoneKey(p.phone)) fail(6, "This is not the phone number of your account", "هذا ليس رقم هاتف حسابك")
        p.verified = true
        p.verificationCode = null
        return ok("Your phone number is verified", "تم تفعيل رقم الهاتف")
    }

    private fun resendCode(r: Req): JsonObject {
        val p = meOrUser(r)
        if (p.verified) fail(6, "Your phone number is already verified", "رقم هاتفك مفعل بالفعل")
        p.verificationCode = s.newCode()
        return ok("A new code was sent to ${p.phone}", "تم إرسال كود جديد إلى ${p.phone}")
    }

    private fun changePhone(r: Req): JsonObject {
        val p = meOrUser(r)
        val phone = r.str("phone")?.filter { it.isDigit() }.orEmpty()
        if (phone.length < 10) fail(6, "Enter a valid mobile number", "أدخل رقم هاتف صحيحا")
        if (s.passengers.any { it.id != p.id && Store.phoneKey(it.phone) == Store.phoneKey(phone) }) fail(5, "This phone number is already registered", "رقم الهاتف مسجل بالفعل")
        p.phone = phone
        p.verified = false
        p.verificationCode = s.newCode()
        return ok("A verification code was sent to $phone", "تم إرسال كود التفعيل إلى $phone")
    }

    private fun forgetPassword(r: Req): JsonObject {
        val email = r.str("email")?.trim().orEmpty()
        val p = s.passengers.firstOrNull { it.email.equals(email, true) } ?: fail(1, "No account with this email", "لا يوجد حساب بهذا البريد")
        val password = (1..8).map { "abcdefghjkmnpqrstuvwxyz23456789"[Random.nextInt(31)] }.joinToString("")
        p.password = password
        s.passwordResets[p.email!!.lowercase()] = password
        return ok("A new password was sent to your email", "تم إرسال كلمة مرور جديدة إلى بريدك")
    }

    private fun changePassword(r: Req): JsonObject {
        val p = me(r)
        val password = r.str("password").orEmpty()
        if (password.length < 8) fail(6, "The password must have at least 8 characters", "كلمة المرور يجب ألا تقل عن 8 أحرف")
        p.password = password
        return ok("Your password was changed", "تم تغيير كلمة المرور")
    }

    private fun updateProfile(r: Req): JsonObject {
        val p = me(r)
        if (r.int("id_passenger") != p.id) fail(3, "Token Expired", "انتهت صلاحية الجلسة، برجاء تسجيل الدخول")
        r.str("name")?.trim()?.takeIf { it.isNotEmpty() }?.let { p.name = it }
        // The app sends the picked day unpadded ("1990-5-7"); it is kept as yyyy-MM-dd.
        r.str("birth_date")?.trim()?.takeIf { it.isNotEmpty() }?.let {
            p.birthDate = (runCatching { LocalDate.parse(it, java.time.format.DateTimeFormatter.ofPattern("y-M-d")) }.getOrNull()
                ?: fail(6, "Enter a valid birth date", "أدخل تاريخ ميلاد صحيحا")).toString()
        }
        r.files["picture"]?.let { (fileName, data) ->
            val path = "/uploads/p${p.id}-${s.newId()}.${fileName.substringAfterLast('.', "jpg")}"
            s.uploads[path] = data
            p.picture = (System.getProperty("gomini.host") ?: "") + path
        }
        return ok("Your profile was updated", "تم تحديث بياناتك", "picture" to p.picture, "name" to p.name, "birthdate" to p.birthDate)
    }

    private fun referral(r: Req): JsonObject {
        val p = meOrUser(r)
        val code = r.str("referralCode")?.trim().orEmpty()
        if (code.isEmpty()) fail(6, "Enter a referral code", "أدخل كود الدعوة")
        if (p.referredBy != null) fail(6, "You have already used a referral code", "لقد استخدمت كود دعوة من قبل")
        val owner = s.passengers.firstOrNull { it.referralCode.equals(code, true) } ?: fail(7, "Invalid referral code", "كود الدعوة غير صحيح")
        if (owner.id == p.id) fail(6, "You can't use your own referral code", "لا يمكنك استخدام كود الدعوة الخاص بك")
        val bonus = s.setting("referralBonus").asDouble
        p.referredBy = owner.id
        p.wallet += bonus
        owner.wallet += bonus
        s.notify(owner, "Referral bonus", "مكافأة دعوة", "${p.name} joined with your code: ${fmt(bonus)} EGP added to your wallet.", "انضم ${p.name} بكود الدعوة الخاص بك: تمت إضافة ${fmt(bonus)} جنيه إلى محفظتك.")
        return ok("${fmt(bonus)} EGP were added to your wallet", "تمت إضافة ${fmt(bonus)} جنيه إلى محفظتك", "balance" to p.wallet)
    }

    private fun referralMessage(r: Req): JsonObject {
        val p = me(r)
        val bonus = fmt(s.setting("referralBonus").asDouble)
        return ok(s.setting("referralMessageEn").asString.format(p.referralCode, bonus), s.setting("referralMessageAr").asString.format(p.referralCode, bonus))
    }

    private fun generalSettings(): JsonObject = ok("", "",
        "privateTripPickUpPoints" to s.setting("privateTripPickUpPoints").asInt, "minWalletRecharge" to s.setting("minWalletRecharge").asDouble,
        "cashMaxSeats" to s.setting("cashMaxSeats").asInt, "creditMaxSeats" to s.setting("creditMaxSeats").asInt,
        "cashOpenHours" to s.setting("cashOpenHours").asInt, "supportPhone" to s.setting("supportPhone").asString,
        "supportEmail" to s.setting("supportEmail").asString)

    private fun faq(): JsonObject = ok("", "", "askedQuestions" to s.seed.getAsJsonArray("faq").objs().map {
        obj("askedQuestionEn" to it.s("qEn"), "askedQuestionAr" to it.s("qAr"), "askedQuestionAnswerEn" to it.get("aEn"), "askedQuestionAnswerAr" to it.get("aAr"))
    })

    private fun advertisements(r: Req): JsonObject = ok("", "", "advertisements" to s.seed.getAsJsonArray("advertisements").objs().map {
        obj("idAdvertisement" to it.i("id"), "image" to (System.getProperty("gomini.host") ?: "") + it.s("image"), "link" to it.s("link"),
            "titleEn" to it.s("titleEn"), "titleAr" to it.s("titleAr"), "descriptionEn" to it.s("descEn"), "descriptionAr" to it.s("descAr"))
    })

    private fun notifications(r: Req): JsonObject {
        val p = me(r)
        return ok("", "", "notifications" to s.notifications.filter { it.passengerId == p.id }.sortedByDescending { it.time }.map {
            obj("idNotification" to it.id, "titleEn" to it.titleEn, "titleAr" to it.titleAr, "messageEn" to it.bodyEn, "messageAr" to it.bodyAr,
                "date" to it.time.format(Store.DATE_TIME))
        })
    }

    private fun feedback(r: Req): JsonObject {
        val p = me(r)
        val subject = r.str("subject")?.trim().orEmpty()
        val description = r.str("description")?.trim().orEmpty()
        if (subject.isEmpty() || description.isEmpty()) fail(6, "Enter the subject and the description", "أدخل الموضوع والوصف")
        val tripId = r.int("tripID")?.takeIf { it != 0 }
        if (tripId != null && s.bookings.none { it.passengerId == p.id && it.tripId == tripId } && s.privateTrips.none { it.passengerId == p.id && it.id == tripId })
            fail(7, "This is not one of your trips", "هذه ليست إحدى رحلاتك")
        s.feedback += obj("passengerId" to p.id, "tripID" to tripId, "subject" to subject, "description" to description)
        return ok("Thank you, we received your feedback", "شكرا لك، تم استلام رأيك")
    }

    // ---------------------------------------------------------------- cities, stations, lines

    private fun cityJson(c: City) = obj("cityid" to c.id, "citynameen" to c.nameEn, "citynamear" to c.nameAr, "cityPolygon" to c.polygon)

    private fun stationJson(st: Station, time: LocalDateTime? = null): JsonObject {
        val city = s.city(st.cityId)!!
        return obj("iDStation" to st.id, "stationNameEn" to st.nameEn, "stationNameAr" to st.nameAr,
            "stationDescriptionEn" to st.descriptionEn, "stationDescriptionAr" to st.descriptionAr,
            "cityNameEn" to city.nameEn, "cityNameAr" to city.nameAr, "idCity" to city.id,
            "stationLat" to st.lat, "stationLng" to st.lng, "stationTime" to time?.format(Store.DATE_TIME))
    }

    private fun lines(): JsonObject = ok("", "", "lines" to s.lines.map { l ->
        val from = s.station(l.stops.first().stationId)!!
        val to = s.station(l.stops.last().stationId)!!
        obj("idLine" to l.id, "lineNameEn" to l.nameEn, "lineNameAr" to l.nameAr, "tripClass" to l.tripClass, "tripService" to l.tripService,
            "idSourceStation" to from.id, "idDestinationStation" to to.id, "idSourceCity" to from.cityId, "idDestinationCity" to to.cityId,
            "sourceStationNameEn" to from.nameEn, "sourceStationNameAr" to from.nameAr,
            "destinationStationNameEn" to to.nameEn, "destinationStationNameAr" to to.nameAr, "price" to l.price,
            "times" to s.schedules.filter { it.line == l }.map { it.time.toString() }.sorted())
    })

    private fun requestLine(r: Req): JsonObject {
        val p = me(r)
        val from = r.int("fromCityID")?.let { s.city(it) } ?: fail(6, "Choose the departure city", "اختر مدينة القيام")
        val to = r.int("toCityID")?.let { s.city(it) } ?: fail(6, "Choose the arrival city", "اختر مدينة الوصول")
        if (from == to) fail(6, "Choose two different cities", "اختر مدينتين مختلفتين")
        val served = s.lines.any { l -> l.stops.any { s.station(it.stationId)!!.cityId == from.id } && l.stops.any { s.station(it.stationId)!!.cityId == to.id } &&
            l.stops.indexOfFirst { s.station(it.stationId)!!.cityId == from.id } < l.stops.indexOfLast { s.station(it.stationId)!!.cityId == to.id } }
        if (served) fail(6, "We already have trips from ${from.nameEn} to ${to.nameEn}", "لدينا رحلات بالفعل من ${from.nameAr} إلى ${to.nameAr}")
        s.lineRequests += obj("passengerId" to p.id, "fromCityID" to from.id, "toCityID" to to.id)
        return ok("Thank you, we received your request", "شكرا لك، تم استلام طلبك")
    }

    private fun nearestStations(r: Req): JsonObject {
        val lat = r.dbl("latitude") ?: fail(6, "Your location is unknown", "موقعك غير معروف")
        val lng = r.dbl("longitude") ?: fail(6, "Your location is unknown", "موقعك غير معروف")
        val sorted = s.stations.sortedBy { s.distanceKm(lat, lng, it.lat, it.lng) }.take(5)
        return ok("", "", "nearestStationID" to sorted.first().id, "stations" to sorted.map {
            stationJson(it).apply { addProperty("distance", Store.money(s.distanceKm(lat, lng, it.lat, it.lng))) }
        })
    }

    // ---------------------------------------------------------------- public trips

    /** Pickup and drop-off stop indexes chosen for a trip: the exact stations, else the first stop in the pickup city and the last in the drop-off city. */
    private fun stopsFor(trip: Trip, pickup: Station, drop: Station, exact: Boolean): Pair<Int, Int>? {
        val stops = trip.line.stops
        if (exact) {
            val i = trip.line.index(pickup.id)
            val j = trip.line.index(drop.id)
            return if (i >= 0 && j > i) i to j else null
        }
        val i = stops.indexOfFirst { s.station(it.stationId)!!.cityId == pickup.cityId }
        val j = stops.indexOfLast { s.station(it.stationId)!!.cityId == drop.cityId }
        return if (i >= 0 && j > i) i to j else null
    }

    private fun tripJson(trip: Trip, i: Int, j: Int): JsonObject {
        val stops = trip.line.stops
        val pickup = s.station(stops[i].stationId)!!
        val drop = s.station(stops[j].stationId)!!
        val starts = stops.filterIndexed { k, st -> k < j && s.station(st.stationId)!!.cityId == pickup.cityId }
        val ends = stops.filterIndexed { k, st -> k > i && s.station(st.stationId)!!.cityId == drop.cityId }
        val prices = if (trip.line.tripClass == "LOCAL") listOf(trip.line.price) else trip.bus.seats.map { s.seatPrice(trip, it) }
        val wait = s.cashWait(trip)
        val from = s.city(pickup.cityId)!!
        val to = s.city(drop.cityId)!!
        return obj("iDTrip" to trip.id, "tripStartTime" to trip.timeAt(starts.first().stationId).format(Store.DATE_TIME),
            "tripEndTime" to trip.timeAt(ends.last().stationId).format(Store.DATE_TIME), "tripClass" to trip.line.tripClass,
            "tripService" to trip.line.tripService, "tripTicketPrice" to prices.minOrNull(), "tripTicketPriceMax" to prices.maxOrNull(),
            "seatCountAvailable" to s.freeSeats(trip).size, "cashHours" to wait.toHours(), "cashMinutes" to wait.toMinutes() % 60,
            "sourceCityNameEnglish" to from.nameEn, "sourceCityNameArabic" to from.nameAr,
            "destinationCityNameEnglish" to to.nameEn, "destinationCityNameArabic" to to.nameAr,
            "startStations" to starts.map { stationJson(s.station(it.stationId)!!, trip.timeAt(it.stationId)) },
            "endStations" to ends.map { stationJson(s.station(it.stationId)!!, trip.timeAt(it.stationId)) },
            "myStation" to stationJson(pickup, trip.timeAt(pickup.id)), "myDropOffStation" to stationJson(drop, trip.timeAt(drop.id)),
            "idBusSubBrand" to trip.bus.id, "busNameEn" to trip.bus.nameEn, "busNameAr" to trip.bus.nameAr,
            "lineNameEn" to trip.line.nameEn, "lineNameAr" to trip.line.nameAr)
    }

    private fun searchTrips(r: Req): JsonObject {
        val pickup = r.int("stationID")?.let { s.station(it) } ?: fail(6, "Choose your departure station", "اختر محطة القيام")
        val drop = r.int("dropOffStationID")?.let { s.station(it) } ?: fail(6, "Choose your arrival station", "اختر محطة الوصول")
        if (pickup.id == drop.id) fail(6, "Departure and arrival stations must differ", "يجب اختلاف محطتي القيام والوصول")
        val from = Store.parseDateTime(r.str("searchStartDate")) ?: fail(6, "Choose the day of your trip", "اختر يوم الرحلة")
        val to = Store.parseDateTime(r.str("searchEndDate")) ?: from.toLocalDate().atTime(23, 59, 59)
        val now = LocalDateTime.now()
        fun inWindow(t: LocalDateTime) = !t.isBefore(from) && !t.isAfter(to) && t.isAfter(now)
        val exact = s.trips.values.mapNotNull { t -> stopsFor(t, pickup, drop, true)?.takeIf { inWindow(t.timeAt(pickup.id)) }?.let { t to it } }
        val exactIds = exact.map { it.first.id }.toSet()
        // Other trips between the two cities; a ride inside one city only takes the exact stations.
        val others = if (pickup.cityId == drop.cityId) emptyList() else s.trips.values.filter { it.id !in exactIds }.mapNotNull { t ->
            stopsFor(t, pickup, drop, false)?.takeIf { (i, _) -> inWindow(t.timeAt(t.line.stops[i].stationId)) }?.let { t to it }
        }
        if (exact.isEmpty() && others.isEmpty())
            fail(7, "No trips available at this time, try another day or time", "لا توجد رحلات متاحة في هذا الوقت، جرب يوما أو وقتا آخر")
        fun List<Pair<Trip, Pair<Int, Int>>>.json() = sortedBy { (t, ij) -> t.timeAt(t.line.stops[ij.first].stationId) }.map { (t, ij) -> tripJson(t, ij.first, ij.second) }
        return ok("", "", "exactTrips" to exact.json(), "allTrips" to others.json())
    }

    private fun trip(r: Req, key: String = "tripID"): Trip = r.int(key)?.let { s.trips[it] } ?: fail(7, "Trip not found", "الرحلة غير موجودة")

    private fun busSeats(r: Req): JsonObject {
        val trip = trip(r)
        if (!trip.start.isAfter(LocalDateTime.now())) fail(12, "This trip has already departed", "هذه الرحلة غادرت بالفعل")
        val taken = s.takenSeats(trip.id)
        return ok("", "", "idBusSubBrand" to trip.bus.id, "busMaxRowSize" to trip.bus.rows.maxOf { it.size },
            "seatCountAvailable" to s.freeSeats(trip).size,
            "busSeats" to trip.bus.rows.flatMap { row ->
                row.map { seat ->
                    if (seat == 0) obj("seatID" to null, "seatNumber" to null, "available" to false)
                    else obj("seatID" to seat, "seatNumber" to seat, "available" to (seat !in taken), "seatClass" to trip.bus.seatClass(seat),
                        "seatPrice" to s.seatPrice(trip, seat))
                }
            })
    }

    private fun activatePromo(r: Req): JsonObject {
        val p = me(r)
        val code = r.str("promo")?.trim().orEmpty()
        if (code.isEmpty()) fail(10, "Enter a promo code", "أدخل كود الخصم")
        s.promoProblem(code, p)?.let { fail(10, it, promoProblemAr(it)) }
        p.promo = code.uppercase()
        return ok("Promo code ${p.promo} activated", "تم تفعيل كود الخصم ${p.promo}", "promoCodeTitle" to p.promo)
    }

    private fun promoProblemAr(en: String) = when {
        en.contains("expired") -> "انتهت صلاحية كود الخصم"
        en.contains("already") -> "لقد استخدمت كود الخصم هذا من قبل"
        else -> "كود الخصم غير صحيح"
    }

    private class Quote(val seats: List<Int>, val prices: List<Double>, val ticket: Double, val promo: String?, val promoValue: Double,
                        val cancelFees: Double, val total: Double)

    /** Validates the trip, stops and seats of a booking request and prices it (promo and unpaid cancellation fees of the passenger included). */
    private fun quote(r: Req, p: Passenger?): Triple<Trip, Pair<Station, Station>, Quote> {
        val trip = trip(r)
        val pickup = r.int("stationID")?.let { s.station(it) } ?: fail(6, "Choose your departure station", "اختر محطة القيام")
        val drop = r.int("dropOffStationID")?.let { s.station(it) } ?: fail(6, "Choose your arrival station", "اختر محطة الوصول")
        if (stopsFor(trip, pickup, drop, true) == null) fail(6, "This trip doesn't go from ${pickup.nameEn} to ${drop.nameEn}", "هذه الرحلة لا تذهب من ${pickup.nameAr} إلى ${drop.nameAr}")
        if (!trip.timeAt(pickup.id).isAfter(LocalDateTime.now())) fail(12, "This trip has already departed", "هذه الرحلة غادرت بالفعل")
        val requested = r.ints("seats")
        val free = s.freeSeats(trip)
        val seats = if (trip.line.tripClass == "LOCAL") {
            val count = requested.firstOrNull() ?: 0
            if (count < 1) fail(6, "Choose the number of seats", "اختر عدد المقاعد")
            if (count > free.size) fail(8, "Only ${free.size} seats are left on this trip", "متبقي ${free.size} مقاعد فقط في هذه الرحلة")
            free.take(count)
        } else {
            if (requested.isEmpty()) fail(6, "Choose your seats", "اختر المقاعد")
            requested.forEach { seat ->
                if (seat !in trip.bus.seats) fail(6, "Seat $seat doesn't exist on this bus", "المقعد $seat غير موجود في هذا الأتوبيس")
                if (seat !in free) fail(8, "Seat $seat is already booked", "المقعد $seat محجوز بالفعل")
            }
            requested.distinct()
        }
        val prices = seats.map { s.seatPrice(trip, it) }
        val ticket = Store.money(prices.sum())
        val promo = p?.promo?.takeIf { s.promoProblem(it, p) == null && ticket >= s.promoCodes.getValue(it).d("minTicket") }
        val promoValue = promo?.let { s.promoDiscount(it, ticket) } ?: 0.0
        val cancelFees = p?.pendingCancelFees ?: 0.0
        return Triple(trip, pickup to drop, Quote(seats, prices, ticket, promo, promoValue, cancelFees, Store.money(ticket - promoValue + cancelFees)))
    }

    private fun calculatePrice(r: Req): JsonObject {
        val p = r.bearer?.let { s.tokens[it] }?.let { s.passenger(it) }
        val (_, _, q) = quote(r, p)
        val wallet = if (p != null && r.str("useWallet") == "1") minOf(p.wallet, q.total) else 0.0
        return ok("", "", "totalTicketPrice" to q.ticket, "promoValue" to q.promoValue, "promoCodeTitle" to q.promo, "cancelFees" to q.cancelFees,
            "total" to q.total, "walletDeduction" to Store.money(wallet), "remaining" to Store.money(q.total - wallet), "seats" to q.seats)
    }

    private fun appSearchData(r: Req): JsonObject {
        val trip = trip(r)
        val id = s.newId()
        s.searches += obj("idAppSearchData" to id, "passengerId" to r.bearer?.let { s.tokens[it] }, "tripID" to trip.id,
            "stationID" to r.int("stationID"), "dropOffStationID" to r.int("dropOffStationID"), "seats" to r.ints("seats"))
        return ok("", "", "idAppSearchData" to id)
    }

    private fun reserve(r: Req): JsonObject {
        val p = me(r)
        if (!p.verified) fail(114, "Please verify your phone number", "برجاء تأكيد رقم الهاتف")
        val (trip, stations, q) = quote(r, p)
        val card = r.str("paymentType") == "1"
        val useWallet = r.str("useWallet") == "1"
        val walletCovers = useWallet && p.wallet >= q.total
        if (!walletCovers) {
            if (card) {
                if (q.seats.size > s.setting("creditMaxSeats").asInt) fail(12, "You can book up to ${s.setting("creditMaxSeats").asInt} seats", "يمكنك حجز ${s.setting("creditMaxSeats").asInt} مقاعد كحد أقصى")
                if (s.cards.none { it.passengerId == p.id }) fail(11, "Please add a credit card first", "برجاء إضافة بطاقة ائتمان أولا")
            } else {
                if (s.cashWait(trip).toMinutes() > 0) fail(12, "Cash payment opens ${s.setting("cashOpenHours").asInt} hours before departure, please pay by card or wallet",
                    "الدفع النقدي متاح قبل القيام بـ ${s.setting("cashOpenHours").asInt} ساعة، برجاء الدفع بالبطاقة أو المحفظة")
                if (q.seats.size > s.setting("cashMaxSeats").asInt) fail(12, "Cash payment is allowed for up to ${s.setting("cashMaxSeats").asInt} seats",
                    "الدفع النقدي متاح لعدد ${s.setting("cashMaxSeats").asInt} مقاعد كحد أقصى")
            }
        }
        val booking = Booking(s.newId(), p.id, trip.id, stations.first.id, stations.second.id, if (card) 1 else 0, q.ticket, q.promo, q.promoValue,
            q.cancelFees, q.total, "PENDING")
        booking.useWallet = useWallet
        s.bookings += booking
        q.seats.forEachIndexed { k, seat -> s.reservations += Reservation(s.newId(), booking.id, p.id, trip.id, seat, s.reservationCode(), q.prices[k]) }
        val walletPart = if (useWallet) minOf(p.wallet, q.total) else 0.0
        if (card && q.total - walletPart > 0) {
            // The card part is paid on the bank's OTP page, then confirmed by trip/tripreservation/confirm.
            return bookedJson(booking, "Enter the code the bank sent you to pay", "أدخل الكود المرسل من البنك لإتمام الدفع")
        }
        confirm(booking)
        return bookedJson(booking, "Your trip is booked", "تم حجز رحلتك")
    }

    /** Takes the money (wallet part, then the card part already authorised) and settles the booking. */
    private fun confirm(b: Booking) {
        val p = s.passenger(b.passengerId)!!
        b.walletPaid = if (b.useWallet) Store.money(minOf(p.wallet, b.total)) else 0.0
        p.wallet = Store.money(p.wallet - b.walletPaid)
        if (b.paymentMethod == 1) b.cardPaid = Store.money(b.total - b.walletPaid)
        b.status = "CONFIRMED"
        b.promoCode?.let { p.usedPromos += it; if (p.promo == it) p.promo = null }
        p.pendingCancelFees = Store.money(maxOf(0.0, p.pendingCancelFees - b.cancelFees))
        p.points += Math.floor(b.ticketTotal * s.setting("loyaltyPointsPerEgp").asDouble)
        val trip = s.trips.getValue(b.tripId)
        s.notify(p, "Trip booked", "تم الحجز", "Your trip ${trip.line.nameEn} on ${trip.timeAt(b.pickupId).format(Store.DATE_TIME)} is booked.",
            "تم حجز رحلتك ${trip.line.nameAr} يوم ${trip.timeAt(b.pickupId).format(Store.DATE_TIME)}.")
    }

    private fun bookedJson(b: Booking, en: String, ar: String): JsonObject {
        val trip = s.trips.getValue(b.tripId)
        val pickup = s.station(b.pickupId)!!
        val drop = s.station(b.dropOffId)!!
        val res = s.reservations.filter { it.bookingId == b.id }
        val p = s.passenger(b.passengerId)!!
        return ok(en, ar, "idBooking" to b.id, "batchNumber" to b.batchNumber, "bankHTML" to (b.status == "PENDING"),
            "tripType" to "NORMAL", "tripClass" to trip.line.tripClass, "tripID" to trip.id,
            "pickupStationTime" to trip.timeAt(pickup.id).format(Store.DATE_TIME), "departed" to trip.timeAt(pickup.id).format(Store.TIME),
            "date" to trip.timeAt(drop.id).format(Store.DATE), "arrived" to trip.timeAt(drop.id).format(Store.TIME),
            "sourceCityEn" to s.city(pickup.cityId)!!.nameEn, "sourceCityAr" to s.city(pickup.cityId)!!.nameAr,
            "destinationCityEn" to s.city(drop.cityId)!!.nameEn, "destinationCityAr" to s.city(drop.cityId)!!.nameAr,
            "pickupStationEn" to pickup.nameEn, "pickupStationAr" to pickup.nameAr, "destinationStationEn" to drop.nameEn, "destinationStationAr" to drop.nameAr,
            "seatsID" to res.map { it.seatId }, "reservationIDs" to res.map { it.id }, "reservationCodes" to res.map { it.code },
            "promoCodeTitle" to (p.promo ?: ""), "balance" to p.wallet,
            "payment" to obj("paymentMethod" to b.paymentMethod, "totalTicketPrice" to b.ticketTotal, "promoValue" to b.promoValue,
                "cancelFees" to b.cancelFees, "total" to b.total, "walletPaid" to b.walletPaid, "due" to b.due))
    }

    private fun confirmReservation(r: Req): JsonObject {
        val p = me(r)
        val tripId = r.int("tripID") ?: fail(7, "Trip not found", "الرحلة غير موجودة")
        val b = s.bookings.lastOrNull { it.passengerId == p.id && it.tripId == tripId && it.status == "PENDING" }
            ?: s.bookings.lastOrNull { it.passengerId == p.id && it.tripId == tripId && it.status == "CONFIRMED" }?.let { return bookedJson(it, "Your trip is booked", "تم حجز رحلتك") }
            ?: fail(7, "No reservation is waiting for payment", "لا يوجد حجز في انتظار الدفع")
        if (!b.otpPaid) fail(13, "The payment was not completed", "لم يتم إتمام الدفع")
        confirm(b)
        return bookedJson(b, "Your trip is booked", "تم حجز رحلتك")
    }

    // ---- the bank's OTP page for card payments (ReviewTripActivity posts IDPassenger, IDTrip, BatchNumber)

    private fun page(title: String, body: String) = "<html><head><meta name=\"viewport\" content=\"width=device-width\"><title>$title</title></head>" +
        "<body><h3>$title</h3>$body</body></html>"

    private fun hostOf(r: Req) = System.getProperty("gomini.host") ?: ("http://" + (r.raw.getHeader("Host") ?: "127.0.0.1"))

    private fun otpPage(r: Req, error: String?): MockResponse {
        val batch = r.str("BatchNumber").orEmpty()
        val b = s.bookings.firstOrNull { it.batchNumber == batch && it.status == "PENDING" }
        if (b == null || (r.int("IDPassenger") != null && r.int("IDPassenger") != b.passengerId) || (r.int("IDTrip") != null && r.int("IDTrip") != b.tripId))
            return htmlResponse(page("Payment", "<p id=\"error\">Payment request not found</p>"))
        if (b.otp == null) b.otp = s.newCode()
        val amount = fmt(Store.money(b.total - if (b.useWallet) minOf(s.passenger(b.passengerId)!!.wallet, b.total) else 0.0))
        return htmlResponse(page("Bank verification",
            (error?.let { "<p id=\"error\">$it</p>" } ?: "") +
                "<p>Enter the code sent to your phone to pay $amount EGP.</p>" +
                "<form method=\"post\" action=\"${hostOf(r)}/passenger/bank/payment/otp/verify\">" +
                "<input type=\"hidden\" name=\"BatchNumber\" value=\"$batch\"><input name=\"otp\" inputmode=\"numeric\">" +
                "<button type=\"submit\">Pay</button></form>"))
    }

    /** The OTP form's submit: true when [code] is the one sent for the pending [batch]. */
    fun submitOtp(batch: String, code: String?): Boolean {
        val b = s.bookings.firstOrNull { it.batchNumber == batch && it.status == "PENDING" } ?: return false
        if (b.otp == null || code?.trim() != b.otp) return false
        b.otpPaid = true
        return true
    }

    private fun otpVerify(r: Req): MockResponse {
        val batch = r.str("BatchNumber").orEmpty()
        if (!submitOtp(batch, r.str("otp"))) return otpPage(r, "Wrong code, try again")
        // The bank returns to the gateway callback, as after a card authentication.
        return MockResponse().setResponseCode(302).setHeader("Location", "https://ap.gateway.mastercard.com/callbackInterface/gateway/$batch")
    }

    // ---- the passenger's trips

    private fun myReservations(p: Passenger, tripId: Int) = s.reservations.filter { r ->
        r.passengerId == p.id && r.tripId == tripId && !r.cancelled && s.bookings.first { it.id == r.bookingId }.status == "CONFIRMED"
    }

    private fun seatJson(res: Reservation) = obj("IDReservation" to res.id, "reservationCode" to res.code.toString(), "seatID" to res.seatId)

    /** Trips the passenger travelled on (confirmed seats, pickup time passed), newest first. */
    private fun pastTrips(p: Passenger): List<Trip> = s.bookings.filter { it.passengerId == p.id && it.status == "CONFIRMED" }
        .mapNotNull { b -> s.trips[b.tripId]?.takeIf { !it.timeAt(b.pickupId).isAfter(LocalDateTime.now()) && myReservations(p, it.id).isNotEmpty() } }
        .distinct().sortedByDescending { it.start }

    private fun myTripJson(p: Passenger, trip: Trip, booking: Booking? = null): JsonObject {
        val b = booking ?: s.bookings.first { it.passengerId == p.id && it.tripId == trip.id && it.status == "CONFIRMED" }
        val res = myReservations(p, trip.id)
        val pickup = s.station(b.pickupId)!!
        val drop = s.station(b.dropOffId)!!
        return obj("idTrip" to trip.id, "iDTrip" to trip.id, "tripType" to "NORMAL", "tripClass" to trip.line.tripClass, "tripService" to trip.line.tripService,
            "tripDate" to trip.timeAt(pickup.id).format(Store.DATE_TIME), "tripStartTime" to trip.timeAt(pickup.id).format(Store.DATE_TIME),
            "tripEndTime" to trip.timeAt(drop.id).format(Store.DATE_TIME),
            "myStation" to stationJson(pickup, trip.timeAt(pickup.id)), "myDropOffStation" to stationJson(drop, trip.timeAt(drop.id)),
            "sourceCityNameEn" to s.city(pickup.cityId)!!.nameEn, "sourceCityNameAr" to s.city(pickup.cityId)!!.nameAr,
            "destinationCityNameEn" to s.city(drop.cityId)!!.nameEn, "destinationCityNameAr" to s.city(drop.cityId)!!.nameAr,
            "seatCodes" to res.map { seatJson(it) }, "total" to Store.money(res.sumOf { it.price }),
            "due" to Store.money(s.bookings.filter { it.passengerId == p.id && it.tripId == trip.id && it.status == "CONFIRMED" }.sumOf { it.due }),
            "hasRating" to if (s.ratings.none { it.i("passengerId") == p.id && it.i("tripID") == trip.id }) 1 else 0)
    }

    private fun privateTripJson(t: PrivateTrip): JsonObject {
        val from = s.city(t.fromCityId)!!
        val to = s.city(t.toCityId)!!
        val d = t.details
        return obj("idTrip" to t.id, "iDTrip" to t.id, "tripType" to "PRIVATE", "tripClass" to "PRIVATE",
            "tripDate" to t.start.format(Store.DATE_TIME), "tripStartTime" to t.start.format(Store.DATE_TIME),
            "sourceCityNameEn" to from.nameEn, "sourceCityNameAr" to from.nameAr, "destinationCityNameEn" to to.nameEn, "destinationCityNameAr" to to.nameAr,
            "sourceCityNameEnglish" to from.nameEn, "sourceCityNameArabic" to from.nameAr, "destinationCityNameEnglish" to to.nameEn, "destinationCityNameArabic" to to.nameAr,
            "sourceAddress" to d.get("sourceAddress"), "destinationAddress" to d.get("destinationAddress"), "pickUpPoints" to d.get("pickUpPoints"),
            "myStation" to pointJson(d.sn("sourceAddress"), d.num("sourceLat"), d.num("sourceLong"), t.start),
            "myDropOffStation" to pointJson(d.sn("destinationAddress"), d.num("destinationLat"), d.num("destinationLong"), privateArrival(t)),
            "busInfo" to s.privateBus(t.busId)!!.nameEn, "passengersCount" to t.passengers, "paymentMethod" to t.paymentMethod,
            "total" to t.price, "privateTripFare" to t.price, "paid" to t.paid, "cancelled" to t.cancelled, "seatCodes" to JsonArray())
    }

    private fun upcoming(r: Req): JsonObject {
        val p = me(r)
        val now = LocalDateTime.now()
        val publicTrips = s.bookings.filter { it.passengerId == p.id && it.status == "CONFIRMED" }
            .mapNotNull { b -> s.trips[b.tripId]?.takeIf { it.timeAt(b.pickupId).isAfter(now) && myReservations(p, it.id).isNotEmpty() } }
            .distinct().map { it.start to myTripJson(p, it) }
        val privateTrips = s.privateTrips.filter { it.passengerId == p.id && !it.cancelled && it.start.isAfter(now) }.map { it.start to privateTripJson(it) }
        val trips = (publicTrips + privateTrips).sortedBy { it.first }.map { it.second }
        return ok(if (trips.isEmpty()) "You have no upcoming trips" else "", if (trips.isEmpty()) "لا توجد رحلات قادمة" else "", "trips" to trips)
    }

    /** Pages of 10, newest first; lastTripID is the last trip of the previous page ("0" for the first page). */
    private fun history(r: Req): JsonObject {
        val p = me(r)
        val all = pastTrips(p)
        val last = r.int("lastTripID") ?: 0
        val start = all.indexOfFirst { it.id == last }.let { if (it < 0) 0 else it + 1 }
        return ok("", "", "trips" to all.drop(start).take(10).map { myTripJson(p, it) })
    }

    private fun privateTripHistory(r: Req): JsonObject {
        val p = me(r)
        val all = s.privateTrips.filter { it.passengerId == p.id }.sortedByDescending { it.start }
        val last = r.int("lastTripID") ?: 0
        val start = all.indexOfFirst { it.id == last }.let { if (it < 0) 0 else it + 1 }
        return ok("", "", "allTrips" to all.drop(start).take(10).map { privateTripJson(it) }, "exactTrips" to JsonArray())
    }

    /** Step of a booked trip: 0 booked, 1 bus on its way, 2 bus at the pickup, 3 on board, 4 arrived, 5 finished, 6 cancelled. */
    private fun step(pickupTime: LocalDateTime, dropTime: LocalDateTime): Int {
        val now = LocalDateTime.now()
        return when {
            now.isBefore(pickupTime.minusMinutes(60)) -> 0
            now.isBefore(pickupTime.minusMinutes(5)) -> 1
            now.isBefore(pickupTime.plusMinutes(5)) -> 2
            now.isBefore(dropTime) -> 3
            now.isBefore(dropTime.plusMinutes(30)) -> 4
            else -> 5
        }
    }

    private fun tripDetails(r: Req, tripId: Int, type: String?): JsonObject {
        val p = me(r)
        s.privateTrips.firstOrNull { it.id == tripId && it.passengerId == p.id }?.let { t ->
            return ok("", "", *privateTripJson(t).entrySet().map { it.key to it.value }.toTypedArray(),
                "tripStep" to if (t.cancelled) 6 else step(t.start, t.start.plusHours(3)),
                "fromPolygon" to s.city(t.fromCityId)!!.polygon, "toPolygon" to s.city(t.toCityId)!!.polygon,
                "tripCalculate" to if (t.paid) 0 else Math.ceil(t.price).toInt(), "seats" to JsonArray(),
                "startStations" to listOf(pointJson(t.details.sn("sourceAddress"), t.details.num("sourceLat"), t.details.num("sourceLong"))) +
                    pickups(t.details).map { pointJson(it.sn("address"), it.num("latitude"), it.num("longitude")) },
                "endStations" to listOf(pointJson(t.details.sn("destinationAddress"), t.details.num("destinationLat"), t.details.num("destinationLong"))))
        }
        if (type == "PRIVATE") fail(7, "Trip not found", "الرحلة غير موجودة")
        val trip = s.trips[tripId] ?: fail(7, "Trip not found", "الرحلة غير موجودة")
        val b = s.bookings.lastOrNull { it.passengerId == p.id && it.tripId == trip.id && it.status != "PENDING" } ?: fail(7, "You have no booking on this trip", "ليس لديك حجز في هذه الرحلة")
        val active = myReservations(p, trip.id)
        val i = trip.line.index(b.pickupId)
        val j = trip.line.index(b.dropOffId)
        val driver = s.drivers[trip.schedule.id % s.drivers.size]
        return ok("", "", *myTripJson(p, trip, b).entrySet().map { it.key to it.value }.toTypedArray(),
            *tripJson(trip, i, j).entrySet().filter { it.key in setOf("startStations", "endStations") }.map { it.key to it.value }.toTypedArray(),
            "tripStep" to if (active.isEmpty()) 6 else step(trip.timeAt(b.pickupId), trip.timeAt(b.dropOffId)),
            "driverName" to driver.s("name"), "driverPhone" to driver.s("phone"), "busInfo" to trip.bus.nameEn,
            "seats" to active.map { seatJson(it) },
            "tripCalculate" to Math.ceil(s.bookings.filter { it.passengerId == p.id && it.tripId == trip.id && it.status == "CONFIRMED" }.sumOf { it.due }).toInt())
    }

    private fun cancellationView(r: Req): JsonObject {
        val p = me(r)
        val tripId = r.int("tripID") ?: fail(7, "Trip not found", "الرحلة غير موجودة")
        s.privateTrips.firstOrNull { it.id == tripId && it.passengerId == p.id && !it.cancelled }?.let { t ->
            val percent = s.cancelPercent(t.start) ?: fail(12, "This trip has already departed", "هذه الرحلة غادرت بالفعل")
            return ok("", "", "cancelPolicyEn" to s.policyText(true), "cancelPolicyAr" to s.policyText(false), "feePercent" to percent,
                "cancelFees" to Store.fee(t.price, percent))
        }
        val trip = s.trips[tripId] ?: fail(7, "Trip not found", "الرحلة غير موجودة")
        val res = myReservations(p, trip.id).ifEmpty { fail(7, "You have no seats on this trip", "ليس لديك مقاعد في هذه الرحلة") }
        val b = s.bookings.first { it.id == res.first().bookingId }
        val percent = s.cancelPercent(trip.timeAt(b.pickupId)) ?: fail(12, "This trip has already departed", "هذه الرحلة غادرت بالفعل")
        return ok("", "", "cancelPolicyEn" to s.policyText(true), "cancelPolicyAr" to s.policyText(false), "feePercent" to percent,
            "cancelFees" to res.sumOf { Store.fee(it.price, percent) }, "seats" to res.map { seatJson(it) })
    }

    private fun cancel(r: Req): JsonObject {
        val p = me(r)
        val tripId = r.int("tripID") ?: fail(7, "Trip not found", "الرحلة غير موجودة")
        s.privateTrips.firstOrNull { it.id == tripId && it.passengerId == p.id && !it.cancelled }?.let { t ->
            val percent = s.cancelPercent(t.start) ?: fail(12, "This trip has already departed", "هذه الرحلة غادرت بالفعل")
            val fee = Store.fee(t.price, percent)
            t.cancelled = true
            if (t.paid) p.wallet = Store.money(p.wallet + t.price - fee)
            return ok("Your trip was cancelled", "تم إلغاء رحلتك", "balance" to p.wallet, "cancelFees" to fee)
        }
        val ids = r.ints("seatsID").ifEmpty { r.ints("seats") }.distinct()
        if (ids.isEmpty()) fail(6, "Choose the seats to cancel", "اختر المقاعد المراد إلغاؤها")
        val mine = myReservations(p, tripId).associateBy { it.id }
        val chosen = ids.map { mine[it] ?: fail(7, "Seat reservation $it is not yours or already cancelled", "الحجز $it غير موجود أو تم إلغاؤه") }
        val trip = s.trips.getValue(tripId)
        var refund = 0.0
        var fees = 0.0
        for (res in chosen) {
            val b = s.bookings.first { it.id == res.bookingId }
            val percent = s.cancelPercent(trip.timeAt(b.pickupId)) ?: fail(12, "This trip has already departed", "هذه الرحلة غادرت بالفعل")
            val fee = Store.fee(res.price, percent)
            // The seat's share of what was paid comes back to the wallet; a fee above it is owed on the next booking.
            val share = if (b.ticketTotal > 0) Store.money(res.price / b.ticketTotal * b.paid) else 0.0
            if (share >= fee) refund += share - fee else p.pendingCancelFees = Store.money(p.pendingCancelFees + fee - share)
            fees += fee
            res.cancelled = true
            res.fee = fee
            if (s.reservations.none { it.bookingId == b.id && !it.cancelled }) b.status = "CANCELLED"
        }
        p.wallet = Store.money(p.wallet + refund)
        s.notify(p, "Seats cancelled", "تم إلغاء المقاعد", "${chosen.size} seat(s) on ${trip.line.nameEn} cancelled, ${fmt(refund)} EGP refunded to your wallet.",
            "تم إلغاء ${chosen.size} مقعد في رحلة ${trip.line.nameAr}، وتم رد ${fmt(refund)} جنيه إلى محفظتك.")
        return ok("Your seats were cancelled, ${fmt(refund)} EGP refunded to your wallet", "تم إلغاء المقاعد وتم رد ${fmt(refund)} جنيه إلى محفظتك",
            "balance" to p.wallet, "cancelFees" to Store.money(fees), "refund" to Store.money(refund))
    }

    private fun rate(r: Req): JsonObject {
        val p = me(r)
        val tripId = r.int("tripID") ?: fail(7, "Trip not found", "الرحلة غير موجودة")
        if (pastTrips(p).none { it.id == tripId }) fail(7, "You can only rate trips you travelled on", "يمكنك تقييم الرحلات التي سافرت عليها فقط")
        if (s.ratings.any { it.i("passengerId") == p.id && it.i("tripID") == tripId }) fail(6, "You have already rated this trip", "لقد قيمت هذه الرحلة من قبل")
        val rates = listOf("driverRate", "bookingRate", "busRate").associateWith { r.int(it) ?: 0 }
        if (rates.values.any { it !in 0..5 }) fail(6, "Rates go from 1 to 5", "التقييم من 1 إلى 5")
        s.ratings += obj("passengerId" to p.id, "tripID" to tripId, "review" to r.str("review").orEmpty(), "rateFlag" to (r.int("rateFlag") ?: 0), *rates.map { it.key to it.value }.toTypedArray())
        return ok("Thank you for rating your trip", "شكرا لتقييمك الرحلة")
    }

    // ---------------------------------------------------------------- wallet, loyalty and cards

    private fun balance(r: Req): JsonObject {
        val p = me(r)
        return ok("", "", "balance" to p.wallet, "minWalletRecharge" to s.setting("minWalletRecharge").asDouble,
            "actualLoyaltyPointsBalance" to p.points, "loyaltyPointsConversionRate" to s.setting("loyaltyPointsConversionRate").asDouble,
            "pendingCancelFees" to p.pendingCancelFees)
    }

    /** The passenger's card [id], or the default card when no id is given. */
    private fun card(p: Passenger, id: Int?): Card {
        val mine = s.cards.filter { it.passengerId == p.id }
        val c = if (id != null && id != 0) mine.firstOrNull { it.id == id } else mine.firstOrNull { it.default == 1 } ?: mine.firstOrNull()
        return c ?: fail(11, "Please add a credit card first", "برجاء إضافة بطاقة ائتمان أولا")
    }

    private fun recharge(r: Req): JsonObject {
        val p = me(r)
        val amount = r.dbl("amount") ?: 0.0
        val min = s.setting("minWalletRecharge").asDouble
        if (amount < min) fail(6, "The minimum recharge is ${fmt(min)} EGP", "الحد الأدنى للشحن ${fmt(min)} جنيه")
        return when (r.str("chargeMethod")) {
            "CREDIT" -> {
                card(p, r.int("creditCardID"))
                p.wallet = Store.money(p.wallet + amount)
                s.notify(p, "Wallet recharged", "تم شحن المحفظة", "${fmt(amount)} EGP were added to your wallet.", "تمت إضافة ${fmt(amount)} جنيه إلى محفظتك.")
                ok("${fmt(amount)} EGP were added to your wallet", "تمت إضافة ${fmt(amount)} جنيه إلى محفظتك", "balance" to p.wallet, "statusDescription" to "PAID")
            }
            "FAWRY" -> {
                val f = s.newFawry(p, amount, "RECHARGE", 0)
                ok("Pay ${fmt(amount)} EGP at any Fawry outlet with reference ${f.reference}", "ادفع ${fmt(amount)} جنيه في أي منفذ فوري بالرقم المرجعي ${f.reference}",
                    "referenceNumber" to f.reference, "expirationTime" to f.expires.format(Store.DATE_TIME), "statusDescription" to "UNPAID", "balance" to p.wallet)
            }
            else -> fail(6, "Choose a payment method", "اختر طريقة الدفع")
        }
    }

    fun payFawry(f: Fawry) {
        if (f.paid) return
        f.paid = true
        val p = s.passenger(f.passengerId)!!
        when (f.purpose) {
            "RECHARGE" -> p.wallet = Store.money(p.wallet + f.amount)
            "PACKAGE" -> p.wallet = Store.money(p.wallet + s.packages.first { it.i("id") == f.targetId }.d("value"))
            "PRIVATE" -> s.privateTrips.first { it.id == f.targetId }.paid = true
        }
        s.notify(p, "Fawry payment received", "تم استلام دفع فوري", "We received ${fmt(f.amount)} EGP (reference ${f.reference}).",
            "تم استلام ${fmt(f.amount)} جنيه (الرقم المرجعي ${f.reference}).")
    }

    private fun packageJson(it: JsonObject) = obj("idPackage" to it.i("id"), "packageNameEn" to it.s("nameEn"), "packageNameAr" to it.s("nameAr"),
        "packageDestEn" to it.s("descEn"), "packageDestAr" to it.s("descAr"), "packagePrice" to it.d("price"), "packageValue" to it.d("value"))

    private fun submitPackage(r: Req): JsonObject {
        val p = me(r)
        val pack = s.packages.firstOrNull { it.i("id") == r.int("packageID") } ?: fail(6, "Choose a package", "اختر باقة")
        return when (r.str("paymentMethod")) {
            "CREDIT" -> {
                card(p, null)
                p.wallet = Store.money(p.wallet + pack.d("value"))
                ok("${fmt(pack.d("value"))} EGP were added to your wallet", "تمت إضافة ${fmt(pack.d("value"))} جنيه إلى محفظتك", "balance" to p.wallet)
            }
            "FAWRY" -> {
                val f = s.newFawry(p, pack.d("price"), "PACKAGE", pack.i("id"))
                ok("Pay ${fmt(f.amount)} EGP at any Fawry outlet with reference ${f.reference}", "ادفع ${fmt(f.amount)} جنيه في أي منفذ فوري بالرقم المرجعي ${f.reference}",
                    "apiCode" to 89, "referenceNumber" to f.reference, "expirationTime" to f.expires.format(Store.DATE_TIME), "balance" to p.wallet)
            }
            else -> fail(6, "Choose a payment method", "اختر طريقة الدفع")
        }
    }

    private fun redeemLoyalty(r: Req): JsonObject {
        val p = me(r)
        val points = Math.floor(r.dbl("actualLoyaltyPointsBalance") ?: 0.0)
        val min = s.setting("minRedeemPoints").asDouble
        if (points <= 0 || points > p.points) fail(9, "You don't have enough points", "ليس لديك نقاط كافية")
        if (points < min) fail(6, "You can redeem ${fmt(min)} points or more", "يمكنك استبدال ${fmt(min)} نقطة أو أكثر")
        val value = Store.money(points * s.setting("loyaltyPointsConversionRate").asDouble)
        p.points -= points
        p.wallet = Store.money(p.wallet + value)
        return ok("${fmt(points)} points were redeemed for ${fmt(value)} EGP", "تم استبدال ${fmt(points)} نقطة بـ ${fmt(value)} جنيه",
            "balance" to p.wallet, "actualLoyaltyPointsBalance" to p.points)
    }

    private fun cardList(p: Passenger, en: String, ar: String): JsonObject = ok(en, ar, "creditCardTimeStamp" to p.cardsStamp,
        "creditCardList" to s.cards.filter { it.passengerId == p.id }.map {
            obj("creditCardID" to it.id, "cpan" to it.cpan, "defaultCard" to it.default, "creditCardType" to it.type)
        })

    private fun setDefaultCard(r: Req): JsonObject {
        val p = me(r)
        val c = s.cards.firstOrNull { it.passengerId == p.id && it.id == r.int("creditCardID") } ?: fail(7, "Card not found", "البطاقة غير موجودة")
        s.cards.filter { it.passengerId == p.id }.forEach { it.default = if (it == c) 1 else 0 }
        s.touchCards(p)
        return cardList(p, "Your default card was changed", "تم تغيير البطاقة الافتراضية")
    }

    private fun deleteCard(r: Req): JsonObject {
        val p = me(r)
        val c = s.cards.firstOrNull { it.passengerId == p.id && it.id == r.int("creditCardID") } ?: fail(7, "Card not found", "البطاقة غير موجودة")
        s.cards.remove(c)
        if (c.default == 1) s.cards.firstOrNull { it.passengerId == p.id }?.default = 1
        if (s.cards.none { it.passengerId == p.id } && p.defaultPayment == "CREDIT") p.defaultPayment = "CASH"
        s.touchCards(p)
        return cardList(p, "Your card was deleted", "تم حذف البطاقة")
    }

    private fun defaultPayment(r: Req): JsonObject {
        val p = me(r)
        val method = r.str("paymentMethod")
        if (method !in setOf(null, "", "0", "CASH", "CREDIT")) fail(6, "Choose a payment method", "اختر طريقة الدفع")
        if (method == "CREDIT" && s.cards.none { it.passengerId == p.id }) fail(11, "Please add a credit card first", "برجاء إضافة بطاقة ائتمان أولا")
        if (method == "CASH" || method == "CREDIT") p.defaultPayment = method
        r.int("useWallet")?.let { p.useWallet = if (it == 1) 1 else 0 }
        return ok("Your payment settings were saved", "تم حفظ إعدادات الدفع", "defaultPayment" to p.defaultPayment, "useWallet" to p.useWallet)
    }

    private fun createBankSession(r: Req): JsonObject {
        val p = me(r)
        val id = "SESSION" + (1..24).map { "0123456789ABCDEF"[Random.nextInt(16)] }.joinToString("")
        s.bankSessions[id] = Store.BankSession(id, p.id)
        return ok("", "", "idSession" to id, "bankMerchant" to s.setting("bankMerchant").asString, "apiVersion" to s.setting("bankApiVersion").asString)
    }

    /** The 3-D Secure page the app's web view posts the session to (form field BankSession). */
    private fun bankAuthenticatePage(r: Req): MockResponse {
        val session = s.bankSessions[r.str("BankSession").orEmpty()] ?: return htmlResponse(page("Card verification", "<p id=\"error\">Unknown session</p>"))
        return htmlResponse(page("Card verification",
            "<form method=\"post\" action=\"${hostOf(r)}/passenger/bank/createauthenticate/submit\">" +
                "<input type=\"hidden\" name=\"BankSession\" value=\"${session.id}\"><input name=\"CardNumber\" inputmode=\"numeric\">" +
                "<button type=\"submit\">Verify</button></form>"))
    }

    private fun bankAuthenticateSubmit(r: Req): MockResponse {
        val session = s.bankSessions[r.str("BankSession").orEmpty()] ?: return htmlResponse(page("Card verification", "<p id=\"error\">Unknown session</p>"))
        val number = r.str("CardNumber")?.filter { it.isDigit() }.orEmpty()
        if (number.length !in 13..19) return bankAuthenticatePage(r)
        session.cardNumber = number
        return MockResponse().setResponseCode(302).setHeader("Location", "https://ap.gateway.mastercard.com/callbackInterface/gateway/${session.id}")
    }

    private fun creditInquiry(r: Req): JsonObject {
        val p = me(r)
        val session = s.bankSessions.values.lastOrNull { it.passengerId == p.id && !it.used && it.cardNumber != null }
            ?: fail(13, "The card verification was not completed", "لم يتم التحقق من البطاقة")
        session.used = true
        val number = session.cardNumber!!
        if (s.cards.any { it.passengerId == p.id && it.pan == number }) fail(5, "This card is already added", "هذه البطاقة مضافة بالفعل")
        s.cards.filter { it.passengerId == p.id }.forEach { it.default = 0 }
        val type = when (number.first()) { '4' -> "VISA"; '5', '2' -> "MASTERCARD"; else -> "CARD" }
        s.cards += Card((s.cards.maxOfOrNull { it.id } ?: 0) + 1, p.id, number, type, 1)
        s.touchCards(p)
        return cardList(p, "Your card was added", "تمت إضافة البطاقة")
    }

    // ---------------------------------------------------------------- private trips

    private fun busJson(b: PrivateBus) = obj("idSubBrand" to b.id, "carSubBrandNameEn" to b.nameEn, "carSubBrandNameAr" to b.nameAr, "seatNumber" to b.seats)

    private fun privateTripOptions(): JsonObject = ok("", "", "city" to s.cities.map { cityJson(it) }, "privateTripBuses" to s.privateBuses.map { busJson(it) },
        "minPrivateTripRequestTime" to s.setting("minPrivateTripRequestTime").asInt, "privateTripArrivalInterval" to s.setting("privateTripArrivalInterval").asInt)

    private class PrivateRequest(val from: City, val to: City, val bus: PrivateBus)

    private fun privateRequest(fromId: Int?, toId: Int?, busId: Int?): PrivateRequest {
        val from = fromId?.let { s.city(it) } ?: fail(6, "Choose the departure city", "اختر مدينة القيام")
        val to = toId?.let { s.city(it) } ?: fail(6, "Choose the arrival city", "اختر مدينة الوصول")
        val bus = busId?.let { s.privateBus(it) } ?: fail(6, "Choose the car type", "اختر نوع السيارة")
        return PrivateRequest(from, to, bus)
    }

    /** The start time must leave minPrivateTripRequestTime hours, and a car of the type must be free that day. */
    private fun checkPrivateStart(time: LocalDateTime?, bus: PrivateBus, except: Int? = null): LocalDateTime {
        val start = time ?: fail(6, "Choose the date and time of your trip", "اختر تاريخ ووقت الرحلة")
        val hours = s.setting("minPrivateTripRequestTime").asLong
        if (start.isBefore(LocalDateTime.now().plusHours(hours))) fail(12, "Private trips must be requested at least $hours hours ahead", "يجب طلب الرحلات الخاصة قبل موعدها بـ $hours ساعة على الأقل")
        val busy = s.privateTrips.count { it.id != except && !it.cancelled && it.busId == bus.id && it.start.toLocalDate() == start.toLocalDate() }
        if (busy >= bus.count) fail(8, "No ${bus.nameEn} is available on this day, choose another day or car", "لا تتوفر ${bus.nameAr} في هذا اليوم، اختر يوما أو سيارة أخرى")
        return start
    }

    private fun privateTripAvailability(r: Req): JsonObject {
        val req = privateRequest(r.int("fromCityID"), r.int("toCityID"), r.int("busID"))
        checkPrivateStart(Store.parseDateTime(r.str("dateTime")), req.bus)
        return ok("", "", "busSeatCount" to req.bus.seats)
    }

    private fun privateTripPrice(r: Req): JsonObject {
        val req = privateRequest(r.int("fromCityID"), r.int("toCityID"), r.int("busID"))
        val passengers = r.int("passengers") ?: 0
        if (passengers < 1 || passengers > req.bus.seats) fail(6, "The ${req.bus.nameEn} takes 1 to ${req.bus.seats} passengers", "تتسع ${req.bus.nameAr} من 1 إلى ${req.bus.seats} ركاب")
        val price = s.privateFare(req.from, req.to, req.bus, r.int("pickupCount") ?: 0)
        return ok("", "", "privateTripPrice" to price, "total" to fmt(price))
    }

    private fun privateTripReserve(r: Req): JsonObject {
        val p = me(r)
        val req = privateRequest(r.int("idCitySource"), r.int("idCityDestination"), r.int("idSubBrand"))
        val passengers = r.int("passengersCount") ?: 0
        if (passengers < 1 || passengers > req.bus.seats) fail(6, "The ${req.bus.nameEn} takes 1 to ${req.bus.seats} passengers", "تتسع ${req.bus.nameAr} من 1 إلى ${req.bus.seats} ركاب")
        val start = checkPrivateStart(Store.parseDateTime(r.str("privateTripStartTime")), req.bus)
        checkInside(req.from, r.dbl("sourceLat"), r.dbl("sourceLong"), "pickup")
        checkInside(req.to, r.dbl("destinationLat"), r.dbl("destinationLong"), "destination")
        pickups(r.body).forEach { checkInside(req.from, it.num("latitude"), it.num("longitude"), "pickup") }
        // The trip keeps the pickup points besides the source, the ones the fare counts.
        val details = r.body.deepCopy().apply { add("pickUpPoints", extraPickups(r.body)) }
        val price = s.privateFare(req.from, req.to, req.bus, pickups(details).size)
        val method = r.str("paymentMethod") ?: fail(6, "Choose a payment method", "اختر طريقة الدفع")
        val t = PrivateTrip(s.newPrivateId(), p.id, req.bus.id, req.from.id, req.to.id, start, passengers, details, price, method)
        when (method) {
            "WALLET" -> {
                if (p.wallet < price) fail(9, "Your wallet balance is not enough", "رصيد المحفظة غير كاف")
                p.wallet = Store.money(p.wallet - price)
                t.paid = true
            }
            "CREDIT" -> { card(p, null); t.paid = true }
            "FAWRY" -> t.fawry = s.newFawry(p, price, "PRIVATE", t.id)
            else -> fail(6, "Choose a payment method", "اختر طريقة الدفع")
        }
        s.privateTrips += t
        s.notify(p, "Private trip booked", "تم حجز الرحلة الخاصة", "Your private trip from ${req.from.nameEn} to ${req.to.nameEn} on ${start.format(Store.DATE_TIME)} is booked.",
            "تم حجز رحلتك الخاصة من ${req.from.nameAr} إلى ${req.to.nameAr} يوم ${start.format(Store.DATE_TIME)}.")
        return privateBookedJson(p, t)
    }

    private fun pickups(d: JsonObject): List<JsonObject> = (d.get("pickUpPoints")?.takeIf { it.isJsonArray }?.asJsonArray ?: JsonArray())
        .filter { it.isJsonObject }.map { it.asJsonObject }

    /** Pickup points besides the source: the first request screen sends the source itself first among them, the request and edit screens send only the others. */
    private fun extraPickups(d: JsonObject): JsonArray = JsonArray().apply {
        pickups(d).filterIndexed { i, pt -> i > 0 || pt.sn("address") != d.sn("sourceAddress") || pt.num("latitude") != d.num("sourceLat") || pt.num("longitude") != d.num("sourceLong") }.forEach { add(it) }
    }

    /** Numbers of a private trip's body come as numbers or as text (the edit screen's). */
    private fun JsonObject.num(key: String): Double? = sn(key)?.toDoubleOrNull()

    /** A point of a private trip as a station, as the edit screen reads startStations (the source first) and endStations. */
    private fun pointJson(address: String?, lat: Double?, lng: Double?, time: LocalDateTime? = null) =
        obj("iDStation" to 0, "stationNameEn" to address, "stationNameAr" to address, "stationLat" to lat, "stationLng" to lng, "stationTime" to time?.format(Store.DATE_TIME))

    private fun checkInside(city: City, lat: Double?, lng: Double?, what: String) {
        if (lat == null || lng == null || (lat == 0.0 && lng == 0.0)) return
        if (!city.contains(lat, lng)) fail(6, "The $what point is outside ${city.nameEn}", "نقطة ${if (what == "pickup") "الركوب" else "الوصول"} خارج ${city.nameAr}")
    }

    private fun privateBookedJson(p: Passenger, t: PrivateTrip): JsonObject {
        val from = s.city(t.fromCityId)!!
        val to = s.city(t.toCityId)!!
        val arrive = privateArrival(t)
        val d = t.details
        return ok(if (t.fawry != null) "Pay ${fmt(t.price)} EGP at any Fawry outlet with reference ${t.fawry!!.reference}" else "Your private trip is booked",
            if (t.fawry != null) "ادفع ${fmt(t.price)} جنيه في أي منفذ فوري بالرقم المرجعي ${t.fawry!!.reference}" else "تم حجز رحلتك الخاصة",
            "tripType" to "PRIVATE", "tripClass" to "PRIVATE", "tripID" to t.id, "reservationIDs" to listOf(t.id), "seatsID" to JsonArray(),
            "pickupStationTime" to t.start.format(Store.DATE_TIME), "departed" to t.start.format(Store.TIME),
            "date" to arrive.format(Store.DATE), "arrived" to arrive.format(Store.TIME),
            "sourceCityEn" to from.nameEn, "sourceCityAr" to from.nameAr, "destinationCityEn" to to.nameEn, "destinationCityAr" to to.nameAr,
            "pickupStationEn" to (d.sn("sourceAddress") ?: from.nameEn), "pickupStationAr" to (d.sn("sourceAddress") ?: from.nameAr),
            "destinationStationEn" to (d.sn("destinationAddress") ?: to.nameEn), "destinationStationAr" to (d.sn("destinationAddress") ?: to.nameAr),
            "promoCodeTitle" to (p.promo ?: ""), "bankHTML" to false, "balance" to p.wallet,
            "referenceNumber" to t.fawry?.reference, "expirationTime" to t.fawry?.expires?.format(Store.DATE_TIME),
            "payment" to obj("paymentMethod" to when (t.paymentMethod) { "CREDIT" -> 1; "FAWRY" -> 2; else -> 0 }, "totalTicketPrice" to t.price,
                "promoValue" to 0.0, "cancelFees" to 0.0, "total" to t.price))
    }

    /** A private trip arrives 1.25 minutes a kilometre between the city centres, plus half an hour, after its start. */
    private fun privateArrival(t: PrivateTrip): LocalDateTime {
        val from = s.city(t.fromCityId)!!
        val to = s.city(t.toCityId)!!
        return t.start.plusMinutes((s.distanceKm(from.lat, from.lng, to.lat, to.lng) * 1.25).toLong() + 30)
    }

    private fun ownPrivateTrip(p: Passenger, id: Int?): PrivateTrip {
        val t = s.privateTrips.firstOrNull { it.id == id && it.passengerId == p.id && !it.cancelled } ?: fail(7, "Trip not found", "الرحلة غير موجودة")
        if (t.start.isBefore(LocalDateTime.now().plusHours(s.setting("minPrivateTripRequestTime").asLong)))
            fail(12, "This trip can't be changed any more", "لا يمكن تعديل هذه الرحلة الآن")
        return t
    }

    private fun privateTripEditPrice(r: Req): JsonObject {
        val p = me(r)
        val t = ownPrivateTrip(p, r.int("idTrip"))
        r.str("tripTime")?.takeIf { it.isNotBlank() }?.let { checkPrivateStart(Store.parseDateTime(it), s.privateBus(t.busId)!!, t.id) }
        val price = s.privateFare(s.city(t.fromCityId)!!, s.city(t.toCityId)!!, s.privateBus(t.busId)!!, r.int("pickupCount") ?: 0)
        return ok("", "", "privateTripPrice" to price, "total" to fmt(price), "difference" to Store.money(price - t.price))
    }

    private fun privateTripEdit(r: Req): JsonObject {
        val p = me(r)
        val t = ownPrivateTrip(p, r.int("idTrip"))
        val bus = s.privateBus(t.busId)!!
        val start = r.str("privateTripStartTime")?.takeIf { it.isNotBlank() }?.let { checkPrivateStart(Store.parseDateTime(it), bus, t.id) } ?: t.start
        checkInside(s.city(t.fromCityId)!!, r.dbl("sourceLat"), r.dbl("sourceLong"), "pickup")
        checkInside(s.city(t.toCityId)!!, r.dbl("destinationLat"), r.dbl("destinationLong"), "destination")
        val details = t.details.deepCopy()
        // With pointsEdited "0" the points were not changed (the app sends them as 0,0), so they stay as they were.
        val points = setOf("sourceLat", "sourceLong", "destinationLat", "destinationLong", "sourceAddress", "destinationAddress", "pickUpPoints")
        r.body.entrySet().filter { !it.value.isJsonNull && (r.str("pointsEdited") != "0" || it.key !in points) }.forEach { details.add(it.key, it.value) }
        val price = s.privateFare(s.city(t.fromCityId)!!, s.city(t.toCityId)!!, bus, pickups(details).size)
        val diff = Store.money(price - t.price)
        if (t.paid && diff > 0) {
            if (p.wallet < diff) fail(9, "Your wallet balance is not enough for the new price", "رصيد المحفظة غير كاف للسعر الجديد")
            p.wallet = Store.money(p.wallet - diff)
        }
        if (t.paid && diff < 0) p.wallet = Store.money(p.wallet - diff)
        t.start = start
        t.details = details
        t.price = price
        return ok("Your trip was changed, the new price is ${fmt(price)} EGP", "تم تعديل رحلتك، السعر الجديد ${fmt(price)} جنيه", "privateTripPrice" to price, "balance" to p.wallet)
    }

    /** Pays what is still due on a trip: a private trip not paid yet, or a public booking paid cash. */
    private fun payTrip(r: Req): JsonObject {
        val p = me(r)
        val method = r.str("paymentMethod")
        val id = r.int("idTrip")
        val privateTrip = s.privateTrips.firstOrNull { it.id == id && it.passengerId == p.id && !it.cancelled }
        val bookings = s.bookings.filter { it.passengerId == p.id && it.tripId == id && it.status == "CONFIRMED" && it.due > 0 }
        val due = privateTrip?.let { if (it.paid) 0.0 else it.price } ?: bookings.sumOf { it.due }
        if (privateTrip == null && bookings.isEmpty() && s.bookings.none { it.passengerId == p.id && it.tripId == id }) fail(7, "Trip not found", "الرحلة غير موجودة")
        if (due <= 0) fail(6, "Nothing is due on this trip", "لا يوجد مبلغ مستحق على هذه الرحلة")
        when (method) {
            "WALLET" -> {
                if (p.wallet < due) fail(9, "Your wallet balance is not enough", "رصيد المحفظة غير كاف")
                p.wallet = Store.money(p.wallet - due)
                privateTrip?.paid = true
                bookings.forEach { it.walletPaid = Store.money(it.walletPaid + it.due) }
            }
            "CREDIT" -> {
                card(p, null)
                privateTrip?.paid = true
                bookings.forEach { it.cardPaid = Store.money(it.cardPaid + it.due) }
            }
            "FAWRY" -> {
                if (privateTrip == null) fail(6, "Fawry is available for private trips only", "الدفع بفوري متاح للرحلات الخاصة فقط")
                val f = privateTrip.fawry?.takeIf { !it.paid } ?: s.newFawry(p, due, "PRIVATE", privateTrip.id).also { privateTrip.fawry = it }
                return ok("Pay ${fmt(due)} EGP at any Fawry outlet with reference ${f.reference}", "ادفع ${fmt(due)} جنيه في أي منفذ فوري بالرقم المرجعي ${f.reference}",
                    "referenceNumber" to f.reference, "expirationTime" to f.expires.format(Store.DATE_TIME), "statusDescription" to "UNPAID", "balance" to p.wallet)
            }
            else -> fail(6, "Choose a payment method", "اختر طريقة الدفع")
        }
        return ok("${fmt(due)} EGP paid", "تم دفع ${fmt(due)} جنيه", "statusDescription" to "PAID", "balance" to p.wallet)
    }

    // ---------------------------------------------------------------- Google / Huawei lookups from the place data

    private fun placeJson(pl: JsonObject) = obj("placeId" to pl.s("placeId"), "name" to pl.s("name"), "address" to pl.s("address"),
        "googleGeometry" to obj("googleLocation" to obj("lat" to pl.d("lat"), "lng" to pl.d("lng"))))

    private fun nearestPlaces(lat: Double, lng: Double) = s.places.map { it to s.distanceKm(lat, lng, it.d("lat"), it.d("lng")) }
        .filter { it.second <= s.seed.get("placeMaxKm").asDouble }.sortedBy { it.second }.map { it.first }

    /**
     * Unlike the Google Geocoding API, which lists its matches under "results" with snake_case
     * keys such as "place_id" and "formatted_address" and sends no "success" field, this stub
     * answers a "result" array with camelCase keys and a "success" flag. It only looks among the
     * seeded places within placeMaxKm, and returns three of them at most.
     */
    private fun geocode(r: Req): JsonObject {
        val parts = r.query["latlng"].orEmpty().split(",").mapNotNull { it.trim().toDoubleOrNull() }
        if (parts.size != 2) return obj("success" to false, "status" to "INVALID_REQUEST", "result" to JsonArray())
        val found = nearestPlaces(parts[0], parts[1]).take(3)
        return obj("success" to found.isNotEmpty(), "status" to if (found.isEmpty()) "ZERO_RESULTS" else "OK", "result" to found.map { placeJson(it) })
    }

    /**
     * Google Place Details also answers under "result" and "status", but it uses the keys
     * "place_id", "formatted_address" and "geometry"/"location". This stub instead uses placeId,
     * address and googleGeometry/googleLocation, adds a "success" flag, and finds the id only
     * among the seeded places.
     */
    private fun placeDetails(r: Req): JsonObject {
        val pl = s.places.firstOrNull { it.s("placeId") == r.query["placeid"] }
            ?: return obj("success" to false, "status" to "NOT_FOUND", "result" to null)
        return obj("success" to true, "status" to "OK", "result" to placeJson(pl))
    }

    /**
     * Google Place Autocomplete gives each prediction a "place_id". This stub names that key
     * "placeId" instead. Its matching is a plain substring test against the seeded places' names
     * and addresses.
     */
    private fun autocomplete(r: Req): JsonObject {
        val input = r.query["input"].orEmpty().trim()
        val arabic = r.query["language"] == "ar"
        val found = if (input.isEmpty()) emptyList() else s.places.filter {
            it.s("name").contains(input, true) || it.s("nameAr").contains(input) || it.s("address").contains(input, true)
        }
        return obj("success" to found.isNotEmpty(), "status" to if (found.isEmpty()) "ZERO_RESULTS" else "OK", "predictions" to found.map {
            val name = it.s(if (arabic) "nameAr" else "name")
            obj("description" to "$name, ${it.s("address")}", "placeId" to it.s("placeId"))
        })
    }

    private fun huaweiReverseGeocode(r: Req): JsonObject {
        fun JsonObject.unwrap(): JsonObject = getAsJsonObject("nameValuePairs") ?: this
        val location = r.body.unwrap().getAsJsonObject("location")?.unwrap()
        val lat = location?.get("lat")?.asDouble
        val lng = location?.get("lng")?.asDouble
        if (lat == null || lng == null) return obj("success" to false, "returnCode" to "010010", "sites" to JsonArray())
        val found = nearestPlaces(lat, lng).take(3)
        return obj("success" to found.isNotEmpty(), "returnCode" to "0", "sites" to found.map {
            obj("siteId" to it.s("placeId"), "name" to it.s("name"), "formatAddress" to it.s("address"), "location" to obj("lat" to it.d("lat"), "lng" to it.d("lng")))
        })
    }

    companion object {
        /** Money for messages: "120" or "120.5". */
        fun fmt(v: Double): String = if (v == Math.floor(v)) v.toLong().toString() else "%.2f".format(java.util.Locale.US, v).trimEnd('0')
    }
}
