/*
 * References RealmTime's billedDocument; HasUnbilledCheck tests it for null to find unbilled
 * times.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.realm.entity.RealmTime
import kotlin.reflect.KProperty

internal val BilledDocumentUnbilledProperty: KProperty<*> =
    RealmTime::billedDocument
