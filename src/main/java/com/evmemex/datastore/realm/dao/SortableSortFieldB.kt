/*
 * Singleton property that forwards every read and write to RealmDocument's sortable field through
 * Kotlin class delegation.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.realm.entity.RealmDocument
import com.evmemex.datastore.realm.entity.RealmDocumentSortable
import kotlin.reflect.KMutableProperty1

internal object SortableSortFieldB : KMutableProperty1<RealmDocument, RealmDocumentSortable> by RealmDocument::sortable
