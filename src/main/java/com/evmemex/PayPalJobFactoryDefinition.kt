/*
 * Binds PayPalJobFactory to PayPalJobFactoryImpl, building a new factory on each invoke without
 * reading scope or parameters.
 */
package com.evmemex

import com.evmemex.payments.paypal.PayPalJobFactoryImpl
import com.evmemex.payments.paypal.common.PayPalJobFactory
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object PayPalJobFactoryDefinition : Function2<Scope, DefinitionParameters, PayPalJobFactory> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PayPalJobFactory = PayPalJobFactoryImpl()
}
