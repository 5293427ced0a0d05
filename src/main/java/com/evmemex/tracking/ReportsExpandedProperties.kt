/*
 * Records the metric type under "report_expanded_identifier" on every call, replacing any earlier
 * value for that key.
 */
package com.evmemex.tracking

internal class ReportsExpandedProperties(private val metricType: String)
    : (MutableMap<String, Any>) -> Unit {

    override fun invoke(props: MutableMap<String, Any>) {
        props["report_expanded_identifier"] = metricType
    }

}
