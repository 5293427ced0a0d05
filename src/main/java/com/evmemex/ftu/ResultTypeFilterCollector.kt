/*
 * Collector decorator that forwards a page result downstream only when its result type is Success;
 * every other result is dropped.
 */
package com.evmemex.ftu

import com.evmemex.compose.navigator.ComposePageResult

import kotlinx.coroutines.flow.FlowCollector

class ResultTypeFilterCollector(
    private val collector: FlowCollector<ComposePageResult>
) : FlowCollector<ComposePageResult> {
    override suspend fun emit(value: ComposePageResult) {
        if (value.result == ComposePageResult.ResultType.Success) {
            collector.emit(value)
        }
    }

}
