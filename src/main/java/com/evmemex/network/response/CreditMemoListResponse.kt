/*
 * Parses credit memo snippets and the ids of deleted credit memos. validate copies the non-null
 * snippets into entities, which Gson skips because it is transient.
 */
package com.evmemex.network.response

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.CreditMemo

class CreditMemoListResponse : BaseListEntityResponse<CreditMemo> {
    @Transient override var entities = emptyList<CreditMemo>()
        private set
    @SerializedName("deleted_credit_memos") override val deletedEntityServerIds = emptyList<String>()

    @SerializedName("credit_memo_snippets")
    private val parsedCreditMemos = emptyList<CreditMemo?>()

    /**
     * Until this runs after parsing, entities stays empty.
     */
    override fun validate() {
        entities = parsedCreditMemos.filterNotNull()
    }
}
