/*
 * Holds the credit memo returned under updated_credit_memo and its document dependencies, filling
 * both members that BaseSaveEntityWithDependenciesResponse declares.
 */
package com.evmemex.network.response

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.CreditMemo
import com.evmemex.network.request.EntityDependencies

class EditCreditMemoResponse : BaseSaveEntityWithDependenciesResponse<CreditMemo, EntityDependencies.Document> {
    @SerializedName("updated_credit_memo")
    override lateinit var entity: CreditMemo
    @SerializedName("dependencies")
    override lateinit var dependencies: EntityDependencies.Document
}
