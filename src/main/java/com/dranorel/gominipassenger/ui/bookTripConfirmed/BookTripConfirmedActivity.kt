/*
 * Shows the confirmation screen after a trip is booked, using the booking details, payment
 * reference and trip-type flags passed in the launching intent's extras. onCreate creates the
 * presenter, reads the extras into fields, and then builds the UI from those fields, so the extras
 * must be read before setupUI runs. The UI step applies the stored language to the resources, then
 * fills in the times, stations, seats, prices and payment method. Both the done button and the
 * back gesture restart HomeActivity as a fresh task, so the booking screens are not returned to.
 */
package com.dranorel.gominipassenger.ui.bookTripConfirmed

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dranorel.gominipassenger.R
import com.dranorel.gominipassenger.data.local.SharedPreferenceHelper
import com.dranorel.gominipassenger.databinding.ActivityBookTripConfirmedBinding
import com.dranorel.gominipassenger.pojo.BookedTripDetails
import com.dranorel.gominipassenger.ui.base.BaseActivity
import com.dranorel.gominipassenger.ui.homeActivity.HomeActivity
import com.dranorel.gominipassenger.ui.myProfile.MyProfileActivity
import com.dranorel.gominipassenger.util.CommonUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.disposables.CompositeDisposable
import java.util.Locale

class BookTripConfirmedActivity : BaseActivity<ActivityBookTripConfirmedBinding>(),
    BookTripConfirmedView, View.OnClickListener {
    /**
     * Booking data from the "confirm_book_details" extra; it stays null when the intent carries no
     * extras.
     */
    private var bookedTripDetails: BookedTripDetails? = null
    private var mLayoutManager: RecyclerView.LayoutManager? = null
    private var referenceNumber: String? = null
    private var expirationTime: String? = null
    /**
     * Both flags come from intent extras and default to 0 when absent; together they decide
     * whether the payment reference block is shown.
     */
    private var privateTripType = 0
    private var bookFromPrivate = 0
    private var adapter: BookedSeatsAdapter? = null
    private var localBookedSeatsAdapter: LocalBookedSeatsAdapter? = null

    var presenter: BookTripConfirmedPresenter? = null
    private val compositeDisposable = CompositeDisposable()
    override fun getViewBinding(): ActivityBookTripConfirmedBinding {
        return ActivityBookTripConfirmedBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter shares this activity's CompositeDisposable, so its subscriptions are held
        // in the same container.
        presenter = BookTripConfirmedPresenter(compositeDisposable, this)
        presenter!!.attachView(this)
        getExtras()
        setupUI()
        onBackPressedSetup()
    }

    /**
     * Bundle.getInt yields 0 for a missing key and getString yields null, so a partial bundle
     * leaves the defaults in place.
     */
    private fun getExtras() {
        if (intent.extras != null) {
            privateTripType = intent.extras!!.getInt("private_trip_type")
            bookFromPrivate = intent.extras!!.getInt("book_from_private")
            referenceNumber = intent.extras!!.getString("fawry_reference_number")
            expirationTime = intent.extras!!.getString("fawry_expiration_time")
            bookedTripDetails =
                intent.extras!!.getParcelable<Parcelable?>("confirm_book_details") as BookedTripDetails?
        }
    }

    override fun setLoading() {}
    override fun setLoaded() {}
    private fun setupUI() {
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // The arrow is set to the direction opposite the language's text direction: left-to-right
        // for Arabic and right-to-left otherwise.
        if (SharedPreferenceHelper.getPreferenceHelper()!!.lang == "ar") {
            binding!!.arrow.layoutDirection = View.LAYOUT_DIRECTION_LTR
        } else {
            binding!!.arrow.layoutDirection = View.LAYOUT_DIRECTION_RTL
        }
        // Applies the stored language to the default Locale and the resource configuration, then
        // saves it back; any value other than "ar" is treated as English.
        if (SharedPreferenceHelper.getPreferenceHelper()!!.lang == "ar") {
            val myLocaleAR = Locale("ar")
            val resAR = resources
            val conf = resAR.configuration
            Locale.setDefault(myLocaleAR)
            conf.setLocale(myLocaleAR)
            conf.setLayoutDirection(Locale("ar"))
            resAR.updateConfiguration(conf, resAR.getDisplayMetrics())
            createConfigurationContext(conf)
            SharedPreferenceHelper.getPreferenceHelper()!!.saveLang("ar", this)
        } else {
            val myLocaleEN = Locale("en")
            val resEN = resources
            val conf1 = resEN.configuration
            Locale.setDefault(myLocaleEN)
            conf1.setLocale(myLocaleEN)
            conf1.setLayoutDirection(Locale("en"))
            resEN.updateConfiguration(conf1, resEN.getDisplayMetrics())
            createConfigurationContext(conf1)
            SharedPreferenceHelper.getPreferenceHelper()!!.saveLang("en", this)
        }
        // Records the private trip type as a Crashlytics custom key so that crash reports from
        // this screen carry it.
        FirebaseCrashlytics.getInstance().setCustomKey("PrivateTripType", privateTripType)
        binding!!.doneBtn.setOnClickListener(this)
        binding!!.menu.setOnClickListener(this)
        // For a NORMAL trip whose promo title is empty, the promo title on the stored user data is
        // cleared as well.
        if (bookedTripDetails != null) {
            if (bookedTripDetails!!.tripType != null) {
                if (bookedTripDetails!!.tripType == "NORMAL") {
                    if (bookedTripDetails!!.promoCodeTitle == "") {
                        SharedPreferenceHelper.getPreferenceHelper()!!
                            .coreUserData!!.promoCodeTitle = ""
                    }
                }
            }
        }
        // A payment method of 1 shows credit card with its icon and 0 shows cash. Any other value,
        // or missing booking details, falls through to the Fawry label.
        if (bookedTripDetails != null && bookedTripDetails!!.payment!!
                .paymentMethod == 1
        ) {
            binding!!.paymentMethod.text = getString(R.string.credit_card)
            binding!!.paymentMethod.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.credit_card,
                0,
                0,
                0
            )
        } else if (bookedTripDetails != null && bookedTripDetails!!.payment!!
                .paymentMethod == 0
        ) {
            binding!!.paymentMethod.text = getString(R.string.cash)
        } else {
            binding!!.paymentMethod.text = getString(R.string.fawry)
        }
        // Everything down to the price rows runs only when booking details were passed in.
        if (bookedTripDetails != null) {
        // The numbers 9 and 2 choose the output format in CommonUtils.formatTimeToAmPm. Departure
        // time is built from the pickup time plus the departed value, and arrival time from the
        // date plus the arrived value.
        binding!!.bookingDate.text =
            CommonUtils.formatTimeToAmPm(bookedTripDetails!!.pickupStationTime, 9)
        binding!!.fromTime.text = CommonUtils.formatTimeToAmPm(
            bookedTripDetails!!.pickupStationTime + " " + bookedTripDetails!!.departed,
            2
        )
        binding!!.toTime.text = CommonUtils.formatTimeToAmPm(
            bookedTripDetails!!.date + " " + bookedTripDetails!!.arrived,
            2
        )
        // Long station names are wrapped onto a new line before their parenthesized part
        if (SharedPreferenceHelper.getPreferenceHelper()!!.lang == "en") {
            binding!!.fromCity.text = bookedTripDetails!!.sourceCityEn
            binding!!.toCity.text = bookedTripDetails!!.destinationCityEn
            // Names over 15 characters have each run of whitespace before one or more "(" replaced
            // by a line break and a single "(". For example, "Central Station (North Gate)"
            // becomes "Central Station" on one line and "(North Gate)" on the next.
            if (bookedTripDetails!!.pickupStationEn!!.length > 15) {
                binding!!.fromStation.text =
                    bookedTripDetails!!.pickupStationEn!!.replace("\\s+\\(+".toRegex(), "\n(")
            } else {
                binding!!.fromStation.text = bookedTripDetails!!.pickupStationEn
            }
            // A null destination name counts as length 0, so it skips the regex and is assigned as
            // it is.
            if ((bookedTripDetails!!.destinationStationEn?.length ?: 0) > 15) {
                binding!!.toStation.text =
                    bookedTripDetails!!.destinationStationEn!!.replace("\\s+\\(+".toRegex(), "\n(")
            } else {
                binding!!.toStation.text = bookedTripDetails!!.destinationStationEn
            }
        } else {
            binding!!.fromCity.text = bookedTripDetails!!.sourceCityAr
            binding!!.toCity.text = bookedTripDetails!!.destinationCityAr
            if (bookedTripDetails!!.pickupStationAr!!.length > 15) {
                binding!!.fromStation.text =
                    bookedTripDetails!!.pickupStationAr!!.replace("\\s+\\(+".toRegex(), "\n(")
            } else {
                binding!!.fromStation.text = bookedTripDetails!!.pickupStationAr
            }
            if ((bookedTripDetails!!.destinationStationAr?.length ?: 0) > 15) {
                binding!!.toStation.text =
                    bookedTripDetails!!.destinationStationAr!!.replace("\\s+\\(+".toRegex(), "\n(")
            } else {
                binding!!.toStation.text = bookedTripDetails!!.destinationStationAr
            }
        }
        // A single horizontal layout manager is used by whichever seat adapter is chosen below.
        mLayoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        if (bookedTripDetails != null) {
            if (bookedTripDetails!!.tripClass != null) {
                // LOCAL trips list their reservation IDs through LocalBookedSeatsAdapter. Every
                // other class, or a null class, lists seat IDs through BookedSeatsAdapter.
                if (bookedTripDetails!!.tripClass == "LOCAL") {
                    localBookedSeatsAdapter =
                        LocalBookedSeatsAdapter(bookedTripDetails!!.reservationIDs)
                    binding!!.seatsRecyclerView.layoutManager = mLayoutManager
                    binding!!.seatsRecyclerView.adapter = localBookedSeatsAdapter
                } else {
                    adapter = BookedSeatsAdapter(bookedTripDetails!!.seatsID)
                    binding!!.seatsRecyclerView.layoutManager = mLayoutManager
                    binding!!.seatsRecyclerView.adapter = adapter
                }
            } else {
                adapter = BookedSeatsAdapter(bookedTripDetails!!.seatsID)
                binding!!.seatsRecyclerView.layoutManager = mLayoutManager
                binding!!.seatsRecyclerView.adapter = adapter
            }
        } else {
            adapter = BookedSeatsAdapter(bookedTripDetails!!.seatsID)
            binding!!.seatsRecyclerView.layoutManager = mLayoutManager
            binding!!.seatsRecyclerView.adapter = adapter
        }
        val payment = bookedTripDetails!!.payment
        // A cancel fee of exactly 0.0 hides the old-ticket row. Otherwise the fee is shown with
        // the currency string after it.
        if (payment != null && payment.cancelFees == 0.0) {
            binding!!.oldTicket.visibility = View.GONE
        } else {
            binding!!.oldTicketPrice.text =
                java.lang.Double.toString(payment!!.cancelFees) + getString(R.string.egp)
        }
        // Prices are shown with Double.toString followed by the localized currency string, so a
        // total of 150.0 appears as "150.0" and then the EGP text.
        binding!!.pricePerPerson.text =
            java.lang.Double.toString(payment!!.totalTicketPrice) + getString(R.string.egp)
        binding!!.finalPriceTicket.text =
            java.lang.Double.toString(payment.total) + getString(R.string.egp)
        // A nonzero promo value is shown as a deduction prefixed with "- ". A value of 0.0 hides
        // the whole discount row.
        if (payment.promoValue != 0.0) {
            binding!!.discountPrice.text =
                "- " + java.lang.Double.toString(payment.promoValue) + getString(R.string.egp)
        } else {
            binding!!.discount.visibility = View.GONE
        }
        }
        // The Fawry reference number and expiry are shown only when the booking came from the
        // private flow and the private trip type is 2. Both values are put into localized format
        // strings.
        if (bookFromPrivate == 1 && privateTripType == 2) {
            binding!!.fawryDetails.visibility = View.VISIBLE
            binding!!.fawryNumber.text = String.format(
                getString(R.string.fawry_number),
                referenceNumber
            )
            binding!!.expiryDate.text = String.format(
                getString(R.string.fawry_date),
                expirationTime
            )
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // FLAG_ACTIVITY_NEW_TASK together with FLAG_ACTIVITY_CLEAR_TASK removes every activity
            // in the current task before HomeActivity starts, so the booking flow cannot be
            // reached with back.
            R.id.done_btn -> {
                startActivity(
                    Intent(
                        this@BookTripConfirmedActivity,
                        HomeActivity::class.java
                    ).setFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK
                                or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    )
                )
            }
            // The profile screen opens on top of this one without clearing the task, so back from
            // it returns here.
            R.id.menu -> startActivity(
                Intent(
                    this@BookTripConfirmedActivity,
                    MyProfileActivity::class.java
                )
            )
        }
    }

    /**
     * The callback is registered as enabled and bound to this activity's lifecycle. Back therefore
     * always sends the user to a cleared HomeActivity task, the same way the done button does, and
     * never to the previous screen.
     */
    private fun onBackPressedSetup() {
        val intent =
            Intent(this@BookTripConfirmedActivity, HomeActivity::class.java).setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK
                        or Intent.FLAG_ACTIVITY_CLEAR_TASK
            )
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    startActivity(intent)
                }
            }
        )
    }
}
