/*
 * Document queries beyond the generic document DAO. They cover invoice lists by currency,
 * per-client balances, counts and existence checks, lookup by server ids, and linking jobs to
 * documents. Reads are returned as QueryDaoCall and writes as TransactionDaoCall.
 */
package com.evmemex.datastore.model

import com.evmemex.datastore.EphemeralDaoGenerator
import com.evmemex.datastore.QueryDaoCall
import com.evmemex.datastore.TransactionDaoCall

import java.util.Currency

interface DocumentDao : GenericDocumentDao<Document, MutableDocument>, EphemeralDaoGenerator<EphemeralDocumentDao> {

    fun getOverdueInvoices(currency: Currency): QueryDaoCall<List<Document>>

    fun getUnpaidInvoices(currency: Currency): QueryDaoCall<List<Document>>

    /**
     * The balance is limited to one client, the given filtering and a single currency, and it is
     * returned as a Long.
     */
    fun sumBalanceByClient(
        clientId: String,
        filtering: DocumentFiltering,
        documentCurrency: Currency
    ): QueryDaoCall<Long>

    /**
     * Unlike sumBalanceByClient, the currency is optional here and defaults to null.
     */
    fun hasDocumentByClient(
        clientId: String,
        filtering: DocumentFiltering,
        documentCurrency: Currency? = null
    ): QueryDaoCall<Boolean>

    fun allByClient(clientId: String, filtering: DocumentFiltering): QueryDaoCall<List<Document>>
    fun getForToday(): QueryDaoCall<List<Document>>

    fun linkJob(documentId: String, jobId: String): TransactionDaoCall
    /**
     * Unlinking needs only the document id, so a document is linked to at most one job through
     * this call pair.
     */
    fun unlinkJob(documentId: String): TransactionDaoCall

    fun countByClient(
        clientId: String,
        filtering: DocumentFiltering
    ): QueryDaoCall<Long>

    fun allByServerIds(
        serverIds: List<String>
    ): QueryDaoCall<List<Document>>
}
