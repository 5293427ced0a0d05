/*
 * Detaches the client from a document by replacing its billing with a fresh Billing instance.
 * Payable documents also lose their ACH credit bank details.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.MutableDocument
import com.evmemex.datastore.model.MutablePayable

internal object RemoveClientLambda : Function1<MutableDocument, Unit> {
    override fun invoke(mutate: MutableDocument) {
        val companyDetails = Document.Content.Billing.newInstance()
        with(mutate.content) {
            // The cast requires newInstance to produce a mutable billing object.
            billing = companyDetails as MutableDocument.MutableContent.MutableBilling
        }
        (mutate as? MutablePayable)?.apply {
            mutate.achCreditBankDetails = null
        }
    }
}
