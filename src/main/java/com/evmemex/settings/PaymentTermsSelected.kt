/*
 * Saves the chosen payment terms into the document preset settings through the update strategy,
 * subscribing via asyncSubscribe.
 */
package com.evmemex.settings

import com.evmemex.datastore.asyncSubscribe

internal class PaymentTermsSelected(private val listLambda: BindSettingsList) : (Int) -> Unit {
    override fun invoke(terms: Int) {
        listLambda.presenter.updateStrategy.mutateDocumentPresetSettings {
            this.terms = terms
        }.asyncSubscribe()
    }
}
