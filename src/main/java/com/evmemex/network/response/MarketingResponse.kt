/*
 * Gson model of a marketing reply's status and description; both throw if read before parsing sets
 * them.
 */
package com.evmemex.network.response

import com.google.gson.annotations.SerializedName

class MarketingResponse {

    @field:SerializedName("response")
    lateinit var response: Response

    class Response {
        @field:SerializedName("status")
        lateinit var status: String

        @field:SerializedName("description")
        lateinit var description: String
    }
}
