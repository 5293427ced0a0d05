/*
 * Wraps one credit memo that Gson reads from the "credit_memo" key as the base response's entity.
 */
package com.evmemex.network.response

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.CreditMemo

class GetCreditMemoResponse : BaseGetResponse<CreditMemo> {
    @SerializedName("credit_memo")
    override lateinit var entity: CreditMemo
}
