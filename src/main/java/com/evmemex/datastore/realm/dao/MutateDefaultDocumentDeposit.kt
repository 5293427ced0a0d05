/*
 * Sets the deposit defaults of the company's deposit toggle for one document type, estimate or
 * invoice, in place.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.MutableCompanySettings
import com.evmemex.datastore.model.MutableSettings

class MutateDefaultDocumentDeposit(private val target: DocumentType,
                                   private val depositDefaults: MutableCompanySettings.MutableDepositDefaults)
    : ((MutableSettings) -> Unit) {

    override fun invoke(settings: MutableSettings) {
        // Any target other than ESTIMATE or INVOICE throws IllegalStateException via error(),
        // leaving the settings unchanged.
        when (target) {
            DocumentType.ESTIMATE       -> settings.content.companySettings.depositToggle.estimate = depositDefaults
            DocumentType.INVOICE        -> settings.content.companySettings.depositToggle.invoice = depositDefaults
            else -> error("Unsupported document type")
        }
    }
}
