/*
 * Turns settings into the invoice paired with a starting send-receipt flag that is true only when
 * company payment receipts are ON and the invoice has client name and email.
 */
package com.evmemex.invoice

import com.evmemex.datastore.model.CompanySettings
import com.evmemex.datastore.model.Invoice
import com.evmemex.datastore.model.Settings
import com.evmemex.document.hasClientNameAndEmail
import io.reactivex.functions.Function

internal class InitialObservableReceiptsMapper(private val invoice: Invoice) : Function<Settings, Pair<Invoice, Boolean>> {
    override fun apply(settings: Settings): Pair<Invoice, Boolean> {
        // For example, receipts ON but no client email gives (invoice, false).
        return Pair(
            invoice,
            settings.content.companySettings.paymentReceipts == CompanySettings.ReceiptsToggle.ON
                    && invoice.hasClientNameAndEmail
        )
    }
}
