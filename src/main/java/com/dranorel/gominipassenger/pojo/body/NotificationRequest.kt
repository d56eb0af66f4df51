package com.dranorel.gominipassenger.pojo.body

/**
 * The passenger's notifications.
 */
data class NotificationRequest(
    val userId: String
)
