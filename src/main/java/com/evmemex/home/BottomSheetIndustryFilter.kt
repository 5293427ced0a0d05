package com.evmemex.home

import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.docType
import com.evmemex.payments.i2gmoney.ccp.industry.IndustryCodeNeededHelper

internal object BottomSheetIndustryFilter :
    (Triple<Document, Boolean, Boolean?>) -> Boolean {

    override fun invoke(triple: Triple<Document, Boolean, Boolean?>): Boolean {
        val (doc, canEditDoc, showSI) = triple
        // Show bottom sheet if the document can be edited and one of 2 conditions is satisfied:
        //      1. Industry is applicable, and showSI is not false
        //      2. Industry is not applicable
        val isApplicelbe = IndustryCodeNeededHelper.isIndustryApplicable(doc.docType)
        // For an editable document with an applicable industry, exactly one of this and
        // IndustryCodeNeededFilter passes; null showSI lands here.
        return canEditDoc && (isApplicelbe && showSI != false || !isApplicelbe)
    }
}
