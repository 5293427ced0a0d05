/*
 * References RealmTimeContentBillingClient's reference property, for query paths that pass through
 * a time's billing client.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.realm.entity.RealmTimeContentBillingClient
import kotlin.reflect.KProperty

internal val BillingClientReferenceProperty: KProperty<*> =
    RealmTimeContentBillingClient::reference
