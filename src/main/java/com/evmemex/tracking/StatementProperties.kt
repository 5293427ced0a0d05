/*
 * Fills statement-view event properties with ids and the date filter, storing nulls as they are
 * because the map allows null values.
 */
package com.evmemex.tracking

import java.util.Date
import java.util.UUID

internal class StatementProperties(
    private val docServerIds: String?,
    private val docRevIds: String?,
    private val clientServerId: String?,
    private val dateFilterStart: Date?,
    private val dateFilterEnd: Date?
): (MutableMap<String, Any?>) -> Unit {
    override fun invoke(props: MutableMap<String, Any?>) {
        props["document_id_array"] = docServerIds
        props["revision_id_array"] = docRevIds
        props["client_id"] = clientServerId
        props["date_range_start"] = dateFilterStart
        props["date_range_end"] = dateFilterEnd
        // A new random UUID is made on every invoke, so repeated calls give different view ids.
        props["statement_view_id"] = UUID.randomUUID().toString()
    }
}
