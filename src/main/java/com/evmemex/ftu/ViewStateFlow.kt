/*
 * Combines the given flows into view states: combineInternal waits for every flow to emit once,
 * then on each new value passes the latest values array to ViewStateCombiner.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.evmemex.ftu

import com.evmemex.datastore.model.Settings

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.combineInternal

class ViewStateFlow(
    private val flows: Array<Flow<*>>,
    private val settings: Settings
) : Flow<RequiredBusinessInfoViewModel.State> {
    override suspend fun collect(collector: FlowCollector<RequiredBusinessInfoViewModel.State>) {
        collector.combineInternal(flows, FlowValuesArrayFactory(flows), ViewStateCombiner(settings)::combine)
    }

}
