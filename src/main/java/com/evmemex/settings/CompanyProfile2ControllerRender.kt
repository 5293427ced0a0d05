/*
 * Applies a view state to the page: swipe-refresh enablement, the list data, the empty-state view
 * and its texts, and the footer button. Each call sets every one of these from the state alone.
 */
package com.evmemex.settings

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager

import com.evmemex.rebar.ui.components.buttons.ButtonData

internal class CompanyProfile2ControllerRender(private val controller: CompanyProfile2.Controller) : ((CompanyProfile2.ViewState) -> Unit) {
    override fun invoke(viewState: CompanyProfile2.ViewState) {
        controller.dataBinding.reviewSwipeRefresh.isEnabled = viewState.refreshEnabled
        (controller.dataBinding).reviewSwipeRefresh.isRefreshing = false
        controller.adapter.updateData(viewState.items)
        val layoutManager =
            (controller.dataBinding).settingsList.layoutManager as LinearLayoutManager
        // List position is restored after updateData, so it applies to the new items.
        controller.restoreListStateOnRender(layoutManager)
        // Set up the blank state
        controller.adapter.updateEmptyStateView(controller.dataBinding.emptyState.root)
        controller.dataBinding.emptyState.setHeader(viewState.emptyStateHeader)
        controller.dataBinding.emptyState.setDescription(viewState.emptyStateMessage)
        controller.dataBinding.emptyState.setImageRes(viewState.emptyStateIcon)

        controller.dataBinding.footerButton.isVisible = viewState.footerEnabled
        // toString turns footerText, whatever its type, into the button's plain label.
        controller.dataBinding.footerButton.onData(
            ButtonData(viewState.footerText.toString())
        )
    }
}
