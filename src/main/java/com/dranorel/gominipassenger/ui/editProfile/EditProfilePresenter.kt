/*
 * Forwards an edited profile to RxNetworking.editProfile, sending userId as a string together with
 * the name, date and image file. The OkHttp callback is mapped onto the attached view. Transport
 * failures and unsuccessful HTTP responses go to updateProfileFail, and a successful response
 * passes its body text to updateProfileSuccess.
 */
package com.dranorel.gominipassenger.ui.editProfile

import android.content.Context
import com.dranorel.gominipassenger.data.remote.RxNetworking
import com.dranorel.gominipassenger.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.exceptions.OnErrorNotImplementedException
import java.io.File
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class EditProfilePresenter(
    compositeDisposable: CompositeDisposable?,
    context: Context?
) : BasePresenter<EditProfileView>(compositeDisposable, context) {
    //Upload the edited profile data
    @Throws(IOException::class, OnErrorNotImplementedException::class)
    fun updateProfile(
        userId: Int,
        name: String?,
        birthDate: String?,
        imgFile: File?
    ) {
        RxNetworking.editProfile(
            userId.toString(),
            name,
            birthDate,
            imgFile,
            object : Callback {
                override fun onFailure(
                    call: Call,
                    e: IOException
                ) {
                    view!!.updateProfileFail()
                }

                @Throws(IOException::class)
                override fun onResponse(
                    call: Call,
                    response: Response
                ) {
                    // An unsuccessful response is closed before the failure is reported; on
                    // success, string() reads the body that updateProfileSuccess parses.
                    if (!response.isSuccessful) {
                        response.close()
                        view!!.updateProfileFail()
                        return
                    }
                    view!!.updateProfileSuccess(response.body!!.string())
                }
            }
        )
    }
}
