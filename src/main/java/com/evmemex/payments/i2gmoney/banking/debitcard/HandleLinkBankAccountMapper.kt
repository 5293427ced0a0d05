/*
 * Once bank linking yields its Unit result, this hides loading and then emits the
 * BankLinkingComplete command, in that order.
 */
package com.evmemex.payments.i2gmoney.banking.debitcard

import io.reactivex.Observable

private object HandleLinkBankAccountMapper :
    (Unit) -> Observable<Any> {
    override fun invoke(result: Unit): Observable<Any> =
        Observable.just(
            DebitCardContract.ViewEffect.HideLoading,
            DebitCardContract.Command.BankLinkingComplete
        )
}
