package com.evmemex.payments

import com.evmemex.datastore.TransactionDaoCall
import com.evmemex.rx.onCompleteEmitUnit

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function

import kotlin.Unit

// Runs the transaction, observing on the main thread, and emits Unit once it completes.
internal object SyncBankTransferAsync : Function<TransactionDaoCall, Observable<Unit>> {
    /**
     * async gets the main-thread scheduler, and completion becomes one Unit item so downstream
     * operators receive a value.
     */
    override fun apply(call: TransactionDaoCall) =
            call.async(AndroidSchedulers.mainThread()).onCompleteEmitUnit()
}
