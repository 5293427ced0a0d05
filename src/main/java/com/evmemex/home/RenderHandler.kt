/*
 * Applies a HomeViewState to the home screen in one pass: adapter data and header decoration, list
 * scroll state, the notification menu badge and title, and the create FAB with its five action
 * buttons. Each part is set from the state on every call rather than only when it changes, so
 * rendering the same state twice leaves the screen the same.
 */
package com.evmemex.home

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.evmemex.StringInfo
import com.evmemex.home.ui.HomeViewState
import com.evmemex.invoice2goplus.R

internal class RenderHandler(private val controller: Home.Controller) : (HomeViewState) -> Unit by ({
    controller.adapter.updateData(it.homeItems)
    controller.docItemDecoration.headersInfo = it.documentHeader
    val layoutManager =
        controller.dataBinding.list.layoutManager as LinearLayoutManager
    /**
     * Runs after updateData, so any saved list state is restored against the new items rather than
     * the old ones.
     */
    controller.restoreListStateOnRender(layoutManager)
    controller.menuHelper.setBadgeCount(R.id.menu_notification, it.notificationCount)
    /**
     * notificationCount is passed both inside the argument array and as a separate value alongside
     * the plural resource.
     */
    controller.menuHelper.setTitle(
        R.id.menu_notification,
        StringInfo(
            R.plurals.home_notification_count,
            arrayOf(it.notificationCount),
            it.notificationCount
        )
    )
    controller.expandFab(it.createViewState.showCreate)
    /**
     * Each create button is shown only when its flag is true, and hidden with GONE so it takes no
     * layout space.
     */
    controller.dataBinding.createInvoice.visibility =
        if (it.createViewState.showInvoice) View.VISIBLE else View.GONE
    controller.dataBinding.createEstimate.visibility =
        if (it.createViewState.showEstimate) View.VISIBLE else View.GONE
    controller.dataBinding.createClient.visibility =
        if (it.createViewState.showClient) View.VISIBLE else View.GONE
    controller.dataBinding.createExpense.visibility =
        if (it.createViewState.showExpenses) View.VISIBLE else View.GONE
    controller.dataBinding.createJob.visibility =
        if (it.createViewState.showJobs) View.VISIBLE else View.GONE
})
