/*
 * Assembles the ordered list of rows the home screen shows from its raw inputs: an optional alert
 * banner, business name, action cards, tasks and today's items. The derived lists are computed
 * once, when the state is constructed, and homeItems joins them. Inputs that are used only to
 * build rows stay private, so callers read the result through homeItems.
 */
package com.evmemex.home.ui

import com.evmemex.StringInfo
import com.evmemex.datastore.model.ActionCard
import com.evmemex.datastore.model.TaskList
import com.evmemex.home.abandonedinvoice.data.AbandonedInvoiceData
import com.evmemex.invoice2goplus.R
import com.evmemex.rebar.ui.components.message.ActionAlertData
import com.evmemex.today.Today

data class HomeViewState(
    private val taskItems: List<TaskList.TaskItem>,
    val todayItems: List<HomeItem>,
    private val showTodayLoading: Boolean,
    private val businessName: String,
    val documentHeader: Today.ViewState.HeadersInfo,
    val notificationCount: Int,
    private val alertBanner: ActionAlertData?,
    val createViewState: CreateViewState,
    private val actionCards: List<ActionCard>,
    private val abandonedInvoiceCardData: AbandonedInvoiceData?,
) {
    /**
     * A header row is added only when at least one task exists. For example, two tasks give three
     * rows (the header plus two TaskItems), and no tasks give no rows.
     */
    private val taskHomeItems =
        if (taskItems.isNotEmpty()) {
            listOf(
                HomeItem.HeaderItem(
                    content = StringInfo(R.string.home_task_header),
                ),
            ) + taskItems.map { HomeItem.TaskItem(it) }
        } else {
            listOf()
        }

    /**
     * Only the first hero card is used. The abandoned invoice card fills this slot only when no
     * card is hero, so the slot holds at most one row.
     */
    private val heroActionsCardHomeItems =
        actionCards
            .firstOrNull { it.isHero }
            ?.let {
                listOf(HomeItem.ActionCardItem(it))
            } ?: abandonedInvoiceCardData?.let { listOf(HomeItem.AbandonedInvoiceCardItem(it)) }
        ?: emptyList()

    /**
     * Only the first non-hero card is shown, and it is placed after the tasks.
     */
    private val actionsCardHomeItems =
        actionCards.firstOrNull { it.isHero.not() }?.let { listOf(HomeItem.ActionCardItem(it)) } ?: emptyList()

    /**
     * Declared after the helper lists because property initializers run top to bottom; moving it
     * above them would read them before they are set. While loading, a single loading row replaces
     * todayItems, even if todayItems is not empty.
     */
    val homeItems: List<HomeItem> =
        (alertBanner?.let { listOf(HomeItem.AlertBanner(it)) } ?: listOf()) +
            HomeItem.BusinessName(businessName) +
            heroActionsCardHomeItems +
            taskHomeItems +
            actionsCardHomeItems +
            (if (showTodayLoading) listOf(HomeItem.LoadingDocument) else todayItems)

    companion object {
        // Starting state with loading on and no content, so its homeItems are the empty business
        // name row followed by the loading row.
        val DEFAULT =
            HomeViewState(
                taskItems = listOf(),
                todayItems = listOf(),
                showTodayLoading = true,
                businessName = "",
                documentHeader = Today.ViewState.HeadersInfo(),
                notificationCount = 0,
                alertBanner = null,
                createViewState = CreateViewState(),
                actionCards = emptyList(),
                abandonedInvoiceCardData = null,
            )
    }
}
