/*
 * Narrows a client query that the caller passes in by a single identifier, then returns it. The
 * identifier is picked by priority: server id first, then local id, then billing name.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.realm.entity.RealmClient
import com.evmemex.datastore.realm.entity.RealmClientContent
import com.evmemex.datastore.realm.equalTo
import io.realm.Case
import io.realm.RealmQuery

internal class FirstClientQuery(
    private val dao: RealmClientDao, private val clientServerId: String?,
    private val clientLocalId:String?, private val  billingName: String?
) : (RealmQuery<RealmClient>) -> RealmQuery<RealmClient>
{
    override fun invoke(query: RealmQuery<RealmClient>) =
            when {
                // Only the first non-null identifier is used, so when both ids are given the local
                // id is ignored.
                clientServerId != null ->
                    query.equalTo(RealmClient::serverId, value = clientServerId)

                clientLocalId != null ->
                    query.equalTo(RealmClient::_id, value = clientLocalId)

                // Case is ignored here, so "North" and "north" select the same clients.
                billingName != null ->
                    query.equalTo(RealmClient::content, RealmClientContent::billingName, value = billingName, casing = Case.INSENSITIVE)

                // No identifier given: match on an empty primary key
                else -> query.equalTo(dao.primaryKeyColumnName, "")
            }
}
