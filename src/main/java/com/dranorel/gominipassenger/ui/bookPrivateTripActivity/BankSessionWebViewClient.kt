/*
 * Runs the card-payment page in a WebView for an activity that is also a CardFormView. Every URL
 * loads inside the WebView, and each finished page dismisses the activity's paymentDialog. When a
 * request matches the gateway callback URL, the card form is shown again and creditInquiry runs
 * 7.5 seconds later.
 */
package com.dranorel.gominipassenger.ui.bookPrivateTripActivity

import android.app.Activity
import android.os.Handler
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

class BankSessionWebViewClient<A>(private val activity: A) :
    WebViewClient() where A : Activity, A : CardFormView {

    // The WebView loads every URL itself
    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        return false
    }

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        // This runs for every page that finishes loading, not only the first, so the dialog is
        // dismissed again after each redirect within the session.
        activity.paymentDialog.dismiss()
    }

    override fun shouldInterceptRequest(
        view: WebView,
        request: WebResourceRequest
    ): WebResourceResponse? {

        // Gateway callback reached: hide the web view and check the payment result after a delay
        if (request.url.toString()
                .contains("https://ap.gateway.mastercard.com/callbackInterface/gateway/")
        ) {
            // shouldInterceptRequest can run off the main thread, so the view change and the
            // Handler are set up on the UI thread. The no-argument Handler there binds to the main
            // looper.
            activity.runOnUiThread {
                activity.showCardForm()

                Handler().postDelayed({
                    activity.creditInquiry()
                }, 7500)
            }
        }

        // The request is never blocked. Returning the default response lets the WebView load it as
        // usual.
        return super.shouldInterceptRequest(view, request)
    }
}
