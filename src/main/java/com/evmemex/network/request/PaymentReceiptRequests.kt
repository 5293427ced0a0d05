package com.evmemex.network.request

import com.evmemex.datastore.model.Payable

/**
 * A missing method detail or description becomes an empty string, never null.
 */
fun Payable.Payments.Transaction.toPreviewTransaction() = PreviewTransaction(
    id = transactionId,
    amount = amount,
    method = methodDetail ?: "",
    description = description ?: "",
    datetime = this.datetime
)
