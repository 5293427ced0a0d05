/*
 * Holds the RealmClient content property reference; this is the same reference as
 * allDaoSortField1Property.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.realm.entity.RealmClient

internal val allDaoSortField4Property = RealmClient::content
