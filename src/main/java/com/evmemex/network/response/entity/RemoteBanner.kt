/*
 * Holds a banner as Gson reads it from JSON, with each field bound to its JSON key; toBanner later
 * copies it into the datastore Banner.
 */
package com.evmemex.network.response.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.Banner

class RemoteBanner {

    /**
     * A key missing from the JSON leaves a lateinit field unset, and reading it then throws.
     */
    @SerializedName("type")
    lateinit var type: String

    @SerializedName("name")
    lateinit var name: String

    @SerializedName("message")
    lateinit var message: String

    @SerializedName("cta")
    lateinit var cta: String

    @SerializedName("level")
    var level: Int = 0

    /**
     * Stays true when the JSON has no dismissible key.
     */
    @SerializedName("dismissible")
    var isDismissible: Boolean = true

    @SerializedName("urgency")
    lateinit var urgency: Banner.Urgency

    @SerializedName("tracking")
    var tracking: Map<String, String> = emptyMap()
}
