/*
 * Holds the credit memos that Gson reads from the JSON "zombie_snippets" key.
 */
package com.evmemex.network.response

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.CreditMemo

class ZombieCreditMemosResponse {
    @SerializedName("zombie_snippets")
    lateinit var credit_memos: List<CreditMemo>
}
