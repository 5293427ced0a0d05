/*
 * Returns the invoices list from a zombie invoices response unchanged, with no filtering.
 */
package com.evmemex.network

import com.evmemex.datastore.model.Invoice
import com.evmemex.network.response.ZombieInvoicesResponse

internal object ZombieInvoicesMapper : (ZombieInvoicesResponse) -> List<Invoice> {
    override fun invoke(zombieInvoicesResponse: ZombieInvoicesResponse): List<Invoice> {
        return zombieInvoicesResponse.invoices
    }
}
