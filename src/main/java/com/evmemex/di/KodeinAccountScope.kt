/*
 * Supplies Kodein's account scope, with one scope registry per account holder that is created on
 * first request under a lock on the map.
 */
package com.evmemex.di

import com.github.salomonbrys.kodein.Scope
import com.github.salomonbrys.kodein.ScopeRegistry
import com.evmemex.auth.AccountHolder
import java.util.WeakHashMap

object KodeinAccountScope : Scope<AccountHolder> {

    override fun getRegistry(context: AccountHolder): ScopeRegistry = synchronized(_scopes) {
        _scopes.getOrPut(context) { ScopeRegistry() }
    }

    /**
     * Weak keys let a registry go once its holder is unreachable.
     */
    private val _scopes = WeakHashMap<AccountHolder, ScopeRegistry>()

}
