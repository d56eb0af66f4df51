package com.dranorel.gominipassenger.util

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.dranorel.gominipassenger.pojo.SuccessResponse
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Logging for the app: the local log, Crashlytics keys that travel with crash reports, and
 * Facebook app events.
 */
object LogHelper {

    private const val TAG = "LogHelper"

    /**
     * Logs the value and keeps it as a Crashlytics key, so a later crash report shows it.
     */
    @JvmStatic
    fun printRemoteAnalyticsAndLog(key: String, value: String?) {
        Log.d(key, value.toString())
        FirebaseCrashlytics.getInstance().setCustomKey(key, value.toString())
    }

    /**
     * Sends a named app event, with its parameters, to Facebook app events and the log.
     */
    @JvmStatic
    fun fabricAndFacebookEvents(context: Context, eventName: String, bundle: Bundle?) {
        Log.d(TAG, "event $eventName $bundle")
        AppEventsLogger.newLogger(context).logEvent(eventName, bundle)
    }

    @JvmStatic
    fun error(tag: String, msg: String?) {
        Log.e(tag, msg.toString())
    }

    @JvmStatic
    fun info(tag: String, msg: String) {
        Log.i(tag, msg)
    }

    /**
     * Logs the endpoint and the fields of a plain success/failure answer.
     */
    @JvmStatic
    fun logSuccessResponse(response: SuccessResponse?, url: String) {
        printRemoteAnalyticsAndLog("URL", url)
        printRemoteAnalyticsAndLog("ApiMsgAr", response?.apiMsgAr)
        printRemoteAnalyticsAndLog("ApiMsgEn", response?.apiMsgEn)
        printRemoteAnalyticsAndLog("ApiTitleAr", response?.apiTitleAr)
        printRemoteAnalyticsAndLog("ApiTitleEn", response?.apiTitleEn)
        printRemoteAnalyticsAndLog("Success", response?.success.toString())
    }
}
