/*
 * References RealmCommonLinkedDocument's referencedServerId; BilledToInvoiceFilter uses it for the
 * optional match on an invoice's server id.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.realm.entity.RealmCommonLinkedDocument
import kotlin.reflect.KProperty

internal val CommonLinkedDocumentReferencedServerIdProperty: KProperty<*> =
    RealmCommonLinkedDocument::referencedServerId
