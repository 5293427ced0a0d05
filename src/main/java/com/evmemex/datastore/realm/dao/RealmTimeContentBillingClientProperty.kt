/*
 * Exposes the billingClient property of RealmTimeContent as a property reference.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.realm.entity.RealmTimeContent

internal val RealmTimeContentBillingClientProperty = RealmTimeContent::billingClient
