/*
 * Holds the RealmClient _id reference, which AllQueryFilter uses when the key set is empty.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.realm.entity.RealmClient

internal val allClientIdProperty = RealmClient::_id
