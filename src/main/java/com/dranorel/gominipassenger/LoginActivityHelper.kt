package com.dranorel.gominipassenger

import android.app.Activity
import android.widget.Button
import com.facebook.login.LoginManager

/**
 * Google-services flavour helper of LoginActivity: the push token and the Facebook sign-in.
 */
class LoginActivityHelper {

    /**
     * The same token fetch as the start screen's.
     */
    fun getNotificationToken() {
        StartActivityHelper().getNotificationToken()
    }

    /**
     * Starts the Facebook sign-in; its result reaches the callback that LoginPresenter registered
     * on the activity's CallbackManager.
     */
    fun setupFacebook(activity: Activity, facebookButton: Button) {
        LoginManager.getInstance().logInWithReadPermissions(activity, listOf("email", "public_profile"))
    }
}
