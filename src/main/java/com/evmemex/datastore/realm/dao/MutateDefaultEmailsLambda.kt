/*
 * Applies a caller's edit to one email template in the company email defaults, picking the slot
 * from the emailable type given at construction. It runs only when a caller invokes it with a
 * MutableSettings.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.model.CompanySettings
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.Emailable
import com.evmemex.datastore.model.MutableCompanySettings
import com.evmemex.datastore.model.MutableSettings
import com.evmemex.datastore.model.NonDocumentType

internal class MutateDefaultEmailsLambda(
    private val target: Emailable?,
    private val block: (MutableCompanySettings.MutableEmailTemplate) -> Unit
) : (MutableSettings) -> Unit {
    override fun invoke(settings: MutableSettings) {
        // Maps the target to a property reference on the email defaults. A null target, or any
        // type not listed here, falls through to defaultEmail.
        val impl = when (target) {
            DocumentType.INVOICE -> MutableCompanySettings.MutableEmailDefaults::invoice
            DocumentType.ESTIMATE -> MutableCompanySettings.MutableEmailDefaults::estimate
            DocumentType.PURCHASE_ORDER -> MutableCompanySettings.MutableEmailDefaults::purchaseOrder
            DocumentType.CREDIT_MEMO -> MutableCompanySettings.MutableEmailDefaults::creditMemo
            NonDocumentType.STATEMENT -> MutableCompanySettings.MutableEmailDefaults::statement
            else -> MutableCompanySettings.MutableEmailDefaults::defaultEmail
        }
        // An empty slot gets a new template built by passing the block to newInstance, while a
        // filled slot is edited in place by the block.
        if (impl.get(settings.content.companySettings.emailDefaults) == null) {
            impl.set(
                settings.content.companySettings.emailDefaults,
                CompanySettings.EmailTemplate.newInstance(block) as MutableCompanySettings.MutableEmailTemplate
            )
        } else {
            block(impl.get(settings.content.companySettings.emailDefaults)!!)
        }
    }
}
