/*
 * Wraps a fetched link token and the held customer token in one success command, emitted as a
 * single-item observable.
 */
package com.evmemex.mfa.verify

import io.reactivex.Observable

internal class FetchPlaidLinkTokenHandler(val customerToken: String) :
    (String) -> Observable<Any> {
    override fun invoke(linkToken: String) =
        Observable.just<Any>(
            Command.I2gMoneyVerificationSuccess(
                publicToken = linkToken,
                customerToken = customerToken
            )
        )
}
