/*
 * Binds Yabacus to the JS.Yakka member.
 */
package com.evmemex

import com.evmemex.datastore.Yabacus
import com.evmemex.js.JS

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object YabacusDefinition : Function2<Scope, DefinitionParameters, Yabacus> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): Yabacus {
        // Every call returns that existing value instead of building one.
        return JS.Yakka
    }
}
