/*
 * Stores the report type, then merges every query value into the tracking data; a null query map
 * adds nothing.
 */
package com.evmemex.tracking

internal class ReportPresentedMapping(
    private val type: String,
    private val queryValues: Map<String, Any>?,
) : TrackingEventMapping {

    override fun invoke(data: TrackingData) {
        data["report_type"] = type
        queryValues?.let(data::putAll)
    }
}
