/*
 * Calling init adds a module to I2gDI that registers the compose navigators as singletons, each
 * reachable by its interface or its concrete class.
 */
package com.evmemex.compose

import com.evmemex.compose.navigator.ComposeActivityNavigator
import com.evmemex.compose.navigator.ComposeActivityNavigatorImpl
import com.evmemex.compose.navigator.ComposeNavigator
import com.evmemex.compose.navigator.ComposeNavigatorImpl
import com.evmemex.di.I2gDI

object ComposeCoreDI {

    fun init() {
        I2gDI.addModule {

            // Registering the concrete classes lets code that asks for the Impl type get the same
            // instance as the interface lookups below.
            single<ComposeNavigatorImpl> { ComposeNavigatorImpl() }
            single<ComposeActivityNavigatorImpl> { ComposeActivityNavigatorImpl() }

            // The interfaces resolve to the same singleton implementations
            single<ComposeNavigator> { get<ComposeNavigatorImpl>() }
            single<ComposeActivityNavigator> { get<ComposeActivityNavigatorImpl>() }

        }
    }
}
