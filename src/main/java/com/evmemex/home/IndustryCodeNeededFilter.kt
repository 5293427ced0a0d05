/*
 * Passes only editable documents whose type is industry-applicable and whose showSI flag is
 * explicitly false.
 */
package com.evmemex.home

import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.docType
import com.evmemex.payments.i2gmoney.ccp.industry.IndustryCodeNeededHelper

internal object IndustryCodeNeededFilter :
    (Triple<Document, Boolean, Boolean?>) -> Boolean {

    override fun invoke(triple: Triple<Document, Boolean, Boolean?>): Boolean {
        val (doc, canEditDoc, showSI) = triple
        val isApplicelbe = IndustryCodeNeededHelper.isIndustryApplicable(doc.docType)
        // A null showSI fails here, so this filter and BottomSheetIndustryFilter never pass the
        // same triple.
        return canEditDoc && isApplicelbe && showSI == false
    }
}
