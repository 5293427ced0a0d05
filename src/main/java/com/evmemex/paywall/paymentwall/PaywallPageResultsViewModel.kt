/*
 * Contract the paywall view model delegates to for add-phone-number results and their connection.
 */
package com.evmemex.paywall.paymentwall

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import kotlin.Unit

interface PaywallPageResultsViewModel {
    val addPhoneNumberResults: Observable<Unit>

    fun connectResults(): Disposable
}
