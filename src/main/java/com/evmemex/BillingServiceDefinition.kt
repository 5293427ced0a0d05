/*
 * Builds the BillingService binding as a PlayStoreBillingService.
 */
package com.evmemex

import com.evmemex.paywall.billing.BillingService
import com.evmemex.paywall.billing.google.PlayStoreBillingService

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object BillingServiceDefinition : Function2<Scope, DefinitionParameters, BillingService> {
    /**
     * Each call constructs a new instance from App.INSTANCE, read at call time, rather than from
     * an application passed to a constructor.
     */
    override fun invoke(p1: Scope, p2: DefinitionParameters): BillingService {
        return PlayStoreBillingService(App.INSTANCE)
    }
}
