/*
 * Gson request body that pairs render options with a wrapped statement, sent under the JSON keys
 * "options" and "statement".
 */
package com.evmemex.network

import com.google.gson.annotations.SerializedName
import com.evmemex.network.request.StatementWrapper

data class StatementPayload(
    @SerializedName("options")
    val renderOptions: RenderOptions,
    @SerializedName("statement")
    val statementWrapper: StatementWrapper
)
