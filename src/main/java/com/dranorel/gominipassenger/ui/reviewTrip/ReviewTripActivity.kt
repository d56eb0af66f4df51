/*
 * Shows a trip summary passed in through the intent, lets the passenger pay, and then sends them
 * to the right next step. onCreate builds the presenter, reads the "review_trip" parcelable and
 * fills the views. The pay button calls presenter.bookTrip, and the presenter answers through the
 * ReviewTripView callbacks. On success, a true bankHTML opens a WebView that an OkHttp form POST
 * fills with HTML; any other result opens BookTripConfirmedActivity. callConfirmBook waits five
 * seconds and then calls presenter.confirmTrip, whose callbacks either open the confirmation
 * screen or show a dialog. reviewTripDetails is the shared state that every step reads.
 */
package com.dranorel.gominipassenger.ui.reviewTrip

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.recyclerview.widget.LinearLayoutManager
import com.dranorel.gominipassenger.R
import com.dranorel.gominipassenger.ReviewTripActivityHelper
import com.dranorel.gominipassenger.data.network.RetrofitClient
import com.dranorel.gominipassenger.data.local.SharedPreferenceHelper
import com.dranorel.gominipassenger.databinding.ActivityReviewTripBinding
import com.dranorel.gominipassenger.pojo.BookedTripDetails
import com.dranorel.gominipassenger.pojo.ReviewTripDetails
import com.dranorel.gominipassenger.ui.base.BaseActivity
import com.dranorel.gominipassenger.ui.bookTripConfirmed.BookTripConfirmedActivity
import com.dranorel.gominipassenger.util.LogHelper
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import java.io.IOException

class ReviewTripActivity : BaseActivity<ActivityReviewTripBinding>(),
    ReviewTripView, View.OnClickListener {
    /**
     * Log tag passed to every LogHelper.info/error call here.
     */
    private val TAG = "ReviewTripActivity"
    var presenter: ReviewTripPresenter? = null

    /**
     * Handed to the presenter in onCreate and cleared in onDestroy, which disposes every
     * subscription added to it.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Starts as an empty object, so setupUI still runs when there are no extras. If the extras
     * exist but hold no "review_trip" entry, getParcelable returns null and the apply block in
     * setupUI is skipped.
     */
    private var reviewTripDetails: ReviewTripDetails? = ReviewTripDetails()
    /**
     * Created last in onCreate and used only by bookTripSuccess.
     */
    private var flavorHelper: ReviewTripActivityHelper? = null


    override fun getViewBinding() = ActivityReviewTripBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter gets the disposable container and this view before any click can reach
        // bookTrip.
        presenter = ReviewTripPresenter(compositeDisposable, this)
        presenter!!.attachView(this)

        // Must run before setupUI, which reads reviewTripDetails to fill the screen.
        getExtras()
        setupUI()

        flavorHelper = ReviewTripActivityHelper()
    }

    override fun onDestroy() {
        compositeDisposable.clear()
        super.onDestroy()
    }

    private fun getExtras() {
        if (intent.extras != null)
            // Replaces the default object with the one passed under "review_trip".
            reviewTripDetails = intent.extras!!.getParcelable("review_trip")
    }

    private fun setupUI() {
        if (Build.VERSION.SDK_INT >= 23)
            // The light status bar flag exists only from API 23.
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        reviewTripDetails?.apply {
            binding.fromCity.text = fromCity ?: ""
            binding.toCity.text = toCity ?: ""
            binding.fromStation.text = fromStation ?: ""
            binding.toStation.text = toStation ?: ""

            binding.fromTime.text = fromTime ?: ""
            binding.toTime.text = toTime ?: ""

            // String templates print a null value as "null"; a discount of 10 shows as "-10 EGP".
            binding.discountPrice.text = "-$discount EGP"
            binding.oldTicketPrice.text = "$cancelFees EGP"
            binding.pricePerPerson.text = "$total EGP"
            binding.finalPriceTicket.text = "$finalPrice EGP"

            // Only the exact value "CREDIT" gets the credit card label and icon; null or any other
            // value shows cash.
            if (paymentMethod != null) {
                if (paymentMethod == "CREDIT") {
                    binding.paymentMethod.text = getString(R.string.credit_card)
                    binding.paymentMethod.setCompoundDrawablesWithIntrinsicBounds(R.drawable.credit_card,  0, 0, 0)
                }
                else
                    binding.paymentMethod.text = getString(R.string.cash)
            }
            else
                binding.paymentMethod.text = getString(R.string.cash)

            // For "LOCAL" the seat list is hidden and the first element of seats is shown as a
            // count, so seats must be non-null and non-empty here. Every other class shows each
            // seat in a horizontal list instead.
            if (tripClass == "LOCAL") {
                binding.seatsWrapper.visibility = View.GONE
                binding.seatsCount.text = "${seats!![0]}"
            } else {
                binding.seatsLocalLayout.visibility = View.GONE
                val adapter = ReviewTripAdapter(this@ReviewTripActivity, seats)
                binding.seatsRecyclerView.layoutManager =
                    LinearLayoutManager(this@ReviewTripActivity, LinearLayoutManager.HORIZONTAL, true)
                binding.seatsRecyclerView.adapter = adapter
            }
        }

        // Set localization
        if (SharedPreferenceHelper.preferenceHelper!!.lang == "ar") {
            // For Arabic the arrow and back button are forced to LTR and the back icon is turned
            // 180 degrees; the price and error labels read RTL. The else branch mirrors these
            // settings.
            binding.arrow.layoutDirection = View.LAYOUT_DIRECTION_LTR
            binding.priceForPerson.textDirection = View.TEXT_DIRECTION_RTL
            binding.oldTicket.textDirection = View.TEXT_DIRECTION_RTL
            binding.discount.textDirection = View.TEXT_DIRECTION_RTL
            binding.finalPrice.textDirection = View.TEXT_DIRECTION_RTL
            binding.errorMsg.textDirection = View.TEXT_DIRECTION_RTL

            binding.back.layoutDirection = View.LAYOUT_DIRECTION_LTR
            binding.back.rotation = 180f

        } else {
            binding.arrow.layoutDirection = View.LAYOUT_DIRECTION_RTL
            binding.priceForPerson.textDirection = View.TEXT_DIRECTION_LTR
            binding.oldTicket.textDirection = View.TEXT_DIRECTION_LTR
            binding.discount.textDirection = View.TEXT_DIRECTION_LTR
            binding.finalPrice.textDirection = View.TEXT_DIRECTION_LTR
            binding.errorMsg.textDirection = View.TEXT_DIRECTION_LTR

            binding.back.layoutDirection = View.LAYOUT_DIRECTION_RTL
        }

        binding.back.setOnClickListener(this)
        binding.payNow.setOnClickListener(this)
    }

    /**
     * Sends the review on the UI thread inside a try block, so a null result or a helper failure
     * is only printed and does not stop the routing below.
     */
    override fun bookTripSuccess(bookedTripDetails: BookedTripDetails?) {
        if (bookedTripDetails != null) logBookTripResponse(bookedTripDetails)
        runOnUiThread {
            try {
                flavorHelper!!.sendReview(application, bookedTripDetails!!)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The safe call makes a null result or null flag take the confirmation-screen branch.
        if (bookedTripDetails?.bankHTML == true) {
            LogHelper.info(TAG, "passengerId ${SharedPreferenceHelper.preferenceHelper?.coreUserData?.userId}")
            LogHelper.info(TAG, "tripId ${reviewTripDetails!!.tripID}")

            // String templates turn a null userId or tripID into the text "null".
            setupWebView(
                "${SharedPreferenceHelper.preferenceHelper?.coreUserData?.userId}",
                "${reviewTripDetails!!.tripID}",
                bookedTripDetails.batchNumber)
        } else {
            startActivity(
                Intent(this, BookTripConfirmedActivity::class.java)
                    .putExtra("confirm_book_details", bookedTripDetails)
            )
        }

        // The progress bar is hidden and pay is re-enabled on both branches.
        hideProgressBar(binding.progressBar)
        binding.payNow.isClickable = true
    }

    /**
     * A null result changes nothing on screen, so the pay button stays unclickable.
     */
    override fun bookTripFailed(bookedTripDetails: BookedTripDetails?) {
        if (bookedTripDetails != null) {
            logBookTripResponse(bookedTripDetails)
            // The error text follows the saved language; the layout is revealed inside try so a
            // view error is only printed.
            if (SharedPreferenceHelper.preferenceHelper!!.lang == "ar")
                binding.errorMsg.text = bookedTripDetails.apiMsgAr
            else
                binding.errorMsg.text = bookedTripDetails.apiMsgEn

            binding.payNow.isClickable = true
            // Remove progress bar
            try {
                hideProgressBar(binding.progressBar)
                binding.errorMsgLayout.visibility = View.VISIBLE
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Logout
            if (bookedTripDetails.apiMsgEn == "Token Expired")
                logout()
        }
    }

    override fun confirmTripSuccess(bookedTripDetails: BookedTripDetails?) {
        startActivity(
            Intent(this, BookTripConfirmedActivity::class.java)
                .putExtra("confirm_book_details", bookedTripDetails)
        )
    }

    override fun confirmTripFailed(bookedTripDetails: BookedTripDetails?) {
        // A null preference helper falls through to the English message.
        if (SharedPreferenceHelper.preferenceHelper?.lang == "ar")
            showDialog(bookedTripDetails?.apiMsgAr, null)
        else
            showDialog(bookedTripDetails?.apiMsgEn, null)
    }

    /**
     * Loads the returned HTML with a null base URL; a null page is ignored.
     */
    override fun payToTripByOtpSuccess(htmlContent: String?) {
        LogHelper.info(TAG, "payToTripByOtpSuccess: $htmlContent")
        if (htmlContent != null) {
            binding.webView.loadDataWithBaseURL(null, htmlContent, "text/html", "UTF-8", null)
        }
    }

    override fun payToTripByOtpFailed(message: String?) {
        showDialog(message, null)
    }

    override fun bookLoading() {
        showProgress(getString(R.string.loading))
    }

    override fun bookLoaded() {
        hideProgress()
    }

    override fun onClick(view: View?) {
        when (view!!.id) {
            R.id.back -> {
                onBackPressed()
            }
            R.id.pay_now -> {
                // Sends the reviewed trip fields, with tripID turned into a string. This throws if
                // reviewTripDetails was set to null in getExtras.
                presenter!!.bookTrip(
                    reviewTripDetails!!.tripID.toString(),
                    reviewTripDetails!!.stationID,
                    reviewTripDetails!!.destinationStationID,
                    reviewTripDetails!!.paymentMethod,
                    reviewTripDetails!!.seats,
                    reviewTripDetails!!.useWallet
                )
                // Stays disabled until bookTripSuccess or bookTripFailed sets it clickable again.
                binding.payNow.isClickable = false
            }
        }
    }

    /**
     * Shows the WebView with JavaScript on and mixed content refused. PaymentOtpWebViewClient gets
     * this activity and the binding. A null batch number is sent as an empty field.
     */
    private fun setupWebView(passengerId: String, tripId: String, batchNumber: String?) {
        val webView: WebView = binding.webView
        webView.visibility = View.VISIBLE
        webView.settings.javaScriptEnabled = true
        webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        webView.webViewClient = PaymentOtpWebViewClient(this, binding)

        makePostRequest(passengerId, tripId, batchNumber ?: "")
    }

    private fun makePostRequest(passengerId: String, tripId: String, batchNumber: String) {

        // A new client is built on every call.
        val client = OkHttpClient()
        // The loader stays visible until onFailure or onResponse hides it on the UI thread.
        binding.groupTransactionLoader.visibility = View.VISIBLE

        // Create form data for POST request
        val formBody: RequestBody = FormBody.Builder()
            .add("IDPassenger", passengerId)
            .add("IDTrip", tripId)
            .add("BatchNumber", batchNumber)
            .build()

        // The fixed payment path is passed through RetrofitClient.hostUrl before it is used as the
        // request URL.
        val request = Request.Builder()
            .url(RetrofitClient.hostUrl("https://api.app-server.example/passenger/bank/payment/otp"))
            .post(formBody)
            .build()

        // enqueue runs these callbacks off the main thread, so every view change is wrapped in
        // runOnUiThread.
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // The error text is logged, shown in a dialog, and the stack trace is printed.
                LogHelper.error(TAG, "onFailure ${e.localizedMessage}")
                runOnUiThread {
                    showDialog(e.localizedMessage, null)
                    binding.groupTransactionLoader.visibility = View.GONE
                }
                e.printStackTrace()
            }

            override fun onResponse(call: Call, response: Response) {
                // The body is read on the background thread before switching threads. It is loaded
                // whatever the HTTP status is.
                val htmlContent = response.body?.string()
                runOnUiThread {
                    binding.groupTransactionLoader.visibility = View.GONE
                    if (htmlContent != null) {
                        binding.webView.loadDataWithBaseURL(null, htmlContent, "text/html", "UTF-8", null)
                    }
                }
            }
        })

    }


    /**
     * Each call makes a new Main-dispatcher scope and shows progress. After waiting 5000 ms it
     * asks the presenter to confirm the trip. The finally block hides progress even when the call
     * throws.
     */
    fun callConfirmBook() {
        val scope = CoroutineScope(Dispatchers.Main)
        showProgress(null)
        scope.launch {
            try {
                // Wait before asking the server to confirm the trip
                delay(5000L)
                presenter?.confirmTrip(reviewTripDetails!!.tripID)
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                hideProgress()
            }
        }
    }

    /**
     * Sends each booking field to LogHelper under a fixed key, with the endpoint name first. The
     * first !! throws for a null argument, and both callers check for null before calling.
     */
    private fun logBookTripResponse(bookedTripDetails: BookedTripDetails?) {
        LogHelper.printRemoteAnalyticsAndLog("URL", "trip/tripreservation")
        LogHelper.printRemoteAnalyticsAndLog("ApiMsgAr", bookedTripDetails!!.apiMsgAr)
        LogHelper.printRemoteAnalyticsAndLog("ApiMsgEn", bookedTripDetails!!.apiMsgEn)
        LogHelper.printRemoteAnalyticsAndLog("ApiTitleEn", bookedTripDetails!!.apiTitleEn)
        LogHelper.printRemoteAnalyticsAndLog("ApiTitleAr", bookedTripDetails!!.apiTitleAr)
        LogHelper.printRemoteAnalyticsAndLog("Arrived", bookedTripDetails!!.arrived)
        LogHelper.printRemoteAnalyticsAndLog("BatchNumber", bookedTripDetails!!.batchNumber)
        LogHelper.printRemoteAnalyticsAndLog("Date", bookedTripDetails!!.date)
        LogHelper.printRemoteAnalyticsAndLog("Departed", bookedTripDetails!!.departed)
        LogHelper.printRemoteAnalyticsAndLog("SourceCityAr", bookedTripDetails!!.sourceCityAr)
        LogHelper.printRemoteAnalyticsAndLog("SourceCityEn", bookedTripDetails!!.sourceCityEn)
        LogHelper.printRemoteAnalyticsAndLog("PickUpStationEn", bookedTripDetails!!.pickupStationEn)
        LogHelper.printRemoteAnalyticsAndLog("PickUpStationAr", bookedTripDetails!!.pickupStationAr)
        // The DestinationStation keys receive the destinationCity values.
        LogHelper.printRemoteAnalyticsAndLog("DestinationStationEn", bookedTripDetails!!.destinationCityEn)
        LogHelper.printRemoteAnalyticsAndLog("DestinationStationAr", bookedTripDetails!!.destinationCityAr)
        // Non-string fields are turned into text with string templates.
        LogHelper.printRemoteAnalyticsAndLog("ApiCode", "${bookedTripDetails!!.apiCode}")
        LogHelper.printRemoteAnalyticsAndLog("Success", "${bookedTripDetails!!.success}")
        LogHelper.printRemoteAnalyticsAndLog("SeatsID", "${bookedTripDetails!!.seatsID}")
        LogHelper.printRemoteAnalyticsAndLog("Payment", "${bookedTripDetails!!.payment}")
    }
}
