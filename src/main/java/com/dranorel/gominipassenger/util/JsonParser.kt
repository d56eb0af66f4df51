package com.dranorel.gominipassenger.util

import com.dranorel.gominipassenger.pojo.FacebookGraphData
import com.facebook.GraphResponse
import io.reactivex.Observable

object JsonParser {

    /**
     * Reads id, name, email and picture url from a Graph API "me" response. A response without a
     * JSON body (a failed request) emits nothing. A missing email is left empty.
     */
    @JvmStatic
    fun getUserFromGraphJson(graphResponse: GraphResponse): Observable<FacebookGraphData> {
        val json = graphResponse.jsonObject ?: return Observable.empty()
        val user = FacebookGraphData()
        user.id = json.optString("id")
        user.name = json.optString("name")
        user.email = json.optString("email")
        user.imgUrl = json.optJSONObject("picture")?.optJSONObject("data")?.optString("url")
        return Observable.just(user)
    }
}
