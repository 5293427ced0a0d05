/*
 * References RealmTime's content, the first hop into a time's content fields.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.realm.entity.RealmTime
import kotlin.reflect.KProperty

internal val TimeContentProperty: KProperty<*> =
    RealmTime::content
