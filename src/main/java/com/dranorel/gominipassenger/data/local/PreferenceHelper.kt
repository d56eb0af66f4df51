/*
 * Holds only a shared key-name constant; the interface declares no methods.
 */
package com.dranorel.gominipassenger.data.local

interface PreferenceHelper {
    companion object {
        const val CORE_USER_DATA = "core_user_data"
    }
}
