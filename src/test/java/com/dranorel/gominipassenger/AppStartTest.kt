/*
 * Checks the app process from outside its screens. One test builds a second application object by
 * hand to see that a stored language is applied at the next start. Another turns a login response,
 * parsed by Gson, into stored passenger data and cards, then drops the singleton helper and reads
 * them back through a new one. The last gives one formatter two date text forms.
 */
package com.dranorel.gominipassenger

import android.content.Context
import android.view.View
import com.dranorel.gominipassenger.application.GoShuttlePassengerApplication
import com.dranorel.gominipassenger.data.local.SharedPreferenceHelper
import com.dranorel.gominipassenger.pojo.CreditCard
import com.dranorel.gominipassenger.pojo.Login
import com.dranorel.gominipassenger.util.CommonUtils
import com.google.gson.Gson
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/** The app process starts, and the passenger data it stores outlives the helper that wrote it. */
@RunWith(AppTestRunner::class)
class AppStartTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun applicationStartsFromManifestAndNextStartAppliesStoredLanguage() {
        assertTrue(app is GoShuttlePassengerApplication)
        assertSame(app, GoShuttlePassengerApplication.getAppContext())
        assertEquals("1.0", GoShuttlePassengerApplication.Application.VERSION_NAME)

        // The "ar" saved here is what the next application's onCreate reads back, so afterwards
        // the default locale, the resource locale and the layout direction all follow Arabic.
        SharedPreferenceHelper.getPreferenceHelper()!!.saveLang("ar", app)
        val next = GoShuttlePassengerApplication()
        // attach is not public API, so reflection hands the new application the running one's base
        // context, as the system does before onCreate.
        ReflectionHelpers.callInstanceMethod<Any>(next, "attach", ClassParameter.from(Context::class.java, app.baseContext))
        next.onCreate()

        assertEquals("ar", Locale.getDefault().language)
        assertEquals("ar", next.resources.configuration.locales[0].language)
        assertEquals(View.LAYOUT_DIRECTION_RTL, next.resources.configuration.layoutDirection)
    }

    @Test
    fun loginResponseBecomesStoredPassengerThatNewHelperReturnsWithCards() {
        val login = Gson().fromJson(
            """{"success":true,"accessToken":"tok-1","idPassenger":7,"fullName":"Mona Adel","email":"mona@example.com",
               "phone":"01012345678","birthdate":"1990-01-02","gender":"female","balance":55.5,"defaultPayment":"CREDIT",
               "useWallet":1,"cashMaxSeats":2,"creditMaxSeats":4,"passengerBlocked":0,"passengerReferalCode":"MONA7",
               "actualLoyaltyPointsBalance":120.0,"loyaltyPointsConversionRate":0.5}""",
            Login::class.java
        )
        // The response goes through the app's own conversion, so the field mapping is tested along
        // with the storage.
        val data = CommonUtils.formatLoginResponseToCoreUserData(login)
        val helper = SharedPreferenceHelper.getPreferenceHelper()!!
        assertTrue(helper.saveCoreUserData(data, app, false))
        helper.saveCreditCardsList(
            app, listOf(CreditCard(1, "xxxx-xxxx-xxxx-1111", "VISA", 0), CreditCard(2, "xxxx-xxxx-xxxx-2222", "MASTER", 1))
        )

        // A new process starts with a new helper, which reads what the old one stored.
        ReflectionHelpers.setStaticField(SharedPreferenceHelper::class.java, "mSharedPreferenceHelper", null)
        val stored = SharedPreferenceHelper.getPreferenceHelper()!!
        // assertNotSame shows that the values below come from storage and not from the cached
        // helper.
        assertNotSame(helper, stored)
        val passenger = stored.coreUserData!!
        assertEquals("tok-1", passenger.token)
        assertEquals(7, passenger.userId)
        assertEquals("Mona Adel", passenger.name)
        assertEquals("01012345678", passenger.phone)
        assertEquals("1990-01-02", passenger.bDate)
        assertEquals(55.5, passenger.walletBalance, 0.0)
        assertEquals("MONA7", passenger.passengerReferralCode)
        assertEquals(120.0, passenger.actualLoyaltyPointsBalance, 0.0)
        assertEquals(listOf(1, 2), stored.creditCardsList.map { it.creditCardID })
        // Card 2 is the expected default; of the two cards only it has 1 as its last constructor
        // argument. The response's useWallet of 1 makes isUseWallet true.
        assertEquals(2, CommonUtils.getDefaultCreditCard()!!.creditCardID)
        assertTrue(CommonUtils.isUseWallet())
    }

    @Test
    fun pickedDateTextAndServerTimeGiveTheSameDayTexts() {
        // Date.toString gives the text of a picked day, and the server sends a yyyy-MM-dd HH:mm:ss
        // stamp; both forms must yield the same weekday and date texts.
        val picked = GregorianCalendar(2020, Calendar.MARCH, 5).time.toString()
        assertEquals("Thu", CommonUtils.formatTimeToAmPm(picked, 8))
        assertEquals("05-Mar-2020", CommonUtils.formatTimeToAmPm(picked, 7))
        assertEquals("Thu", CommonUtils.formatTimeToAmPm("2020-03-05 14:30:00", 10))
        assertEquals("05-Mar-2020", CommonUtils.formatTimeToAmPm("2020-03-05 14:30:00", 11))
    }
}
