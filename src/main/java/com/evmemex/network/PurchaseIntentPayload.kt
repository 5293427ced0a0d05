package com.evmemex.network

import com.google.gson.annotations.SerializedName

/**
 * Request body for getPurchaseIntent: the uri of the purchase being started.
 */
data class PurchaseIntentPayload(@SerializedName("uri") val uri: String)
