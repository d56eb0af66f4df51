/*
 * Launches StartActivity in three states and checks what the start does: with no passenger, with a
 * stored passenger whose token is stale, and with a minimum version no build can meet. A stored
 * passenger must be signed in again from the saved email and password, and the backend's record
 * then replaces the stored data.
 */
package com.dranorel.gominipassenger

import androidx.appcompat.app.AlertDialog
import com.dranorel.gominipassenger.backend.Backend
import com.dranorel.gominipassenger.data.local.SharedPreferenceHelper
import com.dranorel.gominipassenger.ui.homeActivity.HomeActivity
import com.dranorel.gominipassenger.ui.splash.StartActivity
import com.dranorel.gominipassenger.util.CommonUtils
import com.google.gson.Gson
import com.dranorel.gominipassenger.pojo.Login
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** The start job: from the launcher the app checks its version, signs a stored passenger in, and opens Home. */
class StartTest : AppHarness() {

    @Test
    fun withoutPassengerTheAppChecksItsVersionAndOpensHome() {
        val start = launch(StartActivity::class.java)
        follow(start, HomeActivity::class.java)
        // Any request counts, which shows the version check went to the server.
        assertTrue(server.requestCount > 0)
    }

    @Test
    fun storedPassengerIsSignedInAgainAndHomeOpens() {
        // The token is deliberately stale, so only a new login with the saved password can give
        // the app a usable session.
        val login = Gson().fromJson("""{"accessToken":"stale","idPassenger":1,"email":"sara@mail.test","passengerBlocked":0}""", Login::class.java)
        SharedPreferenceHelper.getPreferenceHelper()!!.saveCoreUserData(
            CommonUtils.formatLoginResponseToCoreUserData(login).apply { password = "secret123" }, app, false)

        follow(launch(StartActivity::class.java), HomeActivity::class.java)
        // The stored data had no name, so a matching name proves it was refreshed from the
        // backend.
        assertEquals(Backend.passenger("sara@mail.test").name, SharedPreferenceHelper.getPreferenceHelper()!!.coreUserData!!.name)
    }

    @Test
    fun tooOldVersionShowsTheForcedUpdateDialog() {
        // No app version can reach Int.MAX_VALUE, so the check always demands an update.
        Backend.store.minVersion = Int.MAX_VALUE
        launch(StartActivity::class.java)
        assertTrue(settle { ShadowDialog.getLatestDialog() is AlertDialog && ShadowDialog.getLatestDialog().isShowing })
    }
}
