/*
 * Supplies an EphemeralProductDao by resolving the ProductDao from the given Koin scope and
 * calling its ephemeral() method.
 */
package com.evmemex.datastore

import com.evmemex.auth.AccountHolder
import com.evmemex.datastore.model.EphemeralProductDao
import com.evmemex.datastore.model.ProductDao

import org.koin.core.scope.Scope

internal object EphemeralProductDefinition : (Scope, AccountHolder) -> EphemeralProductDao {
    override fun invoke(scope: Scope, accountHolder: AccountHolder): EphemeralProductDao =
        scope.get<ProductDao>().ephemeral()
}
