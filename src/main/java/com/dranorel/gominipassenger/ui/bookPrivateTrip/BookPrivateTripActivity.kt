/*
 * Runs the screen where a passenger reviews a private trip, picks a payment method and books it,
 * and where they can add a new credit card first. It reads the trip from the launching intent,
 * fills the summary and pickup list, and shows the wallet and saved-card options only when the
 * cached user and card data allow them. Booking goes through the presenter, whose callbacks open
 * the confirmation screen or show a localized error. Adding a card runs in a fixed order: the
 * bottom-sheet form stores the card fields, the presenter creates a bank session, the gateway SDK
 * updates that session, a WebView runs authentication, and a delayed credit inquiry saves the
 * result.
 */
package com.dranorel.gominipassenger.ui.bookPrivateTrip

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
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

import androidx.appcompat.widget.AppCompatEditText
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat

import com.dranorel.gominipassenger.R
import com.dranorel.gominipassenger.data.local.SharedPreferenceHelper
import com.dranorel.gominipassenger.data.network.RetrofitClient
import com.dranorel.gominipassenger.databinding.ActivityBookPrivateTripBinding
import com.dranorel.gominipassenger.pojo.BankSessionResponse
import com.dranorel.gominipassenger.pojo.BookedTripDetails
import com.dranorel.gominipassenger.pojo.Card
import com.dranorel.gominipassenger.pojo.CoreUserData
import com.dranorel.gominipassenger.pojo.CreditCard
import com.dranorel.gominipassenger.pojo.GetCreditCardResponse
import com.dranorel.gominipassenger.pojo.PrivateTripDetails
import com.dranorel.gominipassenger.pojo.SuccessResponse
import com.dranorel.gominipassenger.ui.auth.login.LoginActivity
import com.dranorel.gominipassenger.ui.base.BaseActivity
import com.dranorel.gominipassenger.ui.bookPrivateTripActivity.BookPrivateTripPresenter
import com.dranorel.gominipassenger.ui.bookPrivateTripActivity.BookPrivateTripView
import com.dranorel.gominipassenger.ui.bookTripConfirmed.BookTripConfirmedActivity
import com.dranorel.gominipassenger.util.LogHelper
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mastercard.gateway.android.sdk.Gateway
import com.mastercard.gateway.android.sdk.GatewayCallback
import com.mastercard.gateway.android.sdk.GatewayMap

import io.reactivex.disposables.CompositeDisposable

import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

/**
 * Acts as the presenter's view and as the click listener for the book and add-card buttons; most
 * decisions depend on the user and card lists cached in SharedPreferenceHelper.
 */
class BookPrivateTripActivity :
    BaseActivity<ActivityBookPrivateTripBinding>(),
    BookPrivateTripView, View.OnClickListener {

    /**
     * Read once when the activity is built and read again in onResume and before booking, so a
     * login finished in another screen is picked up; null means the passenger is not logged in.
     */
    private var coreUserData: CoreUserData? = SharedPreferenceHelper.getPreferenceHelper()!!.coreUserData
    private val compositeDisposable = CompositeDisposable()
    /**
     * Nullable copy of the cached cards that the visibility checks use; it is reloaded from
     * preferences each time before it is read.
     */
    private var creditCards: List<CreditCard>? = SharedPreferenceHelper.getPreferenceHelper()!!.creditCardsList
    private lateinit var privateTripDetails: PrivateTripDetails
    lateinit var paymentDialog: Dialog
    lateinit var bookPrivateTripPresenter: BookPrivateTripPresenter
    /**
     * Second copy of the cached card list, used only by the add-card dialog and
     * creditInquirySuccess.
     */
    private var creditCardsList: List<CreditCard> =  SharedPreferenceHelper.getPreferenceHelper()!!.creditCardsList
    private var recentAddedCard: Card? = null
    private var gateway: Gateway? = null
    /**
     * cardNumber, cardCVV, cardMonth and cardYear are filled by the add-card dialog's listeners
     * and read later in bankSessionSuccess, so they must be set before the bank session is
     * requested.
     */
    private var cardNumber: String? = null
    private var cardCVV: String? = null
    /**
     * yearDate and monthDate stay 0 until a spinner item is selected; the add button checks for 0
     * to mean "not chosen".
     */
    private var yearDate: Int = 0
    private var monthDate: Int = 0
    /**
     * These two flags only move from false to true in the shown code; once both are true the add
     * button turns green and clickable.
     */
    var creditCardNumberAdded = false
    var cvvNumberAdded = false
    private var cardYear: String? = null
    private var cardMonth: String? = null
    private lateinit var paymentView: View

    /**
     * The presenter must be created and attached before getExtras and setupUI, because later steps
     * call it. The trip extra must be read before setupUI, which uses privateTripDetails right
     * away.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        bookPrivateTripPresenter = BookPrivateTripPresenter(compositeDisposable,this)

        bookPrivateTripPresenter.attachView(this)

        getExtras()
        setupUI()
        if (coreUserData != null) {
            bookPrivateTripPresenter.getCreditCardList()
        }
        showProgress(getString(R.string.loading))
        // Calling onResume here, before the normal lifecycle call, runs the visibility checks and
        // the card-list request one more time. The lifecycle's own onResume then runs them again.
        onResume()

    }

    override fun getViewBinding(): ActivityBookPrivateTripBinding {
        return ActivityBookPrivateTripBinding.inflate(layoutInflater)
    }

    /**
     * Expects the trip under the key "private_trip_details". If there are extras but that entry is
     * missing, the !! throws; if there are no extras at all, the lateinit field stays unset and
     * setupUI fails on first use.
     */
    private fun getExtras(){
        intent.extras?.let {
            privateTripDetails = it.getParcelable<PrivateTripDetails>("private_trip_details")!!
        }
    }

    /**
     * Reloads the cached card list and shows the saved-card radio option only when at least one
     * card exists. It runs again after every card-list response, so the option appears as soon as
     * fresh cards are saved.
     */
    private fun handleButton(){
        creditCards = SharedPreferenceHelper.getPreferenceHelper()!!.creditCardsList
        if (creditCards != null && creditCards!!.isNotEmpty()) {
            binding!!.existingCreditCard.visibility = View.VISIBLE
        }else {
            binding!!.existingCreditCard.visibility = View.GONE
        }
    }

    /**
     * Runs on each return to the screen, including after LoginActivity. It refreshes the user,
     * asks for the card list again, and recomputes option visibility.
     */
    override fun onResume() {
        super.onResume()

        showProgress(getString(R.string.loading))
        coreUserData = SharedPreferenceHelper.getPreferenceHelper()!!.coreUserData
        if (coreUserData != null)  bookPrivateTripPresenter.getCreditCardList()

        // The wallet option is shown only for a logged-in user whose balance, converted with
        // toInt, is at least the fare; for example a balance of 200 and a fare of 150 shows it,
        // and a balance of 100 hides it.
        if (coreUserData != null && coreUserData!!.walletBalance.toInt() >= privateTripDetails.privateTripFare){
            binding!!.wallet.visibility = View.VISIBLE
        }else {
            binding!!.wallet.visibility = View.GONE
        }

        // This listener replaces the one set in setupUI because onResume always runs later, so
        // this is the listener that takes effect. Unlike the earlier one, it sets FAWRY even when
        // no user is logged in.
        binding!!.paymentOptions.setOnCheckedChangeListener { _, checkedId ->

            if (coreUserData != null) creditCards = SharedPreferenceHelper.getPreferenceHelper()!!.creditCardsList


            if (creditCards != null && creditCards!!.isNotEmpty()) {
                binding!!.existingCreditCard.visibility = View.VISIBLE
                // paymentMethod is set only when the checked option is still available; choosing
                // the wallet while the balance is too low leaves the previous method in place.
                if (creditCards!!.size > 0 && checkedId == R.id.existing_credit_card) {
                    privateTripDetails.paymentMethod = "CREDIT"
                }
            } else {
                binding!!.existingCreditCard.visibility = View.GONE
            }

            if (coreUserData != null) {
                if (coreUserData!!.walletBalance.toInt() >= privateTripDetails.privateTripFare) {
                    binding!!.wallet.visibility = View.VISIBLE
                    if (checkedId == R.id.wallet) {
                        privateTripDetails.paymentMethod = "WALLET"
                    }
                } else {
                    binding!!.wallet.visibility = View.GONE
                }
            }
            if (checkedId == R.id.fawry) {
                privateTripDetails.paymentMethod = "FAWRY"
            }
        }

        handleButton()
        hideProgress()
    }

    /**
     * Binds the trip summary to the views and wires the two buttons. When sourceAddress is null,
     * the current-location string is shown instead.
     */
    private fun setupUI(){
        setSupportActionBar(binding!!.toolbar.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        binding!!.busesInfo.text = privateTripDetails.busInfo
        binding!!.date.text = privateTripDetails.privateTripStartTime
        binding!!.sourceAddress.text = if (privateTripDetails.sourceAddress != null) privateTripDetails.sourceAddress else getString(R.string.current_location)
        binding!!.destAddress.text = privateTripDetails.destinationAddress
        // The seat count is shown after a ": " prefix, for example ": 4" for four passengers.
        binding!!.seatsCount.text =": "+ privateTripDetails.passengersCount
        binding!!.privateFare.text = privateTripDetails.privateTripFare.toString()

        binding!!.bookPrivateTrip.setOnClickListener(this)
        binding!!.addCredit.setOnClickListener(this)

        creditCards = SharedPreferenceHelper.getPreferenceHelper()!!.creditCardsList
        if (creditCards != null && creditCards!!.isNotEmpty()) {
            binding!!.existingCreditCard.visibility = View.VISIBLE
        }else {
            binding!!.existingCreditCard.visibility = View.GONE
        }

        if (coreUserData != null) {
            if (coreUserData!!.walletBalance.toInt() >= privateTripDetails.privateTripFare) {binding!!.wallet.visibility = View.VISIBLE
            }else {
                binding!!.wallet.visibility = View.GONE
            }
        } else {
            binding!!.wallet.visibility = View.GONE
        }

        // First version of the payment listener; it does nothing at all when no user is logged in.
        // It is replaced in onResume before the user can interact.
        binding!!.paymentOptions.setOnCheckedChangeListener { _, checkedId ->
            if (coreUserData != null) {
                creditCards = SharedPreferenceHelper.getPreferenceHelper()!!.creditCardsList
                if (creditCards != null && creditCards!!.isNotEmpty()) {
                    binding!!.existingCreditCard.visibility = View.VISIBLE
                    if (creditCards!!.isNotEmpty() && checkedId == R.id.existing_credit_card) {
                        privateTripDetails.paymentMethod = "CREDIT"
                    }
                } else {
                    binding!!.existingCreditCard.visibility = View.GONE
                }
                if (coreUserData!!.walletBalance.toInt() >= privateTripDetails.privateTripFare) {
                    binding!!.wallet.visibility = View.VISIBLE
                    if (checkedId == R.id.wallet) {
                        privateTripDetails.paymentMethod = "WALLET"
                    }
                } else {
                    binding!!.wallet.visibility = View.GONE
                }
                if (checkedId == R.id.fawry) {
                    privateTripDetails.paymentMethod = "FAWRY"
                }
            }
        }

        // pickUpPoints must not be null, or the !! throws. Each point becomes a TextView with a
        // 30-pixel margin added directly to the pickup container. The CardView built here is never
        // attached to any layout.
        if (privateTripDetails.pickUpPoints!!.size > 0){
            val cardView = CardView(this)
            val cardViewParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            cardView.layoutParams =  cardViewParams
            cardView.visibility = View.VISIBLE
            for (i in 0 until privateTripDetails.pickUpPoints!!.size){
                val addressView = TextView(this)
                val params = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                params.setMargins(30,30,30,30)
                addressView.layoutParams = params
                val pickUpPoints = privateTripDetails.pickUpPoints!![i]
                addressView.text = pickUpPoints!!.address
                binding!!.pickup.addView(addressView)
            }
        }
    }

    /**
     * Adding a card needs a logged-in user, otherwise the login prompt is shown. Booking always
     * asks for confirmation first.
     */
    override fun onClick(v: View) {
      when(v.id){

          R.id.add_credit -> {
              if (coreUserData!= null){
                  paymentDialog()
              }else {
                  loginDialog()
              }
          }

          R.id.book_private_trip -> {
              // Null addresses are replaced with empty strings before the trip is sent, so the
              // request always carries both address fields.
              if (privateTripDetails.destinationAddress == null) {
                  privateTripDetails.destinationAddress = ""
              }
              if (privateTripDetails.sourceAddress == null) {
                  privateTripDetails.sourceAddress =""
              }
              onResume()

              val alertDialogBuilder = AlertDialog.Builder(this)

              // The dialog cannot be dismissed by tapping outside it; only Yes or No closes it.
              alertDialogBuilder.setMessage(getString(R.string.confirm_booking)).setCancelable(false)
                  .setPositiveButton(getString(R.string.yes)) { _, _ ->
                      coreUserData = SharedPreferenceHelper.getPreferenceHelper()!!.coreUserData
                      if (privateTripDetails != null){

                          // After confirmation the user is read again and the screen is refreshed.
                          // The trip is submitted only if a payment method has been chosen,
                          // otherwise the "choose payment method" dialog is shown. Without a user,
                          // the login prompt is shown instead.
                          if (coreUserData != null) {
                              coreUserData = SharedPreferenceHelper.getPreferenceHelper()!!.coreUserData
                              onResume()
                              if (privateTripDetails.paymentMethod != null) {
                                  LogHelper.printRemoteAnalyticsAndLog("URL", "privatetrip/reserve")

                                  LogHelper.printRemoteAnalyticsAndLog("PrivateTripDetails", privateTripDetails.toString())

                                  bookPrivateTripPresenter.bookPrivateTrip(privateTripDetails)
                              } else {
                                  showDialog(getString(R.string.title_choose_payment_method),"")
                              }
                          }else {

                              loginDialog()
                          }
                      }

                  }
              alertDialogBuilder.setNegativeButton(getString(R.string.no)) { dialog, _ ->
                  dialog.cancel()
              }

              alertDialogBuilder.create().show()
          }
      }
    }

    /**
     * Opens LoginActivity with check_logging=1 and request code 1. After login, onResume reloads
     * coreUserData and the card list.
     */
    private fun loginDialog(){
        val alertDialogBuilder = AlertDialog.Builder(this)
        alertDialogBuilder.setMessage(getString(R.string.not_logged)).setCancelable(false)
            .setPositiveButton(getString(R.string.already_have_an_account)) { dialog, _ ->
                dialog.cancel()
                val intent = Intent(this, LoginActivity::class.java)
                intent.putExtra("check_logging", 1)
                startActivityForResult(intent, 1)
            }
        alertDialogBuilder.setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
            dialog.cancel()
        }
        alertDialogBuilder.create().show()
    }

    /**
     * Passes the whole response to the confirmation screen together with the payment method and
     * the Fawry reference and expiry. The response and its payment must both be non-null, or the
     * !! throws.
     */
    override fun BookPrivateTripSuccess(bookPrivateTripResponse: BookedTripDetails?) {

        logBookTripResponse(bookPrivateTripResponse)
        val intent = Intent(this, BookTripConfirmedActivity::class.java)
        intent.putExtra("confirm_book_details", bookPrivateTripResponse)
        intent.putExtra("private_trip_type", bookPrivateTripResponse!!.payment!!.paymentMethod)
        intent.putExtra("book_from_private", 1)
        intent.putExtra("fawry_reference_number", bookPrivateTripResponse.referenceNumber)
        intent.putExtra("fawry_expiration_time", bookPrivateTripResponse.expirationTime)
        startActivity(intent)
    }

    override fun BookPrivateTripFailure(bookPrivateTripResponse: BookedTripDetails?) {
        logBookTripResponse(bookPrivateTripResponse)
        // Only "en" selects the English message and title; any other stored language, or none,
        // shows the Arabic ones.
        if (SharedPreferenceHelper.getPreferenceHelper()!!.lang == "en"){
            showDialog(bookPrivateTripResponse!!.apiMsgEn, bookPrivateTripResponse.apiTitleEn)
        }else{
            showDialog(bookPrivateTripResponse!!.apiMsgAr, bookPrivateTripResponse.apiTitleAr)
        }
    }

    /**
     * Saves the fresh list into preferences first, so that handleButton, which reads from
     * preferences, sees the new cards. After that it hides the loader and stores the list's
     * timestamp.
     */
    override fun getCreditCardListSuccess(creditCardResponse: GetCreditCardResponse?) {

        LogHelper.printRemoteAnalyticsAndLog("URL", "passenger/creditcardlist")
        LogHelper.printRemoteAnalyticsAndLog("CreditCardList", creditCardResponse!!.creditCardList.toString())

        SharedPreferenceHelper.getPreferenceHelper()!!.saveCreditCardsList(applicationContext, creditCardResponse.creditCardList)

        handleButton()

        hideProgress()

        SharedPreferenceHelper.getPreferenceHelper()!!.saveCreditCardTimeStamp(creditCardResponse.creditCardTimeStamp, this)
    }

    /**
     * Only hides the loader; the cached cards and option visibility stay as they were.
     */
    override fun getCreditCardListFail() {
        hideProgress()
    }

    /**
     * Does nothing for a null response. Otherwise each field is sent separately to the log and
     * analytics helper, with numbers and objects turned into strings.
     */
    private fun logBookTripResponse(bookedTripDetails: BookedTripDetails?){
        bookedTripDetails?.let {
            LogHelper.printRemoteAnalyticsAndLog("URL", "trip/tripreservation")
            LogHelper.printRemoteAnalyticsAndLog("ApiMsgAr", it.apiMsgAr)
            LogHelper.printRemoteAnalyticsAndLog("ApiMsgEn", it.apiMsgEn)
            LogHelper.printRemoteAnalyticsAndLog("ApiTitleEn", it.apiTitleEn)
            LogHelper.printRemoteAnalyticsAndLog("ApiTitleAr", it.apiTitleAr)
            LogHelper.printRemoteAnalyticsAndLog("Arrived", it.arrived)
            LogHelper.printRemoteAnalyticsAndLog("BatchNumber", it.batchNumber)
            LogHelper.printRemoteAnalyticsAndLog("Date", it.date)
            LogHelper.printRemoteAnalyticsAndLog("Departed", it.departed)
            LogHelper.printRemoteAnalyticsAndLog("SourceCityAr", it.sourceCityAr)
            LogHelper.printRemoteAnalyticsAndLog("SourceCityEn", it.sourceCityEn)
            LogHelper.printRemoteAnalyticsAndLog("PickUpStationEn", it.pickupStationEn)
            LogHelper.printRemoteAnalyticsAndLog("PickUpStationAr", it.pickupStationAr)
            LogHelper.printRemoteAnalyticsAndLog("DestinationStationEn", it.destinationCityEn)
            LogHelper.printRemoteAnalyticsAndLog("DestinationStationAr", it.destinationCityAr)
            LogHelper.printRemoteAnalyticsAndLog("ApiCode", it.apiCode.toString())
            LogHelper.printRemoteAnalyticsAndLog("Success", it.success.toString())
            LogHelper.printRemoteAnalyticsAndLog("SeatsID", it.seatsID.toString())
            LogHelper.printRemoteAnalyticsAndLog("Payment", it.payment.toString())
        }
   }

    /**
     * The toolbar's up arrow closes this screen.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when(item.itemId){
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Builds the add-card bottom sheet. Its spinner and text listeners write the shared card
     * fields that bankSessionSuccess reads later. Labels and fonts are chosen from the stored
     * language: "ar" gives right-to-left Arabic labels in Cairo fonts, anything else gives
     * left-to-right English labels in Lato fonts.
     */
    private fun paymentDialog(){

        val cairoBold = Typeface.createFromAsset(assets, "fonts/Cairo-Bold.ttf")
        val cairoRegular = Typeface.createFromAsset(assets, "fonts/Cairo-Regular.ttf")
        val latoBold = Typeface.createFromAsset(assets, "fonts/Lato-Bold.ttf")
        val latoRegular = Typeface.createFromAsset(assets, "fonts/Lato-Regular.ttf")

        paymentView = layoutInflater.inflate(R.layout.item_payment, null)
        val addCardView : LinearLayout = paymentView.findViewById(R.id.add_card_view)
        val paymentLayout : LinearLayout = paymentView.findViewById(R.id.payment)
        val cardNumberEt : AppCompatEditText = paymentView.findViewById(R.id.cardNumberEditText)
        val month : Spinner = paymentView.findViewById(R.id.month)
        val year : Spinner = paymentView.findViewById(R.id.year)
        val add : Button = paymentView.findViewById(R.id.add)
        val cardTitle : TextView = paymentView.findViewById(R.id.payment_title)
        val cvv : EditText = paymentView.findViewById(R.id.cardCVVEditText)
        val colorStateList: ColorStateList = ColorStateList.valueOf(resources.getColor(R.color.black))
        addCardView.visibility = View.VISIBLE
        paymentLayout.visibility = View.GONE
        val isArabic: Boolean = (SharedPreferenceHelper.getPreferenceHelper()!!.lang == "ar")
        if(isArabic){
            addCardView.layoutDirection = View.LAYOUT_DIRECTION_RTL
            // This changes the locale on the activity's existing resources configuration object
            // directly; resources are not reloaded here.
            resources.configuration.setLocale(Locale("ar"))
            cardTitle.text = "أضف بيانات البطاقة الجديدة"
            cardTitle.typeface = cairoRegular
            cardNumberEt.hint = "رقم الكارد"
            cardNumberEt.typeface = cairoBold
            cvv.hint = "الرقم السري"
            cvv.typeface = cairoRegular
            add.text = "اضف"
            add.typeface = cairoRegular
        }else{
            addCardView.layoutDirection = View.LAYOUT_DIRECTION_LTR
            resources.configuration.setLocale(Locale("en"))
            cardTitle.text = "Add New Card Information"
            cardTitle.typeface = latoRegular
            cardNumberEt.hint = "Card Number"
            cardNumberEt.typeface = latoBold
            cvv.hint = "CVV Number"
            cvv.typeface = latoRegular
            add.text = "Add"
            add.typeface = latoRegular
        }

        paymentDialog = BottomSheetDialog(this)
        paymentDialog.setContentView(paymentView)
        paymentDialog.show()

        creditCardsList = SharedPreferenceHelper.getPreferenceHelper()!!.creditCardsList
        val yearList = ArrayList<Int>()

        // The year choices run from the current calendar year up to 2100, both included.
        for (i in Calendar.getInstance().get(Calendar.YEAR)..2100){
            yearList.add(i)
        }

        val yearAdapter =  ArrayAdapter(applicationContext, R.layout.item_spinner, yearList)
        yearAdapter.setDropDownViewResource(R.layout.item_spinner_dropdown)
        year.adapter = yearAdapter
        year.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                ViewCompat.setBackgroundTintList(year, colorStateList)
                // Keeps the chosen year both as a number, for the zero check on the add button,
                // and as text for the gateway request.
                yearDate = yearList[position]
                cardYear = yearDate.toString()
            }
            override fun onNothingSelected(parent: AdapterView<*>?) { }

        }

        val monthList = ArrayList<Int>()

        for (i in 1..12){
            // For i = 5 this builds the text "05" and then parses it back to the number 5, so the
            // list holds plain 1 to 12 and cardMonth becomes "5", not "05".
            monthList.add(if (i < 10) "${Integer.parseInt("0")}$i".toInt() else i)
        }

        val monthAdapter =  ArrayAdapter(applicationContext, R.layout.item_spinner, monthList)
        monthAdapter.setDropDownViewResource(R.layout.item_spinner_dropdown)
        month.adapter = monthAdapter

        month.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                monthDate = monthList[position]
                ViewCompat.setBackgroundTintList(month, colorStateList)
                cardMonth = monthDate.toString()
            }
            override fun onNothingSelected(parent: AdapterView<*>?) { }

        }

        cardNumberEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) { }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                ViewCompat.setBackgroundTintList(cardNumberEt, colorStateList)
                // Any input of 16 or more characters counts as a complete number; the text itself
                // is not checked for digits or length beyond that.
                if (charSequence.toString().length >= 16) {
                    creditCardNumberAdded = true
                } else {
                    creditCardNumberAdded = false
                    add.isClickable = false
                }
                if (cvvNumberAdded && creditCardNumberAdded){
                    add.background = ContextCompat.getDrawable(applicationContext, R.drawable.green_btn)
                    add.isClickable = true
                }
                cardNumber = charSequence.toString()
            }

            override fun afterTextChanged(editable: Editable) { }

        })

        cvv.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) { }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                ViewCompat.setBackgroundTintList(cvv, colorStateList)
                // Three or more characters mark the CVV as entered.
                if (charSequence.toString().length >= 3) {
                    cvvNumberAdded = true
                } else {
                    cvvNumberAdded = false
                    add.isClickable = false
                }
                if (cvvNumberAdded && creditCardNumberAdded){
                    add.background = ContextCompat.getDrawable(applicationContext, R.drawable.green_btn)
                    add.isClickable = true
                }
                cardCVV = charSequence.toString()
            }

            override fun afterTextChanged(editable: Editable) { }

        })

        // Requires a non-empty number and CVV, a chosen year and month, and a logged-in user. It
        // then asks the presenter for a bank session and closes the sheet; the card data stays in
        // the activity's fields.
        add.setOnClickListener {
            if (cardNumberEt.text != null && cardNumberEt.text.toString() != "" && cvv.text != null && cvv.text.toString() != "" && yearDate!= 0 && monthDate!= 0 && cardNumberEt.text.toString() != "") {
                if (coreUserData != null) {
                    // Kept so creditInquirySuccess can store this card after the bank steps, as AddCardActivity does.
                    recentAddedCard = Card().apply { cPan = "xxxx-xxxx-xxxx-" + cardNumberEt.text.toString().takeLast(4) }
                    bookPrivateTripPresenter.createBankSession()
                    paymentDialog.dismiss()
                }
            }
        }
    }

    /**
     * Called with the new bank session. It sets up the gateway with the merchant from the response
     * and the Asia-Pacific region, then sends the stored card fields to update that session. When
     * that succeeds, the 3-D authentication page is loaded in the WebView.
     */
    override fun bankSessionSuccess(bankSessionResponse: BankSessionResponse?) {
        gateway = Gateway()
        gateway!!.setMerchantId(bankSessionResponse!!.bankMerchant)
        gateway!!.setRegion(Gateway.Region.ASIA_PACIFIC)

        val request =  GatewayMap()
            .set("sourceOfFunds.provided.card.nameOnCard", coreUserData!!.name)
            .set("sourceOfFunds.provided.card.number", cardNumber)
            .set("sourceOfFunds.provided.card.securityCode", cardCVV)
            .set("sourceOfFunds.provided.card.expiry.month", cardMonth)
            .set("sourceOfFunds.provided.card.expiry.year", cardYear!!.substring(2))

        val gatewayCallback = object: GatewayCallback {
            override fun onSuccess(response: GatewayMap) {
                binding!!.root.visibility = View.GONE
                binding!!.webView.visibility = View.VISIBLE
                val myWebSettings: WebSettings = binding!!.webView.settings
                myWebSettings.javaScriptEnabled = true
                myWebSettings.displayZoomControls = false
                // WebView remote debugging is turned on only when the app was built with the
                // debuggable flag.
                WebView.setWebContentsDebuggingEnabled((applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
                // The session id is POSTed as a form body of the form BankSession=<id> to the
                // authentication endpoint.
                val str = "BankSession=" + bankSessionResponse.idSession
                binding!!.webView.postUrl(RetrofitClient.hostUrl("https://api.transit-app.example/passenger/bank/createauthenticate"), str.toByteArray())
                binding!!.webView.webViewClient = object : WebViewClient() {
                    // The WebView loads every URL itself.
                    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                        return false
                    }

                    override fun onPageFinished(view: WebView, url: String) {
                        super.onPageFinished(view, url)
                        paymentDialog.dismiss()
                    }

                    override fun shouldInterceptRequest(
                        view: WebView,
                        request: WebResourceRequest
                    ): WebResourceResponse? {

                        // shouldInterceptRequest runs off the main thread, so the view changes are
                        // posted with runOnUiThread. Every other request is passed on unchanged to
                        // the default handling.
                        val url = request.url.toString()
                        // The gateway callback marks the end of card authentication
                        if (url.contains("https://ap.gateway.mastercard.com/callbackInterface/gateway/")){
                            this@BookPrivateTripActivity.runOnUiThread(java.lang.Runnable {
                                binding!!.webView.visibility = View.GONE
                                binding!!.root.visibility = View.VISIBLE
                                val handler = Handler()
                                // Waits 7500 ms after the callback URL is seen before asking the
                                // presenter for the credit inquiry, which then reports back
                                // through creditInquirySuccess or creditInquiryFailure.
                                handler.postDelayed( {
                                    bookPrivateTripPresenter.creditInquiry()
                                }, 7500)

                            })
                        }

                        return super.shouldInterceptRequest(view, request)
                    }
                }
            }
            // Shows the SDK error message and closes the sheet; no WebView is opened in this case.
            override fun onError(throwable: Throwable) {
                showDialog(throwable.message,"")
                paymentDialog.dismiss()
            }
        }
        gateway!!.updateSession(bankSessionResponse.idSession,bankSessionResponse.apiVersion,request, gatewayCallback)

    }

    /**
     * Requests a fresh card list from the server, then updates the local cache: the newest card
     * becomes the default (defaultCard = 1) and every cached card is reset to 0. RESULT_OK is set
     * for the caller, and an analytics event with the passenger's id, name, phone and email is
     * sent.
     */
    override fun creditInquirySuccess(successResponse: SuccessResponse?) {
        if (coreUserData != null) {
            bookPrivateTripPresenter.getCreditCardList()
        }
        creditCardsList = SharedPreferenceHelper.getPreferenceHelper()!!.creditCardsList
        recentAddedCard!!.defaultCard = 1
        val recentAddedCardBackup = CreditCard(recentAddedCard!!)

        if (creditCardsList.isEmpty()) {
            creditCardsList = ArrayList<CreditCard>()
        }else {
            for (i in creditCardsList){
                i.defaultCard = 0
            }
        }
        creditCardsList = creditCardsList.toMutableList().apply { add(recentAddedCardBackup) }

        SharedPreferenceHelper.getPreferenceHelper()!!.saveCreditCardsList(applicationContext, creditCardsList)
        setResult(Activity.RESULT_OK)

        val bundle = Bundle()

        coreUserData?.let{
            bundle.putString("Passenger ID",it.userId.toString())
            bundle.putString("Passenger Name",it.name)
            bundle.putString("Passenger Phone",it.phone)
            bundle.putString("Passenger Email",it.email)
        }

        LogHelper.fabricAndFacebookEvents(this, "Credit Card Added", bundle)

    }

    override fun bankSessionFailure(bankSessionFailure: String?) {
        showDialog(bankSessionFailure, "")
    }

    /**
     * Same language rule as the booking failure: only "en" shows the English message and title.
     * The response must not be null, or the !! throws.
     */
    override fun creditInquiryFailure(successResponse: SuccessResponse?) {
        if (SharedPreferenceHelper.getPreferenceHelper()!!.lang == "en") {
            showDialog(successResponse!!.apiMsgEn, successResponse.apiTitleEn)
        }else {
            showDialog(successResponse!!.apiMsgAr, successResponse.apiTitleAr)
        }
    }
}
