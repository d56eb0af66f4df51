/*
 * Screen where a passenger enters an email to get a new password. The send button checks the
 * email, logs it and passes the trimmed text to the presenter. The presenter reports back through
 * setLoading, setLoaded and the success or fail callbacks. Success opens the login screen, and
 * failure shows the server's title and message in the stored language. The disposable container is
 * created here, handed to the presenter and cleared when the screen is destroyed.
 */
package com.dranorel.gominipassenger.ui.forgetPassword

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.dranorel.gominipassenger.R
import com.dranorel.gominipassenger.data.local.SharedPreferenceHelper
import com.dranorel.gominipassenger.databinding.ActivityForgetPasswordBinding
import com.dranorel.gominipassenger.pojo.SuccessResponse
import com.dranorel.gominipassenger.ui.auth.login.LoginActivity
import com.dranorel.gominipassenger.ui.base.BaseActivity
import com.dranorel.gominipassenger.util.LogHelper
import io.reactivex.disposables.CompositeDisposable
import java.util.Objects

class ForgetPasswordActivity : BaseActivity<ActivityForgetPasswordBinding>(), ForgetPasswordView, View.OnClickListener {
    /**
     * Shared with the presenter, so clearing it in onDestroy disposes any request still pending.
     */
    private val compositeDisposable = CompositeDisposable()
    var presenter: ForgetPasswordPresenter? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The activity is passed both as the presenter's Context and, through attachView, as its
        // view.
        presenter = ForgetPasswordPresenter(compositeDisposable, this)
        presenter!!.attachView(this)

        setupUI()
    }
    override fun onDestroy() {
        compositeDisposable.clear()
        super.onDestroy()
    }
    override fun getViewBinding():ActivityForgetPasswordBinding {
       return ActivityForgetPasswordBinding.inflate(layoutInflater)
    }
    private fun setupUI() {
        binding!!.sendNewPasswordBtn.setOnClickListener(this);
        binding!!.back.setOnClickListener(this)
    }

    override fun setLoading() {
        // Driven by the presenter's doOnSubscribe, and paired with setLoaded, which doFinally runs
        // after either outcome.
        enableDisableRoot(binding!!.root, false)
        showViews(binding!!.progressBar)
    }

    override fun setLoaded() {
        enableDisableRoot(binding!!.root, true)
        hideViews(binding!!.progressBar)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.send_new_password_btn -> if (isEmailValid(binding!!.emailEt)) {
                LogHelper.printRemoteAnalyticsAndLog("URL", "passenger/forgetpassword")
                LogHelper.printRemoteAnalyticsAndLog("Email", Objects.requireNonNull(binding!!.emailEt.text).toString().trim { it <= ' ' })
                presenter!!.sendNewPassword(binding!!.emailEt.text.toString().trim { it <= ' ' })
            }
            R.id.back -> onBackPressed()
        }
    }

    override fun forgetPasswordSuccess(successResponse: SuccessResponse?) {
        LogHelper.logSuccessResponse(successResponse!!, "passenger/forgetpassword")
        // Login is started on top; this activity is not finished here.
        startActivity(Intent(this, LoginActivity::class.java))
    }

    /**
     * Also called with a newly constructed SuccessResponse when the request errors, so its default
     * fields are what is shown.
     */
    override fun forgetPasswordFail(successResponse: SuccessResponse?) {
        LogHelper.logSuccessResponse(successResponse!!, "passenger/forgetpassword")
        // Any stored language other than "en" uses the Arabic title and message.
        if (SharedPreferenceHelper.getPreferenceHelper()!!.lang == "en") {
            showDialog(successResponse.apiMsgEn, successResponse.apiTitleEn)
        } else {
            showDialog(successResponse.apiMsgAr, successResponse.apiTitleAr)
        }
    }
}
