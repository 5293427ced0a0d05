/*
 * Another reference to RealmTimeContent's billingClient, with the same target as
 * TimeContentBillingClientProperty.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.realm.entity.RealmTimeContent
import kotlin.reflect.KProperty

internal val TimeContentBillingClientProperty2: KProperty<*> =
    RealmTimeContent::billingClient
