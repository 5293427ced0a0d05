/*
 * Before a document is stored, refreshes its billing client with a synchronous lookup. It tries
 * the reference's server id first, then its local id, and last the billing data when the name is
 * non-empty.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.model.Client
import com.evmemex.datastore.model.ClientDao
import com.evmemex.datastore.model.MutableDocument

internal class RealmGenericDocumentDaoBeforeStoreAction (
    private val clientDao: ClientDao
) : (MutableDocument) -> Unit {
    override fun invoke(document: MutableDocument) = with(document) {
        val client = content.billing.client
        val reference = content.billing.reference
        val name = content.billing.name
        // Resolve the client again when it is missing or no longer matches the reference
        if (client == null || (reference != null && !reference.isForEntity(client))) {
            val resolvedClient: Client? = when {
                reference?.referencedServerId != null ->
                    clientDao.getByServerKey(reference.referencedServerId!!).sync().result
                reference?.referencedLocalId != null ->
                    clientDao.get(reference.referencedLocalId!!).sync().result
                !name.isNullOrEmpty() ->
                    clientDao.getFromBilling(content.billing).sync().result
                else -> null
            }
            // Overwrites the client even with null when no lookup applies.
            content.billing.client = resolvedClient
        }
    }
}
