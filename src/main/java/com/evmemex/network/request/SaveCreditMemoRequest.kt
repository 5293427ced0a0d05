/*
 * Save body pairing a CreditMemo with EntityDependencies.Document, so Gson writes the memo under
 * "credit_memo" next to "dependencies".
 */
package com.evmemex.network.request

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.CreditMemo

class SaveCreditMemoRequest(
    @SerializedName("credit_memo") override val entity: CreditMemo,
    @SerializedName("dependencies") override val dependencies: EntityDependencies.Document
) : BaseSaveEntityRequest<CreditMemo, EntityDependencies.Document>
