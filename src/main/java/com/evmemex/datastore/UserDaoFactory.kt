/*
 * Builds the user DAO by resolving the RealmHelper from the account scope and generating a base
 * DAO over the user, mutable user and Realm user types. The base DAO is then wrapped in
 * RealmUserDao.
 */
package com.evmemex.datastore

import com.evmemex.datastore.model.MutableUser
import com.evmemex.auth.AccountHolder
import com.evmemex.datastore.model.User
import com.evmemex.datastore.model.UserDao
import com.evmemex.datastore.realm.RealmHelper
import com.evmemex.datastore.realm.dao.RealmUserDao
import com.evmemex.datastore.realm.dao.generateBaseDao
import com.evmemex.datastore.realm.entity.RealmUser

import org.koin.core.scope.Scope

internal object UserDaoFactory : (Scope, AccountHolder) -> UserDao {
    override fun invoke(accountScope: Scope, accountHolder: AccountHolder): UserDao =
        accountScope.get<RealmHelper>()
            .let { helper ->
                RealmUserDao(
                    generateBaseDao<User, MutableUser, RealmUser>(helper)
                )
            }
}
