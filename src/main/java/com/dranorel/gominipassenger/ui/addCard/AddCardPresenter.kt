package com.dranorel.gominipassenger.ui.addCard

import android.content.Context
import com.dranorel.gominipassenger.ui.base.BankCardPresenter
import io.reactivex.disposables.CompositeDisposable

/**
 * Opens the bank session for a new card, then asks the server whether the card was stored.
 */
class AddCardPresenter(compositeDisposable: CompositeDisposable?, context: Context?) :
    BankCardPresenter<AddCardView>(compositeDisposable, context)
