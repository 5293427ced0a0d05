/*
 * Builds the account's client DAO for Koin by taking the Realm helper from the account scope,
 * wrapping it in a generic base DAO for the client types and pairing that with the settings DAO.
 */
package com.evmemex.datastore

import com.evmemex.datastore.model.MutableClient
import com.evmemex.auth.AccountHolder
import com.evmemex.datastore.model.Client
import com.evmemex.datastore.model.ClientDao
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.realm.RealmHelper
import com.evmemex.datastore.realm.dao.RealmClientDao
import com.evmemex.datastore.realm.dao.generateBaseDao
import com.evmemex.datastore.realm.entity.RealmClient

import org.koin.core.scope.Scope

internal object ClientDaoProvider : Function2<Scope, AccountHolder, ClientDao> {
    override fun invoke(accountScope: Scope, accountHolder: AccountHolder): ClientDao {
        val helper = accountScope.get<RealmHelper>()
        // No queryCreator or beforeStoreAction is passed here, so the base DAO runs with whatever
        // defaults generateBaseDao has, unlike the document DAOs.
        return RealmClientDao(
            generateBaseDao<Client, MutableClient, RealmClient>(helper),
            accountScope.get<SettingsDao>()
        )
    }
}
