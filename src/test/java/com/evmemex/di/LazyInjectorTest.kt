/*
 * Checks that a property delegated to LazyInjector.instance() takes its Greeter from the
 * AccountHolder scope in effect. By default that is the global provider's account, and inside
 * withScopeFrom it is the given one. Because the definition is scoped, lookups made in the same
 * account's scope return the same instance, while another account's scope builds its own.
 */
package com.evmemex.di

import android.app.Application
import com.evmemex.auth.AccountHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Injection as the pages use it: `by LazyInjector.instance()`, resolved in the account scope in effect. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LazyInjectorTest {

    class Greeter(val account: AccountHolder)

    class Page {
        val greeter: Greeter by LazyInjector.instance()
    }

    /**
     * Wraps an account as a context scope, so both the global provider and withScopeFrom can be
     * pointed at a chosen AccountHolder.
     */
    private fun provider(account: AccountHolder) = object : InjectorContextScopeProvider {
        override val contextScope = account
    }

    @Test
    fun instancesComeFromTheGlobalOrTheThreadBoundAccountScope() {
        val main = AccountHolder("main@example.com", "com.evmemex")
        val other = AccountHolder("other@example.com", "com.evmemex")
        I2gDI.globalContextProvider = provider(main)
        // With scoped, each AccountHolder scope holds one Greeter, and the asserts below check
        // that get() fills it with that scope's own holder.
        I2gDI.addModule { scope<AccountHolder> { scoped { Greeter(get()) } } }

        val fromGlobal = Page().greeter
        assertEquals(main, fromGlobal.account)
        // A fresh Page resolves through main's scope again, so it gets the very same Greeter.
        assertSame(fromGlobal, Page().greeter)

        val fromOther = DIContextScope.withScopeFrom(provider(other)) { Page().greeter }
        assertEquals(other, fromOther.account)
        assertNotSame(fromGlobal, fromOther)
        // The thread-bound scope ends with the block.
        assertSame(fromGlobal, Page().greeter)
    }
}
