/*
 * Applies settings-screen changes to one ephemeral document identified by docId instead of to the
 * stored settings. Company-info and withholding-tax edits run their mutation block directly on the
 * document content. Every other operation ignores its arguments and re-bootstraps the document
 * from the settings read through settingsDao, and the tax operations also rebuild each item's
 * applied taxes. Each method returns a TransactionDaoCall built with TransactionDaoCall.from, and
 * nested DAO calls are synced inside it so that steps run in order.
 */
package com.evmemex.document

import com.evmemex.datastore.Datastore
import com.evmemex.datastore.TransactionDaoCall
import com.evmemex.datastore.model.ContactDetails
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.GenericDocumentDao
import com.evmemex.datastore.model.MutableCompanyInfo
import com.evmemex.datastore.model.MutableCompanySettings
import com.evmemex.datastore.model.MutableDocument
import com.evmemex.datastore.model.MutableDocumentPresetSettings
import com.evmemex.datastore.model.MutableKeyValue
import com.evmemex.datastore.model.MutableLegalInfo
import com.evmemex.datastore.model.MutableTax
import com.evmemex.datastore.model.Settings
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.model.bootstrapWithSettings
import com.evmemex.datastore.model.ephemeralDaoClass
import com.evmemex.di.LazyInjector
import com.evmemex.js.calculateSync

import timber.log.Timber

/**
 * docType picks which ephemeral DAO is injected, and docId names the document that every operation
 * mutates.
 */
class DocumentSettingsUpdate(
        private val docType: DocumentType,
        val docId: String
) : SettingsUpdateStrategy {
    /**
     * Resolved lazily from docType.ephemeralDaoClass, so the DAO instance depends on the document
     * type given at construction.
     */
    private val ephemeralDocumentDao by LazyInjector.instanceFromType<GenericDocumentDao<Document, *>>(docType.ephemeralDaoClass)
    private val settingsDao by LazyInjector.instance<SettingsDao>()

    /**
     * The block runs against the document's own companyInfo. The log then reports whether the
     * synced mutation found the document and whether the result is valid.
     */
    override fun mutateCompanyInfo(mutationBlock: MutableCompanyInfo.() -> Unit): TransactionDaoCall = TransactionDaoCall.from {
        ephemeralDocumentDao.mutate(docId) {
            mutationBlock(content.companyInfo)
        }.sync().apply {
            Timber.v("Mutate Company Info Ephemeral Document $docId: ${this.found()} ${this.valid()}")
        }
    }

    override fun replaceSettings(newValue: Settings): TransactionDaoCall {
        Timber.v("Replace With New Settings")
        return resetSettingsAndTaxes()
    }

    override fun mutateWithholdingTax(mutationBlock: (MutableCompanySettings.MutableWithholdingTax) -> Unit): TransactionDaoCall {
        Timber.v("Mutate Withholding Tax $docId")
        return TransactionDaoCall.from {
            with (ephemeralDocumentDao) {
                mutate(docId) {
                    Timber.v("Mutate Withholding Tax $docId Mutation Block")
                    // If the document has no withholdingTax, the block is skipped, but
                    // calculateSync still runs.
                    content.withholdingTax?.let { mutationBlock(it) }
                    // Recalculates the document inside the same mutation so that totals reflect
                    // the changed withholding tax.
                    calculateSync()
                }.sync()
            }
        }
    }

    override fun createTax(initBlock: MutableTax.() -> Unit): Pair<String, TransactionDaoCall> {
        Timber.v("Create Tax")
        // initBlock is never invoked, and the returned call only resets settings and taxes.
        return "" to resetSettingsAndTaxes()
    }

    override fun deleteTax(id: String): TransactionDaoCall {
        Timber.v("Delete Tax")
        return resetSettingsAndTaxes()
    }

    override fun mutateTax(id: String, mutationBlock: (MutableTax) -> Unit): TransactionDaoCall {
        Timber.v("Mutate Tax")
        return resetSettingsAndTaxes()
    }

    override fun setTaxAccumulativeOf(taxId: String, taxIds: List<String>): TransactionDaoCall {
        Timber.v("Set Tax Accum")
        return resetSettingsAndTaxes()
    }

    override fun mutateContactDetail(key: ContactDetails, value: String): TransactionDaoCall {
        Timber.v("Mutate Contact")
        return resetSettings()
    }

    override fun mutateDocumentPresetSettings(mutationBlock: MutableDocumentPresetSettings.() -> Unit): TransactionDaoCall {
        Timber.v("Mutate Document Preset")
        return resetSettings()
    }

    override fun deleteContactDetail(keyString: String): TransactionDaoCall {
        Timber.v("Delete Contact Detail")
        return resetSettings()
    }

    override fun mutateLegalRegistration(id: String, mutationBlock: MutableKeyValue.() -> Unit): TransactionDaoCall {
        Timber.v("Mutate Legal Regist")
        return resetSettings()
    }

    override fun mutateLegalInfo(mutationBlock: MutableLegalInfo.() -> Unit): TransactionDaoCall {
        return resetSettings()
    }

    // Settings and tax changes are not applied here; the ephemeral document is re-bootstrapped from the stored settings instead.
    private fun resetSettingsAndTaxes(): TransactionDaoCall {
        Timber.v("Reset Setting And Taxes")
        return TransactionDaoCall.from {
            // Calling sync() on each call makes the settings bootstrap finish before resetTaxes
            // reads content.usedTaxes.
            resetSettings().sync()
            resetTaxes().sync()
        }
    }

    /**
     * Every caller here passes no argument, so the settings are always read from settingsDao.
     */
    private fun resetSettings(settings: Settings? = null): TransactionDaoCall {
        Timber.v("Reset Settings")
        return TransactionDaoCall.from {
            // Holding the datastore lock spans both the settings read and the document mutation.
            Datastore.withLock {
                val updatedSettings = settings ?: settingsDao.getSettings().sync().result
                ephemeralDocumentDao.mutate(docId) {
                    Timber.v("Reset Settings Mutation")
                    bootstrapWithSettings(updatedSettings)
                }.sync()
            }
        }
    }

    private fun resetTaxes(): TransactionDaoCall {
        Timber.v("Reset Taxes")
        return TransactionDaoCall.from {
            ephemeralDocumentDao.mutate(docId) {
                Timber.v("Reset Taxes ${content.usedTaxes.map { it.name }} Mutation")
                // Every item's appliedTaxes is cleared and then gets one entry per autoApply tax.
                // For example, with three used taxes of which one is autoApply, each item ends
                // with exactly one applied tax. If no tax is autoApply, each item ends with none.
                content.usedTaxes.filter { it.autoApply }.let { defaultUsedTaxes ->
                    content.items.forEach { item ->
                        item.appliedTaxes.clear()
                        defaultUsedTaxes.forEach { tax ->
                            item.appliedTaxes.add(Document.Content.Item.AppliedTax.newInstance {
                                taxId = tax.serverId
                                // Uses the tax's default rate. first throws NoSuchElementException
                                // if no rate is marked defaultRate.
                                rate = tax.rates.first { rate -> rate.defaultRate }.value
                            } as MutableDocument.MutableContent.MutableItem.MutableAppliedTax)
                        }
                    }
                }

                // Recomputes the document after the applied taxes are replaced.
                calculateSync()

                Timber.v("Tax Sync: ${content.items.map { item -> "${item.name}: ${item.appliedTaxes.map { it.taxId }.joinToString()}" }.joinToString()}")
            }.sync()
            // Makes the block return Unit rather than the synced mutation result.
            Unit
        }
    }
}
