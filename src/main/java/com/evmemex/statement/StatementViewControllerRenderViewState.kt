/*
 * Renders a statement view state onto the controller. It binds the state, pushes its rows into the
 * adapter, restores the list state, records where the balance due row sits, rebuilds the floating
 * action bar menu, and then switches loading and preview.
 */
package com.evmemex.statement

import androidx.recyclerview.widget.LinearLayoutManager
import com.evmemex.app.databinding.PageStatementViewBinding
import com.evmemex.document.edit.DocumentComponent
import com.evmemex.invoice2goplus.R

internal class StatementViewControllerRenderViewState(private val viewModel: ControllerViewModel) : (StatementView.ViewState) -> Unit {
	override fun invoke(viewState: StatementView.ViewState) {
		val data = viewState.rowElements

		val controller = viewModel.controller

		controller.dataBinding.viewState = viewState

		controller.adapter.updateData(data)

		controller.restoreListStateOnRender((controller.dataBinding as PageStatementViewBinding).elementsList.layoutManager as LinearLayoutManager)

		// indexOfFirst gives -1 when the rows hold no balance due element.
		controller.balanceDuePosition = data.indexOfFirst { it is DocumentComponent.BalanceDueElement }

		// Enable the payments item only when the balance is positive
		(controller.dataBinding as PageStatementViewBinding).floatingActionBar.setContent(R.menu.fab_actions_statement, StatementViewControllerPaymentsMenuSetup(viewState))

		// The loading indicator follows the state's flag on every render, so a state with
		// isLoading false always hides it.
		if (viewState.isLoading) {
			viewModel.showLoading()
		} else {
			viewModel.hideLoading()
		}

		controller.togglePreview(viewState)
	}
}
