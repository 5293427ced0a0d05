/*
 * Serves the FtuI2gPaymentsUtil object as the FtuI2gPaymentsBridge, so each invoke returns that
 * same object and ignores its arguments.
 */
package com.evmemex

import com.evmemex.ftu.FtuI2gPaymentsBridge
import com.evmemex.ftu.FtuI2gPaymentsUtil
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object FtuI2gPaymentsBridgeDefinition :
    Function2<Scope, DefinitionParameters, FtuI2gPaymentsBridge> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): FtuI2gPaymentsBridge =
        FtuI2gPaymentsUtil
}
