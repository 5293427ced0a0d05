/*
 * Holds the RealmClient serverId property reference that AllByServerKeysFilter queries on.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.realm.entity.RealmClient

internal val allByServerKeysServerIdProperty = RealmClient::serverId
