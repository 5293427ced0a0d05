/*
 * Holds the invoices that Gson reads from the JSON "zombie_snippets" key.
 */
package com.evmemex.network.response

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.Invoice

class ZombieInvoicesResponse {
    @SerializedName("zombie_snippets")
    lateinit var invoices: List<Invoice>
}
