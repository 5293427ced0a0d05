/*
 * Wraps a page-result flow so each collection passes results through RequestCodeFilterCollector,
 * which forwards only one request code.
 */
package com.evmemex.ftu

import com.evmemex.compose.navigator.ComposePageResult

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RequestCodeFilteredFlow(
    private val source: Flow<ComposePageResult>
) : Flow<ComposePageResult> {
    override suspend fun collect(collector: FlowCollector<ComposePageResult>) {
        source.collect(RequestCodeFilterCollector(collector))
    }
}
