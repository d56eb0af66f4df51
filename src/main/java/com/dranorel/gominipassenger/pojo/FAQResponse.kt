/*
 * Carries the frequently asked questions alongside the shared status fields.
 */
package com.dranorel.gominipassenger.pojo

class FAQResponse(val askedQuestions: ArrayList<FAQ>? = null) : BaseResponse()
