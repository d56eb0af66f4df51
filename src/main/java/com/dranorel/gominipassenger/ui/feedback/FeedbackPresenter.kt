/*
 * Sends a passenger's trip feedback through RxNetworking and turns the outcome into FeedbackView
 * callbacks. Loading is shown from subscription until the stream ends.
 */
package com.dranorel.gominipassenger.ui.feedback

import android.content.Context
import com.dranorel.gominipassenger.data.remote.RxNetworking
import com.dranorel.gominipassenger.pojo.SuccessResponse
import com.dranorel.gominipassenger.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable

class FeedbackPresenter(
    compositeDisposable: CompositeDisposable,
    context: Context
) : BasePresenter<FeedbackView>(compositeDisposable, context) {

    fun getFeedback(
        tripID: String?, feedbackSubject: String?, feedbackDescription: String?
    ) {
        // Loading starts on subscribe. doFinally ends it on success, error or disposal, and reads
        // the view null-safely there.
        val observable = RxNetworking.getFeedback(tripID, feedbackSubject, feedbackDescription)
            .doOnSubscribe { disposable -> getView()!!.setLoading() }
            .doFinally { getView()?.setLoaded() }
        // The subscription joins the CompositeDisposable given by the activity, so clearing it
        // cancels the request.
        compositeDisposable?.add(observable.subscribe(
            { successResponse: SuccessResponse ->

                successResponse.apiMsgAr=successResponse.apiMsgAr
                successResponse.apiMsgEn=successResponse.apiMsgEn
                successResponse.apiTitleEn=successResponse.apiTitleEn
                successResponse.apiTitleAr=successResponse.apiTitleAr
                // The server's success flag picks the callback. When it is false, onFailure
                // receives the response with the server's own titles and messages.
                if (successResponse.success!!) getView()!!.onSuccess(successResponse) else getView()!!.onFailure(
                    successResponse
                )},
            {
                // Any stream error becomes onFailure with a fresh SuccessResponse that holds no
                // server text.
                val successResponse = SuccessResponse()
                getView()!!.onFailure(successResponse)
            }))
    }

}
