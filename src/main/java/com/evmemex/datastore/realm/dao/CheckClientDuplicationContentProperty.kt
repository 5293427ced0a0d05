/*
 * Holds the RealmClient content property reference as a package-internal value.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.realm.entity.RealmClient

internal val checkClientDuplicationContentProperty = RealmClient::content
