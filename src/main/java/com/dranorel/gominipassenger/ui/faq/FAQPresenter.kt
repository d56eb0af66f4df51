/*
 * Fetches FAQs through RxNetworking and passes the outcome to the attached FAQView. A response
 * with success true goes to getFAQSuccess; success false or a stream error goes to getFAQFail. The
 * subscription is added to the activity's CompositeDisposable, so clearing it cancels the request.
 */
package com.dranorel.gominipassenger.ui.faq

import android.content.Context
import com.dranorel.gominipassenger.data.remote.RxNetworking
import com.dranorel.gominipassenger.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable

class FAQPresenter(compositeDisposable: CompositeDisposable, context: Context) :
    BasePresenter<FAQView>(compositeDisposable, context) {
    fun getFAQ(): Unit? {
        // setLoading runs on subscribe and setLoaded on any completion; doFinally uses ?. so a
        // missing view is tolerated there.
        val faq = RxNetworking.getFAQ().doOnSubscribe { getView()!!.setLoading() }
            .doFinally { getView()?.setLoaded() }

        compositeDisposable?.add(faq.subscribe(
            {
                // A null success flag makes the !! throw.
                if (it.success!!) {
                    getView()!!.getFAQSuccess(it)
                } else {
                    getView()!!.getFAQFail()

                }
            }, {
                getView()!!.getFAQFail()
            }
        ))
        return Unit
    }

}
