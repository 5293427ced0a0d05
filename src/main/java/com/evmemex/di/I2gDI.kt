/*
 * Keeps one Koin application and gives each AccountHolder its own scope inside it. addModule loads
 * modules into that application and creates eager instances on request. fromAccount finds or
 * creates the account's scope and caches it in a WeakHashMap keyed by the account.
 */
package com.evmemex.di

import com.evmemex.auth.AccountHolder
import org.koin.core.Koin
import org.koin.core.logger.Level
import org.koin.core.module.Module
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope
import org.koin.core.scope.ScopeDefinition
import org.koin.dsl.ModuleDeclaration
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.koin.ext.getOrCreateScope
import java.util.WeakHashMap

object I2gDI {

    /**
     * Last fallback of findLocalScope; reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var globalContextProvider: InjectorContextScopeProvider

    private val koinApp = koinApplication {
        module {
            // Declares the AccountHolder scope type that getOrCreateScope in fromAccount depends
            // on.
            scope<AccountHolder> { }
        }
        printLogger(Level.ERROR)
    }

    private val modules = mutableListOf<Module>()
    private val _scopes = WeakHashMap<AccountHolder, Scope>()

    val koin: Koin
        get() = koinApp.koin

    fun addModule(
        useEagerInstance: Boolean = false,
        moduleDeclaration: ModuleDeclaration
    ) {
        val module = module(
            moduleDeclaration = moduleDeclaration
        )
        modules += module
        koinApp.modules(module).also {
            if (useEagerInstance) {
                it.createEagerInstances()
            }
        }
    }

    private fun createScopeInstanceDefinition(scope: AccountHolder): ScopeDefinition {
        return ScopeDefinition(
            TypeQualifier(AccountHolder::class),
            false,
            hashSetOf()
        ).apply {
            saveNewDefinition(scope)
        }
    }

    fun fromAccount(accountHolder: AccountHolder): Scope = _scopes.getOrPut(accountHolder) {
        accountHolder.getOrCreateScope(koin).apply {
            // When the scope cannot yet resolve an AccountHolder, a definition returning this
            // account is added, so code in the scope can inject its own account.
            if (getOrNull<AccountHolder>() == null) {
                val scopeDefinition = createScopeInstanceDefinition(accountHolder)
                loadDefinitions(scopeDefinition)
            }
        }
    }

}
