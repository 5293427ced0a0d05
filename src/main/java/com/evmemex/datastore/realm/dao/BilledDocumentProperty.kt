/*
 * References RealmTime's billedDocument; BilledToInvoiceFilter starts its local-id match from it.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.realm.entity.RealmTime
import kotlin.reflect.KProperty

internal val BilledDocumentProperty: KProperty<*> =
    RealmTime::billedDocument
