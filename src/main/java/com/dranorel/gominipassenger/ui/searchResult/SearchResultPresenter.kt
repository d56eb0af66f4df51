/*
 * Runs a trip search and reports the outcome to SearchResultView. getTrips turns the two station
 * IDs into strings and passes them, with the date range, to RxNetworking.searchTripList. When the
 * call is subscribed, the view is set to loading; when it ends, fails or is disposed, it is set to
 * loaded. getView() must not be null whenever these callbacks run.
 */
package com.dranorel.gominipassenger.ui.searchResult

import android.content.Context
import com.dranorel.gominipassenger.data.remote.RxNetworking
import com.dranorel.gominipassenger.pojo.SearchTripParameters
import com.dranorel.gominipassenger.pojo.SearchTripResult
import com.dranorel.gominipassenger.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class SearchResultPresenter(compositeDisposable: CompositeDisposable?, context: Context?) :
    BasePresenter<SearchResultView?>(compositeDisposable, context) {
    fun getTrips(tripParameters: SearchTripParameters) {
        RxNetworking.searchTripList(
            tripParameters.stationID.toString(),
            tripParameters.dropOffStationID.toString(),
            tripParameters.searchStartDate,
            tripParameters.searchEndDate
        ).doOnSubscribe { disposable: Disposable? ->
            getView()!!.setLoading()
            // Adding the call to compositeDisposable means clearing it disposes the request. If it
            // is null, nothing tracks the request.
            compositeDisposable?.add(disposable!!)
        }
            .doFinally { getView()!!.setLoaded() }
            .subscribe({ searchTripResult: SearchTripResult ->
                searchTripResult.success = searchTripResult.success
                searchTripResult.exactTrips = searchTripResult.exactTrips
                searchTripResult.allTrips = searchTripResult.allTrips
                searchTripResult.apiMsgAr = searchTripResult.apiMsgAr
                searchTripResult.apiMsgEn = searchTripResult.apiMsgEn
                searchTripResult.apiTitleEn = searchTripResult.apiTitleEn
                searchTripResult.apiTitleAr = searchTripResult.apiTitleAr
                // success is nullable. A missing flag throws here, and RxJava sends that to the
                // error handler below.
                if (searchTripResult.success!!) {
                    getView()!!.OnSearchResultSuccess(searchTripResult)
                } else {
                    getView()!!.OnSearchResultFail(searchTripResult)
                }
            }) { throwable: Throwable? ->
                val result = SearchTripResult()
                getView()!!.OnSearchResultFail(result)
            }
    }
}
