/*
 * Parses a saved credit memo from created_credit_memo together with its document dependencies;
 * either lateinit field throws if it is read when the JSON lacked it.
 */
package com.evmemex.network.response

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.CreditMemo
import com.evmemex.network.request.EntityDependencies

class CreateCreditMemoResponse : BaseSaveEntityWithDependenciesResponse<CreditMemo, EntityDependencies.Document> {
    @SerializedName("dependencies")
    override lateinit var dependencies: EntityDependencies.Document

    @SerializedName("created_credit_memo")
    override lateinit var entity: CreditMemo
}
