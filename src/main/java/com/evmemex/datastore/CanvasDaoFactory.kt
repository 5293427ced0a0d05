/*
 * Builds an account's CanvasDao by wrapping a generic base DAO in RealmCanvasDao. The base DAO
 * pairs a dependency from the account scope with CanvasQuery to select its rows.
 */
package com.evmemex.datastore

import com.evmemex.auth.AccountHolder
import com.evmemex.datastore.model.Canvas
import com.evmemex.datastore.model.CanvasDao
import com.evmemex.datastore.realm.dao.generateBaseDao
import com.evmemex.datastore.realm.dao.RealmCanvasDao
import com.evmemex.datastore.realm.entity.RealmCanvas
import org.koin.core.scope.Scope

internal object CanvasDaoFactory : Function2<Scope, AccountHolder, CanvasDao> {

    /**
     * The account holder is never used. The scope must already provide what generateBaseDao
     * expects, or the lookup fails when this runs.
     */
    override fun invoke(accountScope: Scope, account: AccountHolder): CanvasDao =
        RealmCanvasDao(
            generateBaseDao(
                accountScope.get(),
                queryCreator = CanvasQuery
            )
        )
}
