/*
 * Decides which home-screen items the insights hub contributes, from the document count and one
 * insights hub event fixed at construction. Each method reads only those two values and its own
 * arguments, so calls may come in any order.
 */
package com.evmemex.home.insights.feature

import com.evmemex.StringInfo
import com.evmemex.datastore.model.Document
import com.evmemex.home.ui.HomeEvent
import com.evmemex.home.ui.HomeItem
import com.evmemex.invoice2goplus.R

class InsightsHubMapper(
    private val documentSize: Int,
    private val event: HomeEvent.InsightsHubEvent,
) {

    fun isShowInsightsAndDocuments() = documentSize > 0 && event.showCards

    /**
     * Returns null unless there is at least one document and the event is enabled, so callers must
     * handle a missing header.
     */
    fun getInvoiceHeader() =
        if (documentSize > 0 && event.enabled) {
            HomeItem.InvoiceHeader(StringInfo(R.string.insights_hub_invoice_section_header))
        } else {
            null
        }

    fun getInsightsItems(overdueInvoices: List<Document>, unpaidInvoices: List<Document>): List<HomeItem> =
        when {
            event.enabled || event.isLimitedAccess -> {
                event.items
            }
            else -> {

                // The fallback summary holds counts and summed outstanding balances: two overdue
                // invoices owing 10 and 5 give count 2 and total 15.
                listOf(
                    HomeItem.ReportData(
                        overdueInvoices.size,
                        overdueInvoices.sumOf { it.calculation.payments.outstandingBalance },
                        unpaidInvoices.size,
                        unpaidInvoices.sumOf { it.calculation.payments.outstandingBalance }
                    )
                )
            }
        }

    fun getInsightsWithEmptyDocuments(isTodayAllowed: Boolean, homeItems: List<HomeItem>) =
        when {
            event.showCards -> {
                // The empty-document item goes last and carries the inverse of isTodayAllowed.
                event.items + homeItems + listOf(HomeItem.EmptyDocument(!isTodayAllowed))
            }
            else -> {
                event.items + homeItems
            }
        }
}
