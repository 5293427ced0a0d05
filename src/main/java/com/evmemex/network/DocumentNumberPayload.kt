package com.evmemex.network

import com.google.gson.annotations.SerializedName

/**
 * Request body for the save*Number calls: the next number of that document type.
 */
data class DocumentNumberPayload(@SerializedName("number") val number: Int)
