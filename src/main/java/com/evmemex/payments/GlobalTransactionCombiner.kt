/*
 * Builds the final triple after a payment response is stored. The flag and response pass through
 * unchanged. The stored transaction is merged with the earlier one through combineWith, or it is
 * used alone when there was no earlier transaction.
 */
package com.evmemex.payments

import com.evmemex.datastore.TransactionDaoCall
import com.evmemex.network.response.PaymentResponse
import io.reactivex.functions.Function

class GlobalTransactionCombiner(private val enabled: Boolean,
                                private val paymentResponse: PaymentResponse,
                                private val transaction: TransactionDaoCall?) :
        Function<TransactionDaoCall, Triple<Boolean, PaymentResponse, TransactionDaoCall>> {
    override fun apply(storedTransaction: TransactionDaoCall) =
            Triple(enabled, paymentResponse, transaction?.let { t -> storedTransaction.combineWith(t) } ?: storedTransaction)
}
