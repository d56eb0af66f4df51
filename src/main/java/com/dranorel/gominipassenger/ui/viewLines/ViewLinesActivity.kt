/*
 * Lists the available lines and lets a passenger pick a day and time window for one of them before
 * searching trips. On creation the presenter is asked for cities, and only a cities success
 * requests the lines, so the cities list is set before the adapter is built from it. Tapping book
 * on a line stores its stations and city names and opens a calendar and time-slider dialog. The
 * dialog's done button joins the stored date with the start and end times into
 * SearchTripParameters and opens SearchResultActivity with them.
 */
package com.dranorel.gominipassenger.ui.viewLines

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.dranorel.gominipassenger.R
import com.dranorel.gominipassenger.data.local.SharedPreferenceHelper
import com.dranorel.gominipassenger.databinding.ActivityViewLinesBinding
import com.dranorel.gominipassenger.pojo.City
import com.dranorel.gominipassenger.pojo.Lines
import com.dranorel.gominipassenger.pojo.SearchServedCities
import com.dranorel.gominipassenger.pojo.SearchTripParameters
import com.dranorel.gominipassenger.pojo.ViewLinesResponse
import com.dranorel.gominipassenger.ui.base.BaseActivity
import com.dranorel.gominipassenger.ui.homeActivity.HomeActivity
import com.dranorel.gominipassenger.ui.requestLines.RequestLinesActivity
import com.dranorel.gominipassenger.ui.searchResult.SearchResultActivity
import com.dranorel.gominipassenger.util.CommonUtils
import com.dranorel.gominipassenger.util.LogHelper
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener
import io.apptik.widget.MultiSlider
import io.reactivex.disposables.CompositeDisposable
import java.util.Calendar
import java.util.Date

/**
 * The activity registers itself directly as presenter view, adapter book listener, slider
 * listener, calendar listener and button click listener, so every callback below lands on this
 * instance's shared fields.
 */
class ViewLinesActivity : BaseActivity<ActivityViewLinesBinding>(),
    ViewLinesView, ViewLinesAdapter.OnTripBookListener,
    MultiSlider.OnThumbValueChangeListener, OnDateSelectedListener, View.OnClickListener {

    override fun getViewBinding() = ActivityViewLinesBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // mCompositeDisposable is declared further down but is a property initializer, so it
        // already exists when the presenter receives it here.
        viewLinesPresenter = ViewLinesPresenter(mCompositeDisposable, this)
        viewLinesPresenter!!.attachView(this)
        setupUI()
    }

    override fun onDestroy() {
        mCompositeDisposable.clear()
        super.onDestroy()
    }

    private val checkActivity = 1
    private var lines: ArrayList<Lines>? = null
    private var viewLinesAdapter: ViewLinesAdapter? = null
    private var viewLinesPresenter: ViewLinesPresenter? = null
    private var mLinearLayoutManager: LinearLayoutManager? = null
    private var dialogBuilder: AlertDialog.Builder? = null
    private lateinit var dialogView: View
    private var startTripParameters: SearchTripParameters? = null
    private var startDate: String? = null
    private var fromStationID = 0
    private var toStationID = 0
    private var fromCityName: String? = null
    private var toCityName: String? = null
    private var inflater: LayoutInflater? = null
    private var dateText: String? = null
    private var alertDialog: AlertDialog? = null
    private var checkArrow = false
    private var citiesList: ArrayList<City>? = null
    private val mCompositeDisposable = CompositeDisposable()
    private var isFirstDateClicked = true
    private var startTime = "00:00:00"
    private var endTime = "23:59:00"

    private fun setupUI() {
        // The root stays hidden with the progress bar shown until onSuccess or onFailure makes it
        // visible again.
        showProgressBar(binding!!.progressBar)
        binding!!.root.visibility = View.GONE
        var lang = SharedPreferenceHelper.getPreferenceHelper()!!.lang

        // When the stored language is "en" the header is laid out right to left; for any other
        // value it is left to right and the back arrow is turned 180 degrees.
        if (lang == "en") {
            binding!!.header.layoutDirection = View.LAYOUT_DIRECTION_RTL
        } else {
            binding!!.header.layoutDirection = View.LAYOUT_DIRECTION_LTR
            binding!!.back.rotation = 180f
        }

        // Starts the request chain: cities first, and getCitiesSuccess then asks for the lines.
        viewLinesPresenter!!.getCities()
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        mLinearLayoutManager = LinearLayoutManager(applicationContext)
        binding!!.lines.layoutManager = mLinearLayoutManager
        startDate = CommonUtils.GetTodaysDate()
        inflater = layoutInflater
        dialogBuilder = AlertDialog.Builder(this)
        binding!!.requestLine.setOnClickListener(this)
        binding!!.back.setOnClickListener(this)
        try {
            // The text shown by the adapter is derived from the default start time; if formatting
            // throws, the trace is printed and dateText keeps its previous null.
            dateText = CommonUtils.formatDateNumberToText(this, startTime, false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onSuccess(viewLinesResponse: ViewLinesResponse?) {
        logViewLinesResponse(viewLinesResponse)
        hideProgressBar(binding!!.progressBar)
        binding!!.root.visibility = View.VISIBLE
        // The adapter receives the cities loaded earlier and the current checkArrow value, which
        // is copied at construction.
        lines = viewLinesResponse!!.lines
        mLinearLayoutManager = LinearLayoutManager(applicationContext)
        binding!!.lines.layoutManager = mLinearLayoutManager
        viewLinesAdapter =
            ViewLinesAdapter(lines!!, null, this, citiesList, dateText!!, checkArrow)
        binding!!.lines.adapter = viewLinesAdapter
    }

    override fun onFailure(viewLinesResponse: ViewLinesResponse?) {
        logViewLinesResponse(viewLinesResponse)
        hideProgressBar(binding!!.progressBar)
        binding!!.root.visibility = View.VISIBLE
        // Only the exact value "en" selects the English message and title; every other language
        // shows the Arabic fields.
        val isEnglish = SharedPreferenceHelper.getPreferenceHelper()!!.lang == "en"
        val apiMsg =
            if (isEnglish) viewLinesResponse!!.apiMsgEn else viewLinesResponse!!.apiMsgAr
        val apiTitle =
            if (isEnglish) viewLinesResponse.apiTitleEn else viewLinesResponse.apiTitleAr
        showDialog(apiMsg, apiTitle)
    }

    override fun onTripBookClicked(
        idSourceStation: Int,
        idDestinationStation: Int,
        startDate: String,
        endDate: String,
        fromCity: String,
        toCity: String,
        exact: Int
    ) {
        // These fields are read later by the dialog's done button, not passed to it, so a second
        // book tap overwrites them.
        fromStationID = idSourceStation
        toStationID = idDestinationStation
        fromCityName = fromCity
        toCityName = toCity
        getDate()
    }

    private fun getDate() {
        val dialog = AlertDialog.Builder(this)
        dialogView = layoutInflater.inflate(R.layout.custom_time_slot_picker_dialog, null)
        val calendarView =
            dialogView.findViewById<MaterialCalendarView>(R.id.calendarView)
        val seekbar = dialogView.findViewById<View>(R.id.target_time_seekbar) as MultiSlider
        seekbar.setOnThumbValueChangeListener(this)
        // Today is the earliest selectable day, so past dates cannot be picked.
        calendarView.state().edit().setMinimumDate(Calendar.getInstance()).commit()
        calendarView.setOnDateChangedListener(this)
        // Highlights today's date in the calendar
        calendarView.addDecorator(object : DayViewDecorator {
            // Only the day equal to the current date gets the orange text span.
            override fun shouldDecorate(day: CalendarDay) = day == CalendarDay.from(Date())

            override fun decorate(view: DayViewFacade) {
                calendarView.setLayoutDirection(View.LAYOUT_DIRECTION_LTR)
                view.addSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            applicationContext,
                            R.color.orangepeel
                        )
                    )
                )
            }
        })
        val doneBtn = dialogView.findViewById<Button>(R.id.done_date_btn)
        dialog.setView(dialogView)
        val alertDialog = dialog.create()
        alertDialog.show()
        val layoutParams = alertDialog.window!!.attributes
        // Dims the screen behind the dialog to 90 percent.
        layoutParams.dimAmount = .9f
        alertDialog.window!!.attributes = layoutParams
        doneBtn.setOnClickListener { v ->
            if (fromStationID != 0 && toStationID != 0) {
                startTripParameters = SearchTripParameters(
                    fromStationID,
                    toStationID,
                    "$startDate $startTime",
                    "$startDate $endTime",
                    fromCityName, toCityName
                )
                startActivity(
                    Intent(this, SearchResultActivity::class.java)
                        .putExtra("trip_search_model", startTripParameters)
                )
            }
            alertDialog.dismiss()
        }
    }

    override fun getCitiesSuccess(cities: SearchServedCities?) {
        logGetCitiesResponse(cities)
        // Cities must be stored before requesting lines because onSuccess hands citiesList to the
        // adapter.
        citiesList = cities!!.cities
        viewLinesPresenter!!.getOurLines()
    }

    override fun getCitiesFail() {
        // Retries at once with no delay or counter, so repeated failures keep requesting cities.
        viewLinesPresenter!!.getCities()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.back -> {
                // Opens HomeActivity without finishing this screen, so it stays on the back stack.
                startActivity(Intent(this, HomeActivity::class.java))
            }
            R.id.request_line -> {
                startActivity(Intent(this, RequestLinesActivity::class.java))
            }
        }
    }

    override fun onArrowClicked() {
        // Flips the flag only; the adapter already shown keeps the value it was built with, and
        // the new value reaches only an adapter created by a later onSuccess.
        checkArrow = !checkArrow
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home button closes this screen instead of starting HomeActivity as the back
        // view does.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun logViewLinesResponse(viewLinesResponse: ViewLinesResponse?) {
        // Logs the fixed endpoint name followed by each response field; the response must be
        // non-null because it is dereferenced with !!.
        LogHelper.printRemoteAnalyticsAndLog("URL", "passenger/ourlines")
        LogHelper.printRemoteAnalyticsAndLog("ApiMsgAr", viewLinesResponse!!.apiMsgAr)
        LogHelper.printRemoteAnalyticsAndLog("ApiMsgEn", viewLinesResponse.apiMsgEn)
        LogHelper.printRemoteAnalyticsAndLog("ApiTitleEn", viewLinesResponse.apiTitleEn)
        LogHelper.printRemoteAnalyticsAndLog("ApiTitleAr", viewLinesResponse.apiTitleAr)
        LogHelper.printRemoteAnalyticsAndLog("ApiCode", viewLinesResponse.apiCode.toString())
        LogHelper.printRemoteAnalyticsAndLog("Lines", viewLinesResponse.lines.toString())
    }

    private fun logGetCitiesResponse(citiesResponse: SearchServedCities?) {
        // Same logging pattern for the cities response, also recording its success flag; a null
        // response throws here.
        LogHelper.printRemoteAnalyticsAndLog("URL", "passenger/cities")
        LogHelper.printRemoteAnalyticsAndLog("ApiMsgAr", citiesResponse!!.apiMsgAr)
        LogHelper.printRemoteAnalyticsAndLog("ApiMsgEn", citiesResponse.apiMsgEn)
        LogHelper.printRemoteAnalyticsAndLog("ApiTitleEn", citiesResponse.apiTitleEn)
        LogHelper.printRemoteAnalyticsAndLog("ApiTitleAr", citiesResponse.apiTitleAr)
        LogHelper.printRemoteAnalyticsAndLog("ApiCode", citiesResponse.apiCode.toString())
        LogHelper.printRemoteAnalyticsAndLog("Cities", citiesResponse.cities.toString())
        LogHelper.printRemoteAnalyticsAndLog("Success", citiesResponse.success.toString())
    }

    override fun onDateSelected(widget: MaterialCalendarView, date: CalendarDay, selected: Boolean) {
        // The chosen day replaces startDate, which the done button reads.
        if (isFirstDateClicked)
            startDate = CommonUtils.formatDate(date)
    }

    override fun onValueChanged(
        multiSlider: MultiSlider,
        thumb: MultiSlider.Thumb,
        thumbIndex: Int,
        value: Int
    ) {
        // Thumb 0 sets the window's start time and any other thumb sets its end time, each
        // converted from the slider value by formatTripTime.
        if (isFirstDateClicked) if (thumbIndex == 0) startTime =
            CommonUtils.formatTripTime(value) else endTime = CommonUtils.formatTripTime(value)
    }
}
