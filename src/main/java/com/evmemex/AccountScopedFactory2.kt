/*
 * Same behavior as AccountScopedFactory1: turns a creator taking a scope and an AccountHolder into
 * a Koin definition function.
 */
package com.evmemex

import com.evmemex.auth.AccountHolder
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class AccountScopedFactory2<C2>(
        private val creator: (Scope, AccountHolder) -> C2
) : (Scope, DefinitionParameters) -> C2 {

    /**
     * The AccountHolder is fetched from the scope, and params go unused.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): C2 =
            creator(scope, scope.get())

}
