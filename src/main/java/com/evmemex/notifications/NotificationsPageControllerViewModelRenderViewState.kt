/*
 * Applies each view state to the screen in order: it sets the refresh indicator from isLoading,
 * passes the notifications to the adapter, restores the list position through the controller, and
 * then shows the delete confirmation if one is requested.
 */
package com.evmemex.notifications

import androidx.recyclerview.widget.LinearLayoutManager
import kotlin.Unit

internal class NotificationsPageControllerViewModelRenderViewState(
    private val viewModel: NotificationsPageControllerViewModel,
    private val controller: NotificationsPage.Controller) : (NotificationsPage.ViewState) -> Unit {

    override fun invoke(viewState: NotificationsPage.ViewState) {
        // DATA
        viewModel.toggleRefreshUi(refreshing = viewState.isLoading)
        controller.adapter.updateData(viewState.notifications)
        (controller.viewBinding.list.layoutManager as LinearLayoutManager)
            .let(controller::restoreListStateOnRender)

        // SIDE EFFECTS
        viewState.showDeleteConfirmation.let {
            val show = it.first
            val entities = it.second
            // The dialog opens only when the flag is true and entities are present, so a (true,
            // null) pair does nothing.
            if (show && entities != null) {
                viewModel.showDeleteConfirmation(entities)
            }
        }

    }
}
