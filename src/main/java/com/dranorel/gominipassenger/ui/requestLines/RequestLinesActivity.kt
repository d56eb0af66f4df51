/*
 * Shows a screen where a passenger picks an origin and a destination city from two spinners and
 * asks for a new line between them. onCreate builds a presenter that shares this activity's
 * CompositeDisposable, and setupUI asks it for the city list. The presenter answers through the
 * RequestLinesView callbacks. onGetCitiesSuccess fills both spinners with city names in the stored
 * language, and their listeners turn the chosen name back into a city ID. Confirm sends both IDs
 * only when they differ, and it stays disabled until onSuccess or onFailure runs.
 */
package com.dranorel.gominipassenger.ui.requestLines

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import com.dranorel.gominipassenger.R
import com.dranorel.gominipassenger.data.local.SharedPreferenceHelper
import com.dranorel.gominipassenger.databinding.ActivityRequestLineBinding
import com.dranorel.gominipassenger.pojo.CitiesResponse
import com.dranorel.gominipassenger.pojo.City
import com.dranorel.gominipassenger.pojo.SuccessResponse
import com.dranorel.gominipassenger.ui.base.BaseActivity
import com.dranorel.gominipassenger.ui.homeActivity.HomeActivity
import com.dranorel.gominipassenger.util.LogHelper
import io.reactivex.disposables.CompositeDisposable

class RequestLinesActivity : BaseActivity<ActivityRequestLineBinding>(), RequestLinesView, View.OnClickListener {
    /**
     * The presenter receives this same container, and onDestroy disposes it.
     */
    private val compositeDisposable = CompositeDisposable()
    private var requestLinesPresenter: RequestLinesPresenter? = null
    /**
     * Both IDs start at 0, so confirm pressed before either spinner reports a selection sees equal
     * IDs and shows the wrong-line dialog.
     */
    private var fromCityID = 0
    private var toCityID = 0
    /**
     * Holds the last city matched by whichever spinner fired most recently.
     */
    private var city: City? = null
    private var cities = ArrayList<City>()
    /**
     * Each list is filled in the same order as cities, so index i in either list names cities[i].
     */
    private val citiesNamesEn = ArrayList<String?>()
    private val citiesNamesAr = ArrayList<String?>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view is passed to the constructor and is also attached on the next line.
        requestLinesPresenter = RequestLinesPresenter(compositeDisposable, this)
        requestLinesPresenter!!.attachView(this)
        setupUI()
    }

    override fun onDestroy() {
        // Disposing happens before super.onDestroy, so presenter work added to the container is
        // cancelled while the activity still exists.
        compositeDisposable.dispose()
        super.onDestroy()
    }

    override fun getViewBinding(): ActivityRequestLineBinding {
        return ActivityRequestLineBinding.inflate(layoutInflater)
    }

    private fun setupUI() {
        // A lang of "en" sets the header to right-to-left. Any other value, including a missing
        // language, gives left-to-right.
        if (SharedPreferenceHelper.getPreferenceHelper()!!.lang == "en")
            binding!!.header.layoutDirection = View.LAYOUT_DIRECTION_RTL
        else {
            binding!!.header.layoutDirection = View.LAYOUT_DIRECTION_LTR
        }


        binding!!.confirm.setOnClickListener(this)
        binding!!.back.setOnClickListener(this)
        // The request is asynchronous, and the result comes back through onGetCitiesSuccess or
        // onGetCitiesFail.
        requestLinesPresenter!!.getCities()
        binding!!.home.setOnClickListener(this)
    }

    override fun setLoading() {
    }

    override fun setLoaded() {
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.confirm -> {
                // For example, from=3 and to=3 shows the dialog and sends nothing, while from=3
                // and to=7 sends the request.
                if(toCityID != fromCityID) {
                    // The button stays disabled until onSuccess or onFailure sets it back to
                    // enabled.
                    binding!!.confirm.isEnabled = false
                    LogHelper.printRemoteAnalyticsAndLog("URL", "passenger/requestline")
                    LogHelper.printRemoteAnalyticsAndLog("FromCityID", fromCityID.toString())
                    LogHelper.printRemoteAnalyticsAndLog("ToCityID", toCityID.toString())
                    requestLinesPresenter!!.requestNewLines(fromCityID, toCityID)
                }else{
                    showDialog(getString(R.string.wrong_request_line), null)
                }
            }
            R.id.back -> {
                // Back and home start the same HomeActivity. This activity is not finished, so it
                // stays on the back stack.
                startActivity(Intent(this, HomeActivity::class.java))
            }

            R.id.home -> {
                startActivity(Intent(this, HomeActivity::class.java))
            }
        }
    }

    override fun onSuccess(successResponse: SuccessResponse?) {
        // A null response throws here because of the non-null assertion.
        LogHelper.logSuccessResponse(successResponse!!, "passenger/requestline")
        // Shows the confirmation panel in place of the form. The form stays hidden for the rest of
        // this activity's life.
        binding!!.successRequest.visibility = View.VISIBLE
        binding!!.requestLayout.visibility = View.GONE
        binding!!.confirm.isEnabled = true
    }

    override fun onFailure(successResponse: SuccessResponse?) {
        LogHelper.logSuccessResponse(successResponse!!, "passenger/requestline")
        // The English message and title are used only when lang is exactly "en". Any other value
        // uses the Arabic fields.
        if (SharedPreferenceHelper.getPreferenceHelper()!!.lang == "en") {
            showDialog(successResponse.apiMsgEn, successResponse.apiTitleEn)
        } else {
            showDialog(successResponse.apiMsgAr, successResponse.apiTitleAr)
        }
        binding!!.confirm.isEnabled = true
    }

    override fun onGetCitiesSuccess(citiesResponse: CitiesResponse?) {
        // Throws if the response or its city list is null, and the spinners are then never filled.
        cities = citiesResponse!!.city!!
        for (i in cities.indices) {
            // Each call appends to the name lists without clearing them first.
            citiesNamesAr.add(cities[i].citynamear)
            citiesNamesEn.add(cities[i].citynameen)
        }
        // Only the English branch sets a background on the origin spinner. In both branches each
        // spinner gets its own adapter over the same name list.
        if (SharedPreferenceHelper.getPreferenceHelper()!!.lang == "en") {
            val arrayAdapter1: ArrayAdapter<String?> =
                ArrayAdapter<String?>(this, android.R.layout.simple_spinner_item, citiesNamesEn)
            arrayAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            binding!!.fromCitySp.adapter = arrayAdapter1
            // A color resource is used here as a drawable.
            binding!!.fromCitySp.background =
                ContextCompat.getDrawable(this, R.color.dark_grey)
            binding!!.fromCitySp.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        // Turns the chosen name back into a city by matching names. The loop has
                        // no break, so if two cities share a name, the later one wins. For
                        // example, with IDs 4 and 9 under the same name, fromCityID ends as 9.
                        val item: String = parent.getItemAtPosition(position) as String
                        for (i in cities.indices) {
                            // If no name matches, fromCityID keeps its previous value.
                            if (item == cities[i].citynameen) {
                                city = cities[i];
                                // Throws if the matched city has a null cityid.
                                fromCityID = city!!.cityid!!
                            }
                        }
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {
                    }
                }
            val arrayAdapter2: ArrayAdapter<String?> =
                ArrayAdapter<String?>(this, android.R.layout.simple_spinner_item, citiesNamesEn)
            arrayAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            binding!!.toCitySp.adapter = arrayAdapter2
            binding!!.toCitySp.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        // Works the same way as the origin listener, but writes toCityID.
                        val item: String = parent.getItemAtPosition(position) as String
                        for (i in cities.indices) {
                            if (item == cities[i].citynameen) {
                                city = cities[i]
                                toCityID = city!!.cityid!!
                            }
                        }
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {
                    }
                }
        } else {
            // Mirrors the English branch, but shows citynamear and matches selections against it.
            val arrayAdapter3: ArrayAdapter<String?> =
                ArrayAdapter<String?>(this, android.R.layout.simple_spinner_item, citiesNamesAr)
            arrayAdapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            binding!!.fromCitySp.adapter = arrayAdapter3
            binding!!.fromCitySp.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        // A null Arabic name would fail this cast to a non-null String.
                        val item: String = parent.getItemAtPosition(position) as String
                        for (i in cities.indices) {
                            if (item == cities[i].citynamear) {
                                city = cities[i];
                                fromCityID = city!!.cityid!!
                            }
                        }
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {
                    }
                }
            val arrayAdapter4: ArrayAdapter<String?> =
                ArrayAdapter<String?>(this, android.R.layout.simple_spinner_item, citiesNamesAr)
            arrayAdapter4.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            binding!!.toCitySp.adapter = arrayAdapter4
            binding!!.toCitySp.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        val item: String = parent.getItemAtPosition(position) as String
                        for (i in cities.indices) {
                            if (item == cities[i].citynamear) {
                                city = cities[i]
                                toCityID = city!!.cityid!!
                            }
                        }
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {
                    }
                }
        }
    }

    /**
     * The fetch failed, so both spinners stay empty. Confirm still compares the untouched IDs,
     * which are both 0, and shows the wrong-line dialog.
     */
    override fun onGetCitiesFail(citiesResponse: CitiesResponse?) {
        if (SharedPreferenceHelper.getPreferenceHelper()!!.lang == "en") {
            showDialog(citiesResponse!!.apiMsgEn, citiesResponse.apiTitleEn)
        } else {
            showDialog(citiesResponse!!.apiMsgAr, citiesResponse.apiTitleAr)
        }
    }
}
