/*
 * Activity screen for one trip's details, booking, seat choice, promo codes and payment. onCreate
 * builds a TripInfoPresenter around this activity's CompositeDisposable and attaches itself as the
 * view, then reads the trip and station IDs from the launching intent, then calls setUp. Those
 * IDs, the chosen seats, the payment flags and the dialog fields are activity-level state that the
 * callback and click methods share.
 */
package com.dranorel.gominipassenger.ui.tripInfo

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.View
import com.dranorel.gominipassenger.data.local.SharedPreferenceHelper
import com.dranorel.gominipassenger.databinding.DetailsTripLayoutBinding
import com.dranorel.gominipassenger.pojo.Card
import com.dranorel.gominipassenger.pojo.CoreUserData
import com.dranorel.gominipassenger.pojo.CreditCard
import com.dranorel.gominipassenger.pojo.ReviewTripDetails
import com.dranorel.gominipassenger.pojo.Trip
import com.dranorel.gominipassenger.ui.base.BaseActivity
import com.dranorel.gominipassenger.ui.base.BaseView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mastercard.gateway.android.sdk.Gateway
import io.reactivex.disposables.CompositeDisposable

class TripInfoActivity : BaseActivity<DetailsTripLayoutBinding>(), TripInfoView,
    ChooseSeatsAdapter.OnSeatsSelected, OnStationSelected, View.OnClickListener {


    var monthDate: Int = 0
    var yearDate: Int = 0
    private var trip: Trip? = null
    private var arrivalArrow: Boolean = false
    private var departureArrow: Boolean = false
    private var selectedStationID = 0
    private var selectedDropOffStationID = 0
    private var bookTripDialog: View? = null
    private var bookDialogView: View? = null
    private var bookAlertDialog: AlertDialog? = null
    private var cancelTripDialog: BottomSheetDialog? = null
    private val seatsCountList: MutableList<Int> = mutableListOf<Int>()
    /**
     * Read once when the activity object is built, before onCreate; the !! throws a
     * NullPointerException there if the helper is null.
     */
    private var coreUserData: CoreUserData? = SharedPreferenceHelper.getPreferenceHelper()!!.getCoreUserData()
    private var creditGone: Boolean = false
    private var selectedSeatsNumber: ArrayList<Int> = arrayListOf()
    private var chooseSeatsAlertDialog: BottomSheetDialog? = null
    /**
     * Payment flags start with credit and wallet selected and cash not selected.
     */
    private var creditCheck: Boolean = true
    private var walletCheck: Boolean = true
    private var cashCheck: Boolean = false
    private var selectSeatsDialogView: View? = null
    private var selectedSeatsID: ArrayList<Int> = arrayListOf()
    private var total: Double = 0.0
    private var addPromoAlertDialog: Dialog? = null
    private var addPromoDialogView: View? = null
    private var checkData = 0
    /**
     * toMutableList builds a new list, so cards added to it here do not change the list the
     * preference helper returned.
     */
    private var creditCardsList: MutableList<CreditCard> =
        SharedPreferenceHelper.getPreferenceHelper()!!.getCreditCardsList().toMutableList()
    var paymentDialog: BottomSheetDialog? = null
    private var gateway: Gateway? = null
    private var useWallet: String? = null
    var cardYear: String? = null
    var cardMonth: String? = null
    var cardCVV: String? = null
    var cardNumber: String? = null
    private var promoC: String? = null
    var creditCardNumberAdded: Boolean = false
    var cvvNumberAdded: Boolean = false
    private var paymentView: View? = null
    private var paymentMethod: String? = null
    private val reviewTripDetails = ReviewTripDetails()
    private var seatToCalculate = true
    private var recentAddedCard: Card? = null
    private var duration: Long = 0L
    private var timerDown: Boolean = false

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
        tripInfoPresenter!!.attachView(this as BaseView)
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

}
