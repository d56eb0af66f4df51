package com.dranorel.gominipassenger.pojo.body

/**
 * Feedback on a trip.
 */
data class FeedbackRequest(
    val userId: String,
    val tripID: String?,
    val subject: String?,
    val description: String?
)
