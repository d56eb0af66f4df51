/*
 * Adds nothing to BasePresenter. It only ties it to MainView, with the given disposable container
 * and context.
 */
package com.dranorel.gominipassenger.ui.main

import android.content.Context
import com.dranorel.gominipassenger.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable

class MainPresenter(compositeDisposable: CompositeDisposable, c: Context) :
    BasePresenter<MainView?>(compositeDisposable, c) {}
