/*
 * Maps a missing-name flag to the customer-selector controller source for this invoice.
 */
package com.evmemex.document.markaspaid

import com.evmemex.client.CustomerSelector
import com.evmemex.controller.BaseController
import com.evmemex.datastore.model.ClientDao
import com.evmemex.datastore.model.DocumentType
import com.evmemex.di.getDI
import io.reactivex.ObservableSource

internal class MissingBillingNameSelector(private val viewModel: MarkAsPaidControllerViewModel, private val invoiceID: String) : (Boolean) -> ObservableSource<out BaseController<*>> {
    /**
     * The flag argument is ignored, and each call looks up the ClientDao from the view model's DI
     * container and pairs the invoice ID with INVOICE.
     */
    override fun invoke(missing: Boolean): ObservableSource<out BaseController<*>> = CustomerSelector.getControllerForCustomerSelector(
            clientDao = viewModel.getDI().instanceFromType<ClientDao>(),
            true,
            Pair(invoiceID, DocumentType.INVOICE)
    )
}
