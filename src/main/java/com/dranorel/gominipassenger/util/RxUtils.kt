package com.dranorel.gominipassenger.util

import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object RxUtils {

    /**
     * Runs the upstream work on the io scheduler and delivers its results on the main thread, so
     * subscribers may touch views.
     */
    @JvmStatic
    fun <T> applyNetworkSchedulers(): ObservableTransformer<T, T> =
        ObservableTransformer { upstream ->
            upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        }
}
