/*
 * Defines the operations that change taxes, withholding tax, legal and company info, contact
 * details, document presets or the whole settings object. Each operation returns a
 * TransactionDaoCall instead of applying the change itself. The provide factory chooses the
 * implementation depending on whether a document is involved.
 */
package com.evmemex.document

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

interface SettingsUpdateStrategy {

    fun deleteTax(id: String): TransactionDaoCall

    /**
     * Returns an id paired with the call, so the caller has an id for the new tax, for example to
     * pass to setTaxAccumulativeOf.
     */
    fun createTax(
        initBlock: MutableTax.() -> Unit =  {}): Pair<String, TransactionDaoCall>

    fun setTaxAccumulativeOf(taxId: String, taxIds: List<String>): TransactionDaoCall

    fun mutateTax(id: String, mutationBlock: MutableTax.() -> Unit): TransactionDaoCall?

    fun mutateWithholdingTax(mutationBlock: MutableCompanySettings.MutableWithholdingTax.() -> Unit)
            : TransactionDaoCall

    fun mutateLegalRegistration(id: String, mutationBlock: MutableKeyValue.() -> Unit)
            : TransactionDaoCall?

    fun mutateCompanyInfo(mutationBlock: MutableCompanyInfo.() -> Unit): TransactionDaoCall

    fun mutateLegalInfo(mutationBlock: MutableLegalInfo.() -> Unit): TransactionDaoCall

    fun mutateContactDetail(key: ContactDetails, value: String): TransactionDaoCall

    fun deleteContactDetail(keyString: String): TransactionDaoCall

    fun mutateDocumentPresetSettings(
        mutationBlock: MutableDocumentPresetSettings.() -> Unit): TransactionDaoCall?

    fun replaceSettings(newValue: Settings): TransactionDaoCall

    companion object {
        /**
         * The strategy is built only when the Lazy value is first read. A non-null pair yields
         * AccountAndDocumentSettingsUpdate with its type and id, and null falls back to
         * AccountSettingsUpdate.
         */
        fun provide(document: Pair<DocumentType, String>?): Lazy<SettingsUpdateStrategy> =
            lazy {
                document?.let { (type, id) ->
                    AccountAndDocumentSettingsUpdate(type, id)
                } ?: AccountSettingsUpdate()
            }
    }
}
