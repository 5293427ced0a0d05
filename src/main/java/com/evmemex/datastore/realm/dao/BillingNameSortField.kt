/*
 * Singleton property that forwards every get and set to RealmDocumentContentBilling's nullable
 * name.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.realm.entity.RealmDocumentContentBilling
import kotlin.reflect.KMutableProperty1

internal object BillingNameSortField : KMutableProperty1<RealmDocumentContentBilling, String?> by RealmDocumentContentBilling::name
