/*
 * Singleton that delegates every get and set to RealmDocument::states, so it can stand in for that
 * property.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.realm.entity.RealmDocument
import com.evmemex.datastore.realm.entity.RealmDocumentStates
import kotlin.reflect.KMutableProperty1

internal object StatesSortField : KMutableProperty1<RealmDocument, RealmDocumentStates> by RealmDocument::states
