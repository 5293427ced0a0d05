/*
 * Supplies per-item section header data for a tracked-time list. For each item it builds a key
 * from the current sort type, either a formatted start date or a client name, and returns what
 * headersInfo holds for that key. Until all three lateinit properties are set, it yields no
 * header.
 */
package com.evmemex.trackedtime

import com.evmemex.Locales
import com.evmemex.app.databinding.IncludeSectionHeaderTrackedTimeListBinding
import com.evmemex.datastore.model.Client
import com.evmemex.datastore.model.Time
import com.evmemex.datastore.model.TrackedTime
import com.evmemex.datastore.model.TrackedTimeHeaderData
import com.evmemex.datastore.model.TrackedTimeHeaderMap
import com.evmemex.formatTrackedTimeDateHeader
import com.evmemex.invoice2goplus.R
import com.evmemex.rebar.ui.legacy.list.decorations.GenericSectionHeaderDecoration
import com.evmemex.widget.SimpleAdapter

class TrackedTimeListHeaderDecoration
    : GenericSectionHeaderDecoration<TrackedTime, TrackedTimeHeaderData, IncludeSectionHeaderTrackedTimeListBinding>(
        R.layout.include_section_header_tracked_time_list,
        { data ->
            with(this) {
                // Hands the header data to the generated binding for the header layout.
                setData(data)
            }
        }
) {
    lateinit var sorting: Time.Sorting
    lateinit var pendingClientName: String
    lateinit var headersInfo: TrackedTimeHeaderMap

    override val headerProvider: (TrackedTime, Int, SimpleAdapter<TrackedTime, *>) -> TrackedTimeHeaderData? = { data, _, _ ->
        when {
            // Reading a lateinit property before it is set would throw, so this guards against the
            // provider running before setup.
            this::headersInfo.isInitialized && this::sorting.isInitialized && this::pendingClientName.isInitialized -> {
                val key = when (sorting.type) {
                    // The second argument is true only when no year filter is set.
                    Time.SortType.DATE -> data.content.startDate.formatTrackedTimeDateHeader(Locales.app, sorting.yearFilter == null)
                    Time.SortType.CLIENT -> {
                        val client: Client? = data.content.billingClient.client
                        // Items whose billing client has no content are grouped under
                        // pendingClientName.
                        client?.content?.billingName ?: pendingClientName
                    }
                }

                headersInfo.get(key)
            }
            else -> null
        }
    }
}
