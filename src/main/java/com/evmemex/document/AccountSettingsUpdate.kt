/*
 * Implements SettingsUpdateStrategy on top of a SettingsDao obtained through LazyInjector. Edits
 * to company info, withholding tax, document presets and legal info all go through
 * settingsDao.mutate, which runs the caller's block on the matching part of content. Tax, contact
 * detail and legal registration edits use the DAO's dedicated methods instead. Most methods hand
 * back the DAO's TransactionDaoCall unchanged.
 */
package com.evmemex.document

import com.evmemex.datastore.TransactionDaoCall
import com.evmemex.datastore.model.ContactDetails
import com.evmemex.datastore.model.LegalInfo
import com.evmemex.datastore.model.MutableCompanyInfo
import com.evmemex.datastore.model.MutableCompanySettings
import com.evmemex.datastore.model.MutableDocumentPresetSettings
import com.evmemex.datastore.model.MutableKeyValue
import com.evmemex.datastore.model.MutableLegalInfo
import com.evmemex.datastore.model.MutableTax
import com.evmemex.datastore.model.Settings
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.di.LazyInjector

class AccountSettingsUpdate : SettingsUpdateStrategy {

    val settingsDao: SettingsDao by LazyInjector.instance()

    override fun mutateCompanyInfo(mutationBlock: MutableCompanyInfo.() -> Unit): TransactionDaoCall =
            settingsDao.mutate {
                // The block runs on the companyInfo reached through content of mutate's receiver,
                // so its edits land in the settings being mutated.
                content.companyInfo.mutationBlock()
            }

    override fun replaceSettings(newValue: Settings): TransactionDaoCall =
            settingsDao.replaceIfNotDirty(newValue)

    override fun mutateWithholdingTax(mutationBlock: MutableCompanySettings.MutableWithholdingTax.() -> Unit): TransactionDaoCall =
            settingsDao.mutate {
                content.companySettings.withholdingTax.mutationBlock()
            }

    override fun deleteTax(id: String): TransactionDaoCall =
            settingsDao.deleteTax(id)

    /**
     * The id comes from createTaxAsync; the paired call is a separate one built by
     * TransactionDaoCall.from.
     */
    override fun createTax(initBlock: MutableTax.() -> Unit): Pair<String, TransactionDaoCall> =
            settingsDao.createTaxAsync() to TransactionDaoCall.from {
                // initBlock is not applied here
            }

    override fun mutateTax(id: String, mutationBlock: MutableTax.() -> Unit): TransactionDaoCall =
            settingsDao.mutateTax(id, mutationBlock)

    override fun setTaxAccumulativeOf(taxId: String, taxIds: List<String>): TransactionDaoCall =
            settingsDao.setTaxAccumulativeOf(taxId, taxIds)

    override fun mutateContactDetail(key: ContactDetails, value: String): TransactionDaoCall =
            settingsDao.mutateContactDetail(key, value)

    override fun mutateDocumentPresetSettings(mutationBlock: MutableDocumentPresetSettings.() -> Unit): TransactionDaoCall =
            settingsDao.mutate {
                content.documentPresetSettings.mutationBlock()
            }

    override fun deleteContactDetail(keyString: String): TransactionDaoCall =
            settingsDao.deleteContactDetail(keyString)

    override fun mutateLegalRegistration(id: String, mutationBlock: MutableKeyValue.() -> Unit): TransactionDaoCall =
            settingsDao.mutateLegalRegistration(id, mutationBlock)

    override fun mutateLegalInfo(mutationBlock: MutableLegalInfo.() -> Unit): TransactionDaoCall =
            settingsDao.mutate {
                // Legal info may be null on the company info, so it is created first and the block
                // never runs on a null receiver.
                content.companyInfo.getOrCreateLegalInfo().mutationBlock()
            }

    /**
     * If legalInfo is null, a new LegalInfo instance is cast to MutableLegalInfo and stored on the
     * company info before being returned. Later calls then reuse that same object.
     */
    private fun MutableCompanyInfo.getOrCreateLegalInfo(): MutableLegalInfo =
            legalInfo ?: (LegalInfo.newInstance() as MutableLegalInfo).also { newLegalInfo ->
                legalInfo = newLegalInfo
            }

}
