/*
 * Singleton that delegates all get and set calls to RealmDocument::content, so it can stand in for
 * that property reference.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.realm.entity.RealmDocument
import com.evmemex.datastore.realm.entity.RealmDocumentContent
import kotlin.reflect.KMutableProperty1

internal object ContentSortFieldA : KMutableProperty1<RealmDocument, RealmDocumentContent> by RealmDocument::content
