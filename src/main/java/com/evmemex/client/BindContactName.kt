/*
 * Copies the given text into the mutable client's contact name unchanged, with no trimming.
 */
package com.evmemex.client

import com.evmemex.datastore.model.MutableClient

internal object BindContactName : Function2<MutableClient, String, Unit> {

    override fun invoke(client: MutableClient, value: String) {
        client.content.contactName = value
    }

}
