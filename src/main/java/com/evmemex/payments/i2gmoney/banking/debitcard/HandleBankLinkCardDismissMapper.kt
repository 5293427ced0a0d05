/*
 * Reacts to a bank link card being dismissed by emitting a single Complete command.
 */
package com.evmemex.payments.i2gmoney.banking.debitcard

import io.reactivex.Observable

private object HandleBankLinkCardDismissMapper :
    (Unit) -> Observable<Any> {
    override fun invoke(dismissal: Unit): Observable<Any> =
        Observable.just(DebitCardContract.Command.Complete)
}
