package com.dranorel.gominipassenger

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dranorel.gominipassenger.backend.Backend
import com.dranorel.gominipassenger.data.local.SharedPreferenceHelper
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

/** What the job tests share: a fresh backend replacement and passenger store, location granted, and ways to let the app run. */
@RunWith(AppTestRunner::class)
open class AppHarness {
    val app = RuntimeEnvironment.getApplication()
    lateinit var server: MockWebServer

    @Before
    fun startBackend() {
        ReflectionHelpers.setStaticField(SharedPreferenceHelper::class.java, "mSharedPreferenceHelper", null)
        server = Backend.start()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    @After
    fun stopBackend() {
        server.shutdown()
        System.clearProperty("gomini.host")
        ReflectionHelpers.setStaticField(LocationHelper::class.java, "instance", null)
    }

    /** The device's location fix: the app's LocationHelper starts again and sees it first. */
    fun locateAt(lat: Double, lng: Double) {
        ReflectionHelpers.setStaticField(LocationHelper::class.java, "instance", null)
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lng; time = System.currentTimeMillis() })
    }

    /** Runs the main looper (where network results arrive) until [done] holds, at most [ms] milliseconds. */
    fun settle(ms: Long = 5000, done: () -> Boolean = { false }): Boolean {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
        return done()
    }

    fun <T : Activity> launch(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent ?: Intent(app, cls)).setup().get().also { settle(300) }

    /** Waits until [from] starts an activity of [cls], and starts that one as the system would. */
    fun <T : Activity> follow(from: Activity, cls: Class<T>, ms: Long = 5000): T {
        var next: Intent? = null
        settle(ms) { next = shadowOf(from).nextStartedActivity; next?.component?.className == cls.name }
        assertTrue("${from.javaClass.simpleName} did not open ${cls.simpleName} (last: ${next?.component?.className})", next?.component?.className == cls.name)
        return launch(cls, next)
    }

    /** The texts the user sees on the screen. */
    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }
}
