/*
 * Copies the deposit toggle state and percentage from the screen's view state into the company's
 * mutable deposit defaults when invoked with them.
 */
package com.evmemex.document

import com.evmemex.datastore.model.MutableCompanySettings

internal class DepositDefaultsUpdater(private val viewState: EditDocumentPaymentRequest.ViewState) :
    (MutableCompanySettings.MutableDepositDefaults) -> Unit {
    override fun invoke(defaults: MutableCompanySettings.MutableDepositDefaults) {
        defaults.apply {
            toggleState = viewState.deposit.toggleState
            value = viewState.deposit.percentage
        }
    }
}
