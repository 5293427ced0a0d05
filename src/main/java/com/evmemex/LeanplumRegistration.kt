/*
 * Registration entry point that registers a LeanplumMessagingAggregate covering the LeanplumCanvas
 * model.
 */
package com.evmemex

import com.evmemex.datastore.model.LeanplumCanvas
import com.evmemex.growth.leanplum.LeanplumMessagingAggregate

internal val LeanplumRegistration = fun() {
    registerAggregate()
}

private fun registerAggregate() {
    LeanplumMessagingAggregate(listOf(LeanplumCanvas)).register()
}
