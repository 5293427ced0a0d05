/*
 * Narrows a RealmTime query to the times billed to one invoice, as a function applied to an
 * existing query. The conditions sit in one group, and a null server id leaves only the local-id
 * condition.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.realm.entity.RealmTime
import com.evmemex.datastore.realm.equalTo
import io.realm.RealmQuery

internal class BilledToInvoiceFilter(
    private val invoiceId: String,
    private val invoiceServerId: String?
) : (RealmQuery<RealmTime>) -> RealmQuery<RealmTime> {

    // Matches the billed document by local id, or by server id when one is known.
    override fun invoke(queryAll: RealmQuery<RealmTime>): RealmQuery<RealmTime> =
        queryAll.beginGroup()
            .equalTo(
                BilledDocumentProperty, CommonLinkedDocumentReferencedLocalIdProperty,
                value = invoiceId
            )
            .apply { invoiceServerId?.run {
                    // The group around this OR means conditions chained after the filter apply to
                    // both branches.
                    or()
                        .equalTo(
                            BilledDocumentByServerIdProperty, CommonLinkedDocumentReferencedServerIdProperty,
                            value = invoiceServerId
                        )
                }
            }
            .endGroup()
}
