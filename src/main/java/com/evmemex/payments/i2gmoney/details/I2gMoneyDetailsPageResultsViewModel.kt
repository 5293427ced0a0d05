/*
 * Declares the page-result streams the details page consumes: Plaid success and exit responses and
 * MFA banking link tokens, plus connectResults returning a Disposable.
 */
package com.evmemex.payments.i2gmoney.details

import com.evmemex.payments.i2gmoney.PlaidResult.PlaidResultResponse
import com.evmemex.payments.i2gmoney.data.I2gMoneyLinkToken
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

interface I2gMoneyDetailsPageResultsViewModel {
    val plaidSuccessResults: Observable<PlaidResultResponse>
    val plaidExitResults: Observable<PlaidResultResponse>
    val mfaBankingResults: Observable<I2gMoneyLinkToken>

    fun connectResults(): Disposable
}
