/*
 * References RealmTimeContent's billingClient, a hop toward the billing client's fields.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.realm.entity.RealmTimeContent
import kotlin.reflect.KProperty

internal val TimeContentBillingClientProperty: KProperty<*> =
    RealmTimeContent::billingClient
