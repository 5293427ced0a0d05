/*
 * Holds the RealmClient content reference, the first step of the email path in
 * AllWithEmailKueriFilter.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.realm.entity.RealmClient

internal val allWithEmailKueriContentProperty = RealmClient::content
