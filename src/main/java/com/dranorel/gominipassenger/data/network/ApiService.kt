/*
 * Declares the Retrofit contract for the passenger backend. Retrofit generates the implementation
 * from these annotations, and each method maps to exactly one HTTP call. Paths without a scheme
 * are relative and resolve against the base URL of the Retrofit instance that creates this
 * interface. The methods taking @Url instead go to whatever full address the caller passes, and
 * are used for geocoding and place lookups. Results are RxJava 2 Observables, plus one
 * Completable, so nothing is sent until a subscriber attaches, and each subscription issues a
 * fresh request. Bodies are converted by the converter that Retrofit instance registers.
 */
package com.dranorel.gominipassenger.data.network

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

import io.reactivex.Completable
import io.reactivex.Observable

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Url

interface ApiService {

    @get:GET("passenger/generalsettings")
    val generalSettings: Observable<GeneralSettingsResponse>

    /**
     * Same property-getter form as generalSettings, so each read yields a new, unsent request.
     */
    @get:GET("passenger/cities")
    val allCities: Observable<CitiesResponse>



    @get:GET("passenger/advertisements")
    val advertisements: Observable<AdvertisementResponse>

    /**
     * With the RxJava 2 call adapter, a non-2xx status on a method like this one reaches the
     * subscriber as onError carrying an HttpException, not as a parsed response object.
     */
    @GET("passenger/cancelationpolicy")
    fun getCancelPolicy(): Observable<CancellationPolicyResponse>

    @POST("passenger/tripslistfinalDP")
    fun searchTripList(@Body searchTripRequest: SearchTripRequest): Observable<SearchTripResult>

    /**
     * The reply type is shared with confirmTrip, submitPackages and bookPrivateTrip, so code
     * reading a booked trip can consume the result of any of them.
     */
    @POST("trip/tripreservation")
    fun bookTrip(@Body bookTripRequest: BookTripRequest): Observable<BookedTripDetails>

    @POST("passenger/upcomingtrips")
    fun getUpcomingTrips(@Body upcomingTripsRequest: UpcomingTripsRequest): Observable<ActiveTripsResponse>

    @POST("passenger/tripdetails")
    fun getTripDetails(@Body tripDetailsRequest: TripDetailsRequest): Observable<TripDetailsResponse>

    /**
     * Fetches the Cancel details for a trip; the cancellation itself is sent separately through
     * cancelAction.
     */
    @POST("trip/tripcancellationview")
    fun getCancelView(@Body cancelViewRequest: CancelViewRequest): Observable<Cancel>

    @POST("trip/tripcancellation")
    fun cancelAction(@Body request: CancelActionRequest): Observable<SuccessResponse>

    /**
     * Returns the same response type as getNearestStations but sends no location, so the reply is
     * not narrowed by position.
     */
    @GET("passenger/stations")
    fun getStations(): Observable<NearestStationsResponse>

    @POST("passenger/neareststations")
    fun getNearestStations(@Body nearestStationsRequest: NearestStationsRequest): Observable<NearestStationsResponse>

    @POST("passenger/busseats")
    fun getBusScheme(@Body request: BusSchemeRequest): Observable<BusScheme>

    @POST("passenger/requestline")
    fun requestLines(@Body requestLinesRequest: RequestLinesRequest): Observable<SuccessResponse>

    @POST("passenger/feedback")
    fun getFeedback(@Body request: FeedbackRequest): Observable<SuccessResponse>

    @POST("passenger/referalcode")
    fun referral(@Body request: ReferralRequest): Observable<SuccessResponse>

    @POST("passenger/verification")
    fun verifyPhone(@Body request: VerifyPhoneRequest): Observable<SuccessResponse>

    /**
     * Identical to verifyFireBasePhone in path, body and result type; calling either name issues
     * the same request.
     */
    @POST("passenger/firebaseverification")
    fun verifyFirebasePhone(@Body request: VerifyFirebasePhoneRequest): Observable<SuccessResponse>

    @POST("passenger/firebaseverification")
    fun verifyFireBasePhone(@Body request: VerifyFirebasePhoneRequest): Observable<SuccessResponse>

    @POST("passenger/resendverificationcode")
    fun reSendVerificationCode(@Body resendVerificationRequest: ResendVerificationRequest): Observable<SuccessResponse>

    @POST("passenger/wrongphonechange")
    fun changePhone(@Body request: ChangePhoneRequest): Observable<SuccessResponse>

    @POST("passenger/checkappversion")
    fun checkAppVersion(@Body appVersionRequest: AppVersionRequest): Observable<AppVersion>

    @POST("passenger/activatepromo")
    fun addPromo(@Body addPromoRequest: AddPromoRequest): Observable<SuccessResponse>

    /**
     * Like the other parameterless GETs below, this request names no passenger. The server can
     * only tell whose data to return from request headers, such as the bearer token RetrofitClient
     * adds.
     */
    @GET("passenger/getbalance")
    fun getUserBalance(): Observable<BalanceResponse>

    @GET("passenger/bank/createsession")
    fun createBankSession(): Observable<BankSessionResponse>

    @GET("passenger/bank/creditinquiry")
    fun creditInquiry(): Observable<SuccessResponse>

    @get:GET("passenger/faq")
    val fAQ: Observable<FAQResponse>

    @POST("trip/tripticketcalculate")
    fun calculateTicketPrice(@Body request: CalculateTicketPriceRequest): Observable<CalculatedBookPrice>

    /**
     * deleteCard and setDefaultCard reply with this same list type, so their responses can replace
     * a displayed card list without a second fetch.
     */
    @GET("passenger/creditcardlist")
    fun getCreditCardList(): Observable<GetCreditCardResponse>

    @POST("passenger/deletecreditcard")
    fun deleteCard(@Body request: DeleteCardRequest): Observable<GetCreditCardResponse>

    @POST("passenger/defaultcreditcard")
    fun setDefaultCard(@Body request: SetDefaultCardRequest): Observable<GetCreditCardResponse>

    @POST("passenger/rechargewallet")
    fun rechargeWallet(@Body rechargeWalletRequest: RechargeWalletRequest): Observable<RechargeWalletResponse>

    /**
     * Although it posts to a private-trip path, this method parses its reply as
     * RechargeWalletResponse, the same type rechargeWallet uses.
     */
    @POST("privatetrip/payment")
    fun makePayment(@Body paymentRequest: PaymentRequest): Observable<RechargeWalletResponse>

    /**
     * This method and getHistoryTrips take the same HistoryTripsRequest type. The list and detail
     * calls differ only in path and in the response type.
     */
    @POST("passenger/triphistorydetails")
    fun getHistoryTripDetails(@Body request: HistoryTripsRequest): Observable<HistoryTripResponse>

    @POST("passenger/tripshistory")
    fun getHistoryTrips(@Body request: HistoryTripsRequest): Observable<TripsDetailsResponse>

    @POST("trip/tripreservation/confirm")
    fun confirmTrip(@Body confirmTripRequest: ConfirmTripRequest): Observable<BookedTripDetails>

    @POST("passenger/defaultpayment")
    fun setDefaultPaymentMethod(@Body request: SetDefaultPaymentMethodRequest): Observable<SuccessResponse>

    @POST("trip/triprating")
    fun submitRating(@Body request: SubmitRatingRequest): Observable<SuccessResponse>

    @POST("passenger/appsearchdata")
    fun sendAppSearch(@Body request: SendAppSearchDataRequest): Observable<AppSearchDataResponse>

    @GET("passenger/referralmessage")
    fun referralMessage(): Observable<SuccessResponse>

    @Multipart
    @POST("passenger/updateprofile")
    fun editProfile(
        @Part("id_passenger") passengerID: RequestBody,
        @Part("name") name: RequestBody,
        @Part("birth_date") birthDate: RequestBody,
        @Part picture: MultipartBody.Part
    ): Observable<ResponseBody>

    @POST("passenger/forgetpassword")
    fun forgetPassword(@Body request: ForgetPasswordRequest): Observable<SuccessResponse>

    @POST("passenger/changepassword")
    fun changePassword(@Body request: ChangePasswordRequest): Observable<SuccessResponse>


    @POST("passenger/redeemloyalty")
    fun redeemLoyaltyPoints(@Body redeemLoyaltyPointsRequest: RedeemLoyaltyPointsRequest): Observable<RedeemLoyaltyPointsResponse>

    @GET("passenger/wallet/packages")
    fun getPackages(): Observable<WalletPackagesResponse>

    @POST("passenger/wallet/packages/submit")
    fun submitPackages(@Body submitPackageRequest: SubmitPackageRequest): Observable<BookedTripDetails>

    @POST("passenger/login")
    fun login(@Body loginRequest: LoginRequest): Observable<Login>

    @POST("passenger/register")
    fun register(@Body request: RegisterRequest): Observable<Register>

    /**
     * A Completable, so any response body is discarded. Only success or failure of the call
     * reaches the subscriber.
     */
    @GET("version")
    fun getVersion():Completable

    /**
     * Unlike getVersion, this call and the ones below parse a JSON response into the declared
     * type.
     */
    @GET("passenger/ourlines")
    fun getLines(): Observable<ViewLinesResponse>

    @POST("passenger/mynotifications")
    fun getMyNotifications(@Body notificationRequest: NotificationRequest): Observable<NotificationResponse>

    @GET("passenger/searchcity")
    fun getCities(): Observable<SearchServedCities>

    @GET
    fun getPlaceID(@Url url: String,
                   @Query("latlng") latLng: String,
                   @Query("key") key: String): Observable<GeocodeResponse>
    @GET
    fun getLatLng(@Url url: String,
                   @Query("placeid") placeId: String,
                   @Query("key") key: String): Observable<GetLatLngResponse>
    /**
     * Five caller-supplied query values are appended in order alongside the key, so an empty
     * string is still sent as an empty parameter.
     */
    @GET
    fun autocomplete(@Url url: String,
                     @Query("input") input: String,
                     @Query("components") components: String,
                     @Query("types") types: String,
                     @Query("language") language: String,
                     @Query("key") key: String): Observable<PlacesResponse>

    /**
     * POST to a caller-supplied URL. The key goes in the query string and the JSONObject is handed
     * to the registered converter as the body.
     */
    @POST
    fun getHuaweiPlaceID(@Url url: String,
                   @Query("key") key: String, @Body body: JSONObject): Observable<HuaweiPlacesResponse>

    @GET("passenger/searchcity")
    fun getApiList(): Observable<JSONObject>

    /**
     * The private-trip calls below price, check and reserve trips. editPrivateTripPrice returns
     * the same price type as this method, so an edited fare is read the same way as the first
     * quote.
     */
    @POST("privatetrip/price")
    fun privateTripFare(@Body request: PrivateTripFareRequest): Observable<PrivateTripPriceResponse>

    @POST("privatetrip/checktripavailability")
    fun checkTripAvailability(@Body request: CheckTripAvailabilityRequest): Observable<PrivateTripAvailabilityResponse>

    @POST("privatetrip/checkavailablebuses")
    fun checkBuses(): Observable<PrivateTripDetailsResponse>

    @POST("privatetrip/reserve")
    fun bookPrivateTrip(@Body bookTripRequest: PrivateTripDetails): Observable<BookedTripDetails>

    @POST("privatetrip/edit")
    fun editPrivateTrip(@Body bookTripRequest: EditPrivateTripDetails): Observable<SuccessResponse>

    @POST("privatetrip/edit/price")
    fun editPrivateTripPrice(@Body bookTripRequest: EditPrivateTripPriceRequest): Observable<PrivateTripPriceResponse>

    /**
     * Wrapping the body in Response means a non-2xx status arrives as a normal item rather than
     * onError. The caller must inspect the status code and error body itself, and the path comes
     * entirely from the caller.
     */
    @POST
    fun payToTripByOtp(
        @Url path: String,
        @Body body: PayForTripRequest): Observable<Response<ResponseBody>>

    /**
     * Private-trip history reuses HistoryTripsRequest. The list is parsed as SearchTripResult,
     * while the details are parsed as the same HistoryTripResponse that getHistoryTripDetails
     * uses.
     */
    @POST("privatetrip/history")
    fun getPrivateHistoryTrips(@Body body: HistoryTripsRequest): Observable<SearchTripResult>

    @POST("privatetrip/historydetails")
    fun getPrivateHistoryTripDetails(@Body body: HistoryTripsRequest): Observable<HistoryTripResponse>

}
