/*
 * Links time records to clients from a given list, for times whose linked client has no server id
 * but whose billing-client reference names one of those clients. invoke builds the query through
 * dao.queryCreator and runs it on the Realm it is handed. It matches each result by referenced
 * server id first and local id second. It then chains a mutate and a markNotDirty call per matched
 * time into one TransactionDaoCall, which is synced once at the end.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.TransactionDaoCall
import com.evmemex.datastore.model.Client
import com.evmemex.datastore.plus
import com.evmemex.datastore.realm.`in`
import com.evmemex.datastore.realm.isNull
import com.evmemex.datastore.realm.entity.RealmClient
import com.evmemex.datastore.realm.entity.RealmReference
import com.evmemex.datastore.realm.entity.RealmTime
import com.evmemex.datastore.realm.entity.RealmTimeContent
import com.evmemex.datastore.realm.entity.RealmTimeContentBillingClient

import io.realm.Realm

internal class OnNewClientInsertedRealmCallback(private val clients: List<Client>,
                                                private val dao: RealmGenericTimeDao<*, *>): (Realm) -> Unit {

    override fun invoke(realm: Realm) {
        // Clients with no server id drop out here, so they can only match through the local-id
        // branch of the query.
        val serverIds = clients.asSequence().mapNotNull { it.serverId }.toList()

        // Times without a linked client whose reference points at one of the new clients
        val query = dao.queryCreator(realm)
                .isNull(RealmTime::content, RealmTimeContent::billingClient, RealmTimeContentBillingClient::client, RealmClient::serverId)
                .beginGroup()
                .`in`(*arrayOf(RealmTime::content, RealmTimeContent::billingClient, RealmTimeContentBillingClient::reference, RealmReference::referencedServerId), values = serverIds.toTypedArray())
                .or()
                .`in`(*arrayOf(RealmTime::content, RealmTimeContent::billingClient, RealmTimeContentBillingClient::reference, RealmReference::referencedLocalId), values = clients.map { it._id }.toTypedArray())
                .endGroup()

        val times = query.findAll()

        if (times.isNotEmpty()) {
            // Null server ids are filtered out so that a time with a null referencedServerId does
            // not pick up a client that lacks a server id.
            val serverIdClientMap: Map<String?, Client> = clients.filter { it.serverId != null }.associateBy { it.serverId }
            val idClientMap: Map<String?, Client> = clients.associateBy { it._id }

            // Grows through the imported plus operator, and stays null if no time finds a client.
            var daoCall: TransactionDaoCall? = null
            times.forEach { time ->
                val client = serverIdClientMap[time.content.billingClient.reference.referencedServerId]
                        ?: idClientMap[time.content.billingClient.reference.referencedLocalId]

                if (client != null) {
                    // Each matched time gets its billing client set, then markNotDirty is called
                    // for the same id.
                    daoCall += dao.mutate(time._id) {
                        content.billingClient.client = client
                    } + dao.markNotDirty(time._id)
                }
            }
            // All edits go out in one sync call.
            daoCall?.sync()
        }
    }
}
