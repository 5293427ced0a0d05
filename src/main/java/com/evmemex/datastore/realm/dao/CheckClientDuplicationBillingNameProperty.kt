/*
 * Holds the RealmClientContent billingName property reference as a package-internal value.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.realm.entity.RealmClientContent

internal val checkClientDuplicationBillingNameProperty = RealmClientContent::billingName
