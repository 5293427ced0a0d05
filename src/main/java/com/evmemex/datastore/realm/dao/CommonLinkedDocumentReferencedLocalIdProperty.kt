/*
 * References RealmCommonLinkedDocument's referencedLocalId; BilledToInvoiceFilter pairs it with
 * billedDocument to match an invoice's local id.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.realm.entity.RealmCommonLinkedDocument
import kotlin.reflect.KProperty

internal val CommonLinkedDocumentReferencedLocalIdProperty: KProperty<*> =
    RealmCommonLinkedDocument::referencedLocalId
