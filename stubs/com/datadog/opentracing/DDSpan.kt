// Stand-in for the Datadog Android SDK v1 (com.datadog.android), which no registry serves. It sends nothing.
package com.datadog.opentracing

/** One span of a trace. */
class DDSpan
