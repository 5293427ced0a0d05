/*
 * Binds PayPalControllerFactory to PayPalControllerFactoryImpl; every invoke returns a new factory
 * and the scope and parameters stay unused.
 */
package com.evmemex

import com.evmemex.payments.paypal.PayPalControllerFactoryImpl
import com.evmemex.payments.paypal.common.PayPalControllerFactory
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object PayPalControllerFactoryDefinition : Function2<Scope, DefinitionParameters, PayPalControllerFactory> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PayPalControllerFactory = PayPalControllerFactoryImpl()
}
