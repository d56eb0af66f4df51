package com.dranorel.gominipassenger.pojo

/**
 * A notification sent to the passenger.
 */
class Notification(
    val titleEn: String? = null,
    val titleAr: String? = null,
    val messageEn: String? = null,
    val messageAr: String? = null,
    val date: String? = null
)
