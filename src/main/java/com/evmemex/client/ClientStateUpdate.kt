/*
 * Copies the profile summary's balance and document flag onto a mutable client, then clears the
 * client's dirty flag.
 */
package com.evmemex.client

import com.evmemex.datastore.model.MutableClient

/**
 * Holds the view state whose summary supplies the values, and each invoke reads it again.
 */
internal class ClientStateUpdate(
    private val viewState: ClientProfile.ViewState,
) : (MutableClient) -> Unit {
    override operator fun invoke(client: MutableClient): Unit =
        run {
            client.totalOwedForCompanyCurrency = viewState.summary.balanceAmount
            client.hasDocumentForCompanyCurrency = viewState.summary.hasDocumentForCompanyCurrency
            client.setDirty(false)
        }
}
