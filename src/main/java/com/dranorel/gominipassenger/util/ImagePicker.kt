package com.dranorel.gominipassenger.util

import android.app.Activity
import com.miguelbcr.ui.rx_paparazzo2.RxPaparazzo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File

/**
 * Picks one image from the gallery and hands its file to the listener on the main thread.
 */
class ImagePicker(private var activity: Activity, private val listener: OnImageCapturedListener) {

    fun setActivity(activity: Activity): ImagePicker {
        this.activity = activity
        return this
    }

    fun pickImage() {
        RxPaparazzo.pickImage(activity)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ listener.onImageCaptured(it) }, { listener.onImageCaptured(null) })
    }

    interface OnImageCapturedListener {
        fun onImageCaptured(imgFile: File?)
    }
}
