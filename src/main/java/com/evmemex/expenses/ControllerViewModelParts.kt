/*
 * Forwards ControllerViewModel to its controller: the getters read controller anew on every
 * access, and the two functions wrap its render method and export confirmation.
 */
package com.evmemex.expenses

import com.evmemex.Consumer

// The controller's pieces, as ControllerViewModel reads them.
internal val ControllerViewModel.listDeleteFilter get() = controller.listDeleteFilter
internal val ControllerViewModel.listDeleteMapper get() = controller.listDeleteMapper
internal val ControllerViewModel.expenseClickFilter get() = controller.expenseClicksFilter
internal val ControllerViewModel.expenseClickMapper get() = controller.expenseClicksMapper
internal val ControllerViewModel.exportClickMapper get() = controller.exportClicksHandler

/**
 * The returned function looks up controller at each call.
 */
internal fun renderLambda(viewModel: ControllerViewModel): (ExpensesList.ViewState) -> Unit = { viewModel.controller.render(it) }

/**
 * This captures the controller once, when the confirmer is built.
 */
internal fun showExportConfirmationLambda(viewModel: ControllerViewModel): Consumer<String> =
    ExpensesListExportConfirmer(viewModel.controller)
