/*
 * Returns the ephemeral purchase order DAO, obtained through ephemeral() on the scope's
 * PurchaseOrderDao. If that DAO cannot be resolved, the failure surfaces from this call.
 */
package com.evmemex.datastore

import com.evmemex.auth.AccountHolder
import com.evmemex.datastore.model.EphemeralPurchaseOrderDao
import com.evmemex.datastore.model.PurchaseOrderDao

import org.koin.core.scope.Scope

internal object EphemeralPurchaseOrderDaoProvider : Function2<Scope, AccountHolder, EphemeralPurchaseOrderDao> {
    override fun invoke(accountScope: Scope, account: AccountHolder): EphemeralPurchaseOrderDao =
        accountScope.get<PurchaseOrderDao>().ephemeral()
}
