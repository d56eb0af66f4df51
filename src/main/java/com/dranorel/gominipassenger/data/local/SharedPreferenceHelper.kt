/*
 * Singleton wrapper over the app's default SharedPreferences that stores user data and the card
 * list as Gson JSON, plus plain values for language, push tokens, a card timestamp and a
 * walk-through flag. Readers use the companion's prefs set by init, while writers open the default
 * prefs from the context they are given, so init must run first. Core user data is parsed once and
 * cached in memory; saves update that cache and clearing resets it.
 */
package com.dranorel.gominipassenger.data.local

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.dranorel.gominipassenger.pojo.Card
import com.dranorel.gominipassenger.pojo.CoreUserData
import com.dranorel.gominipassenger.pojo.CreditCard
import com.google.gson.Gson

class SharedPreferenceHelper private constructor() {
    // Lazily loaded from the stored JSON on first access
    var coreUserData: CoreUserData? = null
        get() {
            // Double-checked under a lock on the CoreUserData class so that concurrent first reads
            // parse only once. When "user_tag" is absent, null is returned without caching, so
            // later reads try again.
            if (field == null) {
                synchronized(CoreUserData::class.java) {
                    if (field == null) {
                        val cuStr =
                            mSharedPreferences!!.getString("user_tag", null)
                                ?: return null
                        val gson = Gson()
                        field = gson.fromJson(cuStr, CoreUserData::class.java)
                    }
                }
            }
            return field
        }
        private set

    fun saveCoreUserData(
        coreUserData: CoreUserData?,
        context: Context?,
        isHeavy: Boolean
    ): Boolean {
        // A null argument is refused with false and nothing is written.
        if (coreUserData == null) {
            return false
        }
        val gson = Gson()
        val data = gson.toJson(coreUserData)
        val sp: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        val spe = sp.edit()
        spe.putString("user_tag", data)
        // With isHeavy true, apply writes asynchronously and the cache is updated at once, so true
        // only means the edit was queued. Otherwise commit writes synchronously, and a failed
        // commit returns false and leaves the cache unchanged.
        if (isHeavy) {
            spe.apply()
            this.coreUserData = coreUserData
        } else {
            if (!spe.commit()) {
                return false
            }
            this.coreUserData = coreUserData
        }
        return true
    }

    fun saveLang(string: String?, context: Context?) {
        val sp: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        val spe = sp.edit()
        spe.putString("lang_preference", string)
        spe.apply()
    }

    /**
     * Defaults to an empty string, not null, when no language was saved.
     */
    val lang: String?
        get() = mSharedPreferences!!.getString("lang_preference", "")

    fun saveFireBasePushToken(string: String?, context: Context?) {
        val sp: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        val spe = sp.edit()
        spe.putString("firebase_push_notification", string)
        spe.apply()
    }

    val fireBasePushToken: String?
        get() = mSharedPreferences!!.getString("firebase_push_notification", "")

    fun saveHMSPushToken(string: String?, context: Context?) {
        val sp: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        val spe = sp.edit()
        spe.putString("hms_push_notification", string)
        spe.apply()
    }

    val hMSPushToken: String?
        get() = mSharedPreferences!!.getString("hms_push_notification", "")

    fun saveCreditCardTimeStamp(string: String?, context: Context?) {
        val sp: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        val spe = sp.edit()
        spe.putString("credit_Card_time_stamp", string)
        spe.apply()
    }

    val creditCardTimeStamp: String?
        get() = mSharedPreferences!!.getString("credit_Card_time_stamp", "")


    fun saveCreditCardsList(context: Context?, cards: List<CreditCard?>?) {
        // Locks on Card::class.java so concurrent writers are serialised; the creditCardsList
        // getter reads without this lock.
        synchronized(Card::class.java) {
            val gson = Gson()
            val carsStr = gson.toJson(cards)
            val sp: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
            val spe = sp.edit()
            spe.putString("cards_tag", carsStr)
            spe.apply()
        }
    }

    val creditCardsList: List<CreditCard>
        get() {
            val cardsListStr = mSharedPreferences!!.getString("cards_tag", "")
            val gson = Gson()
            val cards =
                gson.fromJson<List<CreditCard>>(cardsListStr, CreditCardsListTypeToken().type)
            // With no stored list Gson yields null, and the elvis falls back to an empty list.
            return cards ?: emptyList()
        }

    fun clearSharedPreferences(context: Context?) {
        val sp: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        val spe = sp.edit()
        spe.remove("user_tag")
        spe.remove("cards_tag")
        spe.remove("credit_Card_time_stamp")
        // Resetting the cache makes the next coreUserData read go back to storage.
        coreUserData= null
        // On commit, clear() is applied before the removals whatever the call order. Every key in
        // this preferences file goes, including language, push tokens and the walk-through flag.
        spe.clear()
        spe.apply()
    }

    fun saveWalkThrough(isViewWalkThrough: Boolean, activity: Activity?) {
        val sp: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity)
        val spe = sp.edit()
        spe.putBoolean("walk_through", isViewWalkThrough)
        spe.apply()
    }

    /**
     * False until saveWalkThrough stores a value.
     */
    val walkThrough: Boolean
        get() = mSharedPreferences!!.getBoolean("walk_through", false)

    // Kotlin callers also read these properties through their getter names; the JVM names differ
    // so they do not clash with the property getters.
    @JvmName("coreUserDataOrNull") fun getCoreUserData(): CoreUserData? = coreUserData
    @JvmName("creditCardsListValue") fun getCreditCardsList(): List<CreditCard> = creditCardsList
    @JvmName("langValue") fun getLang(): String? = lang

    companion object {
        private var mSharedPreferences: SharedPreferences? = null
        private var mSharedPreferenceHelper: SharedPreferenceHelper? = null

        /**
         * Must run, as the Application does in onCreate, before the getters here, because they
         * dereference mSharedPreferences with !!.
         */
        fun init(context: Context?) {
            mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        }

        // Property form of getPreferenceHelper() for Kotlin callers.
        val preferenceHelper: SharedPreferenceHelper?
            @JvmName("preferenceHelper") get() = getPreferenceHelper()

        @JvmStatic
        fun getPreferenceHelper(): SharedPreferenceHelper? {
            // Double-checked creation under the class lock; the result is never null after this
            // block, although the return type is nullable.
            if (mSharedPreferenceHelper == null) {
                synchronized(SharedPreferenceHelper::class.java) {
                    if (mSharedPreferenceHelper == null) {
                        mSharedPreferenceHelper =
                            SharedPreferenceHelper()
                    }
                }
            }
            return mSharedPreferenceHelper
        }
    }
}
