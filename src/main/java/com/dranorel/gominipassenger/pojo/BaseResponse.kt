package com.dranorel.gominipassenger.pojo

/**
 * The status fields every backend answer carries. They are plain fields with Java-style getters
 * beside them, because some callers read them as getSuccess() or getApiMsgEn().
 */
open class BaseResponse {
    @JvmField var apiCode: Int? = null
    @JvmField var apiMsgAr: String = ""
    @JvmField var apiMsgEn: String = ""
    @JvmField var apiTitleAr: String = ""
    @JvmField var apiTitleEn: String = ""
    @JvmField var success: Boolean? = null

    fun getApiMsgAr() = apiMsgAr
    fun getApiMsgEn() = apiMsgEn
    fun getApiTitleAr() = apiTitleAr
    fun getApiTitleEn() = apiTitleEn
    fun getSuccess() = success
}
