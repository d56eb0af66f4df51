package com.dranorel.gominipassenger.ui.reviewTrip

import android.app.Activity
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.dranorel.gominipassenger.databinding.ActivityReviewTripBinding

/**
 * Watches the bank's OTP page. Once it reaches the gateway callback URL, the web view is hidden and
 * the review screen confirms the booking.
 */
class PaymentOtpWebViewClient(
    private val activity: Activity,
    private val binding: ActivityReviewTripBinding
) : WebViewClient() {

    /**
     * Runs on a background thread, so the screen is changed on the UI thread.
     */
    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
        if (request.url.toString().contains("https://ap.gateway.mastercard.com/callbackInterface/gateway/")) {
            activity.runOnUiThread {
                binding.webView.visibility = View.GONE
                (activity as ReviewTripActivity).callConfirmBook()
            }
        }
        return super.shouldInterceptRequest(view, request)
    }
}
