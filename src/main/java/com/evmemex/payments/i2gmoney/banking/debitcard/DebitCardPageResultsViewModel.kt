/*
 * Exposes the results of the pages this screen opens as streams. Phone verification emits a link
 * token, transfers and micro-deposits emit Unit, and the Plaid streams emit responses.
 */
package com.evmemex.payments.i2gmoney.banking.debitcard

import com.evmemex.payments.i2gmoney.PlaidResult
import com.evmemex.payments.i2gmoney.data.I2gMoneyLinkToken
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

interface DebitCardPageResultsViewModel {
    val verifyPhoneNumberResults: Observable<I2gMoneyLinkToken>

    val transferFundResults: Observable<Unit>

    val verifyMicroDepositResult: Observable<Unit>

    val plaidExitResults: Observable<PlaidResult.PlaidResultResponse>

    val plaidSuccessResults: Observable<PlaidResult.PlaidResultResponse>

    /**
     * Returns a Disposable that the caller must dispose to end the connection.
     */
    fun connectResults(): Disposable
}
