/*
 * Holds the RealmClient _id property reference as a package-internal value.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.realm.entity.RealmClient

internal val checkClientDuplicationClientIdProperty = RealmClient::_id
