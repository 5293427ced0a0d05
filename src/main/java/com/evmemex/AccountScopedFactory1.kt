/*
 * Wraps a creator that needs a scope and an AccountHolder as a Koin definition function.
 */
package com.evmemex

import com.evmemex.auth.AccountHolder
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class AccountScopedFactory1<C1>(
        private val creator: (Scope, AccountHolder) -> C1
) : (Scope, DefinitionParameters) -> C1 {

    /**
     * The passed parameters are ignored, and the holder comes from scope.get().
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): C1 =
            creator(scope, scope.get())

}
