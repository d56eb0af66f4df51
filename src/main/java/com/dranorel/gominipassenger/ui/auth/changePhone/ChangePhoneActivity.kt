/*
 * Takes a corrected mobile number, checks it against the local pattern, and sends it with the
 * country prefix through the presenter. The incoming extras are kept in fields so that, after
 * success, the same password and photo can go back to VerifyPhoneActivity with the new phone. The
 * stored user data is updated before that screen starts.
 */
package com.dranorel.gominipassenger.ui.auth.changePhone

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.dranorel.gominipassenger.R
import com.dranorel.gominipassenger.data.local.SharedPreferenceHelper
import com.dranorel.gominipassenger.databinding.ActivityChangePhoneBinding
import com.dranorel.gominipassenger.pojo.SuccessResponse
import com.dranorel.gominipassenger.ui.base.BaseActivity
import com.dranorel.gominipassenger.ui.verifyPhone.VerifyPhoneActivity
import com.dranorel.gominipassenger.util.CommonUtils
import io.reactivex.disposables.CompositeDisposable

/**
 * Replaces a wrongly entered phone number before verification (passenger/wrongphonechange).
 * VerifyPhoneActivity hands over the user's phone, name, email, password and photo; on success the
 * stored user gets the new phone and verification starts again with it.
 */
class ChangePhoneActivity : BaseActivity<ActivityChangePhoneBinding>(), ChangePhoneView, View.OnClickListener {

    private val compositeDisposable = CompositeDisposable()
    private lateinit var presenter: ChangePhonePresenter
    /**
     * Holds the phone with its leading 2. It starts as the handed-over number and becomes the new
     * one when the user submits.
     */
    private var phone: String? = null
    private var password: String? = null
    private var photo: String? = null

    override fun getViewBinding() = ActivityChangePhoneBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = ChangePhonePresenter(compositeDisposable, this)
        presenter.attachView(this)
        val extras = intent.extras
        if (extras != null) {
            // "new_phone" takes priority over "phone", so a number that was already changed once
            // is the one shown when this screen opens again.
            phone = extras.getString("new_phone") ?: extras.getString("phone")
            password = extras.getString("password")
            photo = extras.getString("photo")
            binding.userName.text = extras.getString("user_name")
            binding.userEmail.text = extras.getString("email")
        }
        // Phones are stored with a leading "2" before the local number (see RegisterActivity).
        binding.newPhone.setText(phone?.removePrefix("2"))
        if (photo != null && photo != "") {
            Glide.with(this).load(photo).into(binding.userImg)
        }
        binding.changeBtn.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        if (v.id == R.id.change_btn) {
            val newPhone = binding.newPhone.text.toString().trim()
            // The same mobile rule as the Facebook registration.
            if (CommonUtils.isWrongRegex(newPhone, "^(010|011|012|015)[0-9]{8}$")) {
                binding.newPhone.error = getString(R.string.mobile_number_must_be_11_numbers)
            } else {
                // Only the 11-digit local form passes the pattern, so adding the prefix turns
                // 01012345678 into the 12-digit 201012345678.
                phone = "2$newPhone"
                presenter.changePhone(phone!!)
            }
        }
    }

    override fun changePhoneSuccess(successResponse: SuccessResponse?) {
        val coreUserData = SharedPreferenceHelper.getPreferenceHelper()!!.coreUserData
        if (coreUserData != null) {
            // A sign-in by phone stored the typed phone as the email the referral screen signs in with.
            if (coreUserData.email?.contains("@") == false) coreUserData.email = phone
            coreUserData.phone = phone
            SharedPreferenceHelper.getPreferenceHelper()!!.saveCoreUserData(coreUserData, this, true)
        }
        // FLAG_ACTIVITY_CLEAR_TOP clears any activities above an existing VerifyPhoneActivity in
        // the task before it gets these extras. finish also closes this screen, so back does not
        // return here.
        startActivity(
            Intent(this, VerifyPhoneActivity::class.java)
                .putExtra("phone", phone)
                .putExtra("new_phone", phone)
                .putExtra("password", password)
                .putExtra("photo", photo)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        )
        finish()
    }

    override fun changePhoneFail(successResponse: SuccessResponse?) {
        // A network error arrives as an empty SuccessResponse, so no server message is available
        // to show.
        showDialog(successResponse)
    }

    override fun setLoading() {
        showViews(binding.progressBar)
        binding.changeBtn.isEnabled = false
    }

    override fun setLoaded() {
        hideViews(binding.progressBar)
        binding.changeBtn.isEnabled = true
    }
}
