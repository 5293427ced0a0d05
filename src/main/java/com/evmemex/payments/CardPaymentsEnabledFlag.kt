/*
 * Takes the boolean from a flag and PaymentResponse pair and discards the response, so later steps
 * see only the requested flag.
 */
package com.evmemex.payments

import com.evmemex.network.response.PaymentResponse
import io.reactivex.functions.Function
import kotlin.Pair

internal object CardPaymentsEnabledFlag
    : Function<Pair<Boolean, PaymentResponse>, Boolean> {

    override fun apply(
            toggleResponse: Pair<Boolean, PaymentResponse>
    ): Boolean = toggleResponse.first

}
