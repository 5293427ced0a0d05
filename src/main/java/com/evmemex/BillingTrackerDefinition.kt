/*
 * Exposes the already registered BillingService under the BillingTracker type instead of creating
 * a second object.
 */
package com.evmemex

import com.evmemex.paywall.billing.BillingService
import com.evmemex.tracking.providers.BillingTracker

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object BillingTrackerDefinition : Function2<Scope, DefinitionParameters, BillingTracker> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): BillingTracker {
        // The cast throws ClassCastException if the resolved BillingService does not also
        // implement BillingTracker.
        return p1.get<BillingService>() as BillingTracker
    }
}
