package com.evmemex.datastore.model.secondary

import com.google.gson.annotations.SerializedName

/**
 * Gson model of a token header. Type, x5t and kid default to empty, and the algorithm defaults to
 * HS256 when that key is absent.
 */
open class JwtHeader {
    @SerializedName("typ")
    var type: String = ""

    @SerializedName("alg")
    var algorithm: String = "HS256"

    @SerializedName("x5t")
    var x5t: String = ""

    @SerializedName("kid")
    var kid: String = ""

}
