/*
 * Emits one navigation effect that carries the given metaFields map to the Ada chat as it is, even
 * when the map is empty.
 */
package com.evmemex.payments.i2gmoney.details

import io.reactivex.Observable

/**
 * Navigates to the Ada chat with provided [metaFields]
 */
internal object HandleInitAdaChatEffect :
    (Map<String, String>) -> Observable<Any>
{
    override fun invoke(
        metaFields: Map<String, String>
    ): Observable<Any> =
        Observable.just(
            I2gMoneyDetailsContract.ViewEffect.NavigateToAdaChat(
                metaFields = metaFields
            )
        )
}
