// Stand-in for the Datadog Android SDK v1 (com.datadog.android), which no registry serves. It sends nothing.
package com.datadog.android.tracing.internal.data

import com.datadog.android.v2.api.EventBatchWriter
import com.datadog.android.v2.api.context.DatadogContext
import com.datadog.opentracing.DDSpan

/** Writes spans to an event batch; this stand-in drops them. */
class TraceWriter {
    fun writeSpan(datadogContext: DatadogContext, eventBatchWriter: EventBatchWriter, span: DDSpan) {
    }
}
