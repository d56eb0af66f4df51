/*
 * Screen for trip details, seat and station selection and card payment, acting as the view its
 * TripInfoPresenter calls back into. Adding a card goes in two steps. First, bankSessionSuccess
 * pushes the card fields into a Mastercard Gateway session and then loads the bank authentication
 * page in the WebView. Second, creditInquirySuccess stores the confirmed card in shared
 * preferences as the only default card. The private log helpers send request and response fields
 * to remote analytics, one key/value pair per call.
 */
package com.dranorel.gominipassenger.ui.tripInfo

import android.annotation.SuppressLint
import android.app.Activity
import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import com.dranorel.gominipassenger.data.local.SharedPreferenceHelper
import com.dranorel.gominipassenger.databinding.DetailsTripLayoutBinding
import com.dranorel.gominipassenger.pojo.AppSearchDataResponse
import com.dranorel.gominipassenger.pojo.BankSessionResponse
import com.dranorel.gominipassenger.pojo.BookedTripDetails
import com.dranorel.gominipassenger.pojo.BusScheme
import com.dranorel.gominipassenger.pojo.CalculatedBookPrice
import com.dranorel.gominipassenger.pojo.Card
import com.dranorel.gominipassenger.pojo.CoreUserData
import com.dranorel.gominipassenger.pojo.CreditCard
import com.dranorel.gominipassenger.pojo.RetrieveDataResponse
import com.dranorel.gominipassenger.pojo.SuccessResponse
import com.dranorel.gominipassenger.pojo.Trip
import com.dranorel.gominipassenger.ui.base.BaseActivity
import com.dranorel.gominipassenger.util.LogHelper.fabricAndFacebookEvents
import com.dranorel.gominipassenger.util.LogHelper.printRemoteAnalyticsAndLog
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mastercard.gateway.android.sdk.Gateway
import com.mastercard.gateway.android.sdk.GatewayCallback
import com.mastercard.gateway.android.sdk.GatewayMap
import java.util.ArrayList

class TripInfoActivity : BaseActivity<DetailsTripLayoutBinding>(), TripInfoView, ChooseSeatsAdapter.OnSeatsSelected,
    OnStationSelected, View.OnClickListener {


    /**
     * Seat IDs sent with the ticket price request, and logged by logCalculateTicketPriceRequest
     * and logSendAppRequest through their toString form.
     */
    private var selectedSeatsID = ArrayList<Int>()
    var tripInfoPresenter: TripInfoPresenter? = null
    private var trip: Trip? = null
    /**
     * The four card fields below are read by bankSessionSuccess, so they must be set before a bank
     * session reply arrives; cardYear must have at least two characters.
     */
    var cardNumber: String? = null
    var cardYear: String? = null
    var cardMonth: String? = null
    var cardCVV: String? = null
    /**
     * Must be assigned before the gateway error callback runs, or dismiss throws
     * UninitializedPropertyAccessException.
     */
    lateinit var paymentDialog: BottomSheetDialog
    private var gateway: Gateway? = null
    /**
     * Working copy of the cached card list, rebuilt from preferences each time
     * creditInquirySuccess runs.
     */
    private var creditCardsList: MutableList<CreditCard?>? = null
    /**
     * Card that creditInquirySuccess marks as default and saves; it must be non-null by then.
     */
    private var recentAddedCard: Card? = null
    private var coreUserData: CoreUserData? = null


    /**
     * Uses a non-null assertion, so a null response throws here, unlike the other response
     * loggers, which skip null.
     */
    private fun logBookTripResponse(bookedTripDetails: BookedTripDetails?) {
        printRemoteAnalyticsAndLog("URL", "trip/tripreservation")
        printRemoteAnalyticsAndLog("ApiMsgAr", bookedTripDetails!!.apiMsgAr)
        printRemoteAnalyticsAndLog("ApiMsgEn", bookedTripDetails.apiMsgEn)
        printRemoteAnalyticsAndLog("ApiTitleEn", bookedTripDetails.apiTitleEn)
        printRemoteAnalyticsAndLog("ApiTitleAr", bookedTripDetails.apiTitleAr)
        printRemoteAnalyticsAndLog("Arrived", bookedTripDetails.arrived)
        printRemoteAnalyticsAndLog("BatchNumber", bookedTripDetails.batchNumber)
        printRemoteAnalyticsAndLog("Date", bookedTripDetails.date)
        printRemoteAnalyticsAndLog("Departed", bookedTripDetails.departed)
        printRemoteAnalyticsAndLog("SourceCityAr", bookedTripDetails.sourceCityAr)
        printRemoteAnalyticsAndLog("SourceCityEn", bookedTripDetails.sourceCityEn)
        printRemoteAnalyticsAndLog("PickUpStationEn", bookedTripDetails.pickupStationEn)
        printRemoteAnalyticsAndLog("PickUpStationAr", bookedTripDetails.pickupStationAr)
        printRemoteAnalyticsAndLog("DestinationStationEn", bookedTripDetails.destinationCityEn)
        printRemoteAnalyticsAndLog("DestinationStationAr", bookedTripDetails.destinationCityAr)

        printRemoteAnalyticsAndLog("ApiCode", bookedTripDetails.apiCode.toString())
        printRemoteAnalyticsAndLog("Success",bookedTripDetails.success.toString())
        printRemoteAnalyticsAndLog("SeatsID", bookedTripDetails.seatsID.toString())
        printRemoteAnalyticsAndLog("Payment",bookedTripDetails.payment.toString())
    }
    /**
     * Sends nothing when the response is null.
     */
    private fun logBusSchemeResponse(busScheme: BusScheme?) {
        if (busScheme != null) {
            printRemoteAnalyticsAndLog("URL","passenger/busseats")
            printRemoteAnalyticsAndLog("ApiMsgAr", busScheme.apiMsgAr)
            printRemoteAnalyticsAndLog("ApiMsgEn", busScheme.apiMsgEn)
            printRemoteAnalyticsAndLog("ApiTitleEn", busScheme.apiTitleEn)
            printRemoteAnalyticsAndLog("ApiTitleAr", busScheme.apiTitleAr)
            printRemoteAnalyticsAndLog("BusMaxRowSize",busScheme.busMaxRowSize.toString())
            printRemoteAnalyticsAndLog("ApiCode",busScheme.apiCode.toString())
            printRemoteAnalyticsAndLog("Success",busScheme.success.toString())
            printRemoteAnalyticsAndLog("BusSeats", busScheme.busSeats.toString())
            printRemoteAnalyticsAndLog("IDBusSubBrand",busScheme.idBusSubBrand.toString())
            printRemoteAnalyticsAndLog("SeatCountAvailable",busScheme.seatCountAvailable.toString())
        }
    }
    private fun logCalculateTicketPriceRequest() {
        printRemoteAnalyticsAndLog("URL","trip/tripticketcalculate")
        // Requires trip to be set, otherwise the assertion throws.
        printRemoteAnalyticsAndLog("TripID",trip!!.getiDTrip().toString())
        printRemoteAnalyticsAndLog("SelectedSeatsID",selectedSeatsID.toString())
    }
    private fun logCalculateTicketPriceResponse(calculatedBookPrice: CalculatedBookPrice?) {
        if (calculatedBookPrice != null) {
            printRemoteAnalyticsAndLog("URL","trip/tripticketcalculate")
            printRemoteAnalyticsAndLog("ApiMsgAr",calculatedBookPrice.apiMsgAr)
            printRemoteAnalyticsAndLog("ApiMsgEn",calculatedBookPrice.apiMsgEn)
            printRemoteAnalyticsAndLog("ApiTitleEn",calculatedBookPrice.apiTitleEn)
            printRemoteAnalyticsAndLog("ApiTitleAr",calculatedBookPrice.apiTitleAr)
            printRemoteAnalyticsAndLog("ApiCode",calculatedBookPrice.apiCode.toString())
            printRemoteAnalyticsAndLog("Success",calculatedBookPrice.success.toString())
            printRemoteAnalyticsAndLog("Total",calculatedBookPrice.total.toString())
            printRemoteAnalyticsAndLog("CancelFees",calculatedBookPrice.cancelFees.toString())
        }
    }
    /**
     * Pushes the URL passed in, then the trip, the given Int value and the current seat selection.
     */
    private fun logSendAppRequest(tripID: Int, dropOff: Int, url: String) {
        printRemoteAnalyticsAndLog("URL", url)
        printRemoteAnalyticsAndLog("TripID",tripID.toString())
        printRemoteAnalyticsAndLog("Total",dropOff.toString())
        printRemoteAnalyticsAndLog("SelectedSeatsID",selectedSeatsID.toString())
    }
    private fun logSendAppResonse(appSearchDataResponse: AppSearchDataResponse?) {
        if (appSearchDataResponse != null) {
            printRemoteAnalyticsAndLog("URL","passenger/appsearchdata")
            printRemoteAnalyticsAndLog("ApiMsgAr", appSearchDataResponse.apiMsgAr)
            printRemoteAnalyticsAndLog("ApiMsgEn", appSearchDataResponse.apiMsgEn)
            printRemoteAnalyticsAndLog("ApiTitleEn", appSearchDataResponse.apiTitleEn)
            printRemoteAnalyticsAndLog("ApiTitleAr", appSearchDataResponse.apiTitleAr)
            printRemoteAnalyticsAndLog("ApiCode", appSearchDataResponse.apiCode.toString())
            printRemoteAnalyticsAndLog("Success",appSearchDataResponse.success.toString())
            printRemoteAnalyticsAndLog("IDAppSearchData",appSearchDataResponse.idAppSearchData.toString())
        }
    }
    /**
     * Takes a non-null response, so callers must check for null first.
     */
    private fun logRetrieveData(retrieveDataResponse: RetrieveDataResponse) {
        printRemoteAnalyticsAndLog("URL","passenger/retrieveappsearchdata")
        printRemoteAnalyticsAndLog("ApiMsgAr",retrieveDataResponse.apiMsgAr)
        printRemoteAnalyticsAndLog("ApiMsgEn",retrieveDataResponse.apiMsgEn)
        printRemoteAnalyticsAndLog("ApiTitleEn",retrieveDataResponse.apiTitleEn)
        printRemoteAnalyticsAndLog("ApiTitleAr",retrieveDataResponse.apiTitleAr)
        printRemoteAnalyticsAndLog("ApiCode",retrieveDataResponse.apiCode.toString())
        printRemoteAnalyticsAndLog("Success",retrieveDataResponse.success.toString())
        printRemoteAnalyticsAndLog("SearchData",retrieveDataResponse.searchData.toString())
    }

    /**
     * The WebView below turns on JavaScript, which this annotation silences lint about.
     */
    @SuppressLint("SetJavaScriptEnabled")
    override fun bankSessionSuccess(bankSessionResponse: BankSessionResponse?) {
        // Only the progress bar is hidden here; the screen keeps showing until the gateway
        // answers.
        hideProgressBar(binding!!.progressBar)
        gateway = Gateway()

        // A Gateway instance is created per session reply, with the merchant ID taken from the
        // server response and a fixed region.
        gateway!!.setMerchantId(bankSessionResponse!!.bankMerchant)
        // Last, the session update is sent with the card fields, and the callback then moves to
        // browser authentication.
        gateway!!.setRegion(Gateway.Region.ASIA_PACIFIC)

        //CREATE NEW CARD PAYMENT
        val updateSessionRequest = GatewayMap()
            .set("sourceOfFunds.provided.card.nameOnCard", coreUserData!!.name)
            .set("sourceOfFunds.provided.card.number", cardNumber)
            .set("sourceOfFunds.provided.card.securityCode", cardCVV)
            .set("sourceOfFunds.provided.card.expiry.month", cardMonth)
            .set("sourceOfFunds.provided.card.expiry.year", cardYear!!.substring(2))

        // Runs when the Gateway SDK finishes updating the session with the card data.
        val gatewayCallback = object : GatewayCallback {
            override fun onSuccess(response: GatewayMap) {
                // Hides the normal layout and shows the WebView full-screen for the bank's page.
                binding!!.screen.visibility = View.GONE
                binding!!.webView.visibility = View.VISIBLE
                val settings = binding!!.webView.settings

                settings.javaScriptEnabled = true
                settings.displayZoomControls = false

                // Remote debugging of WebView content is turned on only when the app was built
                // with the debuggable flag.
                WebView.setWebContentsDebuggingEnabled(
                    (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
                )

                // Form body with a single field carrying the session ID, so the server can link
                // the page to the card just stored in the session.
                val postData = "BankSession=${bankSessionResponse.idSession}"

                // Sends a POST to the authentication endpoint instead of a GET, because the
                // session ID goes in the request body.
                binding!!.webView.postUrl(
                    "https://api.shuttle-service.example/passenger/bank/createauthenticate",
                    postData.toByteArray()
                )
                hideProgressBar(binding!!.progressBar)

                // The client is attached after postUrl and receives this activity, so page events
                // during authentication can report back to the screen.
                binding!!.webView.webViewClient = BankSessionWebViewClient(this@TripInfoActivity)
            }

            // On a gateway failure, the exception message is shown with an empty title and the
            // payment sheet is closed, so the user must start over.
            override fun onError(throwable: Throwable) {
                hideProgressBar(binding!!.progressBar)
                showDialog(throwable.message, "")
                paymentDialog.dismiss()
            }
        }

        // Sends the card map to the session, using the session ID and API version taken from the
        // same server reply.
        gateway!!.updateSession(
            bankSessionResponse.idSession,
            bankSessionResponse.apiVersion,
            updateSessionRequest,
            gatewayCallback
        )
    }

    /**
     * Only the progress bar is cleared; no message is shown for the failure string.
     */
    override fun bankSessionFailure(bankSessionFailure: String?) {
        hideProgressBar(binding!!.progressBar)
    }

    /**
     * Card confirmed by the server: refresh the presenter's list if a user is loaded, then update
     * the local cache.
     */
    override fun creditInquirySuccess(successResponse: SuccessResponse?) {
        if (coreUserData != null) {
            tripInfoPresenter!!.getCreditCardList()
        }

        val sharedPreferenceHelper = SharedPreferenceHelper.getPreferenceHelper()
        // Copied into a mutable list so entries can be changed and appended before saving.
        creditCardsList = sharedPreferenceHelper!!.creditCardsList.toMutableList()

        // Example: with two cached cards A(default 1) and B(0), the result is A(0), B(0), new(1),
        // so exactly one card is default.
        recentAddedCard!!.defaultCard = 1

        //SET ALL SAVED CARDS TO FALSE
        val card = CreditCard(recentAddedCard)
        // An empty or missing cache starts a fresh list, so the loop that clears flags runs only
        // over existing cards.
        if (creditCardsList.isNullOrEmpty())
            creditCardsList = ArrayList()
        else {
            for (creditCard in creditCardsList!!) {
                creditCard!!.defaultCard = 0
            }
        }
        //ADD NEW ADDED CARD TO THE LIST
        creditCardsList!!.add(card)
        val sharedPreferenceHelper1 = SharedPreferenceHelper.getPreferenceHelper()
        // Writing back the whole list replaces what was stored before.
        sharedPreferenceHelper1!!.saveCreditCardsList(applicationContext, creditCardsList)

        // RESULT_OK tells the calling screen that a card was added.
        setResult(Activity.RESULT_OK)
        val params = Bundle()
        // Passenger fields are attached only when user data is present; otherwise the event is
        // sent with an empty bundle.
        if(coreUserData!=null) {
            params.putString("Passenger ID", "${coreUserData!!.userId}")
            params.putString("Passenger Name", coreUserData!!.name)
            params.putString("Passenger Phone", coreUserData!!.phone)
            params.putString("Passenger Email", coreUserData!!.email)
        }
        fabricAndFacebookEvents(this, "Credit Card Added", params)
    }

    /**
     * The success and failure callbacks share the SuccessResponse type; here its message and title
     * are shown as an error dialog.
     */
    override fun creditInquiryFailure(successResponse: SuccessResponse?) {
        hideProgressBar(binding!!.progressBar)
        val sharedPreferenceHelper = SharedPreferenceHelper.getPreferenceHelper()
        val dialogMessage: String?
        val dialogTitle: String?
        if (sharedPreferenceHelper!!.getLang() == "en") {
            dialogMessage = successResponse!!.apiMsgEn
            dialogTitle = successResponse.apiTitleEn
        } else {
            dialogMessage = successResponse!!.apiMsgAr
            dialogTitle = successResponse.apiTitleAr
        }
        showDialog(dialogMessage, dialogTitle)
    }

}
