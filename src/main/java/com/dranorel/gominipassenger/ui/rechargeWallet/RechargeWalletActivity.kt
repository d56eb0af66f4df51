/*
 * Tops up the passenger's wallet by a typed amount, paid either by the FAWRY method or by a stored
 * credit card, and adds a new card through a bank session and an in-app authentication page. The
 * activity is the view for RechargeWalletPresenter: it calls rechargeWallet, createBankSession,
 * creditInquiry and getCreditCardList, and the presenter answers through the success and failure
 * callbacks here. The two switches set chargeMethod and, for a card, creditCardID and cpan from
 * cardList, and the pay button sends them. Adding a card runs in order: the bottom-sheet dialog
 * fills the card fields, bankSessionSuccess sends them to the gateway, the web view authenticates,
 * a gateway callback request schedules creditInquiry, and creditInquirySuccess stores
 * recentAddedCard as the new default card in shared preferences.
 */
package com.dranorel.gominipassenger.ui.rechargeWallet

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat

import com.dranorel.gominipassenger.R
import com.dranorel.gominipassenger.data.local.SharedPreferenceHelper
import com.dranorel.gominipassenger.data.network.RetrofitClient
import com.dranorel.gominipassenger.databinding.ActivityRechargeWalletBinding
import com.dranorel.gominipassenger.pojo.BankSessionResponse
import com.dranorel.gominipassenger.pojo.Card
import com.dranorel.gominipassenger.pojo.CoreUserData
import com.dranorel.gominipassenger.pojo.CreditCard
import com.dranorel.gominipassenger.pojo.GetCreditCardResponse
import com.dranorel.gominipassenger.pojo.RechargeWalletResponse
import com.dranorel.gominipassenger.pojo.SuccessResponse
import com.dranorel.gominipassenger.ui.base.BaseActivity
import com.dranorel.gominipassenger.ui.homeActivity.HomeActivity
import com.dranorel.gominipassenger.util.LogHelper
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mastercard.gateway.android.sdk.Gateway
import com.mastercard.gateway.android.sdk.GatewayCallback
import com.mastercard.gateway.android.sdk.GatewayMap

import io.reactivex.disposables.CompositeDisposable

import java.util.Calendar
import java.util.Locale

class RechargeWalletActivity : BaseActivity<ActivityRechargeWalletBinding>(), RechargeWalletView, View.OnClickListener {

    /**
     * Passed to the presenter, so its network subscriptions are collected in this one container.
     */
    private val compositeDisposable = CompositeDisposable()
    var rechargeWalletPresenter: RechargeWalletPresenter? = null
    /**
     * Filled only from the intent extras; setupUI shows it only when it is non-null.
     */
    private var balance: Double? = null
    /**
     * Lower bound for the typed amount in onClick; it stays 0 when no extras arrive, so then any
     * parsable amount of 0 or more passes.
     */
    private var minRecharge: Int = 0
    /**
     * Holds "FAWRY", "CREDIT" or null. Only the switch listeners set it, and pay shows the
     * choose-method dialog while it is null.
     */
    private var chargeMethod: String? = null
    private var switchChecked: Boolean = false
    private lateinit var paymentView: View
    lateinit var paymentDialog: Dialog
    /**
     * Both dates stay 0 until a spinner reports a selection, and the add button accepts the dialog
     * only once both are non-zero.
     */
    var yearDate: Int = 0
    private var monthDate: Int = 0
    /**
     * Read by the credit switch to find the default card, and replaced whenever
     * getCreditCardListSuccess runs.
     */
    private var cardList: List<CreditCard>? = null
    /**
     * Rebuilt from preferences right before creditInquirySuccess appends the new card, so earlier
     * contents do not matter.
     */
    private var creditCardsList: MutableList<CreditCard?>
    var creditCardNumberAdded: Boolean = false
    var cvvNumberAdded: Boolean = false
    /**
     * Raw card entries copied from the dialog's text watchers and spinners; bankSessionSuccess
     * reads them into the gateway request.
     */
    var cardNumber: String? = null
    var cardCVV: String? = null
    var cardYear: String? = null
    private var cardMonth: String? = null
    private var gateway: Gateway? = null
    /**
     * Sent with a card recharge; it stays 0 until the credit switch finds a card marked as
     * default.
     */
    private var creditCardID: Int = 0
    private var cpan: String? = null
    private var recentAddedCard: Card? = null
    /**
     * Read once at construction; later changes to the stored user are not seen by this screen.
     */
    private val coreUserData: CoreUserData?

    init {
        cardList = SharedPreferenceHelper.preferenceHelper!!.creditCardsList
        creditCardsList = SharedPreferenceHelper.preferenceHelper!!.creditCardsList.toMutableList()
        coreUserData = SharedPreferenceHelper.preferenceHelper!!.coreUserData
    }

    override fun getViewBinding(): ActivityRechargeWalletBinding =
            ActivityRechargeWalletBinding.inflate(layoutInflater)

    /**
     * getExtras must run before setupUI so balance and minRecharge are set when the labels are
     * filled, and the presenter must be attached before any request.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        rechargeWalletPresenter = RechargeWalletPresenter(compositeDisposable, this)
        rechargeWalletPresenter!!.attachView(this)
        getExtras()
        checkLanguage()
        setupUI()
        showProgress(getString(R.string.loading))
        rechargeWalletPresenter!!.getCreditCardList()
        onResume()

    }

    /**
     * Requests the card list again on every return to the screen and re-attaches the switch
     * listeners.
     */
    override fun onResume() {
        super.onResume()
        rechargeWalletPresenter!!.getCreditCardList()
        toggleSwitches()
    }


    /**
     * Sets the header direction and the menu arrow's rotation from the stored language, wires the
     * click listeners and fills the limit label with minRecharge, for example 50 into the
     * charge_limit format.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    @SuppressLint("InflateParams", "SetTextI18n")
    private fun setupUI() {
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        if (SharedPreferenceHelper.preferenceHelper!!.lang == "en") {
            binding!!.header.layoutDirection = View.LAYOUT_DIRECTION_RTL
        } else {
            binding!!.header.layoutDirection = View.LAYOUT_DIRECTION_LTR
            binding!!.menu.rotation = 180f
        }
        binding!!.menu.setOnClickListener(this)
        if (balance != null) {
            binding!!.balance.text = balance.toString()
        }
        binding!!.addCard.setOnClickListener(this)
        binding!!.pay.setOnClickListener(this)
        binding!!.limit.text = String.format(getString(R.string.charge_limit), minRecharge)
        toggleSwitches()
    }

    /**
     * Bundle.getDouble and getInt return 0 for a missing key, so with any extras present balance
     * is never null.
     */
    private fun getExtras() {
        if (intent.extras != null) {
            balance = intent.extras!!.getDouble("balance")
            minRecharge = intent.extras!!.getInt("minimum_recharge")
        }
    }

    /**
     * For pay, the amount must parse as a Double of at least minRecharge and then parse again as
     * an Int. With minRecharge 50, "30" shows wrong_amount, while "60.5" passes the first check
     * but makes toInt throw. The NumberFormatException is caught and shows the same dialog, as an
     * empty field also does.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.pay -> try {
                if (chargeMethod == null) {
                    showDialog(getString(R.string.choose_your_recharge), "")
                } else {

                    if (binding!!.priceEt != null) {
                        if ((binding!!.priceEt.text.toString()).toDouble() < minRecharge) {
                            showDialog(getString(R.string.wrong_amount), "")
                            return
                        }
                    }
                    // For FAWRY, creditCardID is sent as whatever it last held, 0 if the credit
                    // switch never found a default card.
                    rechargeWalletPresenter!!.rechargeWallet(binding!!.priceEt.text.toString().toInt(), creditCardID, chargeMethod)
                }
            } catch (e: NumberFormatException) {
                showDialog(getString(R.string.wrong_amount), "")
                e.printStackTrace()
            }
            R.id.menu -> {
                startActivity(Intent(this, HomeActivity::class.java))
            }
            R.id.add_card -> paymentDialog()
        }

    }

    /**
     * Hides the input area and shows one of two results. A card recharge shows a thank-you note
     * with the typed amount and the masked card; any other method shows the reference number and
     * expiry time from the response.
     */
    override fun rechargeWalletSuccess(rechargeWalletResponse: RechargeWalletResponse?) {
        logRechargeWalletResponse(rechargeWalletResponse)
        if (chargeMethod == "CREDIT") {

            binding!!.core.visibility = View.GONE
            binding!!.fawryNumber.visibility = View.GONE
            binding!!.fawryDate.visibility = View.GONE

            binding!!.creditBalance.visibility = View.VISIBLE
            binding!!.creditMethod.visibility = View.VISIBLE
            binding!!.creditBalance.text = String.format(getString(R.string.thank_you_charging_note), binding!!.priceEt.text.toString())
            binding!!.creditMethod.text = cpan
        } else {

            binding!!.core.visibility = View.GONE
            binding!!.creditBalance.visibility = View.GONE
            binding!!.creditMethod.visibility = View.GONE

            binding!!.fawryNumber.visibility = View.VISIBLE
            binding!!.fawryDate.visibility = View.VISIBLE

            binding!!.fawryNumber.text = String.format(getString(R.string.fawry_number), rechargeWalletResponse!!.referenceNumber)
            binding!!.fawryDate.text = String.format(getString(R.string.fawry_date), rechargeWalletResponse.expirationTime)
        }
    }

    /**
     * Sends the endpoint name and each response field as separate key and value pairs. The
     * response must be non-null or the !! throws.
     */
    private fun logRechargeWalletResponse(rechargeWalletResponse: RechargeWalletResponse?) {
        LogHelper.printRemoteAnalyticsAndLog("URL", "passenger/rechargewallet")
        LogHelper.printRemoteAnalyticsAndLog("ApiMsgAr", rechargeWalletResponse!!.apiMsgAr)
        LogHelper.printRemoteAnalyticsAndLog("ApiMsgEn", rechargeWalletResponse.apiMsgEn)
        LogHelper.printRemoteAnalyticsAndLog("ApiTitleEn", rechargeWalletResponse.apiTitleEn)
        LogHelper.printRemoteAnalyticsAndLog("ApiTitleAr", rechargeWalletResponse.apiTitleAr)
        LogHelper.printRemoteAnalyticsAndLog("ApiCode", rechargeWalletResponse.apiCode.toString())
        LogHelper.printRemoteAnalyticsAndLog("Success", rechargeWalletResponse.success.toString())
        LogHelper.printRemoteAnalyticsAndLog("StatusDescription", rechargeWalletResponse.statusDescription)
        LogHelper.printRemoteAnalyticsAndLog("ExpirationTime", rechargeWalletResponse.expirationTime)
        LogHelper.printRemoteAnalyticsAndLog("ReferenceNumber", rechargeWalletResponse.referenceNumber)
    }

    /**
     * Shows the server's English message and title when the stored language is "en", and the
     * Arabic pair for any other value.
     */
    override fun rechargeWalletFailure(successResponse: RechargeWalletResponse?) {
        logRechargeWalletResponse(successResponse)
        if (SharedPreferenceHelper.preferenceHelper!!.lang == "en") {
            showDialog(successResponse!!.apiMsgEn, successResponse.apiTitleEn)
        } else {
            showDialog(successResponse!!.apiMsgAr, successResponse.apiTitleAr)
        }
    }

    /**
     * Makes the two switches exclusive. Each listener unchecks the other switch before setting
     * chargeMethod, because that unchecking fires the other listener with false, which nulls
     * chargeMethod. Reversing the order would leave chargeMethod null after a valid choice.
     */
    private fun toggleSwitches() {

        binding!!.fawry.setOnTouchListener { _, _ ->
            switchChecked = true
            false
        }

        binding!!.fawry.setOnCheckedChangeListener { _, b ->
            if (switchChecked) switchChecked = false
            if (b) {
                binding!!.credit.isChecked = false
                chargeMethod = "FAWRY"
                binding!!.credit.text = getString(R.string.credit_card)
                return@setOnCheckedChangeListener
            }
            chargeMethod = null
        }

        binding!!.credit.setOnTouchListener { _, _ ->
            switchChecked = true
            false
        }

        // With cards loaded, every card is checked and the last one with defaultCard 1 sets
        // creditCardID, cpan and the switch label.
        binding!!.credit.setOnCheckedChangeListener { _, b ->
            if (switchChecked) switchChecked = false
            if (b) {
                binding!!.fawry.isChecked = false
                if (cardList != null && !cardList!!.isEmpty()) {
                    chargeMethod = "CREDIT"
                    for (i in cardList!!.indices) {
                        if (cardList!![i].defaultCard == 1) {
                            creditCardID = cardList!![i].creditCardID
                            // A 5-character cpan gets the masked groups in front, so "-4321"
                            // becomes "xxxx-xxxx-xxxx-4321"; any other length is shown as stored.
                            cpan = if (cardList!![i].cpan!!.length != 5) {
                                cardList!![i].cpan
                            } else {
                                "xxxx-xxxx-xxxx" + cardList!![i].cpan
                            }
                            binding!!.credit.text = cpan
                        }
                    }
                    return@setOnCheckedChangeListener
                }
                // if no credit card exist
                showDialog(getString(R.string.add_card), "")
                // Unchecking here fires this listener again with false, which clears chargeMethod
                // and restores the default label.
                binding!!.credit.isChecked = false
                return@setOnCheckedChangeListener
            }
            chargeMethod = null
            binding!!.credit.text = getString(R.string.credit_card)
        }
    }

    /**
     * Disables the whole root layout while a request runs, so a second tap cannot start another
     * call; setLoaded enables it again.
     */
    override fun setLoading() {
        super.setLoading()
        enableDisableRoot(binding!!.root, false)
        showProgress(getString(R.string.loading))
    }

    override fun setLoaded() {
        super.setLoaded()
        enableDisableRoot(binding!!.root, true)
        hideProgress()
    }

    /**
     * Stores the list and its timestamp, then replaces cardList. The switch is not re-evaluated,
     * so a credit switch already on keeps the card it chose before.
     */
    override fun getCreditCardListSuccess(creditCardResponse: GetCreditCardResponse?) {
        LogHelper.printRemoteAnalyticsAndLog("URL", "passenger/creditcardlist")
        LogHelper.printRemoteAnalyticsAndLog("CreditCardList", creditCardResponse!!.creditCardList.toString())
        SharedPreferenceHelper.preferenceHelper!!.saveCreditCardsList(applicationContext, creditCardResponse.creditCardList)
        SharedPreferenceHelper.preferenceHelper!!.saveCreditCardTimeStamp(creditCardResponse.creditCardTimeStamp, this)
        cardList = creditCardResponse.creditCardList
    }

    /**
     * A failed list request is ignored, and cardList keeps its earlier value.
     */
    override fun getCreditCardListFail(): Unit? {
        return Unit
    }

    /**
     * Builds a new bottom sheet on each call. It sets texts, hints, fonts and direction by
     * language, fills the month and year spinners, and wires watchers that copy each entry into
     * the activity fields.
     */
    @SuppressLint("InflateParams")
    private fun paymentDialog() {
        val cairoBold = Typeface.createFromAsset(assets, "fonts/Cairo-Bold.ttf")
        val cairoRegular = Typeface.createFromAsset(assets, "fonts/Cairo-Regular.ttf")

        val latoBold = Typeface.createFromAsset(assets, "fonts/Lato-Bold.ttf")
        val latoRegular = Typeface.createFromAsset(assets, "fonts/Lato-Regular.ttf")

        paymentView = layoutInflater.inflate(R.layout.item_payment, null)
        val addCard = paymentView.findViewById<LinearLayout>(R.id.add_card_view)
        val payment = paymentView.findViewById<LinearLayout>(R.id.payment)

        val cardNumber = paymentView.findViewById<AppCompatEditText>(R.id.cardNumberEditText)
        val cardMonth = paymentView.findViewById<Spinner>(R.id.month)
        val cardYear = paymentView.findViewById<Spinner>(R.id.year)
        val addPayment = paymentView.findViewById<Button>(R.id.add)
        val addCardText = paymentView.findViewById<TextView>(R.id.payment_title)
        val cardCVV = paymentView.findViewById<EditText>(R.id.cardCVVEditText)
        val blackColor = ColorStateList.valueOf(resources.getColor(R.color.black))
        addCard.visibility = View.VISIBLE
        payment.visibility = View.GONE

        if (SharedPreferenceHelper.preferenceHelper!!.lang == "ar") {
            addCard.layoutDirection = View.LAYOUT_DIRECTION_RTL
            this.resources.configuration.setLocale(Locale("ar"))
            addCardText.text = "\u0623\u0636\u0641 \u0628\u064a\u0627\u0646\u0627\u062a \u0627\u0644\u0628\u0637\u0627\u0642\u0629 \u0627\u0644\u062c\u062f\u064a\u062f\u0629"
            addCardText.typeface = cairoRegular
            cardNumber.hint = "\u0631\u0642\u0645 \u0627\u0644\u0643\u0627\u0631\u062f"
            cardNumber.typeface = cairoBold
            cardCVV.hint = "\u0627\u0644\u0631\u0642\u0645 \u0627\u0644\u0633\u0631\u064a"
            cardCVV.typeface = cairoRegular
            addPayment.text = "\u0627\u0636\u0641"

        } else {
            addCard.layoutDirection = View.LAYOUT_DIRECTION_LTR
            this.resources.configuration.setLocale(Locale("en"))
            addCardText.text = "Add New Card Information"
            addCardText.typeface = latoRegular
            cardNumber.hint = "Card Number"
            cardNumber.typeface = latoBold
            cardCVV.hint = "CVV Number"
            cardCVV.typeface = latoRegular
            addPayment.text = "Add"

        }
        paymentDialog = BottomSheetDialog(this)
        paymentDialog.setContentView(paymentView)
        paymentDialog.show()

        // Reloaded here so the list matches preferences when the dialog opens.
        creditCardsList = SharedPreferenceHelper.preferenceHelper!!.creditCardsList.toMutableList()

        // Offers years from the current year through 2100 inclusive; from 2024 that gives 77
        // entries.
        val year = Calendar.getInstance()[Calendar.YEAR]
        val cardYearList = ArrayList<Int>()
        for (i in year until 2101) {
            cardYearList.add(i)
        }


        val yearAdapter = ArrayAdapter(applicationContext, R.layout.item_spinner, cardYearList)
        yearAdapter.setDropDownViewResource(R.layout.item_spinner_dropdown)
        cardYear.adapter = yearAdapter
        cardYear.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, i: Int, l: Long) {
                ViewCompat.setBackgroundTintList(cardYear, blackColor)
                // Keeps the full four-digit year. bankSessionSuccess later drops the first two
                // characters, so 2027 is sent as "27".
                yearDate = cardYearList[i]
                this@RechargeWalletActivity.cardYear = yearDate.toString()

            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {

            }
        }

        val monthList = ArrayList<Int>()

        // Both branches add the plain number, since "0".toInt() is 0, so the list is 1 to 12 and
        // cardMonth becomes, for example, "3".
        for (i in 1..12) {
            if (i < 10) {
                monthList.add("0".toInt() + i)
            } else {
                monthList.add(i)
            }
        }

        val monthAdapter = ArrayAdapter(applicationContext, R.layout.item_spinner, monthList)
        monthAdapter.setDropDownViewResource(R.layout.item_spinner_dropdown)
        cardMonth.adapter = monthAdapter
        cardMonth.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, i: Int, l: Long) {
                monthDate = monthList[i]
                ViewCompat.setBackgroundTintList(cardMonth, blackColor)
                this@RechargeWalletActivity.cardMonth = monthDate.toString()
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {
            }
        }

        cardNumber.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                ViewCompat.setBackgroundTintList(cardNumber, blackColor)
                // Each flag is set at its full length and cleared below it, which also makes the
                // button unclickable.
                if (charSequence.toString().length >= 16) {
                    creditCardNumberAdded = true
                } else {
                    creditCardNumberAdded = false
                    addPayment.isClickable = false
                }
                if (cvvNumberAdded && creditCardNumberAdded) {
                    addPayment.background = ContextCompat.getDrawable(applicationContext, R.drawable.green_btn)
                    addPayment.isClickable = true
                }
                // Copies the raw text on each change, so cardNumber always matches the field's
                // current content.
                this@RechargeWalletActivity.cardNumber = charSequence.toString()
            }

            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {


            }

            override fun afterTextChanged(editable: Editable) {
            }
        })

        cardCVV.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                ViewCompat.setBackgroundTintList(cardCVV, blackColor)
                // Three or more characters count as a complete CVV; the button turns green and
                // clickable only when the card number flag is also set.
                if (charSequence.toString().length >= 3) {
                    cvvNumberAdded = true
                } else {
                    cvvNumberAdded = false
                    addPayment.isClickable = false
                }
                if (cvvNumberAdded && creditCardNumberAdded) {
                    addPayment.background = ContextCompat.getDrawable(applicationContext, R.drawable.green_btn)
                    addPayment.isClickable = true
                }

                this@RechargeWalletActivity.cardCVV = charSequence.toString()
            }

            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {


            }

            override fun afterTextChanged(editable: Editable) {

            }
        })

        // Accepts only when both text fields are non-empty, both spinners have a value and the
        // stored user exists, then starts the bank session and closes the sheet before the server
        // answers.
        addPayment.setOnClickListener {
            if (cardNumber.text != null && cardNumber.text.toString() != "" && cardCVV.text != null && cardCVV.text.toString() != "" &&
                    yearDate != 0 && monthDate != 0 && cardNumber.text.toString() != "" && coreUserData != null) {
                // Kept so creditInquirySuccess can store this card after the bank steps, as AddCardActivity does.
                recentAddedCard = Card().apply { cPan = "xxxx-xxxx-xxxx-" + cardNumber.text.toString().takeLast(4) }
                rechargeWalletPresenter!!.createBankSession()
                paymentDialog.dismiss()
            }
        }
    }

    /**
     * Sets the gateway's merchant and region from the server session, then sends the stored card
     * fields through updateSession. When that succeeds, the form is swapped for the web view,
     * which posts the session id to the host's authenticate endpoint. When the page then requests
     * the gateway's callback path, the form comes back and a credit inquiry is scheduled.
     */
    override fun bankSessionSuccess(bankSessionResponse: BankSessionResponse?) {

        gateway = Gateway()
        gateway!!.setMerchantId(bankSessionResponse!!.bankMerchant)
        gateway!!.setRegion(Gateway.Region.ASIA_PACIFIC)
        val bankSession = bankSessionResponse.idSession
        val apiVersion = bankSessionResponse.apiVersion
        val request: GatewayMap = GatewayMap()
                .set("sourceOfFunds.provided.card.nameOnCard", coreUserData!!.name)
                .set("sourceOfFunds.provided.card.number", cardNumber)
                .set("sourceOfFunds.provided.card.securityCode", cardCVV)
                .set("sourceOfFunds.provided.card.expiry.month", cardMonth)
                .set("sourceOfFunds.provided.card.expiry.year", cardYear!!.substring(2))
        val callback: GatewayCallback = object : GatewayCallback {
            override fun onSuccess(response: GatewayMap) {
                // here response is a map containing the status of the update
                binding!!.root.visibility = View.GONE
                binding!!.webView.visibility = View.VISIBLE
                val webSettings: WebSettings = binding!!.webView.settings
                webSettings.javaScriptEnabled = true
                webSettings.displayZoomControls = false
                // Remote debugging of web contents is switched on only when the app is built as
                // debuggable.
                WebView.setWebContentsDebuggingEnabled(
                        (this@RechargeWalletActivity.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
                // The body is form encoded as a single field, BankSession=<session id>, sent as
                // the POST data.
                val postData = "BankSession=" + bankSessionResponse.idSession
                binding!!.webView.postUrl(RetrofitClient.hostUrl("https://api.rideapp.example/passenger/bank/createauthenticate"), postData.toByteArray())

                binding!!.webView.webViewClient = object : WebViewClient() {
                    // Returning false lets the WebView load each navigation itself, keeping
                    // redirects inside the authentication flow.
                    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                        return false
                    }

                    override fun onPageFinished(view: WebView, url: String) {
                        super.onPageFinished(view, url)
                        paymentDialog.dismiss()
                    }

                    // WebView calls this off the main thread, so the view changes and the Handler
                    // are posted through runOnUiThread. Returning the default response lets every
                    // request, the callback included, load normally.
                    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
                        val strurl = request.url.toString()
                        if (strurl.contains("https://ap.gateway.mastercard.com/callbackInterface/gateway/")) {
                            this@RechargeWalletActivity.runOnUiThread(
                                    Runnable {
                                        binding!!.webView.visibility = View.GONE
                                        binding!!.root.visibility = View.VISIBLE
                                        // The Handler is created on the main thread, so
                                        // creditInquiry runs there 7.5 seconds later. Each
                                        // matching callback request schedules one inquiry.
                                        Handler().postDelayed({ rechargeWalletPresenter!!.creditInquiry() }, 7500L)
                                    })

                        }

                        return super.shouldInterceptRequest(view, request)
                    }
                }


            }

            // Shows the gateway's error message and closes the card sheet; the form stays visible
            // because the swap happens only on success.
            override fun onError(throwable: Throwable) {
                showDialog(throwable.message, "")
                paymentDialog.dismiss()

            }
        }
        // The callback is built before this call because updateSession reports back only through
        // it.
        gateway!!.updateSession(bankSession, apiVersion, request, callback)
    }

    override fun bankSessionFailure(bankSessionFailure: String?) {
        showDialog(bankSessionFailure, "")
    }

    /**
     * Asks the server for a fresh card list and also updates the local cache at once. It clears
     * defaultCard on every stored card and appends recentAddedCard as the only default.
     * recentAddedCard must have been set by the add button first, or the !! throws.
     */
    override fun creditInquirySuccess(successResponse: SuccessResponse?) {

        if (coreUserData != null) {
            rechargeWalletPresenter!!.getCreditCardList()
        }
        creditCardsList = SharedPreferenceHelper.preferenceHelper!!.creditCardsList.toMutableList()
        recentAddedCard!!.defaultCard = 1
        val card = CreditCard(recentAddedCard)
        // An empty stored list is replaced by a new ArrayList, so the new card becomes the only
        // entry.
        if (creditCardsList.isEmpty()) {
            creditCardsList = ArrayList()
        } else {
            for (cardItem in creditCardsList) {
                cardItem!!.defaultCard = 0
            }
        }
        creditCardsList.add(card)
        SharedPreferenceHelper.preferenceHelper!!.saveCreditCardsList(applicationContext, creditCardsList)
        // Reports success to a caller that started this screen for a result, then logs an
        // analytics event with the passenger details when they exist.
        setResult(Activity.RESULT_OK)

        val event = Bundle()
        if (coreUserData != null) {
            event.putString("Passenger ID", coreUserData.userId.toString())
            event.putString("Passenger Name", coreUserData.name)
            event.putString("Passenger Phone", coreUserData.phone)
            event.putString("Passenger Email", coreUserData.email)
        }
        LogHelper.fabricAndFacebookEvents(this, "Credit Card Added", event)
    }

    /**
     * Picks the message language the same way as rechargeWalletFailure, and the response must be
     * non-null.
     */
    override fun creditInquiryFailure(successResponse: SuccessResponse?) {
        if (SharedPreferenceHelper.preferenceHelper!!.lang == "en") {
            showDialog(successResponse!!.apiMsgEn, successResponse.apiTitleEn)
        } else {
            showDialog(successResponse!!.apiMsgAr, successResponse.apiTitleAr)
        }
    }

}
