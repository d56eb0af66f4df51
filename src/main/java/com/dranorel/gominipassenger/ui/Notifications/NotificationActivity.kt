/*
 * Shows the passenger's notifications in a list. onCreate creates the presenter with this
 * activity's CompositeDisposable and attaches itself as the view. The presenter shows and hides
 * the progress bar through setLoading and setLoaded. It hands back either the response, which
 * becomes a new NotificationAdapter, or a failure, which shows a generic error dialog.
 */
package com.dranorel.gominipassenger.ui.Notifications

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.dranorel.gominipassenger.R
import com.dranorel.gominipassenger.data.local.SharedPreferenceHelper
import com.dranorel.gominipassenger.databinding.ActivityNotificationBinding
import com.dranorel.gominipassenger.pojo.NotificationResponse
import com.dranorel.gominipassenger.ui.base.BaseActivity
import io.reactivex.disposables.CompositeDisposable

/**
 * The passenger's notifications (passenger/mynotifications), newest as the server orders them.
 */
class NotificationActivity : BaseActivity<ActivityNotificationBinding>(), NotificationView, View.OnClickListener {

    private val compositeDisposable = CompositeDisposable()
    private lateinit var presenter: NotificationPresenter

    override fun getViewBinding() = ActivityNotificationBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = NotificationPresenter(compositeDisposable, this)
        presenter.attachView(this)
        binding.back.setOnClickListener(this)
        binding.superRecyclerView.layoutManager = LinearLayoutManager(this)
        // When no user is stored, no request is made, so the list stays empty and no progress bar
        // appears.
        if (SharedPreferenceHelper.getPreferenceHelper()!!.coreUserData != null) {
            presenter.getNotifications()
        }
    }

    override fun onDestroy() {
        // Disposes the pending request before teardown, so its result is not delivered to this
        // closing screen.
        compositeDisposable.clear()
        super.onDestroy()
    }

    override fun onClick(v: View) {
        if (v.id == R.id.back) onBackPressed()
    }

    override fun getNotificationsSuccess(notificationResponse: NotificationResponse?) {
        // A null response or a null list shows an empty list instead of failing.
        binding.superRecyclerView.adapter = NotificationAdapter(notificationResponse?.notifications ?: emptyList())
    }

    override fun getNotificationsFail() {
        showDialog(getString(R.string.some_error), null)
    }

    override fun setLoading() {
        showViews(binding.progressBar)
    }

    override fun setLoaded() {
        hideViews(binding.progressBar)
    }
}
