/*
 * Maps any toggle result pair to Unit, dropping both the flag and the payment response.
 */
package com.evmemex.payments

import com.evmemex.network.response.PaymentResponse
import io.reactivex.functions.Function

object CardPaymentsToggleIgnorer : Function<Pair<Boolean, PaymentResponse?>, Unit> {
    override fun apply(function: Pair<Boolean, PaymentResponse?>) = Unit
}
