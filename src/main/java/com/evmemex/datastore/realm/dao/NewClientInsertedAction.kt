/*
 * Links stored documents to newly inserted clients inside one Realm call. Server ids, local ids
 * and billing names are gathered from the clients and used to query documents whose four listed
 * properties are null and whose reference or billing name matches any of them. Each found document
 * is then paired back to a single client in memory. Every pairing adds a client mutation and a
 * not-dirty mark to one batch, which is synced once at the end.
 */
package com.evmemex.datastore.realm.dao

import android.annotation.SuppressLint
import com.evmemex.datastore.TransactionDaoCall
import com.evmemex.datastore.model.Client
import com.evmemex.datastore.plus
import com.evmemex.datastore.realm.entity.RealmDocument
import com.evmemex.datastore.realm.entity.RealmDocumentContentBilling
import com.evmemex.datastore.realm.entity.RealmReference
import com.evmemex.datastore.realm.`in`
import com.evmemex.datastore.realm.isNull
import io.realm.Case
import io.realm.Realm
import java.util.Locale

/**
 * Implements (Realm) -> Unit, so an instance is invoked directly with an open Realm; its only
 * state is the two constructor arguments.
 */
private class NewClientInsertedAction<E, out ME : Any>(
    private val clients: List<Client>,
    private val genericDao: RealmGenericDocumentDao<E, ME>
) : (Realm) -> Unit {
    @SuppressLint("CheckResult")
    override fun invoke(realm: Realm) {
        // Clients without a server id are dropped here, so they can only match by local id or
        // name.
        val mutableListOfServerIds = ArrayList<String>()
        clients.mapNotNull(Client::serverId).toCollection(mutableListOfServerIds)

        val mutableListOfLocalIds = ArrayList<String>(clients.size)
        clients.map(Client::_id).toCollection(mutableListOfLocalIds)

        // Empty billing names are left out, so the name clause never searches for an empty string.
        val mutableListOfNames = ArrayList<String>()
        clients.map { it.content.billingName }.filter(String::isNotEmpty).toCollection(mutableListOfNames)

        // The three in-clauses are OR-ed inside one group, so a document qualifies through any one
        // id or name, but only when all four isNull conditions also hold.
        genericDao
            .createQuery(realm)
            .isNull(clientDocsProperty1, clientDocsProperty2, clientDocsProperty3, clientDocsProperty4)
            .beginGroup()
                .`in`(
                    arrayOf(
                        clientDocsProperty5,
                        clientDocsProperty6,
                        RealmDocumentContentBilling::reference,
                        RealmReference::referencedServerId
                    ),
                    values = mutableListOfServerIds.toTypedArray()
                )
                .or()
                .`in`(
                    arrayOf(
                        RealmDocument::content,
                        clientDocsProperty10,
                        clientDocsProperty11,
                        clientDocsProperty12
                    ),
                    values = mutableListOfLocalIds.toTypedArray()
                )
                .or()
                .`in`(
                    arrayOf(
                        clientDocsProperty13,
                        clientDocsProperty14,
                        clientDocsProperty15
                    ),
                    *mutableListOfNames.toTypedArray(),
                    caseSensitive = Case.INSENSITIVE
                )
            .endGroup()
            .findAll()
            .takeIf(List<RealmDocument>::isNotEmpty)
            ?.let { docsForAutoMatch ->
                val clientByServerId = clients.filter { it.serverId != null }.associateBy(Client::serverId)
                val clientByLocalId = clients.associateBy(Client::_id)
                // Keys are lowercased with the default locale to line up with the case-insensitive
                // query; if two clients share a key, associateBy keeps the last one.
                val clientByName = clients.associateBy { it.content.billingName.lowercase(Locale.getDefault()) }

                // Stays null until the first match, so nothing is synced when no found document
                // maps to a client.
                var batch: TransactionDaoCall<Any>? = null

                for (doc in docsForAutoMatch) {
                    // Example: a document that references client A's server id but carries client
                    // B's billing name goes to A; with no server id hit, a local id hit beats the
                    // name.
                    val matchByServerId = clientByServerId[doc.content.billing.reference?.referencedServerId]
                    val matchByLocalId = clientByLocalId[doc.content.billing.reference?.referencedLocalId]
                    val matchByName = clientByName[doc.content.billing.name?.lowercase(Locale.getDefault())]

                    // Server id match wins over local id match, which wins over a case-insensitive name match
                    val newRefClient = matchByServerId ?: matchByLocalId ?: matchByName

                    if (newRefClient != null) {
                        // Both calls use the document's own id, and the imported plus operators
                        // append them to the batch in this order.
                        batch += genericDao.mutate(doc._id, ClientDocumentMutation(newRefClient)) +
                                genericDao.markNotDirty(doc._id)
                    }
                }

                // A single sync for everything collected in the loop.
                batch?.sync()
            }
    }
}
