/*
 * Passes each view state unchanged to the target collector, suspending until the target has
 * handled it.
 */
package com.evmemex.ftu

import kotlinx.coroutines.flow.FlowCollector

internal class StateForwardingCollector(
    private val target: FlowCollector<RequiredBusinessInfoViewModel.State>
) : FlowCollector<RequiredBusinessInfoViewModel.State> {
    override suspend fun emit(value: RequiredBusinessInfoViewModel.State) {
        target.emit(value)
    }

}
