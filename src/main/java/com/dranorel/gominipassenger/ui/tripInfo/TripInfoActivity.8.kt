/*
 * Trip-details screen that decides whether the book button is enabled, caches the passenger's
 * credit cards and shows the cancellation policy in a bottom sheet. It acts as the TripInfoView
 * for tripInfoPresenter, so its overrides run as the presenter's success and failure callbacks.
 * checkTripTicketCalculate asks the presenter for a ticket price, then runs ordered checks where
 * the first match sets the timer and button state and returns. Those checks read state shared
 * across the class: selectedSeatsID, useWallet, paymentMethod, total, coreUserData and
 * seatToCalculate.
 */
package com.dranorel.gominipassenger.ui.tripInfo

import android.graphics.Typeface
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dranorel.gominipassenger.R
import com.dranorel.gominipassenger.data.local.SharedPreferenceHelper
import com.dranorel.gominipassenger.databinding.DetailsTripLayoutBinding
import com.dranorel.gominipassenger.pojo.BalanceResponse
import com.dranorel.gominipassenger.pojo.CancellationPolicyResponse
import com.dranorel.gominipassenger.pojo.CoreUserData
import com.dranorel.gominipassenger.pojo.CreditCard
import com.dranorel.gominipassenger.pojo.GetCreditCardResponse
import com.dranorel.gominipassenger.pojo.SearchTripResult
import com.dranorel.gominipassenger.pojo.Trip
import com.dranorel.gominipassenger.ui.base.BaseActivity
import com.dranorel.gominipassenger.util.LogHelper
import com.google.android.material.bottomsheet.BottomSheetDialog

class TripInfoActivity : BaseActivity<DetailsTripLayoutBinding>(), TripInfoView, ChooseSeatsAdapter.OnSeatsSelected,
        OnStationSelected , View.OnClickListener {


    internal var tripInfoPresenter: TripInfoPresenter? = null
    private var trip: Trip? = null

    /**
     * Seat IDs the later branches of checkTripTicketCalculate read; null and empty are treated
     * differently there.
     */
    private var selectedSeatsID : ArrayList<Int>? = null

    /**
     * When true, every enabling branch below is skipped, so the button always ends up grey and
     * unclickable.
     */
    private var seatToCalculate: Boolean = false
    private var coreUserData: CoreUserData? = null
    /**
     * Only the value "1" counts as paying from the wallet in checkTripTicketCalculate.
     */
    private var useWallet: String? = null
    /**
     * Compared against "CREDIT" and "1" to pick the enabling branches in checkTripTicketCalculate.
     */
    private var paymentMethod: String? = null
    private var cancelTripDialog: BottomSheetDialog? = null
    /**
     * Price compared against coreUserData.walletBalance when the wallet is used.
     */
    private var total = 0.0
    private var creditCardsList: List<CreditCard>? = null



    /**
     * Each enabling branch hides the timer and makes the button green and clickable; each
     * disabling branch shows the timer and makes it grey and unclickable.
     */
    private fun checkTripTicketCalculate(tripID: Int, selectedStationID: Int, selectedDropOffStationID: Int ,
                                         selectedSeatsID: ArrayList<Int>?){

        val activity: TripInfoActivity = this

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
            binding!!.bookBtn.background = ContextCompat.getDrawable(activity, R.drawable.green_btn)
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
                binding!!.bookBtn.background = ContextCompat.getDrawable(activity, R.drawable.green_btn)
                return

            }

        }

        //Show the timer while the trip still has cash hours and minutes
        if (trip!!.cashHours > 0 && trip!!.cashMinutes > 0 && !seatToCalculate){

            binding!!.timer.visibility = View.VISIBLE
            binding!!.bookBtn.isClickable = false
            binding!!.bookBtn.background = ContextCompat.getDrawable(activity, R.drawable.grey_corner_btn)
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
                binding!!.bookBtn.background = ContextCompat.getDrawable(activity, R.drawable.green_btn)

            }
            else{

                binding!!.timer.visibility = View.VISIBLE
                binding!!.bookBtn.isClickable = false
                binding!!.bookBtn.background = ContextCompat.getDrawable(activity, R.drawable.grey_corner_btn)

            }
            return

        }

        // A list of up to two seats enables booking, including an empty list (size 0), while a
        // null list falls to the disabling branch.
        if (this.selectedSeatsID != null && this.selectedSeatsID!!.size <= 2 && !seatToCalculate){

            binding!!.timer.visibility = View.GONE
            binding!!.bookBtn.isClickable = true
            binding!!.bookBtn.background = ContextCompat.getDrawable(activity, R.drawable.green_btn)

        }
        else{

            binding!!.timer.visibility = View.VISIBLE
            binding!!.bookBtn.isClickable = false
            binding!!.bookBtn.background = ContextCompat.getDrawable(activity, R.drawable.grey_corner_btn)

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
