package com.dranorel.gominipassenger.pojo

/**
 * A frequently asked question with its answers, one list entry per answer line.
 */
class FAQ(
    val askedQuestionEn: String? = null,
    val askedQuestionAr: String? = null,
    val askedQuestionAnswerEn: ArrayList<String>? = null,
    val askedQuestionAnswerAr: ArrayList<String>? = null
)
