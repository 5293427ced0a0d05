/*
 * Defines every row the home list can show as a closed set of types, each pairing a stable id with
 * the layout resource that draws it. One-off rows use fixed small ids, while repeatable rows take
 * their id from the data they wrap, so an adapter can match rows across list updates. Insight rows
 * share one container layout and supply their own ids.
 */
package com.evmemex.home.ui

import com.evmemex.datastore.model.ActionCard
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.DocumentHistory
import com.evmemex.datastore.model.TaskList
import com.evmemex.datastore.model.dueDate
import com.evmemex.home.abandonedinvoice.data.AbandonedInvoiceData
import com.evmemex.home.insights.feature.data.InsightMetrics
import com.evmemex.home.insights.feature.data.RevealState
import com.evmemex.home.instantpayout.InstantPayoutHomeCardUiData
import com.evmemex.home.paymentsrevenue.PaymentRevenueUseCase
import com.evmemex.invoice2goplus.R
import com.evmemex.rebar.ui.components.message.ActionAlertData
import com.evmemex.widget.adapterItemId

/**
 * Both values are fixed when the row is built; equal stableId values mark rows as the same item.
 */
sealed class HomeItem(val stableId: Long, val layoutRes: Int) {

    object Feedback: HomeItem(7L, R.layout.include_today_feedback)

    data class HeaderItem(val content: CharSequence): HomeItem(3L, R.layout.list_item_home_header)

    data class EmptyDocument(val showUpgrade: Boolean): HomeItem(2L, R.layout.list_item_home_experiment_empty_document)

    data class BusinessName(val businessName: String): HomeItem(5L, R.layout.list_item_home_experiment_business_name)

    object LoadingDocument: HomeItem(4L, R.layout.list_item_home_experiment_loading_document)

    data class DocumentData(
        val document: Document,
        val history: DocumentHistory? = null,
        val readyToSend: Boolean? = null
    ): HomeItem(document.adapterItemId, R.layout.list_item_today_document) {
        /**
         * Computed once from the document when the row is created, not on each read.
         */
        val dueDate = document.dueDate
    }

    /**
     * The id is the title's hash, so two headers with equal text get the same id.
     */
    data class InvoiceHeader(val sectionTitle: CharSequence) : HomeItem(sectionTitle.hashCode().toLong(), R.layout.databinding_home_section_title)

    /**
     * All counts and amounts default to zero, so an empty report can be built with no arguments.
     */
    data class ReportData(
        val overdueCount: Int = 0,
        val overdueAmount: Long = 0L,
        val unpaidCount: Int = 0,
        val unpaidAmount: Long = 0L
    ): HomeItem(6, R.layout.include_item_today_report)

    /**
     * The id stays 1 whether or not data is null.
     */
    data class AlertBanner(val data: ActionAlertData? = null) : HomeItem(1, R.layout.list_item_alert_banner)

    sealed class InsightsItem(stableId: Long): HomeItem(stableId, R.layout.databinding_insight_container) {
        /**
         * Keyed by the reveal state's hash, so headers sharing a state share an id regardless of
         * title or error.
         */
        data class Header(
            val state: RevealState,
            val title: CharSequence,
            val button: CharSequence,
            val error: Pair<CharSequence, CharSequence>?
        ): InsightsItem(state.hashCode().toLong())

        /**
         * Keyed by metric type, so each type maps to one row id whatever its tax year.
         */
        data class Metric(
            val title: CharSequence,
            val total: CharSequence,
            val metric: InsightMetrics.MetricType,
            val taxYear: Int?
        ): InsightsItem(metric.hashCode().toLong())
    }

    /**
     * Uses serverId when present and falls back to _id when it is null.
     */
    data class ActionCardItem(val data: ActionCard) : HomeItem((data.serverId ?: data._id).hashCode().toLong(), R.layout.list_item_action_card)

    data class AbandonedInvoiceCardItem(val data: AbandonedInvoiceData) : HomeItem(10L, R.layout.list_item_abandoned_invoice_card)

    data class PaymentRevenueCard(val data: PaymentRevenueUseCase.PaymentRevenueCardData) : HomeItem(9L, R.layout.list_item_cashflow_ianav_card)

    data class InstantPayoutCard(val data: InstantPayoutHomeCardUiData) : HomeItem(11L, R.layout.list_item_instant_payout_card)

    data class TaskItem(val item: TaskList.TaskItem) : HomeItem(item.adapterItemId, R.layout.list_item_task_card)

}
