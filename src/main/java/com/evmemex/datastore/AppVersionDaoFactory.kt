/*
 * Builds the AppVersion DAO for one account by layering RealmAppVersionDao over a generic base DAO
 * made from that account's RealmHelper.
 */
package com.evmemex.datastore

import com.evmemex.datastore.model.MutableAppVersion
import com.evmemex.auth.AccountHolder
import com.evmemex.datastore.model.AppVersion
import com.evmemex.datastore.model.AppVersionDao
import com.evmemex.datastore.realm.RealmHelper
import com.evmemex.datastore.realm.dao.RealmAppVersionDao
import com.evmemex.datastore.realm.dao.generateBaseDao
import com.evmemex.datastore.realm.entity.RealmAppVersion
import org.koin.core.scope.Scope

internal object AppVersionDaoFactory : (Scope, AccountHolder) -> AppVersionDao {

    override fun invoke(accountScope: Scope, accountHolder: AccountHolder): AppVersionDao {
        // Taken from the account scope, so the DAO is bound to whichever helper this account scope
        // provides.
        val realmHelper: RealmHelper = accountScope.get()
        // The three type arguments give the base DAO the read model, its mutable form and the
        // Realm entity.
        return RealmAppVersionDao(
            generateBaseDao<AppVersion, MutableAppVersion, RealmAppVersion>(realmHelper)
        )
    }
}
