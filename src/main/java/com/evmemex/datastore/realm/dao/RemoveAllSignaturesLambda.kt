/*
 * Clears both the client and the company signature on a document's content, leaving all else
 * untouched.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.model.MutableDocument

internal object RemoveAllSignaturesLambda : Function1<MutableDocument, Unit> {
    override fun invoke(mutate: MutableDocument) {
        mutate.content.clientSignature = null
        mutate.content.companySignature = null
    }
}
