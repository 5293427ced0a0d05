/*
 * Adds section headers built from headersInfo for rows whose item is either of two document data
 * types, keyed on each item's due date. Any other item, or a headersInfo that has not been set
 * yet, yields null and therefore no header.
 */
package com.evmemex.today

import com.evmemex.app.databinding.IncludeSectionHeaderTodayBinding
import com.evmemex.home.ui.HomeItem
import com.evmemex.invoice2goplus.R
import com.evmemex.rebar.ui.legacy.list.decorations.GenericSectionHeaderDecoration
import com.evmemex.widget.SimpleAdapter

class TodayItemDecoration: GenericSectionHeaderDecoration<Any, Today.ViewState.HeadersInfo.Data, IncludeSectionHeaderTodayBinding>(
    layoutId = R.layout.include_section_header_today,
    renderHeader = { data = it }
) {
    // Must be assigned before headers can appear; the provider checks isInitialized, so a read
    // before assignment gives no header rather than an exception.
    lateinit var headersInfo: Today.ViewState.HeadersInfo

    override val headerProvider: Function3<Any, Int, SimpleAdapter<Any, *>, Today.ViewState.HeadersInfo.Data?> = { data, _, _ ->
        if (this::headersInfo.isInitialized && data is HomeItem.DocumentData) {
            headersInfo.format(data.dueDate)
        } else if (this::headersInfo.isInitialized && data is Today.ViewState.DocumentData) {
            headersInfo.format(data.dueDate)
        } else {
            null
        }
    }
}
