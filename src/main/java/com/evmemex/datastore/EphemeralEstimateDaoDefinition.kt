/*
 * Account-scoped Koin definition that resolves the EstimateDao registered in the same scope and
 * returns the DAO produced by its ephemeral() call.
 */
package com.evmemex.datastore

import com.evmemex.auth.AccountHolder
import com.evmemex.datastore.model.EphemeralEstimateDao
import com.evmemex.datastore.model.EstimateDao
import org.koin.core.scope.Scope

internal object EphemeralEstimateDaoDefinition : (Scope, AccountHolder) -> EphemeralEstimateDao {
    override fun invoke(accountScope: Scope, accountHolder: AccountHolder): EphemeralEstimateDao {
        return accountScope.get<EstimateDao>().ephemeral()
    }
}
