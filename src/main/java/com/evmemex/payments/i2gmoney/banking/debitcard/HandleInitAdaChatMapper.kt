/*
 * Wraps the chat metadata fields and the constructor's support type into one navigation effect to
 * the chat bot, emitted as a one-item stream.
 */
package com.evmemex.payments.i2gmoney.banking.debitcard

import io.reactivex.Observable

private class HandleInitAdaChatMapper(
    private val supportType: DebitCardContract.DebitCardItem.SupportType
) :
    (Map<String, String>) -> Observable<Any> {
    override fun invoke(metaFields: Map<String, String>): Observable<Any> =
        Observable.just(
            DebitCardContract.ViewEffect.NavigateToChatBot(
                metaFields,
                supportType
            )
        )
}
