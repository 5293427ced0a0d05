/*
 * Pairs each payment response with the transaction fixed at construction, which may be null, so
 * later steps receive both together.
 */
package com.evmemex.payments

import com.evmemex.datastore.TransactionDaoCall
import com.evmemex.network.response.PaymentResponse
import io.reactivex.functions.Function

class PaymentResponseWithTransaction(private val transaction: TransactionDaoCall?) : Function<PaymentResponse, Pair<PaymentResponse, TransactionDaoCall?>> {
    override fun apply(paymentResponse: PaymentResponse): Pair<PaymentResponse, TransactionDaoCall?> = paymentResponse to transaction
}
