/*
 * Sets up the trip details screen, where a passenger picks pickup and drop-off stations, seats and
 * a payment option before booking. The activity keeps the current trip, the user data and the
 * chosen station and seat IDs in fields. setUp fills the bound views from those fields and then
 * wires the click handlers that read the fields again when tapped. It builds a ReviewTripDetails
 * with times and station names as it goes. When the trip carries a cash time window, a countdown
 * keeps the book button greyed until it ends, then restyles the button if seats are chosen.
 */
package com.dranorel.gominipassenger.ui.tripInfo

import android.graphics.Typeface
import android.os.Build
import android.os.CountDownTimer
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.dranorel.gominipassenger.R
import com.dranorel.gominipassenger.data.local.SharedPreferenceHelper
import com.dranorel.gominipassenger.databinding.DetailsTripLayoutBinding
import com.dranorel.gominipassenger.pojo.CoreUserData
import com.dranorel.gominipassenger.pojo.ReviewTripDetails
import com.dranorel.gominipassenger.pojo.Trip
import com.dranorel.gominipassenger.ui.base.BaseActivity
import com.dranorel.gominipassenger.util.CommonUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.ArrayList
import java.util.Locale

/**
 * Implements the seat, station and click callbacks itself, so it is passed as the listener to both
 * station adapters and to several views.
 */
class TripInfoActivity : BaseActivity<DetailsTripLayoutBinding?>(), TripInfoView, ChooseSeatsAdapter.OnSeatsSelected, OnStationSelected, View.OnClickListener {
    /**
     * Becomes true only in the countdown's onFinish; it stays false while the cash window is
     * running.
     */
    private var timerDown = false
    private var trip: Trip? =null
    /**
     * Filled in setUp with 1 up to the trip's available seat count.
     */
    private val seatsCountList: MutableList<Int> = ArrayList()
    /**
     * Start station ID in use; 0 until setUp chooses one from the trip.
     */
    private var selectedStationID = 0
    /**
     * Drop-off station ID in use; 0 until setUp chooses one from the trip.
     */
    private var selectedDropOffStationID = 0
    private var coreUserData: CoreUserData? = null
    /**
     * Seat IDs list; onFinish requires it to be non-null and non-empty before it restyles the book
     * button.
     */
    private var selectedSeatsID: ArrayList<Int>? = ArrayList()
    /**
     * Collects the pickup and drop-off times and the station names that setUp chooses.
     */
    private val reviewTripDetails: ReviewTripDetails = ReviewTripDetails()
    /**
     * Read in onFinish; while true, the book button is not restyled when the countdown ends.
     */
    private var seatToCalculate = false
    var paymentDialog: BottomSheetDialog? = null
    /**
     * Set to 1 when the payment row is tapped without user data, just before the login dialog
     * opens.
     */
    private var checkData = 0
    private var paymentMethod: String? = null
    /**
     * Length of the cash countdown in milliseconds, computed in setUp.
     */
    private  var duration: Long = 0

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
                    var stationNmae=""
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
                                stationNmae=trip!!.startStations.get(i)!!.stationNameEn
                                flag=true
                            }else{
                                System.out.println("ENTER"+trip!!.startStations.get(i)!!.iDStation+"----"+selectedStationID);
                                stationID=trip!!.startStations.get(0)!!.iDStation
                                stationNmae=trip!!.startStations.get(0)!!.stationNameEn
                            }
                        }
                    }
                // Writes the chosen start ID back so the adapters and the book handler below use
                // it.
                selectedStationID=stationID
                binding!!.fromStation.text = stationNmae
                reviewTripDetails.fromStation = stationNmae


                binding!!.toCity.text = trip!!.destinationCityNameEnglish

                binding!!.toTv.text = trip!!.destinationCityNameEnglish
                // Keep the selected drop-off station if the trip has it, otherwise fall back to the last one
                var stationName2=""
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
                            stationName2=trip!!.endStations.get(i)!!.stationNameEn
                            flag=true
                        }else{
                            endStationID=trip!!.endStations.get(trip!!.endStations.size - 1)!!.iDStation
                            stationName2=trip!!.endStations.get(trip!!.endStations.size - 1)!!.stationNameEn
                        }
                    }
                }
                selectedDropOffStationID=endStationID
                binding!!.toStation.text = stationName2
                reviewTripDetails.toStation = stationName2
            } else {

                // Arabic variant of the same two searches, taking stationNameAr instead of
                // stationNameEn.
                binding!!.fromCity.text = trip!!.sourceCityNameArabic
                binding!!.fromTv.text = trip!!.sourceCityNameArabic


                var stationNmae=""
                var flag=false
                var stationID=0
                // Same rule as the English start search: the first matching ID wins, otherwise the
                // first station. An empty list gives 0 and an empty name.
                for (i in 0 until  trip!!.startStations.size){
                    if (!flag){
                        if (trip!!.startStations.get(i)!!.iDStation==selectedStationID){
                            stationID=trip!!.startStations.get(i)!!.iDStation
                            stationNmae=trip!!.startStations.get(i)!!.stationNameAr
                            flag=true
                        }else{
                            stationID=trip!!.startStations.get(0)!!.iDStation
                            stationNmae=trip!!.startStations.get(0)!!.stationNameAr
                        }
                    }
                }
                selectedStationID=stationID
                binding!!.fromStation.text = stationNmae
                reviewTripDetails.fromStation = stationNmae


                binding!!.toCity.text = trip!!.destinationCityNameArabic

                binding!!.toTv.text = trip!!.destinationCityNameArabic
                var stationName2=""
                flag=false
                var endStationID=0
                // Same rule as the English drop-off search: the first matching ID wins, otherwise
                // the last station.
                for (i in 0 until  trip!!.endStations.size){
                    if (!flag){
                        if (trip!!.endStations.get(i)!!.iDStation==selectedDropOffStationID){
                            endStationID=trip!!.endStations.get(i)!!.iDStation
                            stationName2=trip!!.endStations.get(i)!!.stationNameAr
                            flag=true
                        }else{
                            endStationID=trip!!.endStations.get(trip!!.endStations.size - 1)!!.iDStation
                            stationName2=trip!!.endStations.get(trip!!.endStations.size - 1)!!.stationNameAr
                        }
                    }
                }
                selectedDropOffStationID=endStationID
                binding!!.toStation.text = stationName2
                reviewTripDetails.toStation = stationName2




            }

        }
        // Added on every run of setUp, so the list is non-empty when the countdown's onFinish
        // checks its size.
        selectedSeatsID!!.add(100)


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
            object : CountDownTimer(duration, 1000) {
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
}
