package com.evmemex.document

import com.evmemex.datastore.model.MutableDocument
import com.evmemex.document.EditTaxDetails.Presenter

/**
 * Mutation that sets the inclusive flag on the used tax matching the presenter's tax.
 */
internal class SetTaxInclusive constructor(
        private val presenter: Presenter,
        private val taxIsInclusive: Boolean
) : (MutableDocument) -> Unit {
    /**
     * Only the first used tax whose serverId matches the presenter's taxId is changed. If none
     * matches, the document is left unchanged.
     */
    override fun invoke(document: MutableDocument) {
        document.content.usedTaxes.firstOrNull { it.serverId == presenter.taxId }?.let { tax -> tax.inclusive = taxIsInclusive }
    }
}
