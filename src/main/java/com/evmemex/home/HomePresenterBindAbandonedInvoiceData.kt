/*
 * Pulls the invoice data out of an abandoned-invoice action event and returns it unchanged, with
 * no copying or checks.
 */
package com.evmemex.home

import com.evmemex.home.abandonedinvoice.data.AbandonedInvoiceData
import com.evmemex.home.ui.HomeEvent

internal object HomePresenterBindAbandonedInvoiceData
    : (HomeEvent.AbandonedInvoiceEvent.Action) -> AbandonedInvoiceData {
    override fun invoke(action: HomeEvent.AbandonedInvoiceEvent.Action): AbandonedInvoiceData {
        return action.data
    }
}
