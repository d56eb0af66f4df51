package com.dranorel.gominipassenger.util

import android.app.Activity
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.provider.Settings
import android.util.DisplayMetrics
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dranorel.gominipassenger.R
import com.dranorel.gominipassenger.data.local.SharedPreferenceHelper
import com.dranorel.gominipassenger.pojo.CoreUserData
import com.dranorel.gominipassenger.pojo.CreditCard
import com.dranorel.gominipassenger.pojo.Login
import com.dranorel.gominipassenger.pojo.Register
import com.dranorel.gominipassenger.pojo.Trip
import com.google.android.gms.maps.model.LatLng
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt

object CommonUtils {
    private val TAG = "CommonUtils"

    /**
     * Creates and shows a progress dialog.
     * @param context { Context of the activity where this dialog will show }
     * @param title { Title of the dialog }
     * @param message { Body (message) of the dialog }
     * @return the created dialog
     */
    @JvmStatic
    fun showLoadingDialog(context: Context?, title: String?, message: String?): ProgressDialog {
        val progressDialog = ProgressDialog(context)
        progressDialog.setTitle(title)
        progressDialog.setMessage(message)
        // The dialog can't be dismissed by back or an outside touch, so the caller must dismiss
        // the returned instance.
        progressDialog.setCancelable(false)
        progressDialog.setCanceledOnTouchOutside(false)
        progressDialog.show()
        return progressDialog
    }

    /**
     * Shows an alert telling the user that the GPS is off.
     * @param context { Context that the alert will be shown on }
     */
    fun showGPSDisabledAlertToUser(context: Context) {
        //TODO move hard coded strings to strings
        val alertDialogBuilder = AlertDialog.Builder(context)
        alertDialogBuilder.setMessage("GPS is disabled in your device. Would you like to enable it?")
                .setCancelable(false)
                .setPositiveButton("Goto Settings Page To Enable GPS"
                ) { _, _ ->
                    val callGPSSettingIntent = Intent(
                            Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                    // This starts from the given Context. A non-Activity context would need
                    // FLAG_ACTIVITY_NEW_TASK, which isn't set here.
                    context.startActivity(callGPSSettingIntent)
                }
        alertDialogBuilder.setNegativeButton("Cancel"
        ) { dialog, _ -> dialog.cancel() }
        val alert = alertDialogBuilder.create()
        alert.show()
    }

    /**
     * Shows the Time Picker dialog
     * @param onTimeSetListener { Listener that will be called when the user selects a time }
     * @param activity { Activity that will show the dialog }
     */
    fun showTimePicker(onTimeSetListener: TimePickerDialog.OnTimeSetListener?, activity: Activity) {
        val calendar = Calendar.getInstance()
        val timePickerDialog = TimePickerDialog.newInstance(
                onTimeSetListener, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true)
        // The dialog dismisses on pause so it isn't left attached across a pause. The time starts
        // at the current hour and minute in 24-hour mode.
        timePickerDialog.dismissOnPause(true)
        timePickerDialog.accentColor = ContextCompat.getColor(activity, R.color.colorPrimary)
        // DATE_TAG is reused for the time picker too, so both dialogs share one fragment tag.
        timePickerDialog.show(activity.fragmentManager, DATE_TAG)
    }

    /**
     * Shows the Date Picker dialog
     * @param onDateSetListener { Listener that will be called when the user selects a date }
     * @param activity { Activity that will show the dialog }
     * @param showYearFirst Whether the year picker is shown first
     */
    @JvmStatic
    fun showDatePicker(onDateSetListener: DatePickerDialog.OnDateSetListener?,
                        activity: Activity,
                        showYearFirst: Boolean) {
        val calendar = Calendar.getInstance()
        val datePickerDialog = DatePickerDialog.newInstance(
                onDateSetListener,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
        )
        // The max date is today, so future dates can't be picked.
        datePickerDialog.setMaxDate(calendar)
        datePickerDialog.dismissOnPause(true)
        if (showYearFirst) datePickerDialog.showYearPickerFirst(true)
        datePickerDialog.accentColor = ContextCompat.getColor(activity, R.color.colorPrimary)
        datePickerDialog.show(activity.fragmentManager, DATE_TAG)
    }

    /**
     * Converts the supplied value from dp to px.
     * @param dp { The value to be converted }
     * @param context { Context variable used to get the Display Metrics }
     * @return px value of the supplied value
     */
    fun dpToPx(dp: Int, context: Context): Int {
        // This uses the logical density of the given context. Example: density 2.0 gives
        // 10 dp → 20 px.
        return (dp * context.resources.displayMetrics.density).roundToInt()
    }

    @JvmStatic
    fun formatLoginResponseToCoreUserData(user: Login): CoreUserData {
        return CoreUserData(user.accessToken,
                user.idPassenger!!,
                user.fullName,
                user.email,
                user.birthdate,
                user.gender,
                user.phone,
                user.balance,
                user.promoCodeTitle,
                user.ratingTripID,
                user.picture,
                user.defaultPayment,
                user.useWallet,
                user.cashMaxSeats,
                user.creditMaxSeats,
                user.passengerBlocked!!,
                user.passengerReferalCode,
                user.nearestStationID,
                user.actualLoyaltyPointsBalance ?: 0.0,
                user.loyaltyPointsConversionRate
        )
    }

    @JvmStatic
    fun formatRegisterResponseToCoreUserData(user: Register): CoreUserData {
        return CoreUserData(
                user.token,
                user.idPassenger!!,
                user.name,
                user.email,
                user.birthdate,
                user.gender,
                user.phone,
                user.password)
    }

    @JvmStatic
    fun saveFailedVerifcationCoreData(phone: String?, email: String?, password: String?, userID: Int): CoreUserData {
        //TODO replace with getting user
        val userData = SharedPreferenceHelper.getPreferenceHelper()!!.coreUserData
                ?: CoreUserData()
        userData.email = email
        userData.phone = phone
        userData.password = password
        userData.userId = userID
        return userData
    }

    @JvmStatic
    fun saveFailedVerifcationCoreDataFacebook(phone: String?, email: String?, socialID: String?, userID: Int): CoreUserData {
        //TODO replace with getting user
        val userData = SharedPreferenceHelper.getPreferenceHelper()!!.coreUserData
                ?: CoreUserData()
        userData.email = email
        userData.phone = phone
        userData.socialID = socialID
        userData.userId = userID
        return userData
    }

    /**
     * @param time      Original time in 24 hour format.
     * @param timeCode The format code that the time will be converted to
     * @return          formatted time string
     */
    @JvmStatic
    fun formatTimeToAmPm(time: String?, timeCode: Int): String {
        var date: Date? = Date()
        var formatTimeString: String? = null
        val sdf = SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.ENGLISH)
        val serverFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val hoursAmPmFormat = SimpleDateFormat("hh:mm aa", Locale.ENGLISH)
        val traditionalDateFormat = SimpleDateFormat("dd MMM, yyyy", Locale.ENGLISH)
        val yearMonthDateFormat = SimpleDateFormat("yyyy MMM dd", Locale.ENGLISH)
        val yearMonthDateFormatEnglish = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        val ticketDateFormat = SimpleDateFormat("dd MMM yyyy  hh:mm aa", Locale.ENGLISH)
        val day_dateFormatEnglish = SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH)
        val dayFull = SimpleDateFormat("EEE")
        val dayMonthYearDateFormat = SimpleDateFormat("EEEE, MMM yyyy dd")
        // Codes 1 and 2, 3 and 4, 5 and 6 produce the same output. Codes 7 and 8 read a
        // Date.toString() text ("EEE MMM dd HH:mm:ss zzz yyyy") and give the output of 11 and 10,
        // which read the yyyy-MM-dd day the server format starts with. For example,
        // "2020-03-05 14:30:00" with code 1 gives "02:30 PM", and with code 3 gives "05 Mar, 2020".
        when (timeCode) {
            1 -> try {
                // The input must match yyyy-MM-dd HH:mm:ss. A null time becomes the text "null",
                // which fails to parse and reaches the fallback below.
                date = serverFormat.parse(time.toString()) ?: Date()
                formatTimeString = hoursAmPmFormat.format(date)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            2 -> try {
                date = serverFormat.parse(time.toString()) ?: Date()
                formatTimeString = hoursAmPmFormat.format(date)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            3 -> try {
                date = serverFormat.parse(time.toString()) ?: Date()
                formatTimeString = traditionalDateFormat.format(date)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            4 -> try {
                date = serverFormat.parse(time.toString()) ?: Date()
                formatTimeString = traditionalDateFormat.format(date)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            5 -> try {
                // A birth date: the stored yyyy-MM-dd or the picked y-M-d.
                date = yearMonthDateFormatEnglish.parse(time.toString()) ?: Date()
                formatTimeString = yearMonthDateFormat.format(date)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            6 -> try {
                date = serverFormat.parse(time.toString()) ?: Date()
                formatTimeString = yearMonthDateFormat.format(date)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            7 -> try {
                date = sdf.parse(time.toString()) ?: Date()
                formatTimeString = day_dateFormatEnglish.format(date)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            8 -> try {
                date = sdf.parse(time.toString()) ?: Date()
                formatTimeString = dayFull.format(date)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            9 -> try {
                date = serverFormat.parse(time.toString()) ?: Date()
                formatTimeString = ticketDateFormat.format(date)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            10 -> try {
                // Only the day is shown, so the time after it may be HH:mm (the time slider's form).
                date = yearMonthDateFormatEnglish.parse(time.toString()) ?: Date()
                formatTimeString = dayFull.format(date)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            11 -> try {
                date = yearMonthDateFormatEnglish.parse(time.toString()) ?: Date()
                formatTimeString = day_dateFormatEnglish.format(date)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            12 -> try {
                // The private trip's picked day, yyyy-MM-dd.
                date = yearMonthDateFormatEnglish.parse(time.toString()) ?: Date()
                formatTimeString = dayMonthYearDateFormat.format(date)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }
        // An unknown timeCode or a parse failure leaves formatTimeString null. The result then
        // falls back to the hh:mm aa form of date, which is the current time if nothing parsed.
        return formatTimeString ?: hoursAmPmFormat.format(date)
    }

    fun isSearchDestinationsValid(context: Context, vararg data: TextView): Boolean {
        for (field in data) {
            // A field fails if it still shows the placeholder or contains no comma. The loop stops
            // at the first failing field, so later fields keep any old error.
            if (field.text.toString().trim { it <= ' ' } == context.getString(R.string.choose_city) || field.text.toString().indexOf(",") == -1) {
                field.error = "اختر مدينه"
                field.isFocusableInTouchMode = true
                field.requestFocus()
                return false
            } else {
                field.error = null
            }
        }
        return true
    }

    @JvmStatic
    fun formatDateNumberToText(context: Context?, time: String?, returnWithYear: Boolean): String {
        // Input date format, "yyyy-MM-dd"
        var date: Date? = Date()
        val dateFormat = SimpleDateFormat("yyyy-MM-dd ")
        // Day and month names use the default locale, because no locale is passed to either
        // pattern.
        val dateFormatWithoutYear = if (SharedPreferenceHelper.getPreferenceHelper()!!.lang == "en")
            SimpleDateFormat("EEEE, MMMM dd yyyy") else SimpleDateFormat("EEEE, dd MMMM yyyy")
        try {
            // The input is read without the output pattern's trailing space. Unparseable input
            // throws ParseException, and date stays at now. The result is then today's date.
            date = SimpleDateFormat("yyyy-MM-dd").parse(time)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        // Despite the flag name, true returns the numeric pattern including the trailing space.
        // False returns the spelled-out form, whose order depends on the stored language.
        return if (returnWithYear) {
            dateFormat.format(date)
        } else {
            dateFormatWithoutYear.format(date)
        }
    }

    @JvmStatic
    fun GetTodaysDate(): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale("en"))
        val todaysDate = Date()
        return sdf.format(todaysDate)
    }

    fun isSearchDestinationDifferent(fromTv: TextView, toTv: TextView): Boolean {

        // Only the text before the first comma is compared, so "Cairo, Egypt" and "Cairo, X" count
        // as the same city. Empty text gives one empty element, so index 0 is always present.
        val fromParts = fromTv.text.toString().split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val fromCity = fromParts[0]


        val toParts = toTv.text.toString().split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val toCity = toParts[0]

        if (fromCity == toCity) {
            toTv.error = "لا يمكن اختيار نفس المدينه"
            toTv.isFocusableInTouchMode = true
            toTv.requestFocus()
            return false
        }

        toTv.error = null

        return true
    }

    @JvmStatic
    fun formatDate(calendarDay: CalendarDay): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale("en"))
        return sdf.format(calendarDay.date)
    }


    /**
     * Get passenger time to go to the specificStation.
     * @param selectedStationID station's id that passenger have to reach in certain time.
     * @return formatted time at the selected station, or the trip start time if the station is not found
     */
    fun getMyStationTime(item: Trip, selectedStationID: Int): String {
        val startStations = item.startStations

        for (station in startStations) {
            // A null entry in startStations throws here. The first matching station wins, and if
            // none match the trip start time is used.
            if (selectedStationID == station!!.getiDStation()) {
                return formatTimeToAmPm(station.stationTime, 2)
            }
        }
        return formatTimeToAmPm(item.tripStartTime, 2)
    }

    @JvmStatic
    fun getDefaultCreditCard(): CreditCard? {
            val creditCards = SharedPreferenceHelper.getPreferenceHelper()!!.creditCardsList
            if (creditCards.isEmpty()) return null

            // Only a card with defaultCard equal to 1 is returned. If several match, the first in
            // list order wins.
            for (creditCard in creditCards) {
                if (creditCard.defaultCard == 1) {
                    return creditCard
                }
            }
            return null
        }

    @JvmStatic
    fun isUseWallet(): Boolean {
            val userData = SharedPreferenceHelper.getPreferenceHelper()!!.coreUserData
            // This throws if no core user data is stored. Any value other than 1 means false.
            return userData!!.useWallet == 1
        }

    @JvmStatic
    fun isWrongRegex (input: String, filterRegex: String?): Boolean {
        // A null pattern becomes the literal regex "null". matches() requires the whole input to
        // match, not just a substring.
        val regex = Regex(filterRegex.toString())
        return when {
            regex.matches(input) -> false
            else -> true
        }
    }

    @JvmStatic
    fun convertDpToPixel(dp: Float): Int {
        // System resources ignore any app-level configuration but need no Context. Example:
        // densityDpi 480 gives 10 dp → 30 px.
        return (dp * (Resources.getSystem().displayMetrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT.toFloat())).roundToInt()
    }

    /**
     * Computes the bounds of a polygon.
     * @param polygonString String contains the polygon values as a string.
     * @return An ArrayList<LatLng> </LatLng> holding the south-west and north-east corners of the polygon's bounds.
     */
    @JvmStatic
    fun formatPolygonList(polygonString: String?): ArrayList<LatLng> {
        val latLngList = ArrayList<LatLng>()

        if (polygonString != null) {
            //get only apexes without polygon prefix
            val polygonStringIndex = polygonString.lastIndexOf("(")
            // Everything after the last "(" up to the first following ")" is kept.
            val polygonValue = polygonString.substring(polygonStringIndex + 1).substringBefore(")")

            //apexesArray is polygonLngLtArray
            val apexesArray = polygonValue.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

            val latLngArray = ArrayList<LatLng>()

            for (apex in apexesArray) {
                // Apexes are "lng lat" separated by a space, so index 1 is latitude and index 0 is
                // longitude. Entries with fewer than two tokens are skipped rather than failing.
                if (apex.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray().size > 1) {
                    // ll is latLng
                    // lt is lat
                    // lg is lang
                    val marker_ll_lat = java.lang.Double.parseDouble(apex.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1])
                    val marker_ll_lng = java.lang.Double.parseDouble(apex.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0])
                    latLngArray.add(LatLng(marker_ll_lat, marker_ll_lng))
                }
            }

            if (latLngArray.size > 0) {
                var temp_sw_lt = latLngArray[0].latitude
                var temp_ne_lt = latLngArray[0].latitude
                var temp_sw_lg = latLngArray[0].longitude
                var temp_ne_lg = latLngArray[0].longitude
                var polygonAreaBoundrySouthWest = LatLng(temp_sw_lt, temp_sw_lg)
                var polygonAreaBoundryNorthEast = LatLng(temp_ne_lt, temp_ne_lg)

                // Each pair (i, k) compares only against the running min/max, so every point after
                // the first gets folded in. The nested loop just repeats those comparisons. With a
                // single point the inner loop never runs, and both corners stay at that point.
                for (i in latLngArray.indices) {
                    for (k in i + 1 until latLngArray.size) {
                        if (temp_sw_lt > latLngArray[k].latitude) {
                            temp_sw_lt = latLngArray[k].latitude
                        }
                        if (temp_sw_lg > latLngArray[k].longitude) {
                            temp_sw_lg = latLngArray[k].longitude
                        }
                        if (temp_ne_lt < latLngArray[k].latitude) {
                            temp_ne_lt = latLngArray[k].latitude
                        }
                        if (temp_ne_lg < latLngArray[k].longitude) {
                            temp_ne_lg = latLngArray[k].longitude
                        }
                        polygonAreaBoundrySouthWest = LatLng(temp_sw_lt, temp_sw_lg)
                        polygonAreaBoundryNorthEast = LatLng(temp_ne_lt, temp_ne_lg)
                    }
                }
                // The result is either empty, when the input is null or has no valid apex, or
                // exactly two points: south-west first, then north-east. Example: (30.1, 31.2) and
                // (30.0, 31.5) give south-west (30.0, 31.2) and north-east (30.1, 31.5).
                latLngList.add(polygonAreaBoundrySouthWest)
                latLngList.add(polygonAreaBoundryNorthEast)
            }
        }
        return latLngList
    }

    @JvmStatic
    fun formatTripTime(time: Int): String {
        // Only codes 1 to 5 map to a time. Any other value returns a text marker, not a time, so
        // callers must not parse it blindly.
        return when (time) {
            1 -> "00:00"
            2 -> "06:00"
            3 -> "12:00"
            4 -> "18:00"
            5 -> "23:59"
            else -> "no valid time"
        }
    }

    private val DATE_TAG = "Date_Dialog"

}
