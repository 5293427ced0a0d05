/*
 * Gson model of a purchase activation reply, judged by its status string.
 */
package com.evmemex.network.response

import com.google.gson.annotations.SerializedName

data class ActivatePurchaseResponse(@SerializedName("status") val status: String) {
    /**
     * True only for the exact, case-sensitive status PurchaseRecorded; a null status left by Gson
     * gives false rather than throwing.
     */
    fun success() = "PurchaseRecorded" == status
}
