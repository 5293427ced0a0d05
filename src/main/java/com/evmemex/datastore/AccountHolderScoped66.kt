package com.evmemex.datastore

import com.evmemex.auth.AccountHolder
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

// Scoped definition that resolves the AccountHolder and passes it to the creator
class AccountHolderScoped66<T>(
    private val creator: (Scope, AccountHolder) -> T
) : (Scope, DefinitionParameters) -> T {
    /**
     * Definition parameters are ignored; the AccountHolder comes from this same scope, without a
     * qualifier.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): T =
        creator(scope, scope.get(AccountHolder::class, null, null))
}
