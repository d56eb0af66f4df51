/*
 * Starts the Facebook, Google Analytics, preferences, image-picker and Crashlytics libraries at
 * startup, and stores the app context and package info in the companion. It also serves analytics
 * trackers, created lazily once per TrackerName under the instance lock. onCreate must finish
 * before anything reads the companion context, getDefaultTracker or the Application object, since
 * those use fields set there.
 */
package com.dranorel.gominipassenger.application

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Build
import android.util.Log
import androidx.multidex.MultiDex
import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior
import com.dranorel.gominipassenger.R
import com.dranorel.gominipassenger.data.local.SharedPreferenceHelper
import com.dranorel.gominipassenger.util.SeparatedUtil
import com.dranorel.gominipassenger.util.language.LocaleHelper
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.Tracker
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.miguelbcr.ui.rx_paparazzo2.RxPaparazzo
import com.uxcam.UXCam
import com.uxcam.datamodel.UXConfig

class GoShuttlePassengerApplication : android.app.Application() {

    private val mTrackers: HashMap<TrackerName, Tracker> = HashMap()

    enum class TrackerName {
        APP_TRACKER,
        GLOBAL_TRACKER,
        ECOMMERCE_TRACKER
    }

    /**
     * The Build values are copied when Device is first accessed; the fields are var, so a later
     * write replaces them for every reader.
     */
    object Device {
        var MANUFACTURE = Build.MANUFACTURER
        var MODEL = Build.MODEL

        object OS {
            var TYPE = "Android"
            var VERSION = Build.VERSION.RELEASE
        }
    }

    override fun onCreate() {
        super.onCreate()

        FacebookSdk.setAutoInitEnabled(true)
        FacebookSdk.fullyInitialize()
        // Stored for getDefaultTracker, which dereferences it with !! and so fails if called
        // before onCreate.
        sAnalytics = GoogleAnalytics.getInstance(this)

        FacebookSdk.addLoggingBehavior(LoggingBehavior.INCLUDE_ACCESS_TOKENS)

        mAppContext = applicationContext

        SeparatedUtil.initMap(mAppContext)
        // Must run before the locale step below, whose lang read dereferences the stored
        // preferences.
        SharedPreferenceHelper.init(this)

        RxPaparazzo.register(this)
            .withFileProviderAuthority("")
            .withFileProviderPath("")

        // On failure packageInfo stays null, and the first access to Application then throws.
        try {
            packageInfo = packageManager.getPackageInfo(
                packageName, 0
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // A clear debuggable flag enables collection, while a debuggable build disables it.
        // Without Google services, Crashlytics is not touched at all.
        if (SeparatedUtil.isGoogleServices() && (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) == 0) {
            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
        } else if (SeparatedUtil.isGoogleServices()) {
            Log.w(TAG, "FirebaseCrashlytics:is stop in debug mode")
            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(false)
        }

        LocaleHelper.setLocale(
            applicationContext,
            SharedPreferenceHelper.getPreferenceHelper()?.lang
        )
    }


    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Installed before onCreate runs, so classes in secondary dex files are loadable during
        // startup.
        MultiDex.install(this)
    }


    /**
     * Both fields are read from packageInfo once, when the object is first initialised, so it must
     * only be touched after onCreate has stored the package info.
     */
    object Application {
        var VERSION_CODE: Int = packageInfo!!.versionCode
        lateinit var VERSION_NAME: String

        init {
            VERSION_NAME = packageInfo!!.versionName!!
        }
    }


    @Synchronized
    fun getTracker(trackerId: TrackerName): Tracker? {

        // APP_TRACKER uses the property id constant; GLOBAL_TRACKER and ECOMMERCE_TRACKER use
        // their XML configurations.
        if (!mTrackers.containsKey(trackerId)) {
            val analytics: GoogleAnalytics =
                GoogleAnalytics.getInstance(this)
            val t =
                if (trackerId == TrackerName.APP_TRACKER) analytics.newTracker(PROPERTY_ID) else if (trackerId === TrackerName.GLOBAL_TRACKER) analytics.newTracker(
                    R.xml.global_tracker
                ) else analytics.newTracker(
                    R.xml.ecommerce_tracker
                )
            mTrackers[trackerId] = t
        }
        return mTrackers[trackerId]
    }

    private fun setupUXCAM() {
        val config: UXConfig = UXConfig.Builder("YOUR_UXCAM_APP_KEY")
            .enableAutomaticScreenNameTagging(true)
            .enableImprovedScreenCapture(true)
            .enableAutomaticScreenNameTagging(true)
            .enableMultiSessionRecord(true)
            .enableCrashHandling(true)
            .build()

        UXCam.startWithConfiguration(config)
    }

    companion object {
        private const val PROPERTY_ID = "YOUR_GA_PROPERTY_ID"
        private const val TAG = "GoShuttlePassengerAppli"
        lateinit var mAppContext: Context
        private var sAnalytics: GoogleAnalytics? = null
        private var sTracker: Tracker? = null
        private var packageInfo: PackageInfo? = null

        fun getAppContext(): Context {
            return mAppContext
        }

        @Synchronized
        fun getDefaultTracker(): Tracker? {
            // Kept separate from the mTrackers cache: it is built once from the global
            // configuration and shared by all callers.
            if (sTracker == null) {
                sTracker = sAnalytics!!.newTracker(R.xml.global_tracker)
            }
            return sTracker
        }

    }


}
