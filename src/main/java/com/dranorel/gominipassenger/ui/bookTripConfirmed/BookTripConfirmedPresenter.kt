package com.dranorel.gominipassenger.ui.bookTripConfirmed

import android.content.Context
import com.dranorel.gominipassenger.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable

/**
 * The confirmation screen makes no request of its own.
 */
class BookTripConfirmedPresenter(compositeDisposable: CompositeDisposable?, context: Context?) :
    BasePresenter<BookTripConfirmedView>(compositeDisposable, context)
