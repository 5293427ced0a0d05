/*
 * Page view model contract: a disposable results connection plus an add-phone-number event stream
 * with no payload.
 */
package com.evmemex.payments.i2gmoney.ccp

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import kotlin.Unit

interface I2gCcpPageResultsViewModel {
    fun connectResults(): Disposable

    val addPhoneNumberResults: Observable<Unit>
}
