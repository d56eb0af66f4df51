package com.dranorel.gominipassenger.util.language

import android.content.Context
import android.content.res.Configuration
import com.dranorel.gominipassenger.data.local.SharedPreferenceHelper
import java.util.Locale

/**
 * Applies the app's language ("en" or "ar") to a context; an empty language leaves it unchanged.
 */
object LocaleHelper {

    fun onAttach(context: Context, language: String): Context {
        return updateResources(context, language)
    }

    /**
     * Stores the language, so the next screens and the next start use it, and applies it to the
     * application. A screen's own resources are left alone: they may be shared with the next
     * screen of the old language, which would then open in the new one.
     */
    fun setLocale(context: Context, lang: String?) {
        SharedPreferenceHelper.getPreferenceHelper()!!.saveLang(lang, context)
        updateResources(context.applicationContext, lang)
    }

    @Suppress("DEPRECATION")
    private fun updateResources(context: Context, lang: String?): Context {
        if (lang.isNullOrEmpty()) return context
        val locale = Locale(lang)
        Locale.setDefault(locale)
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        configuration.setLayoutDirection(locale)
        context.resources.updateConfiguration(configuration, context.resources.displayMetrics)
        return context.createConfigurationContext(configuration)
    }
}
