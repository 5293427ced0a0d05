/*
 * Exposes the content property of RealmClient as a Kotlin property reference.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.realm.entity.RealmClient

internal val RealmClientContentProperty = RealmClient::content
