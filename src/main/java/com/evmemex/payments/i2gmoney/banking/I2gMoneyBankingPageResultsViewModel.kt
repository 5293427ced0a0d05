/*
 * Exposes result streams from the banking page's outside flows: Plaid linking success and exit,
 * phone verification, phone adding and manual transfers.
 */
package com.evmemex.payments.i2gmoney.banking

import com.evmemex.payments.i2gmoney.PlaidResult
import com.evmemex.payments.i2gmoney.data.I2gMoneyLinkToken

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import kotlin.Unit

interface I2gMoneyBankingPageResultsViewModel {
    val plaidSuccessResults: Observable<PlaidResult.PlaidResultResponse>
    val plaidExitResults: Observable<PlaidResult.PlaidResultResponse>
    val verifyPhoneNumberResults: Observable<I2gMoneyLinkToken>
    val addPhoneNumberResults: Observable<Unit>
    val manualTransferResults: Observable<Unit>
    /**
     * Returns the subscription that feeds these streams. The caller holds it and disposes it to
     * stop delivery.
     */
    fun connectResults(): Disposable
}
