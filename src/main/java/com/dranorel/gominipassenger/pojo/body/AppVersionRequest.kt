package com.dranorel.gominipassenger.pojo.body

/**
 * The installed version code, so the server can tell whether an update is required.
 */
data class AppVersionRequest(
    val versionCode: Int,
    val deviceType: String
)
