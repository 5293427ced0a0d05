/*
 * Mutation that edits a document's deposit and then brings its calculation up to date. The deposit
 * is edited in place only when hasDeposit holds and it is non-null; otherwise a new deposit built
 * from the same block replaces it.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.classInfo
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.MutableDocument
import com.evmemex.datastore.model.hasDeposit

internal class MutateDepositBlock(
    private val block: MutableDocument.MutableContent.MutableDeposit.() -> Unit,
    private val dao: RealmGenericDocumentDao<*, *>
) : (MutableDocument) -> Unit {
    override fun invoke(mutate: MutableDocument) {
        when {
            mutate.hasDeposit && mutate.content.deposit != null -> mutate.content.deposit!!.block()
            else -> mutate.content.deposit =
                Document.Content.Deposit.newInstance(block) as MutableDocument.MutableContent.MutableDeposit
        }
        // Recalculate and copy the fresh calculation into the mutated document
        val calculation = dao.yabacus.calculateAndUpdateStates(mutate).blockingGet().calculation
        // blockingGet waits for the DAO's yabacus on the calling thread. clone then takes the
        // fresh calculation as source and the document's own calculation as target, with false as
        // its last argument.
        calculation.classInfo.clone(calculation, mutate.calculation, false)
    }
}
