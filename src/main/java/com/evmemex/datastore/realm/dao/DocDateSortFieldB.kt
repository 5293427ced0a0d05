/*
 * Singleton property that forwards all reads and writes to RealmDocumentContent's docDate through
 * Kotlin delegation.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.DateTimeZoneLess
import com.evmemex.datastore.realm.entity.RealmDocumentContent
import kotlin.reflect.KMutableProperty1

internal object DocDateSortFieldB : KMutableProperty1<RealmDocumentContent, DateTimeZoneLess> by RealmDocumentContent::docDate
