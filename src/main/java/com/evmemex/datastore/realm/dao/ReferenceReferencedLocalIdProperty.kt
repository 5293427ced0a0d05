/*
 * References RealmReference's referencedLocalId property, for queries that match a reference by
 * local id.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.realm.entity.RealmReference
import kotlin.reflect.KProperty

internal val ReferenceReferencedLocalIdProperty: KProperty<*> =
    RealmReference::referencedLocalId
