/*
 * Passes a request only when it enables PayPal while the company's paypalEcEnabled setting is
 * false, so a request with flag false never passes.
 */
package com.evmemex.payments

import com.evmemex.datastore.TransactionDaoCall
import com.evmemex.datastore.model.Settings
import io.reactivex.functions.Predicate

object PaypalToggleOnGloballyFilter : Predicate<Triple<Boolean, TransactionDaoCall?, Settings>> {
    override fun test(toggleRequest: Triple<Boolean, TransactionDaoCall?, Settings>) =
            toggleRequest.first && !toggleRequest.third.content.companySettings.payments.paypalEcEnabled
}
