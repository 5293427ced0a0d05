/*
 * Creates a RealmHelper for an account's scope using the RealmConfiguration that the scope
 * registers under the RealmDatastore.IMMUTABLE_CONFIGURATION qualifier.
 */
package com.evmemex.datastore

import com.evmemex.auth.AccountHolder
import com.evmemex.datastore.realm.RealmHelper
import io.realm.RealmConfiguration
import org.koin.core.scope.Scope

internal object RealmHelperFactory : (Scope, AccountHolder) -> RealmHelper {

    override fun invoke(accountScope: Scope, accountHolder: AccountHolder): RealmHelper {
        return accountScope
            .get<RealmConfiguration>(qualifier = RealmDatastore.IMMUTABLE_CONFIGURATION)
            .let { RealmHelper.forConfiguration(it, null) }
    }

}
