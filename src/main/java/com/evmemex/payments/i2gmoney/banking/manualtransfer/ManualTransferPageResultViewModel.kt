/*
 * Declares a results source whose connection returns a Disposable and whose MFA success results
 * arrive as strings.
 */
package com.evmemex.payments.i2gmoney.banking.manualtransfer

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

interface ManualTransferPageResultViewModel {

    fun connectResults(): Disposable

    val mfaSuccessResults: Observable<String>
}
