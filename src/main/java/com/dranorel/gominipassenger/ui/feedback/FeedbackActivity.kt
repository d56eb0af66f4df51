/*
 * Collects a feedback subject and description for a trip. It rejects the input if either field is
 * empty, logs the values, and passes them to FeedbackPresenter together with the trip id from the
 * launching intent. The presenter calls setLoading and setLoaded around the request. It then
 * reports back through onSuccess, which replaces the form with a success panel, or through
 * onFailure, which shows the server's message in the stored language. The activity creates the
 * presenter in onCreate with a CompositeDisposable that the activity owns and clears in onDestroy.
 */
package com.dranorel.gominipassenger.ui.feedback

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.View
import com.dranorel.gominipassenger.R
import com.dranorel.gominipassenger.data.local.SharedPreferenceHelper
import com.dranorel.gominipassenger.databinding.ActivityFeedbackBinding
import com.dranorel.gominipassenger.pojo.SuccessResponse
import com.dranorel.gominipassenger.ui.base.BaseActivity
import com.dranorel.gominipassenger.ui.homeActivity.HomeActivity
import com.dranorel.gominipassenger.util.LogHelper
import io.reactivex.disposables.CompositeDisposable

class FeedbackActivity : BaseActivity<ActivityFeedbackBinding>(), FeedbackView,
    View.OnClickListener {
    private var feedbackPresenter: FeedbackPresenter? = null
    /**
     * Read from the launching intent's "trip_id" extra. It stays null when the intent has no
     * extras or no such key, and is then sent to the presenter as null.
     */
    private var tripID: String? = null
    /**
     * Handed to the presenter, which adds its request subscription here, so the request's lifetime
     * follows this activity.
     */
    private val compositeDisposable = CompositeDisposable()
    
    override fun getViewBinding(): ActivityFeedbackBinding {
        return ActivityFeedbackBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        feedbackPresenter = FeedbackPresenter(compositeDisposable, this)
        feedbackPresenter!!.attachView(this)
        setupUI()
    }

    override fun onDestroy() {
        // Clearing before super disposes any in-flight feedback request, so its callbacks no
        // longer run against this activity's binding.
        compositeDisposable.clear()
        super.onDestroy()
    }
    
    private fun setupUI() {
        getExtras()
        with(binding!!){
            if (SharedPreferenceHelper.preferenceHelper!!.lang == "en") header.layoutDirection = View.LAYOUT_DIRECTION_RTL else header.layoutDirection = View.LAYOUT_DIRECTION_LTR
            confirm.setOnClickListener(this@FeedbackActivity)
            home.setOnClickListener(this@FeedbackActivity)
            back.setOnClickListener(this@FeedbackActivity)
        }
    }
    private fun getExtras() {
        // Leaves tripID null when there are no extras.
        if (intent.extras == null) return
        val extras = intent.extras
        tripID = extras!!.getString("trip_id")
    }

    override fun onClick(v: View) {
        when (v.id) {
            // The check compares each field only with "", so a subject of "  " passes and is sent
            // as typed. When a field is empty, the dialog gets the error string and a null title,
            // and no request is made.
            R.id.confirm -> if (binding!!.feedbackSubject.text.toString() == "" || binding!!.feedbackDescription.text.toString() == "") showDialog(
                getString(R.string.feedback_error),
                null
            ) else {
                logFeedbackRequest()
                feedbackPresenter!!.getFeedback(
                    tripID,
                    binding!!.feedbackSubject.text.toString(),
                    binding!!.feedbackDescription.text.toString()
                )
            }
            // Back and home behave the same: each starts HomeActivity without finishing this
            // activity.
            R.id.back -> startActivity(Intent(this, HomeActivity::class.java))
            R.id.home -> startActivity(Intent(this, HomeActivity::class.java))
        }
    }

    //region FeedbackView callbacks
    override fun onSuccess(successResponse: SuccessResponse?) {
        LogHelper.logSuccessResponse(successResponse!!, "passenger/feedback")
        binding!!.feedback.visibility = View.GONE
        binding!!.successFeedback.visibility = View.VISIBLE
    }

    /**
     * Picks the English or Arabic message and title by the stored language. On a stream error the
     * presenter passes a newly constructed SuccessResponse, so the dialog shows whatever those
     * fields hold by default.
     */
    override fun onFailure(successResponse: SuccessResponse?) {
        LogHelper.logSuccessResponse(successResponse!!, "passenger/feedback")
        val errMsg: String?
        val errTitle: String?
        if (SharedPreferenceHelper.preferenceHelper!!.lang == "en") {
            errMsg = successResponse.apiMsgEn
            errTitle = successResponse.apiTitleEn
        } else {
            errMsg = successResponse.apiMsgAr
            errTitle = successResponse.apiTitleAr
        }
        showDialog(errMsg, errTitle)
    }
    //endregion

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return super.onCreateOptionsMenu(menu)
    }

    //region BaseView override methods
    override fun setLoading() {
        // The presenter calls this when the request is subscribed. Disabling the root blocks a
        // second confirm while the request runs.
        showViews(binding!!.progressBar)
        enableDisableRoot(binding!!.root, false)
    }

    override fun setLoaded() {
        // Called from the presenter's doFinally, so it runs after success, error or disposal
        // alike.
        hideViews(binding!!.progressBar)
        enableDisableRoot(binding!!.root, true)
    }
    //endregion
    private fun logFeedbackRequest() {
        // Sends the endpoint, the trip id and the raw subject and description to the log and to
        // remote analytics before the request is made.
        LogHelper.printRemoteAnalyticsAndLog(
            "URL",
            "passenger/feedback"
        )
        LogHelper.printRemoteAnalyticsAndLog("TripID", tripID)
        LogHelper.printRemoteAnalyticsAndLog(
            "FeedbackSubject",
            binding!!.feedbackSubject.text.toString()
        )
        LogHelper.printRemoteAnalyticsAndLog(
            "FeedbackDescription",
            binding!!.feedbackDescription.text.toString()
        )
    }
}
