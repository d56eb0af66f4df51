/*
 * Shows the payment bottom sheet for a trip and writes the chosen payment back to the trip details
 * screen. paymentDialog inflates the sheet, localizes its add-card form from the stored language,
 * and then sets the card, cash and wallet switches from the fields creditCheck, paymentMethod and
 * useWallet and from the saved cards. The switch listeners keep card and cash exclusive, store "1"
 * for card or "0" for cash in paymentMethod, and copy each choice into coreUserData. The pay
 * button sends the trip, station and seat fields for a ticket calculation, updates the screen's
 * payment label, clears the seat selection, calls checkTimer and dismisses the sheet. coreUserData
 * must be set before the sheet opens, because the code dereferences it with !!.
 */
package com.dranorel.gominipassenger.ui.tripInfo

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import com.dranorel.gominipassenger.R
import com.dranorel.gominipassenger.data.local.SharedPreferenceHelper
import com.dranorel.gominipassenger.databinding.DetailsTripLayoutBinding
import com.dranorel.gominipassenger.pojo.CoreUserData
import com.dranorel.gominipassenger.pojo.CreditCard
import com.dranorel.gominipassenger.pojo.Trip
import com.dranorel.gominipassenger.ui.base.BaseActivity
import com.dranorel.gominipassenger.util.CommonUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.Locale

class TripInfoActivity : BaseActivity<DetailsTripLayoutBinding>(), TripInfoView,
    ChooseSeatsAdapter.OnSeatsSelected, OnStationSelected, View.OnClickListener {

    /**
     * Each switch's touch listener sets its flag to true, and the start of that switch's
     * checked-change listener resets it; creditCheck is also read when the sheet opens to choose
     * the preselected switch.
     */
    private var creditCheck = false
    private var cashCheck = false
    private var walletCheck = false

    /**
     * Reloaded from stored preferences every time the sheet opens; when the list is empty, the
     * card switch is hidden.
     */
    private var creditCardsList: MutableList<CreditCard>? = null
    /**
     * Assigned only inside paymentDialog, so reading it before the sheet has been shown once
     * throws for an uninitialized lateinit property.
     */
    lateinit var paymentDialog: BottomSheetDialog
    /**
     * Holds "1" or "0" from the wallet switch; while it is null, the wallet switch keeps its
     * layout default when the sheet opens.
     */
    private var useWallet: String? = null
    /**
     * "1" means card and "0" means cash; the pay handler only updates the screen for these two
     * values.
     */
    private var paymentMethod: String? = null
    private var coreUserData: CoreUserData? = null
    private lateinit var paymentView: View
    /**
     * Set when the sheet finds no saved cards; from then on, the cash listener forces cash back on
     * after any change.
     */
    private var creditGone = false
    /**
     * Set to true whenever the card switch changes state.
     */
    private var timerDown = false
    /**
     * Together with selectedStationID, trip and selectedSeatsID, these are the arguments sent for
     * the ticket calculation when pay is pressed.
     */
    private var selectedDropOffStationID = 0
    private var selectedStationID = 0
    private var trip: Trip? = null
    private var selectedSeatsNumber: ArrayList<Int>? = null
    private var selectedSeatsID: ArrayList<Int>? = null

    /*
     * Builds and shows the payment bottom sheet: the card, cash and wallet switches,
     * the add-card form and the pay button.
     */
    private fun paymentDialog() {
        // Cairo faces are used for the Arabic form and Lato faces for the Latin one; cairo and
        // light are the two faces the text watchers swap on the inputs.
        val NeoSans = Typeface.createFromAsset(assets, "fonts/Cairo-Bold.ttf")
        val LatoRegular = Typeface.createFromAsset(assets, "fonts/Cairo-Regular.ttf")
        val LatoBold = Typeface.createFromAsset(assets, "fonts/Lato-Bold.ttf")
        val LatoRegularLatin = Typeface.createFromAsset(assets, "fonts/Lato-Regular.ttf")
        val cairo = Typeface.createFromAsset(assets, "fonts/Cairo-SemiBold.ttf")
        val light = Typeface.createFromAsset(assets, "fonts/HelveticaNeue-Medium.ttf")
        paymentView = layoutInflater.inflate(R.layout.item_payment, null)
        val credit = paymentView.findViewById<SwitchCompat>(R.id.credit)
        val cash = paymentView.findViewById<SwitchCompat>(R.id.cash)
        val wallet = paymentView.findViewById<SwitchCompat>(R.id.wallet)
        val cvvWarning = paymentView.findViewById<TextView>(R.id.warning)
        val walletAmountTxt = paymentView.findViewById<AppCompatTextView>(R.id.payment_method_wallet_value)
        val pay = paymentView.findViewById<Button>(R.id.pay)
        val addCard = paymentView.findViewById<TextView>(R.id.add_card)
        val addCardView = paymentView.findViewById<LinearLayout>(R.id.add_card_view)
        val paymentLabel = paymentView.findViewById<TextView>(R.id.payment_title)
        val timerLayout = paymentView.findViewById<LinearLayout>(R.id.payment)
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
            paymentLabel.setTypeface(LatoRegular)
            cardNumber.setHint("رقم الكارد")
            cardNumber.setTypeface(NeoSans)
            cvv.setHint("الرقم السري")
            cvv.setTypeface(LatoRegular)
            add.setText("اضف")
            add.setTypeface(LatoRegular)
        } else {
            addCardView.setLayoutDirection(View.LAYOUT_DIRECTION_LTR)
            resources.configuration.setLocale(Locale("en"))
            paymentLabel.setText("Add New Card Information")
            paymentLabel.setTypeface(LatoRegularLatin)
            cardNumber.setHint("Card Number")
            cardNumber.setTypeface(LatoBold)
            cvv.setHint("CVV Number")
            cvv.setTypeface(LatoRegularLatin)
            add.setText("Add")
            add.setTypeface(LatoRegularLatin)
        }

        // Entered text and the hint use different fonts
        cardNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // An empty field shows its hint in cairo and a filled one shows its digits in light;
            // deleting the last digit switches back to cairo.
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) {
                    cardNumber.typeface = cairo
                } else {
                    cardNumber.typeface = light
                }
            }
        })
        cvv.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) {
                    cvv.typeface = cairo
                } else {
                    cvv.typeface = light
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
            timerLayout.visibility = View.GONE
            add.backgroundTintList = black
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
                    paymentMethod = "1"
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
                paymentMethod = "0"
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
                            // Each card in the loop overwrites the label, so the last card in the
                            // list decides: its cpan if it is the default, otherwise the generic
                            // credit card text.
                            for (creditCard1 in creditCardsList!!) {
                                if (creditCard1.defaultCard == 1) {
                                    binding!!.paymentMethod.text = creditCard1.cpan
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

}
