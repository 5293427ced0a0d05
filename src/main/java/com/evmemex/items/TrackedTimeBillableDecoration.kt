/*
 * Supplies section headers for a list of billable items and groups tracked time by the billing
 * client's name. No headers appear until headersInfo is assigned, and bulk mode turns them off.
 */
package com.evmemex.items

import com.evmemex.StringInfo
import com.evmemex.app.databinding.IncludeSectionHeaderBillableTimeBinding
import com.evmemex.datastore.model.Billable
import com.evmemex.datastore.model.ClientHeroHeader
import com.evmemex.datastore.model.ClientHeroHeaderMap
import com.evmemex.datastore.model.TrackedTime
import com.evmemex.invoice2goplus.R
import com.evmemex.rebar.ui.legacy.list.decorations.GenericSectionHeaderDecoration
import com.evmemex.widget.SimpleAdapter

class TrackedTimeBillableDecoration : GenericSectionHeaderDecoration<Billable, ClientHeroHeader, IncludeSectionHeaderBillableTimeBinding>(
    R.layout.include_section_header_billable_time,
    { data = it }
) {
    // Built once on first use and reused for every entry that has no matching header.
    private val otherHeader: ClientHeroHeader by lazy { ClientHeroHeader(StringInfo(R.string.tracked_time_billable_header_other).toString(), 0) }

    lateinit var headersInfo: ClientHeroHeaderMap
    var bulkMode = false

    override val headerProvider: (data: Billable, position: Int, adapter: SimpleAdapter<Billable, *>) -> ClientHeroHeader? =
        { data, _, _ ->
            when {
                !::headersInfo.isInitialized -> null
                // A TrackedTime whose client has no billingName, or whose name is missing from
                // headersInfo, gets the other header; any other Billable gets none.
                data is TrackedTime && !bulkMode -> {
                    val billingName = data.content.billingClient.client?.content?.billingName
                    billingName?.let { headersInfo[it] ?: otherHeader } ?: otherHeader
                }
                else -> null
            }
        }
}
