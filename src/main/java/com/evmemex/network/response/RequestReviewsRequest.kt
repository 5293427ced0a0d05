/*
 * Request body that sends a client's serverId under the client_id key.
 */
package com.evmemex.network.response

import com.google.gson.annotations.SerializedName

data class RequestReviewsRequest(@SerializedName("client_id") val serverId: String)
