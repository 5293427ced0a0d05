package com.evmemex.ftu

import com.evmemex.compose.navigator.ComposePageResult

import kotlinx.coroutines.flow.FlowCollector

class RequestCodeFilterCollector(
    private val collector: FlowCollector<ComposePageResult>
) : FlowCollector<ComposePageResult> {
    override suspend fun emit(value: ComposePageResult) {
        // Only pass on results of the legal address request.
        if (value.requestCode == 53858) {
            collector.emit(value)
        }
    }
}
