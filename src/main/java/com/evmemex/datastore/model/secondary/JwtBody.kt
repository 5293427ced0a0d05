package com.evmemex.datastore.model.secondary

import com.google.gson.annotations.SerializedName

/**
 * Gson model of decoded token claims: authorisation time, expiry, name, role, user id and
 * accounts.
 */
open class JwtBody {
    /**
     * The class has a no-argument constructor, so Gson keeps these zero or empty defaults for any
     * claim missing from the JSON.
     */
    @SerializedName("auth_time")
    var authorisationTimeStamp: Long = 0

    @SerializedName("exp")
    var expiryTimestamp: Long = 0

    @SerializedName("name")
    var name: String = ""

    @SerializedName("role")
    var role: String = ""

    @SerializedName("userId")
    var userId: String = ""

    @SerializedName("accounts")
    var accounts: String = ""

}
