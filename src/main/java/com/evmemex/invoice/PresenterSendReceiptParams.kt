/*
 * Writes the stored flag under the send_receipt key of the given map, replacing any earlier entry;
 * a null flag is stored as a null value.
 */
package com.evmemex.invoice

import kotlin.Unit

class PresenterSendReceiptParams(
    private val isSendingReceipt: Boolean?

) : (MutableMap<String, Any?>) -> Unit {

    override fun invoke(params: MutableMap<String, Any?>) {
        params["send_receipt"] = isSendingReceipt
    }

}
