/*
 * Turns a customer address into a stream that hides loading. It then triggers chat for the support
 * type fixed at construction, with the address attached under the key "i2g_money_address".
 */
package com.evmemex.payments.i2gmoney.banking.debitcard

import io.reactivex.Observable
import kotlin.Pair

private class GetCustomerAddressMapper(
    private val supportType: DebitCardContract.DebitCardItem.SupportType,
) :
    (String) -> Observable<Any> {
    override fun invoke(address: String): Observable<Any> =
        Observable.just(
            DebitCardContract.ViewEffect.HideLoading,
            DebitCardContract.Command.TriggerAdaChat(supportType, Pair("i2g_money_address", address))
        )
}
