package com.datadog.android.tracing.internal.data

import com.datadog.android.v2.api.EventBatchWriter
import com.datadog.android.v2.api.context.DatadogContext
import com.datadog.opentracing.DDSpan

/**
 * Writes every span of the trace through the given event batch writer.
 */
internal class TraceWriterWriteLambda(
    private val trace: List<DDSpan>,
    private val writer: TraceWriter
) : (DatadogContext, EventBatchWriter) -> Unit {

    override fun invoke(datadogContext: DatadogContext, eventBatchWriter: EventBatchWriter) {
        // Spans go out in list order. An empty trace writes nothing, and a throwing writeSpan
        // skips the spans after it.
        trace.forEach {
            writer.writeSpan(datadogContext, eventBatchWriter, it)
        }
    }
}
