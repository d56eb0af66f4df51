/*
 * Fetches the Firebase installation ID asynchronously; on success it writes the ID into the cached
 * user data's pushToken and logs it, and failures are ignored.
 */
package com.dranorel.gominipassenger

import com.dranorel.gominipassenger.data.local.SharedPreferenceHelper
import com.dranorel.gominipassenger.util.LogHelper
import com.google.firebase.installations.FirebaseInstallations

class StartActivityHelper {

    fun getNotificationToken() {
        FirebaseInstallations.getInstance().id.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val token = task.result
                val sp = SharedPreferenceHelper.getPreferenceHelper()!!
                // Only the in-memory object changes here; when no user data is stored, the token
                // is dropped.
                sp.coreUserData?.pushToken = token
                LogHelper.error("Token", token)
            }
        }
    }

}
