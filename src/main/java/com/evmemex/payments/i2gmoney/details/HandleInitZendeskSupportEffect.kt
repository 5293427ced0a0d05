/*
 * Ignores its Unit input and emits exactly one Zendesk navigation effect on each call.
 */
package com.evmemex.payments.i2gmoney.details

import io.reactivex.Observable

/**
 * Navigates to the Zendesk support
 */
internal object HandleInitZendeskSupportEffect :
    (Unit) -> Observable<Any>
{
    override fun invoke(
        trigger: Unit
    ): Observable<Any> =
        Observable.just(I2gMoneyDetailsContract.ViewEffect.NavigateToZendesk)
}
