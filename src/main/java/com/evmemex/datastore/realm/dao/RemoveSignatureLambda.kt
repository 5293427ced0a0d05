/*
 * Clears exactly one signature on the document content: the company one when the flag is true,
 * otherwise the client one.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.model.MutableDocument

internal class RemoveSignatureLambda(private val companySignature: Boolean) :
    Function1<MutableDocument, Unit> {
    override fun invoke(mutate: MutableDocument) {
        if (companySignature) {
            mutate.content.companySignature = null
        } else {
            mutate.content.clientSignature = null
        }
    }
}
