/*
 * Assembles the client profile view state from eight values, mostly passed through unchanged, and
 * derives two of its fields: display terms, which are null when the client has no terms, and the
 * shipping flag.
 */
package com.evmemex.client

import com.evmemex.datastore.model.Client
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.DocumentFiltering
import com.evmemex.datastore.model.displayTerms
import io.reactivex.functions.Function8

internal class ViewStateCombiner : Function8<
    Client,
    ClientProfile.Tab,
    Boolean,
    Boolean,
    DocumentFiltering,
    List<Document>,
    ClientProfile.SummaryState,
    Boolean,
    ClientProfile.ViewState,
    > {
    /**
     * The sources must come in this order, because the two Booleans after the tab share a type and
     * a swap would not be caught.
     */
    override fun apply(
        client: Client,
        tab: ClientProfile.Tab,
        featureAllowed: Boolean,
        highlightFeature: Boolean,
        filter: DocumentFiltering,
        activities: List<Document>,
        summary: ClientProfile.SummaryState,
        showShipping: Boolean,
    ): ClientProfile.ViewState = ClientProfile.ViewState(
        client,
        client.content.terms?.let { client.displayTerms },
        tab,
        activities,
        filter,
        featureAllowed,
        highlightFeature,
        summary,
        // Shipping is shown only when enabled and the client has a shipping address
        showShipping && !client.content.shippingAddress.isNullOrEmpty(),
    )
}
