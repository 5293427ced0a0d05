/*
 * Applies an edit-item view state to the controller: the rate-amount constraint, the binding's
 * view state, the tax list and unit-type rendering.
 */
package com.evmemex.document

import io.reactivex.Observable

internal class ViewStateRenderer(
    private val scope: EditDocumentItem.Controller,
    private val viewModel: EditDocumentItem.ViewModel
) : (EditDocumentItem.ViewState) -> Unit {
    override fun invoke(viewState: EditDocumentItem.ViewState) {
        val content = viewState.item.pContent
        // With no content or no settings, quantity and rate default to shown.
        val showQuantityAndRate = content?.settings?.showQuantityAndRate ?: true
        scope.setRateAmountConstraint(showQuantityAndRate)
        scope.dataBinding.viewState = viewState
        scope.taxAdapter.updateData(viewState.taxInfo)
        // Unit type is rendered only when the item has content.
        content?.also { it ->
            val type = viewState.item.type
            val settings = it.settings
            viewModel.renderUnitType.apply(Observable.just(type to settings))
        }
    }
}
