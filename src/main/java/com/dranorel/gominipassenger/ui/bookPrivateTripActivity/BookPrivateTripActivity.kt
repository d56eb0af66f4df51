/*
 * Builds a private trip booking: route, bus and passenger limit come from the launching intent,
 * pickup points and a destination come from PlacesActivity, and a fare is requested from
 * BookPrivateTripPresenter whenever pickups or the passenger count change. Booking sends the
 * accumulated privateTripDetails, using the first pickup point as the trip source. A bottom sheet
 * picks credit card, wallet or the fawry option, and can add a card through a bank session, a
 * Gateway SDK session update, a WebView authentication page and a credit inquiry before the card
 * is saved in SharedPreferenceHelper. The presenter answers through the BookPrivateTripView and
 * CardFormView callbacks, which hide the progress bar and show dialogs in the saved language.
 * Click handlers, the result launcher and these callbacks all share privateTripDetails,
 * pickupPointArrayList and the payment flags.
 */
package com.dranorel.gominipassenger.ui.bookPrivateTripActivity

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import com.dranorel.gominipassenger.BookPrivateTripActivityHelper
import com.dranorel.gominipassenger.R
import com.dranorel.gominipassenger.data.local.SharedPreferenceHelper
import com.dranorel.gominipassenger.data.network.RetrofitClient
import com.dranorel.gominipassenger.databinding.ActivityRequestPrivateTrip2Binding
import com.dranorel.gominipassenger.pojo.BankSessionResponse
import com.dranorel.gominipassenger.pojo.BookedTripDetails
import com.dranorel.gominipassenger.pojo.Card
import com.dranorel.gominipassenger.pojo.CoreUserData
import com.dranorel.gominipassenger.pojo.CreditCard
import com.dranorel.gominipassenger.pojo.GetCreditCardResponse
import com.dranorel.gominipassenger.pojo.PickupPoint
import com.dranorel.gominipassenger.pojo.PrivateTripDetails
import com.dranorel.gominipassenger.pojo.PrivateTripPriceResponse
import com.dranorel.gominipassenger.pojo.SuccessResponse
import com.dranorel.gominipassenger.ui.base.BaseActivity
import com.dranorel.gominipassenger.ui.bookTripConfirmed.BookTripConfirmedActivity
import com.dranorel.gominipassenger.ui.places.PlacesActivity
import com.dranorel.gominipassenger.util.CommonUtils
import com.dranorel.gominipassenger.util.LogHelper
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mastercard.gateway.android.sdk.Gateway
import com.mastercard.gateway.android.sdk.GatewayCallback
import com.mastercard.gateway.android.sdk.GatewayMap
import io.reactivex.disposables.CompositeDisposable
import java.util.Calendar
import java.util.Locale

/**
 * Serves as the view for both the trip presenter and the card flow. The card fields declared below
 * are overridden from CardFormView, and `this` is passed to the spinner listeners and text
 * watchers created in paymentDialog. bankSessionSuccess reads cardNumber, cardCVV, cardMonth and
 * cardYear from these fields.
 */
class BookPrivateTripActivity : BaseActivity<ActivityRequestPrivateTrip2Binding>() , BookPrivateTripView , View.OnClickListener, CardFormView
{

    // Created in onCreate before any listener is attached, so every click handler and result
    // callback can use it.
    lateinit var bookPrivateTripPresenter :BookPrivateTripPresenter
    // Handed to the presenter at construction, so the presenter's requests are collected in this
    // container.
    private val compositeDisposable = CompositeDisposable()
    private var fromCityName :String?= null
    private var toCityName:String?= null
    private var dateChosen:String? = null
    // Kept between 1 and maxPassengers by the add and subtract handlers. It is mirrored as a
    // string into privateTripDetails.passengersCount and the fare requests.
    private var numberOfPassengers = 1
    private var fromCityID = 0
    private var toCityID = 0
    private var busID = 0
    private var date:String? = null
    // These flags set the preselection order in paymentDialog: credit first, then cash, then
    // fawry. A touch on a switch sets its flag to true. The credit, cash and wallet change
    // listeners clear their own flag again.
    private var fawryCheck : Boolean = true
    private var creditCheck : Boolean = true
    private var cashCheck : Boolean = false
    private var walletCheck :Boolean = true
    // Payment code shared by the sheet's listeners and its pay button: "0" is wallet, "1" is
    // credit and "2" is fawry.
    private var paymentMethod :String? = null
    // Holds "1" or "0" from the wallet switch and restores that switch's state when the sheet is
    // reopened.
    private var useWallet  :String? = null
    // Read when the activity is constructed and read again in onResume, so profile changes made
    // elsewhere appear on return.
    private var coreUserData: CoreUserData? = SharedPreferenceHelper.getPreferenceHelper()!!.coreUserData
    private var creditCardsList: MutableList<CreditCard>? = SharedPreferenceHelper.getPreferenceHelper()!!.creditCardsList.toMutableList()
    private var address : String? = null
    private  var lat = 0.0
    private  var lng = 0.0
    // Counts the pickup slots in use. add_departure sends this value plus one to PlacesActivity,
    // and the count returned in the result picks which slot to fill.
    private var pickupCount = 0
    // Filled step by step by setupUI, the result callback, the fare callback and the book handler.
    // The whole object is then sent in one booking request.
    private val privateTripDetails : PrivateTripDetails = PrivateTripDetails()
    // Entries are kept in slot order. Entry 0 becomes the trip source, and size - 1 is sent to the
    // fare request as the number of extra pickups.
    private val pickupPointArrayList : ArrayList<PickupPoint> = arrayListOf()
    // Keeps its previous value when a result arrives without extras, so that result is routed the
    // same way as the one before it.
    private var departure = false

    private lateinit var registerActivity : ActivityResultLauncher<Intent>
    override lateinit var paymentDialog : Dialog
    private lateinit var flavorHelper: BookPrivateTripActivityHelper
    // Set only by the add button in the card form. creditInquirySuccess needs it to be non-null.
    private var recentAddedCard : Card? = null
    private var fromPolygon :String?= null
    private var toPolygon:String?= null
    // Defaults to 0 when the intent lacks "max_passengers", and in that case the add button never
    // raises the count.
    private var maxPassengers :Int = 0

    private var busName :String?=null

    override var cardCVV: String? = null
    override var cardMonth: String? = null
    override var cardNumber: String? = null
    override var cardYear: String? = null
    override var creditCardNumberAdded: Boolean = false
    override var cvvNumberAdded: Boolean = false
    override var monthDate: Int = 0
    override var yearDate: Int = 0

    override fun getViewBinding() = ActivityRequestPrivateTrip2Binding.inflate(layoutInflater)
    // Intent extras are read before setupUI because setupUI copies the city names and the date
    // into the views.
    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        bookPrivateTripPresenter = BookPrivateTripPresenter(compositeDisposable,this)
        bookPrivateTripPresenter.attachView(this)
        // Evaluating the property runs its getter, which copies the intent extras into fields.
        extras
        setupUI()
        flavorHelper = BookPrivateTripActivityHelper()
    }

    // The getter is a side effect only. Missing int extras read as 0 and missing string extras as
    // null, as Bundle does for absent keys.
    private val extras: Unit
        get()
        {
            if(intent.extras !=null)
            {
                busID = intent.extras!!.getInt("bus_id")
                fromCityName = intent.extras!!.getString("from_city")
                toCityName = intent.extras!!.getString("to_city")
                dateChosen = intent.extras!!.getString("private_trip_date")
                date = intent.extras!!.getString("date")
                fromCityID = intent.extras!!.getInt("from_city_id")
                toCityID = intent.extras!!.getInt("to_city_id")
                fromPolygon = intent.extras!!.getString("private_from_polygon")
                toPolygon = intent.extras!!.getString("private_to_polygon")
                busName =  intent.extras!!.getString("bus_name")
                maxPassengers = intent.extras!!.getInt("max_passengers")

            }
        }

    // Applies the saved language: "ar" switches to Arabic resources and labels, and any other
    // value is handled as English and saved back as "en". The trip summary, initial trip details,
    // click listeners, default payment and the PlacesActivity result launcher are then set up.
    private fun setupUI()
    {
        if(SharedPreferenceHelper.getPreferenceHelper()!!.lang == "ar")
        {
            val locale = Locale("ar")
            val config = resources.configuration
            Locale.setDefault(locale)
            config.setLocale(locale)
            config.setLayoutDirection(Locale("ar"))
            resources.updateConfiguration(config, resources.displayMetrics)
            createConfigurationContext(config)
            SharedPreferenceHelper.getPreferenceHelper()!!.saveLang("ar", this)
            // Header rows are forced to the direction opposite to the locale's text direction. In
            // Arabic the back arrow is also rotated 180 degrees.
            binding!!.arrowTitle.layoutDirection = View.LAYOUT_DIRECTION_LTR
            binding!!.passengersLabel.text ="عدد المسافرين"
            binding!!.editLabel.text ="تعديل"
            binding!!.totalLabel.text ="الإجمالي"
            binding!!.paymentMethodLabel.text ="طريقة الدفع"
            binding!!.book.text ="أحجز"
            binding!!.header.layoutDirection = View.LAYOUT_DIRECTION_LTR
            binding!!.back.layoutDirection = View.LAYOUT_DIRECTION_LTR
            binding!!.back.rotation = 180f

        }
        else
        {
            val locale = Locale("en")
            val config = resources.configuration
            Locale.setDefault(locale)
            config.setLocale(locale)
            config.setLayoutDirection(Locale("en"))
            resources.updateConfiguration(config, resources.displayMetrics)
            createConfigurationContext(config)
            SharedPreferenceHelper.getPreferenceHelper()!!.saveLang("en", this)
            binding!!.arrowTitle.layoutDirection = View.LAYOUT_DIRECTION_RTL
            binding!!.passengersLabel.text ="Number Of Passengers"
            binding!!.editLabel.text ="Edit"
            binding!!.totalLabel.text ="Total"
            binding!!.paymentMethodLabel.text ="Payment Method"
            binding!!.header.layoutDirection = View.LAYOUT_DIRECTION_RTL
            binding!!.back.layoutDirection = View.LAYOUT_DIRECTION_RTL

        }
        binding!!.fromCity.text = fromCityName
        binding!!.toCity.text   = toCityName
        binding!!.fromTv.text   = fromCityName
        binding!!.toTv.text     = toCityName
        binding!!.departureDateDay.text= dateChosen
        binding!!.numberOfPassengers.text = numberOfPassengers.toString()
        // Seeds the trip with one passenger, the bus name and the fixed type LOCATION_LOCATION
        // before any fare request exists.
        privateTripDetails.passengersCount =(numberOfPassengers.toString())
        privateTripDetails.busInfo =(busName)
        privateTripDetails.privateTripType = ("LOCATION_LOCATION")

        binding!!.addPassengers.setOnClickListener(this)
        binding!!.subtractPassengers.setOnClickListener(this)
        binding!!.back.setOnClickListener(this)
        binding!!.paymentMethodLayout.setOnClickListener(this)
        binding!!.addDeparture.setOnClickListener(this)
        binding!!.addArrival.setOnClickListener(this)
        binding!!.itemPlaces.cancelLocation1.setOnClickListener(this)
        binding!!.itemPlaces.cancelLocation2.setOnClickListener(this)
        binding!!.itemPlaces.cancelLocation3.setOnClickListener(this)
        binding!!.destinationCancelLocation.setOnClickListener(this)
        binding!!.book.setOnClickListener(this)

        // A profile default of "WALLET" selects WALLET but shows the R.string.cash label. Any
        // other non-empty default, or an empty or null one, selects CREDIT. With no stored user,
        // paymentMethod is not set here.
        if(coreUserData != null && coreUserData!!.defaultPayment != null && coreUserData!!.defaultPayment != "" )
        {
            if(coreUserData!!.defaultPayment == ("WALLET"))
            {
                privateTripDetails.paymentMethod = ("WALLET")
                binding!!.paymentMethod.text = getString(R.string.cash)
            }
            else
            {
                privateTripDetails.paymentMethod = ("CREDIT")
                binding!!.paymentMethod.text = getString(R.string.credit_card)
            }
        }
        else if(coreUserData != null)
        {
            privateTripDetails.paymentMethod =("CREDIT")
            binding!!.paymentMethod.text = getString(R.string.credit_card)
        }

        // The launcher is registered during onCreate, because the Activity Result API needs
        // registration before the activity starts. Both add_departure and add_arrival use it.
        registerActivity = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                // If the result has no extras, lat, lng, address and departure keep their previous
                // values.
                if (data != null && data.extras != null) {
                    lat = data.extras!!.getDouble("lat")
                    lng = data.extras!!.getDouble("lng")
                    address = data.extras!!.getString("address")
                    departure = data.extras!!.getBoolean("departure")
                }
                if (departure) {
                    // Assumes extras are present for a departure result. For example, with two
                    // pickups held, add_departure sends 3, and a result of 3 fills slot 3 and
                    // hides the add button. Values outside 1 to 3 add nothing.
                    pickupCount  = data!!.extras!!.getInt("pickup_points")
                    when(pickupCount)
                    {
                        1 -> {
                            binding!!.itemPlaces.pickup1.visibility = View.VISIBLE
                            binding!!.itemPlaces.address1.text =(address)
                            pickupPointArrayList.add(PickupPoint(address,lng,lat))
                        }
                        2 -> {
                            binding!!.itemPlaces.pickup2.visibility = View.VISIBLE
                            binding!!.itemPlaces.address2.text =(address)
                            pickupPointArrayList.add(PickupPoint(address,lng,lat))
                        }
                        3 -> {
                            binding!!.itemPlaces.pickup3.visibility = View.VISIBLE
                            binding!!.itemPlaces.address3.text =(address)
                            pickupPointArrayList.add(PickupPoint(address, lng, lat))
                            binding!!.addDeparture.visibility = View.GONE
                        }
                    }
                } else {
                    // A destination result fills the single destination row, hides add_arrival and
                    // copies the place into privateTripDetails.
                    binding!!.destination.visibility = View.VISIBLE
                    binding!!.destinationAddress.text =(address)
                    binding!!.addArrival.visibility = View.GONE
                    privateTripDetails.destinationAddress = (address)
                    privateTripDetails.destinationLat = (lat)
                    privateTripDetails.destinationLong = (lng)
                }
                // A fare needs at least one pickup. With three pickups the last argument is 2, one
                // for each pickup beyond the source.
                if (pickupPointArrayList.isNotEmpty())
                {
                    bookPrivateTripPresenter.getPrivateTripFare(fromCityID,toCityID,busID,numberOfPassengers.toString(),pickupPointArrayList.size - 1)
                }
            }
        }
    }

    // Refreshes the stored user and, when there is one, requests the card list with the progress
    // bar shown. getCreditCardListSuccess hides the bar and reloads creditCardsList; the
    // assignment here only reads the current stored copy.
    override fun onResume()
    {
        super.onResume()
        coreUserData = SharedPreferenceHelper.getPreferenceHelper()!!.coreUserData
        if(coreUserData != null)
        {
            bookPrivateTripPresenter.getCreditCardList()
            showProgressBar(binding!!.progressBar)
        }
        creditCardsList = SharedPreferenceHelper.getPreferenceHelper()!!.creditCardsList.toMutableList()
    }

    override fun onClick(view: View)
    {
        when(view.id)
        {
            R.id.back ->
            {
                onBackPressed()
            }
            R.id.add_passengers ->
            {
                // For example, with maxPassengers 4, a count of 4 ignores further taps. A new fare
                // is requested only once a pickup exists.
                if(numberOfPassengers < maxPassengers)
                {
                    numberOfPassengers += 1
                    binding!!.numberOfPassengers.text =(numberOfPassengers.toString())
                    privateTripDetails.passengersCount = (numberOfPassengers.toString())
                    if (pickupPointArrayList.isNotEmpty())
                    {
                        bookPrivateTripPresenter.getPrivateTripFare(fromCityID,toCityID,busID,numberOfPassengers.toString(),pickupPointArrayList.size - 1)
                    }
                }
            }
            R.id.subtract_passengers ->
            {
                // At a count of 1, 1 - 1 > 0 is false, so the count never drops below one.
                if (numberOfPassengers - 1 > 0)
                {
                    numberOfPassengers -= 1
                    binding!!.numberOfPassengers.text =(numberOfPassengers.toString())
                    privateTripDetails.passengersCount = (numberOfPassengers.toString())
                    if (pickupPointArrayList.isNotEmpty())
                    {
                        bookPrivateTripPresenter.getPrivateTripFare(fromCityID,toCityID,busID,numberOfPassengers.toString(),pickupPointArrayList.size - 1)
                    }
                }
            }
            R.id.payment_method_layout -> paymentDialog()
            R.id.book ->
            {
                // Booking is sent only with at least one pickup. The destination is not checked
                // here and may still be null with 0.0 coordinates.
                if(pickupPointArrayList.isNotEmpty())
                {
                    val latitude = pickupPointArrayList[0].latitude
                    val longitude = pickupPointArrayList[0].longitude
                    val address = pickupPointArrayList[0].address
                    privateTripDetails.sourceLat = (latitude)
                    privateTripDetails.sourceLong = (longitude)
                    privateTripDetails.sourceAddress = (address)
                    // The full list, including the first entry that is also used as the source, is
                    // sent as the trip's pickup points.
                    privateTripDetails.pickUpPoints = (pickupPointArrayList)
                    bookPrivateTripPresenter.bookPrivateTrip(privateTripDetails)
                }
            }
            R.id.add_departure ->
            {
                val intent = Intent(this, PlacesActivity::class.java)
                // flavorHelper formats the departure polygon text for PlacesActivity. It is
                // created at the end of onCreate, before any click can arrive.
                intent.putExtra("private_from_polygon",flavorHelper.formatPolygonList(fromPolygon))
                intent.putExtra("departure",true)
                intent.putExtra("from_city",fromCityName)
                intent.putExtra("pickup_points",pickupCount + 1)
                registerActivity.launch(intent)
            }

            R.id.cancel_location_1 ->
            {
                binding!!.itemPlaces.pickup1.visibility = View.GONE
                binding!!.addDeparture.visibility = View.VISIBLE
                // Removes by position, assuming slot 1 sits at index 0. The slots are then redrawn
                // from the list, so each slot's index stays one less than its slot number.
                pickupPointArrayList.removeAt(0)
                pickupCount -= 1
                showPickupSlots()
                if (pickupPointArrayList.isNotEmpty())
                {
                    bookPrivateTripPresenter.getPrivateTripFare(fromCityID,toCityID,busID,numberOfPassengers.toString(),pickupPointArrayList.size - 1)
                }
            }

            R.id.cancel_location_2 ->
            {
                binding!!.itemPlaces.pickup2.visibility = View.GONE
                binding!!.addDeparture.visibility = View.VISIBLE
                // The removal is guarded, but pickupCount still drops and the rows are redrawn
                // from the list either way.
                if(pickupPointArrayList.size > 1)
                {
                    pickupPointArrayList.removeAt(1)
                }
                pickupCount -= 1
                showPickupSlots()
                if (pickupPointArrayList.isNotEmpty())
                {
                    bookPrivateTripPresenter.getPrivateTripFare(fromCityID,toCityID,busID,numberOfPassengers.toString(),pickupPointArrayList.size - 1)
                }
            }

            R.id.cancel_location_3 ->
            {
                binding!!.itemPlaces.pickup3.visibility = View.GONE
                binding!!.addDeparture.visibility = View.VISIBLE
                pickupPointArrayList.removeAt(2)
                pickupCount -= 1
                bookPrivateTripPresenter.getPrivateTripFare(fromCityID,toCityID,busID,numberOfPassengers.toString(),pickupPointArrayList.size - 1)
            }

            R.id.add_arrival ->
            {
                val intent = Intent(this, PlacesActivity::class.java)
                intent.putExtra("private_to_polygon",flavorHelper.formatPolygonList(toPolygon))
                intent.putExtra("departure",false)
                intent.putExtra("to_city",toCityName)
                // A pickup_points value of 0 together with departure false marks this request as
                // the destination.
                intent.putExtra("pickup_points",0)
                registerActivity.launch(intent)
            }

            R.id.destination_cancel_location ->
            {
                binding!!.destination.visibility = View.GONE
                binding!!.addArrival.visibility = View.VISIBLE
                privateTripDetails.destinationAddress = null
                privateTripDetails.destinationLat = 0.0
                privateTripDetails.destinationLong = 0.0
            }

        }
    }

    // Redraws the three pickup rows from the list: row i is visible only when index i exists. For
    // example, removing slot 1 from [A, B, C] leaves [B, C], so rows 1 and 2 show B and C and row
    // 3 is hidden. pickupCount drops to 2, so the next add fills slot 3.
    private fun showPickupSlots()
    {
        val rows = listOf(binding!!.itemPlaces.pickup1, binding!!.itemPlaces.pickup2, binding!!.itemPlaces.pickup3)
        val labels = listOf(binding!!.itemPlaces.address1, binding!!.itemPlaces.address2, binding!!.itemPlaces.address3)
        for (i in rows.indices)
        {
            rows[i].visibility = if (i < pickupPointArrayList.size) View.VISIBLE else View.GONE
            if (i < pickupPointArrayList.size) labels[i].text = pickupPointArrayList[i].address
        }
    }

    // Starts the confirmation screen with the booked details, payment type, reference number and
    // expiration time. The response and its payment must be non-null. This activity is not
    // finished here.
    override fun BookPrivateTripSuccess(bookPrivateTripResponse: BookedTripDetails?)
    {
        val intent = Intent(this, BookTripConfirmedActivity::class.java)
        intent.putExtra("confirm_book_details", bookPrivateTripResponse)
        intent.putExtra("private_trip_type", bookPrivateTripResponse!!.payment!!.paymentMethod)
        intent.putExtra("book_from_private", 1)
        intent.putExtra("fawry_reference_number", bookPrivateTripResponse.referenceNumber)
        intent.putExtra("fawry_expiration_time", bookPrivateTripResponse.expirationTime)
        startActivity(intent)
    }

    // Builds a new bottom sheet on each call and stores it in paymentDialog, which the card flow
    // also dismisses. Fonts and labels follow the saved language, and the switches are preselected
    // before their listeners are attached, so the preselection fires no listener. Pressing pay
    // copies the chosen code onto the main screen and into privateTripDetails.
    private fun paymentDialog()
    {
        val cairoBold = Typeface.createFromAsset(assets, "fonts/Cairo-Bold.ttf")
        val cairoRegular = Typeface.createFromAsset(assets, "fonts/Cairo-Regular.ttf")
        val latoBold = Typeface.createFromAsset(assets, "fonts/Lato-Bold.ttf")
        val latoRegular = Typeface.createFromAsset(assets, "fonts/Lato-Regular.ttf")
        val cairoSemiBold = Typeface.createFromAsset(assets, "fonts/Cairo-SemiBold.ttf")
        val helveticaMedium = Typeface.createFromAsset(assets, "fonts/HelveticaNeue-Medium.ttf")

        val dialogView = layoutInflater.inflate(R.layout.item_payment, null)
        val credit = dialogView.findViewById<SwitchCompat>(R.id.credit)
        val cash = dialogView.findViewById<SwitchCompat>(R.id.cash)
        val fawry = dialogView.findViewById<SwitchCompat>(R.id.fawry)
        val wallet = dialogView.findViewById<SwitchCompat>(R.id.wallet)
        val walletValue = dialogView.findViewById<AppCompatTextView>(R.id.payment_method_wallet_value)
        val pay = dialogView.findViewById<Button>(R.id.pay)
        val addCard = dialogView.findViewById<TextView>(R.id.add_card)
        val addCardView = dialogView.findViewById<LinearLayout>(R.id.add_card_view)
        val paymentView = dialogView.findViewById<LinearLayout>(R.id.payment)
        val paymentTitle = dialogView.findViewById<TextView>(R.id.payment_title)
        val cardNumberEditText = dialogView.findViewById<AppCompatEditText>(R.id.cardNumberEditText)
        val spinnerMonth = dialogView.findViewById<Spinner>(R.id.month)
        val spinnerYear = dialogView.findViewById<Spinner>(R.id.year)
        val addButton = dialogView.findViewById<Button>(R.id.add)
        val cvvEditText = dialogView.findViewById<EditText>(R.id.cardCVVEditText)


        // The wallet switch is hidden and the cash switch is relabelled with R.string.my_wallet,
        // so "cash" in this sheet stands for the wallet, with code "0".
        fawry.visibility = View.VISIBLE
        wallet.visibility = View.GONE
        if (SharedPreferenceHelper.getPreferenceHelper()!!.lang == "ar") {
            addCardView.layoutDirection = View.LAYOUT_DIRECTION_RTL
            resources.configuration.setLocale(Locale("ar"))
            paymentTitle.text = "أضف بيانات البطاقة الجديدة"
            paymentTitle.typeface = cairoRegular
            cardNumberEditText.hint = "رقم الكارد"
            cardNumberEditText.typeface = cairoBold
            cvvEditText.hint = "الرقم السري"
            cvvEditText.typeface = cairoRegular
            addButton.text = "اضف"
            addButton.typeface = cairoRegular
        } else {
            addCardView.layoutDirection = View.LAYOUT_DIRECTION_LTR
            resources.configuration.setLocale(Locale("en"))
            paymentTitle.text = "Add New Card Information"
            paymentTitle.typeface = latoRegular
            cardNumberEditText.hint = "Card Number"
            cardNumberEditText.typeface = latoBold
            cvvEditText.hint = "CVV Number"
            cvvEditText.typeface = latoRegular
            addButton.text = "Add"
            addButton.typeface = latoRegular
        }
        // Both typeface watchers receive the Helvetica and Cairo fonts to apply to the card number
        // and CVV fields as their text changes.
        cardNumberEditText.addTextChangedListener(CardNumberTypefaceWatcher(cardNumberEditText, helveticaMedium, cairoSemiBold))
        cvvEditText.addTextChangedListener(CvvTypefaceWatcher(cvvEditText, helveticaMedium, cairoSemiBold))
        walletValue.visibility = View.GONE
        cash.text = getString(R.string.my_wallet)
        cash.visibility = View.VISIBLE

        // The first matching flag decides the preselection. creditCheck starts true, so the first
        // opening selects credit, code "1".
        if (creditCheck) {
            credit.isChecked = true
            cash.isChecked = false
            fawry.isChecked = false
            paymentMethod = "1"
            // With no stored user, only the trip details are updated.
            coreUserData?.defaultPayment = ("CREDIT")
            privateTripDetails.paymentMethod = ("CREDIT")
        } else if (cashCheck) {
            credit.isChecked = false
            cash.isChecked = true
            fawry.isChecked = false
            paymentMethod = "0"
            coreUserData?.defaultPayment =  ("WALLET")
            privateTripDetails.paymentMethod = ("WALLET")
        } else if (fawryCheck) {
            credit.isChecked = false
            cash.isChecked = false
            fawry.isChecked = true
            privateTripDetails.paymentMethod = ("FAWRY")
            paymentMethod = "2"
        }

        if (coreUserData != null) {
            // The balance text is filled even though walletValue is hidden above.
            walletValue.text = ((coreUserData!!.walletBalance.toString()) + getString(R.string.egp))
        }

        val colorStateList = ColorStateList.valueOf(this.resources.getColor(R.color.black))
        paymentDialog = BottomSheetDialog(this)
        paymentDialog.setContentView(dialogView)
        paymentDialog.show()

        //Getting credit card list
        creditCardsList = SharedPreferenceHelper.getPreferenceHelper()!!.creditCardsList.toMutableList()
        if (useWallet != null) {
            wallet.isChecked = useWallet == "1"
        }
        // When the stored code is "1", credit is checked again after the sheet is shown.
        if (paymentMethod != null) {
            if (paymentMethod == "1") {
                paymentMethod = "1"
                credit.isChecked = true
            }
        }

        if (SharedPreferenceHelper.getPreferenceHelper()!!.coreUserData != null && SharedPreferenceHelper.getPreferenceHelper()!!.coreUserData!!.defaultPayment != null && SharedPreferenceHelper.getPreferenceHelper()!!.coreUserData!!.defaultPayment != ""
        ) {
            // Compares the saved profile default with the code "1". If it matches, the label comes
            // from CommonUtils.getDefaultCreditCard.
            if (SharedPreferenceHelper.getPreferenceHelper()!!.coreUserData!!.defaultPayment == "1") {
                val defaultCreditCard = CommonUtils.getDefaultCreditCard()
                if (defaultCreditCard != null) {
                    credit.text = defaultCreditCard.cpan
                }
            }
        }

        if (creditCardsList != null && !creditCardsList!!.isEmpty()) {
            credit.visibility = View.VISIBLE
            // The loop then overwrites that label with the cpan of a card whose defaultCard is 1.
            // If several cards are marked, the last one wins.
            for (card2 in creditCardsList!!) {
                if (card2.defaultCard == 1) {
                    credit.text = card2.cpan
                }
            }
        } else {
            // With no saved cards, the credit option is hidden and the wallet option is forced on,
            // with code "0".
            credit.visibility = View.GONE
            cash.isChecked = true
            credit.isChecked = false
            fawry.isChecked = false
            paymentMethod = "0"
            coreUserData?.defaultPayment = ("WALLET")
        }

        // Swaps the payment options for the new-card form and fills the spinners each time it is
        // tapped.
        addCard.setOnClickListener {
            addCardView.visibility = View.VISIBLE
            paymentView.visibility = View.GONE

            //initialize spinner data
            val yearValues = ArrayList<Int>()
            val c = Calendar.getInstance()
            val year =c[Calendar.YEAR]
            // Offers years from the current calendar year through 2100 inclusive.
            for (i in year..2100) {
                yearValues.add(i)
            }
            val dataAdapterYear = ArrayAdapter(applicationContext, R.layout.item_spinner, yearValues)
            dataAdapterYear.setDropDownViewResource(R.layout.item_spinner_dropdown)
            spinnerYear.adapter = dataAdapterYear
            spinnerYear.onItemSelectedListener = YearSelectedListener(spinnerYear, colorStateList, this, yearValues)

            val monthValues = ArrayList<Int>()
            for (i in 1..12) {
                // Parsing "0$i" back to Int drops the leading zero, so the list holds the plain
                // numbers 1 through 12.
                val value = if (i < 10) "0$i".toInt() else i
                monthValues.add(value)
            }
            val dataAdapter = ArrayAdapter(applicationContext, R.layout.item_spinner, monthValues)
            dataAdapter.setDropDownViewResource(R.layout.item_spinner_dropdown)
            spinnerMonth.adapter = dataAdapter
            spinnerMonth.onItemSelectedListener = MonthSelectedListener(this, monthValues, spinnerMonth, colorStateList)

            // The number and CVV watchers get this activity and addButton, alongside the typeface
            // watchers already attached to the same fields.
            cardNumberEditText.addTextChangedListener(
                CardNumberWatcher(cardNumberEditText, colorStateList, this, addButton)
            )
            cvvEditText.addTextChangedListener(
                CvvWatcher(cvvEditText, colorStateList, this, addButton)
            )

            addButton.setOnClickListener {
                // Needs non-empty number and CVV text, nonzero yearDate and monthDate, and a
                // stored user. yearDate and monthDate stay 0 until something assigns them through
                // the CardFormView properties. On success the bank session request starts and the
                // sheet closes.
                if (cardNumberEditText.text != null && cardNumberEditText.text.toString() != "" && cvvEditText.text != null && cvvEditText.text.toString() != "" && yearDate != 0 && monthDate != 0 && cardNumberEditText.text.toString() != "" && coreUserData != null)
                {
                    // Kept so creditInquirySuccess can store this card after the bank steps, as AddCardActivity does.
                    recentAddedCard = Card().apply { cPan = "xxxx-xxxx-xxxx-" + cardNumberEditText.text.toString().takeLast(4) }
                    bookPrivateTripPresenter.createBankSession()
                    showProgressBar(binding!!.progressBar)
                    paymentDialog.dismiss()
                }
            }
        }

        if (creditCardsList != null && !creditCardsList!!.isEmpty())
        {
            credit.visibility = View.VISIBLE
        }
        else
        {
            credit.visibility = View.GONE
            cash.isChecked = true
        }

        // Returning false lets the touch still reach the switch and toggle it. The flag is set
        // before the change listener runs.
        credit.setOnTouchListener { v: View?, event: MotionEvent? ->
            creditCheck = true
            false
        }

        // Checking one option unchecks the others, so at most one of credit, cash and fawry is on.
        // Unchecking an option changes no code. These listeners need coreUserData to be non-null.
        credit.setOnCheckedChangeListener { _: CompoundButton?, isChecked: Boolean ->
            if (creditCheck) creditCheck = false
            if (isChecked) {
                paymentMethod = "1"
                cash.isChecked = false
                fawry.isChecked = false
                coreUserData!!.defaultPayment = ("CREDIT")
            }
        }

        fawry.setOnTouchListener { _: View?, event: MotionEvent? ->
            fawryCheck = true
            false
        }

        fawry.setOnCheckedChangeListener { _: CompoundButton?, isChecked: Boolean ->
            if (isChecked) {
                paymentMethod = "2"
                credit.isChecked = false
                fawry.isChecked = isChecked
                cash.isChecked = false
                coreUserData!!.defaultPayment = ("FAIRY")
            }
        }

        cash.setOnTouchListener { _: View?, event: MotionEvent? ->
            cashCheck = true
            false
        }

        cash.setOnCheckedChangeListener { _: CompoundButton?, isChecked: Boolean ->
            if (cashCheck) cashCheck = false
            if (isChecked) {
                paymentMethod = "0"
                credit.isChecked = false
                fawry.isChecked = false
                coreUserData!!.defaultPayment = ("WALLET")
            }
        }

        // The wallet switch is hidden in this sheet, but its listener still keeps useWallet and
        // the profile's useWallet in step with it.
        wallet.setOnTouchListener { _: View?, event: MotionEvent? ->
            walletCheck = true
            false
        }

        wallet.setOnCheckedChangeListener { _: CompoundButton?, isChecked: Boolean ->
            if (walletCheck) walletCheck = false
            if (isChecked) {
                useWallet = "1"
                coreUserData!!.useWallet = (1)
            } else {
                useWallet = "0"
                coreUserData!!.useWallet = (0)
            }
        }

        // Changes take effect only with a valid code and a stored user. The sheet is dismissed
        // either way. With code "1" and no saved cards, the main screen and the trip details stay
        // as they were.
        pay.setOnClickListener {
            if (paymentMethod != null && (paymentMethod == "1" || paymentMethod == "0" || paymentMethod == "2")) {
                if (SharedPreferenceHelper.getPreferenceHelper()!!.coreUserData != null) {
                    if (paymentMethod == "0") {
                        binding!!.paymentMethod.text = getString(R.string.mywallet)
                        binding!!.paymentMethodIcon.visibility = View.VISIBLE
                        binding!!.paymentMethodIcon.background = ContextCompat.getDrawable(this, R.drawable.cash)
                        privateTripDetails.paymentMethod = ("WALLET")
                    }
                    if (paymentMethod == "1") {
                        if (creditCardsList != null && !creditCardsList!!.isEmpty()) {
                            // Credit is labelled with the default card's number, or with the
                            // generic label when no card is marked default.
                            for (card3 in creditCardsList!!) {
                                privateTripDetails.paymentMethod = ("CREDIT")
                                if (card3.defaultCard == 1) {
                                    binding!!.paymentMethod.text = card3.cpan
                                    break
                                } else {
                                    binding!!.paymentMethod.text = getString(R.string.credit_card)
                                }
                            }
                            binding!!.paymentMethodIcon.visibility = View.VISIBLE
                            binding!!.paymentMethodIcon.background = ContextCompat.getDrawable(this, R.drawable.credit_card)
                        }
                    }
                    if (paymentMethod == "2") {
                        binding!!.paymentMethod.text = getString(R.string.fawry)
                        privateTripDetails.paymentMethod = ("FAWRY")
                        binding!!.paymentMethodIcon.visibility = View.GONE
                    }
                }
            }
            paymentDialog.dismiss()
        }
    }

    // Configures the Gateway SDK with the returned merchant and region, then sends the card fields
    // to update the bank session. On success the form is swapped for the WebView, which posts the
    // session id to the authentication page, and BankSessionWebViewClient is given this activity.
    // An error hides the progress bar and shows the message.
    override fun bankSessionSuccess(bankSessionResponse: BankSessionResponse?)
    {
        hideProgressBar(binding!!.progressBar)
        val gateway = Gateway()
        gateway.setMerchantId(bankSessionResponse!!.bankMerchant)
        gateway.setRegion(Gateway.Region.ASIA_PACIFIC)

        val request = GatewayMap()
                .set("sourceOfFunds.provided.card.nameOnCard", coreUserData!!.name)
                .set("sourceOfFunds.provided.card.number", cardNumber)
                .set("sourceOfFunds.provided.card.securityCode", cardCVV)
                .set("sourceOfFunds.provided.card.expiry.month", cardMonth)
                .set("sourceOfFunds.provided.card.expiry.year", cardYear!!.substring(2))

        val callback: GatewayCallback = object : GatewayCallback {
            override fun onSuccess(response: GatewayMap) {
                binding!!.scrollLayout.visibility = View.GONE
                binding!!.webView.visibility = View.VISIBLE
                val settings = binding!!.webView.settings
                // JavaScript is turned on for the bank page, while zoom controls and WebView
                // debugging are turned off.
                settings.javaScriptEnabled = true
                settings.displayZoomControls = false
                WebView.setWebContentsDebuggingEnabled(false)
                val postData = "BankSession=" + bankSessionResponse.idSession
                binding!!.webView.postUrl(RetrofitClient.hostUrl("https://api.booking.example/passenger/bank/createauthenticate"), postData.toByteArray())
                hideProgressBar(binding!!.progressBar)
                binding!!.webView.webViewClient = BankSessionWebViewClient(this@BookPrivateTripActivity)
            }

            override fun onError(throwable: Throwable) {
                hideProgressBar(binding!!.progressBar)
                showDialog(throwable.message, "")
                paymentDialog.dismiss()
            }
        }

        gateway.updateSession(
                bankSessionResponse.idSession,
                bankSessionResponse.apiVersion,
                request, callback
        )
    }

    // The bank page reached its callback: the booking form comes back with the progress bar.
    override fun showCardForm()
    {
        binding!!.webView.visibility = View.GONE
        binding!!.scrollLayout.visibility = View.VISIBLE
        showProgressBar(binding!!.progressBar)
    }

    // Forwards to the presenter, which answers with creditInquirySuccess or creditInquiryFailure.
    override fun creditInquiry()
    {
        bookPrivateTripPresenter.creditInquiry()
    }

    override fun bankSessionFailure(bankSessionFailure: String?)
    {
        hideProgressBar(binding!!.progressBar)
        showDialog(bankSessionFailure, "")
    }

    // Requests the server card list when a user exists, then appends the new card locally as the
    // only default card, clearing the flag on the others, and saves the list. When the list
    // request succeeds, getCreditCardListSuccess saves the server's list over this one. Last, it
    // sets RESULT_OK and logs an analytics event.
    override fun creditInquirySuccess(successResponse: SuccessResponse?)
    {
        if(coreUserData != null )
        {
            bookPrivateTripPresenter.getCreditCardList()
        }
        creditCardsList = SharedPreferenceHelper.getPreferenceHelper()!!.creditCardsList.toMutableList()
        recentAddedCard!!.defaultCard = 1
        val card = CreditCard(recentAddedCard!!)
        if (creditCardsList == null || creditCardsList!!.isEmpty()) {
            creditCardsList = ArrayList()
        } else {
            for (card1 in creditCardsList!!) {
                card1.defaultCard = 0
            }
        }
        creditCardsList?.add(card)
        SharedPreferenceHelper.getPreferenceHelper()!!.saveCreditCardsList(applicationContext, creditCardsList)
        setResult(Activity.RESULT_OK)

        val bundle = Bundle()
        if (coreUserData != null) {
            bundle.putString("Passenger ID", coreUserData!!.userId.toString())
            bundle.putString("Passenger Name", coreUserData!!.name)
            bundle.putString("Passenger Phone", coreUserData!!.phone)
            bundle.putString("Passenger Email", coreUserData!!.email)
        }
        LogHelper.fabricAndFacebookEvents(this, "Credit Card Added", bundle)
    }

    // A saved language of "en" picks the English message and title. Any other value picks the
    // Arabic ones. The response must be non-null.
    override fun creditInquiryFailure(successResponse: SuccessResponse?)
    {
        hideProgressBar(binding!!.progressBar)
        val msg: String
        val title: String
        if (SharedPreferenceHelper.getPreferenceHelper()!!.lang == "en") {
            msg = successResponse!!.apiMsgEn
            title = successResponse.apiTitleEn
        } else {
            msg = successResponse!!.apiMsgAr
            title = successResponse.apiTitleAr
        }
        showDialog(msg, title)
    }

    // Saves the server list and its timestamp, then reloads the local mutable copy from
    // preferences so later sheets see the new cards.
    override fun getCreditCardListSuccess(creditCardResponse: GetCreditCardResponse?)
    {
        LogHelper.printRemoteAnalyticsAndLog("URL", "passenger/creditcardlist")
        LogHelper.printRemoteAnalyticsAndLog("CreditCardList", creditCardResponse!!.creditCardList.toString())
        SharedPreferenceHelper.getPreferenceHelper()!!.saveCreditCardsList(applicationContext, creditCardResponse.creditCardList)
        hideProgressBar(binding!!.progressBar)
        SharedPreferenceHelper.getPreferenceHelper()!!.saveCreditCardTimeStamp(creditCardResponse.creditCardTimeStamp, this)
        creditCardsList= SharedPreferenceHelper.getPreferenceHelper()!!.creditCardsList.toMutableList()

    }

    override fun getCreditCardListFail()
        {
            hideProgressBar(binding!!.progressBar)
        }

    @SuppressLint("SetTextI18n")
    override fun privateTripPriceSuccess(privateTripPriceResponse: PrivateTripPriceResponse?)
    {
        // A null or false success flag is ignored. The start time, city ids and names, sub-brand
        // id and fare are set only here, so a booking sent before any successful fare carries none
        // of them.
        if(true == privateTripPriceResponse!!.success)
        {
            privateTripDetails.privateTripStartTime = (date)
            privateTripDetails.idSubBrand = (busID)
            privateTripDetails.idCitySource = (fromCityID)
            privateTripDetails.idCityDestination = (toCityID)
            privateTripDetails.fromCityName = (fromCityName)
            privateTripDetails.toCityName = (toCityName)
            privateTripDetails.privateTripFare = (privateTripPriceResponse.privateTripPrice)
            // Shows the server price as is, with no currency or formatting added.
            binding!!.total.text = privateTripPriceResponse.privateTripPrice.toString()
        }
    }

    override fun privateTripPriceFailure(privateTripPriceResponse: PrivateTripPriceResponse?)
    {
        var msg = ""
        var title = ""
        if (SharedPreferenceHelper.getPreferenceHelper()!!.lang == "en") {
            msg = privateTripPriceResponse!!.apiMsgEn
            title = privateTripPriceResponse.apiTitleEn
        } else {
            msg = privateTripPriceResponse!!.apiMsgAr
            title = privateTripPriceResponse.apiTitleAr
        }
        showDialog(msg, title)
    }

    override fun BookPrivateTripFailure(bookPrivateTripResponse: BookedTripDetails?)
    {
        // The dialog language follows the saved setting, as in the other failure callbacks. The
        // response must be non-null.
        if (SharedPreferenceHelper.getPreferenceHelper()!!.lang == "en") {
            showDialog(bookPrivateTripResponse!!.apiMsgEn, bookPrivateTripResponse.apiTitleEn)
        } else {
            showDialog(bookPrivateTripResponse!!.apiMsgAr, bookPrivateTripResponse.apiTitleAr)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    {
        // Only result code 1 is handled here, and only lat and lng are copied. Pickups, the
        // destination and the fare are not touched.
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == 1) {
            if (data != null && data.extras != null) {
                lat = data.extras!!.getDouble("lat")
                lng = data.extras!!.getDouble("lng")
            }
        }
    }

}
