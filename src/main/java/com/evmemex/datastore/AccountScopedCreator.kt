package com.evmemex.datastore

import com.evmemex.auth.AccountHolder
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

// Resolves the account holder from the scope and hands it to the creator.
class AccountScopedCreator<R>(
    private val creator: (Scope, AccountHolder) -> R
) : (Scope, DefinitionParameters) -> R {
    /**
     * AccountHolder must be resolvable from this same scope; otherwise Koin throws before creator
     * runs.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): R =
        creator.invoke(scope, scope.get())
}
