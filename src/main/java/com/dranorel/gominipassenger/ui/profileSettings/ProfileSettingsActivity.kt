/*
 * Wires three buttons: back closes the screen, edit profile opens EditProfileActivity, and sign
 * out clears the stored session and returns to the login screen.
 */
package com.dranorel.gominipassenger.ui.profileSettings

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.dranorel.gominipassenger.R
import com.dranorel.gominipassenger.data.local.SharedPreferenceHelper
import com.dranorel.gominipassenger.databinding.ActivityProfileSettingsBinding
import com.dranorel.gominipassenger.ui.auth.login.LoginActivity
import com.dranorel.gominipassenger.ui.base.BaseActivity
import com.dranorel.gominipassenger.ui.editProfile.EditProfileActivity
import com.facebook.login.LoginManager

/**
 * Profile settings, opened from the profile card of MyProfileActivity: edit the profile or sign
 * out. Signing out works as in MyProfileActivity; no request is needed.
 */
class ProfileSettingsActivity : BaseActivity<ActivityProfileSettingsBinding>(), View.OnClickListener {

    override fun getViewBinding() = ActivityProfileSettingsBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.back.setOnClickListener(this)
        binding.editProfile.setOnClickListener(this)
        binding.signoutBtn.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.back -> onBackPressed()
            R.id.edit_profile -> startActivity(Intent(this, EditProfileActivity::class.java))
            R.id.signout_btn -> {
                // The stored preferences are cleared before LoginActivity starts.
                SharedPreferenceHelper.getPreferenceHelper()!!.clearSharedPreferences(this)
                // NEW_TASK together with CLEAR_TASK removes every activity of the task, this one
                // included, so back from the login screen cannot return to signed-in screens. The
                // sign_out_check extra set to true travels with the intent.
                startActivity(
                    Intent(this, LoginActivity::class.java)
                        .putExtra("sign_out_check", true)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                )
                // The Facebook login session is ended as well as the app's own stored data.
                LoginManager.getInstance().logOut()
            }
        }
    }
}
