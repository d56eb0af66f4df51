package com.dranorel.gominipassenger.data.remote

import android.os.Bundle
import com.dranorel.gominipassenger.util.RxUtils
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import io.reactivex.Observable

/**
 * Facebook sign-in through the Facebook SDK, as Rx streams.
 */
object RxAuth {

    /**
     * Emits each successful Facebook login that the callback manager receives. A cancelled login
     * emits nothing, so the stream keeps listening for the next attempt; disposing it unregisters
     * the callback.
     */
    @JvmStatic
    fun loginWithFacebook(callbackManager: CallbackManager?): Observable<LoginResult> =
        Observable.create { emitter ->
            LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
                override fun onSuccess(result: LoginResult) {
                    emitter.onNext(result)
                }

                override fun onCancel() {}

                override fun onError(error: FacebookException) {
                    emitter.tryOnError(error)
                }
            })
            emitter.setCancellable { LoginManager.getInstance().unregisterCallback(callbackManager) }
        }

    /**
     * Reads the signed-in user's id, name, email and picture from the Graph API "me" node.
     */
    @JvmStatic
    fun getUserFacebookGraph(accessToken: AccessToken): Observable<GraphResponse> =
        Observable.fromCallable {
            val request = GraphRequest.newMeRequest(accessToken, null)
            request.parameters = Bundle().apply { putString("fields", "id,name,email,picture.type(large)") }
            request.executeAndWait()
        }.compose(RxUtils.applyNetworkSchedulers())
}
