/*
 * Activity screen for one trip's details, booking, seat choice, promo codes and payment. onCreate
 * builds a TripInfoPresenter around this activity's CompositeDisposable and attaches itself as the
 * view, then reads the trip and station IDs from the launching intent, then calls setUp. Those
 * IDs, the chosen seats, the payment flags and the dialog fields are activity-level state that the
 * callback and click methods share.
 *
 * Sets up the trip details screen, where a passenger picks pickup and drop-off stations, seats and
 * a payment option before booking. The activity keeps the current trip, the user data and the
 * chosen station and seat IDs in fields. setUp fills the bound views from those fields and then
 * wires the click handlers that read the fields again when tapped. It builds a ReviewTripDetails
 * with times and station names as it goes. When the trip carries a cash time window, a countdown
 * keeps the book button greyed until it ends, then restyles the button if seats are chosen.
 *
 * Shows one trip's details and lets the passenger choose stations, seats and payment before
 * booking. onResume reloads the stored user and the cached card list, then calls checkTimer, which
 * sets whether the payment, promo and timer views show and whether the book button is green and
 * clickable. Seat picks go through onChooseSeatsClicked. Local trips use a spinner that stores a
 * seat count and re-runs the fare check and then checkTimer. Other trips open a bottom-sheet seat
 * map that the presenter fills. While seatToCalculate is true, checkTimer never enables booking.
 *
 * Shows the payment bottom sheet for a trip and writes the chosen payment back to the trip details
 * screen. paymentDialog inflates the sheet, localizes its add-card form from the stored language,
 * and then sets the card, cash and wallet switches from the fields creditCheck, paymentMethod and
 * useWallet and from the saved cards. The switch listeners keep card and cash exclusive, store "1"
 * for card or "0" for cash in paymentMethod, and copy each choice into coreUserData. The pay
 * button sends the trip, station and seat fields for a ticket calculation, updates the screen's
 * payment label, clears the seat selection, calls checkTimer and dismisses the sheet. coreUserData
 * must be set before the sheet opens, because the code dereferences it with !!.
 *
 * Runs the trip details screen, where a passenger picks seats and stations, applies a promo code,
 * checks the price and goes on to review a booking. Results from TripInfoPresenter come back
 * through the TripInfoView callbacks, which update the fields and the binding. The single
 * reviewTripDetails object gathers data from two paths: price values from
 * calculateTicketPriceSuccess and trip, station and seat values from showConfirmBookingDialog,
 * which then passes it to ReviewTripActivity. Promo callbacks work on addPromoDialogView, so
 * onChangePromoClicked must inflate it first.
 *
 * Shows one trip's details and lets the passenger pick a boarding station, a drop-off station and
 * seats. Every station or seat change calls checkTripTicketCalculate with the trip id, both
 * station ids and the current seat list. Clicks first reapply the stored language, then toggle the
 * station lists, open the promo flow or ask the presenter for the cancellation policy. Presenter
 * callbacks drive the price spinner inside bookDialogView and close bookAlertDialog when a price
 * fails. A successful search-data send stores its id and opens login when no user data is held.
 *
 * Screen for trip details, seat and station selection and card payment, acting as the view its
 * TripInfoPresenter calls back into. Adding a card goes in two steps. First, bankSessionSuccess
 * pushes the card fields into a Mastercard Gateway session and then loads the bank authentication
 * page in the WebView. Second, creditInquirySuccess stores the confirmed card in shared
 * preferences as the only default card. The private log helpers send request and response fields
 * to remote analytics, one key/value pair per call.
 *
 * Trip-details screen that decides whether the book button is enabled, caches the passenger's
 * credit cards and shows the cancellation policy in a bottom sheet. It acts as the TripInfoView
 * for tripInfoPresenter, so its overrides run as the presenter's success and failure callbacks.
 * checkTripTicketCalculate asks the presenter for a ticket price, then runs ordered checks where
 * the first match sets the timer and button state and returns. Those checks read state shared
 * across the class: selectedSeatsID, useWallet, paymentMethod, total, coreUserData and
 * seatToCalculate.
 */
package com.dranorel.gominipassenger.ui.tripInfo

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.webkit.WebView
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dranorel.gominipassenger.R
import com.dranorel.gominipassenger.application.GoShuttlePassengerApplication
import com.dranorel.gominipassenger.data.local.SharedPreferenceHelper
import com.dranorel.gominipassenger.data.network.RetrofitClient
import com.dranorel.gominipassenger.databinding.DetailsTripLayoutBinding
import com.dranorel.gominipassenger.pojo.AppSearchDataResponse
import com.dranorel.gominipassenger.pojo.BalanceResponse
import com.dranorel.gominipassenger.pojo.BankSessionResponse
import com.dranorel.gominipassenger.pojo.BookedTripDetails
import com.dranorel.gominipassenger.pojo.BusScheme
import com.dranorel.gominipassenger.pojo.CalculatedBookPrice
import com.dranorel.gominipassenger.pojo.CancellationPolicyResponse
import com.dranorel.gominipassenger.pojo.Card
import com.dranorel.gominipassenger.pojo.CoreUserData
import com.dranorel.gominipassenger.pojo.CreditCard
import com.dranorel.gominipassenger.pojo.GetCreditCardResponse
import com.dranorel.gominipassenger.pojo.RetrieveDataResponse
import com.dranorel.gominipassenger.pojo.ReviewTripDetails
import com.dranorel.gominipassenger.pojo.SearchTripResult
import com.dranorel.gominipassenger.pojo.Seat
import com.dranorel.gominipassenger.pojo.SuccessResponse
import com.dranorel.gominipassenger.pojo.Trip
import com.dranorel.gominipassenger.ui.auth.login.LoginActivity
import com.dranorel.gominipassenger.ui.base.BaseActivity
import com.dranorel.gominipassenger.ui.bookPrivateTripActivity.BankSessionWebViewClient
import com.dranorel.gominipassenger.ui.bookPrivateTripActivity.CardFormView
import com.dranorel.gominipassenger.ui.bookPrivateTripActivity.CardNumberTypefaceWatcher
import com.dranorel.gominipassenger.ui.bookPrivateTripActivity.CardNumberWatcher
import com.dranorel.gominipassenger.ui.bookPrivateTripActivity.CvvWatcher
import com.dranorel.gominipassenger.ui.bookPrivateTripActivity.MonthSelectedListener
import com.dranorel.gominipassenger.ui.bookPrivateTripActivity.YearSelectedListener
import com.dranorel.gominipassenger.ui.bookTripConfirmed.BookTripConfirmedActivity
import com.dranorel.gominipassenger.ui.myTrips.SeatsAdapter
import com.dranorel.gominipassenger.ui.paymentMethods.MyPaymentMethodsActivity
import com.dranorel.gominipassenger.ui.reviewTrip.ReviewTripActivity
import com.dranorel.gominipassenger.util.CommonUtils
import com.dranorel.gominipassenger.util.LogHelper
import com.dranorel.gominipassenger.util.LogHelper.fabricAndFacebookEvents
import com.dranorel.gominipassenger.util.LogHelper.printRemoteAnalyticsAndLog
import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.Tracker
import com.google.android.gms.analytics.ecommerce.Product
import com.google.android.gms.analytics.ecommerce.ProductAction
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mastercard.gateway.android.sdk.Gateway
import com.mastercard.gateway.android.sdk.GatewayCallback
import com.mastercard.gateway.android.sdk.GatewayMap
import io.reactivex.disposables.CompositeDisposable
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import java.util.Objects

/**
 * Implements the seat, station and click callbacks itself, so it is passed as the listener to both
 * station adapters and to several views.
 *
 * Gets presenter results through TripInfoView, and seat and station picks through
 * ChooseSeatsAdapter.OnSeatsSelected and OnStationSelected.
 *
 * Serves as the presenter's view and also takes seat and station selection callbacks and click
 * events.
 *
 * TripInfoView brings presenter callbacks in, while ChooseSeatsAdapter.OnSeatsSelected and
 * OnStationSelected bring the passenger's picks in from the adapters.
 */
class TripInfoActivity : BaseActivity<DetailsTripLayoutBinding>(), TripInfoView,
    ChooseSeatsAdapter.OnSeatsSelected, OnStationSelected, View.OnClickListener, CardFormView {

    /**
     * A value of 0 means not chosen, and paymentSubmitClicked refuses to submit while either date
     * part is 0.
     */
    override var monthDate: Int = 0
    override var yearDate: Int = 0
    /**
     * Every recalculation reads trip!!, so it must be assigned before any station or seat callback
     * fires, or that callback throws NullPointerException.
     */
    private var trip: Trip? = null
    /**
     * True means the list is collapsed with a down arrow; the first tap sets it false and shows
     * the list.
     */
    private var arrivalArrow = true
    private var departureArrow = true
    /**
     * Start station ID in use; 0 until setUp chooses one from the trip.
     *
     * Station IDs start at 0 and are passed unchanged to sendAppSearchData and
     * checkTripTicketCalculate.
     *
     * Station IDs stay 0 until chosen and are sent as strings, so an unchosen station goes out as
     * "0".
     */
    private var selectedStationID = 0
    /**
     * Drop-off station ID in use; 0 until setUp chooses one from the trip.
     */
    private var selectedDropOffStationID = 0
    /**
     * Reading any of these lateinit views or dialogs before assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var bookTripDialog: View
    /**
     * Nothing in this screen builds the booking dialog, so both stay null and the price callbacks
     * skip them.
     */
    private var bookDialogView: View? = null
    private var bookAlertDialog: AlertDialog? = null
    private var cancelTripDialog: BottomSheetDialog? = null
    /**
     * Backs the local-trip spinner. The stored count is the spinner position plus one, so position
     * 0 stores 1 whatever the list holds.
     *
     * Filled in setUp with 1 up to the trip's available seat count.
     */
    private val seatsCountList: MutableList<Int> = mutableListOf<Int>()
    /**
     * Read once when the activity object is built, before onCreate; the !! throws a
     * NullPointerException there if the helper is null.
     *
     * loginDialog opens the login screen only while this is null.
     */
    private var coreUserData: CoreUserData? = SharedPreferenceHelper.getPreferenceHelper()!!.getCoreUserData()
    /**
     * Set when the sheet finds no saved cards; from then on, the cash listener forces cash back on
     * after any change.
     */
    private var creditGone: Boolean = false
    private var selectedSeatsNumber: ArrayList<Int>? = arrayListOf()
    private lateinit var chooseSeatsAlertDialog: BottomSheetDialog
    /**
     * Payment flags start with credit and wallet selected and cash not selected.
     *
     * Each switch's touch listener sets its flag to true, and the start of that switch's
     * checked-change listener resets it; creditCheck is also read when the sheet opens to choose
     * the preselected switch.
     */
    private var creditCheck: Boolean = true
    private var walletCheck: Boolean = true
    private var cashCheck: Boolean = false
    private lateinit var selectSeatsDialogView: View
    /**
     * Seat IDs list; onFinish requires it to be non-null and non-empty before it restyles the book
     * button.
     *
     * For local trips this holds a single element, the seat count from the spinner. For other
     * trips it is read as a list of seat IDs.
     *
     * Null means no seat list yet; onTripBookClicked treats null and empty the same way.
     *
     * Null until the first seat selection; it is handed back to ChooseSeatsAdapter so earlier
     * picks can be shown again.
     *
     * Seat IDs sent with the ticket price request, and logged by logCalculateTicketPriceRequest
     * and logSendAppRequest through their toString form.
     */
    private var selectedSeatsID: ArrayList<Int>? = ArrayList()
    /**
     * Compared with the user's wallet balance to decide whether a wallet booking can go ahead.
     *
     * Price compared against coreUserData.walletBalance when the wallet is used.
     */
    private var total: Double = 0.0
    private lateinit var addPromoAlertDialog: Dialog
    private lateinit var addPromoDialogView: View
    /**
     * Set to 1 when the payment row is tapped without user data, just before the login dialog
     * opens.
     *
     * Holds idAppSearchData from a successful search-data send and is passed to LoginActivity as
     * "check_logging".
     */
    private var checkData = 0
    /**
     * toMutableList builds a new list, so cards added to it here do not change the list the
     * preference helper returned.
     *
     * Reloaded from stored preferences every time the sheet opens; when the list is empty, the
     * card switch is hidden.
     *
     * Working copy of the cached card list, rebuilt from preferences each time
     * creditInquirySuccess runs.
     */
    private var creditCardsList: MutableList<CreditCard> =
        SharedPreferenceHelper.getPreferenceHelper()!!.getCreditCardsList().toMutableList()
    /**
     * Assigned only inside paymentDialog, so reading it before the sheet has been shown once
     * throws for an uninitialized lateinit property.
     *
     * Being lateinit, it must be assigned before paymentSubmitClicked dismisses it.
     *
     * Must be assigned before the gateway error callback runs, or dismiss throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var paymentDialog: BottomSheetDialog
    private var gateway: Gateway? = null
    /**
     * Holds "1" or "0" from the wallet switch; while it is null, the wallet switch keeps its
     * layout default when the sheet opens.
     *
     * Copied unchanged into reviewTripDetails.useWallet when booking is confirmed.
     *
     * Only the value "1" counts as paying from the wallet in checkTripTicketCalculate.
     */
    private var useWallet: String? = null
    /**
     * The four card fields below are read by bankSessionSuccess, so they must be set before a bank
     * session reply arrives; cardYear must have at least two characters.
     */
    override var cardYear: String? = null
    override var cardMonth: String? = null
    override var cardCVV: String? = null
    override var cardNumber: String? = null
    private var appliedPromoCode: String? = null
    override var creditCardNumberAdded: Boolean = false
    override var cvvNumberAdded: Boolean = false
    private lateinit var paymentView: View
    /**
     * "1" means card and "0" means cash; the pay handler only updates the screen for these two
     * values.
     *
     * Compared against "CREDIT" and "1" to pick the enabling branches in checkTripTicketCalculate.
     */
    private var paymentMethod: String? = null
    /**
     * One instance is kept for the whole screen, so later price results overwrite earlier ones
     * before the instance is sent as the "review_trip" extra.
     *
     * Collects the pickup and drop-off times and the station names that setUp chooses.
     *
     * Collects the from and to times and station names as the two station callbacks arrive.
     */
    private val reviewTripDetails = ReviewTripDetails()
    /**
     * While true, every enabling branch of checkTimer is skipped. onChooseSeatsClicked clears the
     * seats and resets it to false.
     *
     * When true, every enabling branch of checkTripTicketCalculate is skipped, so the button always
     * ends up grey and unclickable.
     *
     * Read in onFinish; while true, the book button is not restyled when the countdown ends.
     */
    private var seatToCalculate = true
    /**
     * Card that creditInquirySuccess marks as default and saves; it must be non-null by then.
     */
    private var recentAddedCard: Card? = null
    /**
     * Length of the cash countdown in milliseconds, computed in setUp.
     */
    private var duration: Long = 0L
    /**
     * Becomes true only in the countdown's onFinish; it stays false while the cash window is
     * running.
     *
     * Set to true whenever the card switch changes state.
     */
    private var timerDown: Boolean = false
    private var cashTimer: CountDownTimer? = null

    /**
     * Created with the activity so it already exists when onCreate hands it to the presenter.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun getViewBinding(): DetailsTripLayoutBinding =
        DetailsTripLayoutBinding.inflate(layoutInflater)

    var tripInfoPresenter: TripInfoPresenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter is made and attached before getExtras and setUp run, so both can use it.
        tripInfoPresenter = TripInfoPresenter(compositeDisposable, this)
        tripInfoPresenter!!.attachView(this)
        getExtras()
        setUp()
    }

    /**
     * With no extras, trip stays null and both station IDs stay 0. Bundle.getInt also gives 0 for
     * a missing key, and getParcelable gives null, so a partial intent falls back the same way.
     */
    private fun getExtras() {
        if (intent.extras != null) {
            trip = intent.extras!!.getParcelable("trip")
            selectedStationID = intent.extras!!.getInt("station_id")
            selectedDropOffStationID = intent.extras!!.getInt("destination_station_id")
        }
    }


    /**
     * Requires trip and binding to be set before it is called; every access uses !!, so a null
     * trip, binding, myStation or myDropOffStation throws a NullPointerException here.
     */
    private fun setUp() {
        // Cairo faces are used in the Arabic branch and Lato faces in the other branch, so both
        // pairs are loaded up front.
        val cairoBold = Typeface.createFromAsset(assets, "fonts/Cairo-Bold.ttf")
        val cairoRegular = Typeface.createFromAsset(assets, "fonts/Cairo-Regular.ttf")
        val latoBold = Typeface.createFromAsset(assets, "fonts/Lato-Bold.ttf")
        val latoRegular = Typeface.createFromAsset(assets, "fonts/Lato-Regular.ttf")
        // The light status bar flag exists from API 23. Assigning it replaces any other system UI
        // flags already set on the decor view.
        if (Build.VERSION.SDK_INT >= 23) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        // Any stored language other than "ar" falls to the English branch, which sets the same
        // labels with Lato faces and a left-to-right layout.
        if (SharedPreferenceHelper.getPreferenceHelper()!!.getLang() == "ar") {
            window.decorView.setLayoutDirection(View.LAYOUT_DIRECTION_RTL)
            binding!!.fromLabel.text = "أختار محطة المغادرة"
            binding!!.fromLabel.setTypeface(cairoRegular)
            binding!!.toLabel.text = "أختار محطة الوصول"
            binding!!.toLabel.setTypeface(cairoRegular)
            binding!!.paymentMethodLabelTv.text = "طريقة الدفع"
            binding!!.paymentMethodLabelTv.setTypeface(cairoRegular)
            binding!!.changePayment.text = "تعديل"
            binding!!.changePayment.setTypeface(cairoRegular)
            binding!!.promoLabel.text = "برومو كود"
            binding!!.promoLabel.setTypeface(cairoRegular)
            binding!!.changePromo.text = "أضف برومو كود"
            binding!!.changePromo.setTypeface(cairoRegular)
            binding!!.seatsTv.text = "الكراسي"
            binding!!.seatsTv.setTypeface(cairoRegular)
            binding!!.changeSeats.text = "أختار الكراسي"
            binding!!.changeSeats.setTypeface(cairoRegular)
            binding!!.totalLabel.text = "الإجمالي"
            binding!!.totalLabel.setTypeface(cairoBold)
            binding!!.warningLabel2.text = "يمكنك الحجز بواسطة بطاقة دفع لتأكيد حجز الكرسي."
            binding!!.warningLabel2.setTypeface(cairoRegular)
            binding!!.warningLabel3.text = "يمكنك إلغاء الرحلة بدون مصاريف إلغاء في خلال ١٠ دقائق من وقت الحجز"
            binding!!.warningLabel3.setTypeface(cairoRegular)
            binding!!.bookBtn.text = "احجز"
            binding!!.bookBtn.setTypeface(cairoRegular)
            binding!!.bookingWarnning.text = "برجاء اختيار المقاعد"
            binding!!.bookingWarnning.setTypeface(cairoRegular)
            binding!!.departureDateDay.setTypeface(cairoRegular)
            binding!!.departureDateDayLocal.setTypeface(cairoRegular)
            binding!!.fromTv.setTypeface(cairoBold)
            binding!!.toTv.setTypeface(cairoBold)
            binding!!.fromCity.setTypeface(cairoBold)
            binding!!.toCity.setTypeface(cairoBold)
            binding!!.fromStation.setTypeface(cairoBold)
            binding!!.toStation.setTypeface(cairoBold)
            binding!!.paymentMethod.setTypeface(cairoBold)
            // The arrow title is kept left-to-right inside the right-to-left window. The English
            // branch does the reverse, setting it right-to-left.
            binding!!.arrowTitle.setLayoutDirection(View.LAYOUT_DIRECTION_LTR)
            // Turns the back control around so it points the right way in a right-to-left layout;
            // only this branch rotates it.
            binding!!.back.setRotation(180F)
        } else {
            window.decorView.setLayoutDirection(View.LAYOUT_DIRECTION_LTR)
            binding!!.fromLabel.text = "Choose Departure Station"
            binding!!.fromLabel.setTypeface(latoRegular)
            binding!!.toLabel.text = "Choose Arrival Station"
            binding!!.toLabel.setTypeface(latoRegular)
            binding!!.paymentMethodLabelTv.text = "Payment Method"
            binding!!.paymentMethodLabelTv.setTypeface(latoRegular)
            binding!!.changePayment.text = "Edit"
            binding!!.changePayment.setTypeface(latoRegular)
            binding!!.promoLabel.text = "Promo Code"
            binding!!.promoLabel.setTypeface(latoRegular)
            binding!!.changePromo.text = "Add Promo Code"
            binding!!.changePromo.setTypeface(latoRegular)
            binding!!.seatsTv.text = "Seats"
            binding!!.seatsTv.setTypeface(latoRegular)
            binding!!.changeSeats.text = "Choose Your Seats"
            binding!!.changeSeats.setTypeface(latoRegular)
            binding!!.totalLabel.text = "Total"
            binding!!.totalLabel.setTypeface(latoBold)
            binding!!.warningLabel2.text = "You can book use credit card to confirm seat booking"
            binding!!.warningLabel2.setTypeface(latoRegular)
            binding!!.bookBtn.text = "Book"
            binding!!.bookBtn.setTypeface(latoRegular)
            binding!!.bookingWarnning.text = "Please Choose Seats"
            binding!!.bookingWarnning.setTypeface(latoRegular)
            binding!!.warningLabel3.text = "Free cancellation within 10 minutes after booking"
            binding!!.warningLabel3.setTypeface(latoRegular)
            binding!!.departureDateDay.setTypeface(latoRegular)
            binding!!.departureDateDayLocal.setTypeface(latoRegular)
            binding!!.fromTv.setTypeface(latoBold)
            binding!!.toTv.setTypeface(latoBold)
            binding!!.fromCity.setTypeface(latoBold)
            binding!!.toCity.setTypeface(latoBold)
            binding!!.fromStation.setTypeface(latoBold)
            binding!!.toStation.setTypeface(latoBold)
            binding!!.paymentMethod.setTypeface(latoBold)
            binding!!.arrowTitle.setLayoutDirection(View.LAYOUT_DIRECTION_RTL)
        }


        // Applies the stored language to the resources and the default Locale after the labels
        // above are already set. It then saves the same code back through saveLang.
        if (SharedPreferenceHelper.getPreferenceHelper()!!.getLang() == "ar") {
            val myLocale = Locale("ar")
            val res = resources
            val conf = res.configuration
            Locale.setDefault(myLocale)
            conf.setLocale(myLocale)
            conf.setLayoutDirection(Locale("ar"))
            res.updateConfiguration(conf, res.displayMetrics)
            createConfigurationContext(conf)
            SharedPreferenceHelper.getPreferenceHelper()!!.saveLang("ar", this)
        } else {
            val myLocale = Locale("en")
            val res = resources
            val conf = res.configuration
            Locale.setDefault(myLocale)
            conf.setLocale(myLocale)
            conf.setLayoutDirection(Locale("en"))
            res.updateConfiguration(conf, res.displayMetrics)
            createConfigurationContext(conf)
            SharedPreferenceHelper.getPreferenceHelper()!!.saveLang("en", this)
        }

        // Trips whose source and destination English city names match use the local info layout
        // and hide the date row. All other trips use the intercity layout.
        if (trip!!.sourceCityNameEnglish == trip!!.destinationCityNameEnglish) {
            binding!!.tripInfoLayout.setVisibility(View.GONE)
            binding!!.tripInfoLayoutLocal.setVisibility(View.VISIBLE)
            binding!!.dateLayout.setVisibility(View.GONE)
        } else {

            binding!!.tripInfoLayoutLocal.setVisibility(View.GONE)
            binding!!.tripInfoLayout.setVisibility(View.VISIBLE)
        }
        // With seatCountAvailable 3 the list becomes [1, 2, 3]. With 0 or less, the range is empty
        // and the list stays empty.
        for (i in 1..trip!!.seatCountAvailable) {
            seatsCountList.add(i)
        }
        // Shows the maximum ticket price with a fixed " EGP" suffix.
        binding!!.price.text = trip!!.tripTicketPriceMax.toString() + " EGP"
        binding!!.back.setOnClickListener(this)
        binding!!.backLocal.setOnClickListener(this)
        binding!!.promo.setOnClickListener(this)

        binding!!.warningLayout.setOnClickListener(this)
        binding!!.arrivalStationsArrow.setOnClickListener(this)
        binding!!.departureStationsArrow.setOnClickListener(this)
        // Shows the starting cash window as hours, then a colon, then minutes, with no zero
        // padding. For example, 1 hour and 5 minutes shows as 1:5.
        binding!!.timer.text = trip!!.cashHours.toString() + ":" + trip!!.cashMinutes

        // The same start time fills both the intercity and the local layouts, so whichever one is
        // visible shows it.
        binding!!.departureDateDay.text = CommonUtils.formatTimeToAmPm(trip!!.tripStartTime, 10)
        binding!!.departureDateTime.text = CommonUtils.formatTimeToAmPm(trip!!.tripStartTime, 11)
        binding!!.departureDateDayLocal.text = CommonUtils.formatTimeToAmPm(trip!!.tripStartTime, 10)
        binding!!.departureDateTimeLocal.text = CommonUtils.formatTimeToAmPm(trip!!.tripStartTime, 11)
        // The review times come from the trip's own pickup and drop-off stations, independent of
        // the station lists chosen below.
        reviewTripDetails.fromTime = CommonUtils.formatTimeToAmPm(trip!!.myStation!!.stationTime, 1)
        reviewTripDetails.toTime =
            CommonUtils.formatTimeToAmPm(trip!!.myDropOffStation!!.stationTime, 1)




        if (coreUserData != null) {
            if (coreUserData!!.promoCodeTitle != null) {
                binding!!.promoCode.text = coreUserData!!.promoCodeTitle
            }
        }
        // Only a trip class exactly equal to "LOCAL" takes this branch. It uses the trip's own
        // myStation and myDropOffStation directly instead of searching the station lists.
        if (trip!!.tripClass != null && trip!!.tripClass != "" && trip!!.tripClass == "LOCAL") {
                if (SharedPreferenceHelper.getPreferenceHelper()!!.getLang() == "en") {
                    selectedStationID = trip!!.myStation!!.iDStation
                    binding!!.fromStation.text = trip!!.myStation!!.stationNameEn
                    selectedDropOffStationID = trip!!.myDropOffStation!!.iDStation
                    binding!!.toStation.setText(trip!!.myDropOffStation!!.stationNameEn)
                    binding!!.toCity.text = trip!!.destinationCityNameEnglish
                    binding!!.fromCity.text = trip!!.sourceCityNameEnglish
                    binding!!.fromTv.text = trip!!.sourceCityNameEnglish
                    binding!!.toTv.text = trip!!.destinationCityNameEnglish
                    reviewTripDetails.fromStation = trip!!.myStation!!.stationNameEn
                    reviewTripDetails.toStation = trip!!.myDropOffStation!!.stationNameEn
                } else {
                    selectedDropOffStationID = trip!!.myDropOffStation!!.iDStation
                    binding!!.toStation.text = trip!!.myDropOffStation!!.stationNameAr
                    binding!!.toCity.text = trip!!.destinationCityNameArabic
                    selectedStationID = trip!!.myStation!!.iDStation
                    binding!!.fromStation.text = trip!!.myStation!!.stationNameAr
                    binding!!.fromCity.text = trip!!.sourceCityNameArabic
                    binding!!.fromTv.text = trip!!.sourceCityNameArabic
                    binding!!.toTv.text = trip!!.destinationCityNameArabic
                    reviewTripDetails.fromStation = trip!!.myStation!!.stationNameAr
                    reviewTripDetails.toStation = trip!!.myDropOffStation!!.stationNameAr
                }
        } else {
            // Non-local trips choose stations from startStations and endStations, keeping the
            // current IDs if they appear there.
            if (SharedPreferenceHelper.getPreferenceHelper()!!.getLang() == "en") {

                binding!!.fromCity.text = trip!!.sourceCityNameEnglish
                binding!!.fromTv.text = trip!!.sourceCityNameEnglish

                    // Keep the selected start station if the trip has it, otherwise fall back to the first one
                    var fromStationName=""
                    // Once flag is set, later iterations change nothing, so the first matching
                    // station wins.
                    var flag=false
                var stationID=0
                    // For example, with IDs [5, 7, 9] and selectedStationID 7: i=0 mismatches and
                    // picks 5, i=1 matches and picks 7, and i=2 is skipped, giving 7. With
                    // selectedStationID 4, every pass resets to the first entry, 5. An empty list
                    // leaves the ID at 0 and the name empty.
                    for (i in 0 until  trip!!.startStations.size){
                        if (!flag){
                            if (trip!!.startStations.get(i)!!.iDStation==selectedStationID){
                                System.out.println("ENTERin"+trip!!.startStations.get(i)!!.iDStation+"----"+selectedStationID);
                                stationID=trip!!.startStations.get(i)!!.iDStation
                                fromStationName=trip!!.startStations.get(i)!!.stationNameEn
                                flag=true
                            }else{
                                System.out.println("ENTER"+trip!!.startStations.get(i)!!.iDStation+"----"+selectedStationID);
                                stationID=trip!!.startStations.get(0)!!.iDStation
                                fromStationName=trip!!.startStations.get(0)!!.stationNameEn
                            }
                        }
                    }
                // Writes the chosen start ID back so the adapters and the book handler below use
                // it.
                selectedStationID=stationID
                binding!!.fromStation.text = fromStationName
                reviewTripDetails.fromStation = fromStationName


                binding!!.toCity.text = trip!!.destinationCityNameEnglish

                binding!!.toTv.text = trip!!.destinationCityNameEnglish
                // Keep the selected drop-off station if the trip has it, otherwise fall back to the last one
                var toStationName=""
                var endStationID=0
                // Reuses flag for the drop-off search, so it must be cleared before this loop.
                flag=false
                // Same search as above, but the fallback is the last end station. For example,
                // with IDs [11, 12, 13] and selectedDropOffStationID 20, the result is 13. An
                // empty list leaves 0 and an empty name.
                for (i in 0 until  trip!!.endStations.size){
                    if (!flag){
                        if (trip!!.endStations.get(i)!!.iDStation==selectedDropOffStationID){
                            endStationID=trip!!.endStations.get(i)!!.iDStation
                            toStationName=trip!!.endStations.get(i)!!.stationNameEn
                            flag=true
                        }else{
                            endStationID=trip!!.endStations.get(trip!!.endStations.size - 1)!!.iDStation
                            toStationName=trip!!.endStations.get(trip!!.endStations.size - 1)!!.stationNameEn
                        }
                    }
                }
                selectedDropOffStationID=endStationID
                binding!!.toStation.text = toStationName
                reviewTripDetails.toStation = toStationName
            } else {

                // Arabic variant of the same two searches, taking stationNameAr instead of
                // stationNameEn.
                binding!!.fromCity.text = trip!!.sourceCityNameArabic
                binding!!.fromTv.text = trip!!.sourceCityNameArabic


                var fromStationName=""
                var flag=false
                var stationID=0
                // Same rule as the English start search: the first matching ID wins, otherwise the
                // first station. An empty list gives 0 and an empty name.
                for (i in 0 until  trip!!.startStations.size){
                    if (!flag){
                        if (trip!!.startStations.get(i)!!.iDStation==selectedStationID){
                            stationID=trip!!.startStations.get(i)!!.iDStation
                            fromStationName=trip!!.startStations.get(i)!!.stationNameAr
                            flag=true
                        }else{
                            stationID=trip!!.startStations.get(0)!!.iDStation
                            fromStationName=trip!!.startStations.get(0)!!.stationNameAr
                        }
                    }
                }
                selectedStationID=stationID
                binding!!.fromStation.text = fromStationName
                reviewTripDetails.fromStation = fromStationName


                binding!!.toCity.text = trip!!.destinationCityNameArabic

                binding!!.toTv.text = trip!!.destinationCityNameArabic
                var toStationName=""
                flag=false
                var endStationID=0
                // Same rule as the English drop-off search: the first matching ID wins, otherwise
                // the last station.
                for (i in 0 until  trip!!.endStations.size){
                    if (!flag){
                        if (trip!!.endStations.get(i)!!.iDStation==selectedDropOffStationID){
                            endStationID=trip!!.endStations.get(i)!!.iDStation
                            toStationName=trip!!.endStations.get(i)!!.stationNameAr
                            flag=true
                        }else{
                            endStationID=trip!!.endStations.get(trip!!.endStations.size - 1)!!.iDStation
                            toStationName=trip!!.endStations.get(trip!!.endStations.size - 1)!!.stationNameAr
                        }
                    }
                }
                selectedDropOffStationID=endStationID
                binding!!.toStation.text = toStationName
                reviewTripDetails.toStation = toStationName




            }

        }


        // Both station lists scroll horizontally.
        binding!!.startStationRecycler.setLayoutManager(
            LinearLayoutManager(
                this,
                LinearLayoutManager.HORIZONTAL,
                false
            )
        )
        // Each adapter gets its station list, both chosen IDs and a flag: true for the start list,
        // false for the end list. The activity is passed as both listeners.
        binding!!.startStationRecycler.adapter =
                TripDetailsAdapter(trip!!.startStations, selectedStationID,selectedDropOffStationID,true, this,this)

        System.out.println("selectedStationID"+selectedStationID+"selectedDropOffStationID"+selectedDropOffStationID);
        binding!!.tripDestinationsStationsRecycler.setLayoutManager(
            LinearLayoutManager(
                this,
                LinearLayoutManager.HORIZONTAL,
                false
            )
        )
        binding!!.tripDestinationsStationsRecycler.adapter =
                TripDetailsAdapter(trip!!.endStations, selectedStationID,selectedDropOffStationID,false, this,this)

        // Both station lists start hidden.
        binding!!.startStationRecycler.visibility = View.GONE
        binding!!.tripDestinationsStationsRecycler.visibility = View.GONE
        // Passes the trip ID to onChooseSeatsClicked when the seats row is tapped.
        binding!!.seats.setOnClickListener { v -> onChooseSeatsClicked(trip!!.iDTrip) }
        // The lambda reads selectedStationID and selectedDropOffStationID when tapped, not when
        // registered. It therefore sends whatever values those fields hold at that moment.
        binding!!.bookBtn.setOnClickListener { v ->
            onTripBookClicked(
                binding!!.bookBtn,
                selectedStationID,
                selectedDropOffStationID
            )
        }

        // With user data the payment dialog opens. Without it, checkData is marked 1 and the login
        // dialog opens instead.
        binding!!.payment.setOnClickListener { v ->
            if (coreUserData != null) {
                paymentDialog()
            } else {
                checkData = 1
                loginDialog()
            }
        }
        checkTimer()
        // The countdown runs only if the trip has a positive cash time. Otherwise this block is
        // skipped and the book button keeps its layout background.
        if (trip!!.cashMinutes > 0 || trip!!.cashHours > 0) {
            timerDown = false
            binding!!.timer!!.visibility = View.VISIBLE
            binding!!.cashPayment.visibility = View.VISIBLE
            // The grey background is shown for as long as the cash window runs.
            binding!!.bookBtn.setBackground(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.grey_corner_btn
                )
            )
             // For example, cashHours 1 and cashMinutes 30 give 3,600,000 + 1,800,000 = 5,400,000
             // ms. Converting to Long before multiplying keeps large hour values from overflowing
             // an Int.
             duration =
                (trip!!.cashHours.toLong() * 60 * 60 * 1000) + (trip!!.cashMinutes.toLong() * 60 * 1000)
            // Ticks once per second for the whole duration, updating the timer text each time.
            cashTimer = object : CountDownTimer(duration, 1000) {
                // For example, with l = 5,399,000: seconds is 5399, minutes is 89, hours is 1 and
                // m is 29, so the timer shows "1:29". Minutes are not zero-padded.
                override fun onTick(l: Long) {
                        val seconds = l / 1000
                        val minutes = seconds / 60
                        val hours = minutes / 60
                        val m = minutes % 60
                        binding!!.timer.text = "$hours:$m"
                }

                // Marks the window as over. The button is restyled only when the seat list is
                // non-empty and seatToCalculate is false.
                override fun onFinish() {
                    timerDown = true
                    if (selectedSeatsID != null && selectedSeatsID!!.size > 0 && !seatToCalculate) {
                        // Makes the book button clickable, hides the timer and the cash payment
                        // view, and switches the button to the green background.
                        binding!!.bookBtn.setClickable(true)
                        binding!!.timer!!.visibility = View.GONE
                        binding!!.cashPayment.visibility = View.GONE
                        binding!!.bookBtn.setBackground(
                            ContextCompat.getDrawable(
                                applicationContext,
                                R.drawable.green_btn
                            )
                        )
                    }
                }
            }.start()
        }
    }

    /**
     * With a stored user, it shows payment and promo and branches on the saved default payment.
     * With no user, it hides promo and wires booking straight to the search request. It must run
     * again after every change to seats, total or seatToCalculate, because it only reads those
     * fields.
     */
    private fun checkTimer() {
        if (coreUserData != null) {
            getBinding()!!.payment.visibility = View.VISIBLE
            getBinding()!!.promo.visibility = View.VISIBLE
            paymentMethod = coreUserData!!.defaultPayment
            useWallet = coreUserData!!.useWallet.toString()
            // Reads the preference copy, not the coreUserData field. A null or empty default
            // payment leaves the button and timer exactly as they were.
            if (SharedPreferenceHelper.getPreferenceHelper()!!.coreUserData != null
                && SharedPreferenceHelper.getPreferenceHelper()!!.coreUserData!!.defaultPayment != null
                && SharedPreferenceHelper.getPreferenceHelper()!!.coreUserData!!.defaultPayment != ""
            ) {
                // A "CREDIT" default with no default card changes nothing. With a card, the timer
                // is hidden and the card's cpan is shown.
                if (SharedPreferenceHelper.getPreferenceHelper()!!.coreUserData!!.defaultPayment == "CREDIT") {
                    val creditCard = CommonUtils.getDefaultCreditCard()
                    if (creditCard != null) {
                        getBinding()!!.timer.visibility = View.GONE

                        if (selectedSeatsID != null && selectedSeatsID!!.isNotEmpty() && !seatToCalculate) {
                            getBinding()!!.bookBtn.setBackground(ContextCompat.getDrawable(this, R.drawable.green_btn))
                            getBinding()!!.bookBtn.setClickable(true)
                        }
                        // Once seats are chosen, the cash option is hidden for card payers.
                        if (selectedSeatsID != null && selectedSeatsID!!.size > 0 && !seatToCalculate) {
                            getBinding()!!.cashPayment.visibility = View.GONE
                        }

                        getBinding()!!.paymentMethod.text = creditCard.cpan
                        getBinding()!!.paymentMethod.setTextColor(resources.getColor(R.color.saintpatrickblue_2))
                        getBinding()!!.paymentMethodIcon.background = ContextCompat.getDrawable(this, R.drawable.credit_card)

                        // Sets the final button state for card payers. Empty seats or a pending
                        // seatToCalculate turn it grey and unclickable.
                        if (selectedSeatsID!!.isNotEmpty() and (selectedSeatsID != null) && !seatToCalculate) {
                            getBinding()!!.bookBtn.setBackground(ContextCompat.getDrawable(this, R.drawable.green_btn))
                            getBinding()!!.bookBtn.setClickable(true)
                        } else {
                            getBinding()!!.bookBtn.setBackground(ContextCompat.getDrawable(this, R.drawable.grey_corner_btn))
                            getBinding()!!.bookBtn.setClickable(false)
                        }
                    }
                } else {
                    getBinding()!!.paymentMethod.text = getString(R.string.cash)
                    getBinding()!!.paymentMethodIcon.background = ContextCompat.getDrawable(this, R.drawable.cash)

                    // useWallet is the string form of coreUserData.useWallet, so it must be
                    // exactly "1". For example, a balance of 50 against a total of 50 enables
                    // booking.
                    if (useWallet != null && useWallet == "1" && coreUserData!!.walletBalance >= total && selectedSeatsID != null && selectedSeatsID!!.size > 0 && !seatToCalculate) {
                        getBinding()!!.bookBtn.setClickable(true)
                        getBinding()!!.bookBtn.setBackground(ContextCompat.getDrawable(this, R.drawable.green_btn))
                    } else {
                        // If the trip still has cash time, so minutes or hours are above zero, the
                        // button stays unclickable and its background is left unchanged.
                        getBinding()!!.bookBtn.setClickable(false)

                        // Non-local trips with no cash time left accept booking only for one or
                        // two selected seats. Three seats show the timer and grey the button.
                        if (trip!!.cashMinutes <= 0 && trip!!.cashHours <= 0 && (trip!!.tripClass == null || trip!!.tripClass != "LOCAL")) {
                            if (selectedSeatsID != null && selectedSeatsID!!.isNotEmpty() && selectedSeatsID!!.size <= 2 && !seatToCalculate) {
                                getBinding()!!.timer.visibility = View.GONE
                                getBinding()!!.bookBtn.setClickable(true)
                                getBinding()!!.bookBtn.setBackground(ContextCompat.getDrawable(this, R.drawable.green_btn))
                            } else {
                                getBinding()!!.timer.visibility = View.VISIBLE
                                getBinding()!!.bookBtn.setClickable(false)
                                getBinding()!!.bookBtn.setBackground(ContextCompat.getDrawable(this, R.drawable.grey_corner_btn))
                            }
                        } else if (trip!!.cashMinutes <= 0 && trip!!.cashHours <= 0 && trip!!.tripClass != null && trip!!.tripClass == "LOCAL") {
                            // Local trips: only one or two seats may be booked without the cash timer
                            if (selectedSeatsID != null && selectedSeatsID!!.isNotEmpty() && selectedSeatsID!![0] != null) {
                                // The first element is the spinner count. Position 1 stores 2,
                                // which enables booking. Position 2 stores 3, which shows the
                                // timer and disables it.
                                if ((selectedSeatsID!![0] == 1 || selectedSeatsID!![0] == 2) && !seatToCalculate) {
                                    getBinding()!!.timer.visibility = View.GONE
                                    getBinding()!!.bookBtn.setClickable(true)
                                    getBinding()!!.bookBtn.setBackground(ContextCompat.getDrawable(this, R.drawable.green_btn))
                                } else {
                                    getBinding()!!.timer.visibility = View.VISIBLE
                                    getBinding()!!.bookBtn.setClickable(false)
                                    getBinding()!!.bookBtn.setBackground(ContextCompat.getDrawable(this, R.drawable.grey_corner_btn))
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // The listener reads the fields when tapped, so it sends whatever stations and seats
            // are selected at that moment.
            getBinding()!!.promo.visibility = View.GONE
            getBinding()!!.bookBtn.setOnClickListener {
                if (coreUserData == null) {
                    tripInfoPresenter!!.sendAppSearchData(trip!!.iDTrip, selectedStationID, selectedDropOffStationID, selectedSeatsID)
                } else {
                    onTripBookClicked(binding!!.bookBtn, selectedStationID, selectedDropOffStationID)
                }
            }
        }
    }
    override fun onResume() {
        super.onResume()

        // Re-read on every resume, so checkTimer follows the user currently stored.
        coreUserData = SharedPreferenceHelper.getPreferenceHelper()!!.coreUserData

        if (coreUserData != null) {
            // The warning layout responds to taps only for a stored user.
            tripInfoPresenter!!.getCreditCardList()
            getBinding()!!.warningLayout.isClickable = true
        } else {

            getBinding()!!.warningLayout.setClickable(false)
        }
        // Copied into a mutable list so this screen can change it without touching the preference
        // list.
        creditCardsList = SharedPreferenceHelper.getPreferenceHelper()!!.creditCardsList.toMutableList()
        checkTimer()
    }

    override fun onDestroy() {
        cashTimer?.cancel()
        cashTimer = null
        super.onDestroy()
    }



    private fun onChooseSeatsClicked(tripID: Int) {
        if (seatToCalculate) {
            // Removing every element of its own set empties the list, so the next pick starts
            // fresh.
            selectedSeatsID!!.removeAll(selectedSeatsID!!.toSet())
            getBinding()!!.bookingWarnning.text = getString(R.string.cannot_pay_cash)
            seatToCalculate = false
        }
        // LOCAL trips swap the seat image for a count spinner. Every other trip class gets the
        // seat map.
        if (trip!!.tripClass != null && trip!!.tripClass != "" && trip!!.tripClass == "LOCAL") {
            getBinding()!!.seatsImgView.visibility = View.GONE
            getBinding()!!.seatsSpinner.visibility = View.VISIBLE

            val dataAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, seatsCountList)
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            getBinding()!!.seatsSpinner.adapter = dataAdapter

            getBinding()!!.seatsSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                // Each pick replaces the list's contents with one count. The fare check is
                // requested first, and then checkTimer re-evaluates the button with the new count.
                override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, i: Int, l: Long) {
                    selectedSeatsID!!.removeAll(selectedSeatsID!!.toSet())
                    selectedSeatsID!!.add(i + 1)
                    checkTripTicketCalculate(trip!!.iDTrip, selectedStationID, selectedDropOffStationID, selectedSeatsID)
                    checkTimer()
                }

                override fun onNothingSelected(adapterView: AdapterView<*>?) {}
            }

        } else {
            // A new dialog is built on each click and kept in the lateinit fields. Reading those
            // fields before the first non-local click throws UninitializedPropertyAccessException.
            selectSeatsDialogView = layoutInflater.inflate(R.layout.choose_seat_dialog, null)
            chooseSeatsAlertDialog = BottomSheetDialog(this)
            chooseSeatsAlertDialog.setContentView(selectSeatsDialogView)
            chooseSeatsAlertDialog.show()

            LogHelper.printRemoteAnalyticsAndLog("TripID", tripID.toString())

            // Asks the presenter for this trip's bus seat layout, which fills the dialog just
            // shown.
            tripInfoPresenter!!.getBusScheme(tripID)
        }

    }

    /*
     * Builds and shows the payment bottom sheet: the card, cash and wallet switches,
     * the add-card form and the pay button.
     */
    private fun paymentDialog() {
        // Cairo faces are used for the Arabic form and Lato faces for the Latin one; cairoSemiBold and
        // helveticaMedium are the two faces the text watchers swap on the inputs.
        val cairoBold = Typeface.createFromAsset(assets, "fonts/Cairo-Bold.ttf")
        val cairoRegular = Typeface.createFromAsset(assets, "fonts/Cairo-Regular.ttf")
        val latoBold = Typeface.createFromAsset(assets, "fonts/Lato-Bold.ttf")
        val latoRegular = Typeface.createFromAsset(assets, "fonts/Lato-Regular.ttf")
        val cairoSemiBold = Typeface.createFromAsset(assets, "fonts/Cairo-SemiBold.ttf")
        val helveticaMedium = Typeface.createFromAsset(assets, "fonts/HelveticaNeue-Medium.ttf")
        paymentView = layoutInflater.inflate(R.layout.item_payment, null)
        val credit = paymentView.findViewById<SwitchCompat>(R.id.credit)
        val cash = paymentView.findViewById<SwitchCompat>(R.id.cash)
        val wallet = paymentView.findViewById<SwitchCompat>(R.id.wallet)
        val walletAmountTxt = paymentView.findViewById<AppCompatTextView>(R.id.payment_method_wallet_value)
        val pay = paymentView.findViewById<Button>(R.id.pay)
        val addCard = paymentView.findViewById<TextView>(R.id.add_card)
        val addCardView = paymentView.findViewById<LinearLayout>(R.id.add_card_view)
        val paymentLabel = paymentView.findViewById<TextView>(R.id.payment_title)
        val paymentLayout = paymentView.findViewById<LinearLayout>(R.id.payment)
        val cardNumber = paymentView.findViewById<AppCompatEditText>(R.id.cardNumberEditText)
        val month = paymentView.findViewById<Spinner>(R.id.month)
        val year = paymentView.findViewById<Spinner>(R.id.year)
        val add = paymentView.findViewById<Button>(R.id.add)
        val cvv = paymentView.findViewById<EditText>(R.id.cardCVVEditText)

        // Requires the preference helper to exist, since !! throws otherwise; Arabic flips the
        // add-card form to right-to-left and uses Arabic labels.
        if (SharedPreferenceHelper.preferenceHelper!!.lang == "ar") {
            addCardView.setLayoutDirection(View.LAYOUT_DIRECTION_RTL)
            resources.configuration.setLocale(Locale("ar"))
            paymentLabel.setText("أضف بيانات البطاقة الجديدة")
            paymentLabel.setTypeface(cairoRegular)
            cardNumber.setHint("رقم الكارد")
            cardNumber.setTypeface(cairoBold)
            cvv.setHint("الرقم السري")
            cvv.setTypeface(cairoRegular)
            add.setText("اضف")
            add.setTypeface(cairoRegular)
        } else {
            addCardView.setLayoutDirection(View.LAYOUT_DIRECTION_LTR)
            resources.configuration.setLocale(Locale("en"))
            paymentLabel.setText("Add New Card Information")
            paymentLabel.setTypeface(latoRegular)
            cardNumber.setHint("Card Number")
            cardNumber.setTypeface(latoBold)
            cvv.setHint("CVV Number")
            cvv.setTypeface(latoRegular)
            add.setText("Add")
            add.setTypeface(latoRegular)
        }

        // Entered text and the hint use different fonts
        cardNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // An empty field shows its hint in cairoSemiBold and a filled one shows its digits in helveticaMedium;
            // deleting the last digit switches back to cairoSemiBold.
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) {
                    cardNumber.typeface = cairoSemiBold
                } else {
                    cardNumber.typeface = helveticaMedium
                }
            }
        })
        cvv.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) {
                    cvv.typeface = cairoSemiBold
                } else {
                    cvv.typeface = helveticaMedium
                }
            }
        })

        // creditCheck decides the initial state: true preselects card and stores "1" and CREDIT,
        // otherwise cash with "0" and CASH.
        if (creditCheck) {
            credit.isChecked = true
            cash.isChecked = false
            paymentMethod = "1"
            coreUserData!!.defaultPayment = "CREDIT"
        } else {
            credit.isChecked = false
            cash.isChecked = true
            paymentMethod = "0"
            coreUserData!!.defaultPayment = "CASH"
        }
        if (coreUserData != null) {
            // Shows the wallet balance followed by the currency string.
            walletAmountTxt.text = coreUserData!!.walletBalance.toString() + getString(R.string.egp)
        }

        val black = ColorStateList.valueOf(resources.getColor(R.color.black))
        // A new sheet is built on every call, replacing the one the field held before.
        paymentDialog = BottomSheetDialog(this)
        paymentDialog.setContentView(paymentView)
        paymentDialog.show()
        creditCardsList = SharedPreferenceHelper.preferenceHelper!!.creditCardsList.toMutableList()

        if (useWallet != null) {
            // Restores the wallet choice from the last time the sheet was open.
            wallet.isChecked = useWallet == "1"
        }
        // The creditCheck branch above always assigns paymentMethod, so this only re-applies that
        // switch state; the null fallback to cash covers a field that was never set.
        if (paymentMethod != null) {
            if (paymentMethod == "1") {
                paymentMethod = "1"
                credit.isChecked = true

            } else {
                paymentMethod = "0"
                cash.isChecked = true
            }
        } else {
            paymentMethod = "0"
            cash.isChecked = true
        }

        // When the stored default payment is "1", the default card's cpan becomes the card
        // switch's label.
        if (SharedPreferenceHelper.preferenceHelper!!.coreUserData != null) {
            if (SharedPreferenceHelper.preferenceHelper!!.coreUserData!!.defaultPayment != null
                && SharedPreferenceHelper.preferenceHelper!!.coreUserData!!.defaultPayment != ""
                && SharedPreferenceHelper.preferenceHelper!!.coreUserData!!.defaultPayment == "1"
            ) {
                val defaultCreditCard = CommonUtils.getDefaultCreditCard()
                if (defaultCreditCard != null) {
                    credit.text = defaultCreditCard.cpan
                }
            }
        }

        // A card with defaultCard == 1 labels the switch, and if several have it the last one in
        // list order wins; with no saved cards, the switch is hidden and cash is forced in both
        // the field and coreUserData.
        if (creditCardsList != null && !creditCardsList!!.isEmpty()) {
            credit.visibility = View.VISIBLE
            for (creditCard in creditCardsList!!) {
                if (creditCard.defaultCard == 1) {
                    credit.text = creditCard.cpan
                }
            }
        } else {
            credit.visibility = View.GONE
            cash.isChecked = true
            creditGone = true
            credit.isChecked = false
            paymentMethod = "0"
            coreUserData!!.defaultPayment = "CASH"
        }

        // Swaps the payment options for the new-card form
        addCard.setOnClickListener {
            // Shows the new-card form in place of the payment options and tints the add button
            // black.
            addCardView.visibility = View.VISIBLE
            paymentLayout.visibility = View.GONE
            add.backgroundTintList = black
            paymentDialogSetup(addCardView, paymentLayout, this, year, month, cardNumber, cvv, add, black, paymentView)
        }
        if (creditCardsList != null && !creditCardsList!!.isEmpty()) {
            credit.visibility = View.VISIBLE
        } else {
            credit.visibility = View.GONE
            cash.isChecked = true
            creditGone = true
        }
        // Returning false lets the switch still handle the touch and toggle itself.
        credit.setOnTouchListener { buttonView, event ->
            creditCheck = true
            false
        }
        credit.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {

            // Setting cash.isChecked here runs the cash listener before this method returns, so
            // the final paymentMethod and defaultPayment are whatever the last listener to run
            // wrote.
            override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                if (creditCheck) {
                    creditCheck = false
                }
                if (isChecked) {
                    paymentMethod = "1"
                    cash.isChecked = false
                    coreUserData!!.defaultPayment = "CREDIT"
                } else {
                    paymentMethod = "0"
                    credit.isChecked = false
                    cash.isChecked = true
                    coreUserData!!.defaultPayment = ""
                }
                timerDown = true
            }
        })

        cash.setOnTouchListener { buttonView, event ->
            cashCheck = true
            false
        }

        cash.setOnCheckedChangeListener { buttonView, isChecked ->
            if (cashCheck) {
                cashCheck = false
            }

            if (isChecked) {
                paymentMethod = "0"
                credit.isChecked = false
                coreUserData!!.defaultPayment = "CASH"
            } else {
                paymentMethod = "1"
                cash.isChecked = false
                credit.isChecked = true
                coreUserData!!.defaultPayment = ""
            }
            // With no saved cards, any change to cash is undone: cash is checked again and "0" and
            // CASH are restored.
            if (creditGone) {
                paymentMethod = "0"
                cash.isChecked = true
                coreUserData!!.defaultPayment = "CASH"
                creditCheck = false
            }

        }

        wallet.setOnTouchListener { buttonView, event ->
            walletCheck = true
            false
        }

        // Copies the choice into the field, which is restored the next time the sheet opens, and
        // into coreUserData.useWallet as 1 or 0.
        wallet.setOnCheckedChangeListener { buttonView, isChecked ->
            if (walletCheck) {
                walletCheck = false
            }

            if (isChecked) {
                useWallet = "1"
                coreUserData!!.useWallet = 1
            } else {
                useWallet = "0"
                coreUserData!!.useWallet = 0
            }
        }

        pay.setOnClickListener(View.OnClickListener {
            // Runs before the payment checks and requires trip to be non-null; it sends the
            // current trip, pickup and drop-off stations and the selected seat IDs.
            checkTripTicketCalculate(trip!!.getiDTrip(), selectedStationID, selectedDropOffStationID, selectedSeatsID)
            if (paymentMethod != null && (paymentMethod == "1" || paymentMethod == "0")) {
                // The screen's payment label, the seat clearing and the hidden seat image all
                // depend on stored coreUserData being present.
                if (SharedPreferenceHelper.preferenceHelper!!.coreUserData != null) {
                    if (paymentMethod == "0") {
                        // Sets the trip screen's payment label and icon to cash.
                        binding!!.paymentMethod.text = getString(R.string.cash)
                        binding!!.paymentMethodIcon
                            .setBackground(
                                ContextCompat.getDrawable(
                                    this,
                                    R.drawable.cash
                                )
                            )
                    }
                    if (paymentMethod == "1") {
                        if (creditCardsList != null && !creditCardsList!!.isEmpty()) {
                            // Credit is labelled with the default card's number, or with the
                            // generic label when no card is marked default.
                            for (creditCard1 in creditCardsList!!) {
                                if (creditCard1.defaultCard == 1) {
                                    binding!!.paymentMethod.text = creditCard1.cpan
                                    break
                                } else {
                                    binding!!.paymentMethod.text = getString(R.string.credit_card)
                                }
                            }
                            binding!!.paymentMethodIcon
                                .setBackground(
                                    ContextCompat.getDrawable(
                                        this,
                                        R.drawable.credit_card
                                    )
                                )
                        }
                    }
                    // Removing a list's own elements empties it, so both seat selections are
                    // cleared after paying.
                    selectedSeatsID!!.removeAll(selectedSeatsID!!.toSet())
                    selectedSeatsNumber!!.removeAll(selectedSeatsNumber!!.toSet())
                    binding!!.seatsImgView.setVisibility(View.GONE)
                }
            }
            // Runs whether or not the payment branch ran; the sheet is dismissed afterwards.
            checkTimer()
            paymentDialog.dismiss()
        })
    }

    /**
     * Shows the card form with the progress frame hidden, fills both expiry spinners and wires the
     * input watchers and the save button.
     */
    private fun paymentDialogSetup(addCardView: LinearLayout, paymentLayout: LinearLayout, activity: TripInfoActivity, yearSpinner: Spinner, monthSpinner: Spinner, cardNumInput: AppCompatEditText, cvcInput: EditText, savePaymentBtn: Button, errorTextColor: ColorStateList, view: View) {

        addCardView.visibility = View.VISIBLE
        paymentLayout.visibility = View.GONE

        val years = ArrayList<Int>()

        // The year list runs from the current year through 2100 inclusive, so starting in 2024
        // gives 77 entries.
        val currentYear = Calendar.getInstance().get(Calendar.YEAR)

        var i = currentYear
        while (i <= 2100) {
            years.add(i)
            i++
        }

        val yearAdapter = ArrayAdapter<Int>(activity.applicationContext, R.layout.item_spinner, years)
        yearAdapter.setDropDownViewResource(R.layout.item_spinner_dropdown)
        yearSpinner.adapter = yearAdapter
        yearSpinner.onItemSelectedListener = YearSelectedListener(yearSpinner, errorTextColor, activity, years)

        // Months are plain integers 1 to 12.
        val months = ArrayList<Int>()
        i = 1
        while (i <= 12) {
            months.add(i)
            i++
        }
        val monthAdapter = ArrayAdapter<Int>(activity.applicationContext, R.layout.item_spinner, months)
        monthAdapter.setDropDownViewResource(R.layout.item_spinner_dropdown)
        monthSpinner.adapter = monthAdapter
        monthSpinner.onItemSelectedListener = MonthSelectedListener(activity, months, monthSpinner, errorTextColor)


        // Each watcher is given the save button along with its own field.
        cardNumInput.addTextChangedListener(CardNumberWatcher(cardNumInput, errorTextColor, activity, savePaymentBtn))
        cvcInput.addTextChangedListener(CvvWatcher(cvcInput, errorTextColor, activity, savePaymentBtn))

        savePaymentBtn.setOnClickListener {
            paymentSubmitClicked(cardNumInput, cvcInput, activity, it)
        }

    }

    /**
     * Submits only when card number and CVC are non-empty, both date parts are non-zero and
     * coreUserData is loaded. It then opens a bank session through the presenter, shows progress
     * and closes the dialog. If any check fails, nothing happens and no message appears.
     */
    private fun paymentSubmitClicked(cardNumInput: AppCompatEditText, cvcInput: EditText, activity: TripInfoActivity, view: View) {
        if (cardNumInput.text != null && "${cardNumInput.text}" != "" && cvcInput.text != null && cvcInput.text.toString() != "" && activity.yearDate != 0 && activity.monthDate != 0 && "${cardNumInput.text}" != "" && activity.coreUserData!= null) {
            // Kept so creditInquirySuccess can store this card after the bank steps, as AddCardActivity does.
            activity.recentAddedCard = Card().apply { cPan = "xxxx-xxxx-xxxx-" + cardNumInput.text.toString().takeLast(4) }
            activity.tripInfoPresenter!!.createBankSession()
            activity.showProgressBar(activity.binding!!.progressBar)
            activity.paymentDialog.dismiss()
        }
    }


    /**
     * A null list and an empty list both lead to the same "choose seats" dialog.
     */
    private fun onTripBookClicked(bookBtn: TextView, tripID: Int, dropOff: Int) {
        if (selectedSeatsID != null) {
            if (selectedSeatsID!!.size != 0) {
                showConfirmBookingDialog(bookBtn, tripID, dropOff)
            } else {
                showDialog(getString(R.string.please_choose_seats), null)
            }
        } else {
            showDialog(getString(R.string.please_choose_seats), null)
        }
    }

    /**
     * Reads user data from preferences again each time, and with no stored user it returns quietly
     * without showing progress.
     */
    private fun showConfirmBookingDialog(bookBtn: TextView, tripID: Int, dropOff: Int) {

        coreUserData = SharedPreferenceHelper.getPreferenceHelper()!!.coreUserData
        if (coreUserData != null) {
            logBookTripRequest()
            showProgressBar(binding!!.progressBar)
            reviewTripDetails.tripID = trip!!.iDTrip
            reviewTripDetails.tripClass = trip!!.tripClass
            reviewTripDetails.stationID = "$selectedStationID"
            reviewTripDetails.destinationStationID = "$selectedDropOffStationID"
            reviewTripDetails.paymentMethod = paymentMethod
            reviewTripDetails.useWallet = useWallet
            // Only "ar" picks Arabic city names. Any other language falls back to English.
            if (SharedPreferenceHelper.getPreferenceHelper()!!.lang == "ar") {
                reviewTripDetails.fromCity = trip!!.sourceCityNameArabic
                reviewTripDetails.toCity = trip!!.destinationCityNameArabic
            } else {
                reviewTripDetails.fromCity = trip!!.sourceCityNameEnglish
                reviewTripDetails.toCity = trip!!.destinationCityNameEnglish
            }
            reviewTripDetails.seats = selectedSeatsID
            startActivity(Intent(this, ReviewTripActivity::class.java)
                    .putExtra("review_trip", reviewTripDetails))
        }
    }

    /**
     * Both outcomes log the response, but only success fills the seat selection dialog.
     */
    override fun getBusSchemeSuccess(busScheme: BusScheme) {
        logBusSchemeResponse(busScheme)
        populateSelectSeatsDialog(busScheme)
    }

    override fun getBusSchemeFail(busScheme: BusScheme) {
        logBusSchemeResponse(busScheme)
    }

    /**
     * Each call inflates a new promo sheet and replaces addPromoDialogView, which the loading and
     * result callbacks then use.
     */
    fun onChangePromoClicked() {

        val cairoSemiBold = Typeface.createFromAsset(assets,
                "fonts/Cairo-SemiBold.ttf")

        val helveticaMedium = Typeface.createFromAsset(assets,
                "fonts/HelveticaNeue-Medium.ttf")


        addPromoDialogView = layoutInflater.inflate(R.layout.add_new_promo_dialog, null)
        val addBtn = addPromoDialogView.findViewById<View>(R.id.add_promo_tv) as TextView
        val promoCodeInput = addPromoDialogView.findViewById<View>(R.id.change_promo_et) as AppCompatEditText

        // The watcher is given both fonts to switch between as the text changes.
        promoCodeInput.addTextChangedListener(CardNumberTypefaceWatcher(promoCodeInput, helveticaMedium, cairoSemiBold))


        addPromoAlertDialog = BottomSheetDialog(this)
        addPromoAlertDialog.setContentView(addPromoDialogView)
        addPromoAlertDialog.show()


        addBtn.setOnClickListener {
            changePromoConfirmed(promoCodeInput, this@TripInfoActivity, it)
        }

    }

    /**
     * Trims characters up to space, so spaces and control characters are removed. For example, "
     * ABC\n" becomes "ABC", which is both logged and sent to the presenter. requireNonNull throws
     * if the field text is null.
     */
    private fun changePromoConfirmed(promoCodeInput: AppCompatEditText, tripInfoActivity: TripInfoActivity, it: View) {

        LogHelper.printRemoteAnalyticsAndLog("URL", "passenger/activatepromo")
        LogHelper.printRemoteAnalyticsAndLog("PromoCode", Objects.requireNonNull(promoCodeInput.text).toString().trim { it <= ' ' })

        tripInfoActivity.tripInfoPresenter!!.addPromo("${promoCodeInput.text}".trim { it <= ' ' })
    }

    /**
     * This fails with a lateinit error if no promo sheet has been inflated. Disabling the root
     * blocks input while the request runs.
     */
    override fun setLoadingAddPromoCode() {
        showProgressBar(addPromoDialogView.findViewById<AppCompatImageView>(R.id.progress_bar))
        addPromoDialogView.findViewById<LinearLayout>(R.id.root).isEnabled = false
    }

    /**
     * Only hides the progress indicator, so the root stays disabled.
     */
    override fun setLoadedAddingPromoCode() {
        hideProgressBar(addPromoDialogView.findViewById<AppCompatImageView>(R.id.progress_bar))
    }

    /**
     * Stores the promo code, writes it into the saved user data as promoCodeTitle and recalculates
     * the price with the current trip, stations and seats. This requires trip to be set.
     */
    override fun addPromoSuccess(successResponse: SuccessResponse, promoCode: String) {
        LogHelper.logSuccessResponse(successResponse, "passenger/activatepromo")
        addPromoAlertDialog.dismiss()
        appliedPromoCode = promoCode
        binding!!.promoCode.text = promoCode

        val coreUserData = SharedPreferenceHelper.getPreferenceHelper()!!.coreUserData
        coreUserData!!.promoCodeTitle = appliedPromoCode
        SharedPreferenceHelper.getPreferenceHelper()!!.saveCoreUserData(coreUserData, this, true)

        checkTripTicketCalculate(trip!!.iDTrip, selectedStationID, selectedDropOffStationID, selectedSeatsID)
    }

    /**
     * The message language is picked by checking for "en", so any other language setting shows the
     * Arabic texts. A null response throws.
     */
    override fun addPromoFail(successResponse: SuccessResponse?) {
        LogHelper.logSuccessResponse(successResponse, "passenger/activatepromo")
        addPromoAlertDialog.dismiss()
        val error: String?
        val errorTitle: String?

        if (SharedPreferenceHelper.getPreferenceHelper()!!.lang == "en") {
            error = successResponse!!.apiMsgEn
            errorTitle = successResponse.apiTitleEn
        } else {
            error = successResponse!!.apiMsgAr
            errorTitle = successResponse.apiTitleAr
        }

        showDialog(error, errorTitle)
    }

    /**
     * total!! throws if the total is missing, while the review fields fall back to 0.0. The price
     * text is set twice, and the second write adds the currency label.
     */
    override fun calculateTicketPriceSuccess(calculatedBookPrice: CalculatedBookPrice, tripID: String) {
        total = calculatedBookPrice.total!!
        binding!!.price.text = "${calculatedBookPrice.total}"
        reviewTripDetails.cancelFees = calculatedBookPrice.cancelFees ?: 0.0
        reviewTripDetails.total = calculatedBookPrice.totalTicketPrice ?: 0.0
        reviewTripDetails.finalPrice = calculatedBookPrice.total ?: 0.0
        reviewTripDetails.discount = calculatedBookPrice.promoValue ?: 0.0

        binding!!.price.text = "${calculatedBookPrice.total} ${getString(R.string.egp)}"
        logCalculateTicketPriceResponse(calculatedBookPrice)

    }

    /**
     * Opens the confirmation screen with the booking details, restores the scroll view and logs a
     * purchase event whose item fields are empty strings and whose currency is "EGP".
     */
    override fun bookTripSuccess(bookedTripDetails: BookedTripDetails) {
        logBookTripResponse(bookedTripDetails)
        startActivity(Intent(this, BookTripConfirmedActivity::class.java)
                .putExtra("confirm_book_details", bookedTripDetails))
        hideProgressBar(binding!!.progressBar)
        binding!!.scrollview.visibility = View.VISIBLE
        val params = Bundle()
        params.putString("NUM_ITEMS", "")
        params.putString("CONTENT_TYPE", "")
        params.putString("CONTENT_ID", "")
        params.putString("CURRENCY", "EGP")
        LogHelper.fabricAndFacebookEvents(this, "Purchase", params)

    }

    /**
     * Logs the response and restores the screen without leaving it, so the user can try again.
     */
    override fun bookTripFailed(bookedTripDetails: BookedTripDetails) {
        logBookTripResponse(bookedTripDetails)
        hideProgressBar(binding!!.progressBar)
        binding!!.scrollview.visibility = View.VISIBLE
    }

    override fun onClick(view: View) {
        // Re-apply the saved language before handling the click
        val helper = SharedPreferenceHelper.getPreferenceHelper()!!
        // Any other value, including null, falls through to English.
        if (helper.lang == "ar") {
            val locale = Locale("ar")
            val res = this.resources
            val conf = res.configuration
            Locale.setDefault(locale)
            conf.setLocale(locale)
            conf.setLayoutDirection(Locale("ar"))
            // Updating the activity's own resources makes strings loaded after this point use the
            // chosen locale; saveLang then stores the same code again.
            resources.updateConfiguration(conf, this.resources.displayMetrics)
            createConfigurationContext(conf)
            SharedPreferenceHelper.getPreferenceHelper()!!.saveLang("ar", this)
        } else {
            val locale = Locale("en")
            val res = this.resources
            val conf = res.configuration
            Locale.setDefault(locale)
            conf.setLocale(locale)
            conf.setLayoutDirection(Locale("en"))
            resources.updateConfiguration(conf, this.resources.displayMetrics)
            createConfigurationContext(conf)
            SharedPreferenceHelper.getPreferenceHelper()!!.saveLang("en", this)
        }

        // Ids not listed here get only the locale step.
        when (view.id) {
            R.id.back,
            R.id.back_local -> onBackPressed()
            R.id.arrival_stations_arrow -> {
                // Each tap flips the flag, swaps the arrow icon and shows or hides the destination
                // list.
                if (arrivalArrow) {
                    arrivalArrow = false
                    binding!!.arrivalStationsArrow.setImageResource(R.drawable.icon_up_arrow_stations)
                    binding!!.tripDestinationsStationsRecycler.visibility = View.VISIBLE
                } else {
                    arrivalArrow = true
                    binding!!.arrivalStationsArrow.setImageResource(R.drawable.icon_down_arrow_stations)
                    binding!!.tripDestinationsStationsRecycler.visibility = View.GONE
                }
            }
            R.id.departure_stations_arrow -> {
                if (departureArrow) {
                    departureArrow = false
                    binding!!.departureStationsArrow.setImageResource(R.drawable.icon_up_arrow_stations)
                    binding!!.startStationRecycler.visibility = View.VISIBLE
                } else {
                    departureArrow = true
                    binding!!.departureStationsArrow.setImageResource(R.drawable.icon_down_arrow_stations)
                    binding!!.startStationRecycler.visibility = View.GONE
                }
            }

            R.id.promo -> {
                onChangePromoClicked()
            }

            R.id.warning_layout -> {
                tripInfoPresenter!!.cancelPolicy()
                // Once the policy is requested, further taps on the warning are ignored.
                binding!!.warningLayout.isClickable = false
            }
        }
    }

    /**
     * Inflates book_trip_dialog and fills its message; both buttons dismiss paymentDialog, which
     * must already be initialised, and moveToCredit also opens MyPaymentMethodsActivity.
     */
    @SuppressLint("InflateParams")
    private fun bookTripDialog(msg: String?) {
        var inflater = layoutInflater
        val alertDialog = AlertDialog.Builder(this)
        bookTripDialog = inflater.inflate(R.layout.book_trip_dialog, null)
        val moveToCredit = bookTripDialog.findViewById<Button>(R.id.moveToCredit)
        val confirm = bookTripDialog.findViewById<Button>(R.id.confirm)
        val msgTv = bookTripDialog.findViewById<TextView>(R.id.msg)
        msgTv.text = msg
        alertDialog.setView(bookTripDialog)
        paymentDialog.show()

        moveToCredit.setOnClickListener { paymentDialog.dismiss()
            startActivity(Intent(this, MyPaymentMethodsActivity::class.java))
        }
        confirm.setOnClickListener { paymentDialog.dismiss() }
    }

    /**
     * Failure and success alike log the response; only success goes on to login.
     */
    override fun sendAppSearchDataFail(appSearchDataResponse: AppSearchDataResponse?) {
        logSendAppResonse(appSearchDataResponse)
    }

    @SuppressLint("LongLogTag")
    override fun calculateTicketPriceFail(calculatedBookPrice: CalculatedBookPrice?) {
        logCalculateTicketPriceResponse(calculatedBookPrice)
        // A failed price closes the booking dialog when one is open.
        bookAlertDialog?.dismiss()
    }

    override fun setLoadingCalculateTicketPrice() {
        // The spinner lives inside the booking dialog view; without that view nothing is shown.
        showProgressBar(bookDialogView?.findViewById<AppCompatImageView>(R.id.progress_bar))
    }

    override fun setLoadedCalculateTicketPrice() {
        hideProgressBar(bookDialogView?.findViewById<AppCompatImageView>(R.id.progress_bar))
    }

    /**
     * Lays the seats out in a grid as wide as the bus's longest row; for example, a busMaxRowSize
     * of 4 gives four seat columns. The scheme, its row size and seats, selectedSeatsNumber and
     * paymentMethod must all be non-null here.
     */
    private fun populateSelectSeatsDialog(busScheme: BusScheme?) {

        with(selectSeatsDialogView) {
            val selectButton = findViewById<AppCompatButton>(R.id.done_btn)
            val seatsRecyclerView = findViewById<RecyclerView>(R.id.seats_recycler_view)
            val gridLayoutManager = GridLayoutManager(this@TripInfoActivity, busScheme!!.busMaxRowSize!!)
            val seatsAdapter = ChooseSeatsAdapter(busScheme.busSeats!!, this@TripInfoActivity, this@TripInfoActivity, selectedSeatsID, selectedSeatsNumber!!, paymentMethod ?: "0")
            seatsRecyclerView.layoutManager = gridLayoutManager
            seatsRecyclerView.adapter = seatsAdapter

            // Recalculates with the current selections before closing the seat sheet.
            selectButton.setOnClickListener {
                checkTripTicketCalculate(trip!!.getiDTrip(), selectedStationID, selectedDropOffStationID, selectedSeatsID)
                chooseSeatsAlertDialog.dismiss()
            }
        }
    }

    override fun onSeatsSelected(selectedSeatsID: ArrayList<Int>?, selectedSeatsNumber: ArrayList<Int>?) {
        // Report the chosen seats to Google Analytics
        runOnUiThread {
            // Analytics runs inside try, so a tracker failure is only printed and seat handling
            // continues. Seat ids [3, 7] give the product id "3,7," with a trailing comma.
            try {
                val product = Product()
                val seatIds = StringBuilder()
                for (seatID in selectedSeatsID!!) {
                    seatIds.append(seatID)
                    seatIds.append(",")
                }
                product.setId(seatIds.toString())
                val action = ProductAction(ProductAction.ACTION_ADD).setProductActionList("Choose Seats")
                val screenViewBuilder = HitBuilders.ScreenViewBuilder()
                        .setProductAction(action)
                        .addImpression(product, "Choose Seats")
                val tracker: Tracker = (application as GoShuttlePassengerApplication)
                        .getTracker(GoShuttlePassengerApplication.TrackerName.APP_TRACKER)!!
                tracker.setScreenName("Choose Seats")
                tracker.send(screenViewBuilder.build())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // With timerDown set, picking seats hides the countdown view.
        if (timerDown) {
            binding!!.timer.visibility = View.GONE
        }
        // Stored so later station changes recalculate with these seats.
        this.selectedSeatsID = selectedSeatsID
        this.selectedSeatsNumber = selectedSeatsNumber
        // An empty list leaves the seat strip as it was; a null list throws here.
        if (selectedSeatsID!!.size > 0) {
            binding!!.seatsImgView.visibility = View.VISIBLE
            val seats = ArrayList<Seat>()
            for (seatID in selectedSeatsID) {
                seats.add(Seat(seatID = seatID))
            }
            val seatsAdapter = SeatsAdapter(this, seats, trip!!.tripClass)
            // Chosen seats are shown three per row.
            binding!!.seatsImgView.layoutManager = GridLayoutManager(this, 3)
            binding!!.seatsImgView.adapter = seatsAdapter
        }
        val bundle = Bundle()
        // Each key carries the seat count; two seats send "2" for all three count keys.
        bundle.putString("CONTENT_TYPE", selectedSeatsID.size.toString())
        bundle.putString("CONTENT_ID", selectedSeatsID.size.toString())
        bundle.putString("CURRENCY", "EGP")
        bundle.putString("Number of Seats", selectedSeatsID.size.toString())
        LogHelper.fabricAndFacebookEvents(this, "Add To Cart", bundle)
        // The price is recalculated first, then checkTimer runs.
        checkTripTicketCalculate(trip!!.getiDTrip(), selectedStationID, selectedDropOffStationID, selectedSeatsID)
        checkTimer()
    }

    override fun cashSeats() {
        // Needs selectSeatsDialogView to be inflated already.
        selectSeatsDialogView.findViewById<TextView>(R.id.cash_seats).visibility = View.VISIBLE
    }


    override fun sendAppSearchDataSuccess(appSearchDataResponse: AppSearchDataResponse?) {
        logSendAppResonse(appSearchDataResponse)
        // The id is stored before loginDialog so it can travel in the login intent.
        checkData = appSearchDataResponse!!.idAppSearchData
        loginDialog()
    }

    private fun loginDialog() {
        if (coreUserData == null) {
            val loginIntent = Intent(this, LoginActivity::class.java)
            loginIntent.putExtra("check_logging", checkData)
            // Request code 1 marks this login's result when it comes back.
            startActivityForResult(loginIntent, 1)
        }
    }

    /**
     * Each pick updates the label and the review details, then recalculates with the other current
     * selections.
     */
    override fun onStationSelected(stationID: Int, fromTime: String?, fromStation: String?) {
        selectedStationID = stationID
        binding!!.fromStation.text = fromStation
        reviewTripDetails.fromTime = fromTime
        reviewTripDetails.fromStation = fromStation
        checkTripTicketCalculate(trip!!.getiDTrip(), selectedStationID, selectedDropOffStationID, selectedSeatsID)
    }

    /**
     * Mirrors onStationSelected for the drop-off side.
     */
    override fun onDropOffStationSelected(dropOffStationID: Int, toTime: String?, toStation: String?) {
        selectedDropOffStationID = dropOffStationID
        binding!!.toStation.text = toStation
        reviewTripDetails.toTime = toTime
        reviewTripDetails.toStation = toStation
        checkTripTicketCalculate(trip!!.getiDTrip(), selectedStationID, selectedDropOffStationID, selectedSeatsID)

    }

    private fun logBookTripRequest() {
        LogHelper.printRemoteAnalyticsAndLog("URL", "trip/tripreservation")
        LogHelper.printRemoteAnalyticsAndLog("SelectedSeatsID", selectedSeatsID.toString())
        // This reads user data from preferences rather than the field, and throws if none is
        // stored.
        val coreUserData: CoreUserData = SharedPreferenceHelper.getPreferenceHelper()!!.coreUserData!!
        LogHelper.printRemoteAnalyticsAndLog("DefaultPayment", coreUserData.defaultPayment)
    }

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
                    RetrofitClient.hostUrl("https://api.shuttle-service.example/passenger/bank/createauthenticate"),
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
     * The bank page reached its callback: the trip screen comes back with the progress bar.
     */
    override fun showCardForm() {
        binding!!.webView.visibility = View.GONE
        binding!!.screen.visibility = View.VISIBLE
        showProgressBar(binding!!.progressBar)
    }

    override fun creditInquiry() {
        tripInfoPresenter!!.creditInquiry()
    }

    /**
     * Only the progress bar is cleared; no message is shown for the failure string.
     */
    override fun bankSessionFailure(bankSessionFailure: String?) {
        hideProgressBar(binding!!.progressBar)
        showDialog(bankSessionFailure, "")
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
        // Writing back the whole list replaces what was stored before.
        SharedPreferenceHelper.getPreferenceHelper()!!.saveCreditCardsList(applicationContext, creditCardsList)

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

    /**
     * Each enabling branch hides the timer and makes the button green and clickable; each
     * disabling branch shows the timer and makes it grey and unclickable.
     */
    private fun checkTripTicketCalculate(tripID: Int, selectedStationID: Int, selectedDropOffStationID: Int ,
                                         selectedSeatsID: ArrayList<Int>?){


        // The guard tests the selectedSeatsID parameter, while the call and every later branch
        // read the field of the same name; trip must be non-null here because of trip!!.
        if (tripID != 0 && selectedStationID != 0 && selectedDropOffStationID != 0 && selectedSeatsID != null && selectedSeatsID.isNotEmpty())
        {

            this.tripInfoPresenter!!.calculateTickedPrice(this.trip!!.iDTrip, selectedStationID, selectedDropOffStationID, this.selectedSeatsID, this.useWallet)

            logCalculateTicketPriceRequest()

        }

        // Credit payment with at least one seat enables booking before any cash-timer or
        // seat-count rule is checked.
        if (coreUserData != null && paymentMethod != null && paymentMethod == "CREDIT" && this.selectedSeatsID != null && this.selectedSeatsID!!.size > 0 && !seatToCalculate){

            binding!!.timer.visibility = View.GONE
            binding!!.bookBtn.isClickable = true
            binding!!.bookBtn.background = ContextCompat.getDrawable(this, R.drawable.green_btn)
            return

        }

        // The final || sits outside the parentheses, so paymentMethod "1" enters this block
        // whatever the wallet or seatToCalculate say. The inner check still requires seats and
        // !seatToCalculate. Example: balance 50, total 40, useWallet "1" and one seat enables
        // booking.
        if ((useWallet != null && useWallet == "1" && coreUserData != null && coreUserData!!.walletBalance >= total && !seatToCalculate) || paymentMethod != null && paymentMethod == "1"){

            if (this.selectedSeatsID != null && this.selectedSeatsID!!.size > 0 && !seatToCalculate){

                binding!!.timer.visibility = View.GONE
                binding!!.bookBtn.isClickable = true
                binding!!.bookBtn.background = ContextCompat.getDrawable(this, R.drawable.green_btn)
                return

            }

        }

        //Show the timer while the trip still has cash hours or minutes
        if ((trip!!.cashHours > 0 || trip!!.cashMinutes > 0) && !seatToCalculate){

            binding!!.timer.visibility = View.VISIBLE
            binding!!.bookBtn.isClickable = false
            binding!!.bookBtn.background = ContextCompat.getDrawable(this, R.drawable.grey_corner_btn)
            return

        }

        //Here the trip is local so we need to check the which seat to calculate
        if (trip!!.tripClass != null && trip!!.tripClass ==  "LOCAL")
        {
            // For LOCAL trips only the first selected seat matters: booking is enabled when its ID
            // is 1 or 2, otherwise it is disabled.
            if (this.selectedSeatsID != null && this.selectedSeatsID!!.isNotEmpty() && this.selectedSeatsID!![0] != null && !seatToCalculate && (this.selectedSeatsID!![0] == 1 || this.selectedSeatsID!![0] == 2)){

                binding!!.timer.visibility = View.GONE
                binding!!.bookBtn.isClickable = true
                binding!!.bookBtn.background = ContextCompat.getDrawable(this, R.drawable.green_btn)

            }
            else{

                binding!!.timer.visibility = View.VISIBLE
                binding!!.bookBtn.isClickable = false
                binding!!.bookBtn.background = ContextCompat.getDrawable(this, R.drawable.grey_corner_btn)

            }
            return

        }

        // A list of up to two seats enables booking, including an empty list (size 0), while a
        // null list falls to the disabling branch.
        if (this.selectedSeatsID != null && this.selectedSeatsID!!.size <= 2 && !seatToCalculate){

            binding!!.timer.visibility = View.GONE
            binding!!.bookBtn.isClickable = true
            binding!!.bookBtn.background = ContextCompat.getDrawable(this, R.drawable.green_btn)

        }
        else{

            binding!!.timer.visibility = View.VISIBLE
            binding!!.bookBtn.isClickable = false
            binding!!.bookBtn.background = ContextCompat.getDrawable(this, R.drawable.grey_corner_btn)

        }


    }






    /*          Implementing Credit Card Methods            */

    override fun getCreditCardListSuccess(creditCardResponse: GetCreditCardResponse?) {

        LogHelper.printRemoteAnalyticsAndLog("URL", "passenger/creditcardlist")
        hideProgressBar(binding!!.progressBar)

        // The !! makes a null response throw here, after the progress bar is already hidden.
        SharedPreferenceHelper.getPreferenceHelper()!!.saveCreditCardsList(this.applicationContext, creditCardResponse!!.creditCardList)
        SharedPreferenceHelper.getPreferenceHelper()!!.saveCreditCardTimeStamp(creditCardResponse.creditCardTimeStamp, this)

        // The field is filled by reading the saved list back from preferences rather than from the
        // response, as a mutable copy.
        creditCardsList = SharedPreferenceHelper.getPreferenceHelper()!!.creditCardsList.toMutableList()

    }

    override fun getCreditCardListFail() {

        hideProgressBar(binding!!.progressBar)

    }




    /*              Implementing Cancel Policy Methods                  */

    override fun getCancelPolicySuccess(cancellationPolicyResponse: CancellationPolicyResponse?) {



        // Only "ar" picks the Arabic text; any other language uses the English policy.
        val cancelPolicyTextWithoutCommas: String = if (SharedPreferenceHelper.getPreferenceHelper()!!.lang == "ar"){
            cancellationPolicyResponse!!.cancelationPolicyAr!!.replace(",", "\n")
        } else{
            cancellationPolicyResponse!!.cancelationPolicy!!.replace(",", "\n")
        }


        // Commas become line breaks and trailing empty entries are dropped, so "a,b," yields
        // ["a","b"].
        val rules = cancelPolicyTextWithoutCommas.split("\n").dropLastWhile { it.isEmpty() }.toTypedArray()


        val viewList = ArrayList<TextView>()
        for (i in rules.indices)
        {
            // Skips empty entries in the middle, such as the one produced by ",,".
            if ((rules[i] != "") && rules[i].isNotEmpty())
            {
                val textView = TextView(this)
                val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                layoutParams.setMargins(20, 40, 0, 0)
                textView.layoutParams = layoutParams
                textView.text = rules[i]
                val arabicFont = Typeface.createFromAsset(assets, "fonts/Cairo-Regular.ttf")
                val englishFont = Typeface.createFromAsset(assets, "fonts/Lato-Regular.ttf")
                // Only "en" gets the Lato font; any other value gets Cairo and right-to-left
                // direction, so a language other than "ar" or "en" shows the English text in that
                // style.
                if (SharedPreferenceHelper.getPreferenceHelper()!!.lang == "en") {
                    textView.typeface = englishFont
                } else {
                    textView.typeface = arabicFont
                    textView.textDirection = View.TEXT_DIRECTION_RTL
                }
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_oval, 0, 0, 0)
                textView.compoundDrawablePadding = 20
                textView.setTextColor(ContextCompat.getColor(this, R.color.black_35))
                textView.textSize = 13.toFloat()
                viewList.add(textView)
            }
        }


        val inflater = this.layoutInflater
        val dialogView = inflater.inflate(R.layout.dialog_cancel_rules, null)

        // Each success builds a new dialog and stores it in the field, so the close button below
        // dismisses the most recent one.
        cancelTripDialog = BottomSheetDialog(this)
        cancelTripDialog!!.setContentView(dialogView)
        cancelTripDialog!!.show()

        val cancelTrip = dialogView.findViewById<Button>(R.id.cancel_trip)
        cancelTrip.setOnClickListener {

            cancelTripDialog!!.dismiss()

        }

        // The TextViews are built before inflation and added here, after the dialog is already
        // showing.
        val layout = dialogView.findViewById<LinearLayout>(R.id.cancellation_policy)

        for (view in viewList){

            layout.addView(view)

        }

        // Both success and failure make warningLayout clickable.
        binding!!.warningLayout.isClickable = true


    }

    override fun getCancelPolicyFail(cancellationPolicyResponse: CancellationPolicyResponse?) {

        binding!!.warningLayout.isClickable = true

    }

    /**
     * These presenter callbacks are empty, so loading, search and balance results have no effect
     * on this screen.
     */
    override fun bookLoading() {
    }

    override fun bookLoaded() {

    }

    override fun onSearchResultSuccess(searchTripResult: SearchTripResult?) {

    }

    override fun onSearchResultFail(searchTripResult: SearchTripResult?) {

    }

    override fun onBalanceSuccess(balanceResponse: BalanceResponse?) {

    }

    override fun setLoading() {

    }

    override fun setLoadingGetBusScheme() {

    }

    override fun setLoaded() {

    }

    override fun setLoadedGetBusScheme() {

    }
}
