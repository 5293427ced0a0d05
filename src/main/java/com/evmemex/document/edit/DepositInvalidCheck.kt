/*
 * A predicate over an AfterSave and document pair that reads only the document, so the AfterSave
 * value never changes the result.
 */
package com.evmemex.document.edit

import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.hasInvalidDeposit
import com.evmemex.document.edit.DocumentViewModels.Persistence.AfterSave

import kotlin.Pair

/**
 * Checks whether the document has an invalid deposit.
 */
object DepositInvalidCheck : (Pair<AfterSave, Document>) -> Boolean {
    override fun invoke(pair: Pair<AfterSave, Document>): Boolean = pair.second.hasInvalidDeposit()
}
