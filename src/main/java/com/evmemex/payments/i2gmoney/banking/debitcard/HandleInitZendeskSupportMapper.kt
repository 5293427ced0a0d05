/*
 * Ignores its Unit input and emits a single effect that navigates to Zendesk support.
 */
package com.evmemex.payments.i2gmoney.banking.debitcard

import io.reactivex.Observable

private object HandleInitZendeskSupportMapper :
    (Unit) -> Observable<Any> {
    override fun invoke(trigger: Unit): Observable<Any> =
        Observable.just(DebitCardContract.ViewEffect.NavigateToZendesk)
}
