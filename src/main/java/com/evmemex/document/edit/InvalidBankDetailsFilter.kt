/*
 * Predicate over a Quad of save reason, document, edit features and settings. It passes when
 * hasInvalidBankDetails reports the document's bank details as invalid. The AfterSave part is
 * ignored, and the check uses the features' stripeAchDebit value together with the settings.
 */
package com.evmemex.document.edit

import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.FeatureSet
import com.evmemex.datastore.model.Settings
import com.evmemex.datastore.model.hasInvalidBankDetails
import com.evmemex.deeplink.generated.stripeAchDebit
import com.evmemex.document.edit.DocumentViewModels.Persistence.AfterSave
import com.evmemex.rx.Quad

object InvalidBankDetailsFilter : Function1<Quad<AfterSave, Document, FeatureSet.EDIT_DOCUMENT, Settings>, Boolean> {
    override fun invoke(quad: Quad<AfterSave, Document, FeatureSet.EDIT_DOCUMENT, Settings>): Boolean {
        val (_, document, features, settings) = quad
        return document.hasInvalidBankDetails(features.stripeAchDebit, settings)
    }
}
