/*
 * Holds the estimates that Gson reads from the JSON "zombie_snippets" key.
 */
package com.evmemex.network.response

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.Estimate

class ZombieEstimatesResponse {
    @SerializedName("zombie_snippets")
    lateinit var estimates: List<Estimate>
}
