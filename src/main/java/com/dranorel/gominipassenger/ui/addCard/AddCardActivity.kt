/*
 * Collects a card's number, holder name, CVV and expiry, reformats the number and expiry as they
 * are typed, and registers the card through a bank session and a Mastercard Gateway session
 * update. A tap on the add button is validated, checked against the cards already stored in shared
 * preferences, and handed to the presenter, whose bankSessionSuccess and creditInquiry callbacks
 * drive the rest. Once the gateway accepts the card details, a WebView loads an authentication
 * page, and a request to the gateway callback address triggers a delayed credit inquiry. On
 * success the masked card becomes the stored default card. Between these asynchronous steps the
 * pending card is held in recentAddedCard and cardType.
 */
package com.dranorel.gominipassenger.ui.addCard

import android.app.Activity
import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.EditText

import androidx.appcompat.app.AlertDialog

import com.dranorel.gominipassenger.R
import com.dranorel.gominipassenger.data.local.SharedPreferenceHelper
import com.dranorel.gominipassenger.data.network.RetrofitClient
import com.dranorel.gominipassenger.databinding.ActivityAddCardBinding
import com.dranorel.gominipassenger.databinding.ContentActivityAddCardBinding
import com.dranorel.gominipassenger.databinding.CustomToolbarBinding
import com.dranorel.gominipassenger.pojo.BankSessionResponse
import com.dranorel.gominipassenger.pojo.Card
import com.dranorel.gominipassenger.pojo.CreditCard
import com.dranorel.gominipassenger.pojo.SuccessResponse
import com.dranorel.gominipassenger.ui.base.BaseActivity
import com.dranorel.gominipassenger.util.LogHelper
import com.dranorel.gominipassenger.util.Property
import com.mastercard.gateway.android.sdk.Gateway
import com.mastercard.gateway.android.sdk.GatewayCallback
import com.mastercard.gateway.android.sdk.GatewayMap
import com.stripe.android.util.TextUtils

import io.reactivex.disposables.CompositeDisposable

import java.io.UnsupportedEncodingException
import java.net.URL
import java.net.URLDecoder
import java.util.regex.Pattern

/**
 * Acts as the presenter's view, receiving session and inquiry results through the AddCardView
 * callbacks, and as the click listener for the add button and the approval checkbox.
 */
class AddCardActivity : BaseActivity<ActivityAddCardBinding>(), AddCardView, View.OnClickListener {
    /**
     * Created in onCreate with the shared disposable container; every network step
     * (createBankSession, creditInquiry) goes through it.
     */
    var presenter: AddCardPresenter? = null
    /**
     * Taken from the root binding in setupUI, so it is null until setupUI has run; every UI access
     * below assumes it has.
     */
    var contentActivityBinding: ContentActivityAddCardBinding? = null

    /* *******Card Extras Variables******* */
    private var rechargeWallet: Int = 0
    /* ********************* */

    private val ADD_SECURE_CODE_REQUEST_CODE = 1

    /**
     * Passed to the presenter so its subscriptions are collected in one place.
     */
    private val compositeDisposable = CompositeDisposable()

    /* *****Custom Toolbar***** */
    private var customToolbarBinding: CustomToolbarBinding? = null
    /* ****************** */


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The presenter must exist before setupUI so that click handlers firing later can reach
        // it.
        presenter = AddCardPresenter(compositeDisposable, this)
        presenter!!.attachView(this)

        // Listeners are wired before the extras are read; rechargeWallet is only read later in
        // creditInquirySuccess, so this order does not matter for it.
        setupUI()
        getExtras()
    }

    override fun getViewBinding(): ActivityAddCardBinding = ActivityAddCardBinding.inflate(layoutInflater)

    /**
     * Bundle.getInt returns 0 when the key is absent, so a missing "recharge_wallet" extra and an
     * explicit 0 both mean "no wallet recharge" in creditInquirySuccess.
     */
    private fun getExtras() {
        if (intent.extras != null) {
            rechargeWallet = intent.extras!!.getInt("recharge_wallet")
        }
    }

    /**
     * Binds the toolbar, the two click targets, the two formatting text watchers and the approval
     * property listener. propertyApproved is already initialised here because property
     * initialisers run when the activity object is constructed, before onCreate.
     */
    private fun setupUI() {
        customToolbarBinding = binding!!.customToolbar
        contentActivityBinding = binding!!.contentActivityAddCard
        setSupportActionBar(customToolbarBinding!!.toolbar)
        // Shows the up arrow whose android.R.id.home click is handled in onOptionsItemSelected.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        contentActivityBinding!!.addCardButton!!.setOnClickListener(this)
        contentActivityBinding!!.approveCheckBox!!.setOnClickListener(this)
        contentActivityBinding!!.cardNumberEditText!!.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The text here already contains dashes, but getType only looks at leading
                // prefixes, so "5123-4" still starts with "51" and resolves to MASTERCARD.
                when (getType(s.toString())) {
                    VISA -> {
                        contentActivityBinding!!.cardNumberEditText!!.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.visa, 0, 0, 0
                        )
                        // cardType is read later by addCard as the card's creditCardType; only the
                        // VISA and MC branches assign a brand to it.
                        cardType = "VISA"
                    }
                    MASTERCARD -> {
                        contentActivityBinding!!.cardNumberEditText!!.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.master_card_logo, 0, 0, 0
                        )
                        cardType = "MC"
                    }
                    else -> {
                        // Any other detected type, including UNKNOWN for blank text, clears
                        // the brand icon and the stored brand.
                        contentActivityBinding!!.cardNumberEditText!!.setCompoundDrawablesWithIntrinsicBounds(
                            0, 0, 0, 0
                        )
                        cardType = null
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }


            // Reformats only when the text stops matching the dashed pattern. Example: "1234"
            // matches and is left alone; typing a fifth digit gives "12345", which fails the
            // pattern, is stripped to digits and rewritten as "1234-5".
            override fun afterTextChanged(s: Editable) {
                if (s.isNotEmpty()) {
                    if (!CODE_PATTERN_FOUR_DASH.matcher(s).matches()) {
                        val inputDigits = keepNumbersOnly(s.toString())
                        val formattedString = formatNumbersAsCode(inputDigits)
                        contentActivityBinding!!.cardNumberEditText.removeTextChangedListener(this) // Prevent infinite loop
                        contentActivityBinding!!.cardNumberEditText.setText(formattedString)
                        // Uses the trimmed length of the rewritten text, so the cursor lands after
                        // the last character even when a dash was just appended.
                        contentActivityBinding!!.cardNumberEditText.setSelection(contentActivityBinding!!.cardNumberEditText.text.toString().trim().length) // Set cursor on the right
                        contentActivityBinding!!.cardNumberEditText.addTextChangedListener(this)
                    }
                }
            }

            // Drops dashes and any other non-digit, so a pasted "1234 5678" becomes "12345678"
            // before regrouping.
            private fun keepNumbersOnly(s: CharSequence): String {
                return s.toString().replace("[^0-9]".toRegex(), "")
            }

            // Appends a dash after every fourth digit, including the last group. Example:
            // "12345678" becomes "1234-5678-", and "123456789" becomes "1234-5678-9".
            private fun formatNumbersAsCode(s: CharSequence): String {
                var count = 0
                val stringBuilder = StringBuilder()
                for (i in 0 until s.length) {
                    stringBuilder.append(s[i])
                    count++
                    if (count == 4) {
                        stringBuilder.append("-")
                        count = 0
                    }
                }
                return stringBuilder.toString()
            }
        })
        // Same reformat-on-mismatch approach as the card number watcher, but in groups of two with
        // a slash, giving the "MM/YY" text that bankSessionSuccess later splits.
        contentActivityBinding!!.cardExpirationEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {

                if (s.isNotEmpty()) {
                    // Example: "12" matches and stays; "123" fails, becomes digits "123" and is
                    // rewritten as "12/3"; "12/34" matches and stays.
                    if (!CODE_PATTERN_TWO_SPLASH.matcher(s).matches()) {
                        val inputDigits = keepNumbersOnly(s.toString())
                        val formattedString = formatNumbersAsCode(inputDigits)
                        contentActivityBinding!!.cardExpirationEditText.removeTextChangedListener(this) // Prevent infinite loop
                        contentActivityBinding!!.cardExpirationEditText.setText(formattedString)
                        contentActivityBinding!!.cardExpirationEditText.setSelection(formattedString.length) // Set cursor on the right
                        contentActivityBinding!!.cardExpirationEditText.addTextChangedListener(this)
                    }
                }
            }

            private fun keepNumbersOnly(s: CharSequence): String {
                return s.toString().replace("[^0-9]".toRegex(), "")
            }

            // Appends a slash after every second digit, so "1234" becomes "12/34/" and "1" stays
            // "1".
            private fun formatNumbersAsCode(s: CharSequence): String {
                var count = 0
                var stringBuilder = ""
                for (i in 0 until s.length) {
                    stringBuilder += s[i]
                    count++
                    if (count == 2) {
                        stringBuilder += "/"
                        count = 0
                    }
                }
                return stringBuilder
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }
        })

        // When the property reports a change, the checkbox is set to the new value, keeping the
        // checkbox and propertyApproved in step.
        propertyApproved.setOnChangeListener(object : Property.OnChangeListener<Boolean> {
            override fun onChange(tOld: Boolean?, tNew: Boolean) {
                contentActivityBinding!!.approveCheckBox.isChecked = tNew
            }
        })
    }

    /**
     * Handles the two views registered in setupUI; any other id is ignored.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.addCardButton -> {

                // All four fields go to isDataValid from the base activity; addCard runs only if
                // it accepts them.
                val data = arrayOf<EditText>(
                    contentActivityBinding!!.cardNumberEditText!!,
                    contentActivityBinding!!.cardHolderEditText!!,
                    contentActivityBinding!!.cardCVVEditText!!,
                    contentActivityBinding!!.cardExpirationEditText!!
                )
                if (isDataValid(*data)) {
                    addCard()
                }

            }
            // Stores the checkbox state in propertyApproved, whose listener writes the same value
            // back to the checkbox.
            R.id.approveCheckBox -> propertyApproved.set(contentActivityBinding!!.approveCheckBox.isChecked)
        }
    }

    /**
     * The approval checkbox is checked here rather than in isDataValid, so an unchecked box shows
     * its own message after the fields have passed validation.
     */
    private fun addCard() {
        if (!(contentActivityBinding!!.approveCheckBox!!.isChecked)) {
            showDialog(getString(R.string.check_agree), null)
            return
        }

        val cardNumber = contentActivityBinding!!.cardNumberEditText!!.text.toString()
        val card = Card()
        // Builds the masked number from the text after the last dash. Example:
        // "1234-5678-9012-3456" gives "3456" after its last dash, and cPan
        // becomes "xxxx-xxxx-xxxx-3456".
        card.cPan= "xxxx-xxxx-xxxx-"+cardNumber.substringAfterLast("-")
        card.creditCardType=cardType
        // Compares the masked card against stored cards through Card.equals, so the duplicate test
        // uses only the fields that equals compares.
        if (isAddedBefore(card)) {
            showDialog("This card already exists", null)
            return
        }

        // Kept so creditInquirySuccess can store this card after the asynchronous steps finish.
        recentAddedCard = card
        getToken()
    }

    /**
     * Starts the bank session only when the device is online and user data exists in preferences;
     * if coreUserData is null nothing happens and no message is shown.
     */
    private fun getToken() {
        if (!isConnected) {
            showDialog(getString(R.string.no_internet_connection), null)
            return
        } else if (SharedPreferenceHelper.getPreferenceHelper()!!.coreUserData != null) {
            // The result arrives in bankSessionSuccess or bankSessionFailure; the progress
            // indicator shown next is hidden in those callbacks.
            presenter!!.createBankSession()
            showProgress(getString(R.string.loading))
        }
    }


    /**
     * Assigned in bankSessionSuccess and never read before it, which is why lateinit is enough.
     */
    private lateinit var gateway: Gateway
    /**
     * Sends the raw card details to the gateway under the session the presenter created. The
     * merchant comes from the response and the region is fixed to Asia Pacific.
     */
    override fun bankSessionSuccess(bankSessionResponse: BankSessionResponse?) {
        gateway = Gateway()
        gateway.merchantId = bankSessionResponse!!.bankMerchant
        // Set region
        gateway.region = Gateway.Region.ASIA_PACIFIC
        // Expects the "MM/YY" text from the expiry watcher, so index 0 is the month and index 1
        // the year.
        val fullDate = contentActivityBinding!!.cardExpirationEditText.text.toString().split("/")
        if (fullDate.size < 2) {
            hideProgress()
            showDialog("Please enter the expiry date as MM/YY", null)
            return
        }
        // Create request map
        val request = GatewayMap()
            .set("sourceOfFunds.provided.card.nameOnCard", contentActivityBinding!!.cardHolderEditText.text.toString())
            .set("sourceOfFunds.provided.card.number", contentActivityBinding!!.cardNumberEditText.text.toString().replace("-", ""))
            .set("sourceOfFunds.provided.card.securityCode", contentActivityBinding!!.cardCVVEditText.text.toString())
            .set("sourceOfFunds.provided.card.expiry.month",formatDate( fullDate[0]))
            .set("sourceOfFunds.provided.card.expiry.year", formatDate(fullDate[1]))

        // Update session
        val apiVersion = bankSessionResponse.apiVersion
        // The session id and API version must be the ones returned with this bank session, or the
        // gateway update would target a different session.
        val session_id = bankSessionResponse.idSession
        // Stripped of dashes, "1234-5678-9012-3456" is sent as "1234567890123456", and
        // single-digit month or year parts are padded by formatDate.
        gateway.updateSession(
            session_id,
            apiVersion,
            request,
            object : GatewayCallback {
                // Swaps the form for the WebView and posts the session id as a form body, so the
                // server page that loads can continue authentication for the same session.
                override fun onSuccess(response: GatewayMap) {
                    contentActivityBinding!!.nestedScrollView.visibility = View.GONE
                    contentActivityBinding!!.webView.visibility = View.VISIBLE
                    val settings = contentActivityBinding!!.webView.settings
                    settings.javaScriptEnabled = true
                    settings.setDisplayZoomControls(false)
                    WebView.setWebContentsDebuggingEnabled((applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0);
                    // The body is in "key=value" form, e.g. "BankSession=" followed by the session
                    // id from the response.
                    val json = "BankSession=" + bankSessionResponse.idSession
                    contentActivityBinding!!.webView.postUrl(
                        RetrofitClient.hostUrl("https://api.ride-app.example/passenger/bank/createauthenticate"),
                        json.toByteArray()
                    )
                    // Progress is hidden once the page starts loading; it is shown again when the
                    // gateway callback is seen.
                    hideProgress()
                    contentActivityBinding!!.webView.webViewClient = object : WebViewClient() {
                        @Suppress("deprecation")
                        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                            return false
                        }

                        // Clears all four inputs after every page load inside the WebView, so the
                        // form is empty when it is shown again.
                        override fun onPageFinished(view: WebView, url: String) {
                            super.onPageFinished(view, url)
                            contentActivityBinding!!.cardHolderEditText.setText("")
                            contentActivityBinding!!.cardNumberEditText.setText("")
                            contentActivityBinding!!.cardExpirationEditText.setText("")
                            contentActivityBinding!!.cardCVVEditText.setText("")
                        }

                        // Only inspects the URL; it never substitutes a response, so the super
                        // call decides what the WebView receives.
                        override fun shouldInterceptRequest(
                            view: WebView,
                            request: WebResourceRequest
                        ): WebResourceResponse? {
                            var loadedUrl = request.url.toString()
                            // A request to the gateway callback path marks the end of the
                            // authentication step and triggers the credit inquiry.
                            if (loadedUrl.contains("https://ap.gateway.mastercard.com/callbackInterface/gateway/")) {
                                // The WebView calls this method off the main thread, so view
                                // changes and the Handler are posted to the UI thread.
                                runOnUiThread{
                                    contentActivityBinding!!.webView.visibility = View.GONE
                                    contentActivityBinding!!.nestedScrollView.visibility = View.VISIBLE
                                    showProgress(getString(R.string.loading))
                                    // Waits 7500 ms before asking the presenter, whose answer
                                    // comes back in creditInquirySuccess or creditInquiryFailure.
                                    Handler().postDelayed({
                                        presenter!!.creditInquiry()
                                    }, 7500)
                                }
                            }
                            return super.shouldInterceptRequest(view, request)
                        }
                    }

                }

                // Shows the gateway's error message and clears the inputs, so the user has to
                // re-enter every field.
                override fun onError(throwable: Throwable) {
                    // Update session failed
                    hideProgress()
                    showDialog(throwable.message, "")
                    contentActivityBinding!!.cardHolderEditText.setText("")
                    contentActivityBinding!!.cardNumberEditText.setText("")
                    contentActivityBinding!!.cardExpirationEditText.setText("")
                    contentActivityBinding!!.cardCVVEditText.setText("")
                }
            })
    }
    /**
     * Left-pads a one-character value with "0": "3" becomes "03", while "12" and longer strings
     * are returned unchanged.
     */
    private fun formatDate(date:String) : String{
        return if(date.length < 2){
            "0"+ date
        }else{
            date
        }
    }

    /**
     * Only hides the progress indicator; no message is shown and the entered details stay in the
     * form.
     */
    override fun bankSessionFailure(bankSessionFailure: String?) {
        hideProgress()
        showDialog(bankSessionFailure, "")
    }

    /**
     * Declared after onCreate in the file but initialised during construction, so setupUI can
     * register its listener on it.
     */
    private val propertyApproved = Property<Boolean>()

    override fun setLoading() {
    }

    override fun setLoaded() {
    }

    /**
     * Shows the localised result dialog only when the screen was opened for a wallet recharge; the
     * card is stored and RESULT_OK is set in both cases.
     */
    override fun creditInquirySuccess(successResponse: SuccessResponse?) {
        hideProgress()
        if (rechargeWallet != 0) {
            // Any language value other than "en" uses the Arabic title and message.
            if (SharedPreferenceHelper.getPreferenceHelper()!!.lang == "en") {
                AlertDialog.Builder(this)
                    .setIcon(R.mipmap.ic_launcher)
                    .setTitle(successResponse!!.apiTitleEn)
                    .setMessage(successResponse.apiMsgEn)
                    .setCancelable(true)
                    .setPositiveButton(getString(R.string.ok)) { dialogInterface, i ->
                        if (rechargeWallet != 0) {
                            // This dialog is only built when rechargeWallet is non-zero, so
                            // pressing OK leaves the screen.
                            onBackPressed()
                        } else {
                            dialogInterface.dismiss()
                        }
                    }.also {
                        // Showing a dialog on a finishing activity would fail, so it is skipped
                        // then.
                        if (!isFinishing) {
                            it.show()
                        }
                    }
            } else {
                AlertDialog.Builder(this)
                    .setIcon(R.mipmap.ic_launcher)
                    .setTitle(successResponse!!.apiTitleAr)
                    .setMessage(successResponse.apiMsgAr)
                    .setCancelable(true)
                    .setPositiveButton(getString(R.string.ok)) { dialogInterface, i ->
                        if (rechargeWallet != 0) {
                            onBackPressed()
                        } else {
                            dialogInterface.dismiss()
                        }

                    }.also {
                        if (!isFinishing) {
                            it.show()
                        }
                    }
            }
        }
        //add credit card to list prefs
        //gets cards list to loop on its elements
        var cardList = SharedPreferenceHelper.getPreferenceHelper()!!.creditCardsList.toMutableList()
        // passes the Card object as an argument to the CreditCard object
        recentAddedCard!!.setDefaultCard(1) // Change default card to be the recently added card
        // Wraps the same Card instance, so the default flag set just above travels with it.
        val creditCard = CreditCard(recentAddedCard)
        //checks if the list is empty
        if (cardList.isEmpty()) {
            cardList = mutableListOf()
        } else {
//loops on list items to changes them in order to set the recently added card as the default card
            cardList.forEach {
                it.setDefaultCard(0)
            }
        }
        // Appended last, so the newest card is at the end of the stored list.
        cardList.add(creditCard)
        SharedPreferenceHelper.getPreferenceHelper()!!.saveCreditCardsList(
            this.applicationContext,
            cardList
        )
        // Tells the caller the card was added; leaving through the up arrow without reaching here
        // finishes with the default cancelled result.
        setResult(Activity.RESULT_OK)
        //logging event
        val bundle = Bundle()
        // The analytics bundle gets passenger fields only when user data was present when the
        // activity was constructed.
        coreUserData?.let {
            bundle.putString("Passenger ID", it.userId.toString())
            bundle.putString("Passenger Name", it.name)
            bundle.putString("Passenger Phone", it.phone)
            bundle.putString("Passenger Email", it.email)
        }
        LogHelper.fabricAndFacebookEvents(
            this,
            "Credit Card Added",
            bundle
        )
    }

    /**
     * Shows the failure text from the response in English or Arabic, using the same language test
     * as creditInquirySuccess.
     */
    override fun creditInquiryFailure(successResponse: SuccessResponse?) {
        hideProgress()
        if (SharedPreferenceHelper.getPreferenceHelper()!!.lang == "en") {
            showDialog(successResponse!!.apiMsgEn, successResponse.apiTitleEn)
        } else {
            showDialog(successResponse!!.apiMsgAr, successResponse.apiTitleAr)
        }
    }

    /* ************Add Credit Card*********** */

    private val coreUserData = SharedPreferenceHelper.getPreferenceHelper()!!.coreUserData
//add last credit card added
    private var recentAddedCard: Card? = null
    /**
     * Holds "VISA" or "MC" as set by the card number watcher.
     */
    private var cardType: String? = null

    companion object {
        /**
         * Both patterns accept partial input: empty, up to one group of digits, complete groups
         * with separators, or complete groups followed by a shorter final group. "1234-5678-9012"
         * and "12/3" match, while "12345" and "123" do not.
         */
        private val CODE_PATTERN_FOUR_DASH = Pattern.compile("([0-9]{0,4})|([0-9]{4}-)+|([0-9]{4}-[0-9]{0,4})+")
        private val CODE_PATTERN_TWO_SPLASH = Pattern.compile("([0-9]{0,2})|([0-9]{2}/)+|([0-9]{2}/[0-9]{0,2})+")

        private const val UNKNOWN = "Unknown"

        private const val AMERICAN_EXPRESS = "American Express"

        private const val DISCOVER = "Discover"

        private const val JCB = "JCB"

        private const val DINERS_CLUB = "Diners Club"

        private const val VISA = "VISA"

        private const val MASTERCARD = "MC"

        private val PREFIXES_AMERICAN_EXPRESS = arrayOf("34", "37")

        private val PREFIXES_DISCOVER = arrayOf("60", "62", "64", "65")

        private val PREFIXES_JCB = arrayOf("35")

        /**
         * getType tests American Express prefixes first, so a number beginning with "37" is
         * reported as American Express.
         */
        private val PREFIXES_DINERS_CLUB = arrayOf("300", "301", "302", "303", "304", "305", "309", "36", "38", "37", "39")

        private val PREFIXES_VISA = arrayOf("4")

        private val PREFIXES_MASTERCARD = arrayOf("50", "51", "52", "53", "54", "55")

        private const val ACCEPT_PAYMENT_REQUEST = 1

        private const val RC_APPROVE = 205

        /**
         * Decodes a URL's query into an insertion-ordered map. Example: "a=1&b=x%20y" gives {a=1,
         * b="x y"}. A repeated key keeps its last value, and a URL with no query gives an empty
         * map.
         */
        fun splitQuery(url: URL): HashMap<String, String> {
            val query_pairs: HashMap<String, String> = LinkedHashMap()
            val query = url.query
            if (query != null) {
                // Kotlin's split keeps trailing empty pieces, so dropLastWhile removes the one a
                // trailing "&" would leave, as in "a=1&".
                val pairs = query.split("&".toRegex())
                    .dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                try {
                    for (pair in pairs) {
                        // Splits at the first "=" only, so in "k=a=b" the key is "k" and the value
                        // is "a=b".
                        val idx = pair.indexOf("=")
                        query_pairs[URLDecoder.decode(pair.substring(0, idx), "UTF-8")] =
                            URLDecoder.decode(pair.substring(idx + 1), "UTF-8")
                    }
                } catch (e: UnsupportedEncodingException) {
                    e.printStackTrace()
                }
            }
            return query_pairs
        }
    }

    /**
     * Returns the first brand whose prefix list matches the start of the text, testing in a fixed
     * order. Example: "4111" matches VISA and "5512" matches MASTERCARD; blank text or no match
     * gives UNKNOWN.
     */
    private fun getType(number: String): String {
        if (TextUtils.isBlank(number)) {
            return UNKNOWN
        } else if (TextUtils.hasAnyPrefix(number, *PREFIXES_AMERICAN_EXPRESS)) {
            return AMERICAN_EXPRESS
        } else if (TextUtils.hasAnyPrefix(number, *PREFIXES_DISCOVER)) {
            return DISCOVER
        } else if (TextUtils.hasAnyPrefix(number, *PREFIXES_JCB)) {
            return JCB
        } else if (TextUtils.hasAnyPrefix(number, *PREFIXES_DINERS_CLUB)) {
            return DINERS_CLUB
        } else if (TextUtils.hasAnyPrefix(number, *PREFIXES_VISA)) {
            return VISA
        } else if (TextUtils.hasAnyPrefix(number, *PREFIXES_MASTERCARD)) {
            return MASTERCARD
        }

        return UNKNOWN
    }

    /**
     * Only delegates, so no menu of its own is added and only the up arrow appears.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * The up arrow finishes without calling setResult itself, so the caller gets RESULT_OK only if
     * a credit inquiry succeeded first.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Reads the stored card list each time, so a card saved by an earlier inquiry in this session
     * is also found.
     */
    private fun isAddedBefore(c: Card): Boolean {
        val cardsList = SharedPreferenceHelper.getPreferenceHelper()!!.creditCardsList
        if (cardsList.isEmpty()) {
            return false
        }
        for (card in cardsList) {
            if (card.equals(c)) {
                return true
            }
        }
        return false
    }

    /**
     * Writes the request context, masked card details and the user's email to the analytics log.
     */
    fun logSubmitPayMobRequest() {
        LogHelper.printRemoteAnalyticsAndLog(
            "URL",
            "https://accept.paymobsolutions.com/api/acceptance/tokenization?payment_token="
        )
        // The card fields are only logged once setupUI has bound the content layout.
        if (contentActivityBinding != null) {
            // Card data is masked before it reaches the logs
            val cardNumber = contentActivityBinding!!.cardNumberEditText.getText().toString().replace("-", "")
            // Keeps only the last four digits: "1234-5678-9012-3456" loses its dashes and is
            // logged as "xxxx3456".
            LogHelper.printRemoteAnalyticsAndLog(
                "CardNumber", "xxxx" + cardNumber.takeLast(4)
            )
            LogHelper.printRemoteAnalyticsAndLog(
                "CardHolder", contentActivityBinding!!.cardHolderEditText.getText()
                    .toString()
            )
            // A fixed placeholder is logged instead of the entered CVV.
            LogHelper.printRemoteAnalyticsAndLog(
                "cardCVV",
                "***"
            )
        }
        // The email is read from preferences at call time and may be null if no user data is
        // stored.
        LogHelper.printRemoteAnalyticsAndLog(
            "Email",
            SharedPreferenceHelper.getPreferenceHelper()?.coreUserData?.email
        )
    }
}
