/*
 * Defines the closed set of events that the home screen passes around. Some are user actions:
 * creating items, tapping or swiping tasks, acting on documents, action cards and abandoned
 * invoices. Others carry data updates: the task list, alert banner, notification count, business
 * name and the Today summary. Because HomeEvent and its nested groups are sealed, a `when` over
 * them can be exhaustive. InsightsHubEvent, PaymentRevenueEvent and InstantPayoutEvent do not
 * extend HomeEvent and only travel inside TodayEvent.
 */
package com.evmemex.home.ui

import com.evmemex.StringInfo
import com.evmemex.datastore.model.ActionCard
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.DocumentHistory
import com.evmemex.datastore.model.TaskList
import com.evmemex.home.abandonedinvoice.data.AbandonedInvoiceData
import com.evmemex.home.instantpayout.InstantPayoutHomeEventData
import com.evmemex.home.paymentsrevenue.PaymentRevenueRepository
import com.evmemex.invoice2goplus.R
import com.evmemex.rebar.ui.components.message.ActionAlertData
import com.evmemex.today.Today

sealed class HomeEvent {
    /**
     * This is a plain class, not a data class, so equality is by identity. The companion instances
     * are shared per Type, but a freshly built CreateNewEvent(Type.INVOICE) does not equal
     * CreateNewEvent.INVOICE.
     */
    class CreateNewEvent(val type: Type) : HomeEvent() {
        enum class Type { INVOICE, ESTIMATE, CLIENT, EXPENSE, JOB }
        companion object {
            val INVOICE = CreateNewEvent(Type.INVOICE)
            val ESTIMATE = CreateNewEvent(Type.ESTIMATE)
            val CLIENT = CreateNewEvent(Type.CLIENT)
            val EXPENSE = CreateNewEvent(Type.EXPENSE)
            val JOB = CreateNewEvent(Type.JOB)
        }
    }

    sealed class TaskEvent : HomeEvent() {
        data class Click(val task: TaskList.TaskItem, val homeItemPosition: Int) : TaskEvent()
        data class Swipe(val task: TaskList.TaskItem, val homeItemPosition: Int) : TaskEvent()
    }

    sealed class DocumentEvent : HomeEvent() {
        data class View(val document: Document, val position: Int) : DocumentEvent()
        data class Send(val document: Document) : DocumentEvent()
        data class MarkPaid(val document: Document) : DocumentEvent()
        /**
         * Unlike Send and MarkPaid, this carries only the document id, not the Document itself.
         */
        data class MarkAsSentCompleted(val documentId: String) : DocumentEvent()
        data class ClientMenu(val document: Document) : DocumentEvent()
        data class ShowHistory(val docId: String) : DocumentEvent()
        data class HistoryUpdated(val history: DocumentHistory) : DocumentEvent()
        data class DocumentRequireInfoCompleteEvent(
            val documentId: String,
            val isComplete: Boolean
        ) : DocumentEvent()
    }

    data class TaskListEvent(val taskList: List<TaskList.TaskItem>) : HomeEvent()
    /**
     * The banner data is nullable, so handlers must accept an event without an alert.
     */
    data class AlertBannerEvent(val alertData: ActionAlertData?) : HomeEvent()
    data class NotificationEvent(val count: Int) : HomeEvent()
    data class BusinessNameEvent(val companyName: String) : HomeEvent() {
        /**
         * Recomputed on every access. A blank companyName, whether empty or whitespace such as "
         * ", yields the localized home toolbar title; any other name is returned unchanged.
         */
        val businessName get() =
            if (companyName.isBlank()) StringInfo(R.string.toolbar_title_home).toString() else companyName
    }

    /**
     * paymentRevenue and instantPayout are nullable, so consumers must handle their absence
     * alongside the required fields.
     */
    data class TodayEvent(
        val header: Today.ViewState.HeadersInfo,
        val documents: List<Document>,
        val insight: InsightsHubEvent,
        val todayAllowed: Boolean,
        val overdueInvoices: List<Document>,
        val unpaidInvoices: List<Document>,
        val feedbackAllowed: Boolean,
        val paymentRevenue: PaymentRevenueEvent?,
        val instantPayout: InstantPayoutEvent?,
        val isLoading: Boolean,
    ) : HomeEvent()

    /**
     * This is not a HomeEvent; it reaches handlers only through TodayEvent.insight.
     */
    data class InsightsHubEvent(
        val isLimitedAccess: Boolean,
        val items: List<HomeItem>,
        val enabled: Boolean,
        val showCards: Boolean
    )

    data class PaymentRevenueEvent(val data: PaymentRevenueRepository.PaymentRevenueSettings)

    data class InstantPayoutEvent(val data: InstantPayoutHomeEventData)

    data class CreateNewOpenEvent(val isOpen: Boolean, val isJobsEnabled: Boolean) : HomeEvent()

    sealed class ActionCardEvent : HomeEvent() {
        data class Cards(val actionCards: List<ActionCard>) : ActionCardEvent()
        data class Action(val card: ActionCard) : ActionCardEvent()
        data class Dismiss(val card: ActionCard) : ActionCardEvent()
    }

    sealed class AbandonedInvoiceEvent : HomeEvent() {
        /**
         * A single shared instance with no payload, unlike Card and Action, which wrap
         * AbandonedInvoiceData.
         */
        object Empty : AbandonedInvoiceEvent()
        data class Card(val data: AbandonedInvoiceData) : AbandonedInvoiceEvent()
        data class Action(val data: AbandonedInvoiceData) : AbandonedInvoiceEvent()
    }
}
