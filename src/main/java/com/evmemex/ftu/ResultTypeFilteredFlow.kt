/*
 * Wraps a page-result flow so each collection sees only Success results, by collecting the source
 * through a new ResultTypeFilterCollector.
 */
package com.evmemex.ftu

import com.evmemex.compose.navigator.ComposePageResult

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ResultTypeFilteredFlow(
    private val source: Flow<ComposePageResult>
) : Flow<ComposePageResult> {
    override suspend fun collect(collector: FlowCollector<ComposePageResult>) {
        source.collect(ResultTypeFilterCollector(collector))
    }

}
