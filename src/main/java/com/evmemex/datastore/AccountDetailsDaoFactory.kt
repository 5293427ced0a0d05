/*
 * Builds the account details DAO from the account scope. The scope's RealmHelper feeds a generated
 * base DAO over the immutable model, mutable model and Realm entity types, and that base DAO is
 * wrapped in the account-details DAO.
 */
package com.evmemex.datastore

import com.evmemex.datastore.model.MutableAccountDetails
import com.evmemex.auth.AccountHolder
import com.evmemex.datastore.model.AccountDetails
import com.evmemex.datastore.model.AccountDetailsDao
import com.evmemex.datastore.realm.RealmHelper
import com.evmemex.datastore.realm.dao.RealmAccountDetailsDao
import com.evmemex.datastore.realm.dao.generateBaseDao
import com.evmemex.datastore.realm.entity.RealmAccountDetails

import org.koin.core.scope.Scope

internal object AccountDetailsDaoFactory : (Scope, AccountHolder) -> AccountDetailsDao {
    /**
     * Koin's get throws if the scope has no RealmHelper, so register it in the account scope
     * before this runs.
     */
    override fun invoke(accountScope: Scope, accountHolder: AccountHolder): AccountDetailsDao =
        accountScope.get<RealmHelper>()
            .let { dao ->
                RealmAccountDetailsDao(
                    generateBaseDao<AccountDetails, MutableAccountDetails, RealmAccountDetails>(dao)
                )
            }
}
