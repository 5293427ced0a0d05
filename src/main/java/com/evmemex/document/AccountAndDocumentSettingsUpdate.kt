/*
 * Applies each settings change to both the account-wide settings and one document's own settings
 * by wrapping two delegate calls in a single TransactionDaoCall. Every operation calls
 * AccountSettingsUpdate first and DocumentSettingsUpdate second, calling sync() on each so the
 * account write finishes before the document write starts. Both delegates are built lazily on
 * first use and kept for the life of this object. replaceSettings also holds the Datastore lock
 * and rereads the stored settings between the two writes. createTax gets its id from the account
 * delegate straight away, while both writes wait inside the returned call.
 */
package com.evmemex.document

import com.evmemex.datastore.Datastore
import com.evmemex.datastore.TransactionDaoCall
import com.evmemex.datastore.model.ContactDetails
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.MutableCompanyInfo
import com.evmemex.datastore.model.MutableCompanySettings
import com.evmemex.datastore.model.MutableDocumentPresetSettings
import com.evmemex.datastore.model.MutableKeyValue
import com.evmemex.datastore.model.MutableLegalInfo
import com.evmemex.datastore.model.MutableTax
import com.evmemex.datastore.model.Settings
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.di.LazyInjector

import timber.log.Timber

/**
 * Keeps account and document settings in step for one document, identified by documentType and
 * docId, which are fixed at construction.
 */
class AccountAndDocumentSettingsUpdate(
    val documentType: DocumentType,
    val docId: String,
) : SettingsUpdateStrategy {

    private val accountUpdate: AccountSettingsUpdate by lazy { AccountSettingsUpdate() }

    /**
     * Bound to the documentType and docId passed to this instance, so every document-side write
     * targets that one document.
     */
    private val docUpdate: DocumentSettingsUpdate by lazy { DocumentSettingsUpdate(documentType, docId) }

    /**
     * Used only by replaceSettings to read back what the account write stored.
     */
    private val settings: SettingsDao by LazyInjector.instance<SettingsDao>()

    override fun mutateCompanyInfo(mutationBlock: (MutableCompanyInfo) -> Unit) =
        TransactionDaoCall.from {
            // The same mutationBlock runs twice, once per delegate, so it should give the same
            // result when applied to either target.
            accountUpdate.mutateCompanyInfo(mutationBlock).sync()
            docUpdate.mutateCompanyInfo(mutationBlock).sync()
        }

    override fun replaceSettings(newValue: Settings) =
        TransactionDaoCall.from {
            // The lock covers the account write, the reread and the document write, so the value
            // read back is the one just written.
            Datastore.withLock {
                Timber.v("Replacing Account and Document Settings $docId")
                accountUpdate.replaceSettings(newValue).sync()
                // Re-read the merged account settings so the document gets the stored result
                val newDocSettings = settings.getSettings().sync().result
                // The document receives the stored account result rather than newValue itself.
                docUpdate.replaceSettings(newDocSettings).sync()
                Timber.v("Account and Document Settings $docId Replaced Successfully")
            }
        }

    override fun mutateWithholdingTax(mutationBlock: (MutableCompanySettings.MutableWithholdingTax) -> Unit) =
        TransactionDaoCall.from {
            accountUpdate.mutateWithholdingTax(mutationBlock).sync()
            docUpdate.mutateWithholdingTax(mutationBlock).sync()
        }

    override fun deleteTax(id: String): TransactionDaoCall =
        TransactionDaoCall.from {
            accountUpdate.deleteTax(id).sync()
            docUpdate.deleteTax(id).sync()
        }

    override fun createTax(initBlock: (MutableTax) -> Unit): Pair<String, TransactionDaoCall> {
        // Called outside the returned call, so the id is known before anything is synced.
        val taxCreationPair = accountUpdate.createTax(initBlock)
        Timber.v("Tax Created: ${taxCreationPair.first}")
        // Only the account delegate's id reaches the caller; the id from the document delegate's
        // createTax is dropped.
        return taxCreationPair.first to TransactionDaoCall.from {
            taxCreationPair.second.sync()
            // initBlock runs again here, so the document's tax is built from the same init rules
            // as the account's.
            docUpdate.createTax(initBlock).second.sync()
        }
    }

    override fun mutateTax(id: String, mutationBlock: (MutableTax) -> Unit): TransactionDaoCall {
        Timber.v("Mutate Tax: $id")
        return TransactionDaoCall.from {
            accountUpdate.mutateTax(id, mutationBlock).sync()
            docUpdate.mutateTax(id, mutationBlock).sync()
        }
    }

    override fun setTaxAccumulativeOf(taxId: String, taxIds: List<String>): TransactionDaoCall {
        Timber.v("Set Tax Accumulatif: $taxId")
        return TransactionDaoCall.from {
            // The same taxId and taxIds list are passed to both delegates, so both sides must
            // already hold these taxes.
            accountUpdate.setTaxAccumulativeOf(taxId, taxIds).sync()
            docUpdate.setTaxAccumulativeOf(taxId, taxIds).sync()
        }
    }

    override fun mutateContactDetail(key: ContactDetails, value: String): TransactionDaoCall {
        Timber.v("Mutate Contact Detail: ${key.key} $value")
        return TransactionDaoCall.from {
            accountUpdate.mutateContactDetail(key, value).sync()
            docUpdate.mutateContactDetail(key, value).sync()
        }
    }

    override fun mutateDocumentPresetSettings(mutationBlock: (MutableDocumentPresetSettings) -> Unit): TransactionDaoCall {
        Timber.v("Mutate document preset")
        return TransactionDaoCall.from {
            accountUpdate.mutateDocumentPresetSettings(mutationBlock).sync()
            docUpdate.mutateDocumentPresetSettings(mutationBlock).sync()
        }
    }

    override fun deleteContactDetail(keyString: String): TransactionDaoCall {
        Timber.v("Delete contacMutate Contact Detail: $keyString")
        return TransactionDaoCall.from {
            // keyString is passed unchanged to both delegates, as the raw key string rather than a
            // ContactDetails value.
            accountUpdate.deleteContactDetail(keyString).sync()
            docUpdate.deleteContactDetail(keyString).sync()
        }
    }

    override fun mutateLegalRegistration(
        id: String,
        mutationBlock: (MutableKeyValue) -> Unit,
    ): TransactionDaoCall {
        Timber.v("mutateLegalRegistration: $id")
        return TransactionDaoCall.from {
            accountUpdate.mutateLegalRegistration(id, mutationBlock).sync()
            docUpdate.mutateLegalRegistration(id, mutationBlock).sync()
        }
    }

    override fun mutateLegalInfo(mutationBlock: (MutableLegalInfo) -> Unit): TransactionDaoCall {
        return TransactionDaoCall.from {
            // Follows the same account-then-document order as the other methods, but writes no log
            // line.
            accountUpdate.mutateLegalInfo(mutationBlock).sync()
            docUpdate.mutateLegalInfo(mutationBlock).sync()
        }
    }
}
