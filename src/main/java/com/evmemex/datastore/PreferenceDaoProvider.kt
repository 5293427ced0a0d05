/*
 * Builds the preference DAO, which stores RealmPreference entities and also gets the Serializer
 * and I2GEnvironment from the scope.
 */
package com.evmemex.datastore

import com.evmemex.datastore.model.MutablePreference
import com.evmemex.I2GEnvironment
import com.evmemex.Serializer
import com.evmemex.auth.AccountHolder
import com.evmemex.datastore.model.Preference
import com.evmemex.datastore.model.PreferenceDao
import com.evmemex.datastore.realm.RealmHelper
import com.evmemex.datastore.realm.dao.generateBaseDao
import com.evmemex.datastore.realm.dao.RealmPreferenceDao
import com.evmemex.datastore.realm.entity.RealmPreference

import org.koin.core.scope.Scope

/**
 * Unlike the other DAO providers, this one asks for the RealmHelper under the
 * IMMUTABLE_CONFIGURATION qualifier instead of the unqualified one.
 */
internal val PreferenceDaoProvider: Scope.(AccountHolder) -> PreferenceDao =
    {
        RealmPreferenceDao(
            generateBaseDao<Preference, MutablePreference, RealmPreference>(
                realmHelper = get<RealmHelper>(RealmDatastore.IMMUTABLE_CONFIGURATION)
            ),
            get<Serializer>(),
            get<I2GEnvironment>()
        )
    }
