/*
 * Narrows a RealmDocument query to documents whose billing client has no server id while the
 * billing reference does carry a referenced server id.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.realm.isNotNull
import com.evmemex.datastore.realm.isNull
import com.evmemex.datastore.realm.entity.RealmClient
import com.evmemex.datastore.realm.entity.RealmDocument
import com.evmemex.datastore.realm.entity.RealmDocumentContent
import com.evmemex.datastore.realm.entity.RealmDocumentContentBilling
import com.evmemex.datastore.realm.entity.RealmReference
import io.realm.RealmQuery

internal object UnlinkedClientQuery:
    (RealmQuery<RealmDocument>) -> RealmQuery<RealmDocument>
{
    override fun invoke(query: RealmQuery<RealmDocument>): RealmQuery<RealmDocument> =
        query
            .beginGroup()
                .isNull(
                    RealmDocument::content,
                    RealmDocumentContent::_billing,
                    RealmDocumentContentBilling::client,
                    RealmClient::serverId
                )
                .and()
                .isNotNull(
                    RealmDocument::content,
                    RealmDocumentContent::_billing,
                    RealmDocumentContentBilling::reference,
                    RealmReference::referencedServerId
                )
            .endGroup()
}
