/*
 * Exposes the client property of RealmTimeContentBillingClient as a property reference.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.realm.entity.RealmTimeContentBillingClient

internal val RealmTimeContentBillingClientClient = RealmTimeContentBillingClient::client
