/*
 * Attaches the flag and transaction fixed at construction to each response and metadata pair,
 * building the triple that GlobalPaymentsFlatMapper takes in. With enabled=true and transaction t,
 * the pair p becomes (true, p, t).
 */
package com.evmemex.payments

import com.evmemex.datastore.TransactionDaoCall
import com.evmemex.network.OAuthMetadata
import com.evmemex.network.response.PaymentResponse
import io.reactivex.functions.Function

class GlobalPaymentPairMapper(private val enabled: Boolean,
                              private val transaction: TransactionDaoCall?) :
        Function<Pair<PaymentResponse?, OAuthMetadata?>,
                Triple<Boolean, Pair<PaymentResponse?, OAuthMetadata?>, TransactionDaoCall?>> {
    override fun apply(responseAndMetadata: Pair<PaymentResponse?, OAuthMetadata?>) = Triple(enabled, responseAndMetadata, transaction)
}
