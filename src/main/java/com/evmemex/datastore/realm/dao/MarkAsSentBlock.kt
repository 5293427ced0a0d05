/*
 * Mutation that toggles a document's email state from the given flag: true sets UNSENT, while
 * false stamps sentDate with the current time and sets SENT.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.MutableDocument
import java.util.Date

internal class MarkAsSentBlock(
    private val documentIsSent: Boolean
) : (MutableDocument) -> Unit {
    override fun invoke(mutate: MutableDocument) {
        if (documentIsSent) {
            mutate.states.email = Document.States.Email.UNSENT
        } else {
            mutate.states.sentDate = Date()
            mutate.states.email = Document.States.Email.SENT
        }
        // Set on both branches, so either change marks the document dirty; sentDate is left as it
        // was when going back to UNSENT.
        mutate._isDirty = true
    }
}
