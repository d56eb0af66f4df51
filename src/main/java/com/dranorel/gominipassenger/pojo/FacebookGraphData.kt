package com.dranorel.gominipassenger.pojo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The Facebook profile of a passenger signing in with Facebook; token is the access token.
 * Plain fields with Java-style getters beside them, for the callers that use those.
 */
@Parcelize
class FacebookGraphData(
    @JvmField var id: String? = null,
    @JvmField var name: String? = null,
    @JvmField var email: String? = null,
    @JvmField var imgUrl: String? = null,
    var token: String? = null
) : Parcelable {
    fun getId() = id
    fun getName() = name
    fun getEmail() = email
    fun getImgUrl() = imgUrl
}
