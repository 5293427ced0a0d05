/*
 * Holds the RealmClient totalOwedForCompanyCurrency property reference as a package-internal
 * value.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.realm.entity.RealmClient

internal val allDaoSortField3Property = RealmClient::totalOwedForCompanyCurrency
