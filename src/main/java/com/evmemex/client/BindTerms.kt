/*
 * Stores payment terms on the mutable client and turns the Client.NO_TERMS value into null, so
 * that having no terms is stored as absent.
 */
package com.evmemex.client

import com.evmemex.datastore.model.Client
import com.evmemex.datastore.model.MutableClient

internal object BindTerms : Function2<MutableClient, Int, Unit> {

    override fun invoke(client: MutableClient, terms: Int) {
        if (terms == Client.NO_TERMS) {
            client.content.terms = null
        } else {
            client.content.terms = terms
        }
    }

}
