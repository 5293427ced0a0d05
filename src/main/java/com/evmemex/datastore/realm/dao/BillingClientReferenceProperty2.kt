/*
 * A second reference to RealmTimeContentBillingClient's reference property, with the same target
 * as BillingClientReferenceProperty.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.realm.entity.RealmTimeContentBillingClient
import kotlin.reflect.KProperty

internal val BillingClientReferenceProperty2: KProperty<*> =
    RealmTimeContentBillingClient::reference
