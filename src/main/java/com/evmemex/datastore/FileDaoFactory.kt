/*
 * Builds an account's FileDao by wrapping in RealmFileDao a base DAO made from a scope-resolved
 * dependency and FileQuery.
 */
package com.evmemex.datastore

import com.evmemex.auth.AccountHolder
import com.evmemex.datastore.model.File
import com.evmemex.datastore.model.FileDao
import com.evmemex.datastore.realm.dao.generateBaseDao
import com.evmemex.datastore.realm.dao.RealmFileDao
import com.evmemex.datastore.realm.entity.RealmFile
import org.koin.core.scope.Scope

internal object FileDaoFactory : Function2<Scope, AccountHolder, FileDao> {

    /**
     * The account argument is ignored. The scope must supply generateBaseDao's first argument, or
     * the lookup fails when this runs.
     */
    override fun invoke(accountScope: Scope, account: AccountHolder): FileDao =
        RealmFileDao(
            generateBaseDao(
                accountScope.get(),
                queryCreator = FileQuery
            )
        )
}
