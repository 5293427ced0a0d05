/*
 * Wraps a nullable send-receipt flag in a new PresenterSendReceiptParams on each call, returning a
 * map-filling function that writes that flag.
 */
package com.evmemex.invoice

import kotlin.Unit

object PresenterSendReceiptParamsFactory : (Boolean?) -> (MutableMap<String, Any?>) -> Unit {

    override fun invoke(isSendingReceipt: Boolean?): (MutableMap<String, Any?>) -> Unit {
        return PresenterSendReceiptParams(isSendingReceipt)
    }
}
