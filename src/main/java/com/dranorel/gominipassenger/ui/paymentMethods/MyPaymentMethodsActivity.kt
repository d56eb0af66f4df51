/*
 * Lets a passenger manage payment settings: cash or card as the default method, whether the wallet
 * is used, a loyalty-points redemption sheet, and the saved credit cards. Card lists come back
 * from PaymentMethodsPresenter through the PaymentMethodView callbacks, and each reply rebuilds
 * the card adapter and caches the list and its timestamp in SharedPreferenceHelper. Adding a card
 * is a chain of steps: the bottom-sheet form stores the input in activity fields, then the
 * presenter creates a bank session. bankSessionSuccess hands the card to the Mastercard Gateway
 * SDK and opens a WebView. When the WebView requests the gateway callback URL, a delayed
 * creditInquiry fires, and creditInquirySuccess records the new card as the default.
 */
package com.dranorel.gominipassenger.ui.paymentMethods

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.res.ColorStateList
import android.graphics.Typeface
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
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.dranorel.gominipassenger.R
import com.dranorel.gominipassenger.data.local.SharedPreferenceHelper
import com.dranorel.gominipassenger.data.network.RetrofitClient
import com.dranorel.gominipassenger.databinding.ActivityMyPaymentMethodsBinding
import com.dranorel.gominipassenger.pojo.BankSessionResponse
import com.dranorel.gominipassenger.pojo.Card
import com.dranorel.gominipassenger.pojo.CoreUserData
import com.dranorel.gominipassenger.pojo.CreditCard
import com.dranorel.gominipassenger.pojo.GetCreditCardResponse
import com.dranorel.gominipassenger.pojo.RedeemLoyaltyPointsResponse
import com.dranorel.gominipassenger.pojo.SuccessResponse
import com.dranorel.gominipassenger.ui.base.BaseActivity
import com.dranorel.gominipassenger.ui.homeActivity.HomeActivity
import com.dranorel.gominipassenger.util.CommonUtils
import com.dranorel.gominipassenger.util.LogHelper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.mastercard.gateway.android.sdk.Gateway
import com.mastercard.gateway.android.sdk.GatewayCallback
import com.mastercard.gateway.android.sdk.GatewayMap

import io.reactivex.disposables.CompositeDisposable

import java.util.Calendar
import java.util.Locale

import kotlin.text.Charsets

/**
 * Serves as the presenter's view, the click handler for its own buttons, the listener for card
 * actions from MyPaymentsCardAdapter and the listener for both payment switches, so every UI event
 * and network reply arrives at this one object.
 */
class MyPaymentMethodsActivity : BaseActivity<ActivityMyPaymentMethodsBinding>(), PaymentMethodView, View.OnClickListener, MyPaymentsCardAdapter.OnCardActionListener, CompoundButton.OnCheckedChangeListener {


    /**
     * Read from the intent extra in getExtras, shown truncated to an int, sent whole to
     * redeemLoyaltyPoints, and set to zero after a successful redemption.
     */
    private var actualLoyaltyPointsBalance: Double = 0.toDouble()
    internal lateinit var presenter: PaymentMethodsPresenter
    private lateinit var paymentView: View
    lateinit var paymentDialog: Dialog
    /**
     * Stays 0 until the year spinner reports a selection, and the add-card button refuses to
     * submit while it is 0; monthDate follows the same rule.
     */
    var yearDate: Int = 0
    private var monthDate: Int = 0
    private lateinit var adapter: MyPaymentsCardAdapter
    private lateinit var mLayoutManager: LinearLayoutManager
    private lateinit var sheetBehavior: BottomSheetBehavior<*>
    /**
     * Number of seats passed in by the caller; when cash is switched on it is compared with the
     * user's cashMaxSeats to decide whether the confirmation dialog is needed.
     */
    private var selectedSeatsSize: Int = 0

    private var loyaltyPointsToEGP: Double = 0.toDouble()
    /**
     * Taken from the stored user data in setUpUI and multiplied by the points balance to show the
     * money value of the points.
     */
    private var loyaltyPointsConversionRate: Double = 0.toDouble()

    /**
     * getExtras must run before setUpUI because setUpUI formats actualLoyaltyPointsBalance into
     * the redeem labels. The presenter is built first, so the getCreditCardList call inside
     * setUpUI has a target. compositeDisposable is a property initializer, so it already exists
     * when it is passed here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = PaymentMethodsPresenter(compositeDisposable, this)
        presenter.attachView(this)
        getExtras()
        setUpUI()
    }



    override fun getViewBinding(): ActivityMyPaymentMethodsBinding = ActivityMyPaymentMethodsBinding.inflate(layoutInflater)

    /**
     * If the extra is missing, Bundle.getDouble returns 0.0, so the balance stays zero and the
     * labels show zero points.
     */
    private fun getExtras() {
        if (intent.extras != null) {
            val extras = intent.extras
            actualLoyaltyPointsBalance = extras!!.getDouble("loyalty_points_balance")
        }

    }

    @SuppressLint("SetTextI18n")
    private fun setUpUI() {
        // The light-status-bar flag tells the system to draw dark status bar icons over this
        // screen's light header.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        // The non-null assertion throws if no user data is stored, and it also lets the later
        // coreUserData reads in this method skip null checks.
        loyaltyPointsConversionRate = coreUserData!!.loyaltyPointsConversionRate
        val faceBold = Typeface.createFromAsset(assets, "fonts/Cairo-Bold.ttf")
        val faceReg = Typeface.createFromAsset(assets, "fonts/Cairo-Regular.ttf")
        val latoBold = Typeface.createFromAsset(assets, "fonts/Lato-Bold.ttf")
        val latoReg = Typeface.createFromAsset(assets, "fonts/Lato-Regular.ttf")

        // The stored language picks one of two hard-coded label sets. English uses the Lato fonts
        // and anything else uses Arabic text with the Cairo fonts.
        if (SharedPreferenceHelper.getPreferenceHelper()!!.lang == "en") {
            binding!!.header.layoutDirection = View.LAYOUT_DIRECTION_RTL
            resources.configuration.setLocale(Locale("en"))

            binding!!.paymentMethod.text = "Payment Method"
            binding!!.paymentMethod.typeface = latoBold

            binding!!.paymentMethodCashLabel.text = "Cash"
            binding!!.paymentMethodCashLabel.typeface = latoBold

            binding!!.paymentMethodWalletLabel.text = "My Wallet"
            binding!!.paymentMethodWalletLabel.typeface = latoBold

            binding!!.addCardTv.text = "Add Credit Card"
            binding!!.addCardTv.typeface = latoReg

            binding!!.headerLabel.text = "Choose Your Main Payment Method"
            binding!!.headerLabel.typeface = latoBold

            binding!!.loyaltyPointsView.totalPointsLabel.text = "Total Loyalty Points"
            binding!!.loyaltyPointsView.totalPointsLabel.typeface = latoReg

            binding!!.loyaltyPointsView.redeemPointsMsg.text = "Do you want to redeem your points into your wallet?"
            binding!!.loyaltyPointsView.redeemPointsMsg.typeface = latoBold

            binding!!.loyaltyPointsView.redeem.text = "Redeem Points"
            binding!!.loyaltyPointsView.redeem.typeface = latoBold

            // The value is rounded up before display. With a balance of 250 and a rate of 0.05,
            // 12.5 becomes 13.0, so the label reads "Change 13.0 EGP", because Math.ceil returns a
            // Double.
            binding!!.loyaltyPointsView.redeemPoints.text = String.format("Change %s EGP", "" + Math.ceil(actualLoyaltyPointsBalance * loyaltyPointsConversionRate))

            binding!!.loyaltyPointsView.redeem.typeface = latoBold


        } else {
            binding!!.header.layoutDirection = View.LAYOUT_DIRECTION_LTR
            resources.configuration.setLocale(Locale("ar"))

            binding!!.paymentMethod.text = "طرق الدفع"
            binding!!.paymentMethod.typeface = faceBold


            binding!!.paymentMethodCashLabel.text = "كاش"
            binding!!.paymentMethodCashLabel.typeface = faceBold

            binding!!.paymentMethodWalletLabel.text = "محفظتي"
            binding!!.paymentMethodWalletLabel.typeface = faceBold

            binding!!.addCardTv.text = "أضف بطاقة دفع"
            binding!!.addCardTv.typeface = faceReg

            binding!!.headerLabel.text = "أختار طريقة الدفع الأساسية"
            binding!!.headerLabel.typeface = faceBold


            binding!!.loyaltyPointsView.totalPointsLabel.text = "رصيد النقاط المكتسبة"
            binding!!.loyaltyPointsView.totalPointsLabel.typeface = faceReg

            binding!!.loyaltyPointsView.redeemPointsMsg.text = "هل تريد تحويل النقاط إلي رصيدك في المحفظة؟"
            binding!!.loyaltyPointsView.redeemPointsMsg.typeface = faceBold

            binding!!.loyaltyPointsView.redeem.text = "تحويل النقاط"
            binding!!.loyaltyPointsView.redeem.typeface = faceBold

            binding!!.loyaltyPointsView.redeemPoints.text = String.format("EGP تحويل %s ", "" + Math.ceil(actualLoyaltyPointsBalance * loyaltyPointsConversionRate))
            binding!!.loyaltyPointsView.redeemPoints.typeface = faceBold

            binding!!.back.rotation = 180f
        }


        // The loyalty view's root must be laid out with a BottomSheetBehavior, and onClick uses
        // this handle to expand or collapse it.
        sheetBehavior = BottomSheetBehavior.from<View>(binding!!.loyaltyPointsView.root)

        binding!!.loyaltyPointsView.root.setOnClickListener(this)
        // toInt truncates, so a balance of 250.7 displays as 250.
        binding!!.loyaltyPointsView.pointsBalance.text = "" + actualLoyaltyPointsBalance.toInt()
        binding!!.loyaltyPointsView.redeem.setOnClickListener(this)

        // When the extra is absent the count is 0, which never exceeds cashMaxSeats, so switching
        // to cash then skips the confirmation dialog.
        selectedSeatsSize = intent.getIntExtra("number_of_selected_seats", 0)

        binding!!.addCardTv.setOnClickListener(this)
        binding!!.back.setOnClickListener(this)

        // The list is fetched only for a user with a token. onResume fetches it again without this
        // check.
        if (coreUserData.token != null) {
            presenter.getCreditCardList()
        }
        mLayoutManager = LinearLayoutManager(this)
        binding!!.paymentsRecyclerView.layoutManager = mLayoutManager

        FirebaseCrashlytics.getInstance().setCustomKey("DefaultPayment", "" + coreUserData.defaultPayment)

        // A "CASH" default turns the cash switch on, makes the card list look disabled through the
        // alpha value, and clears the adapter-level isClickable flag. Any other value does the
        // opposite.
        if (coreUserData.defaultPayment != null && coreUserData.defaultPayment != "" && coreUserData.defaultPayment == "CASH") {
            binding!!.paymentMethodCashSwitch.isChecked = true
            // isClickable is set on the adapter class rather than on an instance, so it still
            // holds after the adapter is rebuilt by the list callbacks.
            MyPaymentsCardAdapter.isClickable = false
            binding!!.paymentsRecyclerView.alpha = 0.4f
        } else {
            binding!!.paymentMethodCashSwitch.isChecked = false
            MyPaymentsCardAdapter.isClickable = true
            binding!!.paymentsRecyclerView.alpha = 1f
        }

        binding!!.paymentMethodMyWalletSwitch.isChecked = CommonUtils.isUseWallet()

        // isUseWallet mirrors the wallet switch as USE_WALLET (1) or NOT_USE_WALLET (0). Every
        // setDefaultPaymentMethod call sends it along.
        isUseWallet = if (binding!!.paymentMethodMyWalletSwitch.isChecked) {
            USE_WALLET
        } else {
            NOT_USE_WALLET
        }

        // The listeners are attached only after the initial checked states are set. Setting
        // isChecked while a listener is attached fires onCheckedChanged, which would send a
        // payment-method update to the server on every screen open.
        binding!!.paymentMethodCashSwitch.setOnCheckedChangeListener(this)
        binding!!.paymentMethodMyWalletSwitch.setOnCheckedChangeListener(this)

        // The wallet balance is read straight from the stored user data and joined to the currency
        // string resource.
        binding!!.paymentMethodWalletValue.text = SharedPreferenceHelper.getPreferenceHelper()!!.coreUserData!!.walletBalance.toString() + getString(R.string.egp)

    }

    override fun setLoading() {
        showProgressBar(binding!!.progressBar)
    }

    override fun setLoaded() {
        hideProgressBar(binding!!.progressBar)
    }

    /**
     * Tapping the loyalty sheet toggles it between expanded and collapsed. Redeem sends the full
     * current balance. The back button opens HomeActivity instead of finishing this screen.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.loyalty_points_view -> if (sheetBehavior.state != BottomSheetBehavior.STATE_EXPANDED) {
                sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            } else {
                sheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }

            R.id.redeem -> presenter.redeemLoyaltyPoints(actualLoyaltyPointsBalance)


            R.id.add_card_tv -> paymentDialog()

            R.id.back -> startActivity(Intent(this, HomeActivity::class.java))
        }
    }

    /**
     * Rebuilds the adapter from the returned list, then caches the list and its timestamp so the
     * add-card flow can read them from preferences. The non-null assertions throw if the response
     * or its list is null.
     */
    override fun getCreditCardListSuccess(creditCardResponse: GetCreditCardResponse?) {
        LogHelper.printRemoteAnalyticsAndLog("URL", "passenger/creditcardlist")
        LogHelper.printRemoteAnalyticsAndLog("CreditCardList", creditCardResponse!!.creditCardList.toString())
        adapter = MyPaymentsCardAdapter(creditCardResponse.creditCardList!!, this)
        binding!!.paymentsRecyclerView.adapter = adapter
        SharedPreferenceHelper.getPreferenceHelper()!!.saveCreditCardsList(applicationContext, creditCardResponse.creditCardList)
        SharedPreferenceHelper.getPreferenceHelper()!!.saveCreditCardTimeStamp(creditCardResponse.creditCardTimeStamp, this)

        // With no cards, cash is forced on and the switch is locked. Because the listener is
        // attached, this also runs onCheckedChanged if cash was off. Once at least one card
        // exists, the switch is enabled again.
        if (creditCardResponse.creditCardList!!.isEmpty()) {
            binding!!.paymentMethodCashSwitch.isChecked = true
            binding!!.paymentMethodCashSwitch.isEnabled = false
        } else {
            binding!!.paymentMethodCashSwitch.isEnabled = true
        }
    }

    override fun getCreditCardListFail() {


    }


    /**
     * delete card
     */
    override fun deleteCardSuccess(creditCardResponse: GetCreditCardResponse?) {
        // Follows the same steps as the list success handler: the returned list replaces the
        // adapter contents and is cached with its timestamp.
        LogHelper.printRemoteAnalyticsAndLog("URL", "passenger/deletecreditcard")
        LogHelper.printRemoteAnalyticsAndLog("CreditCardList", creditCardResponse!!.creditCardList.toString())
        adapter = MyPaymentsCardAdapter(creditCardResponse.creditCardList!!, this)
        binding!!.paymentsRecyclerView.adapter = adapter
        SharedPreferenceHelper.getPreferenceHelper()!!.saveCreditCardsList(applicationContext, creditCardResponse.creditCardList)
        SharedPreferenceHelper.getPreferenceHelper()!!.saveCreditCardTimeStamp(creditCardResponse.creditCardTimeStamp, this)
    }

    override fun deleteCardFail() {

    }


    /**
     * set default card success
     */
    override fun setDefaultCreditCardSuccess(creditCardResponse: GetCreditCardResponse?) {
        LogHelper.printRemoteAnalyticsAndLog("URL", "passenger/defaultcreditcard")
        LogHelper.printRemoteAnalyticsAndLog("CreditCardList", creditCardResponse!!.creditCardList.toString())

        // Shows the server's message in the stored language before the refreshed list replaces the
        // adapter and the cache.
        if (SharedPreferenceHelper.getPreferenceHelper()!!.lang == "en")
            showDialog(creditCardResponse.apiMsgEn, creditCardResponse.apiTitleEn)
        else
            showDialog(creditCardResponse.apiMsgAr, creditCardResponse.apiTitleAr)

        adapter = MyPaymentsCardAdapter(creditCardResponse.creditCardList!!, this)
        binding!!.paymentsRecyclerView.adapter = adapter
        SharedPreferenceHelper.getPreferenceHelper()!!.saveCreditCardsList(applicationContext, creditCardResponse.creditCardList)
        SharedPreferenceHelper.getPreferenceHelper()!!.saveCreditCardTimeStamp(creditCardResponse.creditCardTimeStamp, this)
    }

    override fun setDefaultCreditCardFail() {

    }


    /**
     * card actions
     */
    override fun onCardSetDefaultClicked(card: CreditCard?) {
        // Sends the chosen card to the presenter. The reply arrives in setDefaultCreditCardSuccess
        // or setDefaultCreditCardFail.
        LogHelper.printRemoteAnalyticsAndLog("URL", "passenger/defaultcreditcard")
        LogHelper.printRemoteAnalyticsAndLog("Card", card.toString())
        presenter.setDefaultCard(card)
    }

    override fun onCardDeleteClicked(card: CreditCard?) {
        LogHelper.printRemoteAnalyticsAndLog("URL", "passenger/deletecreditcard")
        LogHelper.printRemoteAnalyticsAndLog("Card", card.toString())

        // Deletion needs the user to confirm. Only the positive button calls presenter.deleteCard,
        // and cancel just closes the dialog.
        AlertDialog.Builder(this)
                .setTitle(getString(R.string.confirm_delete_card_title))
                .setMessage(getString(R.string.confirm_delete_card_msg))
                .setCancelable(true)
                .setPositiveButton(getString(R.string.ok)) { _, _ ->

                    presenter.deleteCard(card)

                }
                .setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
                    dialog.dismiss()
                }.show()
    }


    /**
     * set default payment method successfully
     */
    override fun setDefaultPaymentMethodSuccess() {


    }

    override fun setDefaultPaymentMethodFail() {

    }

    /**
     * When a screen started with REQUEST_CODE reports RESULT_OK, the card list is fetched again so
     * the screen shows the new state.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                LogHelper.printRemoteAnalyticsAndLog("URL", "passenger/creditcardlist")
                presenter.getCreditCardList()
            }
        }
    }

    /**
     * Runs both for user taps and for programmatic isChecked changes made while the listener is
     * attached. The cash switch sets the default to CASH or CREDIT and greys out or restores the
     * card list. The wallet switch keeps the stored default method and sends only the new wallet
     * flag.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        LogHelper.printRemoteAnalyticsAndLog("URL", "passenger/defaultpayment")
        LogHelper.printRemoteAnalyticsAndLog("DefaultPaymentMethod", SharedPreferenceHelper.getPreferenceHelper()!!.coreUserData!!.defaultPayment)
        LogHelper.printRemoteAnalyticsAndLog("IsUseWallet", isUseWallet.toString() + "")

        when (buttonView.id) {
            R.id.payment_method_cash_switch -> if (isChecked) {
                // Example: with 5 selected seats and a cashMaxSeats of 4, the confirmation dialog
                // opens and nothing is sent yet. With 3 seats, CASH is sent at once and the card
                // list is disabled.
                if (selectedSeatsSize > SharedPreferenceHelper.getPreferenceHelper()!!.coreUserData!!.cashMaxSeats) {
                    // call dialog
                    showConfirmationDialog()
                } else {
                    LogHelper.printRemoteAnalyticsAndLog("URL", "passenger/defaultpayment")
                    LogHelper.printRemoteAnalyticsAndLog("DefaultPaymentMethod", "1")
                    LogHelper.printRemoteAnalyticsAndLog("IsUseWallet", isUseWallet.toString() + "")
                    presenter.setDefaultPaymentMethod("CASH", isUseWallet)

                    MyPaymentsCardAdapter.isClickable = false
                    binding!!.paymentsRecyclerView.alpha = 0.4f
                }
            } else {
                LogHelper.printRemoteAnalyticsAndLog("URL", "passenger/defaultpayment")
                LogHelper.printRemoteAnalyticsAndLog("DefaultPaymentMethod", "1")
                LogHelper.printRemoteAnalyticsAndLog("IsUseWallet", isUseWallet.toString() + "")
                presenter.setDefaultPaymentMethod("CREDIT", isUseWallet)
                MyPaymentsCardAdapter.isClickable = true
                binding!!.paymentsRecyclerView.alpha = 1f
            }

            // Updates isUseWallet before the call, so the presenter gets the switch's new state
            // together with the stored defaultPayment value.
            R.id.payment_method_my_wallet_switch -> if (isChecked) {
                isUseWallet = USE_WALLET
                presenter.setDefaultPaymentMethod(SharedPreferenceHelper.getPreferenceHelper()!!.coreUserData!!.defaultPayment, isUseWallet)
            } else {
                isUseWallet = NOT_USE_WALLET
                presenter.setDefaultPaymentMethod(SharedPreferenceHelper.getPreferenceHelper()!!.coreUserData!!.defaultPayment, isUseWallet)
            }

        }
    }

    /**
     * Asks before switching to cash when too many seats are selected. Proceed sends CASH with the
     * current wallet flag and disables the card list. No turns the cash switch back off, which
     * fires onCheckedChanged with false and sends CREDIT.
     */
    private fun showConfirmationDialog() {
        AlertDialog.Builder(this)
                .setMessage(getString(R.string.changing_payment_method_will_clear_all_selected_seats))
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setPositiveButton(getString(R.string.proceed)) { dialog, _ ->
                    presenter.setDefaultPaymentMethod("CASH", isUseWallet)

                    MyPaymentsCardAdapter.isClickable = false
                    binding!!.paymentsRecyclerView.alpha = 0.4f

                    dialog.dismiss()

                }
                .setNegativeButton(getString(R.string.no)) { dialog, _ ->
                    dialog.dismiss()
                    binding!!.paymentMethodCashSwitch.isChecked = false
                }.show()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * The toolbar's home (up) button closes this screen. Other menu items go to the default
     * handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Runs on every resume, including right after onCreate, so the card list is fetched again
     * whenever the user comes back to this screen.
     */
    override fun onResume() {
        super.onResume()
        presenter.getCreditCardList()
    }


    /**
     * Read from preferences once, when the activity is constructed. Changes to the stored user
     * data later are not seen through this field, though several methods read preferences directly
     * instead.
     */
    private val coreUserData: CoreUserData? = SharedPreferenceHelper.getPreferenceHelper()!!.coreUserData
    /**
     * Holds USE_WALLET or NOT_USE_WALLET; setUpUI sets it before any switch listener can read it.
     */
    private var isUseWallet: Int = NOT_USE_WALLET

    /**
     * Builds and shows the add-card bottom sheet. The spinners and text watchers copy the input
     * into cardYear, cardMonth, cardNumber and cardCVV, and the Add button checks the input, then
     * starts the bank-session request and closes the sheet.
     */
    private fun paymentDialog() {
        val faceBold = Typeface.createFromAsset(assets, "fonts/Cairo-Bold.ttf")
        val faceReg = Typeface.createFromAsset(assets, "fonts/Cairo-Regular.ttf")
        val latoBold = Typeface.createFromAsset(assets, "fonts/Lato-Bold.ttf")
        val latoReg = Typeface.createFromAsset(assets, "fonts/Lato-Regular.ttf")
        // The layout is inflated with no parent, and BottomSheetDialog.setContentView attaches it
        // below.
        paymentView = layoutInflater.inflate(R.layout.item_payment, null)

        val addCardView: LinearLayout = paymentView.findViewById(R.id.add_card_view)
        val paymentLayout: LinearLayout = paymentView.findViewById(R.id.payment)
        val paymentTitle: TextView = paymentView.findViewById(R.id.payment_title)
        val cardNumberFirstSection: AppCompatEditText = paymentView.findViewById(R.id.cardNumberEditText)
        val cardMonth: Spinner = paymentView.findViewById(R.id.month)
        val cardYear: Spinner = paymentView.findViewById(R.id.year)
        val add: Button = paymentView.findViewById(R.id.add)

        val cardCVVEditText: EditText = paymentView.findViewById(R.id.cardCVVEditText)


        // The labels and fonts follow the stored language: Arabic text with Cairo fonts, and
        // English text with Lato fonts for every other value.
        if (SharedPreferenceHelper.getPreferenceHelper()!!.lang == "ar") {
            addCardView.layoutDirection = View.LAYOUT_DIRECTION_RTL
            resources.configuration.setLocale(Locale("ar"))
            paymentTitle.text = "أضف بيانات البطاقة الجديدة"
            paymentTitle.typeface = faceReg

            cardNumberFirstSection.hint = "رقم الكارد"
            cardNumberFirstSection.typeface = faceBold

            cardCVVEditText.hint = "الرقم السري"
            cardCVVEditText.typeface = faceReg

            add.text = "اضف"
            add.typeface = faceReg

        } else {
            addCardView.layoutDirection = View.LAYOUT_DIRECTION_LTR
            resources.configuration.setLocale(Locale("en"))
            paymentTitle.text = "Add New Card Information"
            paymentTitle.typeface = latoReg

            cardNumberFirstSection.hint = "Card Number"
            cardNumberFirstSection.typeface = latoBold


            cardCVVEditText.hint = "CVV Number"
            cardCVVEditText.typeface = latoReg

            add.text = "Add"
            add.typeface = latoReg
        }

        // A black tint that each field and spinner gets back once the user types or picks a value.
        val defaultBackgroundColorStateList = ColorStateList.valueOf(resources.getColor(R.color.black))

        // The inflated layout holds two sections. Only the card-entry section is shown here and
        // the payment section stays hidden.
        addCardView.visibility = View.VISIBLE
        paymentLayout.visibility = View.GONE
        paymentDialog = BottomSheetDialog(this)
        paymentDialog.setContentView(paymentView)
        paymentDialog.show()


        // Reloads the cached cards, so the list reflects the most recent save made by a list
        // callback.
        creditCardsList = SharedPreferenceHelper.getPreferenceHelper()!!.creditCardsList.toMutableList()

        // years from the current one up to 2100
        val year = Calendar.getInstance().get(Calendar.YEAR)
        val yearList = ArrayList<Int>()
        // If the current year is Y, the spinner offers Y through 2100 in order, so index i maps to
        // year Y + i.
        for (i in year..2100) {
            yearList.add(i)
        }
        val yearsAdapter = ArrayAdapter(applicationContext,R.layout.item_spinner, yearList)
        yearsAdapter.setDropDownViewResource(R.layout.item_spinner_dropdown)
        cardYear.adapter = yearsAdapter
        cardYear.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, i: Int, l: Long) {
                ViewCompat.setBackgroundTintList(cardYear, defaultBackgroundColorStateList)
                // The selected year is stored both as an int, for the submit check, and as a
                // string field read when the gateway request is built.
                yearDate = yearList[i]
                this@MyPaymentMethodsActivity.cardYear = yearDate.toString() + ""
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {

            }
        }


        val monthsList = ArrayList<Int>()
        // The list holds the ints 1 to 12, and the selected value is stored as an int and as its
        // string form in cardMonth.
        for (i in 1..12) {
            monthsList.add(
                    if (i < 10)
                        "0".toInt() + i
                    else
                        i
            )
        }

        val monthsAdapter = ArrayAdapter(applicationContext, R.layout.item_spinner,  monthsList)

        monthsAdapter.setDropDownViewResource(R.layout.item_spinner_dropdown)
        cardMonth.adapter = monthsAdapter
        cardMonth.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, i: Int, l: Long) {
                monthDate = monthsList[i]
                ViewCompat.setBackgroundTintList(cardMonth, defaultBackgroundColorStateList)
                this@MyPaymentMethodsActivity.cardMonth = monthDate.toString() + ""
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {

            }
        }


        cardNumberFirstSection.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

                ViewCompat.setBackgroundTintList(cardNumberFirstSection, defaultBackgroundColorStateList)

                // The number counts as entered once it reaches 16 characters. The Add button turns
                // green and clickable only after both this flag and the CVV flag are set.
                if (charSequence.toString().length >= 16) {
                    creditCardNumberAdded = true
                } else {
                    creditCardNumberAdded = false
                    add.isClickable = false
                }

                if (cvvNumberAdded && creditCardNumberAdded) {
                    add.background = ContextCompat.getDrawable(applicationContext, R.drawable.green_btn)
                    add.isClickable = true
                }
                // Every change copies the full text into cardNumber, which bankSessionSuccess
                // later puts into the gateway request.
                cardNumber = charSequence.toString()
            }

            override fun afterTextChanged(editable: Editable) {

            }
        })


        cardCVVEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {


                ViewCompat.setBackgroundTintList(cardCVVEditText, defaultBackgroundColorStateList)
                // The CVV counts as entered at three or more characters. Its text is copied into
                // cardCVV the same way the card number is copied.
                if (charSequence.toString().length >= 3) {
                    cvvNumberAdded = true
                } else {
                    cvvNumberAdded = false
                    add.isClickable = false
                }

                if (cvvNumberAdded && creditCardNumberAdded) {
                    add.background = ContextCompat.getDrawable(applicationContext, R.drawable.green_btn)
                    add.isClickable = true
                }
                cardCVV = charSequence.toString()

            }

            override fun afterTextChanged(editable: Editable) {

            }
        })

        add.setOnClickListener {

            // Submits only when both fields are non-empty, both spinners have given a non-zero
            // value and user data exists. Otherwise the tap does nothing and the sheet stays open.
            if (cardNumberFirstSection.text != null
                    && cardNumberFirstSection.text.toString() != ""
                    && cardCVVEditText.text != null
                    && cardCVVEditText.text.toString() != ""
                    && yearDate != 0
                    && monthDate != 0
                    && cardNumberFirstSection.text.toString() + "" != ""
                    && coreUserData != null) {
                // The card details stay in the activity fields. The presenter's reply,
                // bankSessionSuccess or bankSessionFailure, is where they are used and where the
                // progress bar is hidden again.
                // Kept so creditInquirySuccess can store this card after the bank steps, as AddCardActivity does.
                recentAddedCard = Card().apply { cPan = "xxxx-xxxx-xxxx-" + cardNumberFirstSection.text.toString().takeLast(4) }
                presenter.createBankSession()
                showProgressBar(binding!!.progressBar)
                paymentDialog.dismiss()
            }
        }


    }

    /**
     * These fields carry the add-card form input from paymentDialog to bankSessionSuccess, which
     * runs after the sheet has been dismissed.
     */
    var    cardCVV: String? = null
    var cardYear: String? = null
    private var cardMonth: String? = null
     var cardNumber: String? = null
    var creditCardNumberAdded: Boolean = false
    var cvvNumberAdded: Boolean = false
    /**
     * Created fresh for every bank-session reply and set with the merchant id the server returns.
     */
    private lateinit var gateway: Gateway
    private lateinit var recentAddedCard: Card

    /**
     * Loaded from preferences when the activity is built, then reloaded in paymentDialog and
     * creditInquirySuccess before it is changed.
     */
    private var   creditCardsList: MutableList<CreditCard> = SharedPreferenceHelper.getPreferenceHelper()!!.creditCardsList.toMutableList()
    /**
     * Passed to the presenter in onCreate, so every subscription the presenter makes is collected
     * in this one container.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Puts the stored card input into the gateway session named by the server's reply. The gateway
     * region is fixed to ASIA_PACIFIC. When the SDK accepts the card, the screen switches to a
     * WebView that posts the session id to the server's authentication endpoint and watches for
     * the gateway callback.
     */
    override fun bankSessionSuccess(bankSessionResponse: BankSessionResponse?) {
        hideProgressBar(binding!!.progressBar)

        gateway = Gateway()
        gateway.setMerchantId(bankSessionResponse!!.bankMerchant)
        gateway.setRegion(Gateway.Region.ASIA_PACIFIC)
        // The keys are dotted paths into the gateway's sourceOfFunds object. The values come from
        // the form fields and from the user's name.
        val request = GatewayMap()
                .set("sourceOfFunds.provided.card.nameOnCard", coreUserData!!.name)
                .set("sourceOfFunds.provided.card.number", cardNumber)
                .set("sourceOfFunds.provided.card.securityCode", cardCVV)
                .set("sourceOfFunds.provided.card.expiry.month", cardMonth)
                .set("sourceOfFunds.provided.card.expiry.year", cardYear!!.substring(2))

        val gatewayCallback = object : GatewayCallback {


            override fun onSuccess(response: GatewayMap) {
                    binding!!.root.visibility = View.GONE
                    binding!!.webView.visibility = View.VISIBLE
                    val webSettings = binding!!.webView.settings
                    webSettings.javaScriptEnabled = true
                    webSettings.displayZoomControls = false
                    // Remote debugging of web contents is turned on only when the app is built as
                    // debuggable.
                    WebView.setWebContentsDebuggingEnabled((applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
                    // postUrl sends a POST request whose body is this form-encoded pair, encoded
                    // as UTF-8 bytes.
                    val postData = "BankSession=" + bankSessionResponse.idSession
                    binding!!.webView.postUrl(RetrofitClient.hostUrl("https://api.ride-app.example/passenger/bank/createauthenticate"), postData.toByteArray(Charsets.UTF_8))
                    hideProgressBar(binding!!.progressBar)
                    binding!!.webView.webViewClient = object : WebViewClient() {
                    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                        return false
                    }

                    override fun onPageFinished(view: WebView, url: String) {
                        super.onPageFinished(view, url)
                        paymentDialog.dismiss()
                    }


                    // WebView calls this off the UI thread, which is why the view changes are
                    // wrapped in runOnUiThread. The request always passes through to the default
                    // handling unchanged.
                    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
                        val url = request.url.toString()
                        if (url.contains("https://ap.gateway.mastercard.com/callbackInterface/gateway/")) {
                            runOnUiThread {

                                binding!!.webView.visibility = View.GONE
                                binding!!.root.visibility = View.VISIBLE
                                showProgressBar(binding!!.progressBar)
                                // Waits 7500 ms before asking the presenter for the credit
                                // inquiry, and the result comes back in creditInquirySuccess or
                                // creditInquiryFailure. Handler() binds to the looper of the
                                // thread running this block, which is the UI thread here.
                                Handler().postDelayed({ presenter.creditInquiry() }, 7500)

                            }

                        }
                        return super.shouldInterceptRequest(view, request)
                    }
                }

            }

            // An SDK failure shows the throwable's message with an empty title and closes the
            // add-card sheet.
            override fun onError(throwable: Throwable) {
                hideProgressBar(binding!!.progressBar)
                showDialog(throwable.message, "")
                paymentDialog.dismiss()

            }

        }

        // This call starts the gateway update. Everything after it happens in gatewayCallback on
        // the SDK's reply.
        gateway.updateSession(bankSessionResponse.idSession, bankSessionResponse.apiVersion, request, gatewayCallback)
    }

    /**
     * Only the progress bar is hidden; no message is shown to the user.
     */
    override fun bankSessionFailure(bankSessionFailure: String?) {
        hideProgressBar(binding!!.progressBar)
        showDialog(bankSessionFailure, "")
    }

    /**
     * Starts a server refresh of the card list, and separately updates the local cache. The new
     * card is marked as the default, every cached card is cleared to non-default and the new card
     * is appended. Example: two cached cards flagged 1 and 0 become 0 and 0, and the new card is
     * added with 1. setResult(RESULT_OK) tells the screen that started this activity that a card
     * was added.
     */
    override fun creditInquirySuccess(successResponse: SuccessResponse?) {
        if (coreUserData != null) {
            presenter.getCreditCardList()
        }
        creditCardsList = SharedPreferenceHelper.getPreferenceHelper()!!.creditCardsList.toMutableList()

        recentAddedCard.defaultCard = 1
        val card = CreditCard(recentAddedCard)
        if (creditCardsList.isEmpty()) {
            creditCardsList = ArrayList()
        } else {
            for (cards in creditCardsList) {
                cards.defaultCard = 0
            }

        }


        creditCardsList.add(card)
        SharedPreferenceHelper.getPreferenceHelper()!!.saveCreditCardsList(applicationContext, creditCardsList)
        setResult(Activity.RESULT_OK)
        val bundle = Bundle()
        // The analytics bundle gets the user's id, name, phone and email only when user data
        // exists. Otherwise the event is sent with an empty bundle.
        if (coreUserData != null) {
            bundle.putString("Passenger ID", "" + coreUserData.userId)
            bundle.putString("Passenger Name", coreUserData.name)
            bundle.putString("Passenger Phone", coreUserData.phone)
            bundle.putString("Passenger Email", coreUserData.email)
        }
        LogHelper.fabricAndFacebookEvents(this, "Credit Card Added", bundle)

    }

    /**
     * Hides the progress bar and shows the server's message and title in the stored language. The
     * non-null assertion throws if the response is null.
     */
    override fun creditInquiryFailure(successResponse: SuccessResponse?) {
        hideProgressBar(binding!!.progressBar)
        if (SharedPreferenceHelper.getPreferenceHelper()!!.lang == "en") {
            showDialog(successResponse!!.apiMsgEn, successResponse.apiTitleEn)
        } else {
            showDialog(successResponse!!.apiMsgAr, successResponse.apiTitleAr)
        }
    }


    /**
     *
     * redeem loyalty points
     */
    override fun redeemLoyaltyPointsSuccess(redeemLoyaltyPointsResponse: RedeemLoyaltyPointsResponse?) {
        // Shows the success panel with the server message in the stored language. Then the local
        // balance drops to zero, so both labels show 0.0, because the zero is formatted as a
        // Double and no rounding is applied.
        binding!!.loyaltyPointsView.successLayout.visibility = View.VISIBLE
        binding!!.loyaltyPointsView.errorLayout.visibility = View.GONE
        if (SharedPreferenceHelper.getPreferenceHelper()!!.lang == "en") {
            binding!!.loyaltyPointsView.successMsg.text = redeemLoyaltyPointsResponse!!.apiMsgEn

        } else {
            binding!!.loyaltyPointsView.successMsg.text = redeemLoyaltyPointsResponse!!.apiMsgAr

        }

        actualLoyaltyPointsBalance = 0.0
        binding!!.loyaltyPointsView.pointsBalance.text = actualLoyaltyPointsBalance.toString() + ""
        binding!!.loyaltyPointsView.redeemPoints.text = String.format(getString(R.string.redeem_your_points), "" + actualLoyaltyPointsBalance * loyaltyPointsConversionRate)

    }

    /**
     * Swaps to the error panel and shows the server's message in the stored language. The points
     * balance and labels are left unchanged.
     */
    override fun redeemLoyaltyPointsFail(redeemLoyaltyPointsResponse: RedeemLoyaltyPointsResponse?) {
        binding!!.loyaltyPointsView.successLayout.visibility = View.GONE
        binding!!.loyaltyPointsView.errorLayout.visibility = View.VISIBLE
        if (SharedPreferenceHelper.getPreferenceHelper()!!.lang == "en")
            binding!!.loyaltyPointsView.errorMsg.text = redeemLoyaltyPointsResponse!!.apiMsgEn

        else
            binding!!.loyaltyPointsView.errorMsg.text = redeemLoyaltyPointsResponse!!.apiMsgAr


    }

    companion object {
        /**
         * REQUEST_CODE is the code onActivityResult checks for. USE_WALLET and NOT_USE_WALLET are
         * the flag values sent with every payment-method update.
         */
        val REQUEST_CODE = 1
        val USE_WALLET = 1
        val NOT_USE_WALLET = 0
    }

}
