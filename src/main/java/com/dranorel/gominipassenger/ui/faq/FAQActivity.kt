/*
 * Shows a list of questions fetched through the presenter, with one entry expanded at a time.
 * onCreate creates the presenter, attaches this activity as its view, starts the request and then
 * shows the progress bar. The presenter later calls getFAQSuccess or getFAQFail, and both hide the
 * bar. On success the list is built with the first item expanded. Each tap on a question makes the
 * adapter record the tapped position and call back here, and a new adapter is built around that
 * position. The shared CompositeDisposable is cleared in onDestroy, which disposes a request that
 * is still pending.
 */
package com.dranorel.gominipassenger.ui.faq

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dranorel.gominipassenger.R
import com.dranorel.gominipassenger.data.local.SharedPreferenceHelper
import com.dranorel.gominipassenger.databinding.ActivityFaqBinding
import com.dranorel.gominipassenger.pojo.FAQ
import com.dranorel.gominipassenger.pojo.FAQResponse
import com.dranorel.gominipassenger.ui.base.BaseActivity
import io.reactivex.disposables.CompositeDisposable

class FAQActivity : BaseActivity<ActivityFaqBinding>(), FAQView, View.OnClickListener ,FAQAdapter.OnQuestionClicked {

    /**
     * Passed to the presenter, which adds the FAQ request subscription to it.
     */
    private val compositeDisposable = CompositeDisposable()
    private var faqPresenter: FAQPresenter? = null


    private var faqAdapter: FAQAdapter? = null
    private var linearLayoutManager: LinearLayoutManager? = null
    /**
     * Replaced by the response's question list on success; every adapter built here wraps this
     * same list.
     */
    private var faqs: ArrayList<FAQ>? = ArrayList<FAQ>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.faqPresenter = FAQPresenter(compositeDisposable, this)
        faqPresenter!!.attachView(this)
        faqPresenter!!.getFAQ()
        setupUI()
    }

    override fun onDestroy() {
        // Clearing before super stops a pending request from reaching this activity after it is
        // destroyed.
        compositeDisposable.clear()
        super.onDestroy()
    }

    override fun getViewBinding(): ActivityFaqBinding {
        return ActivityFaqBinding.inflate(layoutInflater)
    }

    private fun setupUI() {

        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        if (SharedPreferenceHelper.getPreferenceHelper()!!.lang == "en") {

            binding!!.back.layoutDirection = View.LAYOUT_DIRECTION_RTL
        } else {
            binding!!.back.layoutDirection = View.LAYOUT_DIRECTION_LTR
            binding!!.back.rotation = 180f
        }
        binding!!.back.setOnClickListener(this)
        // The bar stays visible until getFAQSuccess or getFAQFail hides it.
        showProgressBar(binding!!.progressBar)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.back -> onBackPressed()
        }
    }

    override fun getFAQSuccess(faqResponse: FAQResponse?) {
        hideProgressBar(binding!!.progressBar)
        // A null askedQuestions makes faqs!! on the next lines throw.
        faqs = faqResponse!!.askedQuestions
        linearLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // Position 0 starts expanded, so the first question shows its answers; an empty list shows
        // no rows.
        faqAdapter = FAQAdapter(this, faqs!!, 0 , this)


        binding!!.faqRecycler.layoutManager = linearLayoutManager
        binding!!.faqRecycler.adapter = faqAdapter

    }

    /**
     * Only the progress bar is hidden; the list stays empty.
     */
    override fun getFAQFail(): Unit? {
        hideProgressBar(binding!!.progressBar)
        return Unit
    }

    override fun onQuestionClicked(faq: FAQ?) {

        // Rebuild the adapter around the new expanded item while keeping the scroll position
        val currentPosition = faqAdapter!!.expandItemposition
        val state = linearLayoutManager!!.onSaveInstanceState()

        // The adapter stored the tapped position before calling back, so tapping row 3 gives a new
        // adapter with row 3 expanded and every other row collapsed.
        faqAdapter = FAQAdapter(this, faqs!!, currentPosition, this)
        binding!!.faqRecycler.adapter = faqAdapter
        faqAdapter!!.notifyDataSetChanged()
        linearLayoutManager!!.onRestoreInstanceState(state)

    }
}
