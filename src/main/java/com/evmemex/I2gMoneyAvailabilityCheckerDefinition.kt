/*
 * Creates an I2gMoneyAvailabilityChecker for Koin; each invoke constructs a fresh checker with no
 * dependencies drawn from the scope.
 */
package com.evmemex

import com.evmemex.payments.i2gmoney.I2gMoneyAvailabilityChecker
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object I2gMoneyAvailabilityCheckerDefinition :
    Function2<Scope, DefinitionParameters, I2gMoneyAvailabilityChecker> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): I2gMoneyAvailabilityChecker {
        return I2gMoneyAvailabilityChecker()
    }
}
