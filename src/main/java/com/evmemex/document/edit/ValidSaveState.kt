/*
 * Decides whether the current edit state may be saved. The document must have no invalid deposit,
 * an untruncated calculation and valid bank details.
 */
package com.evmemex.document.edit

import com.evmemex.datastore.model.FeatureSet
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.Settings
import com.evmemex.datastore.model.hasInvalidBankDetails
import com.evmemex.datastore.model.hasInvalidDeposit
import com.evmemex.deeplink.generated.stripeAchDebit
import com.evmemex.document.edit.DocumentViewModels.Persistence.AfterSave
import com.evmemex.rx.Quad

object ValidSaveState : (Quad<AfterSave, Document, FeatureSet.EDIT_DOCUMENT, Settings>) -> Boolean {

    override fun invoke(quad: Quad<AfterSave, Document, FeatureSet.EDIT_DOCUMENT, Settings>): Boolean {
        val document = quad.component2()
        // Bank details are checked against the feature set's stripeAchDebit value and the
        // settings. The AfterSave element of the tuple is never read.
        val validBankDetails = !document.hasInvalidBankDetails(
            quad.component3().stripeAchDebit,
            quad.component4()
        )
        return !document.hasInvalidDeposit() && !document.calculation.truncated && validBankDetails
    }
}
