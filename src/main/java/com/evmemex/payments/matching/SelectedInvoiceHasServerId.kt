/*
 * True only when an invoice is selected and its serverId is non-null.
 */
package com.evmemex.payments.matching

object SelectedInvoiceHasServerId : (MatchTransactionPage.ViewState) -> Boolean {
    override fun invoke(viewState: MatchTransactionPage.ViewState): Boolean = viewState.selectedInvoice?.serverId != null
}
