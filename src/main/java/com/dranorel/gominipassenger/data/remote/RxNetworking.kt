/*
 * Holds every call from the screens to the backend and to the map services. A fresh ApiService is
 * created for each call, and all Observable calls end in onNetwork, so threading is set in one
 * place. Two paths differ: editProfile builds a multipart OkHttp request itself and reports
 * through a Callback, and getVersion returns a Completable with its schedulers set inline. Map
 * lookups and the OTP payment pass absolute URLs through RetrofitClient.hostUrl, and the map
 * lookups all add MAPS_API_KEY.
 */
package com.dranorel.gominipassenger.data.remote

import com.dranorel.gominipassenger.application.GoShuttlePassengerApplication
import com.dranorel.gominipassenger.data.local.SharedPreferenceHelper
import com.dranorel.gominipassenger.data.network.ApiService
import com.dranorel.gominipassenger.data.network.RetrofitClient
import com.dranorel.gominipassenger.pojo.ActiveTripsResponse
import com.dranorel.gominipassenger.pojo.AdvertisementResponse
import com.dranorel.gominipassenger.pojo.AppSearchDataResponse
import com.dranorel.gominipassenger.pojo.AppVersion
import com.dranorel.gominipassenger.pojo.BalanceResponse
import com.dranorel.gominipassenger.pojo.BankSessionResponse
import com.dranorel.gominipassenger.pojo.BookedTripDetails
import com.dranorel.gominipassenger.pojo.BusScheme
import com.dranorel.gominipassenger.pojo.CalculatedBookPrice
import com.dranorel.gominipassenger.pojo.Cancel
import com.dranorel.gominipassenger.pojo.CancellationPolicyResponse
import com.dranorel.gominipassenger.pojo.CitiesResponse
import com.dranorel.gominipassenger.pojo.CreditCard
import com.dranorel.gominipassenger.pojo.EditPrivateTripDetails
import com.dranorel.gominipassenger.pojo.FAQResponse
import com.dranorel.gominipassenger.pojo.GeneralSettingsResponse
import com.dranorel.gominipassenger.pojo.GeocodeResponse
import com.dranorel.gominipassenger.pojo.GetCreditCardResponse
import com.dranorel.gominipassenger.pojo.GetLatLngResponse
import com.dranorel.gominipassenger.pojo.HistoryTripResponse
import com.dranorel.gominipassenger.pojo.HuaweiPlacesResponse
import com.dranorel.gominipassenger.pojo.Login
import com.dranorel.gominipassenger.pojo.NearestStationsResponse
import com.dranorel.gominipassenger.pojo.NotificationResponse
import com.dranorel.gominipassenger.pojo.PlacesResponse
import com.dranorel.gominipassenger.pojo.PrivateTripAvailabilityResponse
import com.dranorel.gominipassenger.pojo.PrivateTripDetails
import com.dranorel.gominipassenger.pojo.PrivateTripDetailsResponse
import com.dranorel.gominipassenger.pojo.PrivateTripPriceResponse
import com.dranorel.gominipassenger.pojo.RechargeWalletResponse
import com.dranorel.gominipassenger.pojo.RedeemLoyaltyPointsResponse
import com.dranorel.gominipassenger.pojo.Register
import com.dranorel.gominipassenger.pojo.SearchServedCities
import com.dranorel.gominipassenger.pojo.SearchTripResult
import com.dranorel.gominipassenger.pojo.SuccessResponse
import com.dranorel.gominipassenger.pojo.TripDetailsResponse
import com.dranorel.gominipassenger.pojo.TripsDetailsResponse
import com.dranorel.gominipassenger.pojo.ViewLinesResponse
import com.dranorel.gominipassenger.pojo.WalletPackagesResponse
import com.dranorel.gominipassenger.pojo.body.AddPromoRequest
import com.dranorel.gominipassenger.pojo.body.AppVersionRequest
import com.dranorel.gominipassenger.pojo.body.BookTripRequest
import com.dranorel.gominipassenger.pojo.body.BusSchemeRequest
import com.dranorel.gominipassenger.pojo.body.CalculateTicketPriceRequest
import com.dranorel.gominipassenger.pojo.body.CancelActionRequest
import com.dranorel.gominipassenger.pojo.body.CancelViewRequest
import com.dranorel.gominipassenger.pojo.body.ChangePasswordRequest
import com.dranorel.gominipassenger.pojo.body.ChangePhoneRequest
import com.dranorel.gominipassenger.pojo.body.CheckTripAvailabilityRequest
import com.dranorel.gominipassenger.pojo.body.ConfirmTripRequest
import com.dranorel.gominipassenger.pojo.body.DeleteCardRequest
import com.dranorel.gominipassenger.pojo.body.EditPrivateTripPriceRequest
import com.dranorel.gominipassenger.pojo.body.FeedbackRequest
import com.dranorel.gominipassenger.pojo.body.ForgetPasswordRequest
import com.dranorel.gominipassenger.pojo.body.HistoryTripsRequest
import com.dranorel.gominipassenger.pojo.body.LoginRequest
import com.dranorel.gominipassenger.pojo.body.NearestStationsRequest
import com.dranorel.gominipassenger.pojo.body.NotificationRequest
import com.dranorel.gominipassenger.pojo.body.PayForTripRequest
import com.dranorel.gominipassenger.pojo.body.PaymentRequest
import com.dranorel.gominipassenger.pojo.body.PrivateTripFareRequest
import com.dranorel.gominipassenger.pojo.body.RechargeWalletRequest
import com.dranorel.gominipassenger.pojo.body.RedeemLoyaltyPointsRequest
import com.dranorel.gominipassenger.pojo.body.ReferralRequest
import com.dranorel.gominipassenger.pojo.body.RegisterRequest
import com.dranorel.gominipassenger.pojo.body.RequestLinesRequest
import com.dranorel.gominipassenger.pojo.body.ResendVerificationRequest
import com.dranorel.gominipassenger.pojo.body.SearchTripRequest
import com.dranorel.gominipassenger.pojo.body.SendAppSearchDataRequest
import com.dranorel.gominipassenger.pojo.body.SetDefaultCardRequest
import com.dranorel.gominipassenger.pojo.body.SetDefaultPaymentMethodRequest
import com.dranorel.gominipassenger.pojo.body.SubmitPackageRequest
import com.dranorel.gominipassenger.pojo.body.SubmitRatingRequest
import com.dranorel.gominipassenger.pojo.body.TripDetailsRequest
import com.dranorel.gominipassenger.pojo.body.UpcomingTripsRequest
import com.dranorel.gominipassenger.pojo.body.VerifyFirebasePhoneRequest
import com.dranorel.gominipassenger.pojo.body.VerifyPhoneRequest
import com.dranorel.gominipassenger.util.RxUtils
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response

/**
 * The app's network calls: each builds its request body, calls ApiService and returns the
 * Observable with the io/main-thread schedulers applied. Nothing is sent until it is subscribed.
 * Where a caller passes no passenger id, the stored user's id is sent.
 */
object RxNetworking {

    /**
     * Absolute endpoints outside the app's relative API paths; each is passed through
     * RetrofitClient.hostUrl before it is handed to ApiService.
     */
    private const val GEOCODE_URL = "https://maps.googleapis.com/maps/api/geocode/json"
    private const val PLACE_DETAILS_URL = "https://maps.googleapis.com/maps/api/place/details/json"
    private const val AUTOCOMPLETE_URL = "https://maps.googleapis.com/maps/api/place/autocomplete/json"
    private const val HUAWEI_REVERSE_GEOCODE_URL = "https://siteapi.cloud.huawei.com/mapApi/v1/siteService/reverseGeocode"
    /**
     * Used only by payToTripByOtp, the one non-map call here that is given a full URL.
     */
    private const val PAYMENT_OTP_URL = "https://api.app-server.example/passenger/bank/payment/otp"
    /**
     * Sent as the key argument by all four map lookups, both the Google and the Huawei one.
     */
    private const val MAPS_API_KEY = "YOUR_MAPS_API_KEY"

    // Created from the current Retrofit on each use, so a changed host setting applies.
    private val apiService: ApiService
        get() = RetrofitClient.getRetrofitClient().create(ApiService::class.java)

    /**
     * Ends every Observable call in this object, so the thread choice is made in one place.
     */
    private fun <T> Observable<T>.onNetwork(): Observable<T> = compose(RxUtils.applyNetworkSchedulers())

    /**
     * Reads the stored core user's id and renders it as text, e.g. id 42 becomes "42"; with no
     * stored user or id it yields an empty string. The !! throws if the preference helper itself
     * is null.
     */
    private fun userId(): String =
        SharedPreferenceHelper.getPreferenceHelper()!!.coreUserData?.userId?.toString() ?: ""

    // ---- account ----

    fun checkAppVersion(): Observable<AppVersion> =
        apiService.checkAppVersion(
            AppVersionRequest(GoShuttlePassengerApplication.Application.VERSION_CODE, "ANDROID")
        ).onNetwork()

    /**
     * The request carries whichever of email, password and socialID the caller passes, with
     * loginBy and the coordinates; longitude may be null while latitude must be given.
     */
    fun login(email: String?, password: String?, loginBy: String, socialID: String?, longitude: Double?, latitude: Double): Observable<Login> =
        apiService.login(LoginRequest(email, password, loginBy, socialID, longitude, latitude)).onNetwork()

    /**
     * All profile fields may be null and go into RegisterRequest unchanged; no stored user id is
     * added.
     */
    fun register(
        name: String?, email: String?, socialID: String?, birthDate: String?, mobile: String?,
        picture: String?, password: String?, gender: String?, loginBy: String
    ): Observable<Register> =
        apiService.register(
            RegisterRequest(name, email, socialID, birthDate, mobile, picture, password, gender, loginBy)
        ).onNetwork()

    /**
     * Identifies the account by email alone, with no stored user id.
     */
    fun forgetPassword(email: String): Observable<SuccessResponse> =
        apiService.forgetPassword(ForgetPasswordRequest(email)).onNetwork()

    /**
     * Applies only to the stored user; the caller cannot name another account.
     */
    fun changePassword(password: String): Observable<SuccessResponse> =
        apiService.changePassword(ChangePasswordRequest(userId(), password)).onNetwork()

    /**
     * Scoped to the stored user id, like changePassword.
     */
    fun changePhone(phone: String): Observable<SuccessResponse> =
        apiService.changePhone(ChangePhoneRequest(userId(), phone)).onNetwork()

    /**
     * Takes the user id from the caller instead of userId(), so it does not depend on a stored
     * user.
     */
    fun verifyPhone(userId: String, verificationCode: String): Observable<SuccessResponse> =
        apiService.verifyPhone(VerifyPhoneRequest(userId, verificationCode)).onNetwork()

    /**
     * Sends the stored user id with the token; the phone may be null.
     */
    fun verifyFirebasePhone(phone: String?, token: String): Observable<SuccessResponse> =
        apiService.verifyFirebasePhone(VerifyFirebasePhoneRequest(userId(), phone, token)).onNetwork()

    /**
     * Uses the caller's id, as verifyPhone does.
     */
    fun reSendVerificationCode(userId: String): Observable<SuccessResponse> =
        apiService.reSendVerificationCode(ResendVerificationRequest(userId)).onNetwork()

    /**
     * Ties the referral code to the stored user id.
     */
    fun referral(referralCode: String): Observable<SuccessResponse> =
        apiService.referral(ReferralRequest(userId(), referralCode)).onNetwork()

    fun referralMessage(): Observable<SuccessResponse> = apiService.referralMessage().onNetwork()

    /**
     * Uploads the profile form (and the new picture when there is one) to passenger/updateprofile
     * through the app's OkHttp client; callback gets the raw response.
     */
    fun editProfile(userId: String, name: String?, birthDate: String?, imgFile: File?, callback: Callback) {
        // Skips ApiService and builds the request on the current Retrofit's base URL and call
        // factory, so it shares that client's configuration but gets no Rx threading.
        val retrofit = RetrofitClient.getRetrofitClient()
        // A null name or birth date is sent as an empty form field, so all three text parts are
        // always present.
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("id_passenger", userId)
            .addFormDataPart("name", name ?: "")
            .addFormDataPart("birth_date", birthDate ?: "")
        if (imgFile != null) {
            body.addFormDataPart("picture", imgFile.name, imgFile.asRequestBody("image/*".toMediaTypeOrNull()))
        }
        // resolve returns null when the relative path cannot be resolved against the base URL, and
        // the !! then throws before anything is sent.
        val request = Request.Builder()
            .url(retrofit.baseUrl().resolve("passenger/updateprofile")!!)
            .post(body.build())
            .build()
        // enqueue returns at once; OkHttp calls callback on one of its own background threads, so
        // callers must move to the main thread before touching views.
        retrofit.callFactory().newCall(request).enqueue(callback)
    }

    /**
     * Lists notifications for the stored user id only.
     */
    fun getMyNotifications(): Observable<NotificationResponse> =
        apiService.getMyNotifications(NotificationRequest(userId())).onNetwork()

    // ---- settings and content ----

    fun getGeneralSettings(): Observable<GeneralSettingsResponse> = apiService.generalSettings.onNetwork()

    fun getCancelPolicy(): Observable<CancellationPolicyResponse> = apiService.getCancelPolicy().onNetwork()

    fun getFAQ(): Observable<FAQResponse> = apiService.fAQ.onNetwork()

    fun getAdvertisements(): Observable<AdvertisementResponse> = apiService.advertisements.onNetwork()

    /**
     * A Completable signals only completion or error; the same scheduler pair is applied here with
     * subscribeOn and observeOn directly.
     */
    fun getVersion(): Completable = apiService.getVersion().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    /**
     * The response arrives as a raw JSONObject, so any parsing is up to the subscriber.
     */
    fun getApiList(): Observable<JSONObject> = apiService.getApiList().onNetwork()

    // ---- cities, stations and lines ----

    fun getAllCities(): Observable<CitiesResponse> = apiService.allCities.onNetwork()

    fun getCities(): Observable<SearchServedCities> = apiService.getCities().onNetwork()

    fun getLines(): Observable<ViewLinesResponse> = apiService.getLines().onNetwork()

    /**
     * Pairs the stored user id with the origin and destination city ids.
     */
    fun requestLines(fromCityID: Int, toCityID: Int): Observable<SuccessResponse> =
        apiService.requestLines(RequestLinesRequest(userId(), fromCityID, toCityID)).onNetwork()

    fun getStations(): Observable<NearestStationsResponse> = apiService.getStations().onNetwork()

    /**
     * No user id is sent; latitude goes first, as the request expects.
     */
    fun getNearestStations(latitude: Double, longitude: Double): Observable<NearestStationsResponse> =
        apiService.getNearestStations(NearestStationsRequest(latitude, longitude)).onNetwork()

    // ---- public trips ----

    fun searchTripList(stationID: String, dropOffStationID: String, searchStartDate: String?, searchEndDate: String?): Observable<SearchTripResult> =
        apiService.searchTripList(SearchTripRequest(stationID, dropOffStationID, searchStartDate, searchEndDate)).onNetwork()

    /**
     * The bus scheme is looked up by trip id only.
     */
    fun getBusScheme(tripID: String): Observable<BusScheme> =
        apiService.getBusScheme(BusSchemeRequest(tripID)).onNetwork()

    /**
     * Unlike most calls here, the promo request takes the user id from the caller.
     */
    fun addPromo(userId: String, promo: String?): Observable<SuccessResponse> =
        apiService.addPromo(AddPromoRequest(userId, promo)).onNetwork()

    /**
     * Uses the stored user id; seats and useWallet may be null and are passed on as given.
     */
    fun calculateTicketPrice(tripID: String, stationID: String, dropOffStationID: String, seats: List<Int>?, useWallet: String?): Observable<CalculatedBookPrice> =
        apiService.calculateTicketPrice(
            CalculateTicketPriceRequest(userId(), tripID, stationID, dropOffStationID, seats, useWallet)
        ).onNetwork()

    /**
     * Same body as calculateTicketPrice without useWallet, also with the stored user id.
     */
    fun sendAppSearch(tripID: String, stationID: String, dropOffStationID: String, seats: List<Int>?): Observable<AppSearchDataResponse> =
        apiService.sendAppSearch(SendAppSearchDataRequest(userId(), tripID, stationID, dropOffStationID, seats)).onNetwork()

    /**
     * Booking takes the user id from the caller, while confirmTrip below uses the stored one; both
     * return BookedTripDetails.
     */
    fun bookTrip(
        userId: String, tripID: String?, stationID: String?, dropOffStationID: String?,
        paymentType: String?, seats: List<Int>?, useWallet: String?
    ): Observable<BookedTripDetails> =
        apiService.bookTrip(
            BookTripRequest(userId, tripID, stationID, dropOffStationID, paymentType, seats, useWallet)
        ).onNetwork()

    /**
     * The trip id may be null and is sent as given.
     */
    fun confirmTrip(tripID: String?): Observable<BookedTripDetails> =
        apiService.confirmTrip(ConfirmTripRequest(userId(), tripID)).onNetwork()

    /**
     * Posts the bank OTP payment form of a booked trip as JSON.
     */
    fun payToTripByOtp(passengerId: String?, tripId: String?, batchNumber: String?): Observable<Response<ResponseBody>> =
        apiService.payToTripByOtp(
            RetrofitClient.hostUrl(PAYMENT_OTP_URL), PayForTripRequest(passengerId ?: userId(), tripId, batchNumber)
        ).onNetwork()

    /**
     * Upcoming trips of the stored user id.
     */
    fun getUpcomingTrips(): Observable<ActiveTripsResponse> =
        apiService.getUpcomingTrips(UpcomingTripsRequest(userId())).onNetwork()

    /**
     * The history list and its details share one body, the stored user id plus lastTripID, and
     * differ only in the ApiService call and the response type.
     */
    fun getHistoryTrips(lastTripID: String): Observable<TripsDetailsResponse> =
        apiService.getHistoryTrips(HistoryTripsRequest(userId(), lastTripID)).onNetwork()

    fun getHistoryTripDetails(lastTripID: String): Observable<HistoryTripResponse> =
        apiService.getHistoryTripDetails(HistoryTripsRequest(userId(), lastTripID)).onNetwork()

    /**
     * tripID is an Int here, unlike the String ids of the search and booking calls; the user id
     * comes from the caller and tripType may be null.
     */
    fun getTripDetails(userId: String, tripID: Int, tripType: String?): Observable<TripDetailsResponse> =
        apiService.getTripDetails(TripDetailsRequest(userId, tripID, tripType)).onNetwork()

    /**
     * The caller supplies the user id, as cancelAction does.
     */
    fun getCancelView(userId: String, tripID: Int): Observable<Cancel> =
        apiService.getCancelView(CancelViewRequest(userId, tripID)).onNetwork()

    /**
     * seatsID may be null and is passed on unchanged.
     */
    fun cancelAction(userId: String, tripID: Int, seatsID: List<Int>?): Observable<SuccessResponse> =
        apiService.cancelAction(CancelActionRequest(userId, tripID, seatsID)).onNetwork()

    /**
     * The three ratings, the review and rateFlag are sent as given; no range is checked here.
     */
    fun submitRating(
        userId: String, tripID: Int, driverRate: Int, bookingRate: Int, busRate: Int,
        review: String, rateFlag: Int
    ): Observable<SuccessResponse> =
        apiService.submitRating(
            SubmitRatingRequest(userId, tripID, driverRate, bookingRate, busRate, review, rateFlag)
        ).onNetwork()

    /**
     * Tied to the stored user id; trip id, subject and description may all be null.
     */
    fun getFeedback(tripID: String?, subject: String?, description: String?): Observable<SuccessResponse> =
        apiService.getFeedback(FeedbackRequest(userId(), tripID, subject, description)).onNetwork()

    // ---- private trips ----

    fun checkBuses(): Observable<PrivateTripDetailsResponse> = apiService.checkBuses().onNetwork()

    /**
     * Depends on the date-time string, the bus and both city ids; no user id is sent.
     */
    fun checkTripAvailability(dateTime: String, busID: Int, fromCityID: Int, toCityID: Int): Observable<PrivateTripAvailabilityResponse> =
        apiService.checkTripAvailability(CheckTripAvailabilityRequest(dateTime, busID, fromCityID, toCityID)).onNetwork()

    /**
     * passengers travels as a String and pickupCount as an Int; no user id is included.
     */
    fun privateTripFare(fromCityID: Int, toCityID: Int, busID: Int, passengers: String, pickupCount: Int): Observable<PrivateTripPriceResponse> =
        apiService.privateTripFare(PrivateTripFareRequest(fromCityID, toCityID, busID, passengers, pickupCount)).onNetwork()

    /**
     * The caller-built PrivateTripDetails is the whole body; no user id is added here.
     */
    fun bookPrivateTrip(privateTripDetails: PrivateTripDetails): Observable<BookedTripDetails> =
        apiService.bookPrivateTrip(privateTripDetails).onNetwork()

    /**
     * EditPrivateTripDetails goes out unchanged as the body, as in bookPrivateTrip.
     */
    fun editPrivateTrip(editPrivateTripDetails: EditPrivateTripDetails): Observable<SuccessResponse> =
        apiService.editPrivateTrip(editPrivateTripDetails).onNetwork()

    /**
     * Prices an edited trip from its id, time and pickup count; tripTime may be null.
     */
    fun editPrivateTripPrice(idTrip: Int, tripTime: String?, pickupCount: Int): Observable<PrivateTripPriceResponse> =
        apiService.editPrivateTripPrice(EditPrivateTripPriceRequest(idTrip, tripTime, pickupCount)).onNetwork()

    /**
     * Pays for a private trip (privatetrip/payment).
     */
    fun getPayment(idTrip: Int, paymentMethod: String?, tripCalculate: Int): Observable<RechargeWalletResponse> =
        apiService.makePayment(PaymentRequest(userId(), idTrip, paymentMethod, tripCalculate)).onNetwork()

    /**
     * Uses the same HistoryTripsRequest body as the public history calls.
     */
    fun getPrivateHistoryTrips(lastTripID: String): Observable<SearchTripResult> =
        apiService.getPrivateHistoryTrips(HistoryTripsRequest(userId(), lastTripID)).onNetwork()

    fun getPrivateHistoryTripDetails(lastTripID: String): Observable<HistoryTripResponse> =
        apiService.getPrivateHistoryTripDetails(HistoryTripsRequest(userId(), lastTripID)).onNetwork()

    // ---- wallet, cards and payment ----

    fun getUserBalance(): Observable<BalanceResponse> = apiService.getUserBalance().onNetwork()

    fun getCreditCardList(): Observable<GetCreditCardResponse> = apiService.getCreditCardList().onNetwork()

    // Property form of getCreditCardList() for Kotlin callers.
    val creditCardList: Observable<GetCreditCardResponse>
        @JvmName("creditCardList") get() = getCreditCardList()

    /**
     * Only the card's creditCardID is sent, with the stored user id.
     */
    fun setDefaultCard(card: CreditCard): Observable<GetCreditCardResponse> =
        apiService.setDefaultCard(SetDefaultCardRequest(userId(), card.creditCardID)).onNetwork()

    /**
     * Identifies the card by creditCardID alone, as setDefaultCard does.
     */
    fun deleteCard(card: CreditCard): Observable<GetCreditCardResponse> =
        apiService.deleteCard(DeleteCardRequest(userId(), card.creditCardID)).onNetwork()

    /**
     * paymentMethod may be null while useWallet must be given.
     */
    fun setDefaultPaymentMethod(paymentMethod: String?, useWallet: String): Observable<SuccessResponse> =
        apiService.setDefaultPaymentMethod(SetDefaultPaymentMethodRequest(userId(), paymentMethod, useWallet)).onNetwork()

    /**
     * The balance goes out as a Double with the stored user id.
     */
    fun redeemLoyaltyPoints(actualLoyaltyPointsBalance: Double): Observable<RedeemLoyaltyPointsResponse> =
        apiService.redeemLoyaltyPoints(RedeemLoyaltyPointsRequest(userId(), actualLoyaltyPointsBalance)).onNetwork()

    /**
     * amount is a whole Int; creditCardID and chargeMethod may be null.
     */
    fun rechargeWallet(amount: Int, creditCardID: Int?, chargeMethod: String?): Observable<RechargeWalletResponse> =
        apiService.rechargeWallet(RechargeWalletRequest(userId(), amount, creditCardID, chargeMethod)).onNetwork()

    fun getPackages(): Observable<WalletPackagesResponse> = apiService.getPackages().onNetwork()

    /**
     * Buying a package returns BookedTripDetails, the same type as a booking.
     */
    fun submitPackages(packageID: Int, paymentMethod: String?): Observable<BookedTripDetails> =
        apiService.submitPackages(SubmitPackageRequest(userId(), packageID, paymentMethod)).onNetwork()

    fun createBankSession(): Observable<BankSessionResponse> = apiService.createBankSession().onNetwork()

    fun creditInquiry(): Observable<SuccessResponse> = apiService.creditInquiry().onNetwork()

    // ---- map lookups ----

    /**
     * Reverse geocoding: the addresses at a coordinate.
     */
    fun getPlaceID(latitude: Double, longitude: Double): Observable<GeocodeResponse> =
        apiService.getPlaceID(RetrofitClient.hostUrl(GEOCODE_URL), "$latitude,$longitude", MAPS_API_KEY).onNetwork()

    /**
     * Place details: the address and coordinates of a place id.
     */
    fun getLatLng(placeID: String?): Observable<GetLatLngResponse> =
        apiService.getLatLng(RetrofitClient.hostUrl(PLACE_DETAILS_URL), placeID ?: "", MAPS_API_KEY).onNetwork()

    /**
     * Address suggestions in Egypt for the typed text, in the app's language.
     */
    fun autocomplete(input: String): Observable<PlacesResponse> {
        // An unset or empty language preference falls back to "en"; e.g. a stored "ar" is sent as
        // "ar". The !! throws if the preference helper is null.
        val language = SharedPreferenceHelper.getPreferenceHelper()!!.lang.takeUnless { it.isNullOrEmpty() } ?: "en"
        // Fixed filters limit results to country code eg and the geocode type; the input text is
        // sent as typed.
        return apiService.autocomplete(
            RetrofitClient.hostUrl(AUTOCOMPLETE_URL), input, "country:eg", "geocode", language, MAPS_API_KEY
        ).onNetwork()
    }

    /**
     * Reverse geocoding on Huawei devices: posts {"location": {"lat", "lng"}}.
     */
    fun getHuaweiPlaceID(latitude: Double, longitude: Double): Observable<HuaweiPlacesResponse> {
        // E.g. 30.0 and 31.2 give {"location":{"lat":30.0,"lng":31.2}}.
        val body = JSONObject().put("location", JSONObject().put("lat", latitude).put("lng", longitude))
        // The key is its own argument, next to the JSON body.
        return apiService.getHuaweiPlaceID(RetrofitClient.hostUrl(HUAWEI_REVERSE_GEOCODE_URL), MAPS_API_KEY, body).onNetwork()
    }
}
