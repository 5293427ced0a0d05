/*
 * Wraps the invoice held in a DAO query result in an Optional through the toOptional extension.
 * Stream code can then handle the invoice's presence or absence without a null value.
 */
package com.evmemex.document.actions

import com.evmemex.datastore.QueryDaoCall
import com.evmemex.datastore.model.RecurringInvoice
import com.evmemex.rx.Optional
import com.evmemex.rx.toOptional

internal object ToOptionalRecurringInvoice : (QueryDaoCall.QueryResult<RecurringInvoice>) -> Optional<RecurringInvoice> {
    override fun invoke(queryResult: QueryDaoCall.QueryResult<RecurringInvoice>) = queryResult.result.toOptional()
}
