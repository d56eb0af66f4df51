/*
 * Shared base for the app's view-binding screens. It inflates the subclass's binding, attaches a
 * BasePresenter and applies the stored language, then offers subclasses dialogs, progress
 * indicators, input checks, locale switching and logout. BasePresenter and LoginPresenter are
 * built on one CompositeDisposable, which onDestroy clears. onCreate must run before any helper
 * that touches progressDialog or basePresenter, because both are created there. The trip rating
 * sheet keeps three scores in fields while the user moves across five panels, then sends them
 * through submitReview either from the rate button or when the sheet is cancelled.
 */
package com.dranorel.gominipassenger.ui.base

import android.app.AlertDialog
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.ColorDrawable
import android.location.LocationManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding

import com.facebook.CallbackManager
import com.facebook.login.LoginManager
import com.dranorel.gominipassenger.R
import com.dranorel.gominipassenger.data.local.SharedPreferenceHelper
import com.dranorel.gominipassenger.pojo.BalanceResponse
import com.dranorel.gominipassenger.pojo.BaseResponse
import com.dranorel.gominipassenger.pojo.CoreUserData
import com.dranorel.gominipassenger.pojo.RateTrip
import com.dranorel.gominipassenger.ui.auth.login.LoginActivity
import com.dranorel.gominipassenger.ui.auth.login.LoginPresenter
import com.dranorel.gominipassenger.ui.splash.StartActivity
import com.dranorel.gominipassenger.util.CommonUtils
import com.dranorel.gominipassenger.util.Connection
import com.dranorel.gominipassenger.util.LogHelper
import com.dranorel.gominipassenger.util.language.LocaleHelper
import com.google.android.material.bottomsheet.BottomSheetDialog

import io.reactivex.disposables.CompositeDisposable

import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * T is the subclass's generated binding type. onCreate gets it once from getViewBinding and uses
 * its root as the content view.
 */
abstract class BaseActivity<T : ViewBinding> : AppCompatActivity(), BaseView {

    companion object {
        /**
         * Language code held in the companion object, so every instance shares it. It starts as
         * "en", and only changeApplicationLocale writes it, just before building a Locale from it.
         */
        var LANGUAGE: String = "en"
        private const val  TAG = "BaseActivity"
    }

    /**
     * Assigned in onCreate from getViewBinding. Because it is lateinit, any read before that point
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: T
        protected set

    // Kotlin callers also read the binding through its getter name; the JVM name differs so it
    // does not clash with the property getter.
    @JvmName("bindingValue") fun getBinding(): T = binding

    /**
     * One indeterminate, non-cancellable dialog, built in onCreate and reused by showProgress and
     * hideProgress. It stays null until onCreate runs, and showProgress dereferences it with !!.
     */
    private var progressDialog: ProgressDialog? = null
    private var gpsAlertDialog: AlertDialog? = null
    /**
     * Holds the animation started by the latest showProgressBar call so hideProgressBar can stop
     * it. One field serves every progress image, so only the most recently started animation is
     * held.
     */
    private var animationDrawable: AnimationDrawable? = null
    private val prevState: NetworkInfo.State = NetworkInfo.State.CONNECTED
    /**
     * Created and attached in onCreate. The rating sheet's submitReview calls reach it through !!,
     * so they need onCreate to have run.
     */
    private var basePresenter: BasePresenter<BaseView>? = null
    /**
     * Shared by basePresenter and presenter. onDestroy calls clear, which disposes every
     * subscription added so far but leaves the container usable.
     */
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    /**
     * Read once, when the activity object is constructed, so user data saved to preferences later
     * is not seen by this instance. Null means no stored user, and onResume then skips the balance
     * request. The preference helper must already exist at construction time because of the !!.
     */
    private val coreUserData: CoreUserData? = SharedPreferenceHelper.preferenceHelper!!.coreUserData
    /**
     * The three trip scores default to 0, which is the value submitted for any category the user
     * never tapped. A tap stores 5 (very satisfied) down to 1 (very unsatisfied). showRatingDialog
     * does not reset them, so a second sheet in the same activity starts from the previous values.
     */
    private var busRate: Int = 0
    private var driverRate: Int = 0
    private var bookingRate: Int = 0
    /**
     * Separate from progressDialog. It holds whatever CommonUtils.showLoadingDialog returned and
     * stays null until showLoadingProgress is first called.
     */
    private var mProgressDialog: ProgressDialog? = null
    /**
     * Assigned inside showRatingDialog before the close handler can ever run, so that handler
     * always finds it initialised.
     */
    private lateinit var rateDialog:Dialog
    private lateinit var rateView:View
    private var reviewEditText: EditText? = null
    /**
     * Constructed while the activity object is built, with this as its view. Its only use here is
     * the wallet balance request in onResume.
     */
    private val presenter: LoginPresenter = LoginPresenter(compositeDisposable, this)

    private val mCallbackManager: CallbackManager = CallbackManager.Factory.create()
    /**
     * 1 means the sheet has not been submitted from its rate button. The button sets it to 0 and
     * passes that 0 to submitReview. The cancel listener submits only while it is still 1, so a
     * sheet already submitted from the button is not sent a second time on cancel.
     */
    private var rateFlag:Int = 1



    /**
     * Subclasses return their inflated binding, typically via the generated
     * inflate(layoutInflater). It is called exactly once, at the start of onCreate.
     */
    protected abstract fun getViewBinding():T
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be set before setContentView, which reads binding.root; subclasses may read
        // binding only after super.onCreate returns.
        binding = getViewBinding()
        setContentView(binding.root)
        requestedOrientation= ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        // basePresenter exists only from here on. attachView registers this activity as the view
        // that receives its results.
        basePresenter = BasePresenter(compositeDisposable, this)
        basePresenter!!.attachView(this)
        // setDefaultNightMode is process-wide, so every subclass that is created forces the light
        // theme for the whole app again.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        // Connectivity is checked only once, at creation. The resulting dialog cannot be
        // cancelled, and its single button opens the system settings screen.
        if (!isConnected) {
            showNoNetworkDialog()
        }
        // The title is fixed here. showProgress supplies the message on each call.
        progressDialog = ProgressDialog(this)
        progressDialog!!.isIndeterminate = true
        progressDialog!!.setCancelable(false)
        progressDialog!!.setTitle(getString(R.string.text_please_wait))
    }



    /**
     * Runs before onCreate and wraps the base context in the stored language, so every resource
     * this activity loads uses it. The !! on lang throws if no language has been saved yet.
     */
    override fun attachBaseContext(newBase: Context) {

        val language=SharedPreferenceHelper.preferenceHelper!!.lang!!

        super.attachBaseContext(LocaleHelper.onAttach(newBase,language))

    }

    /**
     * Stores Arabic through LocaleHelper and starts StartActivity so the new locale is applied.
     * This activity is not finished here and stays on the back stack.
     */
    fun setArabicLayoutDirection() {
        LocaleHelper.setLocale(this, "ar")
        startActivity(Intent(this, StartActivity::class.java))
    }

    /**
     * Any stored value other than "ar", including null, takes the English branch and is then saved
     * as "en". Both branches change the current Resources configuration in place and write the
     * language back to preferences.
     */
    fun checkLanguage() {
        if(SharedPreferenceHelper.preferenceHelper!!.lang == "ar")
        {
            val locale = Locale("ar")
            val res = this.resources
            val conf = res.configuration

            Locale.setDefault(locale)
            conf.setLocale(locale)
            conf.setLayoutDirection(Locale("ar"))
            res.updateConfiguration(conf, res.displayMetrics)
            createConfigurationContext(conf)
            SharedPreferenceHelper.preferenceHelper!!.saveLang("ar",this)
        }
        else{
            val locale = Locale("en")
            val res = this.resources

            val conf = res.configuration
            Locale.setDefault(locale)
            conf.setLocale(locale)
            conf.setLayoutDirection(Locale("en"))
            res.updateConfiguration(conf, res.displayMetrics)
            createConfigurationContext(conf)
            SharedPreferenceHelper.preferenceHelper!!.saveLang("en",this)
        }
    }

    /**
     * Mirror of setArabicLayoutDirection for English: stores "en" through LocaleHelper and starts
     * StartActivity without finishing this activity.
     */
    fun setEnglishLayoutDirection() {
        LocaleHelper.setLocale(this, "en")
        startActivity(Intent(this, StartActivity::class.java))
    }
    /**
     * oldLocale keeps a reference to the previous Locale before conf.setLocale replaces it, so the
     * final comparison is against the value from before the change. With the current locale en_US
     * and lang "en", Locale("en") is not equal to en_US, so the method returns true. With
     * isInChangingLocale set, it restarts StartActivity with FLAG_ACTIVITY_CLEAR_TOP and always
     * returns false.
     */
    protected fun changeApplicationLocale(lang: String, isInChangingLocale: Boolean): Boolean {
        LANGUAGE = lang

        val c = resources.configuration
        val oldLocale = c.locale

        val locale = Locale(LANGUAGE)

        val conf = resources.configuration
        Locale.setDefault(locale)
        conf.setLocale(locale)
        conf.setLayoutDirection(locale)
        resources.updateConfiguration(conf, resources.displayMetrics)
        createConfigurationContext(conf)

        if (isInChangingLocale) {
            val restart = Intent(applicationContext, StartActivity::class.java)
            restart.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(restart)

            return false
        }

        return oldLocale != resources.configuration.locale
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Cleared before super.onDestroy, so results still pending for either presenter are dropped
     * instead of reaching a destroyed view.
     */
    override fun onDestroy() {
        compositeDisposable.clear()
        super.onDestroy()
    }

    /**
     * Converts the event's tripID with toInt and opens the rating sheet for that trip.
     */
    fun onEvent(rateTrip: RateTrip) {
        showRatingDialog(rateTrip.tripID.toInt())
    }

    /**
     * Builds a bottom sheet with five panels: driver faces, bus faces, booking faces, review text
     * with a rate button, and a closing panel. Tapping a face stores its score, tints that face
     * red-orange and the other four black, then shows the next panel. The back arrows go one panel
     * back and keep both the stored score and the tint. An exception raised while the sheet is
     * being built is printed, and no sheet is shown.
     */
    fun showRatingDialog(ratingTripID: Int) {
        try {
            // Two tint lists: redOrange marks the chosen face in a row, and black marks every
            // other face in that row.
            val redOrange = ColorStateList.valueOf(resources.getColor(R.color.redorange))
            val black = ColorStateList.valueOf(resources.getColor(R.color.black))

            // Reset to 1 so that cancelling this new sheet submits again, even if an earlier sheet
            // was sent from its button.
            rateFlag = 1
            // Inflated without a parent; the sheet becomes its parent later, in setContentView.
            rateView = layoutInflater.inflate(R.layout.dialog_rate, null)

            val firstScreenLayout = rateView.findViewById<LinearLayout>(R.id.first_screen)


            val driverVerySatisfied = rateView.findViewById<ImageView>(R.id.driver_very_satisfied)
            val driverSatisfied = rateView.findViewById<ImageView>(R.id.driver_satisfied)
            val driverOkay = rateView.findViewById<ImageView>(R.id.driver_okay)
            val driverUnSatisfied = rateView.findViewById<ImageView>(R.id.driver_unsatisfied)
            val driverVeryUnSatisfied = rateView.findViewById<ImageView>(R.id.driver_very_unsatisfied)


            val secondScreenLayout = rateView.findViewById<LinearLayout>(R.id.second_screen)
            val backToRateDriver = rateView.findViewById<ImageView>(R.id.back_to_rate_driver)

            val busVerySatisfied = rateView.findViewById<ImageView>(R.id.bus_very_satisfied)
            val busSatisfied = rateView.findViewById<ImageView>(R.id.bus_satisfied)
            val busOkay = rateView.findViewById<ImageView>(R.id.bus_okay)
            val busUnSatisfied = rateView.findViewById<ImageView>(R.id.bus_unsatisfied)
            val busVeryUnSatisfied = rateView.findViewById<ImageView>(R.id.bus_very_unsatisfied)


            val thirdScreenLayout = rateView.findViewById<LinearLayout>(R.id.third_screen)
            val backToRateBus = rateView.findViewById<ImageView>(R.id.back_to_rate_bus)

            val bookingVerySatisfied = rateView.findViewById<ImageView>(R.id.booking_very_satisfied)
            val bookingSatisfied = rateView.findViewById<ImageView>(R.id.booking_satisfied)
            val bookingOkay = rateView.findViewById<ImageView>(R.id.booking_okay)
            val bookingUnSatisfied = rateView.findViewById<ImageView>(R.id.booking_unsatisfied)
            val bookingVeryUnSatisfied =
                rateView.findViewById<ImageView>(R.id.booking_very_unsatisfied)


            val fourthScreenLayout = rateView.findViewById<LinearLayout>(R.id.fourth_screen)
            val backToRateBooking = rateView.findViewById<ImageView>(R.id.back_to_rate_booking)
            reviewEditText = rateView.findViewById(R.id.review_edit_text)
            val rateButton = rateView.findViewById<Button>(R.id.rate)

            val fifthScreenLayout = rateView.findViewById<LinearLayout>(R.id.fifth_screen)
            val closeTextView = rateView.findViewById<TextView>(R.id.close)


            // The driver row maps very satisfied through very unsatisfied to 5, 4, 3, 2 and 1.
            // Every face in the row moves the sheet on to the bus panel.
            driverVerySatisfied.setOnClickListener {
                driverRate = 5

                ViewCompat.setBackgroundTintList(driverVerySatisfied, redOrange)
                ViewCompat.setBackgroundTintList(driverSatisfied, black)
                ViewCompat.setBackgroundTintList(driverOkay, black)
                ViewCompat.setBackgroundTintList(driverUnSatisfied, black)
                ViewCompat.setBackgroundTintList(driverVeryUnSatisfied, black)


                firstScreenLayout.visibility = View.GONE
                secondScreenLayout.visibility = View.VISIBLE
                thirdScreenLayout.visibility = View.GONE
                fourthScreenLayout.visibility = View.GONE
                fifthScreenLayout.visibility = View.GONE
            }

            driverSatisfied.setOnClickListener {
                driverRate = 4

                ViewCompat.setBackgroundTintList(driverVerySatisfied, black)
                ViewCompat.setBackgroundTintList(driverSatisfied, redOrange)
                ViewCompat.setBackgroundTintList(driverOkay, black)
                ViewCompat.setBackgroundTintList(driverUnSatisfied, black)
                ViewCompat.setBackgroundTintList(driverVeryUnSatisfied, black)


                firstScreenLayout.visibility = View.GONE
                secondScreenLayout.visibility = View.VISIBLE
                thirdScreenLayout.visibility = View.GONE
                fourthScreenLayout.visibility = View.GONE
                fifthScreenLayout.visibility = View.GONE
            }

            driverOkay.setOnClickListener {
                driverRate = 3

                ViewCompat.setBackgroundTintList(driverVerySatisfied, black)
                ViewCompat.setBackgroundTintList(driverSatisfied, black)
                ViewCompat.setBackgroundTintList(driverOkay, redOrange)
                ViewCompat.setBackgroundTintList(driverUnSatisfied, black)
                ViewCompat.setBackgroundTintList(driverVeryUnSatisfied, black)


                firstScreenLayout.visibility = View.GONE
                secondScreenLayout.visibility = View.VISIBLE
                thirdScreenLayout.visibility = View.GONE
                fourthScreenLayout.visibility = View.GONE
                fifthScreenLayout.visibility = View.GONE
            }

            driverUnSatisfied.setOnClickListener {
                driverRate = 2

                ViewCompat.setBackgroundTintList(driverVerySatisfied, black)
                ViewCompat.setBackgroundTintList(driverSatisfied, black)
                ViewCompat.setBackgroundTintList(driverOkay, black)
                ViewCompat.setBackgroundTintList(driverUnSatisfied, redOrange)
                ViewCompat.setBackgroundTintList(driverVeryUnSatisfied, black)


                firstScreenLayout.visibility = View.GONE
                secondScreenLayout.visibility = View.VISIBLE
                thirdScreenLayout.visibility = View.GONE
                fourthScreenLayout.visibility = View.GONE
                fifthScreenLayout.visibility = View.GONE

            }

            driverVeryUnSatisfied.setOnClickListener {
                driverRate = 1

                ViewCompat.setBackgroundTintList(driverVerySatisfied, black)
                ViewCompat.setBackgroundTintList(driverSatisfied, black)
                ViewCompat.setBackgroundTintList(driverOkay, black)
                ViewCompat.setBackgroundTintList(driverUnSatisfied, black)
                ViewCompat.setBackgroundTintList(driverVeryUnSatisfied, redOrange)


                firstScreenLayout.visibility = View.GONE
                secondScreenLayout.visibility = View.VISIBLE
                thirdScreenLayout.visibility = View.GONE
                fourthScreenLayout.visibility = View.GONE
                fifthScreenLayout.visibility = View.GONE
            }




            // Returns to the driver panel. driverRate and the tint stay as they were, so skipping
            // a new tap keeps the earlier driver score.
            backToRateDriver.setOnClickListener {
                firstScreenLayout.visibility = View.VISIBLE
                secondScreenLayout.visibility = View.GONE
                thirdScreenLayout.visibility = View.GONE
                fourthScreenLayout.visibility = View.GONE
                fifthScreenLayout.visibility = View.GONE
            }



            // The bus row uses the same 5-to-1 mapping, stores it in busRate, and moves on to the
            // booking panel.
            busVerySatisfied.setOnClickListener {
                busRate = 5

                ViewCompat.setBackgroundTintList(busVerySatisfied, redOrange)
                ViewCompat.setBackgroundTintList(busSatisfied, black)
                ViewCompat.setBackgroundTintList(busOkay, black)
                ViewCompat.setBackgroundTintList(busUnSatisfied, black)
                ViewCompat.setBackgroundTintList(busVeryUnSatisfied, black)


                firstScreenLayout.visibility = View.GONE
                secondScreenLayout.visibility = View.GONE
                thirdScreenLayout.visibility = View.VISIBLE
                fourthScreenLayout.visibility = View.GONE
                fifthScreenLayout.visibility = View.GONE
            }

            busSatisfied.setOnClickListener {
                busRate = 4

                ViewCompat.setBackgroundTintList(busVerySatisfied, black)
                ViewCompat.setBackgroundTintList(busSatisfied, redOrange)
                ViewCompat.setBackgroundTintList(busOkay, black)
                ViewCompat.setBackgroundTintList(busUnSatisfied, black)
                ViewCompat.setBackgroundTintList(busVeryUnSatisfied, black)


                firstScreenLayout.visibility = View.GONE
                secondScreenLayout.visibility = View.GONE
                thirdScreenLayout.visibility = View.VISIBLE
                fourthScreenLayout.visibility = View.GONE
                fifthScreenLayout.visibility = View.GONE
            }

            busOkay.setOnClickListener {
                busRate = 3

                ViewCompat.setBackgroundTintList(busVerySatisfied, black)
                ViewCompat.setBackgroundTintList(busSatisfied, black)
                ViewCompat.setBackgroundTintList(busOkay, redOrange)
                ViewCompat.setBackgroundTintList(busUnSatisfied, black)
                ViewCompat.setBackgroundTintList(busVeryUnSatisfied, black)


                firstScreenLayout.visibility = View.GONE
                secondScreenLayout.visibility = View.GONE
                thirdScreenLayout.visibility = View.VISIBLE
                fourthScreenLayout.visibility = View.GONE
                fifthScreenLayout.visibility = View.GONE
            }

            busUnSatisfied.setOnClickListener {
                busRate = 2

                ViewCompat.setBackgroundTintList(busVerySatisfied, black)
                ViewCompat.setBackgroundTintList(busSatisfied, black)
                ViewCompat.setBackgroundTintList(busOkay, black)
                ViewCompat.setBackgroundTintList(busUnSatisfied, redOrange)
                ViewCompat.setBackgroundTintList(busVeryUnSatisfied, black)


                firstScreenLayout.visibility = View.GONE
                secondScreenLayout.visibility = View.GONE
                thirdScreenLayout.visibility = View.VISIBLE
                fourthScreenLayout.visibility = View.GONE
                fifthScreenLayout.visibility = View.GONE
            }

            busVeryUnSatisfied.setOnClickListener {
                busRate = 1

                ViewCompat.setBackgroundTintList(busVerySatisfied, black)
                ViewCompat.setBackgroundTintList(busSatisfied, black)
                ViewCompat.setBackgroundTintList(busOkay, black)
                ViewCompat.setBackgroundTintList(busUnSatisfied, black)
                ViewCompat.setBackgroundTintList(busVeryUnSatisfied, redOrange)


                firstScreenLayout.visibility = View.GONE
                secondScreenLayout.visibility = View.GONE
                thirdScreenLayout.visibility = View.VISIBLE
                fourthScreenLayout.visibility = View.GONE
                fifthScreenLayout.visibility = View.GONE

            }


            // Goes back from the booking panel to the bus panel; busRate is unchanged.
            backToRateBus.setOnClickListener {
                firstScreenLayout.visibility = View.GONE
                secondScreenLayout.visibility = View.VISIBLE
                thirdScreenLayout.visibility = View.GONE
                fourthScreenLayout.visibility = View.GONE
                fifthScreenLayout.visibility = View.GONE
            }



            // The booking row uses the same 5-to-1 mapping, stores it in bookingRate, and moves on
            // to the review panel.
            bookingVerySatisfied.setOnClickListener {
                bookingRate = 5

                ViewCompat.setBackgroundTintList(bookingVerySatisfied, redOrange)
                ViewCompat.setBackgroundTintList(bookingSatisfied, black)
                ViewCompat.setBackgroundTintList(bookingOkay, black)
                ViewCompat.setBackgroundTintList(bookingUnSatisfied, black)
                ViewCompat.setBackgroundTintList(bookingVeryUnSatisfied, black)


                firstScreenLayout.visibility = View.GONE
                secondScreenLayout.visibility = View.GONE
                thirdScreenLayout.visibility = View.GONE
                fourthScreenLayout.visibility = View.VISIBLE
                fifthScreenLayout.visibility = View.GONE
            }

            bookingSatisfied.setOnClickListener {
                bookingRate = 4

                ViewCompat.setBackgroundTintList(bookingVerySatisfied, black)
                ViewCompat.setBackgroundTintList(bookingSatisfied, redOrange)
                ViewCompat.setBackgroundTintList(bookingOkay, black)
                ViewCompat.setBackgroundTintList(bookingUnSatisfied, black)
                ViewCompat.setBackgroundTintList(bookingVeryUnSatisfied, black)


                firstScreenLayout.visibility = View.GONE
                secondScreenLayout.visibility = View.GONE
                thirdScreenLayout.visibility = View.GONE
                fourthScreenLayout.visibility = View.VISIBLE
                fifthScreenLayout.visibility = View.GONE
            }

            bookingOkay.setOnClickListener {
                bookingRate = 3

                ViewCompat.setBackgroundTintList(bookingVerySatisfied, black)
                ViewCompat.setBackgroundTintList(bookingSatisfied, black)
                ViewCompat.setBackgroundTintList(bookingOkay, redOrange)
                ViewCompat.setBackgroundTintList(bookingUnSatisfied, black)
                ViewCompat.setBackgroundTintList(bookingVeryUnSatisfied, black)


                firstScreenLayout.visibility = View.GONE
                secondScreenLayout.visibility = View.GONE
                thirdScreenLayout.visibility = View.GONE
                fourthScreenLayout.visibility = View.VISIBLE
                fifthScreenLayout.visibility = View.GONE
            }

            bookingUnSatisfied.setOnClickListener {
                bookingRate = 2

                ViewCompat.setBackgroundTintList(bookingVerySatisfied, black)
                ViewCompat.setBackgroundTintList(bookingSatisfied, black)
                ViewCompat.setBackgroundTintList(bookingOkay, black)
                ViewCompat.setBackgroundTintList(bookingUnSatisfied, redOrange)
                ViewCompat.setBackgroundTintList(bookingVeryUnSatisfied, black)


                firstScreenLayout.visibility = View.GONE
                secondScreenLayout.visibility = View.GONE
                thirdScreenLayout.visibility = View.GONE
                fourthScreenLayout.visibility = View.VISIBLE
                fifthScreenLayout.visibility = View.GONE
            }

            bookingVeryUnSatisfied.setOnClickListener {
                bookingRate = 1

                ViewCompat.setBackgroundTintList(bookingVerySatisfied, black)
                ViewCompat.setBackgroundTintList(bookingSatisfied, black)
                ViewCompat.setBackgroundTintList(bookingOkay, black)
                ViewCompat.setBackgroundTintList(bookingUnSatisfied, black)
                ViewCompat.setBackgroundTintList(bookingVeryUnSatisfied, redOrange)


                firstScreenLayout.visibility = View.GONE
                secondScreenLayout.visibility = View.GONE
                thirdScreenLayout.visibility = View.GONE
                fourthScreenLayout.visibility = View.VISIBLE
                fifthScreenLayout.visibility = View.GONE
            }


            // Goes back from the review panel to the booking panel; bookingRate is unchanged.
            backToRateBooking.setOnClickListener {
                firstScreenLayout.visibility = View.GONE
                secondScreenLayout.visibility = View.GONE
                thirdScreenLayout.visibility = View.VISIBLE
                fourthScreenLayout.visibility = View.GONE
                fifthScreenLayout.visibility = View.GONE
            }


            // rateFlag is set to 0 before the call, so 0 is the flag sent and a later cancel sends
            // nothing. Note the argument order: driver, booking, bus. For example, driver 5, bus 3
            // and booking never tapped sends submitReview(userId, tripId, 5, 0, 3, text, 0). The
            // review text is trimmed of characters up to space.
            rateButton.setOnClickListener {
                rateFlag =0
                basePresenter!!.submitReview(
                    coreUserData!!.userId,
                    ratingTripID,
                    driverRate,
                    bookingRate,
                    busRate,
                    reviewEditText?.text.toString().trim { it <= ' ' },rateFlag)
                // The closing panel appears as soon as the request is issued; nothing here waits
                // for the presenter's result.
                firstScreenLayout.visibility = View.GONE
                secondScreenLayout.visibility = View.GONE
                thirdScreenLayout.visibility = View.GONE
                fourthScreenLayout.visibility = View.GONE
                fifthScreenLayout.visibility = View.VISIBLE
            }

            // dismiss does not fire the OnCancelListener, so closing from the last panel does not
            // submit a second time.
            closeTextView.setOnClickListener {
                rateDialog.dismiss()
            }

            // Every new sheet opens on the driver panel, whatever panel the previous sheet ended
            // on.
            firstScreenLayout.visibility = View.VISIBLE
            secondScreenLayout.visibility = View.GONE
            thirdScreenLayout.visibility = View.GONE
            fourthScreenLayout.visibility = View.GONE
            fifthScreenLayout.visibility = View.GONE



            // The window background is made transparent so that only the layout's own background
            // is drawn behind the panels.
            rateDialog = BottomSheetDialog(this)
            rateDialog.setContentView(rateView)
            rateDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            rateDialog.show()


            // A cancelled dialog still submits whatever was rated so far
            rateDialog.setOnCancelListener { dialog ->
                if (rateFlag == 1) {
                    // Sends rateFlag 1 together with the scores gathered so far. For example, if
                    // only the driver row was tapped at 4 before a swipe-down, the call is
                    // submitReview(userId, tripId, 4, 0, 0, text, 1).
                    basePresenter!!.submitReview(
                        coreUserData!!.userId,
                        ratingTripID,
                        driverRate,
                        bookingRate,
                        busRate,
                        reviewEditText?.text.toString().trim { it <= ' ' },rateFlag)
                }
            }


        } catch (e: Exception) {
            // Only failures that happen while the sheet is being built land here. The click
            // listeners run later, outside this try.
            e.printStackTrace()
        }

    }

    /**
     * Re-evaluated on every read by asking Connection.isNetworkAvailable; no result is cached.
     */
    val isConnected: Boolean
        get() = Connection.isNetworkAvailable(this)

    /**
     * Cannot be dismissed by back or an outside tap. Its button closes it and opens the general
     * settings screen.
     */
    private fun showNoNetworkDialog() {
        androidx.appcompat.app.AlertDialog.Builder(this)
            .setIcon(R.mipmap.ic_launcher)
            .setTitle(getString(R.string.no_internet_connection))
            .setCancelable(false)
            .setMessage(getString(R.string.no_internet_connection_msg))
            .setPositiveButton(getString(R.string.go_to_Settings))
            { _, _ -> startActivity(Intent(Settings.ACTION_SETTINGS)) }
            .show()
    }

    /**
     * Stops at the first field that is blank after trimming characters up to space, so
     * whitespace-only text counts as empty. Fields before it have their errors cleared, and fields
     * after it are left untouched. Example: fields "x", "  " and "" — the first is cleared, the
     * second is flagged and focused, the third is never checked, and the result is false. Passing
     * no fields returns true.
     */
    protected fun isDataValid(vararg data: EditText): Boolean {
        for (editTextItem in data) {
            val input = editTextItem.text.toString().trim { it <= ' ' }
            if (TextUtils.isEmpty(input)) {
                editTextItem.error = getString(R.string.empty_edit_text_error_message)
                editTextItem.isFocusableInTouchMode = true
                editTextItem.requestFocus()
                return false
            } else {
                editTextItem.error = null
            }
        }
        return true
    }

     /**
      * Same rule for plain TextViews. A call whose arguments are all EditTexts resolves to the
      * more specific EditText overload above.
      */
     protected fun isDataValid(vararg data: TextView): Boolean {
        for (editTextItem in data) {
            val input = editTextItem.text.toString().trim { it <= ' ' }
            if (TextUtils.isEmpty(input)) {
                editTextItem.error = getString(R.string.empty_edit_text_error_message)
                editTextItem.isFocusableInTouchMode = true
                editTextItem.requestFocus()
                return false
            } else {
                editTextItem.error = null
            }
        }
        return true
    }



    /**
     * The pattern wants word characters, dots or hyphens before @, then one or more labels each
     * followed by a dot, then at least two letters. CASE_INSENSITIVE lets [A-Z] also match
     * lowercase, and digits are rejected in the final label. Only a failure sets the error; a
     * later success does not clear it.
     */
    fun isEmailValid(emailEt: EditText): Boolean {
        val pattern: Pattern = Pattern.compile(
            "^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,}$",
            Pattern.CASE_INSENSITIVE
        )
        val emailCheck: Matcher = pattern.matcher(emailEt.text.toString().trim { it <= ' ' })
        if (!emailCheck.matches()) {
            emailEt.error = getString(R.string.error_invalid_email)
            emailEt.isFocusableInTouchMode = true
            emailEt.requestFocus()
            return false
        }
        return true
    }

    /**
     * Empties each field's editable text. Any error message already set on a field is not touched
     * here.
     */
    protected fun clearFields(vararg data: EditText) {
        for (editTextItem in data) {
            editTextItem.text.clear()
        }
    }


    /**
     * Replaces the held reference each time it is called. A dialog from an earlier call is no
     * longer reachable by hideLoadingProgress.
     */
    protected fun showLoadingProgress(title: String?, message: String?) {
        mProgressDialog = CommonUtils.showLoadingDialog(this,title, message)
    }

    /**
     * Does nothing if showLoadingProgress was never called or the dialog is already closed. The
     * reference is kept afterwards.
     */
    protected fun hideLoadingProgress() {
        if (mProgressDialog != null) {
            if (mProgressDialog!!.isShowing) {
                mProgressDialog!!.dismiss()
            }
        }

    }

    /**
     * Recursive and depth-first. It sets the flag on the group itself and then on every
     * descendant. A null view is a no-op.
     */
    fun enableDisableRoot(view: View?, enabled: Boolean) {
        if (view == null) {
            return
        }
        view.isEnabled = enabled
        if (view is ViewGroup) {
            val childCount = view.childCount
            for (i in 0 until childCount) {
                val child = view.getChildAt(i)
                enableDisableRoot(child, enabled)
            }
        }
    }


    /**
     * A null message falls back to the generic some_error text. The default length is short.
     */
    private fun showMessage(message: String?, isLongMessage: Boolean = false) {
        if (message != null) {
            Toast.makeText(
                this, message,
                if (isLongMessage) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
            ).show()
        } else {
            Toast.makeText(
                this, getString(R.string.some_error),
                if (isLongMessage) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Shows the backend's message and title in the stored language.
     */
    protected fun showDialog(response: BaseResponse?) {
        // Any stored language other than "en", including null, uses the Arabic fields. A null
        // response gives null for both, and the dialog shows no title and no message.
        if (SharedPreferenceHelper.getPreferenceHelper()!!.lang == "en") {
            showDialog(response?.apiMsgEn, response?.apiTitleEn)
        } else {
            showDialog(response?.apiMsgAr, response?.apiTitleAr)
        }
    }

    /**
     * Skipped once the activity is finishing. Any exception from show, for example when the window
     * is already gone, is logged instead of thrown.
     */
    protected fun showDialog(message: String?, title: String?) {

        val builder = androidx.appcompat.app.AlertDialog.Builder(this)
            .setIcon(R.mipmap.ic_launcher)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(true)
            .setPositiveButton(
                getString(R.string.ok)
            ) { dialog, _ -> dialog.dismiss() }

        if(!isFinishing){
            try{
                builder.show()
            }catch (e:Exception){
                LogHelper.error(TAG, "showDialog " + e.getLocalizedMessage())
            }
        }

    }

    /**
     * Cannot be cancelled by back or an outside tap; only the two buttons close it. The settings
     * button opens the location source settings through the builder's context.
     */
    protected fun showEnableLocationDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.enable_location))
        builder.setMessage(getString(R.string.your_location_setting_is_turned_off_please_enable_location_to_access_your_current_location))
        builder.setPositiveButton(
            getString(R.string.settings)
        ) { _, _ ->
            val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            builder.context.startActivity(intent)
        }
        builder.setNegativeButton(
            getString(R.string.cancel)
        ) { dialog, _ -> dialog.dismiss() }
        builder.setCancelable(false)
        builder.create().show()
    }

    /**
     * The settings button opens this app's details page, built from a package: URI of packageName,
     * where the phone permission can be granted.
     */
    fun showEnableReadPhoneDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.allow_phone_permission))
        builder.setMessage(getString(R.string.your_phone_permission_is_denied_please_allow_phone_permission_to_can_continue_in_register_process))
        builder.setPositiveButton(
            getString(R.string.settings)
        ) { _, _ ->
            val context = builder.context
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            val uri = Uri.fromParts("package", packageName, null)
            intent.data = uri
            context.startActivity(intent)
        }
        builder.setNegativeButton(
            getString(R.string.cancel)
        ) { dialog, _ -> dialog.dismiss() }
        builder.setCancelable(false)
        builder.create().show()
    }

    /**
     * Null entries are skipped, so optional views can be passed as they are.
     */
    fun showViews(vararg views: View?) {
        for (view in views) {
            view?.visibility = View.VISIBLE
        }
    }

    /**
     * Uses GONE rather than INVISIBLE, so hidden views also give up their layout space. Null
     * entries are skipped.
     */
    fun hideViews(vararg views: View?) {
        for (view in views) {
            view?.visibility = View.GONE
        }
    }

    /**
     * The work is posted with runOnUiThread, so this can be called from a background thread. The
     * image's background is replaced by the loading animation and started. The catch covers only
     * Resources.NotFoundException.
     */
    fun showProgressBar(mProgressBar: AppCompatImageView?) {
        if (isFinishing) {
            return
        }
        runOnUiThread {
            if (mProgressBar != null) {
                try {
                    mProgressBar.setBackgroundResource(R.drawable.loading_splash_screen_animation)
                    animationDrawable = mProgressBar.background as AnimationDrawable
                    mProgressBar.visibility = View.VISIBLE
                    animationDrawable!!.start()
                } catch (resourceNotFoundException: Resources.NotFoundException) {
                    Log.e("BaseActivity", "Resource not found", resourceNotFoundException)
                }
            }
        }
    }

    /**
     * Acts only while the image is VISIBLE, so a second call does nothing. It stops the animation
     * held from the latest showProgressBar. Any exception, such as animationDrawable still being
     * null, is printed instead of thrown.
     */
    fun hideProgressBar(mProgressBar: AppCompatImageView?) {
        if (isFinishing) {
            return
        }
        runOnUiThread {
            if (mProgressBar != null) {
                try {
                    if (mProgressBar.visibility == View.VISIBLE) {
                        mProgressBar.visibility = View.GONE
                        animationDrawable!!.stop()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }


    /**
     * The keyboard is hidden only when some view has focus; without a focused view nothing
     * happens.
     */
    fun hideKeyboard() {
        val view = this.currentFocus
        if (view != null) {
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * Reuses the single dialog built in onCreate. If it is already showing, the new message is
     * ignored rather than replacing the current one.
     */
    fun showProgress(message: String?) {
        if (isFinishing) {
            return
        }
        runOnUiThread {
            if (!progressDialog!!.isShowing) {
                progressDialog!!.setMessage(message)
                progressDialog!!.show()
            }
        }
    }

    /**
     * The try covers only posting the block. The posted block runs later on the UI thread, outside
     * the try.
     */
    fun hideProgress() {
        if (isFinishing) {
            return
        }
        try {
            runOnUiThread {
                if (progressDialog != null) {
                    if (progressDialog!!.isShowing) {
                        if (progressDialog!!.ownerActivity != null && !progressDialog!!.ownerActivity!!.isFinishing) return@runOnUiThread
                        progressDialog!!.dismiss()
                    }
                }
            }
        } catch (e: Exception) {
            LogHelper.error(TAG, e.localizedMessage)
        }
    }


    /**
     * apiCode 3 or 4 starts LoginActivity without clearing preferences or finishing this screen.
     * Other codes are ignored, and a null response throws at the !!.
     */
    override fun onBalanceFail(response: BalanceResponse?) {

        if(response!!.apiCode == 4 || response.apiCode == 3)
            startActivity(Intent(this, LoginActivity::class.java))

    }
    /**
     * Left empty. Being an override in an abstract class, it stays open, so subclasses can react
     * to the balance.
     */
    override fun onBalanceSuccess(response: BalanceResponse?) {

    }
    /**
     * Takes the text before the first colon and compares it as a whole. For example,
     * "java.net.SocketTimeoutException: timeout" yields "java.net.SocketTimeoutException" and
     * opens the weak connection dialog. Any other message, or null, shows nothing.
     */
    fun showErrorMsg(msg: String?) {
        msg?.split(":".toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray()?.get(0)
            ?.let {
                if(it.equals("java.net.SocketTimeoutException"))
                {
                    showConnectionWeakDialog()
                }
            }
    }


    /**
     * Shows a title only, with no message. It cannot be cancelled, so the OK button is the only
     * way to close it.
     */
    private fun showConnectionWeakDialog() {
        androidx.appcompat.app.AlertDialog.Builder(this)
            .setIcon(R.mipmap.ic_launcher)
            .setTitle(getString(R.string.weak_internet_connection))
            .setCancelable(false)
            .setPositiveButton(getString(R.string.ok)) {dialog , _-> dialog.dismiss() }
            .show()
    }

    /**
     * The wallet balance is requested on every resume, but only when a user was stored at the time
     * this activity object was constructed.
     */
    override fun onResume() {
        super.onResume()

        if(coreUserData != null){
            presenter.getWalletBalance()
        }
    }

    private fun handleGPSAvailabilityChange() {
        if (Connection.isGPSAvailable(this)) {
            hideGPSDialog()
            onResume()
        }
        else showGPSDialog()

    }

    /**
     * Requires initializeDialogs to have run first, because gpsAlertDialog is dereferenced with
     * !!. This method and hideGPSDialog both skip their work once the activity is finishing.
     */
    private fun showGPSDialog() {
        runOnUiThread {
            if (!isFinishing && !gpsAlertDialog!!.isShowing) {
                gpsAlertDialog!!.show()
            }
        }
    }

    private fun hideGPSDialog() {
        runOnUiThread {
            if (!isFinishing && gpsAlertDialog!!.isShowing) {
                gpsAlertDialog!!.dismiss()
            }
        }
    }

    /**
     * Builds the non-cancellable GPS dialog used by showGPSDialog and hideGPSDialog. The enable
     * button opens location settings with request code 4, which the result callback can match.
     */
    private fun initializeDialogs() {
        gpsAlertDialog = AlertDialog.Builder(this)
            .setCancelable(false)
            .setTitle(getString(R.string.no_gps))
            .setMessage(getString(R.string.no_gps_message))
            .setPositiveButton(getString(R.string.enable_gps)) { dialog, which ->
                startActivityForResult(
                    Intent(
                        Settings.ACTION_LOCATION_SOURCE_SETTINGS
                    ), 4
                )
            }
            .setNegativeButton(
                getString(R.string.cancel)
            ) { _, _ -> gpsAlertDialog!!.dismiss() }
            .create()
    }

    /**
     * Clears all stored preferences, then starts LoginActivity with the sign_out_check extra in a
     * fresh task, so the current stack is cleared. It also signs out of the Facebook SDK login
     * session. The long toast is skipped when withoutMessage is true.
     */
    protected fun logout(withoutMessage:Boolean = false) {
        SharedPreferenceHelper.preferenceHelper!!.clearSharedPreferences(this)

        val intent = Intent(this, LoginActivity::class.java)
            .putExtra("sign_out_check", true)
            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)

        LoginManager.getInstance().logOut()
        if(!withoutMessage)
            showMessage(getString(R.string.please_sign_in_again_for_your_security), true)
    }

    private fun locationEnabled() {
        val locationManager = this.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        var gpsEnabled = false
        var networkEnabled = false
        // Each provider is checked in its own try, so a failure in one check still leaves the
        // other check's result available.
        try {
            gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        } catch (Ex: Exception) {
            Ex.printStackTrace()
        }
        try {
            networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (!gpsEnabled && !networkEnabled) {
            gpsAlertDialog = AlertDialog.Builder(applicationContext)
                .setMessage("GPS Enable")
                .setPositiveButton("Settings",
                    DialogInterface.OnClickListener { paramDialogInterface, paramInt ->
                        startActivity(Intent(LocationManager.GPS_PROVIDER))
                    })
                .setNegativeButton("Cancel", DialogInterface.OnClickListener { dialog, which -> dialog.dismiss() })
                .create()
        }
    }

    /**
     * Empty implementations of the BaseView loading hooks; subclasses can override them to show
     * their own indicators.
     */
    override fun setLoading() {

    }

    override fun setLoaded() {
    }

}
