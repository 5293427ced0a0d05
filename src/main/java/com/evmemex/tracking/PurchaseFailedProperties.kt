/*
 * Records a purchase failure's error code, message and reason. Each key is put even when its value
 * is null.
 */
package com.evmemex.tracking

internal class PurchaseFailedProperties(
        private val errorCode: String?,
        private val errorMessage: String?,
        private val reason: String?) : Properties {

    override fun invoke(p1: MutableMap<String, Any?>) {
        p1.put("error_code", errorCode)
        p1.put("error_message", errorMessage)
        p1.put("reason", reason)
    }
}
