/*
 * Lists the learn-more variants. C1_PAYS is the only one and is also the route's fallback.
 */
package com.evmemex.payments.transactioninfo.learnmore

enum class TransactionInfoLearnMoreType {
    C1_PAYS,
}
