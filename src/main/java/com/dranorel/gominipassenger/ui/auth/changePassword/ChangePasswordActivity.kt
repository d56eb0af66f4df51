/*
 * Password change form. A tap on change runs the field checks, and only then does the presenter
 * send the password. While the request runs, setLoading and setLoaded toggle the progress bar and
 * disable the button. On failure, the server's answer is shown in a dialog and the user can try
 * again.
 */
package com.dranorel.gominipassenger.ui.auth.changePassword

import android.os.Bundle
import android.view.View
import com.dranorel.gominipassenger.R
import com.dranorel.gominipassenger.data.local.SharedPreferenceHelper
import com.dranorel.gominipassenger.databinding.ActivityChangePasswordBinding
import com.dranorel.gominipassenger.pojo.SuccessResponse
import com.dranorel.gominipassenger.ui.base.BaseActivity
import io.reactivex.disposables.CompositeDisposable

/**
 * Sets a new password (passenger/changepassword). On success the stored user keeps the new
 * password, which the silent login on the next start sends, and the screen closes with RESULT_OK,
 * which EditProfileActivity shows as a changed password.
 */
class ChangePasswordActivity : BaseActivity<ActivityChangePasswordBinding>(), ChangePasswordView, View.OnClickListener {

    private val compositeDisposable = CompositeDisposable()
    private lateinit var presenter: ChangePasswordPresenter

    override fun getViewBinding() = ActivityChangePasswordBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = ChangePasswordPresenter(compositeDisposable, this)
        presenter.attachView(this)
        binding.back.setOnClickListener(this)
        binding.changeBtn.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.back -> onBackPressed()
            // isDataValid runs first, then the length check, then the match check. Only the first
            // failing rule marks its field, so a too-short password hides a wrong confirmation
            // until the length is fixed.
            R.id.change_btn -> if (isDataValid(binding.password, binding.confirmPassword)) {
                val password = binding.password.text.toString().trim()
                // The same rules as registration: at least 8 characters, and the confirmation must match.
                if (password.length < 8) {
                    binding.password.error = getString(R.string.invalid_password_legnth)
                } else if (binding.confirmPassword.text.toString().trim() != password) {
                    binding.confirmPassword.error = getString(R.string.worng_confirm_password)
                } else {
                    presenter.changePassword(password)
                }
            }
        }
    }

    override fun changePasswordSuccess(successResponse: SuccessResponse?) {
        val coreUserData = SharedPreferenceHelper.getPreferenceHelper()!!.coreUserData
        if (coreUserData != null) {
            // The password is read again from the field rather than passed back by the presenter.
            // It therefore matches what was sent only if the field has not been edited during the
            // request.
            coreUserData.password = binding.password.text.toString().trim()
            SharedPreferenceHelper.getPreferenceHelper()!!.saveCoreUserData(coreUserData, this, true)
        }
        setResult(RESULT_OK)
        finish()
    }

    override fun changePasswordFail(successResponse: SuccessResponse?) {
        // After a network error the presenter passes an empty SuccessResponse, so the dialog has
        // no server message to show.
        showDialog(successResponse)
    }

    override fun setLoading() {
        showViews(binding.progressBar)
        // The button stays disabled until doFinally calls setLoaded, which blocks repeat
        // submissions while a request is running.
        binding.changeBtn.isEnabled = false
    }

    override fun setLoaded() {
        hideViews(binding.progressBar)
        binding.changeBtn.isEnabled = true
    }
}
