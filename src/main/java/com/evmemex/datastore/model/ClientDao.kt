/*
 * Declares the client data access contract on top of the server, deletable and dirty DAO bases,
 * and can also create an ephemeral client DAO. Reads return QueryDaoCall and writes return
 * TransactionDaoCall, so callers get deferred calls to run rather than data directly.
 */
package com.evmemex.datastore.model

import com.evmemex.datastore.DeletableDao
import com.evmemex.datastore.DirtyDao
import com.evmemex.datastore.EphemeralDaoGenerator
import com.evmemex.datastore.QueryDaoCall
import com.evmemex.datastore.ServerDao
import com.evmemex.datastore.TransactionDaoCall
import java.util.Currency

interface ClientDao :
    ServerDao<Client, MutableClient>,
    DeletableDao<Client, MutableClient>,
    DirtyDao<Client, MutableClient>,
    EphemeralDaoGenerator<EphemeralClientDao> {

    fun checkClientDuplication(client: Client): QueryDaoCall<Boolean>

    /**
     * withKeys and filter default to null, so callers may pass only a sorting.
     */
    fun all(
        sorting: Client.Sorting,
        withKeys: Collection<String>? = null,
        filter: String? = null
    ): QueryDaoCall<List<Client>>

    fun allByServerKeys(keys: Collection<String>): QueryDaoCall<List<Client>>

    fun allWithEmail(prefix: String? = null): QueryDaoCall<List<String>>

    fun updateTotalsCache(currency: Currency): TransactionDaoCall

    fun hasMultipleCurrencies(): QueryDaoCall<Boolean>

    fun getFromBilling(billing: Document.Content.Billing): QueryDaoCall<Client?>

    fun getReferenceFor(clientId: String): QueryDaoCall<Reference?>

    fun updateWithContact(key: String, contact: Contact): TransactionDaoCall
}
