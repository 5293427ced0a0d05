/*
 * Singleton that stands in for RealmDocumentSortable::docNumber by delegating all property
 * operations to it.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.realm.entity.RealmDocumentSortable
import kotlin.reflect.KMutableProperty1

internal object DocNumberSortFieldB : KMutableProperty1<RealmDocumentSortable, String?> by RealmDocumentSortable::docNumber
