/*
 * Maps a payment transaction to a PreviewTransaction, turning a null method detail or description
 * into an empty string.
 */
package com.evmemex.network.request

import com.evmemex.datastore.model.Payable

fun Payable.Payments.Transaction.toPreviewTransaction() = PreviewTransaction(
    transactionId = transactionId,
    amount = amount,
    methodDetail = methodDetail ?: "",
    description = description ?: "",
    date = this.datetime
)
